// Stand-in for libGDX's Android application, graphics, input and files, for a context: the render thread is
// the main looper, preferences are SharedPreferences, internal files are assets.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.FileHandle;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;

public class AndroidApplication implements Application, Graphics, Input, Files {
    final Context context;
    /**
     * Runnables go to the main looper through a Handler, not to a GL render thread as in libGDX's
     * Android backend.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * LiveWallpaperService sets these plain fields directly; no display or clock query backs them.
     */
    int width, height;
    float delta;
    InputProcessor processor;

    public AndroidApplication(Context context) {
        this.context = context;
    }

    @Override
    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void log(String tag, String message, Throwable exception) {
        Log.i(tag, message, exception);
    }

    @Override
    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public Preferences getPreferences(String name) {
        return new Preferences(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float getDeltaTime() {
        return delta;
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public FileHandle internal(String path) {
        return new FileHandle(context.getAssets(), path);
    }

    @Override
    public FileHandle absolute(String path) {
        return new FileHandle(null, path);
    }
}
