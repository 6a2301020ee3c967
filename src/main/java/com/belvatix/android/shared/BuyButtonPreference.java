/*
 * Preference whose only behaviour is to render with the buy-button layout instead of the default
 * preference layout.
 */
package com.belvatix.android.shared;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

public class BuyButtonPreference extends Preference {
  public BuyButtonPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutResource(LayoutIds.buy_button_preference);
  }
}
