/*
 * Checks the first-run screen: its bottom image animates, the set-wallpaper button opens the
 * live-wallpaper preview for this app's WallpaperService or shows an error toast when nothing can
 * handle it, and a later launch forwards to settings only while a wallpaper game instance exists.
 * setUp installs the shared event recorder from WallpaperSettingsActivityTest, and tearDown clears
 * it together with GameApp.instance and Gdx.app.
 */
package com.belvatix.christmas.lights.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.belvatix.christmas.lights.R;
import com.belvatix.christmas.lights.WallpaperService;
import com.belvatix.lights.GameApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstRunActivityTest {

    @Before
    public void setUp() {
        // Constructing Events makes it the shared tracker, so analytics calls from the screen are
        // only recorded.
        new WallpaperSettingsActivityTest.Events();
    }

    @After
    public void tearDown() {
        WallpaperSettingsActivityTest.reset();
    }

    @Test
    public void welcomeAnimatesAndSetWallpaperOpensThePreview() {
        Activity activity = Robolectric.buildActivity(FirstRunActivity.class).setup().get();
        ImageView bottom = (ImageView) activity.findViewById(R.id.bottomImage);
        // The drawable is already running right after setup, without any further frames being run.
        assertTrue(((AnimationDrawable) bottom.getDrawable()).isRunning());

        // an error toast when nothing can open the preview
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.setWallpaperButton).performClick();
        assertEquals(activity.getString(R.string.set_no_wallpaper_chooser), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Turning the check off lets the same start go through and be recorded as the next started
        // activity.
        shadowOf(activity.getApplication()).checkActivities(false);
        activity.findViewById(R.id.setWallpaperButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        // The preview intent names this app's package and WallpaperService as the component to
        // preview.
        assertEquals(new ComponentName("com.belvatix.christmas.lights", WallpaperService.class.getName()),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchGoesToSettingsOnlyWhileTheWallpaperRuns() {
        // This first launch is discarded so that the next one is a later launch; with
        // GameApp.instance still null it must start nothing and stay open.
        Robolectric.buildActivity(FirstRunActivity.class).setup();
        Activity notRunning = Robolectric.buildActivity(FirstRunActivity.class).setup().get();
        assertNull(shadowOf(notRunning).getNextStartedActivity());
        assertFalse(notRunning.isFinishing());

        // A non-null GameApp.instance is what the screen takes as a running wallpaper, so the same
        // later launch now forwards to settings and finishes.
        GameApp.instance = new GameApp();
        Activity running = Robolectric.buildActivity(FirstRunActivity.class).setup().get();
        assertEquals(WallpaperSettingsActivity.class.getName(), shadowOf(running).getNextStartedActivity().getComponent().getClassName());
        assertTrue(running.isFinishing());
    }
}
