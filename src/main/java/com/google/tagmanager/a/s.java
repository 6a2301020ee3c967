package com.google.tagmanager.a;

/**
 * Self-typed so each implementation compares only against its own kind.
 */
public interface s<T extends s<T>> extends Comparable<T> {
  bm a();

  br b();

  boolean c();

  an a(an to, am from);
  ap a(ap to, ap from);
}
