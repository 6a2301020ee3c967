/*
 * Lists the three atlas sizes that BaseScreen.loadAssets chooses between.
 */
package com.belvatix.scene;

public enum Resolution {
   full, half, quarter
}
