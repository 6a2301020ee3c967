// Stand-in for Flurry's FlurryAgent under the obfuscated name the code calls (com.flurry.android.a;
// not served by any registry here): it records each call in the Android log under the tag "Flurry".
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class a {
    static final String TAG = "Flurry";

    private a() {
    }

    /** Switches the agent's own logging. */
    public static void a(boolean logEnabled) {
        Log.i(TAG, "logEnabled " + logEnabled);
    }

    /** Logs an event. */
    public static void a(String event) {
        Log.i(TAG, "event " + event);
    }

    public static void a(String event, boolean timed) {
        Log.i(TAG, "event " + event + " timed=" + timed);
    }

    public static void a(String event, Map<String, String> params, boolean timed) {
        Log.i(TAG, "event " + event + " " + params + " timed=" + timed);
    }

    /** Starts a session. */
    public static void a(Context context, String apiKey) {
        Log.i(TAG, "startSession " + context.getClass().getName());
    }

    /** Ends a session. */
    public static void a(Context context) {
        Log.i(TAG, "endSession " + context.getClass().getName());
    }

    /** Reports an error. */
    public static void a(String errorId, String message, Throwable error) {
        Log.i(TAG, "error " + errorId + ": " + message + " " + error);
    }
}
