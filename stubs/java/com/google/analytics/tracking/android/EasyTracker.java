// Stand-in for Google Analytics v3's EasyTracker (not served by any registry here): it records
// each hit and activity start/stop it is sent in the Android log under the tag "GoogleAnalytics".
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EasyTracker {
    static final String TAG = "GoogleAnalytics";
    private static EasyTracker instance;

    private EasyTracker() {
    }

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, "send " + hit);
    }

    public void activityStart(Activity activity) {
        Log.i(TAG, "activityStart " + activity.getClass().getName());
    }

    public void activityStop(Activity activity) {
        Log.i(TAG, "activityStop " + activity.getClass().getName());
    }
}
