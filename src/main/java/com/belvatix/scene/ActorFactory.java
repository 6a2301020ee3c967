/*
 * Builds scene2d Image actors from named TextureAtlas regions. Each actor is scaled by the
 * factory's scale factor and can carry an optional starting action. The atlas and the stage are
 * kept for use by subclasses.
 */
package com.belvatix.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ActorFactory
{
    public final TextureAtlas atlas;
    protected final Stage stage;
    protected float scale;
    protected float scaledWidth;
    protected float scaledHeight;

    public ActorFactory(float scale, TextureAtlas atlas, Stage stage)
    {
        this.atlas = atlas;
        this.stage = stage;
        this.scale = scale;

        // Derived from the scale: for example, a scale of 0.5 gives 960 by 100. createWire does
        // not read these fields.
        scaledWidth = 1920.0f * scale;
        scaledHeight = 200.0f * scale;
    }

    /**
     * Creates a named image actor sized by the factory scale. The action is optional and may be
     * null.
     */
    public Image createWire(String name, String imageName, Action action)
    {
        TextureAtlas.AtlasRegion img = atlas.findRegion(imageName);
        if (img == null)
        {
            // A missing region fails immediately with the region name rather than producing an
            // empty actor.
            throw new RuntimeException("No image in atlas: " + imageName);
        }
        Image actor = new Image(img);
        // The Image starts at the region's pixel size, so a 400 by 50 region at scale 0.5 becomes
        // 200 by 25.
        actor.setSize(actor.getWidth() * scale, actor.getHeight() * scale);
        actor.setName(name);
        if (action != null) {
            actor.addAction(action);
        }

        return actor;
    }
}
