/*
 * Checks how three custom preference widgets render once placed on a live preference screen. Each
 * test builds one widget, passes it through bind to get the row view a screen would show, and
 * inspects that view. The banner must load the drawable named by its imageSrc attribute, the buy
 * button must show the buy text, and the placeholder must wrap a disabled row together with an
 * enabled unlock message.
 */
package com.belvatix.christmas.lights;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvatix.android.shared.BannerImagePreference;
import com.belvatix.android.shared.BuyButtonPreference;
import com.belvatix.android.shared.PlaceholderPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceWidgetsTest {

    /**
     * A plain subclass gives Robolectric an activity class of its own to build and to host the
     * screens.
     */
    public static class Screen extends PreferenceActivity {
    }

    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly set-up
     * activity.
     */
    PreferenceActivity activity = Robolectric.buildActivity(Screen.class).setup().get();

    /** The row that a preference screen shows for the preference. */
    View bind(Preference preference) {
        // The preference is attached to a new screen that is set on the activity before the
        // adapter is asked for a row, so it is inflated the way a shown screen would inflate it.
        PreferenceScreen screen = activity.getPreferenceManager().createPreferenceScreen(activity);
        screen.addPreference(preference);
        activity.setPreferenceScreen(screen);
        // The screen holds only this preference, so it is row 0; a null convertView forces a fresh
        // view.
        return screen.getRootAdapter().getView(0, null, activity.getListView());
    }

    @Test
    public void bannerShowsTheImageNamedByImageSrc() {
        View row = bind(new BannerImagePreference(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.imageSrc, "@drawable/thumbnail").build()));
        ImageView image = (ImageView) row.findViewById(R.id.imageView);
        // getCreatedFromResId reports which resource the drawable was loaded from, so the test
        // checks the id rather than pixels.
        assertEquals(R.drawable.thumbnail, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void buyButtonRowShowsItsLayout() {
        ViewGroup row = (ViewGroup) bind(new BuyButtonPreference(activity, null));
        // The first child of the inflated row carries the buy label.
        assertEquals(activity.getString(R.string.pref_buy), ((TextView) row.getChildAt(0)).getText().toString());
    }

    @Test
    public void placeholderDisablesTheRowUnderAnUnlockMessage() {
        ViewGroup frame = (ViewGroup) bind(new PlaceholderPreference(activity, null));
        // The placeholder's view is a frame: child 0 is the wrapped row and child 1 is the unlock
        // message.
        View row = frame.getChildAt(0);
        assertFalse(row.isEnabled());
        assertFalse(row.findViewById(android.R.id.title).isEnabled());
        // Only the inner row and its title are disabled; the frame stays enabled so the message
        // over it is not greyed out.
        assertTrue(frame.isEnabled());
        assertEquals(activity.getString(R.string.unlock), ((TextView) frame.getChildAt(1)).getText().toString());
    }
}
