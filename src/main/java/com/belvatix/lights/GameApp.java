package com.belvatix.lights;

import com.badlogic.gdx.backends.android.au;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.g2d.s;

public class GameApp implements au, c_2
{
    /**
     * Set at the end of a() and cleared in e(); volatile so other threads see the change.
     */
    public static volatile GameApp instance = null;
    public s viewport;
    public j stage;
    UserSettings settings;
    public boolean ready;
    public LightsScene controller;
    private boolean paused;
	float targetPosition = 0;
	float currentPosition = 0;
    float fadeAlpha = 0;
    float fadeDirection = 1f;

	boolean throttle = false;
	int sleepMillis = 40;

	boolean invertX = false;
    
    private void finishLoading()
    {
        // Cleared first, so b() calls this only once.
        ready = false;               
        controller.createScene();
        stage.a(new KeyListener(this));
        updateSettingsAsync("");
        controller.resize();
    }

    @Override
    public void a()
    {
        settings = new UserSettings();
        viewport = new s();
        stage = new j(0, 0, false, viewport);
        com.badlogic.gdx.g.d.setInputProcessor(stage);
        stage.a(new DragListener(this));
        
        controller = new LightsScene(stage);
        controller.loadAssets(com.badlogic.gdx.g.b.f(), com.badlogic.gdx.g.b.e());
        // True while loading; finishLoading turns it false.
        ready = true;
        
        instance = this;
    }
    @Override
    public void a(float scrollProgress, float offsetX, float offsetY, float stepX, int pxX, int pxY)
    {
		// Only the target moves here; b() eases currentPosition toward it.
		targetPosition = scrollProgress;
    }
    @Override
    public void a(int width, int height)
    {
        controller.onResize(width, height);
        if (!ready)
        {
            controller.resize();
            controller.scrollTo(currentPosition, false);
        }
    }
    public void updateSettingsAsync(final String changeName)
    {
        com.badlogic.gdx.g.a.a(new SettingsLoader(this));
    }
    @Override
    public void a(boolean paused)
    {
        this.paused = paused;
    }

    @Override
    public void b()
    {
        // Runs finishLoading once, on the first frame after the scene reports loaded.
        if (ready && controller.isLoaded())
        {
            finishLoading();
        }
        float timeStep = com.badlogic.gdx.g.b.g();

        // The stage is updated and drawn only while ready is true.
        if (!ready)
        {
            if (paused)
            {
                // while paused, fade back and forth between 0 and 1
                a(fadeAlpha, 0, 0, 0, 0, 0);
                // fadeAlpha can step slightly past 0 or 1 before the direction flips.
                fadeAlpha += 0.03 * com.badlogic.gdx.g.b.g() * fadeDirection;
                if (fadeAlpha > 1 || fadeAlpha < 0)
                {
                    fadeDirection = -fadeDirection;
                }
            }
            stage.a(timeStep);
            stage.a();
        }
		// ease the current position toward the target position
		float offset = targetPosition - currentPosition;
		// The 0.001 dead zone stops endless tiny scroll updates.
		if (Math.abs(offset) > .001)
		{
			// Moves 10 × timeStep of the gap per frame, e.g. a gap of 0.5 with a 0.016 step moves
			// 0.08.
			currentPosition += offset * 10 * timeStep;
			controller.scrollTo(currentPosition, false);
		}
        if (throttle)
        {
            try
			{
				// Sleeps on the thread calling b(), every frame; interruption is ignored.
				Thread.sleep(sleepMillis);
			} catch (InterruptedException e) {
			}
        }
    }

    @Override
    public void c()
    {
    }

    @Override
    public void d()
    {
    }
    
    @Override
    public void e() {
        // Null checks allow e() to run before a() has set these fields.
        if (viewport != null)
        {
            viewport.c();
        }
        if (controller != null)
        {
            controller.dispose();
        }
        if (stage != null)
        {
            stage.c();
        }
        instance = null;
    }
}
