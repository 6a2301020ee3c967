// Stand-in for libGDX's scene2d drawable.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Drawable {
    public abstract void draw(SpriteBatch batch, float x, float y, float width, float height);
}
