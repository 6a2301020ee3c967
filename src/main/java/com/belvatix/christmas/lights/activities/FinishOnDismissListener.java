/*
 * Finishes the given activity when its dialog is dismissed, but only when built with
 * finishOnDismiss set to true.
 */
package com.belvatix.christmas.lights.activities;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    final boolean finishOnDismiss;
    final Activity activity;

    FinishOnDismissListener(final boolean finishOnDismiss,final Activity activity) {
        this.finishOnDismiss = finishOnDismiss;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // SubscribeActivity passes true so its empty screen closes with the dialog; other callers
        // can keep their activity open.
        if( finishOnDismiss ) {
            activity.finish();
        }
    }

}
