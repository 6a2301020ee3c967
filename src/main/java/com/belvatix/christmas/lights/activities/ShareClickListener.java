/*
 * Shares a plain-text message through the system chooser when the share entry is tapped. The
 * message is the app's name followed by the web store link built from the running package's name.
 */
package com.belvatix.christmas.lights.activities;

import android.content.Intent;
import android.preference.Preference;

import com.belvatix.christmas.lights.R;

/**
 * Shares the app's name and store link through the chooser.
 */
class ShareClickListener implements Preference.OnPreferenceClickListener {

    final WallpaperSettingsActivity activity;

    ShareClickListener(final WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        com.belvatix.android.shared.AnalyticsTracker.getInstance(activity).logEvent("settings share");
        // ACTION_SEND with the text/plain type offers every app that can receive shared text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser always shows a picker titled with the send_to string, even when one app was
        // chosen as default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_to)));
        return true;
    }

}
