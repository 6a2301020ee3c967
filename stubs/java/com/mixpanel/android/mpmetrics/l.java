// Stand-in for Mixpanel's MixpanelAPI under the obfuscated name the code calls
// (com.mixpanel.android.mpmetrics.l; not served by any registry here): it records what it is sent
// in the Android log under the tag "Mixpanel".
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class l {
    static final String TAG = "Mixpanel";
    private static final Map<String, l> instances = new HashMap<String, l>();

    private final String distinctId = UUID.randomUUID().toString();
    private final People people = new People();

    private l() {
    }

    /** The instance for the token. */
    public static synchronized l a(Context context, String token) {
        l instance = instances.get(token);
        if (instance == null) {
            instance = new l();
            instances.put(token, instance);
        }
        return instance;
    }

    /** The distinct id of this install. */
    public String b() {
        return distinctId;
    }

    /** Identifies the user of the events. */
    public void a(String id) {
        Log.i(TAG, "identify " + id);
    }

    public People c() {
        return people;
    }

    /** Tracks an event. */
    public void a(String event, JSONObject properties) {
        Log.i(TAG, "track " + event + " " + properties);
    }

    /** Flushes queued events. */
    public void a() {
        Log.i(TAG, "flush");
    }

    /** The people profile. */
    public class People {
        public void a(String id) {
            Log.i(TAG, "people identify " + id);
        }

        public void a(String property, String value) {
            Log.i(TAG, "people set " + property + "=" + value);
        }

        public void a(String property, double by) {
            Log.i(TAG, "people increment " + property + " by " + by);
        }
    }
}
