package com.belvatix.christmas.lights.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.belvatix.android.shared.AnalyticsTracker;
import com.belvatix.christmas.lights.R;
import com.belvatix.christmas.lights.WallpaperService;
import com.belvatix.lights.GameApp;
import com.google.a.z;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsActivityTest {

    /** Keeps the events the screens send, by name, with their parameters. */
    static class Events extends AnalyticsTracker {
        final Map<String, z> sent = new HashMap<String, z>();

        Events() {
            super(RuntimeEnvironment.getApplication());
            AnalyticsTracker.instance = this;
        }

        @Override
        public void logEventWithParams(String name, z params) {
            sent.put(name, params);
        }
    }

    /** A running wallpaper engine, whose app keeps the changes the screen sends it. */
    static class Wallpaper extends GameApp {
        final List<String> changes = new ArrayList<String>();

        Wallpaper() {
            android.service.wallpaper.WallpaperService.Engine engine = Robolectric.setupService(WallpaperService.class).onCreateEngine();
            engine.onCreate(engine.getSurfaceHolder());
            GameApp.instance = this;
        }

        @Override
        public void updateSettingsAsync(String changeName) {
            changes.add(changeName);
        }
    }

    Events events;
    Wallpaper wallpaper;
    ActivityController<WallpaperSettingsActivity> controller;
    WallpaperSettingsActivity activity;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        events = new Events();
        wallpaper = new Wallpaper();
        controller = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup();
        activity = controller.get();
        prefs = activity.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        AnalyticsTracker.instance = null;
        GameApp.instance = null;
        com.badlogic.gdx.g.a = null;
    }

    Intent click(String key) {
        Preference preference = activity.findPreference(key);
        preference.performClick(activity.getPreferenceScreen());
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    View row(String key) {
        Preference preference = activity.findPreference(key);
        return preference.getView(null, activity.getListView());
    }

    @Test
    public void opensWithEveryRowBoundAndHtmlTitles() {
        for (int i = 0; i < activity.getPreferenceScreen().getRootAdapter().getCount(); i++) {
            assertNotNull(activity.getPreferenceScreen().getRootAdapter().getView(i, null, activity.getListView()));
        }
        TextView title = (TextView) row("pref_get_premium").findViewById(android.R.id.title);
        assertEquals(Html.fromHtml(activity.getString(R.string.pref_get_premium_title)).toString(), title.getText().toString());
        TextView summary = (TextView) row("pref_background").findViewById(android.R.id.summary);
        assertEquals(Html.fromHtml(activity.getString(R.string.pref_background_summ)).toString(), summary.getText().toString());
    }

    @Test
    public void aChangeIsStoredTrackedAndSentToTheWallpaper() {
        ((CheckBoxPreference) activity.findPreference("pref_lights")).setChecked(false);
        assertFalse(prefs.getBoolean("pref_lights", true));
        assertEquals("false", activity.getSharedPreferences("SHARED_PREF_TRACKED_SETTINGS", 0).getString("pref_lights", null));
        assertEquals("[pref_lights]", wallpaper.changes.toString());

        // the background and the user image exclude each other
        prefs.edit().putString("user_image", "/some/image.jpg").commit();
        ((ListPreference) activity.findPreference("pref_background")).setValue("wood");
        assertEquals("", prefs.getString("user_image", null));

        // with no wallpaper running a change is still stored and tracked
        GameApp.instance = null;
        ((ListPreference) activity.findPreference("pref_blink_mode")).setValue("walk");
        assertEquals("walk", activity.getSharedPreferences("SHARED_PREF_TRACKED_SETTINGS", 0).getString("pref_blink_mode", null));
    }

    AlertDialog changeUntilRateDialog() {
        CheckBoxPreference snow = (CheckBoxPreference) activity.findPreference("pref_snow_enable");
        for (int i = 0; i < 20; i++) {
            snow.setChecked(!snow.isChecked());
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        snow.setChecked(!snow.isChecked());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(events.sent.containsKey("settings rate-dialog show"));
        return dialog;
    }

    @Test
    public void rateDialogAfterMoreThanTwentyChangesAndItsButtons() {
        changeUntilRateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, prefs.getInt("rateDialogCount", 0));
        // the next dialog waits for twice as many changes: 21 more are not enough
        ShadowAlertDialog.reset();
        CheckBoxPreference snow = (CheckBoxPreference) activity.findPreference("pref_snow_enable");
        for (int i = 0; i < 21; i++) {
            snow.setChecked(!snow.isChecked());
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        for (int i = 0; i < 20; i++) {
            snow.setChecked(!snow.isChecked());
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(2, prefs.getInt("rateDialogCount", 0));

        prefs.edit().putInt("rateDialogCount", 0).commit();
        ShadowAlertDialog.reset();
        changeUntilRateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(prefs.getBoolean("alreadyRated", false));
        assertEquals("market://details?id=com.belvatix.christmas.lights", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(events.sent.containsKey("settings rate-dialog positive"));
    }

    @Test
    public void eachEntryStartsWhatItShould() {
        Intent premium = click("pref_get_premium");
        assertEquals(AdActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("settings", premium.getStringExtra("INTENT_OPENED_FROM"));
        assertTrue(events.sent.containsKey("settings get-premium"));

        row("preview").findViewById(R.id.preview_button).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", preview.getAction());
        assertTrue(events.sent.containsKey("settings preview-button"));

        click("pref_bg_image");
        assertEquals(34, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        assertEquals("market://search?q=pub:Belvatix", click("more").getDataString());
        assertEquals("market://details?id=com.belvatix.christmas.lights", click("rate").getDataString());
        assertEquals("market://details?id=com.belvatix.christmas.lights", click("rate2").getDataString());

        Intent share = click("share");
        assertEquals(activity.getString(R.string.send_to), share.getStringExtra(Intent.EXTRA_TITLE));
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals(activity.getString(R.string.app_name) + " http://play.google.com/store/apps/details?id=com.belvatix.christmas.lights",
                text.getStringExtra(Intent.EXTRA_TEXT));

        click("about");
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        TextView aboutText = (TextView) about.findViewById(R.id.textView1);
        assertEquals(Html.fromHtml(activity.getString(R.string.about_text)).toString(), aboutText.getText().toString());
        about.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertFalse(about.isShowing());
        assertTrue(events.sent.get("settings about-dialog").a("event_length"));

        click("beta");
        assertEquals(activity.getString(R.string.beta_dialog_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(events.sent.containsKey("settings beta"));
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAStoreApp() {
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://play.google.com/store/apps/details?id=com.belvatix.christmas.lights"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        assertEquals(web.getDataString(), click("rate").getDataString());
    }

    @Test
    public void premiumScreenBuysClosesAndReports() {
        Intent intent = click("pref_get_premium");
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, intent).setup();
        ad.get().findViewById(R.id.buyButton).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult store = shadowOf(ad.get()).getNextStartedActivityForResult();
        assertEquals("market://details?id=com.belvatix.christmas.lights.premium", store.intent.getDataString());
        shadowOf(ad.get()).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
        ad.get().findViewById(R.id.closeButton).performClick();
        assertTrue(ad.get().isFinishing());
        ad.pause();
        z report = events.sent.get("settings banner");
        assertEquals("settings", report.b("opened from").b());
        assertEquals("true", report.b("bought").b());
    }
}
