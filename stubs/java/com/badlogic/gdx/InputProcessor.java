// Stand-in for libGDX's input processor; screen coordinates have y down.
package com.badlogic.gdx;

public interface InputProcessor {
    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean keyDown(int keycode);
}
