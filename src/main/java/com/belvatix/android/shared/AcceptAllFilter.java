/*
 * Volley request filter that matches every request it is given, because apply returns true without
 * inspecting the request.
 */
package com.belvatix.android.shared;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

class AcceptAllFilter implements RequestQueue.RequestFilter {
    final AdvertTool advertTool;

    AcceptAllFilter(AdvertTool advertTool) {
        this.advertTool = advertTool;
    }

    @Override
    public boolean apply(Request<?> request) {
        return true;
    }
}
