package com.belvatix.christmas.lights;

import com.badlogic.gdx.backends.android.LiveWallpaperService;
import com.badlogic.gdx.ApplicationListener;
import com.belvatix.lights.GameApp;

/**
 * The live wallpaper: hands a GameApp to the libGDX wallpaper service.
 */
public class WallpaperService extends LiveWallpaperService {
    @Override
    public ApplicationListener createListener() {
        // Each call builds a new GameApp, and no instance is shared between calls.
        return new GameApp();
    }
}
