/*
 * Runs Robolectric tests on AnalyticsTracker that read each analytics service's output from the
 * Android log, grouped by tag. Each test starts from a fresh singleton and an empty log. It calls
 * one tracker method and checks the text that reaches Google Analytics, Mixpanel, Flurry,
 * Tapstream and Facebook. The tests cover timed events, unstarted events, setting changes,
 * counters, errors and activity start and stop.
 */
package com.belvatix.android.shared;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {
    Context context;
    AnalyticsTracker tracker;

    @Before
    public void setUp() {
        // getInstance caches its tracker in this static field. Clearing it first stops state from
        // an earlier test from leaking in.
        AnalyticsTracker.instance = null;
        context = RuntimeEnvironment.getApplication();
        tracker = AnalyticsTracker.getInstance(context);
        // The log is cleared after the tracker is built, so messages logged while it is created
        // are not counted.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        AnalyticsTracker.instance = null;
    }

    /** The messages logged under the tag, one a line. */
    static String log(String tag) {
        // Joins every message logged under the tag, each followed by a newline. With nothing
        // logged it returns an empty string.
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.append(item.msg).append('\n');
        }
        return messages.toString();
    }

    @Test
    public void timedEventSendsItsLengthAndTiming() throws Exception {
        tracker.trackEvent("visit");
        Thread.sleep(30);
        JsonObject params = new JsonObject();
        params.addProperty("ga_category", "screens");
        tracker.endTimedEventWithParams("visit", params);

        long length = params.get("event_length").getAsLong();
        // The 30 ms sleep sets the lower bound; 10 s only guards against an unset or garbage
        // value.
        assertTrue(length >= 30 && length < 10000);
        assertTrue(log("GoogleAnalytics").contains(
                "send {hitType=timing, category=screens, interval=" + length + ", name=visit}"));
        // Besides the timing hit, the end also sends a generic ui_action event labelled with the
        // event's name.
        assertTrue(log("GoogleAnalytics").contains("category=ui_action, action=generic_event, label=visit"));
        assertTrue(log("Mixpanel").contains("\"event_length\":" + length));
        assertTrue(log("Flurry").contains("event_length=" + length));
        assertTrue(log("Tapstream").contains("fire visit"));

        tracker.trackEvent("visit");
        tracker.endTimedEvent("visit");
        // Without a ga_category parameter, the timing hit falls back to the general category.
        assertTrue(log("GoogleAnalytics").contains("category=general"));
    }

    @Test
    public void endingAnUnstartedEventStillLogsIt() {
        // Ending an event that never started logs a warning but still tracks it with empty params.
        // It sends no timing hit, because no start time exists.
        tracker.endTimedEvent("never started");
        assertTrue(log("Reporting").contains("no event pending: never started"));
        assertTrue(log("Mixpanel").contains("track never started {}"));
        assertFalse(log("GoogleAnalytics").contains("timing"));
    }

    @Test
    public void settingChangeReportsHowLongTheOldValueWasKept() throws Exception {
        // The first value set for a preference only starts its clock, so nothing is sent yet.
        tracker.trackSettingChange("bulbs", "star");
        assertEquals("", log("GoogleAnalytics"));
        Thread.sleep(30);
        // The second change reports how long the old value, star, was kept, named by preference
        // and old value as bulbs-star.
        tracker.trackSettingChange("bulbs", "round");
        assertTrue(log("GoogleAnalytics").contains("category=settings_timing, interval="));
        assertTrue(log("GoogleAnalytics").contains("name=bulbs-star"));
        assertTrue(log("Mixpanel").contains("track settings-timing {\"preference-name\":\"bulbs\",\"set-time\":"));
        assertTrue(log("Mixpanel").contains("\"preference-value\":\"star\""));
    }

    @Test
    public void incrementCounterReachesEachService() {
        JsonObject params = new JsonObject();
        params.addProperty("count", 3);
        // Each service is reached, but Mixpanel's people counter goes up by 1 whatever the params
        // hold; the count of 3 only travels as an event parameter to Flurry.
        tracker.incrementCounter("shares", params);
        assertTrue(log("Mixpanel").contains("people increment shares by 1.0"));
        assertTrue(log("Flurry").contains("event shares {count=3} timed=false"));
        assertTrue(log("Tapstream").contains("fire shares for placeholder-account"));
    }

    @Test
    public void logErrorSendsAnExceptionHitOnlyWithACause() {
        // With no cause, the error is logged locally and sent to Flurry, but no Google Analytics
        // exception hit is sent.
        tracker.logError(context, "no cause", null);
        assertTrue(log("logged error").contains("no cause"));
        assertTrue(log("Flurry").contains("error Handled error: no cause null"));
        assertFalse(log("GoogleAnalytics").contains("exception"));

        // A cause produces a non-fatal exception hit described as the exception's simple class
        // name and its message.
        tracker.logError(context, "with cause", new IllegalStateException("broken"));
        assertTrue(log("GoogleAnalytics").contains("hitType=exception, description=IllegalStateException: broken"));
        assertTrue(log("GoogleAnalytics").contains("fatal=false"));
    }

    @Test
    public void activityStartAndStopReachEachService() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Start and stop are forwarded to each service in order, and the Mixpanel output ends with
        // a flush.
        tracker.onActivityStart(activity);
        tracker.onActivityStop(activity);
        assertTrue(log("GoogleAnalytics").contains("activityStart android.app.Activity\nactivityStop android.app.Activity"));
        assertTrue(log("Flurry").contains("startSession android.app.Activity\nendSession android.app.Activity"));
        assertTrue(log("Facebook").contains("activateApp 000000000000000"));
        assertTrue(log("Mixpanel").endsWith("flush\n"));
    }
}
