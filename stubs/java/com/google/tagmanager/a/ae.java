package com.google.tagmanager.a;

/**
 * Stand-in for the missing enum map of this protobuf-lite runtime: finds an enum value by number.
 */
public interface ae<T extends ad> {

  /**
   * Returns the value with this number, or null when the number is not known.
   */
  T b(int number);
}
