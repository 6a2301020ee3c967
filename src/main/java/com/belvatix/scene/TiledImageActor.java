package com.belvatix.scene;

import com.badlogic.gdx.e.a.b.a;
import com.badlogic.gdx.graphics.g2d.aa;

/**
 * An image actor whose drawable is kept so its region can be replaced later.
 */
public class TiledImageActor extends a {
    private TiledImageDrawable drawable;

    public TiledImageActor(aa region, boolean tiled) {
        this(new TiledImageDrawable(region, tiled));
    }

    public TiledImageActor(TiledImageDrawable drawable) {
        super(drawable);
        this.drawable = drawable;
    }

    /**
     * Changes the shared drawable in place, so the actor shows the new region without being
     * rebuilt.
     */
    public void setTiledRegion(aa region, boolean tiled) {
        this.drawable.setRegion(region, tiled);
    }

}
