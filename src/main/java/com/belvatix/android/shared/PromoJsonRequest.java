/*
 * Volley GET request that fetches the promo JSON at promoBaseUrl plus promoFilename and parses it
 * with Gson into PromoApi.PromoData. The body is decoded with the charset from the response
 * headers. An unknown charset and malformed JSON both become a ParseError sent to the error
 * listener, so callers receive either parsed data or an error.
 */
package com.belvatix.android.shared;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

public class PromoJsonRequest extends JsonRequest<PromoApi.PromoData> {
    final AdvertTool advertTool;

    public PromoJsonRequest(AdvertTool advertTool,
                                Response.Listener successListener, Response.ErrorListener errorListener) {
        // A null request body is passed because this GET sends no JSON.
        super(Method.GET, advertTool.promoBaseUrl + advertTool.promoFilename, null, successListener, errorListener);
        this.advertTool = advertTool;
    }

    @Override
    protected Response<PromoApi.PromoData> parseNetworkResponse(NetworkResponse response) {
        Response<PromoApi.PromoData> result;
        try {
            String jsonString =
                    new String(
                            response.data,
                            HttpHeaderParser.parseCharset(response.headers));
            // The parsed data carries the response's cache headers, so Volley can cache and reuse
            // it under its normal rules.
            result = Response.success(
                    new com.google.gson.Gson().fromJson(jsonString, PromoApi.PromoData.class),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }
}
