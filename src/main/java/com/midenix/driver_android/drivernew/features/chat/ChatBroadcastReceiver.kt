/*
 * Starts ChatService from any broadcast this receiver gets, but only when the app's preferences
 * hold both a signed-in session and a latest order id. Each onReceive reopens the preferences,
 * reloads the user from the stored session JSON and then reads the order id, so the outcome always
 * reflects what is stored at that moment.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.google.gson.Gson
import com.midenix.driver_android.drivernew.domain.models.session.Session
import com.midenix.driver_android.drivernew.domain.models.user.User

class ChatBroadcastReceiver : BroadcastReceiver() {

    private var user: User? = null
    private var sharedPreferences: SharedPreferences? = null

    override fun onReceive(context: Context?, intent: Intent?) {

        // Must come first: getUser and latestOrder both dereference this field.
        sharedPreferences = getSharedPreferences(context!!)
        getUser()

        try {
            if (user != null) {
                // A missing LATEST_ORDER key reads as the empty default, so no order means the
                // service is not started.
                if (latestOrder.isNotEmpty()) {
                    val serviceIntent = Intent(context, ChatService::class.java)
                    serviceIntent.action = ChatService::class.java.name
                    context.startService(serviceIntent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Tries the encrypted store named after the package, keyed by a Keystore master key; on any
     * exception it falls back to the plain default preferences.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences {
        return try {
            EncryptedSharedPreferences.create(
                context.packageName + "_preferences",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), // secret key alias
                context, // to open our sharedPreference
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        }
    }

    fun getUser() {
        val sessionString = sharedPreferences!!.getString("SESSION_KEY", "")!!
        // A missing SESSION_KEY reads as the empty default and clears the user; otherwise Gson
        // parses the Session and keeps its user.
        user = if (!sessionString.isNullOrEmpty()) {
            val session = Gson().fromJson(sessionString, Session::class.java)
            session.user
        } else {
            null
        }
    }

    /**
     * Re-read on every access, never cached.
     */
    private val latestOrder: String
        get() = sharedPreferences!!.getString("LATEST_ORDER", "")!!
}
