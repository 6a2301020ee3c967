package com.google.tagmanager.a;

import com.google.protobuf.ByteString;

/**
 * Stand-in for the missing immutable byte string of this protobuf-lite runtime; holds a
 * protobuf-javalite ByteString.
 */
public final class h {

  /**
   * The empty byte string.
   */
  public static final h a = new h(ByteString.EMPTY);

  final ByteString b;

  h(ByteString bytes) {
    b = bytes;
  }
}
