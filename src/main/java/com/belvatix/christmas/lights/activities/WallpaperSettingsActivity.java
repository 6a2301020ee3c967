/*
 * Runs the wallpaper settings screen over the user_settings preference file and reacts to changes
 * of its keys. onCreate loads the preferences, records the screen's keys and wires the clickable
 * entries. onResume registers PreferenceChangeListener and onPause removes it, so changes are
 * handled only while the screen is in front. Each handled change clears the opposing background
 * choice, notifies the running wallpaper, reports the new value and may show a rate dialog. A
 * change counter persists across visits.
 */
package com.belvatix.christmas.lights.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.belvatix.android.shared.AdvertTool;
import com.belvatix.android.shared.AnalyticsTracker;
import com.belvatix.android.shared.CacheConfig;
import com.belvatix.android.shared.SpannableListPreference;
import com.belvatix.android.shared.SpannablePreference;
import com.belvatix.android.utils.AppUtils;
import com.belvatix.christmas.lights.R;
import com.belvatix.lights.GameApp;
import com.belvatix.lights.UserSettings;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WallpaperSettingsActivity extends PreferenceActivity {

    /**
     * Created in onCreate; onPause refreshes its promo and each resume asks it for a full-screen
     * ad.
     */
    AdvertTool advertTool;
    /**
     * Changes since the last rate dialog; onPause saves it and onResume reloads it, so it grows
     * across visits.
     */
    int settingsChangeCount = 0;
    /**
     * Changes while the screen is started; onStop reports it and sets it back to zero.
     */
    int changesCount = 0;


    /**
     * Writes nothing to preferences: it reports each default from UserSettings to analytics, and
     * onCreate calls it once, guarded by is_first_run.
     */
    private void syncDefaultsToPreferences() {
        // report the default settings
        UserSettings us = new UserSettings();
        for( Map.Entry<String, Object> m: us.defaults.entrySet() ) {
            Object valueObject = m.getValue();
            String key = m.getKey();
            AnalyticsTracker.getInstance(this).trackSettingChange(key, valueObject.toString());
        }
    }

    private void onSettingsChanged(SharedPreferences sharedPreferences) {
        // nothing to do here yet
    }

    /**
     * Keys of the preferences listed on this screen, filled in onCreate; PreferenceChangeListener
     * ignores any other key.
     */
    Set<String> preferenceKeys = new HashSet<String>();
    OnSharedPreferenceChangeListener preferenceChangeListener = new PreferenceChangeListener(this);

    // called for the keys of this screen whenever a shared preference changes
    final void onPreferenceChanged(String key, SharedPreferences sharedPreferences) {

        // switching from gallery to background colour
        if( key.equals("pref_background") ) {
            // Committed at once, so the cleared image path is stored before the wallpaper is
            // notified below.
            sharedPreferences.edit().putString("user_image", "").commit();
        }

        // switching from background colour to gallery
        if( key.equals("user_image") ) {
            ((ListPreference) findPreference("pref_background")).setValue("");
        }

        onSettingsChanged(sharedPreferences);

        try {
            // GameApp.instance is null when the wallpaper is not running; catching the exception
            // lets the change still be counted and reported.
            GameApp.instance.updateSettingsAsync(key);
        }
        catch (NullPointerException e) {

        }

        // Both are only read here; this method never changes them.
        boolean alreadyRated = sharedPreferences.getBoolean("alreadyRated", false);
        int rateDialogCount = sharedPreferences.getInt("rateDialogCount", 0);

        JsonObject sett = new JsonObject();
        sett.addProperty("preference-changed", key);
        sett.addProperty("alreadyRated", "" + alreadyRated);
        sett.addProperty("rateDialogCount", "" + rateDialogCount);
        sett.addProperty("settingsChangeCount", "" + settingsChangeCount);
        com.belvatix.android.shared.AnalyticsTracker.getInstance(this).incrementCounter("settings value-changed", sett);

        // track change counts
        String updatedValue = null;

        // Scans the stored entries for the key. updatedValue stays null, and is reported as ?,
        // when the key has been removed.
        for( Map.Entry<String, ?> m: sharedPreferences.getAll().entrySet() ) {
            if (m.getKey().equals(key)) {
                updatedValue = m.getValue().toString();
                break;
            }
        }

        // in case something goes wrong
        if( updatedValue == null ) {
            updatedValue = "?";
        }

        AnalyticsTracker.getInstance(this).trackSettingChange(key, updatedValue);

        // Incremented before the test below, so it includes this change.
        settingsChangeCount++;

        // show a rate me dialog, if they're now 'trusted'
        // and we haven't rated recently
        //  don't overdo it
        if( settingsChangeCount > (rateDialogCount+1) * 20 && !alreadyRated && rateDialogCount < 4 ) {
            // The threshold is (rateDialogCount + 1) * 20. With no dialog shown yet, the 21st
            // change (21 > 20) shows it; after one dialog it takes the 41st. Nothing shows once
            // the user has rated or after four dialogs (counts 0 to 3).
            showRateDialog();
            com.belvatix.android.shared.AnalyticsTracker.getInstance(WallpaperSettingsActivity.this).logEvent("settings rate-dialog show");
            // Restarts the count, so the next dialog needs a full new threshold of changes.
            settingsChangeCount = 0;
        }

        changesCount++;
    }

    /**
     * Each entry is looked up and guarded, so a key absent from the loaded XML is skipped. The
     * premium entry is removed for premium users and otherwise gets a click handler. The other
     * entries get their handlers, and some get HTML titles and summaries.
     */
    @SuppressWarnings("deprecation")
    private void setupPreferences() {
        // remove premium set if this is premium
        if (findPreference("pref_get_premium") != null) {
            SpannablePreference p = (SpannablePreference)findPreference("pref_get_premium");
            p.setHtmlTitleRes(R.string.pref_get_premium_title);
            p.setHtmlSummaryRes(R.string.pref_get_premium_summary);

            if( AppUtils.isPremium(this) ) {
                getPreferenceScreen().removePreference(p);
            }
            else {
                p.setOnPreferenceClickListener(new GetPremiumClickListener(this));
            }
        }
        // modified summary colour
        if (findPreference("pref_bg_image") != null ) {
            ((SpannablePreference)findPreference("pref_bg_image")).setHtmlTitleRes(R.string.pref_bg_image);
            ((SpannablePreference)findPreference("pref_bg_image")).setHtmlSummaryRes(R.string.pref_bg_image_summ);
        }

        if (findPreference("pref_background") != null ) {
            ((SpannableListPreference)findPreference("pref_background")).setHtmlTitleRes(R.string.pref_background);
            ((SpannableListPreference)findPreference("pref_background")).setHtmlSummaryRes(R.string.pref_background_summ);
        }

        if (findPreference("more") != null) {
            findPreference("more").setOnPreferenceClickListener(new MoreClickListener(this));
        }
        if (findPreference("pref_bg_image") != null) {
            findPreference("pref_bg_image").setOnPreferenceClickListener(new BackgroundImageClickListener(this));
        }

        if (findPreference("share") != null) {
            findPreference("share").setOnPreferenceClickListener(new ShareClickListener(this));
        }
        if (findPreference("rate") != null) {
            findPreference("rate").setOnPreferenceClickListener(new RateClickListener(this));
        }
        if (findPreference("rate2") != null) {
            findPreference("rate2").setOnPreferenceClickListener(new SecondRateClickListener(this));
        }
        if (findPreference("about") != null) {
            findPreference("about").setOnPreferenceClickListener(new AboutClickListener(this));
        }
        if (findPreference("beta") != null) {
            findPreference("beta").setOnPreferenceClickListener(new BetaClickListener(this));
        }

    }

    /**
     * The about text is parsed as HTML and given LinkMovementMethod so its links can be tapped.
     * The OK button goes to AboutDialogClickListener, which ends the about-dialog timed event.
     */
    final void showAboutDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.about, null);
        TextView aboutText = ((TextView) dialogView.findViewById(R.id.textView1));

        @SuppressWarnings("deprecation")
        String rawText = getString(R.string.about_text);
        aboutText.setText(Html.fromHtml(rawText));

        aboutText.setMovementMethod(LinkMovementMethod.getInstance());

        b.setView(dialogView);
        b.setTitle(R.string.about_dialog_title);
        b.setNeutralButton(R.string.about_dialog_ok, new AboutDialogClickListener(this));
        b.show();
    }

    private void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.rate_dialog_message)
                .setTitle(R.string.rate_dialog_title)
                .setPositiveButton(R.string.rate_positive_button, new RatePositiveClickListener(this))
                .setNegativeButton(R.string.rate_negative_button, new RateNegativeClickListener(this))
                .setNeutralButton(R.string.rate_neutral_button, new RateNeutralClickListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();

        // The dialog's buttons exist only after show(), so the green background is set afterwards
        // and skipped if the button is null.
        Button button = (Button)dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if( button != null ) {
            button.setBackgroundColor(Color.rgb(0, 125, 0));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // from background image chooser
        if (requestCode == 34) {
            if( resultCode == Activity.RESULT_OK ) {
                // Results under code 34 carry the path that BackgroundImageSelectActivity returns
                // under IMAGE_FILE_PATH.
                final String imagePath = BackgroundImageSelectActivity.getImagePath(data);
                // The change listener is unregistered at this point: onPause removed it and
                // onResume has not yet added it back. So the update is called directly, and
                // resetting pref_background there does not loop back to clear user_image.
                getPreferenceManager().getSharedPreferences().edit().putString("user_image", imagePath).commit();
                // now update
                onPreferenceChanged("user_image", getPreferenceManager().getSharedPreferences());
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // ad management
        advertTool = new AdvertTool(this, new CacheConfig());

        // The name and mode are set before addPreferencesFromResource, so the screen reads and
        // writes user_settings, the same file FirstRunActivity uses.
        getPreferenceManager().setSharedPreferencesName("user_settings");
        getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);
        addPreferencesFromResource(R.xml.preferences);

        // record starting preference keys
        int count = getPreferenceScreen().getRootAdapter().getCount();
        // Walks the root adapter's items and keeps the key of each preference.
        for (int i = 0; i < count; ++i) {
            Object item = getPreferenceScreen().getRootAdapter().getItem(i);
            if (item instanceof Preference) {
                String key = ((Preference)item).getKey();
                preferenceKeys.add(key);
            }
        }

        // track some initial preferences
        if (getPreferenceManager().getSharedPreferences().getBoolean("is_first_run", true)) {
            // The flag is reset before reporting, so the defaults are reported once per preference
            // file.
            getPreferenceManager().getSharedPreferences().edit().putBoolean("is_first_run", false).commit();
            syncDefaultsToPreferences();
        }

        setupPreferences();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPreferenceManager().getSharedPreferences().edit().putBoolean("restart", true).commit();
        // Saved so that the rate-dialog threshold carries over to the next visit.
        getPreferenceManager().getSharedPreferences().edit().putInt("settingsChangeCount", settingsChangeCount).commit();
        // Pairs with the registration in onResume.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);

        advertTool.refreshPromo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceChangeListener);

        // Reloads the counter saved in onPause; it is zero on the first visit.
        settingsChangeCount = getPreferenceManager().getSharedPreferences().getInt("settingsChangeCount", 0);

        onSettingsChanged(getPreferenceManager().getSharedPreferences());

        // ad management
        advertTool.showFullScreenAd(this, "lights-app");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start and stop bracket the settings timed event, which onStop closes with this session's
        // change count.
        com.belvatix.android.shared.AnalyticsTracker.getInstance(this).onActivityStart(this);
        com.belvatix.android.shared.AnalyticsTracker.getInstance(this).trackEvent("settings");
    }

    @Override
    protected void onStop() {
        super.onStop();

        JsonObject params = new JsonObject();
        // The count goes out with the event and is then reset for the next start.
        params.addProperty("changes", changesCount);
        changesCount = 0;
        com.belvatix.android.shared.AnalyticsTracker.getInstance(this).endTimedEventWithParams("settings", params);
        com.belvatix.android.shared.AnalyticsTracker.getInstance(this).onActivityStop(this);
    }

}
