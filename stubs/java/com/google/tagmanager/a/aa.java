package com.google.tagmanager.a;

import com.google.protobuf.Internal;
import com.google.protobuf.WireFormat;

/**
 * Stand-in for the missing generated extension of this protobuf-lite runtime: an extension field of
 * a containing message type, with its descriptor in b.
 */
public final class aa {

  final am c;
  final z b;
  private final am d;

  public aa(am containingTypeDefaultInstance, am messageDefaultInstance, Internal.EnumLiteMap<?> enumTypeMap,
      int number, WireFormat.FieldType type, boolean isRepeated) {
    c = containingTypeDefaultInstance;
    d = messageDefaultInstance;
    b = new z();
    b.number = number;
    b.type = type;
    b.enumTypeMap = enumTypeMap;
    b.isRepeated = isRepeated;
  }

  /**
   * Returns the field number.
   */
  public int a() {
    return b.getNumber();
  }

  /**
   * Returns a single value as the field set stores it: an enum value by its number, any other as
   * it is.
   */
  Object a(Object value) {
    return b.getLiteJavaType() == WireFormat.JavaType.ENUM ? Integer.valueOf(((Internal.EnumLite) value).getNumber()) : value;
  }

  /**
   * Returns the default instance of a message-typed extension's message type.
   */
  public am b() {
    return d;
  }
}
