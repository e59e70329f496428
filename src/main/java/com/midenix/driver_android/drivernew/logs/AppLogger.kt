package com.midenix.driver_android.drivernew.logs

import android.util.Log
import org.json.JSONObject

object AppLogger {

    private const val TAG = "AppLogger"

    // Logcat cuts an entry at about 4000 characters
    private const val CHUNK = 4000

    fun error(message: String?) {
        Log.e(TAG, message ?: "null")
    }

    /**
     * Logs a message of any length in chunks that logcat keeps whole.
     */
    fun longError(message: String) {
        message.chunked(CHUNK).forEach { Log.e(TAG, it) }
    }

    fun printJSONObject(tag: String, jsonObject: JSONObject) {
        Log.e(tag, jsonObject.toString(2))
    }
}
