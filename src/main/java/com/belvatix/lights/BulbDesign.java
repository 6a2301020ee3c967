/*
 * Bulb styles; round gets a single yellow colour and no tilt.
 */
package com.belvatix.lights;

public enum BulbDesign {
	bulb,
	round,
	star
}
