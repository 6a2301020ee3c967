package com.belvatix.scene;

import com.badlogic.gdx.e.a.b_2;

public class DragHelper {
    /**
     * Attaches a listener that moves, scales or rotates the target by pointer.
     */
    public static void enableDrag(final b_2 target) {
        target.a(new DragListener(target));
    }

    public static void attach(com.badlogic.gdx.e.a.e group){
        // The listener is attached only on desktop and only to direct children.
        if (com.badlogic.gdx.g.a.b() == com.badlogic.gdx.b_2.Desktop)
            for (b_2 child : group.w())
                enableDrag(child);
    }
}
