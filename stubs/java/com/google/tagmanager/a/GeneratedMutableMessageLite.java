package com.google.tagmanager.a;

/**
 * Stand-in for the missing mergeable value that ExtensionDescriptor merges one into another.
 */
public interface GeneratedMutableMessageLite extends MutableMessageLite {

  /**
   * Merges other into this and returns the result.
   */
  MutableMessageLite mergeFrom(GeneratedMutableMessageLite other);
}
