/*
 * Handles fetched promo data. It stamps the current time as the last successful fetch in the
 * AdvertTool's saved timestamps, then opens the full-screen ad for the stored placement when the
 * data allows it.
 */
package com.belvatix.android.shared;

import android.app.Activity;

import com.android.volley.Response;

class FullScreenAdShowListener implements Response.Listener<PromoApi.PromoData> {
    final AdvertTool advertTool;
    final Activity activity;
    final String placement;

    FullScreenAdShowListener(AdvertTool advertTool, Activity activity, String placement) {
        this.advertTool = advertTool;
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public void onResponse(PromoApi.PromoData promoData) {
        FetchTimestamps timestamps = advertTool.loadTimestamps();
        timestamps.lastSuccessTime = System.currentTimeMillis();
        advertTool.saveTimestamps(timestamps);

        // When show is false, only the timestamp is updated and no activity is launched.
        if (promoData.fullScreenAd.show) {
            FullScreenAdActivity.launch(activity, promoData.fullScreenAd, placement);
        }
    }
}
