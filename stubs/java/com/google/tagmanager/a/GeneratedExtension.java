package com.google.tagmanager.a;

import com.google.protobuf.Internal;
import com.google.protobuf.WireFormat;

/**
 * Stand-in for the missing generated extension of this protobuf-lite runtime: an extension field of
 * a containing message type, with its descriptor.
 */
public final class GeneratedExtension {

  final MessageLite containingTypeDefaultInstance;
  final ExtensionDescriptor descriptor;
  private final MessageLite messageDefaultInstance;

  public GeneratedExtension(MessageLite containingTypeDefaultInstance, MessageLite messageDefaultInstance, Internal.EnumLiteMap<?> enumTypeMap,
      int number, WireFormat.FieldType type, boolean isRepeated) {
    this.containingTypeDefaultInstance = containingTypeDefaultInstance;
    this.messageDefaultInstance = messageDefaultInstance;
    descriptor = new ExtensionDescriptor();
    descriptor.number = number;
    descriptor.type = type;
    descriptor.enumTypeMap = enumTypeMap;
    descriptor.isRepeated = isRepeated;
  }

  /**
   * Returns the field number.
   */
  public int getNumber() {
    return descriptor.getNumber();
  }

  /**
   * Returns a single value as the field set stores it: an enum value by its number, any other as
   * it is.
   */
  Object singularToFieldSetType(Object value) {
    return descriptor.getLiteJavaType() == WireFormat.JavaType.ENUM ? Integer.valueOf(((Internal.EnumLite) value).getNumber()) : value;
  }

  /**
   * Returns the default instance of a message-typed extension's message type.
   */
  public MessageLite getMessageDefaultInstance() {
    return messageDefaultInstance;
  }
}
