package com.google.tagmanager.a;

/**
 * Stand-in for the missing message type of this protobuf-lite runtime.
 */
public interface MessageLite extends MessageLiteOrBuilder {

  /**
   * Returns a builder holding this message's fields.
   */
  MessageLiteBuilder toBuilder();

  /**
   * Returns a new, empty builder of this message type.
   */
  MessageLiteBuilder newBuilderForType();

  Parser<? extends MessageLite> getParserForType();

  /**
   * Whether every required field, in this message and the messages it holds, is set.
   */
  boolean isInitialized();
}
