/*
 * Receives Firebase Cloud Messaging callbacks and turns each incoming message into a high-priority
 * system notification. onCreate injects the shared preferences before the service handles any
 * callback, and onNewToken stores each new registration token there. onMessageReceived pulls an
 * order id, a sound flag and a body from the message and hands them to sendNotification.
 * sendNotification builds the tap intent, makes sure the notification channel exists, posts the
 * notification and, when the sound flag is set, also plays a bundled sound.
 */
package com.midenix.driver_android.drivernew.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.features.home.HomeActivity;

import dagger.android.AndroidInjection;

import java.util.Date;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "SOLODriver";

    @Inject
    SharedPreferences sharedPref;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so sharedPref is already set when service
        // callbacks such as onNewToken arrive, since those follow onCreate.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // A new token overwrites the previous value under FIREBASE_TOKEN; apply writes
        // asynchronously, so this returns before the value reaches disk.
        sharedPref.edit().putString("FIREBASE_TOKEN", token).apply();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Log.e(TAG, "MessagesA: " + remoteMessage.getData());
            String orderId = null;
            // orderId stays null when the data payload is empty or has no "order_id". A null orderId
            // produces a notification without an order.
            if (remoteMessage.getData().size() > 0) {
                orderId = remoteMessage.getData().get("order_id");
            }
            // Only the presence of the sound key matters; any non-null value turns on the extra
            // sound.
            boolean needPlaySound = false;
            if (remoteMessage.getData().get("sound") != null) {
                needPlaySound = true;
            }
            // The notification payload's body takes precedence over the data payload's body key;
            // if neither is present, messageBody is null and the notification is posted with null
            // text.
            if (remoteMessage.getNotification() != null) {
                sendNotification(remoteMessage.getNotification().getBody(), orderId, needPlaySound);
            } else {
                sendNotification(remoteMessage.getData().get("body"), orderId, needPlaySound);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void playNotificationSound() {
        try {
            // The URI addresses the raw resource by its numeric id inside this app's package, a
            // form RingtoneManager can resolve without a file path.
            Uri notification = Uri.parse("android.resource://" +
                    this.getPackageName() + "/" + R.raw.notification_sound);
            // If getRingtone returns null, the play call throws and the surrounding catch absorbs
            // it.
            Ringtone r = RingtoneManager.getRingtone(this, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendNotification(String messageBody, String orderId, boolean needPlaySound) {
        Intent intent = new Intent(this, HomeActivity.class);
        // With an order id, tapping the notification opens HomeActivity in a fresh task with the
        // id in the extras; the clear flags drop whatever activities were already stacked.
        if (orderId != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("orderID", orderId);
            intent.putExtra("hasOrderID", true);
        } else {
            intent = new Intent();
        }

        int pendingFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 or higher
            pendingFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            // Android 11 or lower
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // Android 12 and higher require a mutability flag, hence FLAG_IMMUTABLE there. Because the
        // request code is always 0 and FLAG_UPDATE_CURRENT is set, matching intents share one
        // PendingIntent, so the newest extras replace those held by earlier notifications still on
        // screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, pendingFlags);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Below Android 8 channelId is null, which NotificationCompat.Builder accepts; on those
        // versions the builder's own sound, vibration and lights apply, while on newer versions
        // the channel's settings govern them.
        String channelId = createNotificationChannel(this, defaultSoundUri);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setContentTitle("SOLO Driver")
                        .setContentText(messageBody)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setSmallIcon(getNotificationIcon())
                        .setVibrate(new long[]{500, 500, 500, 500, 500, 500, 500, 500, 500})
                        .setAutoCancel(true)
                        .setDefaults(0)
                        .setSound(defaultSoundUri)
                        .setTicker(messageBody)
                        .setLights(getResources().getColor(R.color.colorAccent), 100, 1900)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setAutoCancel(true);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The id is seconds since the epoch reduced modulo Integer.MAX_VALUE, which keeps it
        // non-negative after the int cast; for example 5,000,999 ms gives 5000 / 1 = 5000. Two
        // notifications posted in the same second get the same id, so the later one replaces the
        // earlier.
        long notificationId = new Date(System.currentTimeMillis()).getTime() / 1000L % Integer.MAX_VALUE;
        notificationManager.notify((int) notificationId, notificationBuilder.build());
        // The bundled sound plays after posting, on top of whatever sound the notification or
        // channel already makes.
        if (needPlaySound) {
            playNotificationSound();
        }
    }

    public static String createNotificationChannel(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("AAAAAChannel", "AAAA");
            CharSequence name = "SoloDriver";
            String description = "SoloDriver Alert";
            // The id is fixed, so repeated calls address one channel instead of creating a new one
            // each time.
            String CHANNEL_ID = "driver_solo_channel_id";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.enableVibration(true);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            return CHANNEL_ID;
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private int getNotificationIcon() {
        return R.drawable.ic_white;
    }

}
