/*
 * Drives the background-image flow end to end: the settings screen starts the select activity for
 * a result, which opens the gallery, then the crop screen, and finally hands the saved image path
 * back to settings. Robolectric records each started activity, and
 * WallpaperSettingsActivityTest.next reads them in order, so the steps must run in the same
 * sequence the activities start them. setUp installs the shared event recorder and wallpaper
 * subclass from that test, and tearDown clears them.
 */
package com.belvatix.christmas.lights.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class BackgroundImageSelectActivityTest {

    WallpaperSettingsActivityTest.Wallpaper wallpaper;
    ActivityController<WallpaperSettingsActivity> settings;
    Activity select;
    IntentForResult selectStart;

    @Before
    public void setUp() {
        // Constructing Events installs it as the shared analytics tracker; the object itself is
        // not kept.
        new WallpaperSettingsActivityTest.Events();
        // The Wallpaper constructor makes itself GameApp.instance, so changes from settings land
        // in its changes list.
        wallpaper = new WallpaperSettingsActivityTest.Wallpaper();
        settings = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup();
        settings.get().findPreference("pref_bg_image").performClick(settings.get().getPreferenceScreen());
        // The recorded start is kept both to launch the select activity with its intent and to
        // route the select activity's result back to settings later.
        selectStart = WallpaperSettingsActivityTest.next();
        select = Robolectric.buildActivity(BackgroundImageSelectActivity.class, selectStart.intent).setup().get();
    }

    @After
    public void tearDown() {
        WallpaperSettingsActivityTest.reset();
    }

    /** Picks a 400x400 image in the gallery; answers the crop screen's start. */
    IntentForResult pick() throws Exception {
        IntentForResult gallery = WallpaperSettingsActivityTest.next();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // A real 400x400 PNG is written to the cache so the crop screen has a file it can decode.
        File picked = new File(select.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(picked);
        Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Answering the gallery start with the file's URI makes the select activity start the crop
        // screen, whose start pick returns.
        shadowOf(select).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return WallpaperSettingsActivityTest.next();
    }

    @Test
    public void pickedImageIsCroppedScaledAndReplacesTheBackground() throws Exception {
        IntentForResult crop = pick();
        // After setup CropImage already holds RESULT_OK, as asserted next, so its result intent
        // can be passed straight back without simulating any input.
        Activity cropper = Robolectric.buildActivity(CropImage.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(select).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertTrue(select.isFinishing());

        // the screen is 320x470: the crop is 272x400 and is saved as 256x512
        String path = BackgroundImageSelectActivity.getImagePath(shadowOf(select).getResultIntent());
        // With inJustDecodeBounds only the stored width and height are read, not the pixels; the
        // expected 272 comes from 400 * 320 / 470 ≈ 272.3.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        assertEquals(256, size.outWidth);
        assertEquals(512, size.outHeight);

        SharedPreferences prefs = settings.get().getPreferenceManager().getSharedPreferences();
        // A pattern is stored first so the test can see the returned image clear it.
        prefs.edit().putString("pref_background", "wood").commit();
        // The result is delivered while settings is stopped and then restarted, as when the select
        // screen covered it; the select activity's own result code and intent are handed over
        // unchanged.
        settings.pause().stop();
        shadowOf(settings.get()).receiveResult(selectStart.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settings.restart().start().resume();
        assertEquals(path, prefs.getString("user_image", null));
        // An empty pattern value is how the stored preferences show that the user image replaced
        // it.
        assertEquals("", prefs.getString("pref_background", null));
        assertTrue(wallpaper.changes.contains("user_image"));
    }

    @Test
    public void cancellingTheCropReopensTheGalleryAndCancellingTheGalleryCloses() throws Exception {
        IntentForResult crop = pick();
        // Cancelling the crop does not finish the select activity; it starts the gallery again.
        shadowOf(select).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        IntentForResult gallery = WallpaperSettingsActivityTest.next();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        // Cancelling the gallery as well ends the flow, finishing with RESULT_CANCELED.
        shadowOf(select).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
    }
}
