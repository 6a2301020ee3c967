package com.belvatix.christmas.lights.activities;

import android.preference.Preference;

/**
 * Starts the background image selection; the result comes back to the screen as request 34.
 */
class BackgroundImageClickListener implements Preference.OnPreferenceClickListener {

    final WallpaperSettingsActivity activity;

    BackgroundImageClickListener(final WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        com.belvatix.android.shared.AnalyticsTracker.getInstance(activity).logEvent("settings bg-image");
        // The settings screen must check for 34 when the selection result comes back.
        BackgroundImageSelectActivity.start(activity, 34);
        return true;
    }

}
