/*
 * Handles a tap on the settings preview button. It logs an analytics event, then opens the system
 * live-wallpaper screen. On API 16 and above it uses an intent that names this app's
 * WallpaperService directly. On older versions it opens the generic live-wallpaper chooser instead
 * and shows a help toast first. Every context it uses comes from the owning PreviewPreference.
 */
package com.belvatix.christmas.lights;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.belvatix.android.shared.AnalyticsTracker;

class PreviewClickListener implements android.view.View.OnClickListener {

    final PreviewPreference preference;

    PreviewClickListener(PreviewPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(View view)
    {
        AnalyticsTracker.getInstance(preference.getContext()).logEvent("settings preview-button");
        Intent intent = new Intent();
        // SDK_INT > 15 means API 16 or later, where ACTION_CHANGE_LIVE_WALLPAPER and its component
        // extra exist.
        if(Build.VERSION.SDK_INT > 15) {
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            String packageName = preference.getContext().getApplicationContext().getPackageName();
            String className = WallpaperService.class.getName();
            // The component pairs this app's package with WallpaperService, so the system screen
            // opens on this wallpaper.
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(packageName, className));
        } else {
            // Older versions cannot target a specific wallpaper, so the user picks it from the
            // chooser, guided by the toast.
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            Toast.makeText(preference.getContext(), Strings.set_help_text, Toast.LENGTH_LONG).show();
        }
        preference.getContext().startActivity(intent);
    }
}
