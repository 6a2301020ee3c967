/*
 * Opens the store's search for this publisher's apps when the settings entry is tapped. It records
 * an analytics event first, then tries the store app's URI. If no app handles that URI, it opens
 * the same search on the store's website.
 */
package com.belvatix.christmas.lights.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens the store's list of this publisher's apps.
 */
class MoreClickListener implements Preference.OnPreferenceClickListener {

    final WallpaperSettingsActivity activity;

    MoreClickListener(final WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        com.belvatix.android.shared.AnalyticsTracker.getInstance(activity).logEvent("settings more");
        try {
            // The store app's scheme is tried first; ActivityNotFoundException means no app
            // resolves it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Belvatix")));
        } catch (ActivityNotFoundException e) {
            // no market installed, open market in browser instead
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Belvatix")));
        }
        // Returning true tells the preference framework that the click was handled.
        return true;
    }

}
