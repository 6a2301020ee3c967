/*
 * Checks the mailing-list signup from both the subscribe screen and the settings screen's beta
 * entry. Each shows a dialog whose OK button posts the typed address and first name to a local
 * stub server and then shows a thank-you toast. One stub server serves the whole class, and its
 * recorded subscriptions are cleared before each test. The post finishes asynchronously, so
 * subscribe polls for the toast before reading what the server received.
 */
package com.belvatix.christmas.lights.activities;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.belvatix.christmas.lights.R;

import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.MailingListServer;

@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {

    /**
     * Static so one server is started before all tests and stopped after them.
     */
    static MailingListServer server;
    WallpaperSettingsActivityTest.Events events;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MailingListServer(80);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // The recorder is kept so tests can check which analytics events were sent by name.
        events = new WallpaperSettingsActivityTest.Events();
        // Cleared for each test so subscribe can require exactly one post.
        server.subscriptions.clear();
    }

    @After
    public void tearDown() {
        WallpaperSettingsActivityTest.reset();
    }

    /** Types into the shown dialog, presses OK and waits for the toast that follows the post. */
    Map<String, String> subscribe(String email, String firstName) throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(email);
        ((EditText) dialog.findViewById(R.id.firstName)).setText(firstName);
        // press idles the main looper so the dialog's click handler, which starts the post,
        // actually runs.
        WallpaperSettingsActivityTest.press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Polls at most 500 times with 10 ms sleeps, about five seconds, idling the main looper
        // each time so the toast posted after the reply can appear.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.mail_after_subscribe), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.subscriptions.size());
        // The form fields of the single post, keyed by field name.
        return server.subscriptions.get(0);
    }

    @Test
    public void subscribeScreenPostsTheAddressAndCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        // The post carries fixed subscribe and id fields alongside the two typed values.
        assertEquals(Map.of("EMAIL", "santa@example.org", "FNAME", "Nick", "subscribe", "Subscribe", "id", "YOUR_LIST_ID"),
                subscribe("santa@example.org", "Nick"));
        assertTrue(events.sent.containsKey("settings mailregister"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void betaDialogPostsEmptyFieldsAndCancelOnlyDismisses() throws Exception {
        // Installs the wallpaper subclass as GameApp.instance before the settings screen is built;
        // only the dialog is checked, so the object is not kept.
        new WallpaperSettingsActivityTest.Wallpaper();
        WallpaperSettingsActivity settings = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup().get();
        settings.findPreference("beta").performClick(settings.getPreferenceScreen());
        // Empty fields are still posted, not rejected, as the expected map shows.
        assertEquals(Map.of("EMAIL", "", "FNAME", "", "subscribe", "Subscribe", "id", "YOUR_LIST_ID"), subscribe("", ""));

        settings.findPreference("beta").performClick(settings.getPreferenceScreen());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the dialog: nothing is posted, a cancel event is sent
        // and settings stays open.
        WallpaperSettingsActivityTest.press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertTrue(events.sent.containsKey("settings mailregister cancel"));
        assertFalse(settings.isFinishing());
    }
}
