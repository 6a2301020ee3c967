// Stand-in for libGDX's scene2d actions: forever, sequence and delay.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Actions {
    /** Repeats the action for ever, starting it over each time it is done. */
    public static Action forever(final Action action) {
        return new Action() {
            @Override
            public boolean act(float delta) {
                if (action.act(delta)) {
                    action.restart();
                }
                return false;
            }
        };
    }

    /** Runs the first action until it is done, then the second; one step per act. */
    public static Action sequence(final Action first, final Action second) {
        return new Action() {
            private boolean firstDone;

            @Override
            public boolean act(float delta) {
                if (!firstDone) {
                    firstDone = first.act(delta);
                    return false;
                }
                return second.act(delta);
            }

            @Override
            public void restart() {
                firstDone = false;
                first.restart();
                second.restart();
            }
        };
    }

    /** Done once the seconds have passed. */
    public static Action delay(final float duration) {
        return new Action() {
            private float time;

            @Override
            public boolean act(float delta) {
                time += delta;
                return time >= duration;
            }

            @Override
            public void restart() {
                time = 0;
            }
        };
    }
}
