package com.google.tagmanager.a;

/**
 * Stand-in for the missing Java type of a field in this protobuf-lite runtime (the kinds of
 * protobuf-javalite's WireFormat.JavaType, by the same names).
 */
public enum br {
  INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
