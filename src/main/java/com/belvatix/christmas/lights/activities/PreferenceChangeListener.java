/*
 * Forwards shared-preference changes to WallpaperSettingsActivity.onPreferenceChanged, but only
 * for keys recorded from its screen.
 */
package com.belvatix.christmas.lights.activities;

import android.content.SharedPreferences;

class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final WallpaperSettingsActivity activity;

    PreferenceChangeListener(final WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // only react to keys shown on the settings screen
        if (activity.preferenceKeys.contains(key)) {
            // Passes the activity's own preference store, which is the store this listener is
            // registered on in onResume.
            activity.onPreferenceChanged(key, activity.getPreferenceManager().getSharedPreferences());
        }
    }

}
