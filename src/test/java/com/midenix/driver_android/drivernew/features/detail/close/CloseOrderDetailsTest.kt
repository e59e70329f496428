/*
 * Robolectric tests of the read-only details of a closed order. The first opens it by tapping the
 * first closed-orders row. It checks that the bottom action bar is hidden and the VAT label is in
 * English. It also checks that call, copy and customer-address taps start a phone call, fill the
 * clipboard and open the map for the customer. The other two open the details directly from an
 * intent carrying the order id: one checks that data loads while the activity is started but not
 * resumed, the other that a second fetch starts no new network dispatcher threads.
 */
package com.midenix.driver_android.drivernew.features.detail.close

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.android.volley.NetworkDispatcher
import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersActivity
import com.midenix.driver_android.drivernew.features.map.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CloseOrderDetailsTest : AppTest() {

    @Test
    fun closedOrderOpensReadOnlyDetailsWithCallCopyAndMap() {
        // The language is stored before login, so the screens built afterwards use English
        // strings; the VAT label assertion below depends on it.
        prefs.edit().putString("LANGUAGE_KEY", "en").commit()
        logIn()
        val c = open(ClosedOrdersActivity::class.java)
        waitUntil("row") { c.binding.list.childCount > 0 }
        c.binding.list.getChildAt(0).performClick()
        val d = open(CloseOrderDetailsActivity::class.java, nextStarted(CloseOrderDetailsActivity::class.java))
        waitUntil("order") { d.binding.finalOrder != null }
        assertEquals("1004", d.viewModel.order?.order?.id)
        assertEquals(View.GONE, d.binding.bottomLayout.visibility)
        assertEquals("15% VAT inclusive", d.binding.vatLabel.text.toString())

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        d.binding.callNow.performClick()
        var call: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so the first non-null
        // one is kept in call instead of being read twice.
        waitUntil("call") { shadowOf(app).nextStartedActivity?.also { call = it } != null }
        assertEquals(Intent.ACTION_CALL, call!!.action)
        assertEquals("tel:+966550000501", call!!.data.toString())

        d.binding.ivBranchAddressCopy.performClick()
        val clip = (d.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("King Fahd Road 400", clip.getItemAt(0).text)

        d.binding.customerAddress.performClick()
        assertTrue(nextStarted(MapActivity::class.java).getBooleanExtra("isCustomer", false))
    }

    /**
     * Builds the intent that opens the details of one order by its id extra, as the closed-orders
     * list would.
     */
    private fun intent(id: String) = Intent(app, CloseOrderDetailsActivity::class.java).putExtra("id", id)

    @Test
    fun detailsLoadWhileTheScreenIsNotInFront() {
        logIn()
        // Started but not resumed, as behind a dialog or while the driver switches apps.
        val c = Robolectric.buildActivity(CloseOrderDetailsActivity::class.java, intent("1004")).create().start()
        waitUntil("order while not in front") { c.get().binding.finalOrder != null }
        c.resume()
        assertEquals(View.GONE, c.get().binding.loading.visibility)
    }

    @Test
    fun eachFetchReusesOneRequestQueue() {
        logIn()
        val d = open(CloseOrderDetailsActivity::class.java, intent("1004"))
        waitUntil("order") { d.binding.finalOrder != null }
        // Counts live Volley NetworkDispatcher threads; starting another request queue would add
        // dispatchers of its own, so an unchanged count means the refetch used the same queue.
        val dispatchers = { Thread.getAllStackTraces().keys.count { it is NetworkDispatcher } }
        val before = dispatchers()
        val first = d.binding.finalOrder
        d.viewModel.getOrderDetails()
        // The identity check sees a newly bound order object, so the count below is taken only
        // after the second fetch has finished.
        waitUntil("order again") { d.binding.finalOrder !== first }
        assertEquals(before, dispatchers())
    }
}
