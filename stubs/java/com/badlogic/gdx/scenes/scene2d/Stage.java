// Stand-in for libGDX's scene2d stage: a root group in a viewport, and the input processor that hands
// touches to the listeners of the actor hit and of the stage, and keys to the stage's listeners.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Stage implements InputProcessor {
    private final Group root = new Group();
    private final SpriteBatch batch;
    private float width, height;
    /** For each pointer, the listeners whose touch down returned true, with the actors they belong to. */
    private final Map<Integer, List<Actor>> focusActors = new HashMap<Integer, List<Actor>>();
    private final Map<Integer, List<InputListener>> focusListeners = new HashMap<Integer, List<InputListener>>();

    public Stage(float width, float height, boolean keepAspect, SpriteBatch batch) {
        this.batch = batch;
        setViewport(width, height, keepAspect);
    }

    /** Sets the viewport size; keeping the screen's aspect lengthens one side. */
    public void setViewport(float width, float height, boolean keepAspect) {
        this.width = width;
        this.height = height;
        if (keepAspect) {
            float screenWidth = Gdx.graphics.getWidth(), screenHeight = Gdx.graphics.getHeight();
            if (screenHeight / screenWidth < height / width) {
                this.width = height * screenWidth / screenHeight;
            } else {
                this.height = width * screenHeight / screenWidth;
            }
        }
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Group getRoot() {
        return root;
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    public void addAction(Action action) {
        root.addAction(action);
    }

    public void addListener(InputListener listener) {
        root.addListener(listener);
    }

    public void act(float delta) {
        root.act(delta);
    }

    /**
     * Unlike libGDX's Stage, this neither updates a camera nor gives the batch a projection, and
     * it does not begin or end the batch.
     */
    public void draw() {
        if (root.isVisible()) {
            root.draw(batch, 1);
        }
    }

    public void dispose() {
        root.getChildren().clear();
    }

    private Vector2 toStage(int screenX, int screenY) {
        return new Vector2(screenX * width / Gdx.graphics.getWidth(),
                (Gdx.graphics.getHeight() - screenY) * height / Gdx.graphics.getHeight());
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Vector2 v = toStage(screenX, screenY);
        Actor target = root.hit(v.x, v.y);
        List<Actor> actors = new ArrayList<Actor>();
        List<InputListener> listeners = new ArrayList<InputListener>();
        for (Actor actor = target != null ? target : root; actor != null; actor = actor.parent) {
            for (InputListener listener : new ArrayList<InputListener>(actor.listeners)) {
                Vector2 local = actor.stageToLocalCoordinates(new Vector2(v.x, v.y));
                if (listener.touchDown(new InputEvent(), local.x, local.y, pointer, button)) {
                    actors.add(actor);
                    listeners.add(listener);
                }
            }
        }
        // A touch down replaces this pointer's focus, whatever the button; libGDX's Stage keys
        // touch focus by pointer and button and keeps earlier focuses.
        focusActors.put(pointer, actors);
        focusListeners.put(pointer, listeners);
        return !listeners.isEmpty();
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        List<InputListener> listeners = focusListeners.get(pointer);
        if (listeners == null) {
            return false;
        }
        Vector2 v = toStage(screenX, screenY);
        for (int i = 0; i < listeners.size(); i++) {
            Vector2 local = focusActors.get(pointer).get(i).stageToLocalCoordinates(new Vector2(v.x, v.y));
            listeners.get(i).touchDragged(new InputEvent(), local.x, local.y, pointer);
        }
        return !listeners.isEmpty();
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        List<InputListener> listeners = focusListeners.remove(pointer);
        List<Actor> actors = focusActors.remove(pointer);
        if (listeners == null) {
            return false;
        }
        Vector2 v = toStage(screenX, screenY);
        for (int i = 0; i < listeners.size(); i++) {
            Vector2 local = actors.get(i).stageToLocalCoordinates(new Vector2(v.x, v.y));
            listeners.get(i).touchUp(new InputEvent(), local.x, local.y, pointer, button);
        }
        return !listeners.isEmpty();
    }

    @Override
    public boolean keyDown(int keycode) {
        // There is no keyboard focus, so keys reach only the root's listeners; libGDX's Stage
        // sends them to the focused actor and its parents when one is set.
        boolean handled = false;
        for (InputListener listener : new ArrayList<InputListener>(root.listeners)) {
            handled |= listener.keyDown(new InputEvent(), keycode);
        }
        return handled;
    }
}
