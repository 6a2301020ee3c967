package com.belvatix.christmas.lights.activities;

import android.preference.Preference;

/**
 * Shows the mailing-list dialog over the settings screen, which stays open after it.
 */
class BetaClickListener implements Preference.OnPreferenceClickListener {

    final WallpaperSettingsActivity activity;

    BetaClickListener(final WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        com.belvatix.android.shared.AnalyticsTracker.getInstance(activity).logEvent("settings beta");
        SubscribeActivity.showMailRegisterDialog(activity, false);
        // Returning true marks the click as handled, so the preference runs no default action of
        // its own.
        return true;
    }

}
