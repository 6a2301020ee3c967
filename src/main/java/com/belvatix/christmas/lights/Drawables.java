/*
 * Holds int resource id constants for two drawables, referenced by name.
 */
package com.belvatix.christmas.lights;

public final class Drawables {
public static final int buy = 2130968576;
public static final int welcome_bottom_bg = 2130968577;
}
