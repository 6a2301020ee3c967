// Stand-in for libGDX's sprite batch. Nothing is rendered here: the draw calls end in it.
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch {
    public SpriteBatch() {
    }

    /**
     * Draws nothing and needs no begin(), unlike libGDX.
     */
    public void draw(TextureRegion region, float x, float y, float width, float height) {
    }

    public void dispose() {
    }
}
