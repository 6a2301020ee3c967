/*
 * Exercises the wallpaper settings screen with two recording subclasses placed in the shared
 * singletons: Events takes AnalyticsTracker.instance and keeps each event by name, and Wallpaper
 * takes GameApp.instance and keeps each change name sent to it. Tests click preferences, read the
 * next started screen through next, press dialog buttons through press, and then check stored
 * preferences, tracked settings, events and changes. reset clears both singletons and Gdx.app
 * after each test. The other activity tests reuse Events, Wallpaper, next, press and reset, so
 * they follow the same setUp and tearDown order.
 */
package com.belvatix.christmas.lights.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.belvatix.android.shared.AnalyticsTracker;
import com.belvatix.christmas.lights.R;
import com.belvatix.christmas.lights.WallpaperService;
import com.belvatix.lights.GameApp;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsActivityTest {

    /** The events sent, by name. */
    static class Events extends AnalyticsTracker {
        /**
         * put replaces an earlier entry of the same name, so only the latest params per event are
         * kept; tests check keys or the latest report.
         */
        final Map<String, JsonObject> sent = new HashMap<String, JsonObject>();

        Events() {
            super(RuntimeEnvironment.getApplication());
            // Registering in the constructor means creating an Events is enough to install it; it
            // stays installed until reset.
            AnalyticsTracker.instance = this;
        }

        @Override
        public void logEventWithParams(String name, JsonObject params) {
            // The base method is not called, so events are only recorded here.
            sent.put(name, params);
        }
    }

    /** A running wallpaper engine whose app keeps the changes sent to it. */
    static class Wallpaper extends GameApp {
        /**
         * Change names in the order received, duplicates included.
         */
        final List<String> changes = new ArrayList<String>();

        Wallpaper() {
            // A real engine is created and started on its own surface holder, so the app runs with
            // a live wallpaper engine.
            android.service.wallpaper.WallpaperService.Engine engine = Robolectric.setupService(WallpaperService.class).onCreateEngine();
            engine.onCreate(engine.getSurfaceHolder());
            // Assigned after the engine starts, so this object is GameApp.instance whatever the
            // engine set.
            GameApp.instance = this;
        }

        @Override
        public void updateSettingsAsync(String changeName) {
            // The base method is not called, so no scene is updated; only the name is kept.
            changes.add(changeName);
        }
    }

    Events events;
    Wallpaper wallpaper;
    ActivityController<WallpaperSettingsActivity> screen;
    WallpaperSettingsActivity activity;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        // Both recorders are installed before the screen is built so the activity sees them from
        // its first lifecycle call.
        events = new Events();
        wallpaper = new Wallpaper();
        screen = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup();
        activity = screen.get();
        // The settings file is read directly by name to check what the screen stored there.
        prefs = activity.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        reset();
    }

    static void reset() {
        AnalyticsTracker.instance = null;
        GameApp.instance = null;
        // Clearing Gdx.app as well keeps a libGDX application from one test out of the next.
        com.badlogic.gdx.Gdx.app = null;
    }

    /** The next screen started, passing over the full-screen ad that a resume may show. */
    static IntentForResult next() {
        // Each started screen is recorded once; a recorded ad start is skipped by recursion, and
        // null means nothing more was started.
        IntentForResult next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
        // Intents without a component, such as implicit view intents, are returned as they are.
        return next != null && next.intent.getComponent() != null
                && next.intent.getComponent().getClassName().endsWith("FullScreenAdActivity") ? next() : next;
    }

    Intent click(String key) {
        activity.findPreference(key).performClick(activity.getPreferenceScreen());
        // Idling runs work the click posted, so its start is recorded before it is read.
        ShadowLooper.idleMainLooper();
        IntentForResult next = next();
        // Null when the click started nothing.
        return next == null ? null : next.intent;
    }

    /** Presses a dialog button; the dialog hands the press on through the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    View row(String key) {
        // Builds a fresh row for the single preference outside the list, so its custom views can
        // be found and clicked.
        return activity.findPreference(key).getView(null, activity.getListView());
    }

    @Test
    public void opensWithEveryRowBoundAndHtmlTitles() {
        // Every row the screen lists must inflate without returning null.
        for (int i = 0; i < activity.getPreferenceScreen().getRootAdapter().getCount(); i++) {
            assertNotNull(activity.getPreferenceScreen().getRootAdapter().getView(i, null, activity.getListView()));
        }
        TextView title = (TextView) row("pref_get_premium").findViewById(android.R.id.title);
        // The shown title is rendered from HTML, so it is compared with Html.fromHtml of the same
        // string.
        assertEquals(Html.fromHtml(activity.getString(R.string.pref_get_premium_title)).toString(), title.getText().toString());
        activity.findPreference("pref_background").performClick(activity.getPreferenceScreen());
        // The background entry opens a chooser dialog titled Background.
        assertEquals("Background", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void aChangeIsStoredTrackedAndSentToTheWallpaper() {
        ((CheckBoxPreference) activity.findPreference("pref_lights")).setChecked(false);
        assertFalse(prefs.getBoolean("pref_lights", true));
        // The tracked-settings file keeps each value as a string, so false is stored as "false".
        assertEquals("false", activity.getSharedPreferences("SHARED_PREF_TRACKED_SETTINGS", 0).getString("pref_lights", null));
        // One toggle sends exactly one change, named after its key.
        assertEquals("[pref_lights]", wallpaper.changes.toString());

        // the background and the user image exclude each other
        prefs.edit().putString("user_image", "/some/image.jpg").commit();
        ListPreference background = (ListPreference) activity.findPreference("pref_background");
        background.setValue("wood");
        // Choosing a pattern empties user_image to "" rather than removing it.
        assertEquals("", prefs.getString("user_image", null));
        // after an image is picked, the pattern chosen before can be chosen again
        activity.findPreference("pref_bg_image").performClick(activity.getPreferenceScreen());
        IntentForResult pick = next();
        // The result arrives between pause and resume, as it would when the picker covered the
        // screen; resuming applies it and empties pref_background.
        screen.pause();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("IMAGE_FILE_PATH", "/a.jpg"));
        screen.resume();
        assertEquals("", prefs.getString("pref_background", null));
        // Setting the same value as before still stores it, since the stored value had been
        // emptied, and it clears the image again.
        background.setValue("wood");
        assertEquals("wood", prefs.getString("pref_background", null));
        assertEquals("", prefs.getString("user_image", null));
        // The last change sent to the wallpaper is the pattern.
        assertEquals("pref_background", wallpaper.changes.get(wallpaper.changes.size() - 1));

        // with no wallpaper running a change is still stored and tracked
        GameApp.instance = null;
        ((ListPreference) activity.findPreference("pref_blink_mode")).setValue("walk");
        // Without a GameApp instance nothing is sent, but the value is still stored and tracked.
        assertEquals("walk", activity.getSharedPreferences("SHARED_PREF_TRACKED_SETTINGS", 0).getString("pref_blink_mode", null));
    }

    /**
     * Each flip of the snow box is one stored change.
     */
    void change(int times) {
        CheckBoxPreference snow = (CheckBoxPreference) activity.findPreference("pref_snow_enable");
        for (int i = 0; i < times; i++) {
            snow.setChecked(!snow.isChecked());
        }
    }

    @Test
    public void rateDialogAfterMoreThanTwentyChangesAndItsButtons() {
        // The test expects the first dialog at change 21, not 20, so the rule is more than twenty.
        change(20);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        change(1);
        assertTrue(events.sent.containsKey("settings rate-dialog show"));
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Declining still counts as a shown dialog.
        assertEquals(1, prefs.getInt("rateDialogCount", 0));
        // each dialog shown makes the next wait for 20 changes more
        ShadowAlertDialog.reset();
        // The test drives 21, 41 and 61 changes before the first, second and third dialogs, each
        // gap twenty larger than the last.
        change(40);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        change(1);
        // The neutral button also counts the dialog without marking the app as rated.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(2, prefs.getInt("rateDialogCount", 0));
        change(61);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Rating sets alreadyRated and opens this app's store page.
        assertTrue(prefs.getBoolean("alreadyRated", false));
        assertEquals("market://details?id=com.belvatix.christmas.lights", next().intent.getDataString());
        ShadowAlertDialog.reset();
        // Once rated, even 100 more changes show no dialog.
        change(100);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void eachEntryStartsWhatItShould() {
        Intent premium = click("pref_get_premium");
        assertEquals(AdActivity.class.getName(), premium.getComponent().getClassName());
        // The premium screen is told where it was opened from, which it later reports.
        assertEquals("settings", premium.getStringExtra("INTENT_OPENED_FROM"));
        assertTrue(events.sent.containsKey("settings get-premium"));

        // The preview row has its own button, so the button inside the row is clicked rather than
        // the preference.
        row("preview").findViewById(R.id.preview_button).performClick();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", next().intent.getAction());
        assertTrue(events.sent.containsKey("settings preview-button"));

        activity.findPreference("pref_bg_image").performClick(activity.getPreferenceScreen());
        assertEquals(34, next().requestCode);

        assertEquals("market://search?q=pub:Belvatix", click("more").getDataString());
        assertEquals("market://details?id=com.belvatix.christmas.lights", click("rate").getDataString());
        assertEquals("market://details?id=com.belvatix.christmas.lights", click("rate2").getDataString());

        Intent share = click("share");
        assertEquals(activity.getString(R.string.send_to), share.getStringExtra(Intent.EXTRA_TITLE));
        // The share intent is a chooser whose EXTRA_INTENT holds the text to send: the app name
        // and its store web address.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name) + " http://play.google.com/store/apps/details?id=com.belvatix.christmas.lights",
                text.getStringExtra(Intent.EXTRA_TEXT));

        click("about");
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Html.fromHtml(activity.getString(R.string.about_text)).toString(),
                ((TextView) about.findViewById(R.id.textView1)).getText().toString());
        // Closing the about dialog sends its event with an event_length field.
        press(about, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(about.isShowing());
        assertTrue(events.sent.get("settings about-dialog").has("event_length"));

        click("beta");
        assertEquals(activity.getString(R.string.beta_dialog_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(events.sent.containsKey("settings beta"));
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAStoreApp() {
        // With checking on and only the web address resolvable, the market intent cannot start, so
        // rate falls back to the store web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=com.belvatix.christmas.lights";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        assertEquals(web, click("rate").getDataString());
    }

    @Test
    public void premiumScreenBuysClosesAndReports() {
        Intent intent = click("pref_get_premium");
        // not made visible: the buy animation loops for as long as it is drawn
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, intent).create().start().resume();
        // Buying starts the premium app's store page for a result, which decides the bought field.
        ad.get().findViewById(R.id.buyButton).performClick();
        IntentForResult store = next();
        assertEquals("market://details?id=com.belvatix.christmas.lights.premium", store.intent.getDataString());
        shadowOf(ad.get()).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
        ad.get().findViewById(R.id.closeButton).performClick();
        assertTrue(ad.get().isFinishing());
        // The report is read only after pause; response code 0 matches RESULT_CANCELED, and -1
        // below matches RESULT_OK.
        ad.pause();
        JsonObject report = events.sent.get("settings banner");
        assertEquals("settings", report.get("opened from").getAsString());
        assertEquals("false", report.get("bought").getAsString());
        assertEquals("0", report.get("response code").getAsString());
        ad.resume();
        // The second result replaces the earlier report under the same event name.
        shadowOf(ad.get()).receiveResult(store.intent, Activity.RESULT_OK, null);
        ad.pause();
        assertEquals("true", events.sent.get("settings banner").get("bought").getAsString());
        assertEquals("-1", events.sent.get("settings banner").get("response code").getAsString());
    }
}
