/*
 * Reports the activity window's current display height in pixels, read from the default display's
 * metrics.
 */
package com.midenix.driver_android.drivernew.ext

import android.app.Activity
import android.util.DisplayMetrics

val Activity.windowHeight: Int
    get() = DisplayMetrics().apply {
        windowManager.defaultDisplay.getMetrics(this)
    }.heightPixels
