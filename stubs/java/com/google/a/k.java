// Stand-in for Gson (com.google.gson.Gson) under the obfuscated name the code calls
// (com.google.a.k); it hands the work on to the served Gson.
package com.google.a;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class k {
    private final Gson gson;

    public k() {
        this(new Gson());
    }

    k(Gson gson) {
        this.gson = gson;
    }

    /** Parses JSON into an object of the class; bad JSON throws ae. */
    public <T> T a(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new ae(e);
        }
    }

    /** The object as JSON. */
    public String a(Object object) {
        return gson.toJson(object);
    }
}
