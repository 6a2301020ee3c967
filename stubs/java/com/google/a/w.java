// Stand-in for Gson's JsonElement under the obfuscated name the code calls (com.google.a.w);
// it hands the work on to the served Gson (com.google.gson.JsonElement).
package com.google.a;

import com.google.gson.JsonElement;

public class w {
    final JsonElement element;

    w(JsonElement element) {
        this.element = element;
    }

    /** The element as a string. */
    public String b() {
        return element.getAsString();
    }

    /** The element as a long. */
    public long d() {
        return element.getAsLong();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
