/*
 * Picks a language on the language screen, follows the started intent into onboarding and returns
 * that screen's layout direction. Choosing Arabic and then English in one test shows that the
 * later stored choice replaces the earlier one and sets the direction.
 */
package com.midenix.driver_android.drivernew.features.languagechange

import android.view.View
import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.features.landing.LandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LanguageChangeTest : AppTest() {
    private fun choose(english: Boolean): Int {
        val screen = open(LanguageChangeActivity::class.java)
        (if (english) screen.binding.english else screen.binding.arabic).performClick()
        screen.binding.continueText.performClick()
        // The landing screen is opened from the intent the language screen started, not launched
        // fresh.
        val landing = open(LandingActivity::class.java, nextStarted(LandingActivity::class.java))
        assertEquals(if (english) "en" else "ar", prefs.getString("LANGUAGE_KEY", null))
        assertTrue(prefs.getBoolean("PRE_LANGUAGE_KEY", false))
        return landing.binding.root.layoutDirection
    }

    @Test
    fun chosenLanguageIsStoredAndSetsTheDirectionOfTheOnboarding() {
        assertEquals(View.LAYOUT_DIRECTION_RTL, choose(english = false))
        assertEquals(View.LAYOUT_DIRECTION_LTR, choose(english = true))
    }
}
