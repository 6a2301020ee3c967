package com.badlogic.gdx.utils;

import java.util.ArrayList;

/**
 * Stand-in for libGDX's array, as a group's children.
 */
public class Array<T> extends ArrayList<T> {
    public T a(int index) {
        return get(index);
    }
}
