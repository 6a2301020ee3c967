// Stand-in for libGDX's array, as a group's children.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class Array<T> extends ArrayList<T> {
}
