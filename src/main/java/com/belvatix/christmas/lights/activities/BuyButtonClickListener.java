package com.belvatix.christmas.lights.activities;

import android.view.View;

import com.belvatix.android.utils.AppUtils;

/**
 * Click handler attached to the buy image in AdActivity.
 */
class BuyButtonClickListener implements View.OnClickListener {

    final AdActivity activity;

    BuyButtonClickListener(final AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opened for a result, so that AdActivity.onActivityResult hears when the store returns.
        AppUtils.openStorePage(activity, AppUtils.PREMIUM_PACKAGE_NAME, 1);
    }

}
