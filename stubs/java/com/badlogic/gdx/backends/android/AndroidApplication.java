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
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.s;

public class AndroidApplication implements Application, Graphics, Input, Files {
    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    int width, height;
    float delta;
    InputProcessor processor;

    public AndroidApplication(Context context) {
        this.context = context;
    }

    @Override
    public void a(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void a(String tag, String message, Throwable exception) {
        Log.i(tag, message, exception);
    }

    @Override
    public void a(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public s a(String name) {
        return new s(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    public b_2 b() {
        return b_2.Android;
    }

    @Override
    public int e() {
        return width;
    }

    @Override
    public int f() {
        return height;
    }

    @Override
    public float g() {
        return delta;
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public FileHandle b(String path) {
        return new FileHandle(context.getAssets(), path);
    }

    @Override
    public FileHandle c(String path) {
        return new FileHandle(null, path);
    }
}
