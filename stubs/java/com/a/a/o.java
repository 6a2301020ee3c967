// Stand-in for Tapstream's tracker under the obfuscated name the code calls (com.a.a.o; not served
// by any registry here): it records each event it fires in the Android log under the tag
// "Tapstream".
package com.a.a;

import android.content.Context;
import android.util.Log;

public class o {
    static final String TAG = "Tapstream";
    private static o instance;
    private final String accountName;

    private o(String accountName) {
        this.accountName = accountName;
    }

    /** Creates the tracker. */
    public static synchronized void a(Context context, String accountName, String secret, a config) {
        instance = new o(accountName);
        Log.i(TAG, "create " + accountName);
    }

    /** The tracker. */
    public static synchronized o a() {
        return instance;
    }

    /** Fires an event. */
    public void a(g event) {
        Log.i(TAG, "fire " + event.name + (event.oneTimeOnly ? " once" : "") + " for " + accountName);
    }
}
