package com.midenix.driver_android.drivernew.javadoc;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.midenix.driver_android.drivernew.domain.models.concept.Concept;

/**
 * Keeps the signed-in driver's concept (currency format, symbol, code) in the app's preferences
 * as JSON, so price labels can read it without the view model.
 */
public class ConceptSetting {

    private static final String CONCEPT_KEY = "CONCEPT_KEY";

    public static void saveConcept(Context context, Concept concept) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(CONCEPT_KEY, new Gson().toJson(concept))
                .apply();
    }

    /**
     * Returns null when no concept was saved yet.
     */
    public static Concept restoreConcept(Context context) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(CONCEPT_KEY, null);
        return json == null ? null : new Gson().fromJson(json, Concept.class);
    }
}
