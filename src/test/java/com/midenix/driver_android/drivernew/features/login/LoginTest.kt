/*
 * Drives the login screen against the local backend server: empty fields, wrong password and a
 * lost connection, a driver without a concept, a sign-in that ends while the screen is stopped,
 * the language toggle and the hidden environment switch. Results are read back from the stored
 * session, the newest dialog or toast and the next started activity. Dialog checks go through
 * tapLogin, which keeps tapping until a new dialog appears. The environment tests shift
 * longPressTime instead of waiting out the hold.
 */
package com.midenix.driver_android.drivernew.features.login

import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.domain.models.session.Session
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.javadoc.ConceptSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    /**
     * Parses the stored session with Gson. Tests that expect no session compare the raw stored
     * string with "" instead of calling this.
     */
    private fun session(): Session? = Gson().fromJson(prefs.getString("SESSION_KEY", ""), Session::class.java)

    private fun message(dialog: Dialog) = dialog.findViewById<TextView>(android.R.id.message).text.toString()

    /** Taps "log in" until the 400 ms tap throttle lets it through and a new dialog shows; returns its message. */
    private fun LoginActivity.tapLogin(): String {
        // The dialog present before tapping is kept, so a dialog left from an earlier tap is not
        // taken as this tap's answer; the identity check below compares against it.
        val before = ShadowDialog.getLatestDialog()
        waitUntil("a dialog") {
            binding.loginButton.performClick()
            ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing }
        }
        return message(ShadowDialog.getLatestDialog())
    }

    @Test
    fun rightPasswordLogsInAndStoresSessionAndConcept() {
        logIn("driver1", "pass1")
        val session = session()!!
        assertEquals("11", session.user!!.id)
        // The backend answers the employee update only for "Bearer <token>"; the local status follows it.
        assertEquals("active", session.user!!.attributes.status)
        assertEquals("1", session.concept!!.id)
        // The concept is also read back through ConceptSetting.restoreConcept, apart from the
        // session JSON.
        assertEquals("1", ConceptSetting.restoreConcept(app).id)
    }

    @Test
    fun emptyFieldsShowTheScreenLanguageMessageAndSendNothing() {
        // With no LANGUAGE_KEY stored the screen uses the Arabic strings. The message names the
        // first empty field, username before password.
        val ar = open(LoginActivity::class.java)
        assertEquals(app.getString(R.string.please_enter_your_username_ar), ar.tapLogin())
        ar.binding.username.setText("driver1")
        assertEquals(app.getString(R.string.please_enter_your_password_ar), ar.tapLogin())
        assertEquals(View.GONE, ar.binding.loading.visibility)

        // commit writes synchronously, so the screen opened next already reads "en".
        prefs.edit().putString("LANGUAGE_KEY", "en").commit()
        val en = open(LoginActivity::class.java)
        assertEquals(app.getString(R.string.please_enter_your_username), en.tapLogin())
        en.binding.username.setText("driver1")
        assertEquals(app.getString(R.string.please_enter_your_password), en.tapLogin())
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("", prefs.getString("SESSION_KEY", ""))
    }

    @Test
    fun wrongPasswordShowsTheServerDetailAndNoServerAConnectionMessage() {
        prefs.edit().putString("LANGUAGE_KEY", "en").commit()
        val login = open(LoginActivity::class.java)
        login.binding.username.setText("driver1")
        login.binding.password.setText("wrong")
        // The message is the server's own detail text, shown unchanged.
        assertEquals("These credentials do not match our records.", login.tapLogin())
        // With the backend stopped, the next request fails, and that failure must show the
        // connection message rather than a server detail.
        backend.stop()
        login.binding.password.setText("pass1")
        assertEquals("Please check your internet connection.", login.tapLogin())
        assertEquals(View.GONE, login.binding.loading.visibility)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("", prefs.getString("SESSION_KEY", ""))
    }

    @Test
    fun aDriverWithoutConceptGetsAnErrorAndStaysOut() {
        // Reads the backend's private db object by reflection and gives its first user an empty
        // concepts array, so the login answer carries no concept.
        val db = BackendServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(backend) as JsonObject
        db.getAsJsonArray("users")[0].asJsonObject.add("concepts", JsonArray())
        val login = open(LoginActivity::class.java)
        login.binding.username.setText("driver1")
        login.binding.password.setText("pass1")
        assertEquals(app.getString(R.string.generic_error), login.tapLogin())
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("", prefs.getString("SESSION_KEY", ""))
    }

    @Test
    fun signInThatEndsWhileTheAppIsAwayOpensHomeOnReturn() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        var done = false
        // The subscription records success from the view model even while the stopped activity is
        // not rendering it.
        screen.get().viewModel.state.subscribe { if (it == LoginState.SuccessfulLogin) done = true }
        screen.get().binding.username.setText("driver1")
        screen.get().binding.password.setText("pass1")
        screen.get().binding.loginButton.performClick()
        // The screen is paused and stopped before the request can finish, so the success arrives
        // while it is away.
        screen.pause().stop()
        waitUntil("signed in") { done }
        screen.start().resume()
        nextStarted(HomeActivity::class.java)
        assertEquals(View.GONE, screen.get().binding.loading.visibility)
    }

    @Test
    fun languageToggleStoresTheOtherLanguageAndReopensLogin() {
        val ar = open(LoginActivity::class.java)
        assertEquals(View.LAYOUT_DIRECTION_RTL, ar.binding.root.layoutDirection)
        // The highlighted segment is the screen's language; a tap on the other one switches.
        assertTrue(ar.binding.clockInOrOutSegmented.getChildAt(1).isSelected)
        ar.binding.clockInOrOutSegmented.getChildAt(0).performClick()
        // The relaunch intent is kept to open the new login screen below.
        val intent = nextStarted(LoginActivity::class.java)
        assertEquals("en", prefs.getString("LANGUAGE_KEY", null))
        assertTrue(ar.isFinishing)

        val en = open(LoginActivity::class.java, intent)
        assertEquals(View.LAYOUT_DIRECTION_LTR, en.binding.root.layoutDirection)
        assertTrue(en.binding.clockInOrOutSegmented.getChildAt(0).isSelected)
        en.binding.clockInOrOutSegmented.getChildAt(1).performClick()
        nextStarted(LoginActivity::class.java)
        assertEquals("ar", prefs.getString("LANGUAGE_KEY", null))
    }

    /** Holds a second finger on the screen (for [heldMs]) and lifts it. */
    private fun LoginActivity.twoFingerHold(heldMs: Long) {
        // Each event has one pointer at (1,1) and zero times; only the action changes between the
        // four calls.
        fun touch(action: Int) = binding.root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_POINTER_DOWN)
        // Moves the activity's longPressTime back by heldMs between the second finger's down and
        // up, so the hold counts as heldMs long without the test waiting.
        longPressTime -= heldMs
        touch(MotionEvent.ACTION_POINTER_UP)
        touch(MotionEvent.ACTION_UP)
    }

    /** Opens the environment choice through the hidden gesture and its password. */
    private fun LoginActivity.environmentChoice(): AlertDialog {
        twoFingerHold(4000)
        val warning = ShadowDialog.getLatestDialog()
        warning.findViewById<EditText>(R.id.password).setText("<ENV_SWITCH_PASSWORD>")
        warning.findViewById<View>(R.id.btn_continue).performClick()
        assertFalse(warning.isShowing)
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun twoFingerHoldAndPasswordSwitchTheEnvironment() {
        val login = open(LoginActivity::class.java)
        // A 100 ms hold is too short, so no warning dialog appears.
        login.twoFingerHold(100)
        assertNull(ShadowDialog.getLatestDialog())

        login.twoFingerHold(4000)
        val warning = ShadowDialog.getLatestDialog()
        warning.findViewById<EditText>(R.id.password).setText("guess")
        warning.findViewById<View>(R.id.btn_continue).performClick()
        // A wrong password shows a toast and leaves the warning open for another try.
        assertEquals("Wrong password, could not continue.", ShadowToast.getTextOfLatestToast())
        assertTrue(warning.isShowing)
        warning.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(warning.isShowing)

        // The choice stores the URL and schedules the restart; the looper is not run past it.
        val staging = login.environmentChoice()
        // The negative button picks staging, and the chosen base URL is stored under
        // soloCustomURL.
        staging.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(staging.isShowing)
        assertEquals("https://staging2.api.service.example/", prefs.getString("soloCustomURL", null))
        val production = login.environmentChoice()
        // The positive button picks production and overwrites the stored URL.
        production.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("https://api.service.example/", prefs.getString("soloCustomURL", null))
    }
}
