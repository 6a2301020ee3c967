/*
 * Callback interface that receives a PlaceholderPreference through onPlaceholder.
 */
package com.belvatix.android.shared;

public interface PlaceholderListener {
    public void onPlaceholder(PlaceholderPreference pref);
}
