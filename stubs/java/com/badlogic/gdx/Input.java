// Stand-in for libGDX's input: the processor that touches and keys go to.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(InputProcessor processor);
}
