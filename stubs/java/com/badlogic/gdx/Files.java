// Stand-in for libGDX's files.
package com.badlogic.gdx;

public interface Files {
    /** An internal file: an Android asset. */
    FileHandle internal(String path);

    /** A file by absolute path. */
    FileHandle absolute(String path);
}
