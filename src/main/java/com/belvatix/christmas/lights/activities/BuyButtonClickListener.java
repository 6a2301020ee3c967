package com.belvatix.christmas.lights.activities;

import android.view.View;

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
    }

}
