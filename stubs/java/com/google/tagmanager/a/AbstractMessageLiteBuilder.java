package com.google.tagmanager.a;

/**
 * Stand-in for the missing builder base of this protobuf-lite runtime (the lite runtime's abstract
 * builder, AbstractMessageLite.Builder): generated builders build on it through Builder
 * (GeneratedMessageLite.Builder).
 */
public abstract class AbstractMessageLiteBuilder implements MessageLiteBuilder {

  /**
   * Returns a copy of this builder.
   */
  public abstract AbstractMessageLiteBuilder clone();
}
