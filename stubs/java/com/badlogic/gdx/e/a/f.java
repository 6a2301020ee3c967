// Stand-in for libGDX's scene2d input event; the listeners read nothing from it.
package com.badlogic.gdx.e.a;

public class f {
}
