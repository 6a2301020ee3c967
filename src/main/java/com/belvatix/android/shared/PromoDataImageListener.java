/*
 * First stage of the promo image chain. For each batch of promo data, it downloads the promo image
 * from promoBaseUrl joined with promo.image. PromoImagePathListener then records the path and
 * calls this listener's target.
 */
package com.belvatix.android.shared;

import com.android.volley.Response;

class PromoDataImageListener implements Response.Listener<PromoApi.PromoData> {
    final AdvertTool advertTool;
    final Response.Listener listener;

    PromoDataImageListener(AdvertTool advertTool, Response.Listener listener) {
        this.advertTool = advertTool;
        this.listener = listener;
    }

    @Override
    public void onResponse(final PromoApi.PromoData promoData) {
        advertTool.downloadImage(
                advertTool.promoBaseUrl + promoData.promo.image,
                new PromoImagePathListener(this, promoData));
    }
}
