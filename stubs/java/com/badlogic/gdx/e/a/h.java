// Stand-in for libGDX's scene2d input listener; coordinates are local to the actor it was added to.
package com.badlogic.gdx.e.a;

public class h {
    /** Touch dragged. */
    public void a(f event, float x, float y, int pointer) {
    }

    /** Touch down; true keeps the drags and the touch up of this pointer coming here. */
    public boolean a(f event, float x, float y, int pointer, int button) {
        return false;
    }

    /** Touch up. */
    public void b(f event, float x, float y, int pointer, int button) {
    }

    /** Key down. */
    public boolean a(f event, int keycode) {
        return false;
    }
}
