// Stand-in for Mixpanel's MixpanelAPI (com.mixpanel.android.mpmetrics.MixpanelAPI; not served by
// any registry here): it records what it is sent in the Android log under the tag "Mixpanel".
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MixpanelAPI {
    static final String TAG = "Mixpanel";
    private static final Map<String, MixpanelAPI> instances = new HashMap<String, MixpanelAPI>();

    private final String distinctId = UUID.randomUUID().toString();
    private final People people = new People();

    private MixpanelAPI() {
    }

    /** The instance for the token. */
    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        MixpanelAPI instance = instances.get(token);
        if (instance == null) {
            instance = new MixpanelAPI();
            instances.put(token, instance);
        }
        return instance;
    }

    /** The distinct id of this install. */
    public String getDistinctId() {
        return distinctId;
    }

    /** Identifies the user of the events. */
    public void identify(String id) {
        Log.i(TAG, "identify " + id);
    }

    public People getPeople() {
        return people;
    }

    /** Tracks an event. */
    public void track(String event, JSONObject properties) {
        Log.i(TAG, "track " + event + " " + properties);
    }

    /** Flushes queued events. */
    public void flush() {
        Log.i(TAG, "flush");
    }

    /** The people profile. */
    public class People {
        public void identify(String id) {
            Log.i(TAG, "people identify " + id);
        }

        public void set(String property, String value) {
            Log.i(TAG, "people set " + property + "=" + value);
        }

        public void increment(String property, double by) {
            Log.i(TAG, "people increment " + property + " by " + by);
        }
    }
}
