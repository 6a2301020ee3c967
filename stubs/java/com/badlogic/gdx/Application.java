// Stand-in for libGDX's application: runs tasks on the render thread, logs, gives preferences and its type.
package com.badlogic.gdx;

public interface Application {
    enum ApplicationType {
        Android,
        Desktop
    }

    /** Runs the task on the render thread before the next frame. */
    void postRunnable(Runnable runnable);

    void log(String tag, String message, Throwable exception);

    void log(String tag, String message);

    /** The preferences of that name. */
    Preferences getPreferences(String name);

    ApplicationType getType();
}
