/*
 * Fetches promotion and full-screen ad data over a Volley queue, caches the parsed result as JSON
 * in the "adprefs" preferences, and downloads referenced images into a private "cached_images"
 * directory. Requests start at checkPromo, which first applies an error back-off from the stored
 * timestamps. It then either answers from the cached JSON or enqueues a PromoJsonRequest whose
 * listener passes the result on to the wrapping listener. Timestamps, cached JSON and image files
 * live in shared preferences and app storage, so separate instances on the same context see the
 * same state. The constructor reads manifest meta-data before any request can run.
 */
package com.belvatix.android.shared;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belvatix.android.shared.PromoApi.PromoData;

import java.io.File;

/**
 * Reads the promoBaseUrl and promoFilename values from the application's manifest meta-data.
 */
public class AdvertTool {
  Context context;
  String promoBaseUrl;
  String promoFilename;
  /**
   * One queue per instance, used by refreshPromo and by every request method.
   */
  private RequestQueue requestQueue;

  /**
   * Supplies ttlSeconds in seconds, and retryDelay and cacheMaxAge, which are compared directly
   * against millisecond differences.
   */
  private CacheConfig adConfig;
  
  public AdvertTool(Context context, CacheConfig adConfig) {
    this.context = context;
    this.adConfig = adConfig;
    requestQueue = Volley.newRequestQueue(context);
    // Throws a RuntimeException if the package info cannot be found, so construction fails instead
    // of leaving the URL fields unset.
    loadMetaData();
  }

  
  /**
   * Only cancels pending requests on this queue that the filter accepts; it does not start a new
   * fetch.
   */
  public void refreshPromo() {
    requestQueue.cancelAll(new AcceptAllFilter(this));
  }

  /**
   * With ttlSeconds of 3600, a request is made only once more than 3,600,000 ms have passed since
   * the stored success time; otherwise nothing happens.
   */
  public void showFullScreenAd(Activity activity, String referrer) {
    FetchTimestamps timestamps = loadTimestamps();
    // lastSuccessTime is milliseconds, so ttlSeconds is turned into milliseconds. A stored value
    // of 0 means "never", so the first call always requests.
    if (System.currentTimeMillis() - timestamps.lastSuccessTime > adConfig.ttlSeconds * 1000L) {
      requestFullScreenAd(new FullScreenAdShowListener(this, activity, referrer));
    }
  }

  public void requestPromo(Response.Listener<PromoData> onComplete) {
    checkPromo(new PromoDataImageListener(this, onComplete));
  }
  
  public void requestFullScreenAd(Response.Listener<PromoData> onComplete) {
    checkPromo(new FullScreenAdDataImageListener(this, onComplete));
  }
  
  public void checkPromo(Response.Listener<PromoData> onComplete) {
    FetchTimestamps timestamps = loadTimestamps();
    // True once more than retryDelay ms have passed since the last stored error; with no stored
    // error the time is 0, so this holds.
    boolean backingOff = System.currentTimeMillis()
        - timestamps.lastErrorTime > adConfig.retryDelay;
    if (backingOff) {
      PromoData promoData = loadPromoData();
      if (promoData == null
          || System.currentTimeMillis() - promoData.timestamp >= adConfig.cacheMaxAge) {
        enqueuePromoRequest(
            new PromoResponseListener(this, onComplete), 
            new AdvertErrorListener(this));
      } else {
        // A fresh cached copy is delivered synchronously on the caller's thread, with no network
        // request.
        onComplete.onResponse(promoData);
      }
    } else {
      // Inside the back-off window onComplete is never called.
      Log.w("AdvertTool", "backing off");
    }
  }
  
  private void enqueuePromoRequest(Response.Listener<PromoData> listener,
      Response.ErrorListener errorListener) {
    requestQueue.add(new PromoJsonRequest(this, listener, errorListener));
  }

  void savePromoData(PromoData promoData) {
    // Only @Expose fields are written; the single "json" key is overwritten each time and read
    // back by loadPromoData.
    String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(promoData);
    SharedPreferences prefs = context.getSharedPreferences("adprefs",
        Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = prefs.edit();
    edit.putString("json", json);
    // commit writes synchronously, so a following loadPromoData sees the new value.
    edit.commit();
  }

  void saveTimestamps(FetchTimestamps fetchTimestamps) {
    // Uses the same keys loadTimestamps reads; lastSuccessTime is stored under the
    // full-screen-shown key.
    context.getSharedPreferences("adprefs", Context.MODE_PRIVATE).edit()
        .putLong("lastTimeFullScreenAdShown", fetchTimestamps.lastSuccessTime)
        .putLong("lastTimeError", fetchTimestamps.lastErrorTime).commit();
  }
  
  void downloadImage(String url, Response.Listener<String> imageReceiver) {
    ContextWrapper cw = new ContextWrapper(context);
    File directory = cw.getDir("cached_images", Context.MODE_PRIVATE);
    // The file name is the text after the last '/'; a URL without '/' uses the whole URL, since
    // lastIndexOf returns -1. Two URLs ending in the same name share one file.
    String filename = url.substring(url.lastIndexOf('/') + 1, url.length());
    File cachedImage = new File(directory, filename);
    String absolutePath = cachedImage.getAbsolutePath();
    
    ForwardingStringListener delegate = new ForwardingStringListener(this, imageReceiver);
    Response.ErrorListener errorListener = new PromoBitmapErrorListener(this);
    ImageDownloadRequest req = new ImageDownloadRequest(this, url, absolutePath, delegate, errorListener);
    requestQueue.add(req);
  }
  
  private PromoData loadPromoData() {
    SharedPreferences prefs = context.getSharedPreferences("adprefs",
        Context.MODE_PRIVATE);
    String json = prefs.getString("json", null);
    if (json != null) {
      Gson gson= new Gson();
      // Parsed with a plain Gson; since every PromoApi field is exposed, this reads back
      // everything savePromoData wrote.
      return gson.fromJson(json, PromoData.class);
    } else {
      return null;
    }
  }

  private void loadMetaData() {
    try {
      ApplicationInfo info = context.getPackageManager().getApplicationInfo(
          context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = info.metaData;
      promoBaseUrl = metaData.getString("promoBaseUrl");
      promoFilename = metaData.getString("promoFilename");
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException(
          "Failed to load meta-data, NameNotFound: " + e.getMessage());
    }
  }
  
  final FetchTimestamps loadTimestamps() {
    FetchTimestamps timestamps = new FetchTimestamps();
    SharedPreferences prefs = context.getSharedPreferences("adprefs",
        Context.MODE_PRIVATE);
    // Missing keys default to 0, which the elapsed-time checks treat as long ago.
    timestamps.lastSuccessTime = prefs.getLong("lastTimeFullScreenAdShown", 0);
    timestamps.lastErrorTime = prefs.getLong("lastTimeError", 0);
    return timestamps;
  }
  
  
}
