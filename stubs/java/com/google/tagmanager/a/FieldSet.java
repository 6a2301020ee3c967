package com.google.tagmanager.a;

import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the missing field set of this protobuf-lite runtime: the extension values of one
 * message, by descriptor; a repeated field holds a list. Reads scalar values through
 * protobuf-javalite's CodedInputStream.
 */
public final class FieldSet<T extends FieldDescriptorLite> {

  private Map<T, Object> fields = new TreeMap<T, Object>();
  private boolean isImmutable;

  private FieldSet() {}

  public static <T extends FieldDescriptorLite> FieldSet<T> newFieldSet() {
    return new FieldSet<T>();
  }

  /**
   * Returns the wire type that a value of this type arrives with, packed or not.
   */
  static int getWireFormatForFieldType(WireFormat.FieldType type, boolean packed) {
    return packed ? WireFormat.WIRETYPE_LENGTH_DELIMITED : type.getWireType();
  }

  /**
   * Reads one value of a scalar type; enums, groups and messages are read by their callers.
   */
  static Object readPrimitiveField(CodedInputStream input, WireFormat.FieldType type, boolean checkUtf8) throws IOException {
    com.google.protobuf.CodedInputStream in = input.delegate;
    switch (type) {
      case DOUBLE: return in.readDouble();
      case FLOAT: return in.readFloat();
      case INT64: return in.readInt64();
      case UINT64: return in.readUInt64();
      case INT32: return in.readInt32();
      case FIXED64: return in.readFixed64();
      case FIXED32: return in.readFixed32();
      case BOOL: return in.readBool();
      case STRING: return checkUtf8 ? in.readStringRequireUtf8() : in.readString();
      case BYTES: return in.readBytes();
      case UINT32: return in.readUInt32();
      case SFIXED32: return in.readSFixed32();
      case SFIXED64: return in.readSFixed64();
      case SINT32: return in.readSInt32();
      case SINT64: return in.readSInt64();
      default: throw new IllegalArgumentException(type + " values are not read here.");
    }
  }

  public Object getField(T descriptor) {
    return fields.get(descriptor);
  }

  public void setField(T descriptor, Object value) {
    fields.put(descriptor, value);
  }

  /**
   * Adds a value to a repeated field.
   */
  @SuppressWarnings("unchecked")
  public void addRepeatedField(T descriptor, Object value) {
    List<Object> values = (List<Object>) fields.get(descriptor);
    if (values == null) {
      values = new ArrayList<Object>();
      fields.put(descriptor, values);
    }
    values.add(value);
  }

  /**
   * Makes the set and its repeated fields unmodifiable.
   */
  public void makeImmutable() {
    if (isImmutable) {
      return;
    }
    for (Map.Entry<T, Object> entry : fields.entrySet()) {
      if (entry.getValue() instanceof List) {
        entry.setValue(Collections.unmodifiableList((List<?>) entry.getValue()));
      }
    }
    fields = Collections.unmodifiableMap(fields);
    isImmutable = true;
  }

  /**
   * Whether every message held in the set is initialized.
   */
  public boolean isInitialized() {
    for (Map.Entry<T, Object> entry : fields.entrySet()) {
      if (entry.getKey().getLiteJavaType() == WireFormat.JavaType.MESSAGE) {
        Object value = entry.getValue();
        for (Object message : value instanceof List ? (List<?>) value : Collections.singletonList(value)) {
          if (!((MessageLite) message).isInitialized()) {
            return false;
          }
        }
      }
    }
    return true;
  }
}
