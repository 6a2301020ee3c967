// Stand-in for libGDX's input: the processor that touches and keys go to, and the key codes used.
package com.badlogic.gdx;

public interface Input {
    class Keys {
        public static final int LEFT = 21;
        public static final int RIGHT = 22;
    }

    void setInputProcessor(InputProcessor processor);
}
