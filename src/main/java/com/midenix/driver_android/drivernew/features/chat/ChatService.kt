/*
 * Watches the Firestore chat for the stored latest order and raises a notification for each new
 * message from someone other than the signed-in driver. onCreate either stops at once when no
 * order id is stored, or attaches a listener to channels matching that order. The first channel
 * snapshot writes the device's FCM token into the channel and attaches a second listener on its
 * thread of messages. State lives partly in fields (user, listener handles, threadLoaded) and
 * partly in the injected preferences (last notified message id, notification counter), so
 * duplicates stay suppressed across restarts. Injection must run before anything reads sharedPref,
 * and onDestroy detaches both listeners.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.gson.Gson
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.domain.models.session.Session
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message

import dagger.android.AndroidInjection

import java.util.concurrent.Executors

import javax.inject.Inject

class ChatService : Service() {
    /**
     * Being lateinit, reading this before AndroidInjection.inject in onCreate throws.
     */
    @Inject
    lateinit var sharedPref: SharedPreferences

    /**
     * These values equal the preference keys that latestMessage and notificationId spell out as
     * literals.
     */
    companion object {
        const val LATEST_MESSAGE = "LATEST_MESSAGE"
        const val NOTIFICATION_ID = "NOTIFICATION_ID"
    }

    private var user: User? = null
    /**
     * Stays false until the first thread snapshot, which holds the already existing messages and
     * is skipped.
     */
    var threadLoaded = false
    private var threadListener: ListenerRegistration? = null
    private var channelListener: ListenerRegistration? = null

    override fun onCreate() {
        // Injection runs before super.onCreate and loadUser, so sharedPref is set when it is first
        // read.
        AndroidInjection.inject(this)

        super.onCreate()

        loadUser()
        if (latestOrder.isNotEmpty()) {

            val builder = FirebaseOptions.Builder()
                .setProjectId("YOUR_PROJECT_ID")
                .setApplicationId("YOUR_APPLICATION_ID")
                .setApiKey("YOUR_API_KEY")
            val options = builder.build()

            // A FirebaseApp with this name may already exist in the process from an earlier
            // service start; initializeApp with a name already in use throws, so an existing one
            // is reused.
            var app: FirebaseApp? = null
            var nullApp = true
            for (existingApp in FirebaseApp.getApps(this)) {
                if (existingApp.name == "com.midenix.driver_android") {
                    app = existingApp
                    nullApp = false
                    break
                }
            }

            if (nullApp) {
                app = FirebaseApp.initializeApp(this, options,
                    "com.midenix.driver_android")
            }

            val firestore = FirebaseFirestore.getInstance(app!!)
            // With persistence off there is no local cache, so snapshots come only from the
            // server.
            val settings = FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(false)
                .build()
            firestore.firestoreSettings = settings

            // Callbacks run on a dedicated single-thread executor, not the main thread, so the
            // nested listener and the notification code also run off the main thread.
            channelListener = firestore.collection("channels").whereEqualTo("orderId", latestOrder)
                .addSnapshotListener(Executors.newSingleThreadExecutor(),
                    EventListener { value, e ->
                        var latestChannelId: String? = null
                        if (value != null) {
                            // The loop breaks after the first change, so if several channel
                            // documents change, only the first gets the token and becomes the chat
                            // channel; a snapshot with no changes leaves latestChannelId null.
                            for (doc in value.documentChanges) {
                                latestChannelId = doc.document.id
                                val hashMap = HashMap<String, Any?>()
                                // A missing token is written as null; SetOptions.merge keeps the
                                // channel's other fields.
                                hashMap["androidDriverFcmToken"] = sharedPref.getString("FIREBASE_TOKEN", null)
                                firestore.collection("channels").document(latestChannelId)
                                    .set(hashMap, SetOptions.merge())
                                break
                            }
                        }

                        // The token merge above changes the channel again; only the first
                        // snapshot attaches the thread listener, so old messages stay skipped.
                        if (latestChannelId != null && threadListener == null) {
                            threadListener = firestore.collection("channels").document(latestChannelId)
                                .collection("thread")
                                .orderBy("created", Query.Direction.ASCENDING)
                                .addSnapshotListener(Executors.newSingleThreadExecutor(),
                                    EventListener { threadSnapshot, threadError ->
                                        if (threadSnapshot != null) {
                                            // The ascending order by created means this first
                                            // snapshot is the full existing history, which is
                                            // marked loaded instead of notified.
                                            if (!threadLoaded) {
                                                threadLoaded = true
                                            } else {
                                                // Every change of a later snapshot is examined; only
                                                // an added message is new.
                                                for (change in threadSnapshot.documentChanges) {
                                                    // Modified and removed messages never notify.
                                                    if (change.type != DocumentChange.Type.ADDED) continue
                                                    val document = change.document
                                                    val message = document.toObject(Message::class.java)
                                                    // The id comes from the document id, overwriting
                                                    // whatever the body held.
                                                    message.id = document.id

                                                    // Compared against the persisted id, so a repeated
                                                    // ADDED event for the message last notified, e.g.
                                                    // after a restart, is dropped.
                                                    if (latestMessage != message.id) {
                                                        // The driver's own messages neither notify nor
                                                        // update latestMessage.
                                                        if (message.senderId != user!!.id) {
                                                            latestMessage = message.id!!
                                                            /** New Message **/
                                                            showNotification(message)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    })
                        }
                    })
        } else {
            // With no order there is nothing to watch, so the service stops itself.
            stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A stopped service no longer hears the channel and its thread.
        channelListener?.remove()
        threadListener?.remove()
    }

    /**
     * Started only, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Unlike the receiver's getUser, an empty session leaves user as it was.
     */
    fun loadUser() {
        val sessionString = sharedPref.getString("SESSION_KEY", "")!!
        if (!sessionString.isNullOrEmpty()) {
            val session = Gson().fromJson(sessionString, Session::class.java)
            user = session.user
        }
    }

    /**
     * Read again in showNotification, so the intent carries the order stored when the notification
     * is built.
     */
    private val latestOrder: String
        get() = sharedPref.getString("LATEST_ORDER", "")!!

    /**
     * The setter uses apply: the new value is visible to the next read at once, while the disk
     * write happens asynchronously.
     */
    var latestMessage: String
        get() = sharedPref.getString("LATEST_MESSAGE", "")!!
        set(latestMessage) {
            val editor = sharedPref.edit()
            editor.putString("LATEST_MESSAGE", latestMessage)
            editor.apply()
        }

    private var notificationId: Int
        get() = sharedPref.getInt("NOTIFICATION_ID", 0)
        set(notificationId) {
            val editor = sharedPref.edit()
            editor.putInt("NOTIFICATION_ID", notificationId)
            editor.apply()
        }

    /**
     * Returns the stored counter, treating 0 as 1, and stores the next value. Stored 0 returns 1
     * and stores 2; stored 5 returns 5 and stores 6; stored Int.MAX_VALUE - 1 returns it and
     * stores 0 through the modulo, so the next call returns 1 again. Ids therefore stay in 1 to
     * Int.MAX_VALUE - 1.
     */
    private val nextNotificationId: Int
        get() {
            var id = notificationId
            if (notificationId == 0) {
                id = 1
            }
            notificationId = (id + 1) % Int.MAX_VALUE
            return id
        }

    fun showNotification(message: Message) {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist from API 26. The channel is created only once; later calls
        // find it, and the app cannot change its sound or vibration afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("driver_solo_channel_id") == null) {
                val driverSoloChannel = NotificationChannel(
                    "driver_solo_channel_id",
                    "SoloDriver",
                    NotificationManager.IMPORTANCE_HIGH
                )
                driverSoloChannel.description = "SoloDriver Alert"
                driverSoloChannel.setSound(
                    defaultSoundUri,
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .build()
                )
                driverSoloChannel.enableLights(true)
                driverSoloChannel.enableVibration(true)
                driverSoloChannel.lightColor = 0xFFFF6B00.toInt()
                driverSoloChannel.setShowBadge(true)
                driverSoloChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                driverSoloChannel.vibrationPattern =
                    longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                notificationManager.createNotificationChannel(driverSoloChannel)
            }
        }

        // On API 26 and above the channel's settings govern; below that, the priority, sound,
        // lights and vibration set on this builder apply.
        val customNotification: NotificationCompat.Builder =
            NotificationCompat.Builder(applicationContext, "driver_solo_channel_id")
        customNotification.setSmallIcon(R.drawable.ic_white)

        customNotification.setLargeIcon(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_launcher
            )
        )

        customNotification.setContentTitle(resources.getString(R.string.customer_message))
        customNotification.setContentText(message.content)
        customNotification.setSound(defaultSoundUri)
            .setAutoCancel(true)
            .setLights(0xFFFF6B00.toInt(), 200, 200)
            .setPriority(Notification.PRIORITY_MAX)
            .setDefaults(Notification.DEFAULT_ALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setVibrate(
            longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        )

        val intent = Intent(this, ChatActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // ChatActivity receives the order id under this extra.
        intent.putExtra("deliveryProgressId", latestOrder)

        // Every notification uses request code 0 with the same target, so all of them share one
        // PendingIntent for ChatActivity; FLAG_UPDATE_CURRENT gives it the latest order.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
        customNotification.setContentIntent(pendingIntent)
        val notificationId = nextNotificationId
        // Each notification gets its own tag and id from the counter, so earlier ones stay shown
        // instead of being replaced.
        notificationManager.notify(notificationId.toString(), notificationId, customNotification.build())
    }
}
