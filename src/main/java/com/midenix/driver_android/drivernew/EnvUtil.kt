/*
 * Saves the base URL of the chosen environment, production when the flag is true and staging
 * otherwise, under the "soloCustomURL" preference key.
 */
package com.midenix.driver_android.drivernew

import android.content.SharedPreferences

object EnvUtil {

    private val STG_URL = "https://staging2.api.service.example/"
    private val PROD_URL = "https://api.service.example/"

    /**
     * Store the base URL of the chosen environment
     */
    fun setCustomEnvironment(sharedPreferences: SharedPreferences,isProduction:Boolean) {
        // Both branches write the same key, so each call replaces the previous choice; apply()
        // updates memory at once and writes to disk in the background.
        if (isProduction) {
            val sharedPrefEditProd = sharedPreferences.edit()
            sharedPrefEditProd.putString("soloCustomURL", PROD_URL)
            sharedPrefEditProd.apply()
        } else {
            val sharedPrefEditStaging = sharedPreferences.edit()
            sharedPrefEditStaging.putString("soloCustomURL", STG_URL)
            sharedPrefEditStaging.apply()
        }
    }
}
