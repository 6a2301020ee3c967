/*
 * Decides at launch between the welcome screen and the settings screen. If the first_run flag in
 * user_settings is already cleared and the wallpaper's app instance exists, it opens
 * WallpaperSettingsActivity and finishes. Otherwise it clears the flag and waits for the
 * set-wallpaper button. Each resume reloads and starts the bottom frame animation, and start and
 * stop bracket a first-run analytics event.
 */
package com.belvatix.christmas.lights.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.belvatix.christmas.lights.R;
import com.belvatix.lights.GameApp;

public class FirstRunActivity extends Activity {

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_first_run);

        // the wallpaper is already running if its app instance exists
        boolean wallpaperRunning = false;
        try {
            // A non-null GameApp.instance is taken to mean the wallpaper is running.
            if( GameApp.instance != null ) {
                wallpaperRunning = true;
            }
        }
        catch (NullPointerException e) {

        }

        // Defaults to true, so a fresh install shows the welcome screen.
        boolean firstRun = getSharedPreferences ("user_settings", 0).getBoolean("first_run", true);

        // Both conditions must hold, so a returning user whose wallpaper is not running still sees
        // the welcome screen.
        if (!firstRun && wallpaperRunning) {
            startActivity(new Intent(this, WallpaperSettingsActivity.class));
            finish();
        }
        else {
            // Cleared before the button is pressed, so a later launch goes straight to settings
            // once the wallpaper runs, even if the user leaves here.
            getSharedPreferences ("user_settings", 0).edit().putBoolean("first_run", false).commit();
            findViewById(R.id.setWallpaperButton).setOnClickListener(new SetWallpaperClickListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        ImageView imageView = (ImageView)findViewById(R.id.bottomImage);
        // The drawable is loaded again on every resume and started again below.
        imageView.setImageResource(R.anim.welcome_bottom_bg);
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        // The start is posted to the view instead of being called directly from here.
        imageView.post(new AnimationStartRunnable(this, animationDrawable));
    }

    @Override
    protected void onStart() {
        super.onStart();
        com.belvatix.android.shared.AnalyticsTracker.getInstance(this).onActivityStart(this);
        com.belvatix.android.shared.AnalyticsTracker.getInstance(this).trackEvent("first-run");
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.belvatix.android.shared.AnalyticsTracker.getInstance(this).endTimedEvent("first-run");
        com.belvatix.android.shared.AnalyticsTracker.getInstance(this).onActivityStop(this);
    }

}
