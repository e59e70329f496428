/*
 * Robolectric tests of the driver's home screen: its order list and empty state, map markers and
 * info windows, location fixes and their posting, chat, realtime Ably updates, remote config, and
 * the date range used for the order query. The private home helper logs in, launches through the
 * splash screen with the stored session, and builds HomeActivity from the intent the splash
 * started. It puts that controller first in screens, so tests can later pause, resume or destroy
 * it. Extension properties read the markers, ids and row bindings the activity holds, while
 * publish and channel push realtime messages and Firestore channel documents for the screen to
 * react to.
 */
package com.midenix.driver_android.drivernew.features.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ItemOrderBinding
import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.data.order.OrderRepository
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.ext.getTodaysMaxDate
import com.midenix.driver_android.drivernew.ext.getTodaysMinDate
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsActivity
import com.midenix.driver_android.drivernew.features.detail.open.texts
import com.midenix.driver_android.drivernew.features.map.fix
import com.midenix.driver_android.drivernew.features.splash.SplashActivity
import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.types.ClientOptions
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HomeTest : AppTest() {

    /** Logs in, then starts the app from its launcher with the stored session, and waits for the first list. */
    private fun home(user: String = "driver1", pass: String = "pass1", beforeLaunch: () -> Unit = {}): HomeActivity {
        // Empties the static ALL map of AblyRealtime before each launch, so every home starts
        // without realtime clients left from an earlier test.
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(AblyRealtime::class.java, "ALL").clear()
        logIn(user, pass)
        // Stored before the splash starts, as is any change made by beforeLaunch, so the launch
        // reads the session and flags as they are meant to be.
        prefs.edit().putBoolean("PRE_LANGUAGE_KEY", true).commit()
        beforeLaunch()
        open(SplashActivity::class.java)
        // Built from the intent the splash started, so it carries the same extras as a real
        // launch; setup runs create through resume.
        val c = Robolectric.buildActivity(HomeActivity::class.java, nextStarted(HomeActivity::class.java)).setup()
        // Index 0 makes the tests that pause or destroy screens[0] act on this home.
        screens.add(0, c)
        val home = c.get()
        // The adapter check makes sure the list is set up, not only that the spinner went away.
        waitUntil("the first load") { home.binding.loading.visibility == View.GONE && home.binding.homeOrdersList.list.adapter != null }
        return home
    }

    /**
     * The activity's markers field is read by reflection; shownMarkers keeps the tags of the
     * visible ones only.
     */
    private val HomeActivity.markers: List<Marker> get() = ReflectionHelpers.getField(this, "markers")
    private val HomeActivity.shownMarkers get() = markers.filter { it.isVisible }.map { it.tag.toString() }
    private val HomeActivity.ids get() = homeAdapter.orders.map { it.order!!.id }
    /**
     * Takes the binding of the i-th laid-out child, not of an adapter position, so rows must be
     * laid out first.
     */
    private fun HomeActivity.row(i: Int): ItemOrderBinding = DataBindingUtil.getBinding(binding.homeOrdersList.list.getChildAt(i))!!
    /**
     * Sends an order-updated event on channel solo-1 with the order id, driver id and status
     * sequence, which the home screen receives while subscribed.
     */
    private fun publish(id: String, driver: Int, sequence: Int) = AblyRealtime(ClientOptions("test")).channels.get("solo-1")
        .publish("order-updated", """{"order":{"id":"$id","driver-id":$driver,"current-status":{"sequence":$sequence}}}""")
    private fun channel(id: String, orderId: String) =
        FirebaseFirestore.getInstance().collection("channels").document(id).set(mapOf("orderId" to orderId), SetOptions.merge())
    // The app's own dialogs (the Play services library may show a framework one on this host).
    private fun appDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull()
    /**
     * The message of the latest app AlertDialog, or null when none has been shown.
     */
    private fun dialogText() = appDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun launcherShowsTodaysOpenOrdersAndReloadsAfterDetails() {
        val home = home()
        // childCount above 1 waits until more than one row is laid out, since the tests read rows
        // by child index.
        waitUntil("rows") { home.ids.size == 3 && home.binding.homeOrdersList.list.childCount > 1 }
        assertEquals(listOf("1003", "1002", "1001"), home.ids)
        assertEquals(View.GONE, home.binding.homeOrdersList.emptyState.visibility)
        // No language is set by this helper, and the row shows the Arabic prefix before the
        // customer's name.
        assertTrue(texts(home.row(0).root).split("|").contains("لـ Khalid Saleh"))
        // The distance stays invisible until a location fix arrives, as the fix test below shows.
        assertEquals(View.INVISIBLE, home.row(0).kmAway.visibility)
        // Each order adds two markers, customer then branch, in list order; branch101 appears
        // twice because 1003 and 1001 share it.
        assertEquals(listOf("customer1003", "branch101", "customer1002", "branch102", "customer1001", "branch101"), home.markers.map { it.tag })
        // With 1003 focused at load, its customer marker and both branch101 markers are visible,
        // and both markers of 1002 are hidden.
        assertEquals(listOf("customer1003", "branch101", "branch101"), home.shownMarkers)

        val before = home.viewModel.ordersList
        home.row(0).moreDetails.performClick()
        val details = nextStarted(OpenOrderDetailsActivity::class.java)
        assertEquals("1003", details.getStringExtra("id"))
        shadowOf(home).receiveResult(details, Activity.RESULT_OK, null)
        // The identity check sees a new list object, so a reload is detected even though the ids
        // come back unchanged.
        waitUntil("the reload") { home.viewModel.ordersList !== before }
        assertEquals(listOf("1003", "1002", "1001"), home.ids)
    }

    @Test
    fun tappingAnOrderFocusesItAndTappingItAgainShowsAllBranches() {
        val home = home()
        waitUntil("rows") { home.ids.size == 3 && home.binding.homeOrdersList.list.childCount > 1 }
        // Tapping row 1 moves 1002 to the top and selects position 0.
        home.row(1).main.performClick()
        waitUntil { home.homeAdapter.selected == 0 && home.row(0).finalOrder!!.order!!.id == "1002" }
        assertEquals(listOf("1002", "1003", "1001"), home.ids)
        assertEquals(listOf("customer1002", "branch102"), home.shownMarkers)

        home.row(0).main.performClick()
        waitUntil { home.homeAdapter.selected == -1 }
        // Tapping the selected row again clears the selection to -1: every branch marker shows and
        // no customer marker does.
        assertEquals(listOf("branch101", "branch102", "branch101"), home.shownMarkers)
    }

    @Test
    fun aTapOnAMarkersInfoWindowNavigatesToThatMarker() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = home()
        // A simulated GPS fix gives the driver marker its position.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.7; longitude = 46.68 })
        waitUntil("the driver marker") { home.driverMarker != null }
        fun marker(tag: String) = home.markers.first { it.tag == tag }
        fun tap(tag: String) = marker(tag)
            .also { ReflectionHelpers.getField<GoogleMap.OnMarkerClickListener>(home.mMap, "markerClickListener").onMarkerClick(it) }
        fun assertItsWindowNavigatesThere(marker: Marker) {
            assertTrue(marker.isInfoWindowShown)
            ReflectionHelpers.getField<GoogleMap.OnInfoWindowClickListener>(home.mMap, "infoWindowClickListener").onInfoWindowClick(marker)
            // The navigation link is built from the marker's own latitude and longitude.
            assertEquals("http://maps.google.com/maps?q=loc:${marker.position.latitude},${marker.position.longitude}",
                shadowOf(app).nextStartedActivity.dataString)
        }
        assertItsWindowNavigatesThere(marker("customer1003")) // the first order, focused at load
        waitUntil("rows") { home.binding.homeOrdersList.list.childCount > 1 }
        home.row(1).main.performClick()
        assertItsWindowNavigatesThere(marker("customer1002"))
        // The branch focuses its last order, whose customer window is the one left open.
        tap("branch101")
        assertItsWindowNavigatesThere(marker("customer1001"))
        // A tap on that customer closes its window, the next opens it.
        tap("customer1001")
        assertItsWindowNavigatesThere(tap("customer1001"))
    }

    @Test
    fun fixesMoveTheDriverAndArePostedOnlyWhileActive() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = home()
        val lm = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Fixes come no oftener than the concept's interval (20 s).
        fun fix(lat: Double, second: Long) = lm.simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = lat; longitude = 46.68; elapsedRealtimeNanos = second * 1_000_000_000 })
        // The fix at 1 s and the one at 22 s are 21 s apart, past the 20 s interval, so the second
        // is not dropped as too soon.
        fix(24.7, 1)
        // The backend records each posted bearing; one fix gives one post, with lat and long as
        // strings.
        waitUntil("the bearing") { backend.bearings().size == 1 }
        assertEquals("24.7", backend.bearings()[0]["lat"].asString)
        assertEquals("46.68", backend.bearings()[0]["long"].asString)
        waitUntil("the distance") { home.row(0).kmAway.visibility == View.VISIBLE }
        val before = home.viewModel.ordersList
        // 1008 is not in the list, so the event makes home load its orders again.
        publish("1008", 11, 5) // a list reload keeps the driver on the map
        waitUntil("the reload") { home.viewModel.ordersList !== before }
        // After the reload the map's marker list still holds the driver marker, at the latitude of
        // the last fix.
        assertTrue(ReflectionHelpers.getField<List<Marker>>(home.mMap, "markers").contains(home.driverMarker))
        assertEquals(24.7, home.driverMarker!!.position.latitude, 1e-9)

        // Clocked out (the stored session says so): the next fix still moves the marker, and nothing is posted.
        prefs.edit().putString("SESSION_KEY", prefs.getString("SESSION_KEY", "")!!.replace("\"active\"", "\"inactive\"")).commit()
        // Pausing and resuming makes home read the changed session, which the next wait confirms.
        screens[0].pause().resume()
        waitUntil { home.viewModel.user!!.attributes.status == "inactive" }
        fix(24.75, 22)
        waitUntil("the marker to move") { Math.abs(home.driverMarker!!.position.latitude - 24.75) < 1e-6 }
        // Still one post: an inactive driver's fixes move the marker but are not sent.
        assertEquals(1, backend.bearings().size)
    }

    @Test
    fun aFixBeforeTheMapIsReadyShowsTheDriverWithTheOrders() {
        // Only created, so the map is not ready and mMap is still null when the fix arrives.
        val c = Robolectric.buildActivity(HomeActivity::class.java, logIn()).create()
        screens += c
        assertEquals(null, ReflectionHelpers.getField<GoogleMap?>(c.get(), "mMap"))
        // The fix is handed straight to the activity before start; the driver marker must appear
        // once the map is ready after resume.
        c.get().getNewFusedLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.7; longitude = 46.68 })
        c.start().resume().visible()
        waitUntil("the driver with the orders") { c.get().driverMarker != null }
        assertEquals(24.7, c.get().driverMarker!!.position.latitude, 1e-9)
    }

    @Test
    fun leavingHomeStopsItsLocationUpdatesAndItsChatListener() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        channel("chat-2001", "2001")
        val home = home("driver3", "pass3")
        // Both the location provider and the chat thread must be set up first, so the destroy
        // below has listeners to stop.
        waitUntil("location and chat") { ReflectionHelpers.getField<Any?>(home, "fusedLocationProvider") != null && home.viewModel.threadLoaded }
        val states = mutableListOf<HomeState>()
        home.viewModel.state.subscribe { states += it }
        // Destroys the home launched above and takes it out of screens.
        screens.removeAt(0).pause().stop().destroy()
        fix(24.9, 46.7)
        FirebaseFirestore.getInstance().collection("channels").document("chat-2001").collection("thread")
            .add(mapOf("content" to "Are you close?", "senderId" to "customer", "created" to Date()))
        waitUntil { true }
        // After the destroy, neither the new location nor the chat message may reach currentLatLng
        // or the state stream.
        assertEquals(null, home.viewModel.currentLatLng)
        assertEquals(emptyList<HomeState>(), states)
    }

    @Test
    fun theNextOrderInDeliveryGetsItsOwnChat() {
        channel("chat-2001", "2001")
        channel("chat-2002", "2002")
        val home = home("driver3", "pass3")
        waitUntil("the first chat") { home.viewModel.threadLoaded }
        // LATEST_ORDER holds the order in delivery whose chat is open, 2001 at first.
        assertEquals("2001", prefs.getString("LATEST_ORDER", null))
        // Both changes are made elsewhere and only a reload of the list shows them.
        home.mConn.unSubscribe(home)
        // The view model's repository is taken by reflection, so the statuses are posted the way
        // the app posts them.
        val orders = ReflectionHelpers.getField<OrderRepository>(home.viewModel, "orderRepository")
        assertTrue(orders.postUpdateStatus("2001", "delivered").blockingGet().isSuccessful)
        assertTrue(orders.postUpdateStatus("2002", "out-for-delivery").blockingGet().isSuccessful)
        home.viewModel.getOrders(false)
        waitUntil("the second chat") { prefs.getString("LATEST_ORDER", null) == "2002" && home.viewModel.threadLoaded }
        // After the reload 2001 is delivered and 2002 is in delivery, so the chat switches to
        // 2002.
        assertEquals("2002", home.viewModel.deliveryProgressId)
    }

    @Test
    fun serverKeysForAUserWithoutConceptsKeepTheStoredKey() {
        val home = home()
        // Rebuilds the user with an empty concepts array by editing its JSON tree and parsing it
        // back.
        val user = Gson().toJsonTree(home.viewModel.user).asJsonObject
        user["attributes"].asJsonObject.add("concepts", JsonArray())
        home.viewModel.user = Gson().fromJson(user, User::class.java)
        home.viewModel.getServerKeysFromRemoteConfig(FirebaseRemoteConfig.getInstance())
        // With no concepts, the stored SERVER_KEY must keep its value.
        assertEquals("local-server-key-burger-hub", prefs.getString("SERVER_KEY", ""))
    }

    @Test
    fun resumeReloadsTheConceptAndRegistersTheDevice() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        // Runs after login and before launch, removing the concept from the stored session and
        // CONCEPT_KEY, so home has to load them again.
        home {
            val session = JsonParser.parseString(prefs.getString("SESSION_KEY", "")).asJsonObject
            session.remove("concept")
            prefs.edit().putString("SESSION_KEY", session.toString()).remove("CONCEPT_KEY").commit()
        }
        // The session gains registerDeviceId once the device has been registered.
        waitUntil("the device id") { prefs.getString("SESSION_KEY", "")!!.contains("registerDeviceId") }
        val session = JsonParser.parseString(prefs.getString("SESSION_KEY", "")).asJsonObject
        // The concept key comes back on the user's first concept, the session's concept id is 1,
        // and CONCEPT_KEY is filled again.
        assertEquals("burger-hub", session["user"].asJsonObject["attributes"].asJsonObject["concepts"].asJsonArray[0].asJsonObject["key"].asString)
        assertEquals("1", session["concept"].asJsonObject["id"].asString)
        assertNotNull(session["registerDeviceId"].asString)
        assertTrue(prefs.getString("CONCEPT_KEY", "")!!.contains("Burger Hub"))
    }

    @Test
    fun realtimeUpdatesOfTheDriversOrdersChangeTheList() {
        val home = home()
        waitUntil { home.ids.size == 3 }
        // The logged-in driver's orders carry driver id 11, so 12 marks an order of another
        // driver.
        publish("1003", 12, 9) // another driver's: ignored
        publish("1001", 11, 9) // finished: removed here
        waitUntil { home.ids.size == 2 }
        assertEquals(listOf("1003", "1002"), home.ids)
        publish("1001", 11, 7) // not in the list: the list is loaded again (the backend still has it open)
        waitUntil { home.ids.size == 3 }
    }

    @Test
    fun aHomeOpenedAgainKeepsItsRealtimeUpdatesWhenTheOldOneCloses() {
        home()
        // A second home opens while the first is still alive; closing the first must not end the
        // second's realtime updates.
        val c = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = c.get()
        // A set mConn shows the new home has its realtime connection before the old one is
        // destroyed.
        waitUntil("listening") { home.ids.size == 3 && ReflectionHelpers.getField<Any?>(home, "mConn") != null }
        screens.removeAt(0).pause().stop().destroy()
        screens += c
        publish("1001", 11, 9)
        waitUntil { home.ids.size == 2 }
    }

    @Test
    fun remoteConfigIsStoredAndAForcedUpdateAsksToUpdate() {
        // Starts from the bundled remote config values and turns on the forced update with its
        // version code.
        val values = JSONObject(javaClass.getResource("/remote_config_values.json")!!.readText())
            .put("force_update_foodics_prod", true).put("force_update_version_code_foodics_prod", "6")
        val file = File.createTempFile("config", ".json").apply { writeText(values.toString()); deleteOnExit() }
        // Points the config at the edited file; the finally block clears the property and fetches
        // and activates again, so later tests do not get the forced update.
        System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, file.path)
        try {
            val home = home()
            waitUntil("the update dialog") { dialogText() == app.getString(R.string.force_update_message) }
            assertEquals("local-server-key-burger-hub", prefs.getString("SERVER_KEY", ""))
            assertTrue(prefs.getString("STATUSES_KEY", "")!!.contains("\"orderStatus\":\"out-for-delivery\""))
            // The negative button of the update dialog closes the app, which the next wait checks.
            appDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            waitUntil("the app to close") { home.isFinishing }
        } finally {
            System.clearProperty(FirebaseRemoteConfig.VALUES_PROPERTY)
            FirebaseRemoteConfig.getInstance().run { fetch(0); activateFetched() }
        }
    }

    @Test
    fun noOrdersShowsTheEmptyStateWhoseRefreshLoadsAgain() {
        val home = home("driver2", "pass2")
        val empty = home.binding.homeOrdersList.emptyState
        val refresh = empty.findViewById<View>(R.id.refreshButton)
        waitUntil { home.ids == listOf("1007") }
        // Sequence 9 finishes 1007, the only order in this driver's list, so the list empties.
        publish("1007", 12, 9)
        waitUntil("the empty state") { empty.visibility == View.VISIBLE }
        assertEquals(0, home.homeAdapter.itemCount)
        // With no order left, the chat card is hidden too.
        assertEquals(View.GONE, home.binding.chatCard.visibility)
        refresh.performClick()
        // The backend still lists 1007 as open, so the refresh brings it back and hides the empty
        // state.
        waitUntil { home.ids == listOf("1007") && empty.visibility == View.GONE }
    }

    @Test
    fun aFailedFirstLoadSaysSoAndShowsTheEmptyState() {
        // The backend stops after login but before the splash, so only the first list load fails.
        val home = home { backend.stop() }
        waitUntil("the error") { dialogText() == app.getString(R.string.generic_error) }
        assertEquals(View.VISIBLE, home.binding.homeOrdersList.emptyState.visibility)
    }

    @Test
    fun ordersAreAskedForFromADayAgoToAnHourAheadInUtc() {
        val zone = TimeZone.getDefault()
        // Riyadh is UTC+3, so a date written in local time instead of UTC would be 3 hours off,
        // far beyond the 5000 ms tolerance.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"))
        try {
            val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val now = System.currentTimeMillis()
            // The min date, parsed as UTC, must be now minus 86,400,000 ms (one day) within 5000
            // ms; the max date must be now plus 3,600,000 ms (one hour).
            assertEquals(now - 86_400_000.0, utc.parse(getTodaysMinDate())!!.time.toDouble(), 5000.0)
            assertEquals(now + 3_600_000.0, utc.parse(getTodaysMaxDate())!!.time.toDouble(), 5000.0)
        } finally {
            // The default zone is restored even on failure, so later tests run in the host's zone.
            TimeZone.setDefault(zone)
        }
    }
}
