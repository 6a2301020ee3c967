// Stand-in for libGDX's scene2d stage: a root group in a viewport, and the input processor that hands
// touches to the listeners of the actor hit and of the stage, and keys to the stage's listeners.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class j implements InputProcessor {
    private final e root = new e();
    private final s batch;
    private float width, height;
    /** For each pointer, the listeners whose touch down returned true, with the actors they belong to. */
    private final Map<Integer, List<b_2>> focusActors = new HashMap<Integer, List<b_2>>();
    private final Map<Integer, List<h>> focusListeners = new HashMap<Integer, List<h>>();

    public j(float width, float height, boolean keepAspect, s batch) {
        this.batch = batch;
        a(width, height, keepAspect);
    }

    /** Sets the viewport size; keeping the screen's aspect lengthens one side. */
    public void a(float width, float height, boolean keepAspect) {
        this.width = width;
        this.height = height;
        if (keepAspect) {
            float screenWidth = com.badlogic.gdx.g.b.e(), screenHeight = com.badlogic.gdx.g.b.f();
            if (screenHeight / screenWidth < height / width) {
                this.width = height * screenWidth / screenHeight;
            } else {
                this.height = width * screenHeight / screenWidth;
            }
        }
    }

    public float f() {
        return width;
    }

    public float g() {
        return height;
    }

    public e h() {
        return root;
    }

    public void a(b_2 actor) {
        root.b(actor);
    }

    public void a(a_2 action) {
        root.a(action);
    }

    public void a(h listener) {
        root.a(listener);
    }

    public void a(float delta) {
        root.a(delta);
    }

    public void a() {
        if (root.h()) {
            root.a(batch, 1);
        }
    }

    public void c() {
        root.w().clear();
    }

    private com.badlogic.gdx.math.h toStage(int screenX, int screenY) {
        return new com.badlogic.gdx.math.h(screenX * width / com.badlogic.gdx.g.b.e(),
                (com.badlogic.gdx.g.b.f() - screenY) * height / com.badlogic.gdx.g.b.f());
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        com.badlogic.gdx.math.h v = toStage(screenX, screenY);
        b_2 target = root.hit(v.d, v.e);
        List<b_2> actors = new ArrayList<b_2>();
        List<h> listeners = new ArrayList<h>();
        for (b_2 actor = target != null ? target : root; actor != null; actor = actor.parent) {
            for (h listener : new ArrayList<h>(actor.listeners)) {
                com.badlogic.gdx.math.h local = actor.b(new com.badlogic.gdx.math.h(v.d, v.e));
                if (listener.a(new f(), local.d, local.e, pointer, button)) {
                    actors.add(actor);
                    listeners.add(listener);
                }
            }
        }
        focusActors.put(pointer, actors);
        focusListeners.put(pointer, listeners);
        return !listeners.isEmpty();
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        List<h> listeners = focusListeners.get(pointer);
        if (listeners == null) {
            return false;
        }
        com.badlogic.gdx.math.h v = toStage(screenX, screenY);
        for (int i = 0; i < listeners.size(); i++) {
            com.badlogic.gdx.math.h local = focusActors.get(pointer).get(i).b(new com.badlogic.gdx.math.h(v.d, v.e));
            listeners.get(i).a(new f(), local.d, local.e, pointer);
        }
        return !listeners.isEmpty();
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        List<h> listeners = focusListeners.remove(pointer);
        List<b_2> actors = focusActors.remove(pointer);
        if (listeners == null) {
            return false;
        }
        com.badlogic.gdx.math.h v = toStage(screenX, screenY);
        for (int i = 0; i < listeners.size(); i++) {
            com.badlogic.gdx.math.h local = actors.get(i).b(new com.badlogic.gdx.math.h(v.d, v.e));
            listeners.get(i).b(new f(), local.d, local.e, pointer, button);
        }
        return !listeners.isEmpty();
    }

    @Override
    public boolean keyDown(int keycode) {
        boolean handled = false;
        for (h listener : new ArrayList<h>(root.listeners)) {
            handled |= listener.a(new f(), keycode);
        }
        return handled;
    }
}
