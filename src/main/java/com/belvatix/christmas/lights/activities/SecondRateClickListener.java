/*
 * Logs an analytics event under its own name and opens this app's store page from a second rate
 * entry in settings.
 */
package com.belvatix.christmas.lights.activities;

import android.preference.Preference;

import com.belvatix.android.utils.AppUtils;

/**
 * Opens this app's store page from the second rate entry.
 */
class SecondRateClickListener implements Preference.OnPreferenceClickListener {

    final WallpaperSettingsActivity activity;

    SecondRateClickListener(final WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        com.belvatix.android.shared.AnalyticsTracker.getInstance(activity).logEvent("settings rate2");
        // -1 asks for no result, so nothing returns to the settings screen's onActivityResult.
        AppUtils.openStorePage(activity, activity.getPackageName(), -1);
        return true;
    }

}
