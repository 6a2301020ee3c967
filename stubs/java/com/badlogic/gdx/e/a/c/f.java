// Stand-in for libGDX's texture region drawable: draws the region stretched over the box.
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.graphics.g2d.aa;
import com.badlogic.gdx.graphics.g2d.s;

public class f extends a {
    private final aa region;

    public f(aa region) {
        this.region = region;
    }

    @Override
    public void a(s batch, float x, float y, float width, float height) {
        batch.a(region, x, y, width, height);
    }
}
