// Stand-in for libGDX's scene2d actor: keeps its placement, runs its actions, draws nothing itself.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Actor {
    Group parent;
    final List<InputListener> listeners = new ArrayList<InputListener>();
    private final List<Action> actions = new ArrayList<Action>();
    private String name;
    private boolean visible = true;
    private float x, y, width, height, originX, originY, rotation, scale = 1;

    /** Removes it from its parent. */
    public boolean remove() {
        return parent != null && parent.removeActor(this);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScaleX() {
        return scale;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public float getRotation() {
        return rotation;
    }

    /**
     * Adding a listener that is already present adds it again, so it is called twice for each
     * event; libGDX's Actor skips a listener it already has.
     */
    public void addListener(InputListener listener) {
        listeners.add(listener);
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    /** Acts: runs its actions, dropping those that are done. */
    public void act(float delta) {
        for (Action action : new ArrayList<Action>(actions)) {
            if (action.act(delta)) {
                actions.remove(action);
            }
        }
    }

    /** Draws: an actor with nothing to draw passes nothing on. */
    public void draw(SpriteBatch batch, float parentAlpha) {
    }

    /** Stage to local coordinates, through every parent. */
    public Vector2 stageToLocalCoordinates(Vector2 v) {
        if (parent != null) {
            parent.stageToLocalCoordinates(v);
        }
        return parentToLocalCoordinates(v);
    }

    Vector2 parentToLocalCoordinates(Vector2 v) {
        float dx = v.x - x - originX, dy = v.y - y - originY;
        double cos = Math.cos(Math.toRadians(rotation)), sin = Math.sin(Math.toRadians(rotation));
        v.x = (float) ((dx * cos + dy * sin) / scale) + originX;
        v.y = (float) ((-dx * sin + dy * cos) / scale) + originY;
        return v;
    }

    /** The visible actor at these local coordinates, or null. */
    Actor hit(float x, float y) {
        return visible && x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }
}
