package com.belvatix.android.shared;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import com.belvatix.christmas.lights.activities.WallpaperSettingsActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class AdvertToolTest {
    static PromoServer server;
    Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new PromoServer(PromoServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        AnalyticsTracker.instance = null;
        // FullScreenAdActivity's buy animation restarts itself forever; frames run only when asked.
        ShadowChoreographer.setPaused(true);
        server.requests.clear();
        app = RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper, where Volley delivers, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    long count(String path) {
        return server.requests.stream().filter(path::equals).count();
    }

    @Test
    public void settingsResumeShowsFullScreenAdOncePerTtl() throws Exception {
        app.getSharedPreferences("user_settings", 0).edit().putBoolean("is_first_run", false).commit(); // TEMP
        ActivityController<WallpaperSettingsActivity> settings =
                Robolectric.buildActivity(WallpaperSettingsActivity.class).setup();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreenAdActivity.class.getName(), intent.getComponent().getClassName());
        File cached = new File(app.getDir("cached_images", 0), "fullscreen.png");
        assertTrue(cached.length() > 0);

        FullScreenAdActivity ad = Robolectric.buildActivity(FullScreenAdActivity.class, intent).setup().get();
        assertEquals("Get it", ((Button) ad.findViewById(ViewIds.buyButton)).getText().toString());
        BitmapDrawable image = (BitmapDrawable) ((ImageView) ad.findViewById(ViewIds.imageView)).getDrawable();
        assertEquals(240, image.getBitmap().getHeight());

        await(() -> count("/promo.png") == 1);
        int asked = server.requests.size();
        settings.pause().resume();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked, server.requests.size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
