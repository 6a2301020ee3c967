// Stand-in for Facebook's AppEventsLogger (not served by any registry here): it records each app
// activation in the Android log under the tag "Facebook".
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static void activateApp(Context context, String applicationId) {
        Log.i("Facebook", "activateApp " + applicationId + " " + context.getClass().getName());
    }
}
