/*
 * Copies the user's settings onto the scene controller and GameApp fields. GameApp posts it with
 * Gdx.app.postRunnable, so it runs on the render thread. An exception is logged, and the settings
 * after the failing call stay unapplied for that pass.
 */
package com.belvatix.lights;

import com.badlogic.gdx.Gdx;

class SettingsLoader implements Runnable  {
    final GameApp game;
	SettingsLoader(GameApp game)
	{
		this.game = game;
	}
    @Override
    public void run()
    {
        try
        {
            game.controller.setUserImage(game.settings.getUserImage());
            game.controller.setBackground(game.settings.getBackground());
            // The sim-scroll setting turns on drag scrolling in DragListener.
            game.invertX = game.settings.isSimScroll();
			boolean snow = game.settings.isSnowEnabled();
            game.controller.setStripsVisible(snow);
            
            game.controller.setSnowAmount(game.settings.getSnowAmount());
            game.controller.setBlizzard(game.settings.isBlizzardEnabled());
            game.controller.setBlinkMode(game.settings.getBlinkMode());
            
            game.controller.setWiresShown(game.settings.isLightsEnabled());
            game.controller.setBulbDesign(game.settings.getLightsDesign());
            game.controller.setBulbSize(game.settings.getLightsSize());

            game.throttle = game.settings.isDynamicFps();
            // Throttling with snow off sleeps 250 ms per frame, which is 1000 * 0.5 / 2; in every
            // other case it sleeps 40 ms.
            if (!snow && game.throttle)
            {
            	game.sleepMillis = (int) (1000f * 0.5f / 2);
            }
            else
            {
            	game.sleepMillis = 40;
            }
        }
        catch (Exception exception)
        {
        	Gdx.app.log("updateSettings", "Exception", exception);
        }
    }
}
