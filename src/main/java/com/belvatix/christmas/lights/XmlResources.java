/*
 * Holds int resource ids for two XML resources.
 */
package com.belvatix.christmas.lights;

public final class XmlResources {
public static final int wallpaper = 2131034113;
public static final int preferences = 2131034112;
}
