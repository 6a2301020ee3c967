package com.google.tagmanager.a;

/**
 * Stand-in for the missing mergeable value that ExtensionDescriptor merges one into another.
 */
public interface ab extends ap {

  /**
   * Merges other into this and returns the result.
   */
  ap mergeFrom(ab other);
}
