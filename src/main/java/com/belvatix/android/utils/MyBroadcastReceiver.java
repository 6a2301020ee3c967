/*
 * Reads the "referrer" string extra from an incoming broadcast and registers it as the "Referrer"
 * property through the AnalyticsTracker singleton for this context.
 */
package com.belvatix.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.belvatix.android.shared.AnalyticsTracker;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Assumes the intent carries an extras bundle.
        String referrer = intent.getExtras().getString("referrer");
        JsonObject props = new JsonObject();
        props.addProperty("Referrer", referrer);
        AnalyticsTracker.getInstance(context).registerSuperProperties(props);
    }
}
