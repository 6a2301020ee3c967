/*
 * Starts a frame animation when run. FirstRunActivity.onResume posts it to the image view's queue,
 * so the start happens after the current pass.
 */
package com.belvatix.christmas.lights.activities;

import android.graphics.drawable.AnimationDrawable;

class AnimationStartRunnable implements Runnable {

    final AnimationDrawable drawable;
    final FirstRunActivity activity;

    AnimationStartRunnable(final FirstRunActivity activity, final AnimationDrawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // The drawable is null when the image view holds no drawable.
        if( drawable != null ) {
            drawable.start();
        }
    }

}
