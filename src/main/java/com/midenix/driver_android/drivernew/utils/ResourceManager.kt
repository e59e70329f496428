/*
 * Wraps the application context to resolve string resources and to read the device's ANDROID_ID.
 * The id falls back to an empty string when the platform returns null.
 */
package com.midenix.driver_android.drivernew.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.annotation.StringRes
import javax.inject.Inject

/**
 * Gives ViewModels strings and the device id without holding an Activity.
 */
class ResourceManager @Inject constructor(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    val deviceId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
