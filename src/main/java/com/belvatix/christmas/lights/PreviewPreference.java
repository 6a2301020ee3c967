/*
 * Adds a preview button to a settings preference. Each time the preference builds its view, it
 * wires the button inside that view to a new PreviewClickListener that holds this preference.
 */
package com.belvatix.christmas.lights;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PreviewPreference extends Preference {

    public PreviewPreference (Context context) {
        super(context);
    }

    public PreviewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View onCreateView(ViewGroup parent)
    {
        ViewGroup view = (ViewGroup) super.onCreateView(parent);
        // The inflated preference layout must contain a view with ViewIds.preview_button, because
        // the listener is attached to that view directly.
        view.findViewById(ViewIds.preview_button).setOnClickListener(new PreviewClickListener(this));
        return view;
    }
}
