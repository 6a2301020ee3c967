// Stand-in for libGDX's atlas region: a named region of an atlas page.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.o;

public class v extends aa {
    public v(o texture, int width, int height) {
        super(texture, width, height);
    }
}
