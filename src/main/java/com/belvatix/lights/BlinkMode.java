/*
 * Blink patterns; BlinkMode.valueOf needs these exact lower-case names.
 */
package com.belvatix.lights;

public enum BlinkMode {
	solid,
	alternate,
	walk
}
