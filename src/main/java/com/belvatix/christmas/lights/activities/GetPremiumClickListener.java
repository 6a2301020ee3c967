package com.belvatix.christmas.lights.activities;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the premium screen from the settings entry.
 */
class GetPremiumClickListener implements Preference.OnPreferenceClickListener {

    final WallpaperSettingsActivity activity;

    GetPremiumClickListener(final WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        com.belvatix.android.shared.AnalyticsTracker.getInstance(activity).logEvent("settings get-premium");
        // This is an explicit intent to AdActivity. It is started from the settings activity, so
        // AdActivity opens in that activity's task.
        Intent intent = new Intent(activity, AdActivity.class);
        // AdActivity reports this in its "opened from" parameter.
        intent.putExtra("INTENT_OPENED_FROM", "settings");
        activity.startActivity(intent);
        return true;
    }

}
