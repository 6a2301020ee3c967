// Stand-in for libGDX's texture region drawable: draws the region stretched over the box.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable extends Drawable {
    private final TextureRegion region;

    public TextureRegionDrawable(TextureRegion region) {
        this.region = region;
    }

    @Override
    public void draw(SpriteBatch batch, float x, float y, float width, float height) {
        batch.draw(region, x, y, width, height);
    }
}
