// Stand-in for libGDX's scene2d group: an actor that acts, draws and hit-tests its children.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class Group extends Actor {
    private final Array<Actor> children = new Array<Actor>();

    public Group() {
    }

    /** Adds a child, taking it from its former parent. */
    public void addActor(Actor actor) {
        actor.remove();
        children.add(actor);
        actor.parent = this;
    }

    /**
     * This clears the parent even when the actor is not a child here; libGDX's Group then returns
     * false and changes nothing.
     */
    boolean removeActor(Actor actor) {
        actor.parent = null;
        return children.remove(actor);
    }

    /** Finds an actor by name among its descendants, nearest first. */
    public Actor findActor(String name) {
        for (Actor child : children) {
            if (name.equals(child.getName())) {
                return child;
            }
        }
        for (Actor child : children) {
            if (child instanceof Group) {
                Actor found = ((Group) child).findActor(name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Array<Actor> getChildren() {
        return children;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : new ArrayList<Actor>(children)) {
            child.act(delta);
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Children are drawn without being shifted by this group's position, and they receive
        // parentAlpha unchanged; libGDX's Group offsets them and applies its own alpha.
        for (Actor child : children) {
            if (child.isVisible()) {
                child.draw(batch, parentAlpha);
            }
        }
    }

    @Override
    Actor hit(float x, float y) {
        if (!isVisible()) {
            return null;
        }
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            Vector2 local = child.parentToLocalCoordinates(new Vector2(x, y));
            Actor hit = child.hit(local.x, local.y);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y);
    }
}
