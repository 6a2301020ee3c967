/*
 * Bulb sizes, mapped to scales 1, 0.7 and 0.4 in LightsScene.
 */
package com.belvatix.lights;

public enum BulbSize {
	small,
	medium,
	big
}
