package com.google.tagmanager.a;

import java.io.IOException;

/**
 * Stand-in for the missing message builder type (MessageLite.Builder) of this protobuf-lite
 * runtime.
 */
public interface MessageLiteBuilder extends MessageLiteOrBuilder {

  /**
   * Builds the message.
   */
  MessageLite build();

  /**
   * Merges the fields read from input up to its limit or to an end-group tag; CodedInputStream reads
   * nested messages and groups through it.
   */
  MessageLiteBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException;
}
