/*
 * Tests the auth and order repositories, wired by hand from the same module providers the app uses
 * and talking over HTTP to the test backend. signIn logs in and saves the session that the order
 * calls need. details fetches an order with its location, address and items included. Results are
 * read with blockingGet, so each call finishes before its assertions run.
 */
package com.midenix.driver_android.drivernew.data

import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.di.ApiServiceModule
import com.midenix.driver_android.drivernew.di.AppOptionsModule
import com.midenix.driver_android.drivernew.di.NetworkModule
import com.midenix.driver_android.drivernew.di.RepositoryModule
import com.midenix.driver_android.drivernew.di.StorageModule
import com.midenix.driver_android.drivernew.domain.models.session.Session
import com.midenix.driver_android.drivernew.ext.todaysMaxDate
import com.midenix.driver_android.drivernew.ext.todaysMinDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The repositories as the modules join them, against the backend stand-in. */
class RepositoryTest : AppTest() {
    private val storage = StorageModule()
    private val network = NetworkModule()
    private val repos = RepositoryModule()
    private val local by lazy {
        storage.provideUserLocalSource(storage.providesSharedPreferences(app), storage.providesGson())
    }
    /**
     * Lazy, so the base URL is read from the shared preferences only on first use, after
     * startBackend has written the backend's address there.
     */
    private val api by lazy {
        val client = network.providesOkHttpClient(app, network.providesCustomHeaderInterceptor())
        val url = AppOptionsModule().providesSoloBaseUrl(storage.providesSharedPreferences(app))
        ApiServiceModule().providesApiServices(network.providesRetrofit(client, storage.providesGson(), url))
    }
    private val auth by lazy { repos.providesAuthRepository(network.providesAuthRemoteSource(api), local) }
    private val orders by lazy { repos.providesOrderRepository(network.providesOrderRemoteSource(api), local) }

    /**
     * The order repository reads the session saved here; without a session getOrders fails, as
     * withoutSessionOrServerTheCallsFail shows.
     */
    private fun signIn() {
        val user = auth.login("driver1", "pass1").blockingGet().value()
        local.setSession(Session().apply { this.user = user }).blockingGet()
    }

    private fun details(id: String) =
        orders.getOrderDetails("location,customerAddress,items", id).blockingGet().value()

    @Test
    fun loginGivesTheUserWithTokenOrTheServersDetail() {
        val user = auth.login("driver1", "pass1").blockingGet().value()
        assertEquals("11", user.id)
        assertTrue(user.attributes.token.isNotEmpty())
        assertEquals("burger-hub", user.attributes.concepts[0].key)

        val wrong = auth.login("driver1", "nope").blockingGet()
        assertTrue(wrong.isError)
        assertEquals("These credentials do not match our records.", wrong.error().detail)
    }

    @Test
    fun todaysOpenOrdersAreTheDriversOwnWithBranchAndAddress() {
        signIn()
        val list = orders.getOrders("location,customerAddress", todaysMinDate, todaysMaxDate, "open")
            .blockingGet().value()
        // The list keeps the server's order, 1003 first. Its first entry's branch and address come
        // from the included section.
        assertEquals(listOf("1003", "1002", "1001"), list.map { it.order!!.id })
        assertEquals("101", list[0].location!!.id)
        assertEquals("702", list[0].customerAddress!!.id)
    }

    @Test
    fun orderDetailsHoldItemsWithTheirModifiers() {
        signIn()
        val items = details("1001").list
        assertEquals(listOf("Classic Burger", "Fries"), items.map { it.name })
        assertEquals(listOf("Extra Cheese", "Jalapeno"), items[0].modifierList.map { it.name })
        assertEquals("extras", items[0].modifierList[0].modifierGroup.code)
        assertTrue(items[1].modifierList.isEmpty())
    }

    @Test
    fun statusChangeShowsInTheNextDetailsAndAStepBackIsRefused() {
        signIn()
        // Moving to picked-up is expected to show as status sequence 6 in fresh details. Asking to
        // go back to ready is then refused with the server's detail text.
        assertTrue(orders.postUpdateStatus("1003", "picked-up").blockingGet().isSuccessful)
        assertEquals(6, details("1003").order!!.attributes.currentStatus!!.sequence)

        val back = orders.postUpdateStatus("1003", "ready").blockingGet()
        assertEquals("This order is already picked up.", back.error().detail)
    }

    @Test
    fun withoutSessionOrServerTheCallsFail() {
        // With no saved session the call reaches the subscriber as a NullPointerException error
        // rather than as an error Result.
        orders.getOrders("", "", "", "open").test().assertError(NullPointerException::class.java)
        // The language is saved before the offline login, so the connection message is expected in
        // English.
        local.setLanguage("en").blockingGet()
        backend.stop()
        assertEquals("Please check your internet connection.",
            auth.login("driver1", "pass1").blockingGet().error().detail)
    }
}
