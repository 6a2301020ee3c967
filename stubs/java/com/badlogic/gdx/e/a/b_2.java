// Stand-in for libGDX's scene2d actor: keeps its placement, runs its actions, draws nothing itself.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.math.h;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    e parent;
    final List<com.badlogic.gdx.e.a.h> listeners = new ArrayList<com.badlogic.gdx.e.a.h>();
    private final List<a_2> actions = new ArrayList<a_2>();
    private String name;
    private boolean visible = true;
    private float x, y, width, height, originX, originY, rotation, scale = 1;

    /** Removes it from its parent. */
    public boolean a() {
        return parent != null && parent.remove(this);
    }

    public void a(boolean visible) {
        this.visible = visible;
    }

    public boolean h() {
        return visible;
    }

    public void a(String name) {
        this.name = name;
    }

    public String s() {
        return name;
    }

    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float i() {
        return x;
    }

    public float j() {
        return y;
    }

    public void b(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void b(float width) {
        this.width = width;
    }

    public void c(float height) {
        this.height = height;
    }

    public float k() {
        return width;
    }

    public float l() {
        return height;
    }

    public void c(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void d(float scale) {
        this.scale = scale;
    }

    public float o() {
        return scale;
    }

    public void e(float degrees) {
        rotation = degrees;
    }

    public float q() {
        return rotation;
    }

    public void a(com.badlogic.gdx.e.a.h listener) {
        listeners.add(listener);
    }

    public void a(a_2 action) {
        actions.add(action);
    }

    /** Acts: runs its actions, dropping those that are done. */
    public void a(float delta) {
        for (a_2 action : new ArrayList<a_2>(actions)) {
            if (action.a(delta)) {
                actions.remove(action);
            }
        }
    }

    /** Draws: an actor with nothing to draw passes nothing on. */
    public void a(s batch, float parentAlpha) {
    }

    /** Stage to local coordinates, through every parent. */
    public h b(h v) {
        if (parent != null) {
            parent.b(v);
        }
        return parentToLocal(v);
    }

    h parentToLocal(h v) {
        float dx = v.d - x - originX, dy = v.e - y - originY;
        double cos = Math.cos(Math.toRadians(rotation)), sin = Math.sin(Math.toRadians(rotation));
        v.d = (float) ((dx * cos + dy * sin) / scale) + originX;
        v.e = (float) ((-dx * sin + dy * cos) / scale) + originY;
        return v;
    }

    /** The visible actor at these local coordinates, or null. */
    b_2 hit(float x, float y) {
        return visible && x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }
}
