package com.google.tagmanager.a;

import com.google.protobuf.WireFormat;

/**
 * Self-typed so each implementation compares only against its own kind.
 */
public interface s<T extends s<T>> extends Comparable<T> {
  WireFormat.FieldType a();

  WireFormat.JavaType b();

  boolean c();

  an a(an to, am from);
  ap a(ap to, ap from);
}
