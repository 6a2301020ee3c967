// Stand-in for libGDX's scene2d drawable.
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.graphics.g2d.s;

public abstract class a {
    public abstract void a(s batch, float x, float y, float width, float height);
}
