/*
 * On desktop builds only, attaches a DragListener to each direct child of a group so those actors
 * can be moved, scaled and rotated with the mouse.
 */
package com.belvatix.scene;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class DragHelper {
    public static void enableDrag(final Actor target) {
        target.addListener(new DragListener(target));
    }

    public static void attach(Group group){
        // On any other application type, attach does nothing. enableDrag itself has no such check.
        if (Gdx.app.getType() == Application.ApplicationType.Desktop)
            for (Actor child : group.getChildren())
                enableDrag(child);
    }
}
