package com.google.tagmanager.a;

/**
 * Stand-in for the missing message type of this protobuf-lite runtime.
 */
public interface am extends ao {

  /**
   * Returns a builder holding this message's fields.
   */
  an toBuilder();

  /**
   * Returns a new, empty builder of this message type.
   */
  an newBuilderForType();

  aq<? extends am> getParserForType();

  /**
   * Whether every required field, in this message and the messages it holds, is set.
   */
  boolean isInitialized();
}
