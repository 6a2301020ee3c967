// Stand-in for libGDX's texture region.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.o;

public class aa {
    private final o texture;
    private final int width;
    private final int height;

    /** The whole texture. */
    public aa(o texture) {
        this(texture, texture.getWidth(), texture.getHeight());
    }

    public aa(o texture, int width, int height) {
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    public int r() {
        return width;
    }

    public int s() {
        return height;
    }
}
