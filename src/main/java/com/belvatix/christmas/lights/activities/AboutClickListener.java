package com.belvatix.christmas.lights.activities;

import android.preference.Preference;

/**
 * Shows the about dialog. The timed event started here is ended by AboutDialogClickListener.
 */
class AboutClickListener implements Preference.OnPreferenceClickListener {

    final WallpaperSettingsActivity activity;

    AboutClickListener(final WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // This entry uses trackEvent where the others use logEvent; it starts the timed event that
        // AboutDialogClickListener ends.
        com.belvatix.android.shared.AnalyticsTracker.getInstance(activity).trackEvent("settings about-dialog");
        activity.showAboutDialog();
        return true;
    }

}
