/*
 * Handles the about dialog's button: it closes the dialog and ends the analytics timed event for
 * the about dialog, which WallpaperSettingsActivity.showAboutDialog attaches to its neutral
 * button.
 */
package com.belvatix.christmas.lights.activities;

import android.content.DialogInterface;

class AboutDialogClickListener implements DialogInterface.OnClickListener {

    final WallpaperSettingsActivity activity;

    AboutDialogClickListener(final WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        com.belvatix.android.shared.AnalyticsTracker.getInstance(activity).endTimedEvent("settings about-dialog");
    }

}
