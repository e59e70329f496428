package com.midenix.driver_android.drivernew

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.preference.PreferenceManager
import backend.BackendServer
import com.google.firebase.provider.FirebaseInitProvider
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the app as it joins itself (application, injection, activities) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: BackendServer
    val app: SOLODriverApplication get() = RuntimeEnvironment.getApplication() as SOLODriverApplication
    val prefs: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun startBackend() {
        backend = BackendServer.start()
        prefs.edit().putString("soloCustomURL", backend.baseUrl()).commit()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun stopBackend() = backend.stop()

    /** The screens that the test built; each is closed after it, so none of their timers runs into the next test. */
    val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    /** Lets the main looper and the app's background threads work until [done] holds. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Waits for the next screen that the app starts, and returns its intent. */
    fun nextStarted(cls: Class<out Activity>): Intent {
        var intent: Intent? = null
        waitUntil("${cls.simpleName} to start") {
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        org.junit.Assert.assertEquals(cls.name, intent!!.component!!.className)
        return intent!!
    }

    /** Logs in through the login screen, as a driver does, and returns the home screen's intent. */
    fun logIn(username: String = "driver1", password: String = "pass1"): Intent {
        val login = open(LoginActivity::class.java)
        login.binding.username.setText(username)
        login.binding.password.setText(password)
        login.binding.loginButton.performClick()
        return nextStarted(HomeActivity::class.java)
    }

    fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).setup().also { screens += it }.get()
}
