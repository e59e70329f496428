/*
 * Tests the address editor opened from an open order's details: moving the pin and saving, a
 * missing location permission, and an unreachable backend. movePin grants the location permission
 * and opens order 1003's details. It then follows the edit tap to the editor, sets the address the
 * editor's Geocoder will return and waits until that line is shown. details and started are kept
 * so a result can be delivered back to the details screen.
 */
package com.midenix.driver_android.drivernew.features.address

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.TextView
import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsActivity
import com.midenix.driver_android.drivernew.features.detail.open.details
import com.midenix.driver_android.drivernew.features.detail.open.home
import com.midenix.driver_android.drivernew.features.detail.open.moreDetails
import com.midenix.driver_android.drivernew.features.map.fix
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.util.Locale

class UpdateAddressTest : AppTest() {
    private lateinit var details: OpenOrderDetailsActivity
    private lateinit var started: Intent

    /** From the details of order 1003, "edit" opens the location screen; the pin moves to a place the geocoder knows. */
    private fun movePin(line: String): UpdateAddressActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        details = details(moreDetails(home(), "1003"))
        details.binding.editThis.performClick()
        started = nextStarted(UpdateAddressActivity::class.java)
        val screen = open(UpdateAddressActivity::class.java, started)
        // The Geocoder is read by reflection from the view model's field, so the answer has to be
        // set on that same instance.
        val geocoder = ReflectionHelpers.getField<Geocoder>(screen.viewModel, "geocoder")
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.US).apply { setAddressLine(0, line); locality = "Riyadh" }))
        // The Geocoder answers any lookup with the one address set above, so fix(24.75, 46.65) is
        // expected to resolve to the given line.
        fix(24.75, 46.65)
        waitUntil("address resolved") { screen.binding.addressName.text.toString() == line }
        return screen
    }

    @Test
    fun movedPinIsSavedAndTheDetailsShowIt() {
        val screen = movePin("King Fahd Road 200")
        screen.binding.addressUpdate.performClick()
        waitUntil("saved and closed") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The OK result is handed to the details screen by hand. The screen is then expected to
        // reload the order and show the new line followed by the address's other details.
        shadowOf(details).receiveResult(started, Activity.RESULT_OK, null)
        waitUntil("details reloaded") { details.binding.customerAddress.text.toString() == "King Fahd Road 200 Villa 8, " }
    }

    @Test
    fun theLocationButtonWithoutThePermissionLeavesThePin() {
        details = details(moreDetails(home(), "1003"))
        details.binding.editThis.performClick()
        val screen = open(UpdateAddressActivity::class.java, nextStarted(UpdateAddressActivity::class.java))
        waitUntil("the map") { screen.binding.card.visibility == View.VISIBLE }
        // A tap's handler runs on the main looper, whose uncaught errors would crash the app.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // The handler is swapped only around the tap and restored in finally. A crash is therefore
        // recorded instead of ending the test, and the thread keeps its original handler
        // afterwards.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            screen.binding.locationTap.performClick()
            waitUntil { true }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        // Without the permission the pin stays where it was, so no address is resolved and the
        // name stays empty.
        assertEquals("", screen.binding.addressName.text.toString())
    }

    @Test
    fun aFailedSaveShowsItsMessageNotSuccess() {
        val screen = movePin("King Fahd Road 200")
        // Stopping the backend after the address is resolved makes only the save fail. The screen
        // must then show the connection error, hide updateStatusLayout and stay open.
        backend.stop()
        screen.binding.addressUpdate.performClick()
        waitUntil("error shown") {
            ShadowDialog.getShownDialogs().any { it.findViewById<TextView?>(android.R.id.message)?.text?.toString() == "Please check your internet connection." }
        }
        assertEquals(View.GONE, screen.binding.updateStatusLayout.visibility)
        assertFalse(screen.isFinishing)
    }
}
