// Stand-in for libGDX's scene2d image: an actor that passes its drawing to its drawable.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.aa;
import com.badlogic.gdx.graphics.g2d.s;

public class a extends b_2 {
    private com.badlogic.gdx.e.a.c.a drawable;

    public a() {
    }

    /** Sized as the region. */
    public a(aa region) {
        this(new com.badlogic.gdx.e.a.c.f(region));
        b(region.r(), region.s());
    }

    public a(com.badlogic.gdx.e.a.c.a drawable) {
        this.drawable = drawable;
    }

    public void a(com.badlogic.gdx.e.a.c.a drawable) {
        this.drawable = drawable;
    }

    @Override
    public void a(s batch, float parentAlpha) {
        if (drawable != null) {
            drawable.a(batch, i(), j(), k() * o(), l() * o());
        }
    }
}
