package com.google.tagmanager.a;

import com.google.protobuf.WireFormat;

/**
 * Stand-in for the missing wire format helper of this protobuf-lite runtime; hands on to
 * protobuf-javalite's WireFormat.
 */
public final class bk {

  private bk() {}

  /**
   * Returns the wire type of a tag.
   */
  public static int a(int tag) {
    return WireFormat.getTagWireType(tag);
  }

  /**
   * Returns the field number of a tag.
   */
  public static int b(int tag) {
    return WireFormat.getTagFieldNumber(tag);
  }
}
