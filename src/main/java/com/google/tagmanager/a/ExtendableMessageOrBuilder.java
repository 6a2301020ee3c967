package com.google.tagmanager.a;

/**
 * Marker interface for messages built on ExtendableMessage; adds no members.
 */
public interface ExtendableMessageOrBuilder<MessageType extends ExtendableMessage<MessageType>>
                                extends MessageLiteOrBuilder {
}
