package com.belvatix.lights;

/**
 * Reads UserSettings and pushes each value to the scene and the game fields.
 */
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
            String backgroundName = game.settings.getUserImage();

            game.controller.setUserImage(backgroundName);
            game.controller.setBackground(game.settings.getBackground());
            game.invertX = game.settings.isSimScroll();
			boolean lights = game.settings.isSnowEnabled();
            game.controller.setStripsVisible(lights);
            
            game.controller.animate(game.settings.getSnowAmount());
            boolean snow = game.settings.isBlizzardEnabled();
            game.controller.setBlinking(snow);
            game.controller.setBlinkMode(game.settings.getBlinkMode());
            
            boolean wiring = game.settings.isLightsEnabled();
            game.controller.setWiresShown(wiring);
            game.controller.setBulbDesign(game.settings.getLightsDesign());
            game.controller.setBulbSize(game.settings.getLightsSize());

            game.throttle = game.settings.isDynamicFps();
            if (!lights && game.throttle)
            {
            	// 1000 × 0.5 / 2 = 250 ms per frame, used when strips are hidden and throttling is
            	// on.
            	game.sleepMillis = (int) (1000f * 0.5f / 2);
            }
            else
            {
            	game.sleepMillis = 40;
            }
        }
        catch (Exception exception)
        {
        	com.badlogic.gdx.g.a.a("updateSettings", "Exception", exception);
        }
    }
}
