/*
 * Tests chat and push notifications against the Firestore and messaging instances the app itself
 * uses. It covers the home chat card, the seen icon on the details screen, the chat screen's rows
 * and sending, and the ChatService started at boot. Helpers write channels and thread messages
 * straight into Firestore, the way the other party would. They read a thread back through a
 * one-off snapshot listener ordered by created. Driver messages carry the driver's user id as
 * senderId (11 and 21 here), and customer messages carry "customer". Each test uses its own
 * channel ids so their data does not mix.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.messaging.RemoteMessage
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.AppTest
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsActivity
import com.midenix.driver_android.drivernew.features.detail.open.moreDetails
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.firebase.MyFirebaseMessagingService
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Chat and push against the Firestore and messaging stand-ins; each test has its own order and channel. */
class ChatTest : AppTest() {
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Every notification the app has posted so far in this test, read afresh on each access.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Creates the order's channel as the customer's phone does, with the given thread messages (id to fields). */
    private fun channel(id: String, orderId: String, vararg messages: Pair<String, Map<String, Any>>) {
        // SetOptions.merge lets later writes add fields, such as the token set in
        // chatScreenShowsThreadMarksSeenAndSends, without wiping orderId.
        db.collection("channels").document(id).set(mapOf("orderId" to orderId), SetOptions.merge())
        // Messages get fixed ids so that a test can later delete a single one by id.
        messages.forEach { (m, fields) -> thread(id).document(m).set(fields, SetOptions.merge()) }
    }

    private fun thread(id: String) = db.collection("channels").document(id).collection("thread")

    /**
     * add lets Firestore pick the document id as for any new message. created is the local clock's
     * Date, written directly rather than as a server timestamp.
     */
    private fun customerWrites(id: String, text: String) =
        thread(id).add(mapOf("content" to text, "senderId" to "customer", "created" to Date()))

    private fun messages(id: String): List<Message> {
        var list: List<Message>? = null
        // waitUntil runs the looper until the first snapshot arrives. The registration is then
        // removed so the listener stops firing during later steps.
        val registration = thread(id).orderBy("created", Query.Direction.ASCENDING)
            .addSnapshotListener { s, _ -> list = s!!.documents.map { it.toObject(Message::class.java) } }
        waitUntil("thread $id") { list != null }
        registration.remove()
        return list!!
    }

    /**
     * Each nextStartedService call returns and removes one recorded start. A call to this helper
     * therefore sees only services started since the previous call.
     */
    private fun startedServices() = generateSequence { shadowOf(app).nextStartedService }.toList()

    @Test
    fun homeShowsChatSendsOnTheWayAndFlagsUnseen() {
        channel("chat-2001", "2001")
        val home = open(HomeActivity::class.java, logIn("driver3", "pass3"))
        waitUntil("chat card") { home.binding.chatCard.visibility == View.VISIBLE }
        // Opening home for this order is expected to post one automatic on-the-way message under
        // driver3's id 21.
        waitUntil("on the way") { messages("chat-2001").size == 1 }
        val auto = messages("chat-2001")[0]
        assertEquals(home.getString(R.string.driver_on_the_way) to "21", auto.content to auto.senderId)
        // The followed order is stored under LATEST_ORDER;
        // bootStartsServiceThatNotifiesNewCustomerMessages relies on the same key.
        assertEquals("2001", prefs.getString("LATEST_ORDER", null))
        // Exactly one ChatService start is expected, counting only that class among all started
        // services.
        assertEquals(1, startedServices().count { it.component?.className == ChatService::class.java.name })
        // createdFromResId tells which drawable resource the icon was last given: chat_seen while
        // nothing is unread, chat_unseen after a customer message arrives.
        val icon = { shadowOf(home.binding.chatIcon.drawable).createdFromResId }
        assertEquals(R.drawable.chat_seen, icon())

        customerWrites("chat-2001", "Are you close?")
        waitUntil("unseen icon") { icon() == R.drawable.chat_unseen }

        // The tap must hand the order id and the customer's name and mobile to the chat screen.
        home.binding.chatTap.performClick()
        val chat = nextStarted(ChatActivity::class.java)
        assertEquals("2001", chat.getStringExtra("deliveryProgressId"))
        assertEquals("Huda" to "966550000601", chat.getStringExtra("customerName") to chat.getStringExtra("customerMobile"))
    }

    @Test
    fun detailsShowTheChatSeenAfterTheDriverReadsIt() {
        channel("chat-1007", "1007")
        val home = open(HomeActivity::class.java, logIn("driver2", "pass2"))
        waitUntil("chat card") { home.binding.chatCard.visibility == View.VISIBLE }
        waitUntil("orders") { home.homeAdapter.itemCount > 0 }
        // Built by hand and added to screens, so its lifecycle can be stepped one state at a time
        // and it is still closed after the test.
        val details = Robolectric.buildActivity(OpenOrderDetailsActivity::class.java, moreDetails(home, "1007")).setup()
        screens += details
        waitUntil("chat loaded") { details.get().viewModel.threadLoaded }
        details.get().binding.chat.performClick()
        // The lifecycle is stepped as on a real screen switch: details paused, chat set up,
        // details stopped. The customer writes while the chat is in front, so the chat is the
        // screen that marks the message seen.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, nextStarted(ChatActivity::class.java))
        details.pause()
        chat.setup()
        details.stop()
        customerWrites("chat-1007", "Are you close?")
        waitUntil("read in the chat") { messages("chat-1007").any { it.senderId == "customer" && it.seen != null } }
        chat.pause()
        // Details resume before the chat is destroyed. On resuming they must show chat_seen,
        // because the message was read in the other screen.
        details.restart().resume()
        chat.stop().destroy()
        waitUntil { true }
        assertEquals(R.drawable.chat_seen, shadowOf(details.get().binding.chatIcon.drawable).createdFromResId)
        db.collection("channels").document("chat-1007").delete()
    }

    @Test
    fun chatScreenShowsThreadMarksSeenAndSends() {
        logIn()
        // One customer message and one driver message already seen at 3000 ms. The created times
        // 1000 and 2000 fix their order in the thread.
        channel("chat-1001", "1001",
            "c1" to mapOf("content" to "Where are you?", "senderId" to "customer", "created" to Date(1000)),
            "d1" to mapOf("content" to "Coming", "senderId" to "11", "created" to Date(2000), "seen" to Date(3000)))
        // Merged after the messages, so orderId stays and the channel gains the
        // iosCustomerFcmToken field that Channel maps.
        db.collection("channels").document("chat-1001").set(mapOf("iosCustomerFcmToken" to "customer-phone"), SetOptions.merge())
        val chat = open(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("deliveryProgressId", "1001"))
        val rows = chat.binding.recyclerView
        // The wait also requires a bound view holder, so the row views exist before they are read
        // below.
        waitUntil("rows") { rows.adapter?.itemCount == 2 && rows.findViewHolderForAdapterPosition(1) != null }
        // Opening the chat is expected to stamp seen on the customer's message.
        waitUntil("customer message seen") { messages("chat-1001")[0].seen != null }

        chat.binding.content.setText("Almost there")
        chat.binding.send.performClick()
        waitUntil("sent") { rows.adapter?.itemCount == 3 && rows.findViewHolderForAdapterPosition(2) != null }
        assertEquals("", chat.binding.content.text.toString())
        val sent = messages("chat-1001")[2]
        assertEquals("Almost there" to "11", sent.content to sent.senderId)

        // Date(3000) is formatted in the JVM's default time zone, the same zone the rows use, so
        // the expected text matches wherever the test runs.
        val time = SimpleDateFormat("h:mm a", Locale.ENGLISH)
        val row = { i: Int -> (rows.findViewHolderForAdapterPosition(i) as ChatAdapter.ViewHolder).binding }
        assertEquals(View.VISIBLE, row(0).customerContainer.visibility)
        assertEquals("Where are you?", row(0).customerContent.text.toString())
        assertEquals(View.GONE, row(0).sentSeenContainer.visibility)
        assertEquals(View.GONE, row(1).customerContainer.visibility)
        assertEquals("Coming", row(1).driverContent.text.toString())
        // The seen and sent strings hold an (x) placeholder filled with a time. A driver row shows
        // seen when the message has a seen date, and sent with its created time otherwise.
        assertEquals(app.getString(R.string.seen).replace("(x)", time.format(Date(3000))), row(1).sentSeen.text.toString())
        assertEquals(app.getString(R.string.sent).replace("(x)", time.format(sent.created!!)), row(2).sentSeen.text.toString())
    }

    @Test
    fun onlyCustomerMessagesGetSeenAndEmptyTextIsNotSent() {
        logIn()
        channel("chat-1002", "1002", "d1" to mapOf("content" to "Hello", "senderId" to "11", "created" to Date(1000)))
        val chat = open(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("deliveryProgressId", "1002"))
        waitUntil("rows") { chat.binding.recyclerView.adapter?.itemCount == 1 }

        // An empty tap and a direct empty sendMessage must both add nothing, so the thread ends
        // with just two messages.
        chat.binding.send.performClick()
        chat.viewModel.sendMessage("title", "")
        customerWrites("chat-1002", "Thanks")
        // Only the customer's reply gets seen; the driver's earlier message keeps a null seen.
        waitUntil("reply marked seen") { messages("chat-1002").size == 2 && messages("chat-1002")[1].seen != null }
        assertNull(messages("chat-1002")[0].seen)
        assertEquals(2, chat.binding.recyclerView.adapter?.itemCount)
    }

    @Test
    fun aRemovedMessageLeavesTheChat() {
        logIn()
        channel("chat-1004", "1004",
            "c1" to mapOf("content" to "Wrong address", "senderId" to "customer", "created" to Date(1000)),
            "c2" to mapOf("content" to "Ring twice", "senderId" to "customer", "created" to Date(2000)))
        val chat = open(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("deliveryProgressId", "1004"))
        val rows = chat.binding.recyclerView
        waitUntil("rows") { rows.adapter?.itemCount == 2 }
        // Deleting the document in Firestore must remove both its row and its entry in the view
        // model's list.
        thread("chat-1004").document("c1").delete()
        waitUntil("one row") { rows.adapter?.itemCount == 1 }
        assertEquals(listOf("Ring twice"), chat.viewModel.messages.map { it.content })
    }

    @Test
    fun bootStartsServiceThatNotifiesNewCustomerMessages() {
        logIn()
        channel("chat-1003", "1003", "c0" to mapOf("content" to "Old", "senderId" to "customer", "created" to Date(1000)))
        // With no LATEST_ORDER saved, the boot broadcast starts no service.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        waitUntil { true }
        assertEquals(emptyList<Intent>(), startedServices())

        prefs.edit().putString("LATEST_ORDER", "1003").commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        waitUntil { true }
        // Once an order is stored, boot must start exactly one service.
        val started = startedServices().single()
        // The recorded start is turned into a running service by hand, because starting it only
        // records the intent.
        val service = Robolectric.buildService(ChatService::class.java, started).create().get()
        waitUntil("service listening") { service.threadLoaded }
        // Neither the driver's own message nor the older c0 may notify, so the new customer
        // message yields exactly one notification.
        thread("chat-1003").add(mapOf("content" to "Mine", "senderId" to "11", "created" to Date()))
        customerWrites("chat-1003", "I am at the door")
        waitUntil("notification") { notifications.isNotEmpty() }
        assertEquals(1, notifications.size)
        val n = notifications[0]
        assertEquals(app.getString(R.string.customer_message), n.extras.getString("android.title"))
        assertEquals("I am at the door", n.extras.getCharSequence("android.text").toString())
        // savedIntent is the intent behind the notification's PendingIntent; it must open
        // ChatActivity for order 1003.
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(ChatActivity::class.java.name to "1003", tap.component!!.className to tap.getStringExtra("deliveryProgressId"))

        // The next order's service: its notification opens that order's chat.
        prefs.edit().putString("LATEST_ORDER", "1106").commit()
        channel("chat-1106", "1106")
        // Built without an intent, so this service can learn its order only from LATEST_ORDER, now
        // 1106.
        val next = Robolectric.buildService(ChatService::class.java).create().get()
        waitUntil("next service listening") { next.threadLoaded }
        customerWrites("chat-1106", "Here is the next one")
        waitUntil("second notification") { notifications.size == 2 }
        // Picked by its text, because the first order's notification is still posted.
        val tap2 = shadowOf(notifications.single { it.extras.getCharSequence("android.text").toString() == "Here is the next one" }.contentIntent).savedIntent
        assertEquals("1106", tap2.getStringExtra("deliveryProgressId"))
    }

    @Test
    fun pushShowsNotificationAndNewTokenIsStored() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // A data payload carrying order_id and a notification body, passed straight to
        // onMessageReceived.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("order_id", "1001"); putString(RemoteMessage.NOTIFICATION_BODY, "New order assigned")
        }))
        val n = notifications.single()
        assertEquals("New order assigned", n.extras.getCharSequence("android.text").toString())
        val tap = shadowOf(n.contentIntent).savedIntent
        // The push must open Home with the order id under the extra orderID.
        assertEquals(HomeActivity::class.java.name to "1001", tap.component!!.className to tap.getStringExtra("orderID"))

        service.onNewToken("token-1")
        // The token is stored under FIREBASE_TOKEN, so the test waits until that key holds it.
        waitUntil { prefs.getString("FIREBASE_TOKEN", null) == "token-1" }
    }
}
