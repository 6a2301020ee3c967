package com.google.tagmanager.a;

import com.google.protobuf.Internal;
import com.google.protobuf.WireFormat;

final class z implements s {

  int b;
  WireFormat.FieldType c;
  Internal.EnumLiteMap<?> a;
  boolean d;

  /**
   * Orders by b ascending.
   */
  public int a(z other) {
    return b - other.b;
  }
 
  @Override
  public WireFormat.FieldType a() {
	    return c;
	  }
  
  public int d() 
  {
	return b;
  }
  
  @Override
  public an a(an to, am from) {
      return ((v) to).a((t) from);
  }
  
  @Override
  public ap a(ap to, ap from) {
      return ((ab) to).a((ab) from);
  }  
  public Internal.EnumLiteMap<?> e() { return a; }

@Override
public WireFormat.JavaType b() {
	return c.getJavaType();
}

@Override
public boolean c() {
	return d;
}

/**
 * Raw Comparable bridge; anything other than a z throws ClassCastException.
 */
@Override
public int compareTo(Object o) {
	return a((z) o);
}

}
