/*
 * Robolectric tests of the open-order details screen, plus top-level helpers shared with other
 * tests, such as texts in HomeTest. The helpers log in, wait for home's orders, tap an order's
 * more-details button and open the details from the intent home started, so each test follows the
 * real navigation. The tests cover the shown fields in English and Arabic, the status sheet's
 * allowed steps and the refusal when another order is in delivery, and the choice between two
 * customer numbers for call and messaging. They also cover a sheet rebuilt after recreation, the
 * chat listener stopping when the screen is destroyed, and the copy buttons.
 */
package com.midenix.driver_android.drivernew.features.detail.open

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.features.detail.adapter.StatusAdapter
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** Logs in (English screens unless [language] says otherwise); returns the home screen with its orders. */
fun AppTest.home(language: String = "en"): HomeActivity {
    prefs.edit().putString("LANGUAGE_KEY", language).commit()
    val home = open(HomeActivity::class.java, logIn())
    // Waits for at least one order, since moreDetails looks its row up in the adapter.
    waitUntil("orders") { home.homeAdapter.itemCount > 0 }
    return home
}

/** Taps "more details" of the order's home row; returns the intent that the home started. */
fun AppTest.moreDetails(home: HomeActivity, id: String): Intent {
    // indexOfFirst gives -1 when home does not list the id; no holder exists at -1, so the wait
    // below would not end.
    val pos = home.homeAdapter.orders.indexOfFirst { it.order?.id == id }
    val list = home.binding.homeOrdersList.list
    // Scrolling first makes the RecyclerView lay out the row when it is off screen; its holder
    // exists only after layout, hence the wait before the click.
    list.scrollToPosition(pos)
    waitUntil("row of $id") { list.findViewHolderForAdapterPosition(pos) != null }
    list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.moreDetails).performClick()
    return nextStarted(OpenOrderDetailsActivity::class.java)
}

fun AppTest.details(intent: Intent): OpenOrderDetailsActivity {
    val d = open(OpenOrderDetailsActivity::class.java, intent)
    // Waits for the order and the hidden spinner together, so callers get a fully loaded screen.
    waitUntil("order details") { d.viewModel.order != null && d.binding.loading.visibility == View.GONE }
    return d
}

/** Taps a view (its taps are throttled to one per 400 ms) until [done] holds. */
fun AppTest.tap(v: View, what: String, done: () -> Boolean) =
    waitUntil(what) { v.performClick(); runCatching { waitUntil(what, 3000, done) }.isSuccess }

/**
 * Flattens a view tree into one string: the texts of leaf TextViews in child order, joined by the
 * bar character, with other leaves as empty segments, so runs of bars appear where views hold no
 * text; callers search it with contains.
 */
fun texts(v: View): String =
    if (v is ViewGroup) (0 until v.childCount).joinToString("|") { texts(v.getChildAt(it)) } else (v as? TextView)?.text?.toString() ?: ""

class OpenOrderDetailsTest : AppTest() {

    /**
     * Reads the current status sequence of the loaded order; it throws if the order or its status
     * has not loaded.
     */
    private fun OpenOrderDetailsActivity.sequence() = viewModel.order!!.order!!.attributes.currentStatus!!.sequence

    /** The messages of the app's dialogs so far (this host has no Google Play services, which the location check says in its own). */
    private fun messages() = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView?>(android.R.id.message)?.text?.toString() }
        .filterNot { "Google Play" in it }

    /** Opens the status sheet, taps the rows of [taps], then "update now"; waits for the result. */
    private fun OpenOrderDetailsActivity.update(vararg taps: Int) {
        // A lambda, so each use looks the fragment up again by tag; after a rebuild it is a
        // different instance.
        val sheet = { supportFragmentManager.findFragmentByTag("StatusUpdateDialog") as StatusUpdateDialog? }
        tap(binding.statusUpdate, "status sheet") { sheet()?.dialog?.isShowing == true }
        val rows = sheet()!!.requireView().findViewById<RecyclerView>(R.id.recyclerList)
        // Waiting for position 2 makes sure the first rows are laid out before their positions are
        // looked up.
        waitUntil("status rows") { rows.adapter != null && rows.findViewHolderForAdapterPosition(2) != null }
        for (id in taps) {
            // Rows are found by statusId because a row's position need not equal its status id; an
            // id missing from the list gives -1 and the wait below does not end.
            val pos = (rows.adapter as StatusAdapter).currentList.indexOfFirst { it.statusId == id }
            waitUntil("status row $id") { rows.findViewHolderForAdapterPosition(pos) != null }
            rows.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        }
        // Counting the dialogs before the tap lets the next wait also end on a new refusal or
        // error dialog, not only on the progress layout.
        val dialogs = messages().size
        sheet()!!.requireView().findViewById<View>(R.id.updateNow).performClick()
        // Either the update layout appears while posting or a new dialog reports a refusal or
        // failure; the next wait then needs that layout hidden again.
        waitUntil("status posted") { binding.updateStatusLayout.visibility == View.VISIBLE || messages().size > dialogs }
        waitUntil("success shown") { binding.updateStatusLayout.visibility == View.GONE }
    }

    @Test
    fun detailsShowTheOrder() {
        val d = details(moreDetails(home(), "1002"))
        waitUntil("item rows") { texts(d.binding.list).contains("Large") }
        // Runs of bars from empty views are collapsed, so expected strings such as the payment
        // method between two bars match whatever empty siblings lie between them.
        val shown = texts(d.binding.root).replace(Regex("\\|+"), "|")
        for (text in listOf("#B-102", "For Khalid Saleh", "+966550009502 / +966550000502", "Imam Saud Road 88 Villa 8, ",
                "King Fahd Road 400", "Chicken Burger x1|28 SAR|Large x1|4 SAR", "|Card|", "Fully paid", "|37 SAR|",
                "15.625% Discount|5 SAR", "15% VAT inclusive"))
            assertTrue("$text in $shown", shown.contains(text))
    }

    @Test
    fun arabicDetailsShowTheArabicResourceTexts() {
        val d = details(moreDetails(home("ar"), "1002"))
        assertEquals("بطاقة", d.binding.paymentMethod.text.toString())
        assertEquals("لـ Khalid Saleh", d.binding.customerName.text.toString())
    }

    @Test
    fun statusSheetPostsTheAllowedStatusAndAFinishedOrderLeavesHome() {
        val home = home()
        val intent = moreDetails(home, "1003")
        val d = details(intent)
        // Tapping 7, then 9, then 8 leaves sequence 7, so 9 and 8 are not posted from here; the
        // next calls then move one step at a time, to 8 and then 9.
        d.update(7, 9, 8)
        assertEquals(7, d.sequence())
        d.update(9, 8)
        assertEquals(8, d.sequence())
        d.update(9)
        assertEquals(9, d.sequence())
        // At sequence 9 the order is finished: the status actions and the fully-paid label are
        // hidden.
        assertEquals(View.GONE, d.binding.bottomLayout.visibility)
        assertEquals(View.GONE, d.binding.fullyPaidLabel.visibility)
        // tap repeats the click because the close view accepts one tap per 400 ms; the RESULT_OK
        // it finishes with is what home reacts to.
        tap(d.binding.closeLayout, "details closed") { d.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(d).resultCode)
        // Robolectric does not pass results between activities by itself, so the result is handed
        // to home here, and home must then drop 1003 from its list.
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, null)
        waitUntil("1003 gone from home") { home.homeAdapter.orders.none { it.order?.id == "1003" } }
    }

    @Test
    fun anotherOrderInDeliveryRefusesTheUpdate() {
        val home = home()
        val first = moreDetails(home, "1003")
        val d = details(first)
        d.update(7)
        // The home list still shows no delivery: the backend refuses a second one with its message.
        val other = details(moreDetails(home, "1002"))
        other.update(7)
        // Home does not know yet that 1003 is in delivery, so the app posts and the backend's
        // refusal text is shown; 1002 stays at sequence 6.
        assertEquals("Order #B-103 is already in delivery; finish it first.", messages().last())
        assertEquals(6, other.sequence())
        // Once the home list knows, the app refuses it itself.
        shadowOf(home).receiveResult(first, Activity.RESULT_OK, null)
        // hasDeliveryProgress turns true only after home reloads and sees 1003 in delivery.
        waitUntil("home knows") { home.viewModel.hasDeliveryProgress }
        val again = details(moreDetails(home, "1002"))
        // Now the app itself refuses when the status button is tapped, showing no_update_message;
        // tap retries until that dialog is the latest.
        tap(again.binding.statusUpdate, "refusal") { messages().lastOrNull() == app.getString(R.string.no_update_message) }
        // A failed post shows its message once, also after an earlier update on the same screen.
        backend.stop()
        val shown = messages().size
        d.update(8)
        // drop(shown) keeps only the dialogs from this update, so a one-item list proves the
        // connection message is not shown twice.
        assertEquals(listOf("Please check your internet connection."), messages().drop(shown))
        assertEquals(7, d.sequence())
    }

    @Test
    fun callAndWhatsAppOfferBothCustomerNumbers() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val d = details(moreDetails(home(), "1003"))
        // Opens the number chooser, with taps repeated until the given row is shown, clicks that
        // row and returns the intent it started.
        fun pick(button: View, row: Int): Intent {
            tap(button, "number choice") { ShadowDialog.getLatestDialog()?.findViewById<View>(row)?.isShown == true }
                ShadowDialog.getLatestDialog().findViewById<View>(row).performClick()
            return shadowOf(app).nextStartedActivity
        }
        val whatsApp = pick(d.binding.whatsAppButton, R.id.orderMobile)
        // The messaging link carries the second number without its plus sign, while the call below
        // dials the first; orderMobile and mobileAddress pick those two numbers.
        assertEquals("https://api.whatsapp.com/send?phone=966550000502", whatsApp.dataString)
        val call = pick(d.binding.callNow, R.id.mobileAddress)
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+966550009502", call.dataString)
    }

    @Test
    fun aStatusSheetRebuiltByTheSystemClosesAndOpensAgain() {
        val c = Robolectric.buildActivity(OpenOrderDetailsActivity::class.java, moreDetails(home(), "1003")).setup()
        waitUntil("order details") { c.get().viewModel.order != null && c.get().binding.loading.visibility == View.GONE }
        val sheet = { c.get().supportFragmentManager.findFragmentByTag("StatusUpdateDialog") }
        tap(c.get().binding.statusUpdate, "status sheet") { sheet() != null }
        // recreate destroys the activity and builds it again; the sheet the system restores must
        // close, and a fresh sheet opened afterwards must still post a status.
        c.recreate()
        waitUntil("rebuilt sheet closed") { sheet() == null }
        c.get().update(7)
        assertEquals(7, c.get().sequence())
    }

    @Test
    fun leavingTheScreenStopsItsChatListener() {
        // The Firestore stand-in outlives each test, so this channel has its own id and goes at the end.
        val channels = FirebaseFirestore.getInstance().collection("channels")
        // merge keeps any other fields of a document that may already exist in the shared
        // Firestore instance.
        channels.document("details-2001").set(mapOf("orderId" to "2001"), SetOptions.merge())
        val home = open(HomeActivity::class.java, logIn("driver3", "pass3"))
        waitUntil("chat card") { home.binding.chatCard.visibility == View.VISIBLE }
        waitUntil("orders") { home.homeAdapter.itemCount > 0 }
        val c = Robolectric.buildActivity(OpenOrderDetailsActivity::class.java, moreDetails(home, "2001")).setup()
        waitUntil("chat loaded") { c.get().viewModel.threadLoaded }
        val states = ArrayList<OpenOrderDetailsState>()
        // From here on no state may be emitted, because the activity is destroyed before the chat
        // message is written.
        c.get().viewModel.state.subscribe { states.add(it) }
        c.pause().stop().destroy()
        channels.document(c.get().viewModel.channelIDChat).collection("thread")
            .add(mapOf("content" to "Are you close?", "senderId" to "customer", "created" to Date()))
        // Runs the pending main-looper tasks, so a listener that was still attached would have
        // delivered its state before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // The channel is removed before the assertion, so later tests on the same Firestore
        // instance never see it, even if this test fails.
        channels.document("details-2001").delete()
        assertEquals(listOf<OpenOrderDetailsState>(), states)
    }

    @Test
    fun copyButtonsPutTheAddressOnTheClipboard() {
        val d = details(moreDetails(home(), "1003"))
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        d.binding.ivcCustomerAddressCopy.performClick()
        assertEquals("Imam Saud Road 88", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The toast confirms the copy; it is checked only for the customer button.
        assertEquals(app.getString(R.string.copy_text), ShadowToast.getTextOfLatestToast())
        d.binding.ivBranchAddressCopy.performClick()
        assertEquals("Olaya Street 12", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
