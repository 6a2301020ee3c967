/*
 * Subscribes an email address and first name to a mailing list by posting a URL-encoded form over
 * HTTP, and is meant to run as a Runnable off the UI thread. After the request returns, it posts a
 * SubscribeToastTask to the stored Handler. That task reads this object's context to show a
 * confirmation toast.
 */
package com.belvatix.android.utils;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

final class MailingListSubscriber implements Runnable
{
    final String listId;
    final String email;
    final String firstName;
    /**
     * Receives the follow-up toast task, so the toast runs on the handler's thread rather than the
     * thread running this object.
     */
    final Handler handler;
    final Context context;

    MailingListSubscriber(String listId, String email, String firstName, Handler handler, Context context) {
        this.listId = listId;
        this.email = email;
        this.firstName = firstName;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        HttpClient httpClient = new DefaultHttpClient();
        // The list id is appended to the query string exactly as given.
        HttpPost httpPost = new HttpPost("http://mailinglist.example/subscribe/post?u=ACCOUNT_ID_PLACEHOLDER&id=" + listId);
        try
        {
            List<NameValuePair> nameValuePairs = new ArrayList<>(2);
            nameValuePairs.add(new BasicNameValuePair("EMAIL", email));
            nameValuePairs.add(new BasicNameValuePair("FNAME", firstName));
            nameValuePairs.add(new BasicNameValuePair("subscribe", "Subscribe"));
            // UrlEncodedFormEntity can throw UnsupportedEncodingException, which is an
            // IOException, so it lands in the catch below.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // execute blocks until the server responds, which is why run belongs on a background
            // thread. The response itself is not inspected.
            httpClient.execute(httpPost);
            // Reached only if building and executing the request threw nothing. A protocol or IO
            // failure leaves run without posting the toast.
            handler.post(new SubscribeToastTask(this));
        }
        catch (ClientProtocolException e) {
        }
        catch (IOException e) {
        }
    }
}
