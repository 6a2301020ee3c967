// Stand-in for libGDX's graphics: the screen size and the time since the last frame.
package com.badlogic.gdx;

public interface Graphics {
    int getWidth();

    int getHeight();

    /** Seconds since the last frame. */
    float getDeltaTime();
}
