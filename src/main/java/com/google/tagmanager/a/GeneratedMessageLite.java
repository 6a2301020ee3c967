package com.google.tagmanager.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.Serializable;

/**
 * Base for messages: supplies the unknown-field and extension parsing hooks used while reading
 * input.
 */
public abstract class GeneratedMessageLite extends AbstractMessageLite implements Serializable {

  protected GeneratedMessageLite() {}

  /**
   * The base class ignores the builder.
   */
  protected GeneratedMessageLite(Builder builder) {}

  /**
   * Parse an unknown field.
   */
  protected boolean parseUnknownField(CodedInputStream input,
                      CodedOutputStream unknownFields,
                      ExtensionRegistryLite extensionRegistry,
                      int tag)
                      throws IOException {
    // By default every field reaching here is kept as an unknown field; ExtendableMessage overrides
    // this to try extensions first.
    return input.skipField(tag, unknownFields);
  }

  /**
   * Parses an extension field, or skips it as an unknown field when it is not
   * registered or has the wrong wire type.
   */
  static <MessageType extends MessageLite>
      boolean parseUnknownField(FieldSet<ExtensionDescriptor> extensions,
                MessageType containingType,
                CodedInputStream input,
                CodedOutputStream unknownFields,
                ExtensionRegistryLite extensionRegistry,
                int tag)
                throws IOException {
    // The tag carries both wire type and field number; the number finds the extension, the wire
    // type validates it.
    int wireType = WireFormat.getTagWireType(tag);
    // The low 3 bits of a tag are the wire type and the rest is the field number. For example, tag
    // 26 is field 3 with wire type 2 (length-delimited).
    int fieldNumber = WireFormat.getTagFieldNumber(tag);

    // Null when no extension with this number is registered for containingType.
    GeneratedExtension extension =
      extensionRegistry.findLiteExtensionByNumber(containingType, fieldNumber);

    // Exactly one outcome is chosen: unknown, packed, or neither, which means a single unpacked
    // value.
    boolean unknown = false;
    boolean packed = false;
    // Accepted unpacked, or packed only when isRepeated is set and the type allows it; any other
    // wire type falls to the unknown-field path.
    if (extension == null) {
      unknown = true;  // Unknown field.
    } else if (wireType == FieldSet.getWireFormatForFieldType(extension.descriptor.getLiteType(),
                               false )) {
      packed = false;  // Normal, unpacked value.
    } else if (extension.descriptor.isRepeated && extension.descriptor.type.isPackable() &&
               wireType == FieldSet.getWireFormatForFieldType(extension.descriptor.getLiteType(),
                               true )) {
      packed = true;  // Packed value.
    } else {
      unknown = true;  // Wrong wire type.
    }

    if (unknown) {  // Unknown field or wrong wire type.  Skip.
      return input.skipField(tag, unknownFields);
    }

    if (packed) {
      // Packed values share one length-delimited block; the limit keeps reads inside it and is
      // restored after the loop.
      int length = input.readRawVarint32();
      int limit = input.pushLimit(length);
      if (extension.descriptor.getLiteType() == WireFormat.FieldType.ENUM) {
        while (input.getBytesUntilLimit() > 0) {
          // In packed form an unrecognized enum number is dropped. The unpacked path below keeps
          // it in unknownFields instead.
          int rawValue = input.readEnum();
          Internal.EnumLite value = extension.descriptor.getEnumType().findValueByNumber(rawValue);
          if (value == null) {
            // Unrecognized enum number: skip it and read on to the end of this packed field.
            continue;
          }
          extensions.addRepeatedField(extension.descriptor,
              extension.singularToFieldSetType(value));
        }
      } else {
        while (input.getBytesUntilLimit() > 0) {
          Object value =
              FieldSet.readPrimitiveField(input,
                extension.descriptor.getLiteType(), false );
          extensions.addRepeatedField(extension.descriptor, value);
        }
      }
      input.popLimit(limit);
    } else {
      Object value;
      switch (extension.descriptor.getLiteJavaType()) {
        case MESSAGE: {
          MessageLiteBuilder subBuilder = null;
          // For a non-repeated message extension, parsing merges into the value already present
          // instead of starting empty.
          if (!extension.descriptor.isRepeated()) {
            MessageLite existingValue =
                (MessageLite) extensions.getField(extension.descriptor);
            if (existingValue != null) {
              subBuilder = existingValue.toBuilder();
            }
          }
          if (subBuilder == null) {
            subBuilder = extension.getMessageDefaultInstance().newBuilderForType();
          }
          // Groups and length-delimited messages are read through different calls.
          if (extension.descriptor.getLiteType() == WireFormat.FieldType.GROUP) {
            // readGroup uses the group's field number to find its matching end tag.
            input.readGroup(extension.getNumber(), subBuilder,
                extensionRegistry);
          } else {
            input.readMessage(subBuilder, extensionRegistry);
          }
          value = subBuilder.build();
          break;
        }
        case ENUM:
          int rawValue = input.readEnum();
          value = extension.descriptor.getEnumType().findValueByNumber(rawValue);
          // If the number isn't recognized as a valid value for this enum,
          // record it as an unknown field instead.
          if (value == null) {
            // The tag and raw number are written to unknownFields, so an unrecognized value is not
            // dropped.
            unknownFields.writeRawVarint32(tag);
            unknownFields.writeUInt32NoTag(rawValue);
            // Returns true because the field was consumed, even though nothing was added to the
            // extension set.
            return true;
          }
          break;
        default:
          // Every other Java type is read directly as a single primitive value.
          value = FieldSet.readPrimitiveField(input,
                      extension.descriptor.getLiteType(), false );
          break;
      }

      // Repeated values are added one at a time, as in the packed loop; otherwise the single-value
      // setter is used.
      if (extension.descriptor.isRepeated()) {
        // singularToFieldSetType converts each value to the form the set stores.
        extensions.addRepeatedField(extension.descriptor,
            extension.singularToFieldSetType(value));
      } else {
        extensions.setField(extension.descriptor, extension.singularToFieldSetType(value));
      }
    }

    // True means the field was consumed, including when it was kept as unknown.
    return true;
  }

  /**
   * Hook run after parsing; ExtendableMessage overrides it to act on its extension set.
   */
  protected void makeExtensionsImmutable() {
	    // Noop for messages without extensions.
  }

  /**
   * Subclasses must override this; the base always throws.
   */
  @Override
  public Parser<? extends MessageLite> getParserForType() {
    throw new UnsupportedOperationException(
        "This is supposed to be overridden by subclasses.");
  }
}
