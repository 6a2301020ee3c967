/*
 * Declares an empty final holder class that has no members.
 */
package com.belvatix.christmas.lights;

public final class Attributes {
}
