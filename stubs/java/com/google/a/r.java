// Stand-in for GsonBuilder (com.google.gson.GsonBuilder) under the obfuscated name the code calls
// (com.google.a.r); it hands the work on to the served Gson.
package com.google.a;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

public class r {
    private final GsonBuilder builder = new GsonBuilder();

    /** Keeps only the fields marked with @com.google.a.a.a. */
    public r a() {
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                return field.getAnnotation(com.google.a.a.a.class) == null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> type) {
                return false;
            }
        });
        return this;
    }

    /** Builds the Gson. */
    public k b() {
        return new k(builder.create());
    }
}
