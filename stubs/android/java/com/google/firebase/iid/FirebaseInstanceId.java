// Stand-in for Firebase Instance ID: a token made once per install, kept in the app's private preferences and handed to the app's MESSAGING_EVENT service as onNewToken.
package com.google.firebase.iid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFS = "com.google.firebase.iid.stand_in";
    private static final String TOKEN_KEY = "token";

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String token = token();
        // The task is already complete on return and the token is made locally, unlike Firebase
        // Instance ID, whose task completes later, after registering with the server.
        return Tasks.forResult((InstanceIdResult) () -> token);
    }

    private synchronized String token() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(TOKEN_KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(TOKEN_KEY, token).commit();
            Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
            ResolveInfo service = context.getPackageManager().resolveService(intent, 0);
            if (service != null) {
                context.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                        .setComponent(new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name))
                        .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
            }
        }
        return token;
    }
}
