/*
 * Renders a preference as a locked placeholder: its normal view is disabled throughout and wrapped
 * in an enabled, clickable frame with an unlock message drawn over the top-right corner. Clicks on
 * the frame go to clickListener, when one is set, with this preference as argument.
 */
package com.belvatix.android.shared;

import android.content.Context;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlaceholderPreference extends Preference implements View.OnClickListener {
  
  /**
   * Null by default, in which case clicks are ignored.
   */
  PlaceholderListener clickListener = null;

  public PlaceholderPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Stops the framework from changing the view's enabled state, so the disabled-but-clickable
    // setup made in onCreateView holds.
    setShouldDisableView(false);
  }
  
  public PlaceholderPreference(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setShouldDisableView(false);
  }
  
  /**
   * Recurses through every descendant so each child shows the disabled state, not just the root.
   */
  private void setViewTreeEnabled(View view, boolean enabled) {
    view.setEnabled(enabled);
    if (view instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup)view;
      for (int i=0; i<vg.getChildCount(); i++) {
        setViewTreeEnabled(vg.getChildAt(i), enabled);
      }
    }
  }
  
  @Override
  public void onClick(View v) {
    if (clickListener != null) {
      clickListener.onPlaceholder(this);
    }
  }

  @Override
  protected View onCreateView(ViewGroup parent) {
    View view = super.onCreateView(parent);
    setViewTreeEnabled(view, false);
    
    FrameLayout frame = new FrameLayout(getContext());
    frame.addView(view);
    frame.setOnClickListener(this);
    frame.setEnabled(true);
    
    TextView message = new TextView(getContext());
    message.setText(StringIds.unlock);
    message.setTextColor(Color.rgb(0, 0x78, 0x1e));
    float density = getContext().getResources().getDisplayMetrics().density;
    // Converts 10 dp to pixels with rounding, e.g. density 1.5 gives 15.5, truncated to 15.
    int padding = (int) (10 * density + 0.5f);
    message.setPadding(padding, padding, padding, padding);
    message.setGravity(Gravity.TOP | Gravity.RIGHT);
    frame.addView(message);
    
    return frame;
  }
}
