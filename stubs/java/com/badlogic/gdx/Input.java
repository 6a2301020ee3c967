package com.badlogic.gdx;

/**
 * Stand-in for libGDX's input: the processor that touches and keys go to.
 */
public interface Input {
    void setInputProcessor(InputProcessor processor);
}
