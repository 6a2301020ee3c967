package com.google.tagmanager.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * Stand-in for the missing wire-format input (CodedInputStream) of this protobuf-lite runtime; hands
 * the reading on to protobuf-javalite's CodedInputStream, which cannot take this runtime's builders
 * and extension registry.
 */
public final class CodedInputStream {

  final com.google.protobuf.CodedInputStream delegate;

  private CodedInputStream(com.google.protobuf.CodedInputStream input) {
    delegate = input;
  }

  /**
   * Reads the bytes of a message.
   */
  public static CodedInputStream newInstance(byte[] bytes) {
    return new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(bytes));
  }

  /**
   * Reads a tag; 0 at the end of the input or of the current limit.
   */
  public int readTag() throws IOException {
    return delegate.readTag();
  }

  /**
   * Skips the field that this tag starts, copying it into unknownFields; false for an end-group
   * tag.
   */
  @SuppressWarnings("deprecation")
  public boolean skipField(int tag, CodedOutputStream unknownFields) throws IOException {
    return delegate.skipField(tag, unknownFields);
  }

  public int readRawVarint32() throws IOException {
    return delegate.readRawVarint32();
  }

  /**
   * Limits reading to the next byteLimit bytes; returns the limit to restore with popLimit.
   */
  public int pushLimit(int byteLimit) throws IOException {
    return delegate.pushLimit(byteLimit);
  }

  public void popLimit(int oldLimit) {
    delegate.popLimit(oldLimit);
  }

  /**
   * Bytes left before the current limit.
   */
  public int getBytesUntilLimit() {
    return delegate.getBytesUntilLimit();
  }

  public int readEnum() throws IOException {
    return delegate.readEnum();
  }

  /**
   * Reads the group of this field number into the builder.
   */
  public void readGroup(int fieldNumber, MessageLiteBuilder builder, ExtensionRegistryLite extensionRegistry) throws IOException {
    builder.mergeFrom(this, extensionRegistry);
    delegate.checkLastTagWas(fieldNumber << 3 | WireFormat.WIRETYPE_END_GROUP);
  }

  /**
   * Reads a length-delimited message into the builder.
   */
  public void readMessage(MessageLiteBuilder builder, ExtensionRegistryLite extensionRegistry) throws IOException {
    int oldLimit = delegate.pushLimit(delegate.readRawVarint32());
    builder.mergeFrom(this, extensionRegistry);
    delegate.checkLastTagWas(0);
    delegate.popLimit(oldLimit);
  }
}
