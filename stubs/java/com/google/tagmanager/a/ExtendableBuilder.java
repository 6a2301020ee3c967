package com.google.tagmanager.a;

/**
 * Stand-in for the missing extendable builder of this protobuf-lite runtime: collects the extension
 * set that ExtendableMessage takes when it is built.
 */
public abstract class ExtendableBuilder<MessageType extends ExtendableMessage<MessageType>,
                        BuilderType extends ExtendableBuilder<MessageType, BuilderType>>
    extends Builder<MessageType, BuilderType> {

  private final FieldSet<ExtensionDescriptor> extensions = FieldSet.newFieldSet();

  static FieldSet<ExtensionDescriptor> buildExtensions(ExtendableBuilder<?, ?> builder) {
    return builder.extensions;
  }
}
