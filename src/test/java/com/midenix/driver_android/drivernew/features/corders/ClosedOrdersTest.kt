/*
 * Robolectric tests of the closed-orders screen. The first reaches it the way a driver would, from
 * home through the menu and the settings screen, and checks the single row, its status text and
 * colour, and that the empty layout is hidden. The second logs in a driver with no closed orders
 * and expects the empty state with its refresh button. The third checks that a load finishing
 * while the screen is paused still fills the list.
 */
package com.midenix.driver_android.drivernew.features.corders

import android.view.View
import android.widget.TextView
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.features.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class ClosedOrdersTest : AppTest() {

    @Test
    fun settingsListsTodaysClosedOrdersOfTheDriver() {
        val home = open(HomeActivity::class.java, logIn())
        home.binding.menu.performClick()
        // The settings and closed-orders screens are built from the intents the previous taps
        // started, so the test follows the real navigation instead of launching them directly.
        open(SettingsActivity::class.java, nextStarted(SettingsActivity::class.java)).binding.closedOrders.performClick()
        val c = open(ClosedOrdersActivity::class.java, nextStarted(ClosedOrdersActivity::class.java))
        waitUntil("rows") { c.binding.list.childCount > 0 }
        val adapter = c.binding.list.adapter as ClosedOrdersAdapter
        // For the default login only order 1004 is closed today, so an extra id or a different one
        // fails here.
        assertEquals(listOf("1004"), adapter.currentList.map { it.order?.id })
        val status = c.binding.list.getChildAt(0).findViewById<TextView>(R.id.status)
        assertEquals("Delivered", status.text)
        assertEquals(c.resources.getColor(R.color.app_orange), status.currentTextColor)
        assertEquals(View.GONE, c.binding.emptyLayout.visibility)
    }

    @Test
    fun noClosedOrdersShowsTheEmptyStateWithRefresh() {
        logIn("driver2", "pass2")
        val c = open(ClosedOrdersActivity::class.java)
        waitUntil("empty state") { c.binding.emptyLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, c.binding.emptyState.findViewById<View>(R.id.refreshButton).visibility)
        // itemCount falls back to 0 when no adapter is set, so an unset adapter also counts as an
        // empty list.
        assertEquals(0, c.binding.list.adapter?.itemCount ?: 0)
    }

    @Test
    fun whatArrivesWhileThePageIsPausedIsShown() {
        logIn()
        val c = Robolectric.buildActivity(ClosedOrdersActivity::class.java).setup().pause()
        val page = c.get()
        // This wait runs before resume, so the spinner must be hidden and the rows for 1004 bound
        // while the activity is still paused.
        waitUntil("rows") { page.binding.loading.visibility == View.GONE && (page.binding.list.adapter as? ClosedOrdersAdapter)?.currentList?.map { it.order?.id } == listOf("1004") }
        c.resume()
    }
}
