package com.belvatix.scene;

import com.badlogic.gdx.e.a.b_2;

/**
 * The press starts one mode per mouse button: 0 drags, 1 scales and 2 rotates. Release ends all
 * modes.
 */
final class DragListener extends com.badlogic.gdx.e.a.h {

    final b_2 target;
    boolean dragging = false;
    boolean scaling = false;
    boolean rotating = false;
    float startX = 0.0f;
    float startY = 0.0f;
    float startActorX = 0.0f;
    float startActorY = 0.0f;
    float startScale = 1.0f;
    float startRotation = 0.0f;
    float lastX = 0.0f, lastY = 0.0f;

    DragListener(b_2 target) {
        this.target = target;
    }

    @Override
    public void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer) {
        com.badlogic.gdx.math.h coords = target.b(new com.badlogic.gdx.math.h(x, y));
        float cx = coords.d;
        float cy = coords.e;
        // Dragging moves by the distance since the last event, so the position follows the pointer
        // step by step.
        if (dragging) {
            target.a(target.i() + cx - lastX, target.j() + cy - lastY);
        }
        if (scaling) {
            // Scaling tracks the total vertical travel since the press: 100 units up adds 0.1 to
            // the start scale.
            float scale = (cy - startY) / 1000.0f;
            target.d(scale + startScale);
        }
        if (rotating) {
            // Rotation tracks the total horizontal travel: 50 units adds 1 degree.
            float degrees = (cx - startX) / 50.0f;
            target.e(degrees + startRotation);
        }
        // Updated on every move, even when no mode is active.
        lastX = cx;
        lastY = cy;
    }

    @Override
    public boolean a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        com.badlogic.gdx.math.h coords = target.b(new com.badlogic.gdx.math.h(x, y));
        float cx = coords.d;
        float cy = coords.e;

        if (button == 0) {
            dragging = true;
            startX = cx;
            startY = cy;
            lastY = cy;
            lastX = cx;
            startActorX = target.i();
            startActorY = target.j();
        } else if (button == 1) {
            scaling = true;
            startScale = target.o();
            startX = cx;
            startY = cy;
        } else if (button == 2) {
            rotating = true;
            startRotation = target.q();
            startX = cx;
            startY = cy;
        }
        // True is returned for any button, including ones that start no mode.
        return true;
    }

    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        dragging = false;
        scaling = false;
        rotating = false;
        // Logs the actor's placement as a ready-to-paste setParams call
        com.badlogic.gdx.g.a.a("", "setParams(\"" + target.s() + "\", " + target.i() + "f, " + target.j() + "f, "  + target.o() + "f, " + target.q() + "f);");
        super.b(event, x, y, pointer, button);
    }
}
