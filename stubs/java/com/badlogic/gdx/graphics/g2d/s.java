// Stand-in for libGDX's sprite batch. Nothing is rendered here: the draw calls end in it.
package com.badlogic.gdx.graphics.g2d;

public class s {
    public s() {
    }

    public void a(aa region, float x, float y, float width, float height) {
    }

    /** Dispose. */
    public void c() {
    }
}
