// Stand-in for Tapstream's Config (com.tapstream.sdk.Config; not served by any registry here).
package com.tapstream.sdk;

public class Config {
}
