// Stand-in for libGDX's preferences, backed by Android's SharedPreferences of the same name.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class Preferences {
    private final SharedPreferences prefs;

    public Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
