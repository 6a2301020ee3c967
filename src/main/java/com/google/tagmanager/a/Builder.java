/*
 * Abstract base for message builders. It holds the builder's unknown-field bytes and leaves the
 * default instance, merging and cloning to subclasses. setUnknownFields returns this builder cast
 * to BuilderType, so calls can be chained.
 */
package com.google.tagmanager.a;

import com.google.protobuf.ByteString;

public abstract class Builder<MessageType extends GeneratedMessageLite,
                                                   BuilderType extends Builder>
                     extends AbstractMessageLiteBuilder
                     {

  protected Builder() {}

  /**
   * Unknown fields carried by the builder, starting from ByteString.EMPTY.
   */
  private ByteString unknownFields = ByteString.EMPTY;

  public abstract MessageType getDefaultInstanceForType();
  
  
  public abstract BuilderType mergeFrom(MessageType msg);

  public final ByteString getUnknownFields() {
	    return unknownFields;
  }
  
  public final BuilderType setUnknownFields(ByteString unknownFields) {
	    this.unknownFields = unknownFields;
	    // The cast is unchecked and holds only while BuilderType names the subclass itself.
	    return (BuilderType) this;
  }	  
  
  /**
   * A subclass that does not override this throws here.
   */
  public BuilderType clone() {
    throw new UnsupportedOperationException("This is supposed to be overridden by subclasses.");
  }

  
}
