/*
 * Runs the libGDX scene through the real WallpaperService engine under Robolectric and checks
 * layout, blinking, settings, scrolling, input and lifecycle. start builds the service and engine,
 * optionally swaps Gdx.app for a desktop-type application, sizes the surface, shows it and runs
 * 100 ms of frames before taking GameApp.instance. Settings go through apply, which commits to the
 * user_settings file, asks the game to reload and runs pending main-looper work. draw renders an
 * actor into a recording batch so tests can count and size the regions it would draw. After each
 * test, stop destroys the engine if a game is still live.
 */
package com.belvatix.lights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belvatix.christmas.lights.WallpaperService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the wallpaper as the system does: WallpaperService's engine drives GameApp and its scene.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {
    /** Records what the scene hands down to be drawn. */
    static class Batch extends SpriteBatch {
        /**
         * One region per call to this draw overload, in call order; other overloads are not
         * recorded.
         */
        final List<TextureRegion> drawn = new ArrayList<TextureRegion>();

        @Override
        public void draw(TextureRegion region, float x, float y, float width, float height) {
            // The base method is not called, so nothing is actually rendered.
            drawn.add(region);
        }
    }

    WallpaperService service;
    android.service.wallpaper.WallpaperService.Engine engine;
    GameApp game;

    void start(int width, int height, boolean desktop) {
        service = Robolectric.setupService(WallpaperService.class);
        engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // Gdx.app is replaced after the engine exists but before the surface is sized, so code
        // checking the application type sees Desktop from the first layout on.
        if (desktop) {
            Gdx.app = new AndroidApplication(service) {
                @Override
                public Application.ApplicationType getType() {
                    return Application.ApplicationType.Desktop;
                }
            };
        }
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, width, height);
        engine.onVisibilityChanged(true);
        // 100 ms of frames let the first frames run before the scene is read.
        frames(100);
        game = GameApp.instance;
    }

    @After
    public void stop() {
        // onDestroy clears GameApp.instance, so a test that already destroyed the engine is not
        // destroyed twice.
        if (GameApp.instance != null) {
            engine.onDestroy();
        }
    }

    static void frames(long millis) {
        // Advances the clock by millis and runs the main-looper tasks due by then; 0 runs only
        // what is already due.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    SharedPreferences.Editor prefs() {
        return service.getSharedPreferences("user_settings", 0).edit();
    }

    void apply(SharedPreferences.Editor edit) {
        edit.commit();
        // The change name is left empty; frames(0) then runs the queued update.
        game.updateSettingsAsync("");
        frames(0);
    }

    Actor actor(String name) {
        return game.stage.getRoot().findActor(name);
    }

    static List<TextureRegion> draw(Actor actor) {
        Batch batch = new Batch();
        actor.draw(batch, 1);
        return batch.drawn;
    }

    int snow() {
        // The flake count is the regions drawn by both snow strips together.
        return draw(game.controller.leftStrip).size() + draw(game.controller.rightStrip).size();
    }

    String lit() {
        StringBuilder lit = new StringBuilder();
        for (Group bulb : game.controller.bulbs) {
            // One character per bulb in bulb order: 1 when its lit image shows.
            lit.append(bulb.findActor("bulb-on").isVisible() ? '1' : '0');
        }
        return lit.toString();
    }

    void touch(int action, float x, float y) {
        // Down time 0 and meta state 0; only action and position matter here.
        engine.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void loadsTheAtlasThatFitsTheScreenAndBuildsTheScene() {
        // Each row is surface width, height and the wireH1 region width expected from the atlas
        // chosen for that size.
        int[][] sizes = {{1080, 1920, 1920}, {800, 480, 960}, {240, 320, 480}};
        for (int[] size : sizes) {
            start(size[0], size[1], false);
            assertEquals(32, game.controller.bulbs.size());
            assertEquals(4, game.controller.wireGroup.getChildren().size());
            assertEquals(2, game.controller.strips.size());
            assertEquals(4, game.controller.backgroundGroup.getChildren().size());
            assertEquals(size[2], draw(actor("wireH1")).get(0).getRegionWidth());
            // Destroyed before the next start so each size builds a fresh game.
            engine.onDestroy();
        }
    }

    @Test
    public void laysOutForPortraitAndLandscapeAndAgainAfterAResize() {
        start(1080, 1920, false);
        List<Group> bulbs = game.controller.bulbs;
        // Bulb 7 shows only in portrait and bulb 23 only in landscape, so a resize must lay the
        // bulbs out again.
        assertTrue(bulbs.get(7).isVisible());
        assertFalse(bulbs.get(23).isVisible());
        assertEquals(1080, game.stage.getWidth(), 0);
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1920, 1080);
        assertFalse(bulbs.get(7).isVisible());
        assertTrue(bulbs.get(23).isVisible());
        assertEquals(1920, game.stage.getWidth(), 0);
        // In landscape wireV2 sits 20 past the 1920 width.
        assertEquals(1920 + 20, actor("wireV2").getX(), 0);
    }

    @Test
    public void blinksInEachMode() {
        start(1080, 1920, false);
        String[] modes = {"solid", "alternate", "walk"};
        // Solid lights every bulb, alternate every second bulb and walk every fourth.
        int[] periods = {1, 2, 4};
        for (int m = 0; m < 3; m++) {
            apply(prefs().putString("pref_blink_mode", modes[m]));
            frames(1000);
            // The first lit bulb anchors the pattern for the later steps.
            int first = lit().indexOf('1');
            for (int step = 0; step < 5; step++) {
                String lit = lit();
                for (int n = 0; n < 32; n++) {
                    // Bulb n is lit when n - first + step is a multiple of the period; walk with
                    // first = 1 at step 1 lights bulbs 0, 4, 8 and so on.
                    assertEquals(modes[m] + step, (n - first + step) % periods[m] == 0, lit.charAt(n) == '1');
                }
                // Waits up to 40 frames of 16 ms, 640 ms, for the pattern to change.
                for (int f = 0; f < 40 && lit.equals(lit()); f++) {
                    frames(16);
                }
                // Solid never changes; the other modes change within that time, moving one bulb
                // per step as the next pass checks.
                assertEquals(periods[m] == 1, lit.equals(lit()));
            }
        }
    }

    @Test
    public void appliesEachStoredSettingAndChangesFromTheSettingsScreen() throws Exception {
        start(1080, 1920, false);
        // Each pair is a stored amount and a rate; one second of frames should add twice the rate
        // across both strips within 2, so "3" adds about 20.
        for (String[] amount : new String[][] {{"1", "1"}, {"3", "10"}}) {
            apply(prefs().putString("perf_snow_amount", amount[0]));
            int before = snow();
            frames(1000);
            assertEquals(2 * Integer.parseInt(amount[1]), snow() - before, 2);
        }
        Actor background = actor("background");
        apply(prefs().putString("pref_background", "wood"));
        List<TextureRegion> tiles = draw(background);
        // Wood is drawn as several 512-wide tiles, green as one region, and an empty value hides
        // the background.
        assertTrue(background.isVisible() && tiles.size() > 1 && tiles.get(0).getRegionWidth() == 512);
        apply(prefs().putString("pref_background", "green"));
        assertEquals(1, draw(background).size());
        apply(prefs().putString("pref_background", ""));
        assertFalse(background.isVisible());

        File image = new File(service.getCacheDir(), "user.png");
        // A bundled asset is copied to the cache byte by byte so the game loads a user image from
        // a file path.
        InputStream in = service.getAssets().open("data/bulb-on.png");
        FileOutputStream out = new FileOutputStream(image);
        for (int b; (b = in.read()) != -1; ) {
            out.write(b);
        }
        out.close();
        // The user image is the background group's second child.
        Actor userImage = game.controller.backgroundGroup.getChildren().get(1);
        apply(prefs().putString("user_image", image.getPath()));
        assertTrue(userImage.isVisible());
        assertEquals(16, draw(userImage).get(0).getRegionWidth());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1920, 1080);
        // In landscape the image is scaled by 1920 / 1080 ≈ 1.778; back in portrait the scale
        // returns to 1.
        assertEquals(1920f / 1080, userImage.getScaleX(), 1e-4f);
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1080, 1920);
        assertEquals(1, userImage.getScaleX(), 1e-4f);
        apply(prefs().putString("user_image", ""));
        assertFalse(userImage.isVisible());

        apply(prefs().putBoolean("pref_snow_enable", false));
        assertFalse(game.controller.leftStrip.isVisible() || game.controller.rightStrip.isVisible());
        apply(prefs().putBoolean("pref_lights", false));
        assertFalse(actor("wireH1").isVisible() || game.controller.bulbs.get(0).isVisible());
        // The design is changed while lights are off, so every rebuilt bulb must stay hidden until
        // lights are turned back on.
        apply(prefs().putString("pref_lights_design", "star"));
        for (Group bulb : game.controller.bulbs) {
            assertFalse(bulb.isVisible());
        }
        apply(prefs().putBoolean("pref_lights", true));
        assertTrue(actor("wireH1").isVisible() && game.controller.bulbs.get(0).isVisible());

        Group bulb = game.controller.bulbs.get(0);
        apply(prefs().putString("pref_lights_design", "round").putString("pref_lights_size", "small"));
        // A design or size change builds new bulb groups instead of reusing the old ones.
        assertNotSame(bulb, game.controller.bulbs.get(0));
        assertEquals(-90, game.controller.bulbs.get(0).getRotation(), 0);
        assertEquals(0.4f, game.controller.bulbs.get(0).getScaleX(), 0);

        com.belvatix.christmas.lights.activities.WallpaperSettingsActivity activity =
                Robolectric.buildActivity(com.belvatix.christmas.lights.activities.WallpaperSettingsActivity.class).setup().get();
        // A change stored through the settings activity reaches the running game without apply;
        // frames(0) runs the queued update, and medium gives 0.7.
        activity.getPreferenceManager().getSharedPreferences().edit().putString("pref_lights_size", "medium").commit();
        frames(0);
        assertEquals(0.7f, game.controller.bulbs.get(0).getScaleX(), 0);

        apply(prefs().putBoolean("pref_dynamicfps", true));
        // With dynamic fps the game throttles: 250 ms sleeps with snow off, 40 ms once snow is on.
        assertTrue(game.throttle);
        assertEquals(250, game.sleepMillis);
        apply(prefs().putBoolean("pref_snow_enable", true));
        assertEquals(40, game.sleepMillis);
    }

    @Test
    public void aBadStoredValueIsLoggedAndStopsTheRest() {
        start(1080, 1920, false);
        // "7" is rejected with an IllegalArgumentException logged under updateSettings, and the
        // blink mode stays alternate, so solid from the same commit was not applied.
        apply(prefs().putString("perf_snow_amount", "7").putString("pref_blink_mode", "solid"));
        assertTrue(ShadowLog.getLogsForTag("updateSettings").get(0).throwable instanceof IllegalArgumentException);
        assertEquals(BlinkMode.alternate, game.controller.blinkMode);
    }

    @Test
    public void followsOffsetsAndSweepsInPreview() {
        start(1080, 1920, false);
        // Offset 0.5 with a step of 0.25.
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        frames(16);
        // After one frame the position has only moved part of the way, so it eases toward the
        // offset rather than jumping.
        assertTrue(game.currentPosition > 0 && game.currentPosition < 0.4f);
        frames(2000);
        assertEquals(0.5f, game.currentPosition, 0.01f);
        // The background shifts by position times the 840 px extra width, -420 at 0.5, while the
        // wires stay put.
        assertEquals(-game.currentPosition * (1920 - 1080), game.controller.backgroundGroup.getX(), 0.01f);
        assertEquals(0, game.controller.wireGroup.getX(), 0);
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1920, 1080);
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1080, 1920);
        frames(2000);
        // After rotating there and back the background settles near -420 again, within 9 px.
        assertEquals(-0.5f * (1920 - 1080), game.controller.backgroundGroup.getX(), 9f);
        // In preview the target sweeps by itself: 0.3 after 10 seconds and 0.8 after 40.
        game.previewStateChange(true);
        frames(10000);
        assertEquals(0.3f, game.targetPosition, 0.01f);
        frames(30000);
        assertEquals(0.8f, game.targetPosition, 0.01f);
    }

    @Test
    public void dragScrollsWithSimulatedScrollAndATapBurstsSnowWithBlizzard() {
        start(1080, 1920, false);
        float x = actor("background").getX();
        for (boolean on : new boolean[] {false, true}) {
            // The first pass has both options off, the second has both on.
            apply(prefs().putBoolean("pref_sim_scroll", on).putBoolean("pref_blizzard_enable", on));
            int before = snow();
            touch(MotionEvent.ACTION_DOWN, 800, 900);
            // With blizzard on a touch-down adds 6 flakes; without it, none.
            assertEquals(before + (on ? 6 : 0), snow());
            touch(MotionEvent.ACTION_MOVE, 700, 900);
            touch(MotionEvent.ACTION_MOVE, 300, 900);
            touch(MotionEvent.ACTION_UP, 300, 900);
            // With simulated scroll the target matches the 400 px between the two moves, 400 /
            // 1080 / 2 ≈ 0.185; without it the target stays 0.
            assertEquals(on ? 400f / 1080 / 2 : 0, game.targetPosition, 1e-5f);
        }
        // No frames run after the last drag, so the background is still at its starting x.
        assertEquals(x, actor("background").getX(), 0);
    }

    @Test
    public void arrowKeysMoveTheTarget() {
        start(1080, 1920, false);
        // 21 and 22 are libGDX's left and right key codes; left at 0 is clamped to 0.
        game.stage.keyDown(21);
        assertEquals(0, game.targetPosition, 0);
        game.stage.keyDown(22);
        game.stage.keyDown(22);
        // Each right press adds 0.2 to the target.
        assertEquals(0.4f, game.targetPosition, 1e-6f);
        frames(3000);
        game.stage.keyDown(21);
        // After 3 s of frames, left takes 0.2 off, leaving 0.2.
        assertEquals(0.2f, game.targetPosition, 1e-6f);
        for (int i = 0; i < 6; i++) {
            game.stage.keyDown(22);
        }
        // Six more right presses would reach 1.4 but the target is clamped to 1.
        assertEquals(1, game.targetPosition, 1e-6f);
    }

    @Test
    public void pausesResumesAndDisposes() {
        start(1080, 1920, false);
        // While hidden, neither blinking nor position moves, even with a new target of 0.2.
        engine.onVisibilityChanged(false);
        game.stage.keyDown(22);
        String lit = lit();
        frames(2000);
        assertEquals(lit, lit());
        assertEquals(0, game.currentPosition, 0);
        engine.onVisibilityChanged(true);
        frames(2000);
        // Visible again, the position catches up to the 0.2 target.
        assertEquals(0.2f, game.currentPosition, 0.01f);
        engine.onDestroy();
        assertNull(GameApp.instance);
        // Destroying clears the instance and empties the stage.
        assertEquals(0, game.stage.getRoot().getChildren().size());
    }

    @Test
    public void dragsScalesAndRotatesOnDesktop() {
        start(1080, 1920, true);
        Actor background = actor("background");
        // Each row is a button and a drag end point from a touch-down at 540, 960: button 0 moves
        // x by 100, button 2 rotates by 2 and button 1 scales to 1.1.
        int[][] moves = {{0, 640, 960}, {2, 640, 960}, {1, 540, 860}};
        for (int[] move : moves) {
            game.stage.touchDown(540, 960, 0, move[0]);
            game.stage.touchDragged(move[1], move[2], 0);
            game.stage.touchUp(move[1], move[2], 0, move[0]);
        }
        assertEquals(100, background.getX(), 0.01f);
        assertEquals(2, background.getRotation(), 0.01f);
        assertEquals(1.1f, background.getScaleX(), 0.001f);
        // The first entry logged under the empty tag starts with a setParams call for the
        // background.
        assertTrue(ShadowLog.getLogsForTag("").get(0).msg.startsWith("setParams(\"background\", 100.0f, 0.0f, 1.0f, 0.0f)"));
    }
}
