// Stand-in for libGDX's texture region.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    private final Texture texture;
    /**
     * Only a size; libGDX also keeps the region's place on the texture.
     */
    private final int width;
    private final int height;

    /** The whole texture. */
    public TextureRegion(Texture texture) {
        this(texture, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(Texture texture, int width, int height) {
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }
}
