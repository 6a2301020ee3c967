package com.google.tagmanager.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * Stand-in for the missing wire-format input of this protobuf-lite runtime; hands the reading on to
 * protobuf-javalite's CodedInputStream.
 */
public final class k {

  final CodedInputStream a;

  private k(CodedInputStream input) {
    a = input;
  }

  /**
   * Reads the bytes of a message.
   */
  public static k a(byte[] bytes) {
    return new k(CodedInputStream.newInstance(bytes));
  }

  /**
   * Reads a tag; 0 at the end of the input or of the current limit.
   */
  public int a() throws IOException {
    return a.readTag();
  }

  /**
   * Skips the field that this tag starts, copying it into unknownFields; false for an end-group
   * tag.
   */
  @SuppressWarnings("deprecation")
  public boolean a(int tag, CodedOutputStream unknownFields) throws IOException {
    return a.skipField(tag, unknownFields);
  }

  public int s() throws IOException {
    return a.readRawVarint32();
  }

  /**
   * Limits reading to the next byteLimit bytes; returns the limit to restore with d.
   */
  public int c(int byteLimit) throws IOException {
    return a.pushLimit(byteLimit);
  }

  public void d(int oldLimit) {
    a.popLimit(oldLimit);
  }

  /**
   * Bytes left before the current limit.
   */
  public int w() {
    return a.getBytesUntilLimit();
  }

  public int n() throws IOException {
    return a.readEnum();
  }

  /**
   * Reads the group of this field number into the builder.
   */
  public void a(int fieldNumber, an builder, o extensionRegistry) throws IOException {
    builder.a(this, extensionRegistry);
    a.checkLastTagWas(fieldNumber << 3 | WireFormat.WIRETYPE_END_GROUP);
  }

  /**
   * Reads a length-delimited message into the builder.
   */
  public void a(an builder, o extensionRegistry) throws IOException {
    int oldLimit = a.pushLimit(a.readRawVarint32());
    builder.a(this, extensionRegistry);
    a.checkLastTagWas(0);
    a.popLimit(oldLimit);
  }
}
