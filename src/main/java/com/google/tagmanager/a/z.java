package com.google.tagmanager.a;

final class z implements s {

  int b;
  bm c;
  ae<?> a;
  boolean d;

  /**
   * Orders by b ascending.
   */
  public int a(z other) {
    return b - other.b;
  }
 
  @Override
  public bm a() {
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
  public ae<?> e() { return a; }

@Override
public br b() {
	return c.a();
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
