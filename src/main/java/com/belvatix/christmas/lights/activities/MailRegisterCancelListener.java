/*
 * Handles the mail sign-up dialog's cancel button: it dismisses the dialog, which can finish the
 * host through FinishOnDismissListener, and logs a cancel event.
 */
package com.belvatix.christmas.lights.activities;

import android.app.Activity;
import android.content.DialogInterface;

final class MailRegisterCancelListener implements DialogInterface.OnClickListener {

    final Activity activity;

    MailRegisterCancelListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
        com.belvatix.android.shared.AnalyticsTracker.getInstance(activity).logEvent("settings mailregister cancel");
    }

}
