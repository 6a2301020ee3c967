/*
 * Base class for screens that own a scene2d Stage and an AssetManager. loadAssets queues the
 * texture atlas matching the screen size, then isLoaded is polled until loading finishes. onResize
 * sets a landscape or portrait viewport, then calls onLoaded. onUpdate and onLoaded are empty
 * hooks for subclasses. This class never creates the stage or the asset manager, so they must be
 * set before onResize, loadAssets or isLoaded is called.
 */
package com.belvatix.scene;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class BaseScreen
{
    protected Stage stage;
    protected AssetManager assets;
    protected Resolution resolution;

    protected float baseOffset = 0.0f;
    protected float baseScale = 1.0f;

    protected boolean active = true;

    public void onUpdate(float deltaTime, boolean paused)
    {

    }

    public void onResize(int width, int height)
    {
        // Wider-than-tall screens get a 1920 by 1080 virtual viewport, and others get 1080 by
        // 1920. Both keep the aspect ratio.
        if (width > height)
            stage.setViewport(1920.0f, 1080.0f, true);
        else
            stage.setViewport(1080.0f, 1920.0f, true);

        // onLoaded runs again on every resize, not only after the first load.
        onLoaded();
    }

    // Picks the atlas size from the larger screen dimension
    public void loadAssets(int width, int height)
    {
        int max = width > height ? width : height;
        // For example, 1280 by 720 gives a max of 1280, so full. 800 by 480 gives 800, so half.
        // 320 by 240 gives 320, so quarter.
        if (max >= 960)
        {
            resolution = Resolution.full;
            assets.load("data/fullhd", TextureAtlas.class);
        }
        else if (max >= 480)
        {
            resolution = Resolution.half;
            assets.load("data/half", TextureAtlas.class);
        }
        else
        {
            resolution = Resolution.quarter;
            assets.load("data/quarter", TextureAtlas.class);
        }
    }

    /**
     * AssetManager.update loads a step and returns true only once everything queued has finished,
     * so callers poll this each frame.
     */
    public boolean isLoaded() { return assets.update(); }

    public void onLoaded() { }

    public void dispose() {
        // Either field may still be null if the screen is disposed before a subclass set it.
        if (stage != null) stage.dispose();
        if (assets != null) assets.dispose();
    }
}
