package com.google.tagmanager.a;

/**
 * Stand-in for the missing enum value type of this protobuf-lite runtime.
 */
public interface ad {

  /**
   * Returns the value's number on the wire.
   */
  int a();
}
