/*
 * An Image whose drawable is a TiledImageDrawable, so its region can either be stretched or tiled
 * and can be swapped later.
 */
package com.belvatix.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TiledImageActor extends Image {
    private TiledImageDrawable drawable;

    public TiledImageActor(TextureRegion region, boolean tiled) {
        this(new TiledImageDrawable(region, tiled));
    }

    public TiledImageActor(TiledImageDrawable drawable) {
        super(drawable);
        this.drawable = drawable;
    }

    /**
     * Changes the region on the drawable the actor already holds instead of installing a new
     * drawable.
     */
    public void setTiledRegion(TextureRegion region, boolean tiled) {
        this.drawable.setRegion(region, tiled);
    }

}
