/*
 * Preference that renders a fixed layout and, when its XML declares a drawable attribute, puts
 * that drawable into the layout's image view each time the view is created.
 */
package com.belvatix.android.shared;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BannerImagePreference extends Preference {
  Drawable imageDrawable = null;
  
  public BannerImagePreference(Context context, AttributeSet attrs) { 
    super(context, attrs);
    setLayoutResource(LayoutIds.image_preference);
    
    // This styleable array holds one attribute, read at position 0 below.
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.BannerImagePreference);
    // Index 0 is the only entry in the styleable array.
    Drawable drawable = a.getDrawable(0);
    // The TypedArray is recycled right after reading; the drawable taken from it stays usable.
    a.recycle();
    if (drawable != null) {
      imageDrawable = drawable;
    }

  }
  
  @Override
  protected View onCreateView(ViewGroup parent) {
    ViewGroup container = (ViewGroup) super.onCreateView(parent);
    
    // Without a drawable the image view is left as the layout defines it.
    if (imageDrawable != null) {
      ImageView imageView = (ImageView) container.findViewById(ViewIds.imageView);
      imageView.setImageDrawable(imageDrawable);
    }
    return container;
  }
}
