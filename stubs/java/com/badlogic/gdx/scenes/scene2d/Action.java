// Stand-in for libGDX's scene2d action.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    /** Runs the action for delta seconds; true once it is done. */
    public abstract boolean act(float delta);

    /** Makes the action start over, so that it can run again. */
    public void restart() {
    }
}
