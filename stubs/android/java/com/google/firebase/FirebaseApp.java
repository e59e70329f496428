// Stand-in for Firebase's app registry: named apps in this process; the default one is made by FirebaseInitProvider.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> APPS = new LinkedHashMap<>();

    private final String name;
    private final Context applicationContext;

    private FirebaseApp(String name, Context applicationContext) {
        this.name = name;
        this.applicationContext = applicationContext;
    }

    public String getName() {
        return name;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (APPS) {
            return new ArrayList<>(APPS.values());
        }
    }

    /** Makes the default app for this process start (FirebaseInitProvider calls it once per start). */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (APPS) {
            // An existing default app is dropped and replaced with one that has empty options; the
            // real call returns the existing default app and reads its options from the app's
            // resources.
            APPS.remove(DEFAULT_APP_NAME);
            return initializeApp(context, new FirebaseOptions.Builder().build(), DEFAULT_APP_NAME);
        }
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        synchronized (APPS) {
            if (APPS.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(name, context.getApplicationContext());
            APPS.put(name, app);
            return app;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            return app;
        }
    }
}
