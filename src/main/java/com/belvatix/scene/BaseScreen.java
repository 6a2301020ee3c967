package com.belvatix.scene;

import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.g2d.t;

public class BaseScreen
{
    protected j stage;
    protected com.badlogic.gdx.a.f assets;
    protected Resolution resolution;

    protected float baseOffset = 0.0f;
    protected float baseScale = 1.0f;

    protected boolean active = true;

    public void onUpdate(float deltaTime, boolean paused)
    {

    }

    /**
     * A wider-than-tall screen gets a 1920x1080 viewport. Square and tall screens get 1080x1920.
     */
    public void onResize(int width, int height)
    {
        if (width > height)
            stage.a(1920.0f, 1080.0f, true);
        else
            stage.a(1080.0f, 1920.0f, true);

        // Runs the loaded hook again after every resize.
        onLoaded();
    }

    // Picks the atlas size from the larger screen dimension
    public void loadAssets(int width, int height)
    {
        // For example, 1280x720 gives full, 800x480 gives half and 320x240 gives quarter. The
        // thresholds 960 and 480 are half and a quarter of 1920.
        int max = width > height ? width : height;
        if (max >= 960)
        {
            resolution = Resolution.full;
            assets.b("data/fullhd", t.class);
        }
        else if (max >= 480)
        {
            resolution = Resolution.half;
            assets.b("data/half", t.class);
        }
        else
        {
            resolution = Resolution.quarter;
            assets.b("data/quarter", t.class);
        }
    }

    public boolean isLoaded() { return assets.a(); }

    public void onLoaded() { }

    /**
     * Either field may still be null if setup never ran.
     */
    public void dispose() {
        if (stage != null) stage.c();
        if (assets != null) assets.c();
    }
}
