package com.belvatix.scene;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.s;

/**
 * Wraps a group and updates and draws it in place of this actor's own drawing.
 */
public class ScalableContainer extends b_2 {

    g container;

    public ScalableContainer(g group)
    {
        this.container = group;
    }

    @Override
    public void a(float act)
    {
        super.a(act);
        // Nothing is updated or drawn while h() is false.
        if (h())
        {
            container.a(i(), j());
            container.a(act);

            // Every child is given the container's k() value on each frame.
            for (h child : container.a()) {
                child.d().a(k(), k());
                child.d().a(k());
            }
        }
    }

    @Override
    public void a(s batch, float parentAlpha)
    {
        if (h()) container.a(batch);
    }

    public g getContainer() { return container; }
}
