/*
 * Shows the long post-subscribe toast through the owning MailingListSubscriber's context when the
 * subscriber's Handler runs it.
 */
package com.belvatix.android.utils;

import android.widget.Toast;

import com.belvatix.christmas.lights.Strings;

class SubscribeToastTask implements Runnable {
    final MailingListSubscriber subscriber;

    SubscribeToastTask(MailingListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        Toast.makeText(subscriber.context, Strings.mail_after_subscribe, Toast.LENGTH_LONG).show();
    }
}
