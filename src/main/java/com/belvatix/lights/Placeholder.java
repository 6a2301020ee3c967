/*
 * Empty package-private class with no members or behaviour.
 */
package com.belvatix.lights;

class Placeholder {
}
