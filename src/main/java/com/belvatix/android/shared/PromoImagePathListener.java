/*
 * Second stage of the promo image chain: it saves the downloaded image path into the promo data,
 * then forwards the completed data to the parent's listener.
 */
package com.belvatix.android.shared;

import com.android.volley.Response;

class PromoImagePathListener implements Response.Listener<String> {
    final PromoDataImageListener parent;
    final PromoApi.PromoData data;

    PromoImagePathListener(PromoDataImageListener parent, PromoApi.PromoData data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onResponse(String string) {
        this.data.promo.imagePath = string;
        this.parent.listener.onResponse(this.data);
    }
}
