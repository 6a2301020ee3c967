/*
 * Closes the promo screen on a tap, which runs AdActivity.onPause and so sends its banner report.
 */
package com.belvatix.christmas.lights.activities;

import android.view.View;

class CloseButtonClickListener implements View.OnClickListener {

    final AdActivity activity;

    CloseButtonClickListener(final AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
