package com.google.tagmanager.a;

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
   * Unknown fields carried by the builder, starting from h.a.
   */
  private h a = h.a;

  public abstract MessageType e();
  
  
  public abstract BuilderType a(MessageType msg);

  public final h r() {
	    return a;
  }
  
  /**
   * Returns this cast to BuilderType so calls can be chained.
   */
  public final BuilderType a(h unknownFields) {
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

  @Override
  public am p() {
    return e();
  }

  
}
