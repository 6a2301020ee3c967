/*
 * Empty final class that declares no constants or other members.
 */
package com.belvatix.android.shared;

public final class SharedConstants {
}
