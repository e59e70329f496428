/*
 * Tests the map screen opened from an order's detail screen. It draws the driver's position next
 * to the customer or store location, moves the driver marker with each new fix and hands
 * navigation to another app. It keeps a location given before the map is ready and ignores fixes
 * after the screen closes. fix feeds locations through the shadow location manager, while markers
 * and follow read private fields by reflection to see what was drawn and when listening began.
 */
package com.midenix.driver_android.drivernew.features.map

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.features.detail.open.details
import com.midenix.driver_android.drivernew.features.detail.open.home
import com.midenix.driver_android.drivernew.features.detail.open.moreDetails
import com.midenix.driver_android.drivernew.features.detail.open.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** A location fix from the device, a minute after the last one, as the platform location service delivers it. */
fun AppTest.fix(lat: Double, lng: Double) {
    val lm = app.getSystemService(LocationManager::class.java)
    // Advancing the main looper clock by a minute before each fix keeps successive fixes a minute
    // apart.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
    // Uses the fused provider when the shadow location manager lists it, otherwise GPS.
    val provider = if (LocationManager.FUSED_PROVIDER in lm.allProviders) LocationManager.FUSED_PROVIDER else LocationManager.GPS_PROVIDER
    shadowOf(lm).simulateLocation(Location(provider).apply {
        // Wall time and elapsed realtime come from the current clocks, so each fix is stamped as
        // new.
        latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })
}

class MapTest : AppTest() {

    private fun MapActivity.markers(): List<Pair<Double, Double>> =
        ReflectionHelpers.getField<GoogleMap?>(this, "mMap")?.let { ReflectionHelpers.getField<List<Marker>>(it, "markers") }
            ?.map { it.position.latitude to it.position.longitude } ?: emptyList()

    /** Waits until the map screen listens to the driver's location (it starts once the session is read). */
    private fun follow(map: MapActivity) = map.also {
        waitUntil("location updates") { ReflectionHelpers.getField<Any?>(map, "fusedLocationProvider") != null }
    }

    @Test
    fun addressesOpenTheMapFollowingTheDriverAndNavigationStartsMaps() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val d = details(moreDetails(home(), "1003"))
        d.binding.customerAddress.performClick()
        val customer = follow(open(MapActivity::class.java, nextStarted(MapActivity::class.java)))
        fix(24.70, 46.70)
        // The driver's fix is the first marker and the customer's location the second.
        waitUntil("driver and customer") { customer.markers() == listOf(24.70 to 46.70, 24.7743 to 46.7386) }
        fix(24.72, 46.71)
        // A new fix moves the driver's marker rather than adding a third one.
        waitUntil("driver moved") { customer.markers() == listOf(24.72 to 46.71, 24.7743 to 46.7386) }
        assertEquals(app.getString(R.string.customer_address), customer.binding.title.text.toString())

        d.binding.storeAddress.performClick()
        val store = follow(open(MapActivity::class.java, nextStarted(MapActivity::class.java)))
        fix(24.73, 46.72)
        waitUntil("driver and store") { store.markers() == listOf(24.73 to 46.72, 24.6950 to 46.6850) }
        assertEquals(app.getString(R.string.store_address), store.binding.title.text.toString())

        var started: Intent? = null
        // tap presses the navigation button and waits until an activity has been started.
        tap(d.binding.googleMaps, "navigation") { started = shadowOf(app).nextStartedActivity; started != null }
        // No maps app is installed here: the browser link is the fallback.
        assertEquals("http://maps.google.com/maps?q=loc:24.7743,46.7386", started!!.dataString)
    }

    @Test
    fun aFixBeforeTheMapIsReadyIsDrawnOnItAndNoneAfterTheScreenCloses() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        details(moreDetails(home(), "1003")).binding.customerAddress.performClick()
        // Only create has run, so the map field is still unset, as the next line asserts.
        val c = Robolectric.buildActivity(MapActivity::class.java, nextStarted(MapActivity::class.java)).create()
        val map = c.get()
        assertEquals(null, ReflectionHelpers.getField<GoogleMap?>(map, "mMap"))
        // A location handed to the screen before the map exists must still be drawn once the map
        // is ready.
        map.getNewFusedLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.70; longitude = 46.70 })
        c.start().resume().visible()
        follow(map)
        waitUntil("driver and customer") { map.markers() == listOf(24.70 to 46.70, 24.7743 to 46.7386) }

        c.pause().stop().destroy()
        fix(24.72, 46.71)
        waitUntil { true }
        // After destroy, the new fix must not reach the view model, which still holds the latitude
        // given before the map was ready.
        assertEquals(24.70, map.viewModel.currentLatLng!!.latitude, 1e-9)
    }
}
