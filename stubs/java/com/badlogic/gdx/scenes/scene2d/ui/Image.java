// Stand-in for libGDX's scene2d image: an actor that passes its drawing to its drawable.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Image extends Actor {
    private Drawable drawable;

    public Image() {
    }

    /** Sized as the region. */
    public Image(TextureRegion region) {
        this(new TextureRegionDrawable(region));
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    public Image(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (drawable != null) {
            // The drawable fills the actor's box from its corner; libGDX's Image also applies its
            // scaling, alignment and color.
            drawable.draw(batch, getX(), getY(), getWidth() * getScaleX(), getHeight() * getScaleX());
        }
    }
}
