/*
 * Runs Robolectric tests on the promo and ad code against a local PromoServer. One server is
 * shared by the whole class, and the list of request paths it records is cleared before each test.
 * Each test resets the tracker singleton and pauses the choreographer. The await helper alternates
 * real sleeps, which let network threads progress, with main-looper time, where responses are
 * delivered. The tests check caching, error backoff, cancellation, the promo preference and the
 * full-screen ad's buttons.
 */
package com.belvatix.android.shared;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvatix.christmas.lights.activities.WallpaperSettingsActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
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
import org.robolectric.shadows.ShadowLog;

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
        // Clearing the singleton makes each test get a fresh AnalyticsTracker, so earlier tests
        // leave no pending events.
        AnalyticsTracker.instance = null;
        // FullScreenAdActivity's buy animation restarts itself forever; frames run only when asked.
        ShadowChoreographer.setPaused(true);
        // Only this test's requests stay in the list, so count() and the size checks see only its
        // traffic.
        server.requests.clear();
        ShadowLog.clear();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AnalyticsTracker.instance = null;
    }

    /** Runs the main looper, where Volley delivers, a frame at a time until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 1000 rounds of a 10 ms real sleep and 20 ms of looper time, which caps the
        // wait at about 10 s of sleeping.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked once more after the loop, so a condition that never became true fails the test
        // rather than returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    static String log(String tag) {
        return AnalyticsTrackerTest.log(tag);
    }

    /**
     * Counts recorded requests whose path matches exactly, such as "/promo.json".
     */
    long count(String path) {
        return server.requests.stream().filter(path::equals).count();
    }

    @Test
    public void settingsResumeShowsFullScreenAdOncePerTtl() throws Exception {
        // Not the first visit: the first one syncs defaults through the running wallpaper.
        app.getSharedPreferences("user_settings", 0).edit().putBoolean("is_first_run", false).commit();
        // The first-run flag was set to false above, so this build takes the normal path and can
        // launch the ad.
        ActivityController<WallpaperSettingsActivity> settings =
                Robolectric.buildActivity(WallpaperSettingsActivity.class).setup();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreenAdActivity.class.getName(), intent.getComponent().getClassName());
        // The ad image is saved to the app's cached_images directory before FullScreenAdActivity
        // is started.
        File cached = new File(app.getDir("cached_images", 0), "fullscreen.png");
        assertTrue(cached.length() > 0);

        FullScreenAdActivity ad = Robolectric.buildActivity(FullScreenAdActivity.class, intent).setup().get();
        assertEquals("Get it", ((Button) ad.findViewById(ViewIds.buyButton)).getText().toString());
        BitmapDrawable image = (BitmapDrawable) ((ImageView) ad.findViewById(ViewIds.imageView)).getDrawable();
        // 240 is the height of the image the server sends, which shows the cached file was decoded
        // and displayed.
        assertEquals(240, image.getBitmap().getHeight());

        // After the image has been fetched once, pausing and resuming settings must cause no new
        // request within 300 ms.
        await(() -> count("/promo.png") == 1);
        int asked = server.requests.size();
        settings.pause().resume();
        Thread.sleep(300);
        assertEquals(asked, server.requests.size());
    }

    @Test
    public void cachedDataIsReusedWhileYoungerThanCacheMaxAge() throws Exception {
        CacheConfig config = new CacheConfig();
        AdvertTool tool = new AdvertTool(app, config);
        List<PromoApi.PromoData> got = new ArrayList<>();
        tool.checkPromo(got::add);
        await(() -> got.size() == 1);
        // The second call returns from the cache without waiting on the looper, which is why the
        // size is already 2 and only one JSON request was made.
        tool.checkPromo(got::add);
        assertEquals(2, got.size());
        assertEquals(1, count("/promo.json"));

        // A max age of 0 makes the cached data count as stale, so the next call fetches again and
        // the count reaches 2.
        config.cacheMaxAge = 0;
        tool.checkPromo(got::add);
        await(() -> got.size() == 3);
        assertEquals(2, count("/promo.json"));
    }

    @Test
    public void errorsAreRecordedAndBackedOffFromUntilRetryDelay() throws Exception {
        CacheConfig config = new CacheConfig();
        AdvertTool tool = new AdvertTool(app, config);
        // Pointing the JSON request at an image makes parsing fail, which must record
        // lastErrorTime and log the error.
        tool.promoFilename = "promo.png"; // not JSON
        tool.checkPromo(data -> fail());
        await(() -> tool.loadTimestamps().lastErrorTime > 0);
        assertTrue(log("logged error").contains("AdvertTool error"));
        assertTrue(log("GoogleAnalytics").contains("hitType=exception"));

        tool.promoFilename = "promo.json";
        // Right after an error and inside the retry delay, the call backs off: it logs instead of
        // requesting, and the callback never runs.
        tool.checkPromo(data -> fail());
        assertTrue(log("AdvertTool").contains("backing off"));
        long firstError = tool.loadTimestamps().lastErrorTime;

        // The 5 ms sleep makes the next error's timestamp strictly greater than the first one's.
        Thread.sleep(5);
        config.retryDelay = 0;
        // With no retry delay, the retry is made at once but against a port with no listener. A
        // later error time with zero JSON hits on the server proves the request was made but
        // failed.
        tool.promoBaseUrl = "http://localhost:1/"; // nothing listens there
        tool.checkPromo(data -> fail());
        await(() -> tool.loadTimestamps().lastErrorTime > firstError);
        assertEquals(0, count("/promo.json"));
    }

    @Test
    public void refreshPromoCancelsPendingRequests() throws Exception {
        AdvertTool tool = new AdvertTool(app, new CacheConfig());
        // The full-screen request is cancelled before it can complete, so no callback fires and no
        // JSON is stored under adprefs.
        tool.requestFullScreenAd(data -> fail());
        tool.refreshPromo();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertNull(app.getSharedPreferences("adprefs", 0).getString("json", null));
    }

    @Test
    public void promoPreferenceShowsThePromoAndOpensItsStorePage() throws Exception {
        PromoPreference pref = new PromoPreference(Robolectric.buildActivity(Activity.class).get());
        // PromoPreference starts loading promo data itself; the view is built only after that data
        // arrives.
        await(() -> pref.promoData != null);
        View view = pref.onCreateView(new LinearLayout(app));
        assertEquals("Snow Globe wallpaper", ((TextView) view.findViewById(ViewIds.titleText)).getText().toString());
        assertEquals("Snow falls all day & night", ((TextView) view.findViewById(ViewIds.descriptionText)).getText().toString());
        assertNotNull(((ImageView) view.findViewById(ViewIds.imageView)).getDrawable());
        // Once the promo is loaded, the "not loaded" text is made INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, view.findViewById(ViewIds.unloadedText).getVisibility());

        pref.onClick();
        // The preference's click adds its own referrer, promo-preference, to the store URI.
        assertEquals("market://details?id=com.example.promo&referrer=promo-preference",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void launchWithAnIncompleteItemLogsAdNotShown() {
        // The item has show and pack set but nothing else, which launch treats as not showable. A
        // null item is refused too, and each refusal is logged as ad_not_shown with its reason.
        PromoApi.FullScreenAdItem item = new PromoApi.FullScreenAdItem();
        item.show = true;
        item.pack = "com.example.promo";
        FullScreenAdActivity.launch(app, item, "test");
        FullScreenAdActivity.launch(app, null, "test");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(log("Mixpanel").contains("track ad_not_shown {\"pack\":\"com.example.promo\",\"show_banner\":true"));
        assertTrue(log("Mixpanel").contains("\"buttonText\":\"nothing\"}"));
        assertTrue(log("Mixpanel").contains("track ad_not_shown {\"promoItem\":\"false\"}"));
    }

    @Test
    public void fullScreenAdButtonsOpenTheStoreAndClose() {
        PromoApi.FullScreenAdItem item = new PromoApi.FullScreenAdItem();
        item.show = true;
        item.pack = "com.example.promo";
        // The image path points to a file that doesn't exist, and the screen must still build and
        // handle clicks.
        item.imagePath = "missing.png";
        item.buttonText = "Go";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenAdActivity.launch(host, item, "lights-app");
        ActivityController<FullScreenAdActivity> screen = Robolectric.buildActivity(FullScreenAdActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        FullScreenAdActivity ad = screen.get();

        View buy = ad.findViewById(ViewIds.buyButton);
        buy.performClick();
        // The third argument given to launch, lights-app, becomes the referrer in the store URI.
        assertEquals("market://details?id=com.example.promo&referrer=lights-app",
                shadowOf(app).getNextStartedActivity().getDataString());
        // With no store app, the store's web page opens.
        String web = "http://play.google.com/store/apps/details?id=com.example.promo&referrer=lights-app";
        // With activity checking on, an intent no app resolves throws ActivityNotFoundException.
        // Only the web URI is given a resolver here, so the second click takes the fallback
        // branch.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        buy.performClick();
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());

        ad.findViewById(ViewIds.closeButton).performClick();
        // The close button finishes the ad screen. Pausing it then logs the screen event, which
        // reports the opened-from value as unknown here.
        assertTrue(ad.isFinishing());
        screen.pause();
        assertTrue(log("Mixpanel").contains("track FullScreenAdActivity {\"opened from\":\"unknown\""));
    }
}
