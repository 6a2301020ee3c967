// Stand-in for libGDX's Android wallpaper listener: told of offset changes and of the preview state.
package com.badlogic.gdx.backends.android;

public interface AndroidWallpaperListener {
    void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);

    void previewStateChange(boolean isPreview);
}
