/*
 * Moves GameApp.targetPosition in steps of 0.2 with the right and left arrow keys; render() then
 * eases the view toward it.
 */
package com.belvatix.lights;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class KeyListener extends InputListener
{
    final GameApp game;
	KeyListener(GameApp game)
	{
		this.game = game;
	}
	
    @Override
    public
    boolean keyDown(InputEvent event, int keycode) { 
        if (keycode == Input.Keys.RIGHT)
        {
        	// A step is taken only if the target stays within 0 to 1, e.g. 0.8 goes to 1.0 but 0.9
        	// does not move.
        	if (game.targetPosition <= 0.8F)
        	{
        		game.targetPosition += 0.2F;
        	}
        }
        else if (keycode == Input.Keys.LEFT)
        {
        	if (game.targetPosition >= 0.2F)
        	{
        		game.targetPosition -= 0.2F;
        	}
        }
        return super.keyDown(event, keycode);}
}
