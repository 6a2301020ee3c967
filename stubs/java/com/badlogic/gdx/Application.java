// Stand-in for libGDX's application: runs tasks on the render thread, logs, gives preferences and its type.
package com.badlogic.gdx;

public interface Application {
    /** Runs the task on the render thread before the next frame. */
    void a(Runnable runnable);

    void a(String tag, String message, Throwable exception);

    void a(String tag, String message);

    /** The preferences of that name. */
    s a(String name);

    b_2 b();
}
