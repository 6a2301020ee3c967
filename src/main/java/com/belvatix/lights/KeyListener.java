package com.belvatix.lights;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;

class KeyListener extends h
{
    final GameApp game;
	KeyListener(GameApp game)
	{
		this.game = game;
	}
	
    @Override
    public
    boolean a(f event, int keycode) { 
        if (keycode == 22)  // Right arrow
        {
        	if (game.targetPosition <= 0.8F)
        	{
        		game.targetPosition += 0.2F;
        	}
        }
        else if (keycode == 21)  // Left arrow
        {
        	if (game.targetPosition >= 0.2F)
        	{
        		game.targetPosition -= 0.2F;
        	}
        }
        return super.a(event, keycode);}
}
