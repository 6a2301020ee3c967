/*
 * Click listener that closes the full-screen ad by finishing its FullScreenAdActivity when the
 * attached view is tapped.
 */
package com.belvatix.android.shared;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
    final FullScreenAdActivity activity;

    CloseButtonListener(FullScreenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
