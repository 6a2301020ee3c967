// Stand-in for libGDX's scene2d input listener; coordinates are local to the actor it was added to.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener {
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    /** True keeps the drags and the touch up of this pointer coming here. */
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    public boolean keyDown(InputEvent event, int keycode) {
        return false;
    }
}
