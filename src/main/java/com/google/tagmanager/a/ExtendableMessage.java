/*
 * Message base that keeps a FieldSet of extension values alongside its regular fields. The set
 * starts empty when there is no builder, or is taken from the builder. During parsing, fields the
 * message does not declare go to GeneratedMessageLite's static parser, which adds registered
 * extensions to this set and skips the rest as unknown fields. makeExtensionsImmutable then
 * freezes the set.
 */
package com.google.tagmanager.a;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public abstract class ExtendableMessage<MessageType extends ExtendableMessage<MessageType>>
                                 extends GeneratedMessageLite
                                 implements ExtendableMessageOrBuilder<MessageType> {
	/**
	 * The reference is final, but the contents change during parsing until makeExtensionsImmutable
	 * runs.
	 */
	final FieldSet<ExtensionDescriptor> extensions;
  protected ExtendableMessage() {
    this.extensions = FieldSet.newFieldSet();
  }

  protected ExtendableMessage(ExtendableBuilder<MessageType, ?> builder) {
    this.extensions = ExtendableBuilder.buildExtensions(builder);
  }

  protected boolean extensionsAreInitialized() {
    return extensions.isInitialized();
  }

  @Override
  protected void makeExtensionsImmutable() {
    extensions.makeImmutable();
  }

  @Override
  protected boolean parseUnknownField(CodedInputStream input,
                      CodedOutputStream unknownFields,
                      ExtensionRegistryLite extensionRegistry,
                      int tag)
                      throws IOException {
    // getDefaultInstanceForType() is passed as the containing type for the registry lookup.
    return GeneratedMessageLite.parseUnknownField(extensions,
                             getDefaultInstanceForType(),
                             input,
                             unknownFields,
                             extensionRegistry,
                             tag);
  }



}
