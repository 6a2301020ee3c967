/*
 * Preference that shows a promotion card loaded through AdvertTool and opens a store page or link
 * when clicked. The constructor starts the request at once, so data may arrive before or after the
 * view exists; showPromoData fills the image, title and description and records the click target,
 * and onCreateView repeats that when promoData is already set. A package name is preferred over a
 * plain link, and the click opens the store chosen by the manifest "market" meta-data, falling
 * back to a web page when no app handles the market URI.
 */
package com.belvatix.android.shared;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.Preference;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.belvatix.android.shared.PromoApi.PromoData;

import java.net.URLDecoder;

public class PromoPreference extends Preference {
  ViewGroup containerView = null;
  PromoData promoData;
  private String packageName = null;
  private String linkUrl = null;
  private String referrer = null;
  private AdvertTool advertTool;

  public PromoPreference(Context context) {
    this(context, null);
  }

  public PromoPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutResource(LayoutIds.promo_preference);
    // Each preference builds its own tool and queue with a default CacheConfig.
    advertTool = new AdvertTool(context, new CacheConfig());
    advertTool.requestPromo(new PromoPreferenceListener(this));
  }

  public PromoPreference(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs);
  }
  
  /**
   * Needs containerView from onCreateView; any exception, including a null view, promo or title,
   * is logged, and views already set stay as they are.
   */
  void showPromoData(PromoData promoData) {
    try {
      ImageView imageView = (ImageView) containerView.findViewById(ViewIds.imageView);
      imageView.setImageBitmap(BitmapFactory.decodeFile(promoData.promo.imagePath));
      imageView.setVisibility(View.VISIBLE);
      
      TextView titleText = (TextView) containerView.findViewById(ViewIds.titleText);
      // Text is URL-decoded first, then parsed as HTML, so "%3Cb%3EHi%3C%2Fb%3E" becomes a bold
      // "Hi".
      titleText.setText(Html.fromHtml(URLDecoder.decode(promoData.promo.title, "UTF-8")));
      titleText.setVisibility(View.VISIBLE);
      
      TextView descriptionText = (TextView) containerView.findViewById(ViewIds.descriptionText);
      descriptionText.setText(Html.fromHtml(URLDecoder.decode(promoData.promo.description, "UTF-8")));
      descriptionText.setVisibility(View.VISIBLE);
      
      // A package takes priority and link is kept only when pack is null; neither field is
      // cleared, so a later call keeps any target set earlier.
      if (promoData.promo.pack != null) {
        packageName = promoData.promo.pack;
      } else if (promoData.promo.link != null) {
        linkUrl = promoData.promo.link;
      }

      if (promoData.promo.referrer != null) {
        referrer = promoData.promo.referrer;
      } else {
        // The "none" default still goes into the store URL and the click event.
        referrer = "none";
      }
      View unloadedText = containerView.findViewById(ViewIds.unloadedText);
      // Hidden last, so the placeholder text stays visible if any step above fails.
      unloadedText.setVisibility(View.INVISIBLE);
    } catch (Exception e) {
      AnalyticsTracker.getInstance(getContext())
          .logError(getContext(), "PromoPreference showData error", e);
    }
  }
  
  public static boolean isAmazonMarket(Context context) {
    try {
      ApplicationInfo ai = context.getPackageManager()
        .getApplicationInfo(context.getApplicationContext().getPackageName(),
            PackageManager.GET_META_DATA);
      Bundle bundle = ai.metaData;
      String myApiKey = bundle.getString("market");
      // True only when the "market" value matches the second literal; any other value, including
      // "google", gives false.
      return !myApiKey.equals("google") && myApiKey.equals("amazon");
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException(e);
    }
  }
  
  @Override
  protected void onClick() {
    super.onClick();
    
    // With neither a package nor a link, a click does nothing beyond the base handling.
    if (packageName != null) {
      JsonObject params = new JsonObject();
      params.addProperty("referrer", referrer);
      params.addProperty("package_name", packageName);
      AnalyticsTracker.getInstance(getContext()).logEventWithParams("promoPreference_click", params);

      if (isAmazonMarket(getContext())) {
        getContext().startActivity(
            new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + packageName)));

      } else {
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("market://details?id=" + packageName + "&referrer=" + referrer));
          getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
          // no market installed, open market in browser instead
          getContext().startActivity(
              new Intent(Intent.ACTION_VIEW, Uri.parse(
                  "http://play.google.com/store/apps/details?id=" + packageName + "&referrer=" + referrer)));
        }
      }
    } else if (linkUrl != null) {
      getContext().startActivity(
          new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
    }
  }

  @Override
  protected View onCreateView(ViewGroup parent) {
    containerView = (ViewGroup) super.onCreateView(parent);
    if (promoData != null) {
      showPromoData(promoData);
    }
    
    return containerView;
  }

  /**
   * Adds no state of its own; none of the promo data is saved here.
   */
  @Override
  protected Parcelable onSaveInstanceState() {
    return super.onSaveInstanceState();
  }
}
