package com.belvatix.android.shared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.AppEventsLogger;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles analytics logging, event timing, etc
 * This code auto-disables each service based on the presence of a relevant API key
 */
public class AnalyticsTracker {
	/**
	 * Created lazily by getInstance, so every caller after the first shares the Context passed by
	 * whoever called first.
	 */
	public static AnalyticsTracker instance = null;

	///////////////////
	// fields

	private Context context;
	/**
	 * Each flag is set only in the constructor, when its key or token is a non-empty string
	 * resource; disabled services are skipped silently.
	 */
	boolean tapstreamEnabled = false;
	boolean mixpanelEnabled = false;
	boolean flurryEnabled = false;
	boolean facebookEnabled = false;

	private com.mixpanel.android.mpmetrics.MixpanelAPI mixpanelApi;
	private String flurryApiKey;
	private String facebookAppId;

	private EasyTracker gaTracker;
	/**
	 * Maps an event name to its stored params; a second start for the same name replaces the first
	 * start time.
	 */
	private HashMap<String, com.google.gson.JsonObject> pendingTimedEvents;

	///////////////////
	// constructor

	public AnalyticsTracker(Context context) {
		this.context = context;

		// ResourceResolver returns null for a missing resource name, which leaves the matching
		// service disabled.
		ResourceResolver resolver = new ResourceResolver(context);
		this.flurryApiKey = resolver.getStringResource("flurry_key");
		this.facebookAppId = resolver.getStringResource("facebook_appid");
		String tapstreamAccountName = resolver.getStringResource("tapstream_name");
		String tapstreamSecretKey = resolver.getStringResource("tapstream_key");
		String mixpanelToken = resolver.getStringResource("mixpanel_token");


		com.flurry.android.FlurryAgent.setLogEnabled(false);

		// don't try to auto-setup things we don't enable for
		if (this.flurryApiKey != null && this.flurryApiKey.length() != 0) {
			this.flurryEnabled = true;
		}
		if (this.facebookAppId != null && this.facebookAppId.length() != 0) {
			this.facebookEnabled = true;
		}
		// Tapstream needs both the account name and the secret; either one missing or empty
		// disables it.
		if (tapstreamAccountName != null && tapstreamAccountName.length() != 0 && tapstreamSecretKey != null && tapstreamSecretKey.length() != 0) {
			this.tapstreamEnabled = true;
			com.tapstream.sdk.Config tapstreamConfig = new com.tapstream.sdk.Config();
			com.tapstream.sdk.Tapstream.create(context.getApplicationContext(), tapstreamAccountName, tapstreamSecretKey, tapstreamConfig);
		}
		if (mixpanelToken != null && mixpanelToken.length() != 0) {
			this.mixpanelEnabled = true;
			mixpanelApi = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(context, mixpanelToken);
			mixpanelApi.identify(mixpanelApi.getDistinctId());

			// Create/load a persistent user ID
			SharedPreferences sharedPrefs = context.getSharedPreferences("userstats", Context.MODE_PRIVATE);
			String userId = sharedPrefs.getString("userid", null);
			if (userId == null) {
				userId = mixpanelApi.getDistinctId();
				sharedPrefs.edit().putString("userid", userId).commit();
			}
			mixpanelApi.getPeople().identify(userId);

		}


		// Google Analytics is set up whatever the keys are; its send calls only check that the
		// tracker is not null.
		this.gaTracker = EasyTracker.getInstance(context);

		// Set up the timed events map
		pendingTimedEvents = new HashMap<String, com.google.gson.JsonObject>();

		// The map is assigned twice; the second assignment replaces the first, so it holds nothing
		// at this point.
		this.pendingTimedEvents = new HashMap<String, com.google.gson.JsonObject>();
	}

	/**
	 * Retrieves the pending timed event and adds its end time to the params.
	 * Returns null if the event couldn't be retrieved.
	 */
	private com.google.gson.JsonObject finishPendingEvent(String eventName, long eventEndTime) {
		// Returns null for a name that was never started or was started under a different
		// spelling.
		com.google.gson.JsonObject params = pendingTimedEvents.remove(eventName);

		if (params != null) {
			// The event leaves the map, so ending it again without a new start finds nothing.
			params.addProperty("event_end_time", eventEndTime);
		}

		return params;
	}

	//////////////
	// singleton access

	public synchronized static AnalyticsTracker getInstance(Context context) {
		// Synchronized, so two threads cannot each build a tracker on first use.
		if (instance == null) {
			instance = new AnalyticsTracker(context);
		}

		return instance;
	}

	//////////
	// private methods

	/**
	 * Marks the event request as pending and stores it
	 */
	private void storePendingEvent(String eventName, com.google.gson.JsonObject params, long eventStartTime) {
		// Mutates the caller's params object and stores that same reference, so later changes by
		// the caller show up in the pending event.
		params.addProperty("event_start_time", eventStartTime);
		this.pendingTimedEvents.put(eventName, params);
	}

	/**
	 * Sends a timed event to GA
	 */
	private void sendGaTiming(String timingCategory, String timingName, long timingValueInMs) {
		if (this.gaTracker != null) {
			this.gaTracker.send(
					MapBuilder.createTiming(timingCategory,
							timingValueInMs,
							timingName,
							null)
							.build());
		}
	}

	/**
	 * Sends an event to GA
	 */
	private void sendGaEvent(String eventCategory, String eventAction, String eventLabel) {
		if (this.gaTracker != null) {
			this.gaTracker.send(MapBuilder.createEvent(eventCategory, eventAction, eventLabel, null).build());
		}
	}

	/**
	 * Mixpanel requires a JSON object. So we convert.
	 */
	private JSONObject toJsonObject(com.google.gson.JsonObject params) {
		try {
			// Round-trips through the params' text form; a JSONException becomes an unchecked
			// RuntimeException that drops the original cause.
			return new JSONObject(params.toString());
		} catch (JSONException e) {
			throw new RuntimeException("Json cast error");
		}
	}

	private void sendTapstreamEvent(String name) {
		if (this.tapstreamEnabled) {
			// The name is URL-encoded before sending, so a name like "level 1" goes out as
			// "level+1".
			com.tapstream.sdk.Tapstream.getInstance().fireEvent(new com.tapstream.sdk.Event(URLEncoder.encode(name), false));
		}
	}

	private void sendMixpanelEvent(String name, com.google.gson.JsonObject params) {
		if (this.mixpanelEnabled) {
			if (params != null) {
				this.mixpanelApi.track(name, toJsonObject(params));
			} else {
				this.mixpanelApi.track(name, new JSONObject());
			}
		}
	}

	private void sendFlurryEvent(String name, com.google.gson.JsonObject params) {
		if (this.flurryEnabled) {
			if (params != null) {
				Map<String, String> stringParams = new HashMap<String, String>();
				// Each value is turned into a string before Flurry receives it, because Flurry
				// takes only string parameters.
				for (Map.Entry<String, com.google.gson.JsonElement> param : params.entrySet()) {
					stringParams.put(param.getKey(), param.getValue().getAsString());
				}

				com.flurry.android.FlurryAgent.logEvent(name, stringParams, false);
			} else {
				com.flurry.android.FlurryAgent.logEvent(name, false);
			}
		}
	}

	//////////
	// public methods

	/**
	 * Registers each param as a user property with Mixpanel.
	 */
	public void registerSuperProperties(com.google.gson.JsonObject params) {
		if (this.mixpanelEnabled && params != null) {
			for (Map.Entry<String,com.google.gson.JsonElement> param : params.entrySet()) {
				this.mixpanelApi.getPeople().set(param.getKey(), param.getValue().getAsString());
			}
		}
	}

	public void trackEvent(String name) {
		trackEventWithParams(name, new com.google.gson.JsonObject());
	}

	/**
	 * Starts tracking an event that hasn't happened yet.
	 * A sender method can be called later (triggering it)
	 */
	public void trackEventWithParams(String name, com.google.gson.JsonObject params) {
		// Only records the start time; nothing is sent until endTimedEvent is called with the same
		// name.
		this.storePendingEvent(name, params, System.currentTimeMillis());
	}

	/**
	 * Call this on preference change events.
	 * Reports how long the previous value was kept before it was changed.
	 */
	public void trackSettingChange(String key, String newValue) {
		SharedPreferences timingPrefs = context.getSharedPreferences("SHARED_PREF_TRACKED_SETTINGS", Context.MODE_PRIVATE);

		String oldValue = timingPrefs.getString(key, null);
		// Read before the new value overwrites it; 0 means no time was stored.
		long oldTime = timingPrefs.getLong(key + "_time", 0);

		// has not been set before
		if (oldValue == null) {
			timingPrefs.edit().putString(key, newValue).putLong(key + "_time", System.currentTimeMillis()).commit();
		} else {
			// Example: a value kept since 1,000 ms and changed at 61,000 ms reports 60,000 ms.
			long changeTime = System.currentTimeMillis() - oldTime;

			//set the new change time
			timingPrefs.edit().putString(key, newValue).putLong(key + "_time", System.currentTimeMillis()).commit();

			//log to GA
			sendGaTiming("settings_timing", key + "-" + oldValue, changeTime);

			//log to mixpanel
			com.google.gson.JsonObject params = new com.google.gson.JsonObject();
			params.addProperty("preference-name", key);
			params.addProperty("set-time", changeTime);
			params.addProperty("preference-value", oldValue);

			if (this.mixpanelEnabled) {
				JSONObject jsonParams = toJsonObject(params);
				this.mixpanelApi.track("settings-timing", jsonParams);
			}
		}
	}

	// need to call this on each activity so we can maintain proper analytics
	public void onActivityStart(Activity activity) {
		if (this.flurryEnabled) {
			com.flurry.android.FlurryAgent.onStartSession(activity, this.flurryApiKey);
		}
		if (this.facebookEnabled) {
			AppEventsLogger.activateApp(activity, this.facebookAppId);
		}

		// Runs for every activity, whether or not any keys are set.
		EasyTracker.getInstance(activity).activityStart(activity);
	}

	public void onActivityStop(Activity activity) {
		EasyTracker.getInstance(activity).activityStop(activity);
		if (this.flurryEnabled) {
			com.flurry.android.FlurryAgent.onEndSession(activity);
		}
		if (this.mixpanelEnabled) {
			// Pushes queued Mixpanel events when an activity stops.
			mixpanelApi.flush();
		}
	}

	// submit the pending event
	public void endTimedEvent(String name) {
		endTimedEventWithParams(name, new com.google.gson.JsonObject());
	}

	public void endTimedEventWithParams(String name, com.google.gson.JsonObject params) {
		long eventEndTime = System.currentTimeMillis();
		com.google.gson.JsonObject pendingParams = finishPendingEvent(name, eventEndTime);
		// sanity check
		if (pendingParams != null) {
			// Pending values overwrite same-named keys in the caller's params, so the stored start
			// and end times win.
			for (Map.Entry<String,com.google.gson.JsonElement> param : pendingParams.entrySet()) {
				params.add(param.getKey(), param.getValue());
			}
		} else {
			Log.e("Reporting", "timedEventEnd called while no event pending: " + name);
		}
		// sanity check
		if (params.has("event_start_time") && params.has("event_end_time")) {
			// Example: start 5,000 and end 7,500 give event_length 2,500 ms.
			long startTime = params.get("event_start_time").getAsLong();
			params.addProperty("event_length", params.get("event_end_time").getAsLong() - startTime);
		} else {
			Log.e("Reporting", "timedEventEnd called but event_start_time or event_end_time missing.");
		}

		// ok can now send the events to GA and to analytics service
		String gaCategory = "general";
		// A "ga_category" param overrides the default "general" category for the timing hit.
		if (params.has("ga_category")) {
			gaCategory = params.get("ga_category").getAsString();
		}
		if (params.has("event_length")) {
			this.sendGaTiming(gaCategory, name, params.get("event_length").getAsLong());
		}
		// Also sends the generic GA event, so a timed event yields both a timing hit and an event
		// hit.
		logEventWithParams(name, params);
	}

	public void logEvent(String eventName) {
		logEventWithParams(eventName, null);
	}

	/**
	 * Logs an event "successfully ended" and sends it.
	 * Also leverages GA logging to categorize the event and turn it into a google event
	 */
	public void logEventWithParams(String name, com.google.gson.JsonObject params) {
		sendMixpanelEvent(name, params);
		sendFlurryEvent(name, params);
		sendTapstreamEvent(name);

		// category, action label..
		this.sendGaEvent("ui_action", "generic_event", name);
	}

	public void logError(Context context, String errorDescription, Throwable t) {
		if (this.flurryEnabled) {
			com.flurry.android.FlurryAgent.onError("Handled error", errorDescription, t);
		}
		if (t != null) {
			StandardExceptionParser unhandledExceptionParser = new StandardExceptionParser(context, null);
			// The exception hit is only built when a Throwable is given; the boolean marks it
			// non-fatal, as the error was handled.
			this.gaTracker.send(MapBuilder.createException(unhandledExceptionParser.getDescription(
					Thread.currentThread().getName(),
					t),
					false).build());
		}

		Log.e("logged error", errorDescription, t);
	}

	/**
	 * Increment the counter for named event on Tapstream, Flurry and Mixpanel
	 */
	public void incrementCounter(String name, com.google.gson.JsonObject params) {
		// Tapstream and Flurry receive an ordinary event; only Mixpanel keeps a numeric counter
		// that goes up by 1.0 per call.
		this.sendTapstreamEvent(name);

		this.sendFlurryEvent(name, params);

		if (this.mixpanelEnabled) {
			this.mixpanelApi.getPeople().increment(name, 1.0);
		}
	}
}
