/*
 * Stores fetched promo data on the PromoPreference, and shows it at once only if its container
 * view already exists. Otherwise only the stored data changes.
 */
package com.belvatix.android.shared;

import com.android.volley.Response;

class PromoPreferenceListener implements Response.Listener<PromoApi.PromoData> {
    final PromoPreference preference;

    PromoPreferenceListener(PromoPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onResponse(PromoApi.PromoData promoData) {
        this.preference.promoData = promoData;
        if (this.preference.containerView != null) {
            this.preference.showPromoData(promoData);
        }
    }
}
