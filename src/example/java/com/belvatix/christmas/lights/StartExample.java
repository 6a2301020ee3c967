/*
 * Runs the Android system's side of the app under Robolectric and prints what a user would see. It
 * opens FirstRunActivity through a launcher intent and prints every text on its screen, then
 * drives the wallpaper engine through its lifecycle: create, surface size, visible, scroll, tap
 * and destroy. It samples the bulb row between simulated frames. Both servers must be running
 * before any screen is built and are stopped in the finally block, even when a step throws. The
 * frames, bulbs and printTexts helpers read state that GameApp.instance holds, so they work only
 * while the engine is alive.
 */
package com.belvatix.christmas.lights;

import android.content.Intent;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService.Engine;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belvatix.christmas.lights.activities.FirstRunActivity;
import com.belvatix.lights.GameApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.MailingListServer;
import stubs.PromoServer;

/**
 * The start example: does only the Android system's part. It launches FirstRunActivity as the
 * launcher does, then runs the live wallpaper as the wallpaper system does, with the stand-in
 * servers of stubs/ running, and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        // Both servers are started before any activity or engine, so requests made during setup
        // find them listening.
        PromoServer promo = new PromoServer(PromoServer.PORT);
        MailingListServer mail = new MailingListServer(80);
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            // setup() moves the activity through create, start and resume, so its views are laid
            // out before they are read.
            FirstRunActivity welcome = Robolectric.buildActivity(FirstRunActivity.class, launcher).setup().get();
            System.out.println("Welcome screen shows:");
            printTexts(welcome.getWindow().getDecorView());

            // The engine calls below follow the order the wallpaper system uses: create, then a
            // surface size, then visible, and only then frames, offsets and touches.
            WallpaperService service = Robolectric.setupService(WallpaperService.class);
            Engine engine = service.onCreateEngine();
            engine.onCreate(engine.getSurfaceHolder());
            engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1080, 1920);
            engine.onVisibilityChanged(true);
            System.out.println("Wallpaper on a 1080x1920 screen, a blink every 0.5 s (1 lit, 0 unlit, - hidden):");
            // Six samples, 500 ms apart, give three seconds of blinking.
            for (int i = 0; i < 6; i++) {
                frames(500);
                System.out.println("  " + bulbs());
            }
            // An x step of 0.25 gives five home screens; an x offset of 1 with -1080 pixels is the
            // last of them on a 1080-wide screen.
            engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, -1080, 0);
            frames(1000);
            System.out.println("After scrolling to the last home screen, the background is at x = "
                    + GameApp.instance.controller.backgroundGroup.getX());
            long now = SystemClock.uptimeMillis();
            engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 900, 0));
            // The up event comes 50 ms after the down at the same point (500, 900), which makes
            // the pair a tap.
            engine.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 500, 900, 0));
            frames(500);
            System.out.println("After a tap: " + bulbs());
            engine.onDestroy();
            // Prints true only if destroying the engine has cleared GameApp.instance.
            System.out.println("Wallpaper disposed: " + (GameApp.instance == null));
        } finally {
            promo.stop();
            mail.stop();
        }
    }

    /**
     * Moves the main looper's clock forward by the given time and runs every task that falls due,
     * which stands in for rendered frames.
     */
    static void frames(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Builds one character per child of bulbGroup, in child order. Each child is cast to a Group
     * that must hold a "bulb-on" actor. Hidden wins over lit, so three bulbs that are lit, hidden
     * and unlit give "1-0".
     */
    static String bulbs() {
        StringBuilder row = new StringBuilder();
        for (Actor bulb : GameApp.instance.controller.bulbGroup.getChildren()) {
            boolean lit = ((Group) bulb).findActor("bulb-on").isVisible();
            row.append(!bulb.isVisible() ? '-' : lit ? '1' : '0');
        }
        return row.toString();
    }

    /**
     * Walks the view tree depth first and prints each TextView's text. Buttons extend TextView, so
     * their labels are printed too.
     */
    static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
