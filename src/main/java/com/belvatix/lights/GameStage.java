/*
 * Builds scene actors from the ActorFactory atlas, scale and stage: bulb groups made of an unlit
 * and a lit image, tiled backgrounds, and snow particle strips. getSprites and getTextures return
 * the offBulbs and onBulbs lists themselves, not copies.
 */
package com.belvatix.lights;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belvatix.scene.ActorFactory;
import com.belvatix.scene.ScalableContainer;
import com.belvatix.scene.TiledImageActor;

import java.util.ArrayList;
import java.util.List;

public class GameStage extends ActorFactory
{
    GameSettingsHolder helper = new GameSettingsHolder();
    List<Image> offBulbs = new ArrayList<Image>();
    List<Image> onBulbs = new ArrayList<Image>();
    public GameStage(float scale, TextureAtlas atlas, Stage stage)
    {
    	super(scale, atlas, stage);
    }
    
    public Group createBulb(String name, String size, String bulbColor)
    {
        Group group = new Group();
        
        // The key is built as size-color-off or size-color-on, e.g. size "small" and color "red"
        // give "small-red-off".
        Image unlitBulb = createWire("bulb", size + "-" + bulbColor + "-off", null);
        unlitBulb.setName("bulb-off");
        Image litBulb = createWire("bulb", size + "-" + bulbColor + "-on", null);
        litBulb.setName("bulb-on");
        // The lit image starts hidden, so a new bulb shows unlit.
        litBulb.setVisible(false);

        group.addActor(unlitBulb);
        group.addActor(litBulb);
        
        group.setOrigin(181f, 100f);
        group.setName(name);
        
        return group;
    }
    
    public TiledImageActor createBackground(String atlasName, String name, boolean vertical)
    {
        TiledImageActor image = new TiledImageActor(atlas.findRegion(name), vertical);
        image.setName(atlasName);
        return image;
    }

    public ScalableContainer createStrip(int size)
    {
    	ParticleEffect snow = new ParticleEffect();
        
        // The size picks the file, e.g. 2 loads data/snow2.particle, and the particle images load
        // from the data folder.
        snow.load(Gdx.files.internal("data/snow" + size + ".particle"), Gdx.files.internal("data"));
        ScalableContainer product = new ScalableContainer(snow);
        // The strip starts 1200 units up, multiplied by scale, e.g. 600 at a scale of 0.5.
        product.setPosition(0, 1200f * scale);
        return product;
    }
	public List<Image> getSprites() {
		return offBulbs;
	}
	public List<Image> getTextures() {
		return onBulbs;
	}
}
