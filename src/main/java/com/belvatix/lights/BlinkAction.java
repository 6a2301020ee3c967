package com.belvatix.lights;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.e;

/**
 * Runs once per blink step; the counter i picks which bulbs are lit.
 */
class BlinkAction extends a_2 {
	final LightsScene scene;
	int i = 0;

	BlinkAction(LightsScene scene) {
		this.scene = scene;
	}

    private void blinkSolid() {
        i = 0;
        for (e bulb: scene.bulbs) {
            bulb.b("bulb-on").a(true);
            bulb.b("bulb-off").a(false);
        }
    }

	private void blinkAlternate() {
		// i is kept at 0 or 1, so the lit set swaps every step: first odd indices, then even.
		i = i % 2;
		int localIndex = i;

        for (e bulb: scene.bulbs) {
			localIndex++;
			boolean on = (localIndex % 2 == 0);

			if (on) {
                bulb.b("bulb-on").a(true);
                bulb.b("bulb-off").a(false);
			} else {
                bulb.b("bulb-on").a(false);
                bulb.b("bulb-off").a(true);
			}
		}
	}

    private void blinkWalk() {
        // i is kept in 0..3, so every fourth bulb is lit and the lit bulb moves one place each
        // step.
        i = i % 4;

        int localIndex = i;
        for (e bulb: scene.bulbs) {
            localIndex++;
            boolean on = (localIndex % 4 == 0);

            if (on) {
                bulb.b("bulb-on").a(true);
                bulb.b("bulb-off").a(false);
            } else {
                bulb.b("bulb-on").a(false);
                bulb.b("bulb-off").a(true);
            }
        }
    }

	@Override
	public boolean a(float delta) {
		i++;

		if (scene.blinkMode == BlinkMode.alternate) {
			blinkAlternate();
		} else if (scene.blinkMode == BlinkMode.walk) {
            blinkWalk();
        } else if (scene.blinkMode == BlinkMode.solid) {
            blinkSolid();
        } else {
            throw new RuntimeException("Unknown blink mode");
		}

		// Returning true tells the enclosing repeat that this action is done for this round.
		return true;
	}
}
