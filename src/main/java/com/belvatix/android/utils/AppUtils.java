package com.belvatix.android.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Edition check, store links and the mailing-list sign-up shared by the screens.
 */
public class AppUtils {

    /**
     * The paid edition's package. This is the only place it is named.
     */
    public static final String PREMIUM_PACKAGE_NAME = "com.belvatix.christmas.lights.premium";

    /**
     * True only in the paid edition, which is told apart by its package.
     */
    public static boolean isPremium(Context context) {
        // This is an exact match, so any other package name, a suffixed variant of the paid one
        // included, counts as the free edition.
        return PREMIUM_PACKAGE_NAME.equals(context.getPackageName());
    }

    /**
     * Opens the package's store page, or its web page when no store app is installed. A
     * requestCode of 0 or more makes the store's answer come back to the activity's
     * onActivityResult.
     */
    public static void openStorePage(Activity activity, String packageName, int requestCode) {
        try {
            // The web fallback reuses the same requestCode, so a caller passing -1 gets no result
            // from either path.
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)), requestCode);
        } catch (ActivityNotFoundException e) {
            // no market installed, open market in browser instead
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)), requestCode);
        }
    }

    /**
     * Posts the subscription on a background thread; the toast that follows is shown on the main
     * thread.
     */
    public static void subscribeToMailingList(Activity activity, String email, String firstName, String listId) {
        // The handler is bound to the main looper before the thread starts, so the subscriber can
        // post its toast there.
        Handler handler = new Handler(Looper.getMainLooper());
        // Each call starts its own thread.
        new Thread(new MailingListSubscriber(listId, email, firstName, handler, activity)).start();
    }
}
