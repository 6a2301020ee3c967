/*
 * Reads the user's settings from the libGDX Preferences store user_settings, falling back to the
 * value in defaults for any key not stored. Each getter reads one key through readBoolean or
 * readString, and some turn the string into a number or an enum constant.
 */
package com.belvatix.lights;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.HashMap;

public class UserSettings {
    /**
     * Each key read must have a default of the matching type here: readBoolean casts to Boolean
     * and readString to String, and a missing boolean default fails on unboxing.
     */
    public HashMap<String, Object> defaults = new HashMap<String, Object>();
    Preferences prefs;

    public UserSettings() {
        prefs = Gdx.app.getPreferences("user_settings");


        defaults.put("pref_dynamicfps", false);
        // The key is spelled perf_ here and in getSnowAmount; both must match.
        defaults.put("perf_snow_amount", "1");
        defaults.put("pref_snow_enable", true);
        defaults.put("pref_blizzard_enable", false);
        defaults.put("pref_lights", true);
        defaults.put("pref_blink_mode", "alternate");
        defaults.put("pref_sim_scroll", false);
        defaults.put("pref_background", "blue-tartan");
        defaults.put("user_image", "");
        defaults.put("pref_lights_design", "bulb");
        defaults.put("pref_lights_size", "big");
    }

    private boolean readBoolean(String key) {
        return prefs.getBoolean(key, (Boolean) defaults.get(key));
    }

    private String readString(String key) {
        return prefs.getString(key, (String)defaults.get(key));
    }

    public boolean isDynamicFps() {
        return readBoolean("pref_dynamicfps");
    }

    public float getSnowAmount() {
        String value = readString("perf_snow_amount");
        float snow;

        // Stored levels 1, 2 and 3 map to emission 1, 3 and 10; any other string throws.
        if (value.equals("1")) {
            snow = 1f;
        } else if (value.equals("2")) {
            snow = 3f;
        } else if (value.equals("3")) {
            snow = 10f;
        } else {
            throw new IllegalArgumentException("Invalid value");
        }
        return snow;
    }

    public boolean isSnowEnabled() {
        return readBoolean("pref_snow_enable");
    }

    public boolean isBlizzardEnabled() {
        return readBoolean("pref_blizzard_enable");
    }

    public boolean isLightsEnabled() {
        return readBoolean("pref_lights");
    }

    public String getBlinkMode() {
        // Returned as a string; setBlinkMode in LightsScene needs an exact constant name such as
        // alternate.
        return readString("pref_blink_mode");
    }

    public boolean isSimScroll() {
        return readBoolean("pref_sim_scroll");
    }

    public String getBackground() {
        return readString("pref_background");
    }

    public String getUserImage() {
        return readString("user_image");
    }

    public BulbDesign getLightsDesign() {
        // valueOf needs an exact lower-case constant name such as bulb or star, and throws
        // otherwise.
        return BulbDesign.valueOf(readString("pref_lights_design"));
    }

    public BulbSize getLightsSize() {
        return BulbSize.valueOf(readString("pref_lights_size"));
    }
}
