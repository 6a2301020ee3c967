package com.belvatix.scene;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Wraps a particle effect and updates and draws it in place of this actor's own drawing.
 */
public class ScalableContainer extends Actor {

    ParticleEffect container;

    public ScalableContainer(ParticleEffect effect)
    {
        this.container = effect;
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
        // Nothing is updated or drawn while the container is hidden.
        if (isVisible())
        {
            container.setPosition(getX(), getY());
            container.update(delta);

            // Every emitter is given the container's width as its spawn width on each frame.
            for (ParticleEmitter emitter : container.getEmitters()) {
                emitter.getSpawnWidth().setHigh(getWidth(), getWidth());
                emitter.getSpawnWidth().setLow(getWidth());
            }
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha)
    {
        if (isVisible()) container.draw(batch);
    }

    public ParticleEffect getContainer() { return container; }
}
