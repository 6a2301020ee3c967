// Stand-in for libGDX's scene2d actions: forever, sequence and delay.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.a_2;

public class a {
    /** Repeats the action for ever, starting it over each time it is done. */
    public static a_2 a(final a_2 action) {
        return new a_2() {
            @Override
            public boolean a(float delta) {
                if (action.a(delta)) {
                    action.restart();
                }
                return false;
            }
        };
    }

    /** Runs the first action until it is done, then the second; one step per act. */
    public static a_2 a(final a_2 first, final a_2 second) {
        return new a_2() {
            private boolean firstDone;

            @Override
            public boolean a(float delta) {
                if (!firstDone) {
                    firstDone = first.a(delta);
                    return false;
                }
                return second.a(delta);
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
    public static a_2 a(final float duration) {
        return new a_2() {
            private float time;

            @Override
            public boolean a(float delta) {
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
