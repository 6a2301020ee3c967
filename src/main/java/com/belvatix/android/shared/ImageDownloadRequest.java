/*
 * Volley GET request that writes the response body to a file and delivers that file's path as its
 * result. Volley runs parseNetworkResponse, which saves the bytes and builds one of two results: a
 * success carrying the path and the cache headers, or an error that wraps the file failure.
 * deliverResponse then passes the path to the success listener.
 */
package com.belvatix.android.shared;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageDownloadRequest extends Request<String> {
    final AdvertTool advertTool;
    Response.Listener<String> listener;
    String filePath;

    public ImageDownloadRequest(AdvertTool advertTool, String url, final String filePath,
                                Response.Listener successListener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.advertTool = advertTool;
        this.listener = successListener;
        this.filePath = filePath;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> result;
        try {
            byte[] data = response.data;
            // The stream is closed whether or not the write succeeds.
            FileOutputStream out = new FileOutputStream(filePath);
            try {
                out.write(data);
            } finally {
                out.close();
            }

            // The delivered string is the path given to the constructor, not the body, so
            // listeners must read the image from disk.
            result = Response.success(filePath, HttpHeaderParser.parseCacheHeaders(response));
        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught before IOException because it is a subclass of it; a
            // path that cannot be opened for writing ends up here.
            result = Response.error(new VolleyError("File not found: " + filePath, e));
        } catch (IOException e) {
            result = Response.error(new VolleyError("IOException during saving", e));
        }

        return result;
    }

    @Override
    protected void deliverResponse(String response) {
        this.listener.onResponse(response);
    }
}
