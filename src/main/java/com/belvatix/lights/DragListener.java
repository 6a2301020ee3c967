/*
 * Turns horizontal touch drags into changes of GameApp.targetPosition, but only while invertX is
 * set, and fires the scene's blizzard on every touch-down. lastX keeps the previous drag x between
 * events, and touchUp resets it.
 */
package com.belvatix.lights;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class DragListener extends InputListener
{
	float lastX = 0;
	final GameApp game;
	DragListener(GameApp game)
	{
		this.game = game;
	}
	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		if (game.invertX)
		{
			// A lastX of 0 marks the start of a drag, so this event only records its x.
			if (lastX == 0)
			{
				lastX = x;
			}
			else
			{
				float deltaX = x - lastX;
		        // The delta is divided by the screen width and halved, e.g. 200 px on a width of 800 moves the
		        // target 0.125.
		        game.targetPosition -= deltaX / Gdx.graphics.getWidth() / 2;
		        lastX = x;
		        // The target is clamped to 0..1 after each move.
		        if (game.targetPosition < 0)
		        {
		        	game.targetPosition = 0;
		        }
		        if (game.targetPosition > 1)
		        {
		        	game.targetPosition = 1;
		        }
			}
		}
	}

	@Override
	public	void touchUp(InputEvent event, float x, float y, int pointer, int button) 
	{
		lastX = 0;
	}
	@Override
	public	boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		game.controller.applyBlizzard();
        // Returning true makes scene2d send this touch's drag and up events to this listener.
        return true;
	}
}
