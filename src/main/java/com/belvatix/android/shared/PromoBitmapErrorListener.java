/*
 * Runs when a promo image fetch fails: it stores the current time as the last error time in the
 * AdvertTool's fetch timestamps. It then logs a fixed message with the error's cause, without the
 * error's own message.
 */
package com.belvatix.android.shared;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PromoBitmapErrorListener implements Response.ErrorListener {
    final AdvertTool advertTool;

    PromoBitmapErrorListener(AdvertTool advertTool) {
        this.advertTool = advertTool;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        FetchTimestamps timestamps = advertTool.loadTimestamps();
        timestamps.lastErrorTime = System.currentTimeMillis();
        advertTool.saveTimestamps(timestamps);
        AnalyticsTracker.getInstance(advertTool.context).logError(advertTool.context, "PromoPreference bitmap fetch error", volleyError.getCause());
    }
}
