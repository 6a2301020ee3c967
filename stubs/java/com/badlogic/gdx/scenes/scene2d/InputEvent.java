// Stand-in for libGDX's scene2d input event; the listeners read nothing from it.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
}
