package com.badlogic.gdx;

/**
 * Stand-in for libGDX's graphics: the screen size and the time since the last frame.
 */
public interface Graphics {
    int e();

    int f();

    /** Seconds since the last frame. */
    float g();
}
