// Stand-in for libGDX's file handle: an Android asset, or a file by absolute path when there are no assets.
package com.badlogic.gdx;

import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
    private final AssetManager assets;
    private final String path;

    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public InputStream read() {
        // Throws RuntimeException here; libGDX throws its GdxRuntimeException.
        try {
            return assets != null ? assets.open(path) : new FileInputStream(path);
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + path, e);
        }
    }

    public FileHandle child(String name) {
        return new FileHandle(assets, path + "/" + name);
    }

    public FileHandle parent() {
        return new FileHandle(assets, path.substring(0, Math.max(0, path.lastIndexOf('/'))));
    }
}
