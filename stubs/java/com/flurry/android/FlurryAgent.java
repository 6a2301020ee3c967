// Stand-in for Flurry's FlurryAgent (com.flurry.android.FlurryAgent; not served by any registry
// here): it records each call in the Android log under the tag "Flurry".
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    static final String TAG = "Flurry";

    private FlurryAgent() {
    }

    /** Switches the agent's own logging. */
    public static void setLogEnabled(boolean logEnabled) {
        Log.i(TAG, "logEnabled " + logEnabled);
    }

    /** Logs an event. */
    public static void logEvent(String event) {
        Log.i(TAG, "event " + event);
    }

    public static void logEvent(String event, boolean timed) {
        Log.i(TAG, "event " + event + " timed=" + timed);
    }

    public static void logEvent(String event, Map<String, String> params, boolean timed) {
        Log.i(TAG, "event " + event + " " + params + " timed=" + timed);
    }

    /** Starts a session. */
    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "startSession " + context.getClass().getName());
    }

    /** Ends a session. */
    public static void onEndSession(Context context) {
        Log.i(TAG, "endSession " + context.getClass().getName());
    }

    /** Reports an error. */
    public static void onError(String errorId, String message, Throwable error) {
        Log.i(TAG, "error " + errorId + ": " + message + " " + error);
    }
}
