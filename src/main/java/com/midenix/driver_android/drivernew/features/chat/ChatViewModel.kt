/*
 * Backs an order chat screen by loading order details and syncing a Firestore message thread,
 * reporting results as ChatState values on a PublishSubject. The order id and customer details
 * come from the Bundle, and the Firebase token and session user come from local storage; getUser
 * then chains into getOrderDetails. getMessages finds the channel document for the order, writes
 * this device's token into it, and swaps that listener for one on the channel's "thread"
 * subcollection. That thread listener keeps messagesMap and messages in sync and stamps incoming
 * messages as seen. sendMessage needs the thread found by getMessages and the user from getUser,
 * and it pushes a notification when the channel holds an iOS customer token.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.os.Bundle
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository
import com.midenix.driver_android.drivernew.data.order.OrderRepository
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.logs.AppLogger
import com.midenix.driver_android.drivernew.network.features.firebase.models.Channel
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedList
import java.util.TimeZone
import javax.inject.Inject

class ChatViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    internal val firebaseRepository: FirebaseRepository,
    private val usersLocalSource: UsersLocalSource
) : BaseViewModel() {

    /**
     * A PublishSubject only reaches current subscribers, so any state emitted before the view
     * subscribes is lost.
     */
    private val _state: PublishSubject<ChatState> by lazy { PublishSubject.create<ChatState>() }
    val state: Observable<ChatState> = _state

    // Set once the initial snapshot of the thread has been processed
    var threadLoaded = false

    /**
     * Active only until the first channel matching the order arrives; it is then removed and set
     * to null inside its own callback.
     */
    var channelsListener: ListenerRegistration? = null
    /**
     * Copied from the matched channel; while it is null or empty, sendMessage stores messages
     * without sending any push notification.
     */
    var iosCustomerFcmToken: String? = null
    var channels: CollectionReference? = null

    var threadListener: ListenerRegistration? = null
    /**
     * Stays null until a channel matches, and sendMessage drops messages while it is null.
     */
    var thread: CollectionReference? = null
    var user: User? = null

    /**
     * Starts empty and is filled asynchronously by getFirebaseToken; whatever value it holds when
     * the channel matches is the one written to Firestore.
     */
    var firebaseToken = ""

    /**
     * Serves both as the order id for getOrderDetails and as the orderId filter for the channels
     * query.
     */
    var deliveryProgressId = ""
    var customerName = ""
    var customerMobile = ""

    /**
     * A null bundle keeps the current values, and each missing key becomes an empty string.
     */
    override fun isFirstTimeUiCreate(bundle: Bundle?) {
        if (bundle != null) {
            deliveryProgressId = bundle.getString("deliveryProgressId") ?: ""
            customerName = bundle.getString("customerName") ?: ""
            customerMobile = bundle.getString("customerMobile") ?: ""
        }
    }

    /**
     * The returned Disposable is not added to disposables, so the caller is responsible for
     * disposing it.
     */
    fun getFirebaseToken(): Disposable {
        return usersLocalSource
            .getFirebaseToken()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {
                    this.firebaseToken = it
                }
            )
    }

    /**
     * Sets user before fetching order details, and the seen checks in getMessages compare sender
     * ids against this user.
     */
    fun getUser(): Disposable {
        return usersLocalSource
            .getSession()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = { session ->
                    user = session.user
                    getOrderDetails()
                }
            )
    }

    /**
     * Shows a progress loader on subscribe and hides it on success or error; a failed request
     * emits GenericError, and an unsuccessful result emits Error with the server's detail.
     */
    fun getOrderDetails() {
        disposables.add(
            orderRepository
                .getOrderDetails(
                    included = "location,customerAddress,items",
                    orderId = deliveryProgressId
                )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { _state.onNext(ChatState.ShowProgressLoading) }
                .doOnSuccess { _state.onNext(ChatState.HideProgressLoading) }
                .doOnError { _state.onNext(ChatState.HideProgressLoading) }
                .subscribeBy(
                    onError = { _state.onNext(ChatState.GenericError) },
                    onSuccess = { result ->
                        if (result.isSuccessful) {
                            val order = result.value()
                            // The address telephone replaces customerMobile only when it is
                            // non-empty, so an empty or missing phone keeps the value from the
                            // bundle.
                            customerMobile = order
                                .customerAddress
                                ?.attributes
                                ?.telephone
                                .orEmpty()
                                .let {
                                    if (it.isNotEmpty()) {
                                        it
                                    } else {
                                        customerMobile
                                    }
                                }
                            // Keeps only the first word of the order's customer name, e.g. "Ana
                            // Lopez" becomes "Ana"; a null name throws at the !! and is caught,
                            // which leaves the earlier customerName in place.
                            try {
                                customerName = order
                                    .order
                                    ?.attributes
                                    ?.customerName!!
                                    .split(" ")
                                    .run {
                                        if (isNotEmpty()) {
                                            this[0]
                                        } else {
                                            ""
                                        }
                                    }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Emitted after customerMobile and customerName are updated, so
                            // observers reading those fields see the new values.
                            _state.onNext(ChatState.OrderFetch(result.value()))
                        } else {
                            _state.onNext(ChatState.Error(result.error().detail))
                        }
                    }
                )
        )
    }


    fun getMessages() {
        // Clearing old listeners first keeps repeated calls from stacking them, and resetting
        // threadLoaded makes the next thread snapshot count as the initial load.
        removeListeners()

        // Access a Cloud Firestore instance
        val db = FirebaseFirestore.getInstance()

        // With persistence disabled, snapshots do not come from a local on-device cache.
        db.firestoreSettings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(false)
            .build()

        channels = db.collection("channels")

        // Listens for channel documents whose orderId equals deliveryProgressId.
        channelsListener = channels
            ?.whereEqualTo("orderId", deliveryProgressId)
            ?.addSnapshotListener(object : EventListener<QuerySnapshot> {
                override fun onEvent(documentSnapshots: QuerySnapshot?, e: FirebaseFirestoreException?) {
                    // A failed query, e.g. without permission or network, is shown as an error.
                    if (e != null) {
                        _state.onNext(ChatState.GenericError)
                        return
                    }
                    var channelId: String? = null
                    // The labelled run takes the id of the first document change and stops; a
                    // snapshot with no changes leaves channelId null and does nothing.
                    run documentsChanged@{
                        if (documentSnapshots != null) {
                            documentSnapshots.documentChanges.forEach {
                                channelId = it.document.id
                                return@documentsChanged
                            }
                        }
                    }
                    channelId?.let {
                        // Index 0 is the same change whose id was taken above, so the channel
                        // object matches channelId.
                        val documentChange = documentSnapshots?.documentChanges?.get(0)
                        val channel = documentChange!!.document.toObject(Channel::class.java)
                        iosCustomerFcmToken = channel.iosCustomerFcmToken
                        val data = HashMap<String, String>()
                        data.put("androidDriverFcmToken", firebaseToken)
                        // A merge write sets only androidDriverFcmToken and leaves the channel's
                        // other fields intact.
                        channels?.document(it)?.set(data, SetOptions.merge())

                        // Removing the listener after the first match stops later channel updates
                        // from attaching more thread listeners.
                        channelsListener!!.remove()
                        channelsListener = null

                        // Ordering by created ascending makes the insertion order of the initial
                        // map chronological.
                        thread = channels!!.document(it).collection("thread")
                        threadListener = thread
                            ?.orderBy("created", Query.Direction.ASCENDING)
                            ?.addSnapshotListener(object : EventListener<QuerySnapshot> {
                                override fun onEvent(
                                    documentSnapshots: QuerySnapshot?,
                                    e: FirebaseFirestoreException?
                                ) {
                                    // A null snapshot, including one that comes with an error, is
                                    // ignored.
                                    if (documentSnapshots != null) {

                                        // The first snapshot rebuilds the map and list from every
                                        // document rather than from its changes.
                                        if (!threadLoaded) {
                                            messagesMap.clear()
                                            messages.clear()

                                            documentSnapshots.documents.forEach {
                                                val message = it.toObject(Message::class.java)
                                                message!!.id = it.id
                                                messagesMap[message.id!!] = message

                                                // A message with no seen value from another sender
                                                // gets seen set to the current time, and the merge
                                                // keeps its other fields. The resulting update
                                                // arrives as a later change that already has seen
                                                // set, so it is not written again.
                                                if (message.seen == null &&
                                                    (message.senderId!!.toLowerCase() != user?.id)
                                                ) {
                                                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"))
                                                    val data = HashMap<String, Any>()
                                                    data.put("seen", calendar.time)
                                                    thread?.document(it.id)?.set(data, SetOptions.merge())
                                                }
                                            }

                                            // Set before emitting so every later snapshot goes
                                            // through the change-by-change branch.
                                            threadLoaded = true

                                            // The same LinkedList instance is emitted every time,
                                            // so observers holding it see it cleared and refilled
                                            // on later changes.
                                            messages.addAll(messagesMap.values)
                                            _state.onNext(ChatState.GetMessages(messages))
                                        } else {
                                            // Every change of a later snapshot is applied.
                                            for (change in documentSnapshots.documentChanges) {
                                                // The document id is copied into the message because
                                                // it serves as the map key.
                                                val message = change.document.toObject(Message::class.java)
                                                message!!.id = change.document.id
                                                // A removed message leaves the map. An existing id
                                                // keeps its place in the linked map when replaced,
                                                // so an edited message does not move to the end.
                                                if (change.type == DocumentChange.Type.REMOVED) messagesMap.remove(message.id!!)
                                                else messagesMap[message.id!!] = message

                                                // Removed messages skip the seen write, so a deleted
                                                // document is not recreated by the merge.
                                                if (change.type != DocumentChange.Type.REMOVED &&
                                                    message.seen == null &&
                                                    (message.senderId!!.toLowerCase() != user?.id)
                                                ) {
                                                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"))
                                                    val data = HashMap<String, Any>()
                                                    data.put("seen", calendar.time)
                                                    thread?.document(change.document.id)?.set(data, SetOptions.merge())
                                                }

                                                // The list is rebuilt and emitted once per change,
                                                // so a snapshot with three changes emits three
                                                // times.
                                                messages.clear()
                                                messages.addAll(messagesMap.values)
                                                _state.onNext(ChatState.GetMessages(messages))
                                            }
                                        }
                                    }
                                }
                            })
                    }

                }
            })
    }

    /**
     * An empty body sends nothing, and title is used only for the push notification.
     */
    fun sendMessage(title: String, body: String) {
        if (body.isNotEmpty()) {
            val data = Message()
            data.content = body
            data.senderId = user?.id
            user?.let { user ->
                try {
                    // If reading the user's mobile throws, the exception is printed and mobile
                    // stays unset while the message is still sent.
                    data.mobile = user.attributes.mobile.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // thread.add makes Firestore generate the document id, and the thread listener then
            // delivers the new message back into messagesMap.
            thread?.let { thread ->
                thread.add(data)
                    .addOnSuccessListener { documentReference ->
                        AppLogger.error("Message sent: ${thread.id}")

                        // The notification goes out only after Firestore accepts the message, and
                        // it targets the token read from the channel.
                        if (iosCustomerFcmToken != null && iosCustomerFcmToken!!.isNotEmpty()) {
                            val notification = Notification()
                            notification.title = title
                            notification.body = body

                            // The notification result is discarded; errors are absorbed by the
                            // empty onError.
                            disposables.add(
                                firebaseRepository
                                    .sendNotification(
                                        token = iosCustomerFcmToken!!,
                                        notification = notification
                                    )
                                    .subscribeOn(schedulers.io())
                                    .observeOn(schedulers.ui())
                                    .doOnSubscribe { }
                                    .doOnSuccess { }
                                    .doOnError { }
                                    .subscribeBy(
                                        onError = { },
                                        onSuccess = { }
                                    )
                            )
                        }
                    }
                    .addOnFailureListener {
                        // A failed add is only printed and logged, and nothing is emitted on
                        // state.
                        it.printStackTrace()
                        AppLogger.error("Error sending message: ${it.message}")
                    }
            }
        }
    }

    /**
     * Both listeners are detached, but their fields keep the old registrations until getMessages
     * replaces them.
     */
    fun removeListeners() {
        channelsListener?.remove()
        threadListener?.remove()
        threadLoaded = false
    }


    /**
     * A linked map keyed by document id preserves insertion order, and replacing an existing key
     * does not move it.
     */
    val messagesMap = linkedMapOf<String, Message>()
    /**
     * The ordered copy of messagesMap's values that is handed to observers through GetMessages.
     */
    val messages = LinkedList<Message>()

}
