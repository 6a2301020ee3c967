// Stand-in for Tapstream's Event (com.tapstream.sdk.Event; not served by any registry here).
package com.tapstream.sdk;

public class Event {
    final String name;
    final boolean oneTimeOnly;

    public Event(String name, boolean oneTimeOnly) {
        this.name = name;
        this.oneTimeOnly = oneTimeOnly;
    }
}
