/*
 * Animation listener that restarts its animation every time it ends, which makes it loop
 * endlessly. The start and repeat callbacks do nothing.
 */
package com.belvatix.android.shared;

import android.view.animation.Animation;

class LoopingAnimationListener implements Animation.AnimationListener {
    final FullScreenAdActivity activity;

    LoopingAnimationListener(FullScreenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Resetting rewinds the animation so that startNow replays it from the beginning at the
        // current time.
        animation.reset();
        animation.startNow();
    }
}
