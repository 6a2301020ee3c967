// Stand-in for libGDX's 2D vector.
package com.badlogic.gdx.math;

public class h {
    public float d;
    public float e;

    public h(float x, float y) {
        d = x;
        e = y;
    }
}
