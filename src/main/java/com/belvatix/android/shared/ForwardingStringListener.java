/*
 * Volley string listener that passes each response unchanged to a wrapped listener. The raw
 * Response.Listener type means the delegate receives the response untyped.
 */
package com.belvatix.android.shared;

import com.android.volley.Response;

class ForwardingStringListener implements Response.Listener<String> {
    final AdvertTool advertTool;
    final Response.Listener delegate;

    ForwardingStringListener(AdvertTool advertTool, Response.Listener delegate) {
        this.advertTool = advertTool;
        this.delegate = delegate;
    }

    @Override
    public void onResponse(String string) {
        this.delegate.onResponse(string);
    }
}
