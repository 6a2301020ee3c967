// Stand-in for libGDX's scene2d group: an actor that acts, draws and hit-tests its children.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.math.h;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class e extends b_2 {
    private final Array<b_2> children = new Array<b_2>();

    public e() {
    }

    /** Adds a child, taking it from its former parent. */
    public void b(b_2 actor) {
        actor.a();
        children.add(actor);
        actor.parent = this;
    }

    boolean remove(b_2 actor) {
        actor.parent = null;
        return children.remove(actor);
    }

    /** Finds an actor by name among its descendants, nearest first. */
    public b_2 b(String name) {
        for (b_2 child : children) {
            if (name.equals(child.s())) {
                return child;
            }
        }
        for (b_2 child : children) {
            if (child instanceof e) {
                b_2 found = ((e) child).b(name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Array<b_2> w() {
        return children;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        for (b_2 child : new ArrayList<b_2>(children)) {
            child.a(delta);
        }
    }

    @Override
    public void a(s batch, float parentAlpha) {
        for (b_2 child : children) {
            if (child.h()) {
                child.a(batch, parentAlpha);
            }
        }
    }

    @Override
    b_2 hit(float x, float y) {
        if (!h()) {
            return null;
        }
        for (int i = children.size() - 1; i >= 0; i--) {
            b_2 child = children.get(i);
            h local = child.parentToLocal(new h(x, y));
            b_2 hit = child.hit(local.d, local.e);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y);
    }
}
