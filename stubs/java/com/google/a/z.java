// Stand-in for Gson's JsonObject under the obfuscated name the code calls (com.google.a.z);
// it hands the work on to the served Gson (com.google.gson.JsonObject).
package com.google.a;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class z extends w {
    public z() {
        super(new JsonObject());
    }

    private JsonObject object() {
        return (JsonObject) element;
    }

    public void a(String property, String value) {
        object().addProperty(property, value);
    }

    public void a(String property, Boolean value) {
        object().addProperty(property, value);
    }

    public void a(String property, Number value) {
        object().addProperty(property, value);
    }

    public void a(String property, w value) {
        object().add(property, value.element);
    }

    /** Whether the object has the property. */
    public boolean a(String property) {
        return object().has(property);
    }

    /** The property's value, or null when it is absent. */
    public w b(String property) {
        JsonElement value = object().get(property);
        return value == null ? null : new w(value);
    }

    /** The object's entries. */
    public Set<Map.Entry<String, w>> o() {
        Set<Map.Entry<String, w>> entries = new LinkedHashSet<Map.Entry<String, w>>();
        for (Map.Entry<String, JsonElement> entry : object().entrySet()) {
            entries.add(new AbstractMap.SimpleEntry<String, w>(entry.getKey(), new w(entry.getValue())));
        }
        return entries;
    }
}
