/*
 * Lets one actor be positioned by mouse. Button 0 drags it, button 1 scales it by vertical
 * movement, and button 2 rotates it by horizontal movement. touchDown records the starting values
 * and picks the mode, touchDragged applies it, and touchUp clears every mode and logs the
 * resulting placement.
 */
package com.belvatix.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class DragListener extends InputListener {

    final Actor target;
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

    DragListener(Actor target) {
        this.target = target;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        // The event point is passed through stageToLocalCoordinates, and all start and last values
        // are kept in that same space.
        Vector2 coords = target.stageToLocalCoordinates(new Vector2(x, y));
        float cx = coords.x;
        float cy = coords.y;
        if (dragging) {
            // Moves by the change since the previous drag event, not since touchDown.
            target.setPosition(target.getX() + cx - lastX, target.getY() + cy - lastY);
        }
        if (scaling) {
            // Every 1000 units of vertical travel adds 1.0 to the scale. For example, moving up
            // 250 from a start scale of 1.0 gives 1.25. setScale applies to both axes.
            float scale = (cy - startY) / 1000.0f;
            target.setScale(scale + startScale);
        }
        if (rotating) {
            // Every 50 units of horizontal travel adds one degree. For example, moving 100 right
            // from 10 degrees gives 12.
            float degrees = (cx - startX) / 50.0f;
            target.setRotation(degrees + startRotation);
        }
        // Updated in every mode, so a later drag step always measures from the latest point.
        lastX = cx;
        lastY = cy;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Vector2 coords = target.stageToLocalCoordinates(new Vector2(x, y));
        float cx = coords.x;
        float cy = coords.y;

        // In libGDX, button 0 is left, 1 is right and 2 is middle.
        if (button == 0) {
            dragging = true;
            startX = cx;
            startY = cy;
            lastY = cy;
            lastX = cx;
            startActorX = target.getX();
            startActorY = target.getY();
        } else if (button == 1) {
            scaling = true;
            startScale = target.getScaleX();
            startX = cx;
            startY = cy;
        } else if (button == 2) {
            rotating = true;
            startRotation = target.getRotation();
            startX = cx;
            startY = cy;
        }
        // Returning true claims the touch, so this listener receives the matching touchDragged and
        // touchUp events.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        dragging = false;
        scaling = false;
        rotating = false;
        // Logs the actor's placement as a ready-to-paste setParams call
        Gdx.app.log("", "setParams(\"" + target.getName() + "\", " + target.getX() + "f, " + target.getY() + "f, "  + target.getScaleX() + "f, " + target.getRotation() + "f);");
        super.touchUp(event, x, y, pointer, button);
    }
}
