/*
 * Holds one static int resource id, named buy, for other code to look up.
 */
package com.belvatix.android.shared;

public final class BuyResourceIds {
    public static int buy = 2130968576;
}
