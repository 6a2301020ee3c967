// Stand-in for Tapstream's tracker (com.tapstream.sdk.Tapstream; not served by any registry here):
// it records each event it fires in the Android log under the tag "Tapstream".
package com.tapstream.sdk;

import android.content.Context;
import android.util.Log;

public class Tapstream {
    static final String TAG = "Tapstream";
    private static Tapstream instance;
    private final String accountName;

    private Tapstream(String accountName) {
        this.accountName = accountName;
    }

    /** Creates the tracker. */
    public static synchronized void create(Context context, String accountName, String secret, Config config) {
        instance = new Tapstream(accountName);
        Log.i(TAG, "create " + accountName);
    }

    /** The tracker. */
    public static synchronized Tapstream getInstance() {
        return instance;
    }

    /** Fires an event. */
    public void fireEvent(Event event) {
        Log.i(TAG, "fire " + event.name + (event.oneTimeOnly ? " once" : "") + " for " + accountName);
    }
}
