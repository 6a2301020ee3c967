// Stand-in for libGDX's preferences, backed by Android's SharedPreferences of the same name.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class s {
    private final SharedPreferences prefs;

    public s(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean a(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String a(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
