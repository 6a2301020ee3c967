// Stand-in for libGDX's entry point (Gdx): the statics that the wallpaper backend sets up.
package com.badlogic.gdx;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
}
