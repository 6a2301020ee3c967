/*
 * Records an analytics event when the rate dialog's positive button is pressed. It stores the
 * alreadyRated flag and then opens this app's store page without asking for a result.
 */
package com.belvatix.christmas.lights.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.belvatix.android.utils.AppUtils;

/**
 * The rate dialog's positive button: opens the store page, and the dialog isn't shown again.
 */
class RatePositiveClickListener implements DialogInterface.OnClickListener {

    final WallpaperSettingsActivity activity;

    RatePositiveClickListener(final WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        com.belvatix.android.shared.AnalyticsTracker.getInstance(activity).logEvent("settings rate-dialog positive");
        SharedPreferences prefs = activity.getPreferenceManager().getSharedPreferences();
        // The flag is committed before the store is opened, so it is saved even if starting the
        // store fails.
        prefs.edit().putBoolean("alreadyRated", true).commit();
        AppUtils.openStorePage(activity, activity.getPackageName(), -1);
    }

}
