// Stand-in for Tapstream's Event under the obfuscated name the code calls (com.a.a.g; not served
// by any registry here).
package com.a.a;

public class g {
    final String name;
    final boolean oneTimeOnly;

    public g(String name, boolean oneTimeOnly) {
        this.name = name;
        this.oneTimeOnly = oneTimeOnly;
    }
}
