package com.belvatix.lights;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.g2d.aa;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.o;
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
	float leftMargin = 100f;
    float rightMargin = -20f;
	float topMargin = 0f;

	public e backgroundGroup = new e();
	public e wireGroup = new e();
	public e bulbGroup = new e();
	
	public List<ScalableContainer> strips = new ArrayList<ScalableContainer>();
	public List<com.badlogic.gdx.e.a.b.a> sprites = new ArrayList<com.badlogic.gdx.e.a.b.a>();
    private List<com.badlogic.gdx.e.a.b.a> textures = new ArrayList<com.badlogic.gdx.e.a.b.a>();
	List<e> bulbs = new ArrayList<e>();

	BlinkMode blinkMode = BlinkMode.alternate;
	private float delay = 0.5f;
	BulbDesign bulbDesign = BulbDesign.bulb;
	private GameStage factory;
    public ScalableContainer leftStrip;
    public ScalableContainer rightStrip;
    o backgroundTexture = null;
    private com.badlogic.gdx.e.a.b.a userImage;
	private boolean wiresShown;
	private TiledImageActor background;
	private boolean blinking;
	
	public LightsScene(j stage) {
		this.stage = stage;
		assets = new com.badlogic.gdx.a.f();
	}

	private void createBulbs(BulbDesign design) {
		bulbDesign = design;
		String[] colors;

		if (design == BulbDesign.round) {
            colors = new String[] {"yellow"};
        } else {
            colors = new String[] { "blue", "red", "green", "orange", "aqua", "gold", "purple" };
        }

		for (e bulb: bulbs) {
			bulb.a();
		}
		bulbs.clear();

		// Math.round can return colors.length, so start may equal the array size; the modulo below
		// keeps the index in range and only shifts the starting colour.
		int start = (int) Math.round(Math.random() * colors.length);
		//create 32 bulbs
		for (int i = 0; i < 32; i++) {
			// Names run "bulb0" to "bulb31"; layoutBulbs reads indices 0..31, so the count here
			// must stay at 32.
			e bulb = factory.createBulb("bulb" + i, design.toString(), colors[(start + i) % colors.length]);
			bulbs.add(bulb);
			bulbGroup.b(bulb);
		}
	}
	
	private b_2 findActor(String name) {
		return stage.h().b(name);
	}
	
	private void layoutBulbs() {
        float angleRad;
        if (bulbDesign == BulbDesign.round) {
            angleRad = 0;
        } else {
            angleRad = 40f;
        }

		for (e bulb: bulbs) {
            bulb.a(wiresShown);
        }

		//left
		for (int i = 0; i < 8; i++) {
			e bulb = bulbs.get(i);
			bulb.a(leftMargin - 250f, i * 200 + 100);
			// The tilt is spread evenly over plus or minus angleRad/2 around the edge direction;
			// with angleRad 40 a left bulb gets -110 to -70, and a round bulb always gets exactly
			// -90.
			bulb.e(-90 + (float) Math.random() * angleRad - angleRad / 2);
		}
	
		for (int i = 0; i < 8; i++) {
			e bulb = bulbs.get(i + 8);
			bulb.a(stage.f() - rightMargin - 170 - 60f, i * 200 + 200);
			bulb.e(-270 + (float) Math.random() * angleRad - angleRad / 2);
		}

		for (int i = 0; i < 8; i++) {
			e bulb = bulbs.get(i + 16);
			bulb.a(i * 200 + 50, topMargin - 60f);
			bulb.e((float) Math.random() * angleRad - angleRad / 2);
		}

		for (int i = 0; i < 8; i++) {
			e bulb = bulbs.get(i + 24);
			bulb.a(i * 200 + 50, stage.g() - bottomMargin - 30f);
			bulb.e(180 + (float) Math.random() * angleRad - angleRad / 2);
		}


		//clean bulbs
		int index = 0;
		for (e bulb: bulbs) {
			b_2 onActor = bulb.w().a(0);

			//hide bulbs beyond 70% of the screen
			if (index > 16 && stage.f() < stage.g() && bulb.i() > stage.f() * 0.7) {
				bulb.a(false);
			}

			// Side bulbs are cut off in landscape past 70% of the height.
			if (index < 16 && stage.f() > stage.g() && bulb.j() > stage.g() * 0.7) {
				bulb.a(false);
			}

			index++;
		}

		// Of any two visible bulbs closer than 200, the outer loop hides b0; because b0.h() is
		// checked again, the second of the pair stays visible.
		for (e b0: bulbs) {
			for (e b1: bulbs) {
				float distance = (float) Math.sqrt(Math.pow(b0.i() - b1.i(), 2) + Math.pow(b0.j() - b1.j(), 2));

				if (b0 != b1 && distance < 200 && b0.h() && b1.h()) {
					b0.a(false);
				}
			}
		}
	}
	
	public void createScene() {
        t assets;
        float scale;

        if (resolution == Resolution.full) {
            assets = this.assets.a("data/fullhd", t.class);
			scale = 1f;
        } else if (resolution == Resolution.half) {
            assets = this.assets.a("data/half", t.class);
			scale = 2f;
        } else if (resolution == Resolution.quarter) {
            assets = this.assets.a("data/quarter", t.class);
			scale = 4f;
		} else {
            // Any resolution other than the three handled here stops scene creation.
            throw new RuntimeException("Unknown assets size");
        }

		factory = new GameStage(scale, assets, stage);

		backgroundGroup.a(0f, 0f);
		wireGroup.a(0f, 0f);
		bulbGroup.a(0f, 0f);

		createBulbs(bulbDesign);

		b_2 wireH1 = factory.createWire("wireH1", "wire1", (a_2) null);
		wireGroup.b(wireH1);

		b_2 wireH2 = factory.createWire("wireH2", "wire2", (a_2) null);
		wireGroup.b(wireH2);

		b_2 wireV1 = factory.createWire("wireV1", "wire2", (a_2) null);
		wireV1.e(90f);
		wireGroup.b(wireV1);


		b_2 wireV2 = factory.createWire("wireV2", "wire1", (a_2) null);
		wireV2.e(90f);
		wireGroup.b(wireV2);
		
		leftStrip = factory.createStrip(1);
		strips.add(leftStrip);
		
		rightStrip = factory.createStrip(2);
		strips.add(rightStrip);

		background = factory.createBackground("background", "bg-green", false);

		userImage = new com.badlogic.gdx.e.a.b.a();

		backgroundGroup.b(background);
        backgroundGroup.b(userImage);

		backgroundGroup.b(leftStrip);
		backgroundGroup.b(rightStrip);
		
		stage.a(backgroundGroup);
		stage.a(wireGroup);
		stage.a(bulbGroup);
		
		// This queues a repeated sequence that runs BlinkAction and then waits delay seconds, so
		// the bulbs change once per delay.
		stage.a(com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.a.a(new BlinkAction(this), com.badlogic.gdx.e.a.a.a.a(delay))));
		
		DragHelper.attach(wireGroup);
		DragHelper.attach(backgroundGroup);

		// The lists are replaced by the factory's own lists, so the values assigned in the field
		// declarations are not kept.
		sprites = this.factory.getSprites();
		textures = this.factory.getTextures();
	}
	
	/**
	 * Applies the value to the emitters of every strip.
	 */
	public void animate(float delta) {
		for (ScalableContainer strip: strips) {
			for(h actor : strip.getContainer().a()) {
				actor.c().b(delta);
				actor.c().a(delta);
			}
		}
	}

	/**
	 * Position runs from 0 to 1 across the home screens and pans the square background over the part
	 * of it the screen doesn't show; wires and bulbs stay on the screen's edges.
	 */
	public void scrollTo(float position, boolean animated) {
		backgroundGroup.a(-position * (background.k() - stage.f()), 0f);
	}

	public void setBulbSize(com.belvatix.lights.BulbSize size) {
		float scale = 1f;
		if (size == BulbSize.big) {
			scale = 1f;
		} else if (size == BulbSize.medium) {
			scale = 0.7f;
		} else if (size == BulbSize.small) {
			scale = 0.4f;
		}

		for (e bulb: bulbs) {
			bulb.d(scale);
		}
	}

	public void setBulbDesign(BulbDesign design) {
		if (bulbDesign != design) {
			createBulbs(design);
			layoutBulbs();
		}
	}

	public void setBackground(String background) {
		if (background.equals("")) {
			this.background.a(false);
		} else {
			this.background.a(true);
			Set<String> textures = new HashSet<String>(Arrays.asList("blue-tartan", "red-tartan", "wood"));
			this.background.setTiledRegion(factory.atlas.a("bg-" + background), textures.contains(background));
		}
	}

	public void setStripsVisible(boolean value) {
		for (b_2 actor : strips) {
			actor.a(value);
		}
	}

	public void resize() {
		float w = stage.f();
		float h = stage.g();
		userImage.b(w);
		userImage.c(h);

		if (w > h) {
			// In landscape the image is rotated -90 and anchored at height h, so its width and
			// height swap roles; the larger ratio makes it cover the whole stage.
			userImage.e(-90);
			userImage.a(0, h);
			float wr = w / userImage.l();
			float hr = h / userImage.k();

			userImage.d((wr > hr) ? wr : hr);
		} else {
			userImage.e(0);
			userImage.a(0, 0);
			float wr = w / userImage.k();
			float hr = h / userImage.l();

			userImage.d((wr > hr) ? wr : hr);
		}

		// Each strip is twice the stage width and starts a quarter width off the left edge, so
		// both ends reach past the screen.
		leftStrip.b(stage.f() * 2f);
		leftStrip.a(-stage.f() * 0.25f, h);

		rightStrip.b(stage.f() * 2f);
		rightStrip.a(-stage.f() * 0.25f, h);

		// This runs both before and after the wires are placed; the result depends only on the
		// stage size and the margins.
		layoutBulbs();
		findActor("wireH1").a(true);
		findActor("wireH2").a(true);
		findActor("wireV1").a(true);
		findActor("wireV2").a(true);

		findActor("wireH1").a(0, topMargin);
		findActor("wireH2").a(0, h - bottomMargin);
		findActor("wireV1").a(leftMargin, 0);
		// rightMargin is negative, so subtracting it places the right wire 20 past w.
		findActor("wireV2").a(w - rightMargin, 0);
		layoutBulbs();

		b_2 background = findActor("background");
		// The background is a square sized to the longer side, so it covers the stage in either
		// orientation.
		float size = w > h ? w : h;

		background.b(size);
		background.c(size);

		
		// When wires are hidden, the layout above is still computed, and then the bulbs and wires
		// are hidden.
		if (!wiresShown) {
			for (e bulb: bulbs) {
				bulb.a(false);
			}

			findActor("wireH1").a(false);
			findActor("wireH2").a(false);
			findActor("wireV1").a(false);
			findActor("wireV2").a(false);
		}
	}

	public void setBlinkMode(String mode) {
		// valueOf throws on any name that is not a BlinkMode constant.
		blinkMode = BlinkMode.valueOf(mode);
	}

	public void setBlinking(boolean blinking) {
		this.blinking = blinking;
	}

	public void applyBlink() {
		if (blinking) {
			for (ScalableContainer strip: strips) {
				for(h actor : strip.getContainer().a()) {
					actor.b(3);
				}
			}
		}
	}

	public void setUserImage(String image) {
		if (image.equals("")) {
			userImage.a(false);
		} else {
			userImage.a(true);

			// User Image
			if (backgroundTexture != null) {
				// The previous texture is released before it is replaced so that only one user
				// texture is held.
				backgroundTexture.c();
			}

			backgroundTexture = new o(com.badlogic.gdx.g.e.c(image));
			userImage.a(new com.badlogic.gdx.e.a.c.f(new aa(backgroundTexture)));
		}
	}

	public void setWiresShown(boolean wiresShown) {
		if (this.wiresShown != wiresShown) {
			this.wiresShown = wiresShown;
			// resize reapplies the wire and bulb visibility, so it runs only when the flag really
			// changes.
			resize();
		}
	}
}
