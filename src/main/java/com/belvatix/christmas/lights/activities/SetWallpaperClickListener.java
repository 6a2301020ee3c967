/*
 * Opens the system live wallpaper picker from the welcome screen and closes that screen once the
 * picker starts.
 */
package com.belvatix.christmas.lights.activities;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.belvatix.christmas.lights.R;
import com.belvatix.christmas.lights.WallpaperService;

class SetWallpaperClickListener implements View.OnClickListener {

    final FirstRunActivity activity;

    SetWallpaperClickListener(final FirstRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent();
            // From API 16 the intent names this app's WallpaperService as the component. Older
            // versions get the general live wallpaper chooser, plus a help toast.
            if (Build.VERSION.SDK_INT > 15) {
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                String packageName = activity.getApplicationContext().getPackageName();
                String className = WallpaperService.class.getName();
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(packageName, className));
            } else {
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                Toast.makeText(activity, R.string.set_help_text, Toast.LENGTH_LONG).show();
            }
            activity.startActivity(intent);
            // Reached only if startActivity succeeds. If no activity handles the intent, a toast
            // explains and the welcome screen stays.
            activity.finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.set_no_wallpaper_chooser, Toast.LENGTH_LONG).show();
        }
        // Placed after the try, so the button press is logged whether or not the picker opened.
        com.flurry.android.FlurryAgent.logEvent("set wallpaper - button pressed");
    }
}
