/*
 * Times a two-finger hold on the settings root view: a non-primary pointer going down records the
 * time, and one lifting at least 4000 ms later opens the environment warning dialog.
 */
package com.midenix.driver_android.drivernew.features.settings

import android.view.MotionEvent
import android.view.View

internal class SettingsLongPressListener(private val activity: SettingsActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            activity.longPressTime = System.currentTimeMillis()
        }
        if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
            if (System.currentTimeMillis() - activity.longPressTime >= 4000) {
                // held for at least 4 seconds
                activity.showEnvSwitchWarningDialog()
                activity.longPressTime = 0
            }
        }
        // Returning true consumes every event, so later pointer events keep arriving.
        return true
    }

}
