/*
 * Logs an analytics event and opens this app's own store page when the rate entry is tapped.
 */
package com.belvatix.christmas.lights.activities;

import android.preference.Preference;

import com.belvatix.android.utils.AppUtils;

/**
 * Opens this app's store page to rate it.
 */
class RateClickListener implements Preference.OnPreferenceClickListener {

    final WallpaperSettingsActivity activity;

    RateClickListener(final WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        com.belvatix.android.shared.AnalyticsTracker.getInstance(activity).logEvent("settings rate");
        // A request code below zero means startActivityForResult delivers no result back to the
        // settings screen.
        AppUtils.openStorePage(activity, activity.getPackageName(), -1);
        return true;
    }

}
