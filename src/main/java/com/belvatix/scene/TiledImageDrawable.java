package com.belvatix.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Draws a region either stretched over the target box or repeated at its natural size.
 */
public class TiledImageDrawable extends Drawable
{
    private TextureRegion region;
    private boolean tiled;

    public TiledImageDrawable(TextureRegion region, boolean tiled) {
        setRegion(region, tiled);
    }

    /**
     * Region and mode are always set together so the mode never refers to an older region.
     */
    public void setRegion(TextureRegion region, boolean tiled) {
        this.region = region;
        this.tiled = tiled;
    }

    @Override
    public void draw(SpriteBatch batch, float x, float y, float width, float height) {
        if (tiled)
        {
            // Repeat the region row by row from the box's corner until the height is covered
            float cx = x;
            float cy = y;
            // The loop ends only if each row step added to cy is positive.
            while (cy < y + height) {
                batch.draw(region, cx, cy, region.getRegionWidth(), region.getRegionHeight());
                cx += region.getRegionWidth();
                // A row ends once cx passes the box's right edge, so the last tile in a row and the
                // last row can overhang the box.
                if (cx > x + width)
                {
                    cy += region.getRegionHeight();
                    cx = x;
                }
            }
        }
        else {
            // Non-tiled mode stretches the whole region to the given box.
            batch.draw(region, x, y, width, height);
        }
    }
}
