package com.belvatix.christmas.lights.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.belvatix.android.shared.AnalyticsTracker;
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
import org.robolectric.shadows.ShadowToast;

import stubs.MailingListServer;

@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {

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
        events = new WallpaperSettingsActivityTest.Events();
        server.subscriptions.clear();
    }

    @After
    public void tearDown() {
        AnalyticsTracker.instance = null;
        com.belvatix.lights.GameApp.instance = null;
        com.badlogic.gdx.g.a = null;
    }

    /** Types into the shown dialog, presses OK and waits for the toast that follows the post. */
    Map<String, String> subscribe(String email, String firstName) throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(email);
        ((EditText) dialog.findViewById(R.id.firstName)).setText(firstName);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.mail_after_subscribe), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.subscriptions.size());
        return server.subscriptions.get(0);
    }

    @Test
    public void subscribeScreenPostsTheAddressAndCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        Map<String, String> subscription = subscribe("santa@example.org", "Nick");
        assertEquals("santa@example.org", subscription.get("EMAIL"));
        assertEquals("Nick", subscription.get("FNAME"));
        assertEquals("Subscribe", subscription.get("subscribe"));
        assertEquals("YOUR_LIST_ID", subscription.get("id"));
        assertTrue(events.sent.containsKey("settings mailregister"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void betaDialogPostsEmptyFieldsAndCancelOnlyDismisses() throws Exception {
        new WallpaperSettingsActivityTest.Wallpaper();
        WallpaperSettingsActivity settings = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup().get();
        settings.findPreference("beta").performClick(settings.getPreferenceScreen());
        Map<String, String> subscription = subscribe("", "");
        assertEquals("", subscription.get("EMAIL"));
        assertEquals("", subscription.get("FNAME"));

        settings.findPreference("beta").performClick(settings.getPreferenceScreen());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(events.sent.containsKey("settings mailregister cancel"));
        assertFalse(settings.isFinishing());
    }
}
