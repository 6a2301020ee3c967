/*
 * Runs when a Volley request fails: it records the current time as the last error time in the
 * AdvertTool's stored fetch timestamps, then reports the error message and cause to analytics.
 */
package com.belvatix.android.shared;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdvertErrorListener implements Response.ErrorListener {
    final AdvertTool advertTool;

    AdvertErrorListener(AdvertTool advertTool) {
        this.advertTool = advertTool;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Loading the stored record first keeps its lastSuccessTime when the whole record is saved
        // back.
        FetchTimestamps timestamps = advertTool.loadTimestamps();
        timestamps.lastErrorTime = System.currentTimeMillis();
        advertTool.saveTimestamps(timestamps);
        AnalyticsTracker.getInstance(advertTool.context).logError(advertTool.context, "AdvertTool error: " + volleyError.getMessage(), volleyError.getCause());
    }
}
