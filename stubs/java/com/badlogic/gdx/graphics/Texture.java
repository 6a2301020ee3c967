// Stand-in for libGDX's texture: an image file whose size is read; nothing is uploaded or drawn.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.FileHandle;

import java.io.IOException;
import java.io.InputStream;

public class Texture {
    final int width;
    final int height;

    public Texture(FileHandle file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded; libGDX loads the pixels into an OpenGL texture.
        options.inJustDecodeBounds = true;
        InputStream in = file.read();
        try {
            BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        width = options.outWidth;
        height = options.outHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** There is nothing to release. */
    public void dispose() {
    }
}
