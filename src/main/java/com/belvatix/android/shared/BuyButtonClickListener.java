/*
 * Handles a click on the full-screen ad's buy button by reading the activity's current adItem. A
 * package name takes priority: it opens a store listing, and a link is used only when no package
 * is set. If neither is set, the click does nothing.
 */
package com.belvatix.android.shared;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the ad item's package in the store, as PromoPreference does, or else its link.
 */
class BuyButtonClickListener implements View.OnClickListener {
    /**
     * The hosting screen, which supplies the ad item, the referrer and the context used to start
     * activities.
     */
    final FullScreenAdActivity activity;

    BuyButtonClickListener(FullScreenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The item is read at click time, so whatever item the activity holds when the click
        // happens is the one used.
        PromoApi.FullScreenAdItem item = activity.adItem;
        if (item.pack != null) {
            if (PromoPreference.isAmazonMarket(activity)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + item.pack)));
            } else {
                try {
                    // The activity's referrer is appended so the store can credit the install; the
                    // web fallback below keeps the same query.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + item.pack + "&referrer=" + activity.referrer)));
                } catch (ActivityNotFoundException e) {
                    // no market installed, open market in browser instead
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + item.pack + "&referrer=" + activity.referrer)));
                }
            }
        } else if (item.link != null) {
            // The link is parsed as given and handed to whatever app handles a view intent for it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
        }
    }
}
