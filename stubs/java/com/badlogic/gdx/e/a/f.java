package com.badlogic.gdx.e.a;

/**
 * Stand-in for libGDX's scene2d input event; the listeners read nothing from it.
 */
public class f {
}
