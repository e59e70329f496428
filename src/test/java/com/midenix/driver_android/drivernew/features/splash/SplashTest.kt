/*
 * Robolectric tests of where the splash screen sends the user, judged by the activity it starts
 * next: the language screen on a fresh install, login once a language flag and translations are
 * stored, and home after logIn. One test stops the activity, waits for its view model to emit,
 * then resumes it and expects the same navigation.
 */
package com.midenix.driver_android.drivernew.features.splash

import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeActivity
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class SplashTest : AppTest() {
    @Test
    fun freshInstallShowsTheLanguageScreen() {
        open(SplashActivity::class.java)
        nextStarted(LanguageChangeActivity::class.java)
        // The translations download fails here, so the app's own translations are stored.
        assertTrue(prefs.getString("Translations", "")!!.contains("please_pick_a_language"))
    }

    @Test
    fun loadingThatEndsWhileTheAppIsAwayGoesOnWhenItReturns() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var loaded = false
        // The flag only records that the view model's state has emitted, so the wait below can
        // detect it while the activity is stopped.
        splash.get().viewModel.state.subscribe { loaded = true }
        splash.pause().stop()
        waitUntil("translations loaded") { loaded }
        splash.start().resume()
        nextStarted(LanguageChangeActivity::class.java)
    }

    @Test
    fun chosenLanguageGoesToLoginAndAStoredSessionToHome() {
        // An empty JSON object is stored as the translations, and the assertion after login starts
        // checks that the splash left it unchanged.
        prefs.edit().putBoolean("PRE_LANGUAGE_KEY", true).putString("Translations", "{}").commit()
        open(SplashActivity::class.java)
        nextStarted(LoginActivity::class.java)
        assertEquals("{}", prefs.getString("Translations", null))

        // The stored preferences are still in place, so the second splash run differs from the
        // first only by the logged-in session.
        logIn()
        open(SplashActivity::class.java)
        nextStarted(HomeActivity::class.java)
    }
}
