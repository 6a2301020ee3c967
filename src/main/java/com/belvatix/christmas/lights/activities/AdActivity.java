/*
 * Shows a promo screen with a looping buy animation, a buy button that opens the store page for a
 * result, and a close button that finishes the screen. Store results arrive in onActivityResult,
 * and every onPause reports the opened-from label, the bought flag and the result code with the
 * banner event that onResume tracks.
 */
package com.belvatix.christmas.lights.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.belvatix.christmas.lights.R;

/**
 * Full-screen promo with a looping buy image and a close button. It reports how it was opened and
 * the store's answer: its result code, and bought only on RESULT_OK.
 */
public class AdActivity extends Activity {

    Button buyButton = null;

    /**
     * Source label read from the INTENT_OPENED_FROM extra in onResume; it stays empty when the
     * intent has no extras.
     */
    String openedFrom = "";
    boolean purchased = false;
    int responseCode = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned result is taken, whatever its request code; a cancel from the store leaves
        // purchased false.
        responseCode = resultCode;
        purchased = resultCode == RESULT_OK;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ad);

        buyButton = (Button) findViewById(R.id.buyButton);
        buyButton.setOnClickListener(new BuyButtonClickListener(this));
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.buy);
        // The listener restarts the animation each time it ends, which keeps the buy image
        // looping.
        animation.setAnimationListener(new BuyAnimationListener(this));
        buyButton.setAnimation(animation);
        findViewById(R.id.closeButton).setOnClickListener(new CloseButtonClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause also runs when the store page covers this screen, so the first report goes out
        // with purchased still false. Once the store returns, onActivityResult runs before the
        // next onResume, so the report sent on close carries the store's result.
        JsonObject eventParams = new JsonObject();
        eventParams.addProperty("opened from", openedFrom);
        eventParams.addProperty("bought", purchased);
        eventParams.addProperty("response code", responseCode);
        com.belvatix.android.shared.AnalyticsTracker.getInstance(this).endTimedEventWithParams("settings banner", eventParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.belvatix.android.shared.AnalyticsTracker.getInstance(this).trackEvent("settings banner");
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            openedFrom = extras.getString("INTENT_OPENED_FROM");
        }
    }

}
