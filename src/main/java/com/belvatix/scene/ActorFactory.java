package com.belvatix.scene;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.b.a;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.g2d.v;

public class ActorFactory
{
    public final t atlas;
    protected final j stage;
    protected float scale;
    protected float scaledWidth;
    protected float scaledHeight;

    /**
     * Scales the 1920 by 200 reference size, e.g. scale 0.5 gives 960 by 100.
     */
    public ActorFactory(float scale, t atlas, j stage)
    {
        this.atlas = atlas;
        this.stage = stage;
        this.scale = scale;

        scaledWidth = 1920.0f * scale;
        scaledHeight = 200.0f * scale;
    }

    /**
     * Creates a named image actor sized by the factory scale. The listener is optional and may be
     * null.
     */
    public a createWire(String name, String imageName, a_2 listener)
    {
        v img = atlas.a(imageName);
        if (img == null)
        {
            // A missing atlas entry fails at once rather than producing an actor without an image.
            throw new RuntimeException("No image in atlas: " + imageName);
        }
        a actor = new a(img);
        actor.b(actor.k() * scale, actor.l() * scale);
        actor.a(name);
        if (listener != null) {
            actor.a(listener);
        }

        return actor;
    }
}
