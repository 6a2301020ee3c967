package com.belvatix.lights;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.b.a;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.t;
import com.belvatix.scene.ActorFactory;
import com.belvatix.scene.ScalableContainer;
import com.belvatix.scene.TiledImageActor;

import java.util.ArrayList;
import java.util.List;

public class GameStage extends ActorFactory
{
    GameSettingsHolder helper = new GameSettingsHolder();
    List<a> offBulbs = new ArrayList<a>();
    List<a> onBulbs = new ArrayList<a>();
    public GameStage(float scale, t atlas, j stage)
    {
    	super(scale, atlas, stage);
    }
    
    /**
     * Region names follow size-color-off/on, e.g. size "big" and color "red" give "big-red-off"
     * and "big-red-on".
     */
    public e createBulb(String name, String size, String bulbColor)
    {
        e group = new e();
        
        // The unlit image is added first, so the lit one is stacked above it.
        a unlitBulb = createWire("bulb", size + "-" + bulbColor + "-off", (a_2) null);
        unlitBulb.a("bulb-off");
        a litBulb = createWire("bulb", size + "-" + bulbColor + "-on", (a_2) null);
        litBulb.a("bulb-on");
        litBulb.a(false);

        group.b(unlitBulb);
        group.b(litBulb);
        
        group.c(181f, 100f);
        group.a(name);
        
        return group;
    }
    
    public TiledImageActor createBackground(String atlasName, String name, boolean vertical)
    {
        TiledImageActor image = new TiledImageActor(atlas.a(name), vertical);
        image.a(atlasName);
        return image;
    }

    public ScalableContainer createStrip(int size)
    {
    	g snow = new g();
        
        // The particle file is picked by size, e.g. size 2 loads data/snow2.particle, with images
        // read from data.
        snow.a(com.badlogic.gdx.g.e.b("data/snow" + size + ".particle"), com.badlogic.gdx.g.e.b("data"));
        ScalableContainer product = new ScalableContainer(snow);
        // The 1200 offset is multiplied by scale, e.g. scale 0.5 gives 600.
        product.a(0, 1200f * scale);
        return product;
    }
	/**
	 * Both getters return the live lists, so callers' changes affect this stage.
	 */
	public List<a> getSprites() {
		return offBulbs;
	}
	public List<a> getTextures() {
		return onBulbs;
	}
}
