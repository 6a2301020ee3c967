package com.belvatix.lights;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class GameApp implements AndroidWallpaperListener, ApplicationListener
{
    /**
     * Set at the end of create() and cleared in dispose(); volatile so other threads see the change.
     */
    public static volatile GameApp instance = null;
    public SpriteBatch batch;
    public Stage stage;
    UserSettings settings;
    public boolean loading;
    public LightsScene controller;
    private boolean preview;
	float targetPosition = 0;
	float currentPosition = 0;
    float sweepPosition = 0;
    float sweepDirection = 1f;

	boolean throttle = false;
	int sleepMillis = 40;

	boolean invertX = false;
    
    private void finishLoading()
    {
        // Cleared first, so render() calls this only once.
        loading = false;               
        controller.createScene();
        stage.addListener(new KeyListener(this));
        updateSettingsAsync("");
        controller.resize();
    }

    @Override
    public void create()
    {
        settings = new UserSettings();
        batch = new SpriteBatch();
        stage = new Stage(0, 0, false, batch);
        Gdx.input.setInputProcessor(stage);
        stage.addListener(new DragListener(this));
        
        controller = new LightsScene(stage);
        controller.loadAssets(Gdx.graphics.getHeight(), Gdx.graphics.getWidth());
        // True while loading; finishLoading turns it false.
        loading = true;
        
        instance = this;
    }
    @Override
    public void offsetChange(float scrollProgress, float offsetX, float offsetY, float stepX, int pxX, int pxY)
    {
		// Only the target moves here; render() eases currentPosition toward it.
		targetPosition = scrollProgress;
    }
    @Override
    public void resize(int width, int height)
    {
        controller.onResize(width, height);
        if (!loading)
        {
            controller.resize();
            controller.scrollTo(currentPosition, false);
        }
    }
    public void updateSettingsAsync(final String changeName)
    {
        Gdx.app.postRunnable(new SettingsLoader(this));
    }
    @Override
    public void previewStateChange(boolean preview)
    {
        this.preview = preview;
    }

    @Override
    public void render()
    {
        // Runs finishLoading once, on the first frame after the scene reports loaded.
        if (loading && controller.isLoaded())
        {
            finishLoading();
        }
        float timeStep = Gdx.graphics.getDeltaTime();

        // The stage is updated and drawn only once loading is done.
        if (!loading)
        {
            if (preview)
            {
                // in preview, sweep back and forth between 0 and 1
                offsetChange(sweepPosition, 0, 0, 0, 0, 0);
                // sweepPosition can step slightly past 0 or 1 before the direction flips.
                sweepPosition += 0.03 * Gdx.graphics.getDeltaTime() * sweepDirection;
                if (sweepPosition > 1 || sweepPosition < 0)
                {
                    sweepDirection = -sweepDirection;
                }
            }
            stage.act(timeStep);
            stage.draw();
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
				// Sleeps on the thread calling render(), every frame; interruption is ignored.
				Thread.sleep(sleepMillis);
			} catch (InterruptedException e) {
			}
        }
    }

    @Override
    public void pause()
    {
    }

    @Override
    public void resume()
    {
    }
    
    @Override
    public void dispose() {
        // Null checks allow dispose() to run before create() has set these fields.
        if (batch != null)
        {
            batch.dispose();
        }
        if (controller != null)
        {
            controller.dispose();
        }
        if (stage != null)
        {
            stage.dispose();
        }
        instance = null;
    }
}
