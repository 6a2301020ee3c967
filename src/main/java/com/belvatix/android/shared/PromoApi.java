package com.belvatix.android.shared;

import java.io.Serializable;

import com.google.a.a.a;

public class PromoApi {

  /**
   * Sent as an intent extra, which is why it is Serializable.
   */
  public static class FullScreenAdItem implements Serializable {
    @a
    public boolean show = false;

    @a
    public String pack;
    
    @a
    public String link;

    @a
    public String image;

    @a
    public String imagePath;

    @a
    public String buttonText;
    
    @a
    public String referrer;
    
  }

  public static class PromoData implements Serializable {
    @a
    public PromoDataItem promo;

    @a
    public FullScreenAdItem fullScreenAd;

    @a
    public String baseUrl;
    
    @a
    public String version;
    
    /**
     * Milliseconds, compared with System.currentTimeMillis() to decide whether the cache has
     * expired.
     */
    @a
    public long timestamp;
  }

  public static class PromoDataItem implements Serializable {
    @a
    public boolean show = false;

    @a
    public String pack;
    
    @a
    public String link;

    @a
    public String image;

    @a
    public String imagePath;

    @a
    public String title;

    @a
    public String description;
    
    @a
    public String referrer;
  }
}
