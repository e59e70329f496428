/*
 * Walks the onboarding pager by tapping Proceed until another screen starts, recording each page
 * that was on screen. It then checks that pages 0 to 2 were all seen, login was started and the
 * onboarding flag was stored.
 */
package com.midenix.driver_android.drivernew.features.landing

import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LandingTest : AppTest() {
    @Test
    fun threePagesThenOnboardingIsDoneAndLoginOpens() {
        val landing = open(LandingActivity::class.java)
        val pager = landing.binding.viewPager
        val shown = mutableSetOf<Int>()
        // Proceed lets one tap through every 400 ms, so it is tapped until the screen moves on.
        waitUntil("the login screen") {
            // The current page is recorded only while a resumed fragment's view is actually on
            // screen; the set drops repeats.
            landing.supportFragmentManager.fragments.filter { it.isResumed && it.view!!.isShown }
                .forEach { shown += pager.currentItem }
            // peek leaves the started intent queued, so nextStarted below can still take and check
            // it.
            shadowOf(app).peekNextStartedActivity() != null || run { landing.binding.next.performClick(); false }
        }
        assertEquals(setOf(0, 1, 2), shown)
        nextStarted(LoginActivity::class.java)
        assertTrue(prefs.getBoolean("ONBOARDING_KEY", false))
    }
}
