// Stand-in for Google Analytics v3's StandardExceptionParser (not served by any registry here):
// describes an exception for an exception hit.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.Collection;

public class StandardExceptionParser {
    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
    }

    /** The exception's class, message, where it was thrown and the thread. */
    public String getDescription(String threadName, Throwable t) {
        StackTraceElement[] trace = t.getStackTrace();
        String where = trace.length > 0 ? " (@" + trace[0] + ")" : "";
        return t.getClass().getSimpleName() + ": " + t.getMessage() + where + " {" + threadName + "}";
    }
}
