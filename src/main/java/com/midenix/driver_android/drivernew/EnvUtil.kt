package com.midenix.driver_android.drivernew

import android.content.SharedPreferences

object EnvUtil {

    private val STG_URL = "https://staging2.api.service.example/"
    private val PROD_URL = "https://api.service.example/"

    /**
     * Store the base URL of the chosen environment
     */
    fun setCustomEnvironment(sharedPreferences: SharedPreferences,isProduction:Boolean) {
        // Both branches write the same key, so the last call wins; apply() updates the in-memory
        // value at once and writes to disk in the background.
        if (isProduction) {
            val sharedPredEditProd = sharedPreferences.edit()
            sharedPredEditProd.putString("soloCustomURL", PROD_URL)
            sharedPredEditProd.apply()
        } else {
            val sharedPredEditStaging = sharedPreferences.edit()
            sharedPredEditStaging.putString("soloCustomURL", STG_URL)
            sharedPredEditStaging.apply()
        }
    }
}
