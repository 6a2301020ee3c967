package com.google.tagmanager.a;

/**
 * Stand-in for the missing "message or builder" type of this protobuf-lite runtime.
 */
public interface ao {

  /**
   * Returns the default instance of the message type.
   */
  am getDefaultInstanceForType();
}
