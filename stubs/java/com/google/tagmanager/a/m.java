package com.google.tagmanager.a;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the missing wire-format output of this protobuf-lite runtime, where parsing keeps
 * unknown fields; hands the writing on to protobuf-javalite's CodedOutputStream.
 */
public final class m {

  final CodedOutputStream a;

  public m(OutputStream out) {
    a = CodedOutputStream.newInstance(out);
  }

  /**
   * Writes a raw varint, as a tag is written.
   */
  public void d(int value) throws IOException {
    a.writeUInt32NoTag(value);
  }

  public void b(int value) throws IOException {
    a.writeUInt32NoTag(value);
  }

  /**
   * Writes what is buffered through to the stream.
   */
  public void a() throws IOException {
    a.flush();
  }
}
