// Stand-in for libGDX's entry point (Gdx): the statics that the wallpaper backend sets up.
package com.badlogic.gdx;

public class g {
    public static Application a;
    public static Graphics b;
    public static Input d;
    public static Files e;
}
