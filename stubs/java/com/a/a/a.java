// Stand-in for Tapstream's Config under the obfuscated name the code calls (com.a.a.a; not served
// by any registry here).
package com.a.a;

public class a {
}
