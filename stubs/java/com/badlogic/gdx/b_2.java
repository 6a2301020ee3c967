package com.badlogic.gdx;

/**
 * Stand-in for libGDX's application type.
 */
public enum b_2 {
    Android,
    Desktop
}
