package com.google.tagmanager.a;

/**
 * Marker interface for messages built on x; adds no members.
 */
public interface ExtendableMessageOrBuilder<MessageType extends x<MessageType>>
                                extends MessageLiteOrBuilder {
}
