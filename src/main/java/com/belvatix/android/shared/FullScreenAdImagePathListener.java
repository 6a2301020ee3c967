/*
 * Second stage of the full-screen ad chain: it stores the downloaded image's local path on the
 * promo data, then delivers that data to the first stage's listener.
 */
package com.belvatix.android.shared;

import com.android.volley.Response;

class FullScreenAdImagePathListener implements Response.Listener<String> {
    final FullScreenAdDataImageListener parent;
    final PromoApi.PromoData data;

    FullScreenAdImagePathListener(FullScreenAdDataImageListener parent, PromoApi.PromoData data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onResponse(String string) {
        this.data.fullScreenAd.imagePath = string;
        this.parent.listener.onResponse(this.data);
    }
}
