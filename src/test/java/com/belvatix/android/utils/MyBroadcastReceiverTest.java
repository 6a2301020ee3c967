/*
 * Sends an install-referrer broadcast through the Robolectric application and checks that the
 * referrer ends up as a people property, by reading the last message logged under the Mixpanel
 * tag.
 */
package com.belvatix.android.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belvatix.android.shared.AnalyticsTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyBroadcastReceiverTest {
    @Test
    public void installReferrerBecomesASuperProperty() {
        // Clearing the shared tracker first keeps an instance left by another test out of the way;
        // it is cleared again at the end for the tests that follow.
        AnalyticsTracker.instance = null;
        ShadowLog.clear();
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=blog");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Broadcast delivery is queued on the main looper, so the looper is drained before the log
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last Mixpanel entry is compared, so earlier entries under that tag do not
        // affect the result.
        ShadowLog.LogItem last = ShadowLog.getLogsForTag("Mixpanel").get(ShadowLog.getLogsForTag("Mixpanel").size() - 1);
        assertEquals("people set Referrer=utm_source=blog", last.msg);
        AnalyticsTracker.instance = null;
    }
}
