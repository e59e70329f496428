// Stand-in for Firebase Remote Config: fetch reads the operator's values from remote_config_values.json on the classpath (or the file named by system property firebase.remoteconfig.values); activateFetched makes them current.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FirebaseRemoteConfig {
    public static final String VALUES_PROPERTY = "firebase.remoteconfig.values";
    static final String VALUES_RESOURCE = "/remote_config_values.json";

    private static FirebaseRemoteConfig instance;

    private JSONObject fetched;
    private JSONObject active = new JSONObject();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Reads the values file; the task fails when it is missing or not a JSON object. */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        try {
            String file = System.getProperty(VALUES_PROPERTY);
            try (InputStream in = file != null ? new FileInputStream(file)
                    : FirebaseRemoteConfig.class.getResourceAsStream(VALUES_RESOURCE)) {
                if (in == null) throw new IOException("no " + VALUES_RESOURCE + " on the classpath");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                fetched = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public synchronized boolean activateFetched() {
        if (fetched == null) return false;
        active = fetched;
        fetched = null;
        return true;
    }

    /** A JSON object or array value is returned as its JSON text; a missing key gives "". */
    public synchronized String getString(String key) {
        Object value = active.opt(key);
        return value == null ? "" : value.toString();
    }

    public synchronized boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }
}
