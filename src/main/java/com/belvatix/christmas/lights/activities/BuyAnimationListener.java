/*
 * Keeps AdActivity's buy animation looping by resetting and restarting it each time it ends.
 */
package com.belvatix.christmas.lights.activities;

import android.view.animation.Animation;

class BuyAnimationListener implements Animation.AnimationListener {

    final AdActivity activity;

    BuyAnimationListener(final AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The reset returns the animation to its start state before startNow begins it again from
        // the current time.
        animation.reset();
        animation.startNow();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }


}
