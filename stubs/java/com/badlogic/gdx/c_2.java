// Stand-in for libGDX's application listener.
package com.badlogic.gdx;

public interface c_2 {
    /** Create. */
    void a();

    /** Resize. */
    void a(int width, int height);

    /** Render a frame. */
    void b();

    /** Pause. */
    void c();

    /** Resume. */
    void d();

    /** Dispose. */
    void e();
}
