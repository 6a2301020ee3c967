/*
 * Shows one full-screen ad item: launch starts the activity only when the item is complete enough
 * to render, and otherwise logs why it was not shown. The item and referrer travel as intent
 * extras and are read back in onResume, which fills in the button text and decodes the image from
 * the item's local path. Lifecycle callbacks report timed and start/stop events to the analytics
 * tracker.
 */
package com.belvatix.android.shared;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.belvatix.android.shared.PromoApi.FullScreenAdItem;

public class FullScreenAdActivity extends Activity {
  Button buyButton;
  String referrer;
  FullScreenAdItem adItem;
  
  /**
   * Starts empty and is replaced in onResume with the extra or "unknown"; launch never puts
   * INTENT_OPENED_FROM, so activities started through it report "unknown".
   */
  String openedFrom = "";

  public static void launch(Context context, FullScreenAdItem item, String referrer) {
    // All five conditions are needed because onResume uses buttonText and imagePath directly.
    if (item != null && item.pack != null && item.show && item.imagePath != null && item.buttonText != null) {
      Intent intent = new Intent(context, FullScreenAdActivity.class);
      intent.putExtra("INTENT_AD_DATA", item);
      intent.putExtra("INTENT_REFERRER", referrer);
      context.startActivity(intent);
    } else {
      // The logged params show which field failed, with placeholder strings instead of null;
      // fullScreenImage reports whether image is set, while the check above tests imagePath.
      JsonObject params = new JsonObject();
      if (item != null) {
        params.addProperty("pack", item.pack != null ? item.pack : "Go!");
        params.addProperty("show_banner", Boolean.valueOf(item.show));
        params.addProperty("fullScreenImage", Boolean.valueOf(item.image != null));
        params.addProperty("fullScreenImageBitmap", item.imagePath != null ? item.imagePath : "nothing");
        params.addProperty("buttonText", item.buttonText != null ? item.buttonText : "nothing");
      } else {
        params.addProperty("promoItem", "false");
      }
      AnalyticsTracker.getInstance(context).logEventWithParams(
          "ad_not_shown", params);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(LayoutIds.activity_ad);
    buyButton = (Button) findViewById(ViewIds.buyButton);
    buyButton.setOnClickListener(new BuyButtonClickListener(this));
    
    Animation buyAnimation = AnimationUtils.loadAnimation(getApplicationContext(), BuyResourceIds.buy);
    buyAnimation.setAnimationListener(new LoopingAnimationListener(this));
    buyButton.setAnimation(buyAnimation);

    View closeButton = findViewById(ViewIds.closeButton);
    closeButton.setOnClickListener(new CloseButtonListener(this));

  }
  
  @Override
  protected void onPause() {
    super.onPause();
    JsonObject event = new JsonObject();
    event.addProperty("opened from", openedFrom);
    // Uses the same event name as trackEvent in onResume, adding where the screen was opened from.
    AnalyticsTracker.getInstance(this).endTimedEventWithParams("FullScreenAdActivity", event);
  }

  @Override
  protected void onResume() {
    super.onResume();
    AnalyticsTracker.getInstance(this).trackEvent("FullScreenAdActivity");
    // Extras are read on every resume, so the views are refilled each time the activity returns to
    // the front.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Finish up initialization data
      openedFrom = bundle.getString("INTENT_OPENED_FROM");
      if (openedFrom == null) {
        openedFrom = "unknown";
      }
      adItem = (FullScreenAdItem) bundle.getSerializable("INTENT_AD_DATA");
      referrer = bundle.getString("INTENT_REFERRER");
      buyButton.setText(adItem.buttonText);
      ImageView image = (ImageView) findViewById(ViewIds.imageView);
      // decodeFile returns null if the file is missing or unreadable, leaving the image view
      // empty.
      image.setImageBitmap(BitmapFactory.decodeFile(adItem.imagePath));
    }
  }
  
  @Override
  protected void onStart() {
    super.onStart();
    AnalyticsTracker.getInstance(this).onActivityStart(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    AnalyticsTracker.getInstance(this).onActivityStop(this);
  }
}
