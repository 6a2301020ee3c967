// Stand-in for libGDX's scene2d action.
package com.badlogic.gdx.e.a;

public abstract class a_2 {
    /** Runs the action for delta seconds; true once it is done. */
    public abstract boolean a(float delta);

    /** Makes the action start over, so that it can run again. */
    public void restart() {
    }
}
