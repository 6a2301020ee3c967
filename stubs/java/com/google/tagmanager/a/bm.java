package com.google.tagmanager.a;

import com.google.protobuf.WireFormat;

/**
 * Stand-in for the missing field type of this protobuf-lite runtime; each type hands its wire type,
 * Java type and packability on to protobuf-javalite's WireFormat.FieldType of the same name.
 */
public enum bm {
  DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES,
  UINT32, ENUM, SFIXED32, SFIXED64, SINT32, SINT64;

  final WireFormat.FieldType b = WireFormat.FieldType.valueOf(name());

  public br a() {
    return br.valueOf(b.getJavaType().name());
  }

  /**
   * Whether repeated values of this type may arrive packed.
   */
  public boolean c() {
    return b.isPackable();
  }
}
