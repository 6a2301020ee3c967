// Stand-in for Gson's @Expose (com.google.gson.annotations.Expose) under the obfuscated name the
// code uses (com.google.a.a.a): marks the fields r.a() keeps.
package com.google.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a {
}
