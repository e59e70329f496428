package com.midenix.driver_android.drivernew.features.splash

import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeActivity
import org.junit.Test

class SplashTest : AppTest() {
    @Test
    fun freshInstallShowsTheLanguageScreen() {
        open(SplashActivity::class.java)
        nextStarted(LanguageChangeActivity::class.java)
    }
}
