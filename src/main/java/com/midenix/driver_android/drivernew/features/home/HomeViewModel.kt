/*
 * Drives the driver's home screen. It loads the stored session and remote config values, fetches
 * today's open orders, and tracks the one order currently in delivery so that order's customer
 * chat can be followed in Firestore. Results go out as HomeState events on a PublishSubject that
 * the screen observes through state, and events sent before anyone subscribes are not replayed. A
 * fetched order list goes through formatResult and then checkDeliveryInProgress, which calls
 * getChat when a server key is set and the thread has not been read yet. serverKey comes from the
 * remote config JSON and the user's first concept, so chat stays off until both a user and the
 * server keys are present.
 */
package com.midenix.driver_android.drivernew.features.home

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.concept.ConceptRepository
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository
import com.midenix.driver_android.drivernew.data.order.OrderRepository
import com.midenix.driver_android.drivernew.data.user.AuthRepository
import com.midenix.driver_android.drivernew.domain.models.concept.Concept
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatusType
import com.midenix.driver_android.drivernew.domain.models.user.Device
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.ext.todaysMaxDate
import com.midenix.driver_android.drivernew.ext.todaysMinDate
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.logs.AppLogger
import com.midenix.driver_android.drivernew.network.features.firebase.models.Channel
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import com.midenix.driver_android.drivernew.utils.ResourceManager
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    private val usersLocalSource: UsersLocalSource,
    private val conceptRepository: ConceptRepository,
    private val orderRepository: OrderRepository,
    private val firebaseRepository: FirebaseRepository,
    private val userRepository: AuthRepository,
    private val resourceManager: ResourceManager,
) : BaseViewModel() {

    /**
     * Firestore collection of chat channels, assigned by getChat; it stays null until the first
     * chat lookup.
     */
    var channels: CollectionReference? = null
    /**
     * Message thread of the current channel. sendMessage and getThread use it with !!, so they
     * depend on getChat having found a channel first.
     */
    var thread: CollectionReference? = null

    var user: User? = null

    /**
     * True once the current thread's first snapshot has been handled. It switches the thread
     * listener from scanning all documents to scanning only changes. It is reset whenever the
     * delivery order changes or no order is in delivery.
     */
    var threadLoaded = false

    /**
     * Set by checkDeliveryInProgress. getThread returns early when it is false, and the ShowChat
     * events sent from the thread listeners carry its value.
     */
    var hasDeliveryProgress = false
    /**
     * Id of the order in delivery, as text. getChat uses it as the channel's orderId filter, and
     * it is empty when no order is in delivery.
     */
    var deliveryProgressId = ""
    var customerName: String = ""
    var customerMobile: String = ""
    /**
     * Driver location interval taken from the concept's defaultDriverLocationTTL, or 20 when that
     * is unset; it is sent out as IntervalFetch.
     */
    var interval: Int = 20
    /**
     * Chat server key. While it is empty, getChat, getThread and removeChatListener do nothing,
     * and the empty-list ShowChat events carry false.
     */
    var serverKey = ""
    /**
     * Order whose chat is open. formatResult moves it to the front of the list and clears it once
     * it is no longer in the list.
     */
    var selectedOrderId = ""
    /**
     * Last order list pushed to the screen. getOrders and refreshOrdersListFromAbly replace it
     * with a new list rather than changing it in place.
     */
    var ordersList = listOf<FinalOrder>()
    var currentLatLng: LatLng? = null
    var language = "ar"

    /**
     * Customer token read from the channel document. sendMessage sends a notification only when
     * this token is non-empty.
     */
    var iosCustomerFcmToken: String? = null
    /**
     * Driver token from local storage. getChat writes it to the channel as androidDriverFcmToken,
     * and it is null if getFirebaseToken has not succeeded yet.
     */
    var firebaseToken: String? = null

    /**
     * Registrations for the channel lookup, the live thread listener and the one-shot thread
     * re-read. Each is removed before it is replaced, and all three are removed in onCleared.
     */
    var channelsListener: ListenerRegistration? = null
    var threadListener: ListenerRegistration? = null
    var refreshThreadListener: ListenerRegistration? = null


    /**
     * Loads the session user, then the server key and the interval. setServerKey runs only when
     * the session has a user, and getInterval reads the session a second time.
     */
    fun getPreUser() = usersLocalSource.session.subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(
            onSuccess = {
                user = it.user
                user?.let { setServerKey() }
                getInterval()
            }
        )

    /**
     * Reads the session only to get its user, then loads that user's concept in the given
     * language.
     */
    fun getConcept(lang: String) = usersLocalSource.session.subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(
            onSuccess = {
                loadConcept(it.user, lang)
            }
        )

    fun getFirebaseToken() = usersLocalSource.firebaseToken.subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(
            onSuccess = {
                firebaseToken = it
            }
        )

    /**
     * Unlike getPreUser, this emits GetUser and ignores a session without a user, so the previous
     * user stays in place.
     */
    fun getUser() = usersLocalSource.session.subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(
            onSuccess = {
                it.user?.let { user ->
                    this.user = user
                    setServerKey()
                    stateSubject().onNext(HomeState.GetUser(user))
                }
            }
        )

    var serverKeys: String? = null
    /**
     * Stores the raw order statuses JSON string locally; the result is ignored.
     */
    private fun setStatuses(status: String) =
        usersLocalSource.setStatuses(status).subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {},
            )

    /**
     * Reads the server_keys JSON string. A null config leaves both serverKeys and serverKey
     * unchanged.
     */
    fun getServerKeysFromRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig?) {
        firebaseRemoteConfig?.let {
            serverKeys = it.getString("server_keys")
            // setServerKey reads the user's concepts, so it runs here once a user is loaded, else when the user arrives.
            user?.let { setServerKey() }
        }
    }

    // Picks the chat server key configured for the user's first concept
    private fun setServerKey() {
        serverKeys?.let {
            val jsonElement = JsonParser.parseString(it)
            val jsonObject = jsonElement.asJsonObject

            // The server keys JSON is keyed by concept key, each holding a "server-key" entry, and
            // only the user's first concept is used. If the key or the concept is missing, serverKey
            // keeps its previous value, and that value is still stored.
            if (user!!.attributes.concepts.isNotEmpty() && jsonObject.has(user!!.attributes.concepts[0].key)) {
                val conceptElement = jsonObject[user!!.attributes.concepts[0].key]
                val conceptJsonObject = conceptElement.asJsonObject
                val serverKeyElement = conceptJsonObject["server-key"]
                serverKey = serverKeyElement.asString
            }
            usersLocalSource.setServerKey(serverKey)
        }
    }

    private val orderStatuses = "order_statuses"

    fun getStatusesFromRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig?) {
        firebaseRemoteConfig?.let {
            val value = it.getString(orderStatuses)
            setStatuses(value)
        }
    }

    /**
     * Emits ForceUpdate only when the force flag is on and the remote version code, read as an
     * integer, is greater than 5. A non-numeric code throws NumberFormatException, which the catch
     * below handles, so no update is forced.
     */
    fun checkForUpdate(firebaseRemoteConfig: FirebaseRemoteConfig?) {
        firebaseRemoteConfig?.let { remoteConfig ->
            try {
                val forceUpdate = remoteConfig.getBoolean("force_update_foodics_prod")
                val versionCode = remoteConfig.getString("force_update_version_code_foodics_prod")
                if (forceUpdate && versionCode.toInt() > 5) {
                    val storeUrl =
                        "https://play.google.com/store/apps/details?id=com.example.deliveryapp"
                    stateSubject().onNext(HomeState.ForceUpdate(storeUrl))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }


    /**
     * Uses the variant that shows and hides the progress indicator.
     */
    fun getOrders() {
        getOrders(true)
    }

    /**
     * Fetches today's open orders, from the day's start to its end, including location and
     * customer address. With loadShowAndHideProgress false, no progress or GenericError events are
     * sent, but ErrorAndCheckEmptyDetails is still emitted on failure, so background refreshes
     * stay quiet on screen.
     */
    fun getOrders(loadShowAndHideProgress: Boolean) {
        val startDate = todaysMinDate.toString()
        val endDate = todaysMaxDate.toString()

        orderRepository.getOrders("location,customerAddress", startDate, endDate, "open").subscribeOn(
            schedulers.io()
        )
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                if (loadShowAndHideProgress) stateSubject().onNext(HomeState.ShowProgressLoading)
            }
            .doOnSuccess {
                if (loadShowAndHideProgress) stateSubject().onNext(HomeState.HideProgressLoading)
            }
            .doOnError {
                if (loadShowAndHideProgress) stateSubject().onNext(HomeState.HideProgressLoading)
            }
            .subscribeBy(
                onError = {
                    stateSubject().onNext(HomeState.ErrorAndCheckEmptyDetails)
                    if (loadShowAndHideProgress) stateSubject().onNext(HomeState.GenericError)
                },
                onSuccess = { orderResult ->
                    if (orderResult.isSuccessful) {
                        when {
                            // Same reset as checkEmpty. The delivery fields, such as
                            // deliveryProgressId and customerName, keep their values here.
                            orderResult.value().isEmpty() -> {
                                ordersList = emptyList()
                                selectedOrderId = ""
                                threadLoaded = false
                                stateSubject().onNext(HomeState.ShowChat(serverKey.isNotEmpty()))
                                stateSubject().onNext(HomeState.StopChatService)
                                stateSubject().onNext(HomeState.EmptyOrders)
                            }
                            else -> {
                                // The selected order is moved to the front before the delivery
                                // check and the OrderList event.
                                ordersList = formatResult(orderResult.value())
                                checkDeliveryInProgress(ordersList)
                                stateSubject().onNext(HomeState.OrderList(ordersList))
                            }
                        }
                    } else {
                        stateSubject().onNext(HomeState.ErrorAndCheckEmptyDetails)
                        if (loadShowAndHideProgress) stateSubject().onNext(HomeState.GenericError)
                    }
                }
            ).addTo(disposables)
    }

    /**
     * Removes the first order whose id matches, then either empties the screen or re-runs the
     * delivery check. An unknown id or an empty list changes nothing and emits nothing. For
     * example, with the list [A, B], id B leaves [A], runs checkDeliveryInProgress and emits
     * OrderList([A]); removing the last remaining order calls checkEmpty instead.
     */
    fun refreshOrdersListFromAbly(id: String) {

        try {
            // Works on a copy so that ordersList is replaced as a whole.
            val tempOrderList = ordersList.toMutableList()
            if (tempOrderList.isNotEmpty()) {
                var orderToRemoveFromTempOrderList: FinalOrder? = null
                for (finalOrder in tempOrderList) {
                    if (finalOrder.order?.id == id) {
                        orderToRemoveFromTempOrderList = finalOrder
                        break
                    }
                }
                orderToRemoveFromTempOrderList?.let {
                    tempOrderList.remove(it)
                    ordersList = tempOrderList

                    if (ordersList.isEmpty()) {
                        checkEmpty()
                    } else {
                        checkDeliveryInProgress(ordersList)
                        stateSubject().onNext(HomeState.OrderList(ordersList))
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Clears the list, the selection and the chat thread flag, then tells the screen that no
     * orders remain.
     */
    private fun checkEmpty() {
        ordersList = emptyList()
        selectedOrderId = ""
        threadLoaded = false
        stateSubject().onNext(HomeState.ShowChat(serverKey.isNotEmpty()))
        stateSubject().onNext(HomeState.StopChatService)
        stateSubject().onNext(HomeState.EmptyOrders)
    }

    // Reorder list and Set the Current opened(chat) order the first in the list
    fun formatResult(list: List<FinalOrder>): List<FinalOrder> {

        // selectedIdString stays empty unless selectedOrderId is found in the list, and if it
        // stays empty, selectedOrderId is cleared too. For example, orders [1, 2, 3] with
        // selectedOrderId 2 give [2, 1, 3]; with selectedOrderId 9 they stay [1, 2, 3] and
        // selectedOrderId becomes empty.
        var selectedIdString = ""
        var finalOrder: FinalOrder? = null
        val formattedList: MutableList<FinalOrder> = arrayListOf()
        val tempList: MutableList<FinalOrder> = arrayListOf()
        tempList.addAll(list)
        val size = tempList.size

        for (i in 0 until size) {
            if (selectedOrderId.isNotEmpty() && tempList[i].order?.id == selectedOrderId) {
                selectedIdString = selectedOrderId
                finalOrder = tempList[i]
                break
            }
        }

        if (selectedIdString.isEmpty()) {
            selectedOrderId = ""
        }

        for (i in 0 until size) {
            // The string template turns a null id into the text null, so orders without an id are
            // kept in the list.
            if ("${tempList[i].order?.id}" != selectedIdString) {
                formattedList.add(tempList[i])
            }
        }

        // The found order goes to index 0, and the other orders keep their relative order.
        finalOrder?.let { formattedList.add(0, it) }

        return formattedList
    }

    // Finds the first order being delivered and starts its chat, otherwise resets the chat state
    private fun checkDeliveryInProgress(list: List<FinalOrder>) {
        try {
            val size = list.size
            for (i in 0 until size) {
                // An order counts as in delivery when its status sequence is at least
                // DELIVERY_IN_PROGRESS and below FINISHED. A missing status or sequence throws,
                // and the catch at the end handles it, so the rest of the check is skipped.
                if (list[i].order?.attributes?.currentStatus?.sequence!! >= OrderStatusType.DELIVERY_IN_PROGRESS.value && list[i].order!!.attributes!!.currentStatus!!.sequence!! < OrderStatusType.FINISHED.value
                ) {
                    hasDeliveryProgress = true

                    list[i].order?.let { inProgressOrder ->
                        // Another order in delivery needs its own chat, so its thread is read anew
                        // and the previous order's thread is no longer heard.
                        if (deliveryProgressId != inProgressOrder.id.toString()) {
                            threadLoaded = false
                            threadListener?.remove()
                        }
                        deliveryProgressId = inProgressOrder.id.toString()

                        // Only the first word of the customer name is kept. split always returns
                        // at least one element, so an empty name gives an empty string.
                        val names = inProgressOrder.attributes!!.customerName!!.split(" ")

                        customerName = if (names.isNotEmpty()) names[0] else ""
                        customerMobile = inProgressOrder.attributes!!.mobile!!


                        // The threadLoaded check keeps repeated order refreshes from starting the
                        // chat of the same order again once its thread has been read.
                        if (serverKey.isNotEmpty() && !threadLoaded) {
                            usersLocalSource.setLatestOrder(deliveryProgressId)
                            stateSubject().onNext(HomeState.StartChatService)
                            getChat()
                        }
                        // The first order found in delivery is used, and later orders are not
                        // checked.
                        return
                    }
                }
            }
            // No order is in delivery, so the delivery fields, the stored latest order and the
            // chat state are cleared, and the thread listener is removed.
            hasDeliveryProgress = false
            deliveryProgressId = ""
            customerName = ""
            customerMobile = ""
            threadLoaded = false
            stateSubject().onNext(HomeState.ShowChat(false))
            usersLocalSource.setLatestOrder("")
            stateSubject().onNext(HomeState.StopChatService)
            threadListener?.remove()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sends the coordinates as decimal strings; the outcome is ignored.
     */
    fun postEmployeeLocation(latLng: LatLng) {
        userRepository.postEmployeeLocation("${latLng.latitude}", "${latLng.longitude}")
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {},
                onSuccess = {}
            ).addTo(disposables)
    }


    /**
     * Registers the push token for the loaded user and this device, and sends nothing while no
     * user is loaded. On a successful reply, the returned device id is saved into the session.
     */
    fun registerDevice(token: String) {
        user?.let {
            userRepository.registerDevice(
                token,
                it.id,
                resourceManager.deviceId
            ).subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = {},
                    onSuccess = { result ->
                        if (result.isSuccessful) {
                            saveDeviceId(result.value())
                        }
                    }
                )
                .addTo(disposables)
        }


    }


    /**
     * Fetches the user's first concept in lang. Only a successful result emits SaveConcept and is
     * stored in the session.
     */
    private fun loadConcept(user: User?, lang: String) {
        user?.let {
            if (user.attributes.concepts.isNotEmpty()) {
                conceptRepository.concept(user.attributes.concepts[0].key, lang)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeBy(
                        onError = {},
                        onSuccess = {
                            if (it.isSuccessful) {
                                stateSubject().onNext(HomeState.SaveConcept(it.value()))
                                saveSession(it.value())
                            }
                        }
                    )
                    .addTo(disposables)
            }
        }
    }

    /**
     * The interval falls back to 20 when the session has no concept or no TTL.
     */
    private fun getInterval() = usersLocalSource.session.subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(
            onSuccess = {
                interval = it.concept?.attributes?.defaultDriverLocationTTL ?: 20
                stateSubject().onNext(HomeState.IntervalFetch(interval))
            }
        )

    /**
     * Puts the device id into the stored session, refreshes user and interval from that session,
     * then writes the session back; the chain ends with setSession's result.
     */
    private fun saveDeviceId(value: Device) = usersLocalSource.session
        .flatMap {
            it.registerDeviceId = value.id
            user = it.user
            interval = it.concept?.attributes?.defaultDriverLocationTTL ?: 20
            usersLocalSource.setSession(it)
        }
        .observeOn(schedulers.ui())
        .subscribeBy(
            onSuccess = {}
        )

    /**
     * Puts the concept into the stored session and writes it back. ConceptSuccess is emitted only
     * after the write succeeds.
     */
    private fun saveSession(concept: Concept) = usersLocalSource.session
        .flatMap {
            it.concept = concept
            user = it.user
            usersLocalSource.setSession(it)
        }
        .observeOn(schedulers.ui())
        .subscribeBy(
            onSuccess = {
                stateSubject().onNext(HomeState.ConceptSuccess)
            }
        )

    // Looks up the chat channel of the order in delivery, stores the driver's FCM token on it
    // and listens to its message thread for unseen messages
    private fun getChat() {
        if (serverKey.isNotEmpty()) {
            // Drops any pending channel lookup before starting a new one.
            removeChatListener()

            val firestore = FirebaseFirestore.getInstance()
            // Turns off Firestore's local persistence on the shared instance before any collection
            // is taken from it.
            val settings = FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(false)
                .build()
            firestore.firestoreSettings = settings
            channels = firestore.collection("channels")
            // Listens for channels whose orderId equals the order in delivery, and uses only the
            // first document change.
            channelsListener = channels!!.whereEqualTo(
                "orderId",
                deliveryProgressId
            ).addSnapshotListener { snapshots, error ->
                var channelID: String? = null
                snapshots?.let { documentSnapshots ->
                    if (documentSnapshots.documentChanges.iterator().hasNext()) {
                        val documentChange =
                            documentSnapshots.documentChanges.iterator().next()
                        channelID = documentChange.document.id
                        val channel: Channel? = documentChange.document.toObject(
                            Channel::class.java
                        )
                        iosCustomerFcmToken = channel?.iosCustomerFcmToken


                        val map = mutableMapOf<String, String?>()
                        map["androidDriverFcmToken"] = firebaseToken
                        channels?.let {
                            // The merge keeps the channel's other fields while adding the driver
                            // token.
                            it.document(channelID!!).set(map, SetOptions.merge())
                        }
                    }
                }
                // Removed after the first callback, so the lookup runs only once. If that callback
                // had no change or no snapshot, no thread listener is set up.
                channelsListener!!.remove()
                channelID?.let {
                    thread = channels?.document(channelID!!)?.collection("thread")
                    threadListener?.remove()
                    // Listens to the thread oldest first. The first snapshot lists every document,
                    // and later snapshots are read through their changes only.
                    threadListener = thread?.orderBy(
                        "created",
                        Query.Direction.ASCENDING
                    )?.addSnapshotListener { snapshots, error ->

                        snapshots?.let { docSnapshots ->
                            if (threadLoaded) {
                                // After the first read, only changed messages are checked. The
                                // first unseen message from someone else emits ChatUnseen; if none
                                // is found, ShowChat follows hasDeliveryProgress.
                                var foundUnSeenMessages = false

                                for (document in docSnapshots.documentChanges) {
                                    val messageModel =
                                        document.document.toObject(
                                            Message::class.java
                                        )
                                    messageModel.id = document.document.id
                                    if (messageModel.seen == null) {
                                        // A message counts as unseen when its seen value is null
                                        // and its sender, compared in lowercase, is not this
                                        // user's id.
                                        if (messageModel.senderId!!.lowercase(Locale.getDefault()) != user?.id) {
                                            stateSubject().onNext(HomeState.ChatUnseen)
                                            foundUnSeenMessages = true
                                            break
                                        }
                                    }
                                }
                                if (!foundUnSeenMessages) {
                                    stateSubject().onNext(HomeState.ShowChat(hasDeliveryProgress))
                                }

                            } else if (docSnapshots.size() != 0) {
                                // On the first read of a non-empty thread, every message is
                                // scanned for an unseen one.
                                var foundUnSeenMessages = false


                                for (snapshot in docSnapshots) {
                                    val messageModel =
                                        snapshot.toObject(Message::class.java)
                                    if (messageModel.seen == null) {
                                        if (messageModel.senderId!!.lowercase(Locale.getDefault()) != user?.id) {
                                            stateSubject().onNext(HomeState.ChatUnseen)
                                            foundUnSeenMessages = true
                                            break
                                        }
                                    }
                                }
                                if (!foundUnSeenMessages) {
                                    stateSubject().onNext(HomeState.ShowChat(hasDeliveryProgress))
                                }
                            } else {
                                // On the first read of an empty thread, SendDriverOnTheWay is
                                // emitted and the chat is shown whenever a server key exists.
                                stateSubject().onNext(HomeState.SendDriverOnTheWay)
                                stateSubject().onNext(HomeState.ShowChat(serverKey.isNotEmpty()))
                            }

                            // Set after any snapshot, empty or not, so later callbacks take the
                            // change-only path.
                            threadLoaded = true
                        }
                    }
                }
            }
        }
    }

    // Re-reads the loaded thread once to refresh the unseen messages indicator
    fun getThread() {
        // Does nothing until the thread has been read and an order is in delivery.
        if (serverKey.isNotEmpty()) {
            // The channel lookup listener is removed even when the checks below return early.
            removeChatListener()

            if (!threadLoaded || !hasDeliveryProgress) {
                return
            }
            refreshThreadListener?.remove()
            // One-shot listener: it scans every message of the current thread and removes itself
            // after its first snapshot.
            refreshThreadListener = thread!!.orderBy(
                "created",
                Query.Direction.ASCENDING
            ).addSnapshotListener { snapshots, error ->

                snapshots?.let { docSnapshots ->
                    var foundUnSeenMessages = false


                    for (snapshot in docSnapshots) {
                        val messageModel =
                            snapshot.toObject(Message::class.java)
                        if (messageModel.seen == null) {
                            if (messageModel.senderId!!.lowercase(Locale.getDefault()) != user?.id) {
                                stateSubject().onNext(HomeState.ChatUnseen)
                                foundUnSeenMessages = true
                                break
                            }
                        }
                    }
                    if (!foundUnSeenMessages) {
                        stateSubject().onNext(HomeState.ShowChat(hasDeliveryProgress))
                    }
                    refreshThreadListener!!.remove()
                }
            }
        }
    }


    /**
     * Adds a text message from this user to the current thread, and ignores an empty body. Only
     * after Firestore accepts the message is a notification with the title and body sent to the
     * customer token, if one is known.
     */
    fun sendMessage(title: String, body: String) {
        if (body.isNotEmpty()) {
            val message = Message()
            message.content = body
            message.senderId = user?.id
            try {
                // toString turns a missing mobile into the text null rather than failing.
                message.mobile = user?.attributes?.mobile.toString()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            thread!!.add(message)
                .addOnSuccessListener { documentReference ->
                    AppLogger.error("Message sent: ${documentReference.id}")
                    iosCustomerFcmToken?.let {
                        if (it.isNotEmpty()) {
                            val notificationMessage =
                                Notification()
                            notificationMessage.title = title
                            notificationMessage.body = body
                            firebaseRepository.sendNotification(it, notificationMessage)
                                .subscribeOn(schedulers.io())
                                .observeOn(schedulers.ui())
                                .doOnSubscribe {
                                }
                                .doOnSuccess {
                                }
                                .doOnError {
                                }
                                .subscribeBy(
                                    onError = {},
                                    onSuccess = {}
                                ).addTo(disposables)
                        }
                    }
                }
                .addOnFailureListener { error ->
                    error.printStackTrace()
                    AppLogger.error("Error sending message: ${error.message}")
                }
        }
    }

    /**
     * Returns true when the id is not in the current list, including when the list is empty, and
     * false when the order is already shown. For example, with the list [A, B], id C gives true
     * and id A gives false.
     */
    fun refreshNewOrder(id: String): Boolean {

        val listOfOrders = ordersList.toMutableList()
        if (listOfOrders.isEmpty()) return true
        else {
            var existingOrder: FinalOrder? = null
            for (finalOrder in listOfOrders) {
                if (finalOrder.order?.id == id) {
                    existingOrder = finalOrder
                    break
                }
            }
            return existingOrder == null
        }
    }

    /**
     * Removes only the channel lookup; the thread listeners stay active.
     */
    fun removeChatListener() {
        if (serverKey.isNotEmpty()) {
            channelsListener?.remove()
        }
    }

    /**
     * Stops all three Firestore listeners when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        channelsListener?.remove()
        threadListener?.remove()
        refreshThreadListener?.remove()
    }

    /**
     * Created lazily on first access, which happens during construction through state, so one
     * subject serves both the emitters and the observers.
     */
    private val stateDelegate = lazy { PublishSubject.create<HomeState>() }
    internal fun stateSubject(): PublishSubject<HomeState> = stateDelegate.value
    val state: Observable<HomeState> = stateSubject()

    override fun isFirstTimeUiCreate(bundle: Bundle?) = Unit

}
