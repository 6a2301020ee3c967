package com.google.tagmanager.a;

/**
 * Stand-in for the missing "message or builder" type of this protobuf-lite runtime.
 */
public interface MessageLiteOrBuilder {

  /**
   * Returns the default instance of the message type.
   */
  MessageLite getDefaultInstanceForType();
}
