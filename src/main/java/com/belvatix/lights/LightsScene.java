/*
 * Builds and lays out a lights display on a Scene2D stage. createScene picks a texture atlas by
 * resolution, makes a GameStage factory, fills three groups (background, user image and two
 * particle strips; four wires; 32 bulbs), adds them to the stage and starts a repeating
 * BlinkAction. createScene must run before resize, the setters and createBulbs, since they use the
 * factory, strips, background and userImage it creates. resize places everything for the stage's
 * current size and calls layoutBulbs, which positions, tilts and thins out the bulbs.
 */
package com.belvatix.lights;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.belvatix.scene.BaseScreen;
import com.belvatix.scene.DragHelper;
import com.belvatix.scene.Resolution;
import com.belvatix.scene.ScalableContainer;
import com.belvatix.scene.TiledImageActor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Represents lights with strip and bulbs. Also controls placement on
 * a screen
 */
public class LightsScene extends BaseScreen {
	/**
	 * Margin values for the borders. Right margin is negative.
	 */
	float bottomMargin = 200f;
	/**
	 * wireV1 sits at x = leftMargin; the left bulbs sit at leftMargin - 250, so -150 with the
	 * default.
	 */
	float leftMargin = 100f;
    /**
     * wireV2 sits at w - rightMargin, 20 past the right edge, and the right bulbs at w -
     * rightMargin - 230, e.g. 870 on a 1080-wide stage.
     */
    float rightMargin = -20f;
	/**
	 * wireH1 sits at y = topMargin and its bulbs at topMargin - 60; wireH2 sits at h -
	 * bottomMargin.
	 */
	float topMargin = 0f;

	/**
	 * createScene adds these groups to the stage in this order, so bulbs draw above wires and
	 * wires above the background.
	 */
	public Group backgroundGroup = new Group();
	public Group wireGroup = new Group();
	public Group bulbGroup = new Group();
	
	public List<ScalableContainer> strips = new ArrayList<ScalableContainer>();
	public List<Image> sprites = new ArrayList<Image>();
    private List<Image> textures = new ArrayList<Image>();
	/**
	 * Order matters: layoutBulbs puts 0-7 at the left edge, 8-15 at the right, 16-23 along the
	 * topMargin wire and 24-31 along the bottomMargin wire, so the list must hold exactly 32.
	 */
	List<Group> bulbs = new ArrayList<Group>();

	/**
	 * BlinkAction reads this on every step, so a change shows at the next blink.
	 */
	BlinkMode blinkMode = BlinkMode.alternate;
	/**
	 * Seconds between blink steps; read only once, when createScene builds the action.
	 */
	private float delay = 0.5f;
	BulbDesign bulbDesign = BulbDesign.bulb;
	private GameStage factory;
    public ScalableContainer leftStrip;
    public ScalableContainer rightStrip;
    Texture backgroundTexture = null;
    private Image userImage;
	/**
	 * False by default, so until setWiresShown(true) resize hides every bulb and wire.
	 */
	private boolean wiresShown;
	private TiledImageActor background;
	private boolean blizzard;
	
	public LightsScene(Stage stage) {
		this.stage = stage;
		assets = new AssetManager();
	}

	private void createBulbs(BulbDesign design) {
		bulbDesign = design;
		String[] colors;

		if (design == BulbDesign.round) {
            colors = new String[] {"yellow"};
        } else {
            colors = new String[] { "blue", "red", "green", "orange", "aqua", "gold", "purple" };
        }

		// Detach old bulbs from the stage before clearing, or they would stay drawn but no longer
		// be reachable through bulbs.
		for (Group bulb: bulbs) {
			bulb.remove();
		}
		bulbs.clear();

		// Math.round gives 0..length inclusive, and the modulo below wraps start == length to 0.
		int start = (int) Math.round(Math.random() * colors.length);
		//create 32 bulbs
		for (int i = 0; i < 32; i++) {
			// Each bulb group must hold bulb-on and bulb-off children, which BlinkAction looks up
			// by name.
			Group bulb = factory.createBulb("bulb" + i, design.toString(), colors[(start + i) % colors.length]);
			bulbs.add(bulb);
			bulbGroup.addActor(bulb);
		}
	}
	
	private Actor findActor(String name) {
		return stage.getRoot().findActor(name);
	}
	
	private void layoutBulbs() {
        float angle;
        // Round bulbs get no tilt spread; other designs tilt randomly within plus or minus 20
        // degrees.
        if (bulbDesign == BulbDesign.round) {
            angle = 0;
        } else {
            angle = 40f;
        }

		for (Group bulb: bulbs) {
            // Start from wiresShown, so with wires hidden every bulb stays hidden; the passes
            // below only ever hide more.
            bulb.setVisible(wiresShown);
        }

		//left
		for (int i = 0; i < 8; i++) {
			Group bulb = bulbs.get(i);
			// Left bulbs run 200 apart at y 100..1500.
			bulb.setPosition(leftMargin - 250f, i * 200 + 100);
			// The tilt is spread evenly over plus or minus angle/2 around the edge direction;
			// with angle 40 a left bulb gets -110 to -70, and a round bulb always gets exactly
			// -90.
			bulb.setRotation(-90 + (float) Math.random() * angle - angle / 2);
		}
	
		for (int i = 0; i < 8; i++) {
			Group bulb = bulbs.get(i + 8);
			// Right bulbs are offset 100 from the left ones, at y 200..1600.
			bulb.setPosition(stage.getWidth() - rightMargin - 170 - 60f, i * 200 + 200);
			bulb.setRotation(-270 + (float) Math.random() * angle - angle / 2);
		}

		for (int i = 0; i < 8; i++) {
			Group bulb = bulbs.get(i + 16);
			// Bulbs along the horizontal wires take x 50..1450, 200 apart.
			bulb.setPosition(i * 200 + 50, topMargin - 60f);
			bulb.setRotation((float) Math.random() * angle - angle / 2);
		}

		for (int i = 0; i < 8; i++) {
			Group bulb = bulbs.get(i + 24);
			bulb.setPosition(i * 200 + 50, stage.getHeight() - bottomMargin - 30f);
			bulb.setRotation(180 + (float) Math.random() * angle - angle / 2);
		}


		//clean bulbs
		int index = 0;
		for (Group bulb: bulbs) {
			Actor onActor = bulb.getChildren().get(0);

			//hide bulbs beyond 70% of the screen
			if (index > 16 && stage.getWidth() < stage.getHeight() && bulb.getX() > stage.getWidth() * 0.7) {
				bulb.setVisible(false);
			}

			// Landscape: side bulbs above 0.7 of the height are hidden; with h 1080 the left ones
			// keep y 100..700 and the right ones y 200..600. A square stage passes neither test.
			if (index < 16 && stage.getWidth() > stage.getHeight() && bulb.getY() > stage.getHeight() * 0.7) {
				bulb.setVisible(false);
			}

			index++;
		}

		// Of any two visible bulbs closer than 200, the outer loop hides b0; because b0.isVisible() is
		// checked again, the second of the pair stays visible.
		for (Group b0: bulbs) {
			for (Group b1: bulbs) {
				float distance = (float) Math.sqrt(Math.pow(b0.getX() - b1.getX(), 2) + Math.pow(b0.getY() - b1.getY(), 2));

				// Neighbours in one row are exactly 200 apart, not below 200, so they never hide
				// each other; only bulbs from different rows that come closer than 200 do.
				if (b0 != b1 && distance < 200 && b0.isVisible() && b1.isVisible()) {
					b0.setVisible(false);
				}
			}
		}
	}
	
	public void createScene() {
        TextureAtlas atlas;
        float scale;

        // resolution and assets come from BaseScreen; the chosen atlas must already be loaded, as
        // AssetManager.get throws otherwise. Scale rises as the atlas shrinks: 1, 2, 4.
        if (resolution == Resolution.full) {
            atlas = assets.get("data/fullhd", TextureAtlas.class);
			scale = 1f;
        } else if (resolution == Resolution.half) {
            atlas = assets.get("data/half", TextureAtlas.class);
			scale = 2f;
        } else if (resolution == Resolution.quarter) {
            atlas = assets.get("data/quarter", TextureAtlas.class);
			scale = 4f;
		} else {
            throw new RuntimeException("Unknown assets size");
        }

		factory = new GameStage(scale, atlas, stage);

		backgroundGroup.setPosition(0f, 0f);
		wireGroup.setPosition(0f, 0f);
		bulbGroup.setPosition(0f, 0f);

		// Bulbs are made here but get no position until resize calls layoutBulbs.
		createBulbs(bulbDesign);

		Actor wireH1 = factory.createWire("wireH1", "wire1", null);
		wireGroup.addActor(wireH1);

		Actor wireH2 = factory.createWire("wireH2", "wire2", null);
		wireGroup.addActor(wireH2);

		Actor wireV1 = factory.createWire("wireV1", "wire2", null);
		// wireV1 and wireV2 are turned 90 degrees to run vertically; resize finds all four wires
		// by these names.
		wireV1.setRotation(90f);
		wireGroup.addActor(wireV1);


		Actor wireV2 = factory.createWire("wireV2", "wire1", null);
		wireV2.setRotation(90f);
		wireGroup.addActor(wireV2);
		
		leftStrip = factory.createStrip(1);
		strips.add(leftStrip);
		
		rightStrip = factory.createStrip(2);
		strips.add(rightStrip);

		// Named background so resize can find it; it starts with the bg-green region.
		background = factory.createBackground("background", "bg-green", false);

		userImage = new Image();

		// Draw order inside the group: background, then the user image over it, then the strips.
		backgroundGroup.addActor(background);
        backgroundGroup.addActor(userImage);

		backgroundGroup.addActor(leftStrip);
		backgroundGroup.addActor(rightStrip);
		
		stage.addActor(backgroundGroup);
		stage.addActor(wireGroup);
		stage.addActor(bulbGroup);
		
		// One blink step, then delay seconds, repeated for as long as the stage runs its actions.
		stage.addAction(Actions.forever(Actions.sequence(new BlinkAction(this), Actions.delay(delay))));
		
		DragHelper.attach(wireGroup);
		DragHelper.attach(backgroundGroup);

		sprites = this.factory.getSprites();
		textures = this.factory.getTextures();
	}
	
	/**
	 * Applies the value to the emitters of every strip.
	 */
	public void setSnowAmount(float amount) {
		for (ScalableContainer strip: strips) {
			// Equal high and low values give a fixed emission rate.
			for(ParticleEmitter emitter : strip.getContainer().getEmitters()) {
				emitter.getEmission().setHigh(amount);
				emitter.getEmission().setLow(amount);
			}
		}
	}

	/**
	 * Position runs from 0 to 1 across the home screens and pans the square background over the part
	 * of it the screen doesn't show; wires and bulbs stay on the screen's edges.
	 */
	public void scrollTo(float position, boolean animated) {
		// Example: a 1080x1920 stage gets a 1920 square background with 840 to spare, so position
		// 0.5 puts it at x -420; in landscape the square equals the width and nothing moves. The
		// width comes from resize, so resize must run first.
		backgroundGroup.setPosition(-position * (background.getWidth() - stage.getWidth()), 0f);
	}

	public void setBulbSize(com.belvatix.lights.BulbSize size) {
		// A null size keeps scale 1. Only bulbs now in the list are scaled; bulbs rebuilt by
		// setBulbDesign get nothing from here, so call again after a design change.
		float scale = 1f;
		if (size == BulbSize.big) {
			scale = 1f;
		} else if (size == BulbSize.medium) {
			scale = 0.7f;
		} else if (size == BulbSize.small) {
			scale = 0.4f;
		}

		for (Group bulb: bulbs) {
			bulb.setScale(scale);
		}
	}

	public void setBulbDesign(BulbDesign design) {
		// The same design does nothing and keeps colours and tilts; a new one rebuilds and re-lays
		// the bulbs, rerolling start colour and tilts.
		if (bulbDesign != design) {
			createBulbs(design);
			layoutBulbs();
		}
	}

	public void setBackground(String background) {
		// An empty name hides the background and leaves its region as it is.
		if (background.equals("")) {
			this.background.setVisible(false);
		} else {
			this.background.setVisible(true);
			// The region is bg- plus the name, e.g. bg-wood; only these three names pass true to
			// setTiledRegion.
			Set<String> textures = new HashSet<String>(Arrays.asList("blue-tartan", "red-tartan", "wood"));
			this.background.setTiledRegion(factory.atlas.findRegion("bg-" + background), textures.contains(background));
		}
	}

	public void setStripsVisible(boolean value) {
		for (Actor actor : strips) {
			actor.setVisible(value);
		}
	}

	public void resize() {
		float w = stage.getWidth();
		float h = stage.getHeight();
		userImage.setWidth(w);
		userImage.setHeight(h);

		// Landscape: the image is turned -90 about its origin at the top-left and scaled by the
		// larger ratio so it covers the stage; for 1920x1080 that is 1920/1080, about 1.78.
		if (w > h) {
			userImage.setRotation(-90);
			userImage.setPosition(0, h);
			float wr = w / userImage.getHeight();
			float hr = h / userImage.getWidth();

			userImage.setScale((wr > hr) ? wr : hr);
		} else {
			// Portrait: width and height were just set to the stage size, so both ratios are 1 and
			// the scale is always 1.
			userImage.setRotation(0);
			userImage.setPosition(0, 0);
			float wr = w / userImage.getWidth();
			float hr = h / userImage.getHeight();

			userImage.setScale((wr > hr) ? wr : hr);
		}

		// Strips are twice the stage width, starting a quarter width left of it, so at y = h they
		// overhang 0.25w on the left and 0.75w on the right.
		leftStrip.setWidth(stage.getWidth() * 2f);
		leftStrip.setPosition(-stage.getWidth() * 0.25f, h);

		rightStrip.setWidth(stage.getWidth() * 2f);
		rightStrip.setPosition(-stage.getWidth() * 0.25f, h);

		layoutBulbs();
		// Wires are shown and placed first; the block at the end hides them again when wiresShown
		// is false.
		findActor("wireH1").setVisible(true);
		findActor("wireH2").setVisible(true);
		findActor("wireV1").setVisible(true);
		findActor("wireV2").setVisible(true);

		findActor("wireH1").setPosition(0, topMargin);
		findActor("wireH2").setPosition(0, h - bottomMargin);
		findActor("wireV1").setPosition(leftMargin, 0);
		findActor("wireV2").setPosition(w - rightMargin, 0);
		layoutBulbs();

		Actor background = findActor("background");
		// A square of the longer side fits both orientations; scrollTo pans the excess.
		float size = w > h ? w : h;

		background.setWidth(size);
		background.setHeight(size);

		
		if (!wiresShown) {
			for (Group bulb: bulbs) {
				bulb.setVisible(false);
			}

			findActor("wireH1").setVisible(false);
			findActor("wireH2").setVisible(false);
			findActor("wireV1").setVisible(false);
			findActor("wireV2").setVisible(false);
		}
	}

	public void setBlinkMode(String mode) {
		// valueOf is case-sensitive and throws IllegalArgumentException for any other name, e.g.
		// Alternate; BlinkAction picks up the change on its next step.
		blinkMode = BlinkMode.valueOf(mode);
	}

	public void setBlizzard(boolean blizzard) {
		// Only stores the flag; applyBlizzard acts on it.
		this.blizzard = blizzard;
	}

	public void applyBlizzard() {
		if (blizzard) {
			for (ScalableContainer strip: strips) {
				for(ParticleEmitter emitter : strip.getContainer().getEmitters()) {
					// Adds 3 particles per emitter on each call while the flag is set, so the
					// caller's call rate sets the extra amount.
					emitter.addParticles(3);
				}
			}
		}
	}

	public void setUserImage(String image) {
		if (image.equals("")) {
			userImage.setVisible(false);
		} else {
			userImage.setVisible(true);

			// User Image
			if (backgroundTexture != null) {
				// Free the previous texture before loading the next; an empty name only hides the
				// image and keeps the texture.
				backgroundTexture.dispose();
			}

			// The string is read as an absolute file path.
			backgroundTexture = new Texture(Gdx.files.absolute(image));
			userImage.setDrawable(new TextureRegionDrawable(new TextureRegion(backgroundTexture)));
		}
	}

	public void setWiresShown(boolean wiresShown) {
		// Nothing happens without a change; otherwise resize reapplies positions and the
		// visibility of wires and bulbs.
		if (this.wiresShown != wiresShown) {
			this.wiresShown = wiresShown;
			resize();
		}
	}
}
