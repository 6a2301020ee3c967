/*
 * First stage of a two-step chain. When promo data arrives, it downloads the full-screen ad image
 * from promoBaseUrl joined with the image value. FullScreenAdImagePathListener then finishes the
 * data and calls this object's listener.
 */
package com.belvatix.android.shared;

import com.android.volley.Response;

class FullScreenAdDataImageListener implements Response.Listener<PromoApi.PromoData> {
    final AdvertTool advertTool;
    final Response.Listener listener;

    FullScreenAdDataImageListener(AdvertTool advertTool, Response.Listener listener) {
        this.advertTool = advertTool;
        this.listener = listener;
    }

    @Override
    public void onResponse(final PromoApi.PromoData promoData) {
        advertTool.downloadImage(
                advertTool.promoBaseUrl + promoData.fullScreenAd.image,
                new FullScreenAdImagePathListener(this, promoData));
    }
}
