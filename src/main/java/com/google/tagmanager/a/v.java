package com.google.tagmanager.a;

import com.google.protobuf.ByteString;

public abstract class v<MessageType extends t,
                                                   BuilderType extends v>
                     extends b
                     {

  protected v() {}

  /**
   * Delegates to f(), so a subclass that does not override f() throws here.
   */
  @Override
  public Object clone() {
    return f();
  }

  /**
   * Unknown fields carried by the builder, starting from ByteString.EMPTY.
   */
  private ByteString a = ByteString.EMPTY;

  public abstract MessageType getDefaultInstanceForType();
  
  
  public abstract BuilderType a(MessageType msg);

  public final ByteString r() {
	    return a;
  }
  
  /**
   * Returns this cast to BuilderType so calls can be chained.
   */
  public final BuilderType a(ByteString unknownFields) {
	    this.a = unknownFields;
	    return (BuilderType) this;
  }	  
  
  public BuilderType f() {
    throw new UnsupportedOperationException("This is supposed to be overridden by subclasses.");
  }

  @Override
  public b g() {
    return f();
  }

  
}
