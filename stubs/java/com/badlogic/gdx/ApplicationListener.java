// Stand-in for libGDX's application listener.
package com.badlogic.gdx;

public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    /** Renders a frame. */
    void render();

    void pause();

    void resume();

    void dispose();
}
