/*
 * Records an analytics event when the rate dialog's neutral button is pressed. It raises the same
 * stored count of rate dialogs shown that the negative button uses.
 */
package com.belvatix.christmas.lights.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * The rate dialog's neutral button: counts one more dialog shown.
 */
class RateNeutralClickListener implements DialogInterface.OnClickListener {

    final WallpaperSettingsActivity activity;

    RateNeutralClickListener(final WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        com.belvatix.android.shared.AnalyticsTracker.getInstance(activity).logEvent("settings rate-dialog neutral");
        SharedPreferences prefs = activity.getPreferenceManager().getSharedPreferences();
        // A missing count starts at 0, so the first press stores 1. commit() writes the value
        // before onClick returns.
        prefs.edit().putInt("rateDialogCount", prefs.getInt("rateDialogCount", 0) + 1).commit();
    }

}
