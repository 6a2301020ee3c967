/*
 * Data classes for the promotion JSON, serializable so items can travel as intent extras. Every
 * field carries @Expose, which savePromoData needs, since it drops fields without it.
 */
package com.belvatix.android.shared;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

public class PromoApi {

  public static class FullScreenAdItem implements Serializable {
    @Expose
    public boolean show = false;

    @Expose
    public String pack;
    
    @Expose
    public String link;

    @Expose
    public String image;

    /**
     * Local file path that the views decode with BitmapFactory.decodeFile.
     */
    @Expose
    public String imagePath;

    @Expose
    public String buttonText;
    
    @Expose
    public String referrer;
    
  }

  public static class PromoData implements Serializable {
    @Expose
    public PromoDataItem promo;

    @Expose
    public FullScreenAdItem fullScreenAd;

    @Expose
    public String baseUrl;
    
    @Expose
    public String version;
    
    /**
     * Compared with System.currentTimeMillis() against cacheMaxAge, so it is in milliseconds.
     */
    @Expose
    public long timestamp;
  }

  public static class PromoDataItem implements Serializable {
    @Expose
    public boolean show = false;

    @Expose
    public String pack;
    
    @Expose
    public String link;

    @Expose
    public String image;

    @Expose
    public String imagePath;

    @Expose
    public String title;

    @Expose
    public String description;
    
    @Expose
    public String referrer;
  }
}
