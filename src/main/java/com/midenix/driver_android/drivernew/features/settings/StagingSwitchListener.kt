/*
 * Click handler for the environment dialog's Staging button: it always dismisses the dialog, and
 * only when built with isStaging true stores false through EnvUtil.setCustomEnvironment and calls
 * triggerRebirth on the activity.
 */
package com.midenix.driver_android.drivernew.features.settings

import android.app.Dialog
import android.view.View
import com.midenix.driver_android.drivernew.EnvUtil
import com.midenix.driver_android.drivernew.ext.triggerRebirth

internal class StagingSwitchListener(
        private val activity: SettingsActivity,
        private val dialog: Dialog,
        private val isStaging: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        if (isStaging) {
            EnvUtil.setCustomEnvironment(activity.sharedPreferences, false)
            triggerRebirth(activity)
        }
    }

}
