// Stand-in for Gson's JsonSyntaxException under the obfuscated name the code catches
// (com.google.a.ae): what k.a(String, Class) throws on bad JSON.
package com.google.a;

public class ae extends RuntimeException {
    public ae(Throwable cause) {
        super(cause);
    }
}
