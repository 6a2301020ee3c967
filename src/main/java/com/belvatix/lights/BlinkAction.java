/*
 * Steps the lights' blink pattern once per call. act advances the counter i and then, by the
 * scene's current mode, shows the on or off child of each bulb group in scene.bulbs. LightsScene
 * runs it in a forever sequence with a delay, so each call is one blink.
 */
package com.belvatix.lights;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;

class BlinkAction extends Action {
	final LightsScene scene;
	/**
	 * Phase counter kept across calls; act increments it before a pattern reads it, and the
	 * patterns fold it back into 0..1 or 0..3.
	 */
	int i = 0;

	BlinkAction(LightsScene scene) {
		this.scene = scene;
	}

    private void blinkSolid() {
        // Reset here, so after a later switch to another mode that mode's first step sees phase 1.
        i = 0;
        for (Group bulb: scene.bulbs) {
            bulb.findActor("bulb-on").setVisible(true);
            bulb.findActor("bulb-off").setVisible(false);
        }
    }

	private void blinkAlternate() {
		i = i % 2;
		int localIndex = i;

        for (Group bulb: scene.bulbs) {
			localIndex++;
			// With i 0, bulbs 1, 3, 5 and so on light; with i 1, bulbs 0, 2, 4 do, so each step
			// swaps the two halves.
			boolean on = (localIndex % 2 == 0);

			if (on) {
                bulb.findActor("bulb-on").setVisible(true);
                bulb.findActor("bulb-off").setVisible(false);
			} else {
                bulb.findActor("bulb-on").setVisible(false);
                bulb.findActor("bulb-off").setVisible(true);
			}
		}
	}

    private void blinkWalk() {
        i = i % 4;

        int localIndex = i;
        for (Group bulb: scene.bulbs) {
            localIndex++;
            // One bulb in four lights: i 0 lights bulbs 3, 7, ...; i 1 lights 2, 6, ..., so the
            // lit bulbs move one place toward index 0 per step.
            boolean on = (localIndex % 4 == 0);

            if (on) {
                bulb.findActor("bulb-on").setVisible(true);
                bulb.findActor("bulb-off").setVisible(false);
            } else {
                bulb.findActor("bulb-on").setVisible(false);
                bulb.findActor("bulb-off").setVisible(true);
            }
        }
    }

	@Override
	public boolean act(float delta) {
		i++;

		if (scene.blinkMode == BlinkMode.alternate) {
			blinkAlternate();
		} else if (scene.blinkMode == BlinkMode.walk) {
            blinkWalk();
        } else if (scene.blinkMode == BlinkMode.solid) {
            blinkSolid();
        } else {
            // Reached only when blinkMode is null, as the enum has just these three values.
            throw new RuntimeException("Unknown blink mode");
		}

		// Returning true ends the action at once, so the enclosing sequence goes on to its delay.
		return true;
	}
}
