/*
 * Describes one extension field by its number, wire type, enum value map and repeated flag, so
 * descriptors can be ordered, typed and merged through FieldDescriptorLite. The merges cast to
 * Builder and GeneratedMutableMessageLite, so other types throw ClassCastException.
 */
package com.google.tagmanager.a;

import com.google.protobuf.Internal;
import com.google.protobuf.WireFormat;

final class ExtensionDescriptor implements FieldDescriptorLite {

  int number;
  WireFormat.FieldType type;
  Internal.EnumLiteMap<?> enumTypeMap;
  boolean isRepeated;

  /**
   * Orders by number ascending.
   */
  public int compareTo(ExtensionDescriptor other) {
    // The result is a subtraction, e.g. numbers 5 and 3 give 2, so 5 sorts after 3.
    return number - other.number;
  }
 
  @Override
  public WireFormat.FieldType getLiteType() {
	    return type;
	  }
  
  public int getNumber() 
  {
	return number;
  }
  
  @Override
  public MessageLiteBuilder internalMergeFrom(MessageLiteBuilder to, MessageLite from) {
      return ((Builder) to).mergeFrom((GeneratedMessageLite) from);
  }
  
  @Override
  public MutableMessageLite internalMergeFrom(MutableMessageLite to, MutableMessageLite from) {
      return ((GeneratedMutableMessageLite) to).mergeFrom((GeneratedMutableMessageLite) from);
  }  
  public Internal.EnumLiteMap<?> getEnumType() { return enumTypeMap; }

@Override
public WireFormat.JavaType getLiteJavaType() {
	// The Java type is derived from the wire type, so type must be set first.
	return type.getJavaType();
}

@Override
public boolean isRepeated() {
	return isRepeated;
}

/**
 * Raw Comparable bridge; anything other than an ExtensionDescriptor throws ClassCastException.
 */
@Override
public int compareTo(Object o) {
	return compareTo((ExtensionDescriptor) o);
}

}
