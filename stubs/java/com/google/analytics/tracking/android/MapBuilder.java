// Stand-in for Google Analytics v3's MapBuilder (not served by any registry here): builds the hit
// map that the EasyTracker stand-in records.
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> hit = new LinkedHashMap<String, String>();

    /**
     * The keys here are plain names; Google Analytics v3's MapBuilder stores its Fields parameter
     * keys instead.
     */
    private MapBuilder(String hitType) {
        hit.put("hitType", hitType);
    }

    private MapBuilder put(String key, Object value) {
        if (value != null) {
            hit.put(key, value.toString());
        }
        return this;
    }

    public static MapBuilder createTiming(String category, Long intervalInMilliseconds, String name, String label) {
        return new MapBuilder("timing").put("category", category).put("interval", intervalInMilliseconds)
                .put("name", name).put("label", label);
    }

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        return new MapBuilder("event").put("category", category).put("action", action)
                .put("label", label).put("value", value);
    }

    public static MapBuilder createException(String description, Boolean fatal) {
        return new MapBuilder("exception").put("description", description).put("fatal", fatal);
    }

    public Map<String, String> build() {
        return new LinkedHashMap<String, String>(hit);
    }
}
