/*
 * Drives the open-order details screen by loading an order, posting status codes and pushing every
 * outcome to the view as OpenOrderDetailsState events on one subject. A successful status post
 * reloads the order with fromStatusUpdate set, and the reloaded status sequence decides whether
 * the customer chat is shown, started, sent an automatic message or torn down. Chat lives in
 * Firestore: getChat finds the channel for the order, writes the driver's FCM token onto it, then
 * listens to its thread to flag unseen messages and record their texts. The server key, Firebase
 * token and user are read from local storage by separate calls, and chat decisions read whatever
 * values have arrived by then.
 */
package com.midenix.driver_android.drivernew.features.detail.open

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository
import com.midenix.driver_android.drivernew.data.order.OrderRepository
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatusType.ARRIVED_AT_CUSTOMER
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatusType.DELIVERY_IN_PROGRESS
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatusType.FINISHED
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.*
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.logs.AppLogger
import com.midenix.driver_android.drivernew.network.features.firebase.models.Channel
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import javax.inject.Inject

/**
 * Rx results are observed on the UI scheduler, and Volley and Firestore listeners deliver on the
 * main thread by default, so the mutable fields below are written from main-thread callbacks.
 */
class OpenOrderDetailsViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val firebaseRepository: FirebaseRepository,
    private val usersLocalSource: UsersLocalSource
) : BaseViewModel() {

    /**
     * A PublishSubject replays nothing, so events emitted before the view subscribes are lost.
     */
    private val _state by lazy { PublishSubject.create<OpenOrderDetailsState>() }
    val state: Observable<OpenOrderDetailsState> = _state

    /**
     * While this is null, getOrderDetails and postOrderDetails do nothing.
     */
    var orderId: String? = null
    var channels: CollectionReference? = null
    var thread: CollectionReference? = null
    var order: FinalOrder? = null
    var user: User? = null
    var context: Context? = null

    var channelsListener: ListenerRegistration? = null
    var threadListener: ListenerRegistration? = null
    var refreshThreadListener: ListenerRegistration? = null

    /**
     * Checked before asking the view to send the automatic chat messages; driverHasArrivedSent is
     * set here when the thread already holds an arrival message.
     */
    var driverOnTheWaySent: Boolean = false
    var driverHasArrivedSent: Boolean = false
    /**
     * True while the order sits in the delivery range, from DELIVERY_IN_PROGRESS up to but not
     * including FINISHED; getThread only refreshes when it is true.
     */
    var hasDeliveryProgress: Boolean = false
    /**
     * False until the first thread snapshot has been handled; after that, thread snapshots scan
     * only their changed documents.
     */
    var threadLoaded: Boolean = false
    var firebaseToken = ""
    /**
     * An empty server key disables chat: ShowChat is never true, and getChat and getThread are not
     * run.
     */
    var serverKey = ""
    var deliveryProgressId = ""
    var customerName = ""
    var customerMobile = ""
    var channelIDChat = ""
    /**
     * Copied from the channel document; push notifications are only sent when it is non-empty.
     */
    var iosCustomerFcmToken: String? = null
    /**
     * Texts of thread messages, used to tell whether an arrival auto-message already exists. A
     * scan stops at the first unseen incoming message, so later texts are not added on that pass.
     */
    var messages = HashSet<String>()
    var plusCodeBranch: String? = null
    var plusCodeCustomer: String? = null
    // One request queue serves every fetch; it is stopped when the view model is cleared.
    private var queue: RequestQueue? = null

    /**
     * A null bundle leaves every field as it was.
     */
    override fun isFirstTimeUiCreate(bundle: Bundle?) {
        bundle?.let {
            orderId = bundle.getString("id")
            hasDeliveryProgress = bundle.getBoolean("hasDeliveryProgress")
            deliveryProgressId = bundle.getString("deliveryProgressId") ?: ""
            threadLoaded = false
        }
    }

    /**
     * Pairs the loaded order's current sequence with the stored statuses; nothing is emitted if no
     * order has been loaded yet.
     */
    fun getStatus() =
        usersLocalSource
            .getStatuses()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {
                    order?.let { order ->
                        _state.onNext(
                            GetStatuses(
                                order.order?.attributes?.currentStatus?.sequence!!, it
                            )
                        )
                    }
                }
            )

    /**
     * Gives Java callers a no-argument overload that loads without status-update handling.
     */
    @JvmOverloads
    fun getOrderDetails(fromStatusUpdate: Boolean = false) {
        // The include list brings in location and customerAddress, which getGooglePlusCode reads.
        orderId?.let { id ->
            disposables += orderRepository.getOrderDetails("location,customerAddress,items", id)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    _state.onNext(ShowProgressLoading)
                }
                .doOnSuccess {
                    _state.onNext(HideProgressLoading)
                }
                .doOnError {
                    _state.onNext(HideProgressLoading)
                }
                .subscribeBy(
                    onError = {
                        _state.onNext(GenericError)
                    },
                    onSuccess = {
                        if (it.isSuccessful) {
                            order = it.value()
                            // Both plus-code lookups are fired again on every successful load.
                            getGooglePlusCode(order!!)
                            // Only the first space-separated word is kept, e.g. a customer name
                            // made of two words gives just the first word.
                            var name = order!!.order?.attributes?.customerName!!.split(" ")
                            if (name.isEmpty()) {
                                name = listOf("")
                            }
                            customerName = name[0]
                            customerMobile = order!!.order?.attributes?.mobile ?: ""
                            val statusSequence =
                                order!!.order?.attributes?.currentStatus?.sequence!!
                            // After a status post, the new sequence picks one of three
                            // transitions; any other sequence only emits OrderUpdateSuccess and
                            // OrderFetch.
                            if (fromStatusUpdate) {
                                _state.onNext(OrderUpdateSuccess)
                                // Entering delivery stores this order as the latest one and shows
                                // chat; the chat service and channel lookup start only when a
                                // server key exists.
                                if (statusSequence == DELIVERY_IN_PROGRESS.value) {
                                    hasDeliveryProgress = true
                                    deliveryProgressId = order?.order?.id ?: ""
                                    _state.onNext(ShowChat(show = serverKey.isNotEmpty()))
                                    usersLocalSource.setLatestOrder(order!!.order?.id!!)
                                    if (serverKey.isNotEmpty()) {
                                        _state.onNext(StartChatService)
                                        getChat()
                                    }
                                } else if (statusSequence == ARRIVED_AT_CUSTOMER.value) {
                                    hasDeliveryProgress = true
                                    deliveryProgressId = order?.order?.id ?: ""
                                    if (serverKey.isNotEmpty()) {
                                        // The arrival message is requested only if the thread
                                        // holds neither of the two automatic arrival texts;
                                        // otherwise it is marked as already sent.
                                        if (!(
                                            messages.contains("Hi, Your driver has arrived. Please get your order. [This is an auto-generated message]") || messages.contains(
                                                    "مرحبا، مندوب التوصيل وصل لموقعك؛ يرجى إستلام طلبك. [رسالة تلقائية]"
                                                )
                                            )
                                        ) {
                                            _state.onNext(SendDriverHasArrived)
                                        } else {
                                            driverHasArrivedSent = true
                                        }
                                    }
                                } else if (statusSequence == FINISHED.value) {
                                    // Finishing clears the delivery state, deletes the channel
                                    // document, clears the stored latest order and stops the chat
                                    // service.
                                    hasDeliveryProgress = false
                                    deliveryProgressId = ""
                                    deleteMessageChat()
                                    _state.onNext(FinishOrder)
                                    _state.onNext(ShowChat(show = false))
                                    usersLocalSource.setLatestOrder("")
                                    _state.onNext(StopChatService)
                                }
                            } else {
                                // On a plain load, a keyed order in the delivery range whose
                                // thread is not loaded yet goes to getChat, which emits ShowChat
                                // itself once the thread arrives. For example, with a key set,
                                // sequence equal to DELIVERY_IN_PROGRESS and threadLoaded false,
                                // getChat runs and ShowChat is skipped here.
                                if (serverKey.isNotEmpty() && !threadLoaded && statusSequence >= DELIVERY_IN_PROGRESS.value && statusSequence < FINISHED.value) {
                                    getChat()
                                } else {
                                    // Only ever raises the flag from false; a true value taken
                                    // from the bundle is kept even if the status is out of range.
                                    if (!hasDeliveryProgress) {
                                        hasDeliveryProgress = statusSequence >= DELIVERY_IN_PROGRESS.value && statusSequence < FINISHED.value
                                        if (hasDeliveryProgress) {
                                            deliveryProgressId = order?.order?.id ?: ""
                                        }
                                    }
                                    _state.onNext(ShowChat(show = serverKey.isNotEmpty() && statusSequence >= DELIVERY_IN_PROGRESS.value && statusSequence < FINISHED.value))
                                }
                            }
                            // Emitted last on both paths, so the view gets the chat events before
                            // the order data.
                            _state.onNext(OrderFetch(it.value(), fromStatusUpdate))
                        } else {
                            Log.e("==AAGGGG", "ADADA:")
                            _state.onNext(Error(it.error().detail))
                        }
                    }
                )
        }
    }

    /**
     * Sends a status code for the current order; success reloads the order, so the loading
     * indicator is shown again by that fetch.
     */
    fun postOrderDetails(code: String) {
        orderId?.let { id ->
            disposables += orderRepository.postUpdateStatus(id, code)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    _state.onNext(ShowProgressLoading)
                }
                .doOnSuccess {
                    _state.onNext(HideProgressLoading)
                }
                .doOnError {
                    _state.onNext(HideProgressLoading)
                }
                .subscribeBy(
                    onError = {
                        _state.onNext(GenericError)
                    },
                    onSuccess = {
                        if (it.isSuccessful) {
                            getOrderDetails(fromStatusUpdate = true)
                        } else {
                            _state.onNext(HideProgressLoading)
                            _state.onNext(Error(it.error().detail))
                        }
                    }
                )
        }
    }

    private fun getChat() {
        // Drops any earlier channel listener so that two lookups never run together.
        removeChatListener()
        val firestore = FirebaseFirestore.getInstance()
        // Turns off offline persistence, so snapshots reflect the server rather than a local
        // cache.
        firestore.firestoreSettings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(false)
            .build()
        channels = firestore.collection("channels")
        // Channels are matched by the order's id; a channel is expected to belong to one order.
        channelsListener = channels!!.whereEqualTo("orderId", order?.order?.id).addSnapshotListener { snapshot, _ ->
            var id: String? = null
            if (snapshot != null) {
                // Only the first changed document is used. Merge keeps the channel's other fields
                // while it adds the driver token.
                for (doc in snapshot.documentChanges) {
                    id = doc.document.id
                    val channel = doc.document.toObject(Channel::class.java)
                    iosCustomerFcmToken = channel.iosCustomerFcmToken
                    // add this driver's firebase token to channel
                    val map = hashMapOf("androidDriverFcmToken" to firebaseToken)
                    channels!!.document(id).set(map, SetOptions.merge())
                    break
                }
            }
            // The channel listener fires once: it is removed after its first callback even when no
            // channel was found, and then chat stays detached until getChat runs again.
            channelsListener!!.remove()
            if (id != null) {
                channelIDChat = id
                thread = channels!!.document(id).collection("thread")
                threadListener?.remove()
                // The thread listener replaces any previous one and stays attached until
                // onCleared.
                threadListener =
                    thread!!.orderBy(
                        "created",
                        Query.Direction.ASCENDING
                    ).addSnapshotListener { snapshot, _ ->
                        if (snapshot != null) {
                            // Once loaded, only changed documents are scanned, and the first
                            // unseen incoming message raises ChatUnseen.
                            if (threadLoaded) {
                                for (doc in snapshot.documentChanges) {
                                    val message = doc.document.toObject(Message::class.java)
                                    message.id = doc.document.id
                                    // A message counts as incoming when its lower-cased senderId
                                    // differs from the user's id, and as unseen when seen is null.
                                    if (message.seen == null && message.senderId!!.toLowerCase() != user?.id) {
                                        _state.onNext(ChatUnseen)
                                        break
                                    }
                                }
                            } else {
                                // First snapshot: messages is rebuilt from the full ordered
                                // thread. If nothing is unseen, chat is shown; an empty thread
                                // instead asks for the on-the-way message unless it was already
                                // sent.
                                if (snapshot.size() != 0) {
                                    messages.clear()
                                    var chatUnseen = false
                                    for (doc in snapshot) {
                                        val message = doc.toObject(Message::class.java)
                                        messages.add(message.content!!)
                                        if (message.seen == null && message.senderId!!.toLowerCase() != user?.id) {
                                            _state.onNext(ChatUnseen)
                                            chatUnseen = true
                                            break
                                        }
                                    }
                                    if (!chatUnseen) {
                                        _state.onNext(ShowChat(show = serverKey.isNotEmpty()))
                                    }
                                } else {
                                    if (!driverOnTheWaySent) {
                                        _state.onNext(SendDriverOnTheWay)
                                    }
                                }
                                // Set even for an empty thread, so later snapshots take the
                                // change-only path.
                                threadLoaded = true
                            }
                        }
                    }
            }
        }
    }

    /**
     * Deletes the order's channel document asynchronously; failures are only logged.
     */
    fun deleteMessageChat() {
        try {
            if (channelIDChat.isNotBlank()) {
                val firestore = FirebaseFirestore.getInstance()
                firestore.firestoreSettings = FirebaseFirestoreSettings.Builder()
                    .setPersistenceEnabled(false)
                    .build()
                firestore.collection("channels")
                    .document(channelIDChat)
                    .delete()
                    .addOnSuccessListener { Log.d("Chat", "DocumentSnapshot successfully deleted!") }
                    .addOnFailureListener { e -> Log.w("Chat", "Error deleting document", e) }

                // Cleared right after the delete is issued, so a second call does nothing.
                channelIDChat = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs a one-shot rescan of the thread to refresh messages and the unseen flag. thread is
     * non-null here because threadLoaded only becomes true inside a listener on thread.
     */
    fun getThread() {
        if (serverKey.isNotEmpty()) {
            removeChatListener()
            if (threadLoaded && hasDeliveryProgress) {
                refreshThreadListener?.remove()
                refreshThreadListener = thread!!.orderBy("created", Query.Direction.ASCENDING)
                    .addSnapshotListener { snapshot, _ ->
                        snapshot?.let {
                            messages.clear()
                            for (doc in it) {
                                val message = doc.toObject(Message::class.java)
                                messages.add(message.content!!)
                                if (message.seen == null && message.senderId!!.toLowerCase() != user?.id) {
                                    _state.onNext(ChatUnseen)
                                    break
                                }
                            }
                            // Removed after its first snapshot, which makes this a single read.
                            refreshThreadListener!!.remove()
                        }
                    }
            }
        }
    }

    /**
     * Adds the text to the Firestore thread, then pushes a notification to the customer's iOS
     * device if its token is known.
     */
    fun sendMessage(title: String, body: String) {
        // No thread means the order has no chat channel, so there is nobody to message.
        if (body.isNotEmpty() && thread != null) {
            val message = Message()
            message.content = body
            message.senderId = user?.id
            try {
                // A null mobile becomes the text "null" through toString rather than throwing.
                message.mobile = user?.attributes?.mobile.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            thread!!.add(message)
                .addOnSuccessListener { documentReference -> // send push notification to receiving party
                    AppLogger.error("Message sent: ${documentReference.id}")
                    if (iosCustomerFcmToken?.isNotEmpty() == true) {
                        val notification = Notification()
                        notification.title = title
                        notification.body = body
                        // The notification result is not acted on; its callbacks are empty.
                        disposables += firebaseRepository.sendNotification(iosCustomerFcmToken!!, notification)
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.ui())
                            .doOnSubscribe {
                            }
                            .doOnSuccess {
                            }
                            .doOnError {
                            }
                            .subscribeBy(
                                onError = {
                                },
                                onSuccess = {
                                }
                            )
                    }
                }
                .addOnFailureListener { error ->
                    error.printStackTrace()
                    AppLogger.error("Error sending message: ${error.message}")
                }
        }
    }

    /**
     * Fires two GET requests for plus codes, one for the branch location and one for the customer
     * address. Each success parses plus_code.global_code, stores it and emits it to the view.
     */
    fun getGooglePlusCode(order: FinalOrder) {
        try {
            // Built once from context and reused; a null context or missing location throws here
            // and is caught below.
            val queue = this.queue ?: Volley.newRequestQueue(context).also { this.queue = it }
            val branchUrl = "https://plus.codes/api?address=${order.location!!.attributes.lat},${order.location!!.attributes.lng}&ekey=" + context!!.getString(R.string.gmaps_apikey)
            val customerUrl = "https://plus.codes/api?address=${order.customerAddress!!.attributes.lat},${order.customerAddress!!.attributes.lng}&ekey=" + context!!.getString(R.string.gmaps_apikey)
            val branchPlusCode = StringRequest(Request.Method.GET, branchUrl, { response ->
                val jObject = JSONObject(response.toString())
                AppLogger.longError(response.toString())
                plusCodeBranch = jObject.getJSONObject("plus_code").getString("global_code")
                _state.onNext(GooglePlusCodeBranch(code = jObject.getJSONObject("plus_code").getString("global_code")))
            }, Response.ErrorListener { error -> error.printStackTrace() })

            val customerPlusCode = StringRequest(Request.Method.GET, customerUrl, { response ->
                val jObject = JSONObject(response.toString())
                AppLogger.longError(response.toString())
                plusCodeCustomer = jObject.getJSONObject("plus_code").getString("global_code")
                _state.onNext(GooglePlusCodeCustomer(code = jObject.getJSONObject("plus_code").getString("global_code")))
            }, Response.ErrorListener { error -> error.printStackTrace() })

            // Add the request to the RequestQueue.
            queue.add(branchPlusCode)
            queue.add(customerPlusCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needed before getOrderDetails, because getGooglePlusCode builds its queue and URLs from this
     * context.
     */
    fun passContext(context: Context) {
        this.context = context
    }

    /**
     * Stores the session user whose id is compared with message senders; a session without a user
     * emits nothing.
     */
    fun getUser() =
        usersLocalSource
            .getSession()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = { session ->
                    session.user?.let { user ->
                        this.user = user
                        _state.onNext(GetUser(user = user))
                    }
                }
            )

    /**
     * The token is written into the channel by getChat, so it should be loaded before chat starts.
     */
    fun getFirebaseToken() =
        usersLocalSource
            .getFirebaseToken()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {
                    firebaseToken = it
                }
            )

    /**
     * Most chat paths check this key, so it should be loaded before the order is fetched.
     */
    fun getServerKey() =
        usersLocalSource
            .getServerKey()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {
                    serverKey = it
                }
            )

    fun removeChatListener() {
        // The channel listener is only attached when a server key exists, so removal follows the
        // same condition. The thread listeners are left as they are; onCleared removes the thread
        // listener.
        if (serverKey.isNotEmpty()) {
            channelsListener?.remove()
        }
    }

    /**
     * Removes the long-lived thread listener and stops pending plus-code requests.
     */
    override fun onCleared() {
        super.onCleared()
        threadListener?.remove()
        queue?.stop()
    }
}
