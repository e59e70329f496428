/*
 * Tests the settings screen reached from Home's menu after a real login against the local backend.
 * It covers how the driver is shown, clocking in and out, requests refused for a revoked token,
 * switching language, logging out and the hidden environment switch. settings stores the language,
 * sets a device id, grants location permissions and logs in. It waits until Home has saved a
 * registerDeviceId, then opens settings and waits for its user binding. Outcomes are read from the
 * stored session JSON, the segmented clock control, the newest dialog or toast and the next
 * started activity.
 */
package com.midenix.driver_android.drivernew.features.settings

import android.Manifest
import android.app.Dialog
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import com.midenix.driver_android.drivernew.features.splash.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {

    /**
     * An empty stored session is parsed as an empty object, so has() checks give false instead of
     * the parse throwing.
     */
    private fun session() = JSONObject(prefs.getString("SESSION_KEY", "")!!.ifEmpty { "{}" })

    /** Logs in in [language], waits for Home to register the device, and opens settings from Home's menu. */
    private fun settings(language: String = "en"): SettingsActivity {
        prefs.edit().putString("LANGUAGE_KEY", language).commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = open(HomeActivity::class.java, logIn())
        // Opening settings only after registration keeps later session checks from racing Home's
        // write.
        waitUntil("device registered") { session().has("registerDeviceId") }
        home.binding.menu.performClick()
        return shown(open(SettingsActivity::class.java, nextStarted(SettingsActivity::class.java)))
    }

    /**
     * The screen counts as ready once its binding holds a user.
     */
    private fun shown(s: SettingsActivity) = s.also { waitUntil("driver shown") { s.binding.user != null } }

    private fun SettingsActivity.text(id: Int) = resources.getString(id)

    private fun SettingsActivity.tapClock(position: Int) = binding.clockInOrOutSegmented.getChildAt(position).performClick()

    /**
     * single throws unless exactly one of the two segments is selected, so each check also proves
     * that neither both nor none are highlighted.
     */
    private fun SettingsActivity.selected() = (0..1).single { binding.clockInOrOutSegmented.getChildAt(it).isSelected }

    /** Waits for a new alert after [last] and returns its message. */
    private fun alertAfter(last: Dialog?): String {
        // The alert must differ from the dialog present before the action and be a showing
        // AlertDialog. It is dismissed after reading so the next call does not pick it up again.
        waitUntil("alert") { ShadowDialog.getLatestDialog().let { it != last && it is AlertDialog && it.isShowing } }
        val dialog = ShadowDialog.getLatestDialog()
        return dialog.findViewById<TextView>(android.R.id.message).text.toString().also { dialog.dismiss() }
    }

    @Test
    fun showsTheDriverFromHomeMenu() {
        val s = settings()
        assertTrue(s.binding.name.text.contains("Omar"))
        // Segment 1 is clocked in, the state the logged-in driver starts in.
        assertEquals(1, s.selected())
        assertEquals(s.text(R.string.you_are_now_clocked_in), s.binding.statusDescription.text)
        assertEquals("${s.text(R.string.version)} 1.0", s.binding.versionBuild.text)
        assertEquals(s.text(R.string.logout), s.binding.logoutLabel.text)
        assertEquals("عربي", s.binding.languageLabel.text)
        assertEquals(View.LAYOUT_DIRECTION_LTR, s.binding.root.layoutDirection)
    }

    @Test
    fun clockChangesKeepTheDriverLoggedInAndHomeFollows() {
        val s = settings()
        s.tapClock(0)
        waitUntil("clocked out") { s.binding.statusDescription.text == s.text(R.string.you_are_now_clocked_out) }
        waitUntil("stored") { session().getJSONObject("user").getJSONObject("attributes").getString("status") == "inactive" }
        // Clocking out keeps registerDeviceId and starts no screen, so the driver stays logged in.
        assertTrue(session().has("registerDeviceId"))
        assertNull(shadowOf(app).nextStartedActivity)
        // A newly opened Home reads the stored status: 0 for clocked out, 1 for clocked in.
        val home = open(HomeActivity::class.java)
        waitUntil("home clocked out") { home.binding.status == 0 }
        assertEquals(s.text(R.string.clocked_out), home.binding.statusLabel.text)

        s.tapClock(1)
        waitUntil("clocked in") { s.binding.statusDescription.text == s.text(R.string.you_are_now_clocked_in) }
        waitUntil("stored") { session().getJSONObject("user").getJSONObject("attributes").getString("status") == "active" }
        val home2 = open(HomeActivity::class.java)
        waitUntil("home clocked in") { home2.binding.status == 1 }
    }

    @Test
    fun inArabicTheMirroredClockShowsAndSetsTheRightState() {
        val s = settings("ar")
        assertEquals(View.LAYOUT_DIRECTION_RTL, s.binding.root.layoutDirection)
        // Child 1 is "clocked in", drawn on the left in a right-to-left row.
        assertEquals(1, s.selected())
        s.tapClock(0)
        waitUntil("stored") { session().getJSONObject("user").getJSONObject("attributes").getString("status") == "inactive" }
        assertEquals(0, s.selected())
    }

    @Test
    fun refusedRequestsKeepTheDriversStateAndSayWhy() {
        settings()
        val stored = session()
        // The stored token is set to "revoked" so the backend answers each later request with
        // "Unauthenticated.". The status is set to inactive so the screen opens clocked out.
        stored.getJSONObject("user").getJSONObject("attributes").put("token", "revoked").put("status", "inactive")
        prefs.edit().putString("SESSION_KEY", stored.toString()).commit()
        // Reopening settings makes it read the edited session.
        val s = shown(open(SettingsActivity::class.java))
        assertEquals(0, s.selected())

        var last = ShadowDialog.getLatestDialog()
        s.tapClock(1)
        assertEquals("Unauthenticated.", alertAfter(last))
        // The refused clock-in leaves segment 0 selected and the clocked-out text in place.
        assertEquals(0, s.selected())
        assertEquals(s.text(R.string.you_are_now_clocked_out), s.binding.statusDescription.text)

        last = ShadowDialog.getLatestDialog()
        s.binding.languageLabel.performClick()
        assertEquals("Unauthenticated.", alertAfter(last))
        // The refused language switch keeps "en" stored.
        assertEquals("en", prefs.getString("LANGUAGE_KEY", null))

        last = ShadowDialog.getLatestDialog()
        s.binding.logout.performClick()
        assertEquals("Unauthenticated.", alertAfter(last))
        // The refused logout keeps the user in the session and opens no login screen.
        assertTrue(session().has("user"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun languageSwitchReopensHomeInArabic() {
        val s = settings()
        s.binding.languageLabel.performClick()
        // The switch stores "ar", finishes settings and starts Home again, which then lays out
        // right to left.
        val intent = nextStarted(HomeActivity::class.java)
        assertEquals("ar", prefs.getString("LANGUAGE_KEY", null))
        assertTrue(s.isFinishing)
        assertEquals(View.LAYOUT_DIRECTION_RTL, open(HomeActivity::class.java, intent).binding.root.layoutDirection)
    }

    @Test
    fun logOutEndsTheSession() {
        val s = settings()
        s.binding.logout.performClick()
        nextStarted(LoginActivity::class.java)
        // Logging out leaves an empty session string and starts login.
        assertEquals("", prefs.getString("SESSION_KEY", null))
    }

    @Test
    fun twoFingerHoldAndPasswordSwitchToStaging() {
        val s = settings()
        val root = s.binding.root
        val t = SystemClock.uptimeMillis()
        // Both events share the down time t and carry two pointers, with pointer 1 placed 50 px to
        // the right of pointer 0.
        fun touch(action: Int) = root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 2,
            arrayOf(MotionEvent.PointerProperties().apply { id = 0 }, MotionEvent.PointerProperties().apply { id = 1 }),
            arrayOf(MotionEvent.PointerCoords(), MotionEvent.PointerCoords().apply { x = 50f }), 0, 0, 1f, 1f, 0, 0, 0, 0))
        touch(MotionEvent.ACTION_DOWN)
        // Pointer index 1 is shifted into the action, so this event is the second finger going
        // down.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT))
        val held = System.currentTimeMillis()
        // The listener times the hold on the wall clock.
        waitUntil("a 4 s hold") { System.currentTimeMillis() - held > 4000 }
        // Only the second finger is lifted, and the warning dialog is then the newest dialog.
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT))
        val warning = ShadowDialog.getLatestDialog()
        val password = warning.findViewById<EditText>(R.id.password)

        password.setText("wrong")
        warning.findViewById<View>(R.id.btn_continue).performClick()
        assertEquals("Wrong password, could not continue.", ShadowToast.getTextOfLatestToast())
        // The toast appears and the warning stays open, so the password can be typed again in the
        // same dialog.
        assertTrue(warning.isShowing)

        password.setText("ENV_SWITCH_PASSWORD")
        warning.findViewById<View>(R.id.btn_continue).performClick()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        // The right password opens a chooser that is a separate dialog from the warning.
        assertNotEquals(warning, chooser)
        // Without a launcher the restart, which would end the test process, fails after the choice is stored.
        app.packageManager.setComponentEnabledSetting(ComponentName(app, SplashActivity::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0)
        // Confirms that disabling the splash screen left no launch intent before the button is
        // tapped.
        assertNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        // The negative button picks staging; its URL is stored even though the click throws.
        assertThrows(IllegalStateException::class.java) { chooser.getButton(AlertDialog.BUTTON_NEGATIVE).performClick() }
        assertEquals("https://staging2.api.service.example/", prefs.getString("soloCustomURL", null))
    }
}
