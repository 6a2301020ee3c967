/*
 * Contract for field descriptors: wire and Java type, repeated flag, merging values into builders
 * or mutable messages, and ordering among descriptors of one type.
 */
package com.google.tagmanager.a;

import com.google.protobuf.WireFormat;

public interface FieldDescriptorLite<T extends FieldDescriptorLite<T>> extends Comparable<T> {
  WireFormat.FieldType getLiteType();

  WireFormat.JavaType getLiteJavaType();

  boolean isRepeated();

  MessageLiteBuilder internalMergeFrom(MessageLiteBuilder to, MessageLite from);
  MutableMessageLite internalMergeFrom(MutableMessageLite to, MutableMessageLite from);
}
