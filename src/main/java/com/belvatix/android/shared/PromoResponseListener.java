/*
 * Saves fetched promo data through AdvertTool before passing it to the wrapped listener, so saving
 * is always called before any later stage runs.
 */
package com.belvatix.android.shared;

import com.android.volley.Response;

class PromoResponseListener implements Response.Listener<PromoApi.PromoData> {
    final AdvertTool advertTool;
    final Response.Listener listener;

    PromoResponseListener(AdvertTool advertTool, Response.Listener listener) {
        this.advertTool = advertTool;
        this.listener = listener;
    }


    @Override
    public void onResponse(PromoApi.PromoData promoData) {
        advertTool.savePromoData(promoData);
        listener.onResponse(promoData);
    }
}
