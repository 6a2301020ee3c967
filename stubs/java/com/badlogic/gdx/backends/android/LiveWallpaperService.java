// Stand-in for libGDX's Android live wallpaper service. Its engines set up the statics of Gdx for this
// service, create the listener once, resize it with the surface, render frames on the main looper while
// visible, pass offsets and the preview state to an AndroidWallpaperListener and touches to the input processor, pause
// and resume it with visibility and dispose it when the last engine is destroyed.
package com.badlogic.gdx.backends.android;

import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public abstract class LiveWallpaperService extends WallpaperService {
    /**
     * Frames come from a Handler on the main looper about every 16 ms; libGDX renders on a GL
     * thread, and this stub creates no GL surface or context.
     */
    private static final long FRAME_MILLIS = 16;
    private AndroidApplication app;
    private ApplicationListener listener;
    private boolean created;
    private int engines;

    /** The application listener, created once for the service. */
    public abstract ApplicationListener createListener();

    @Override
    public Engine onCreateEngine() {
        return new LiveEngine();
    }

    class LiveEngine extends Engine implements Runnable {
        private boolean visible, paused;
        private long lastFrame;

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            setTouchEventsEnabled(true);
            engines++;
            if (listener == null) {
                app = new AndroidApplication(LiveWallpaperService.this);
                Gdx.app = app;
                Gdx.graphics = app;
                Gdx.input = app;
                Gdx.files = app;
                listener = createListener();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            app.width = width;
            app.height = height;
            if (!created) {
                created = true;
                listener.create();
            }
            listener.resize(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (this.visible == visible) {
                return;
            }
            this.visible = visible;
            // Removing pending callbacks before anything else keeps a single frame loop running
            // for this engine, whatever the visibility changes to.
            app.handler.removeCallbacks(this);
            if (visible) {
                if (listener instanceof AndroidWallpaperListener) {
                    ((AndroidWallpaperListener) listener).previewStateChange(preview());
                }
                if (paused) {
                    paused = false;
                    listener.resume();
                }
                lastFrame = SystemClock.uptimeMillis();
                app.handler.postDelayed(this, FRAME_MILLIS);
            } else {
                paused = true;
                listener.pause();
            }
        }

        /** Engine.isPreview() throws on an engine that no system attached, as under Robolectric: no preview there. */
        private boolean preview() {
            try {
                return isPreview();
            } catch (NullPointerException e) {
                return false;
            }
        }

        /** Renders a frame and asks for the next. */
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // Delta is measured in whole milliseconds with uptimeMillis, so its resolution is
            // coarser than libGDX's nanosecond timing.
            app.delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            if (created) {
                listener.render();
            }
            // The next frame is posted even when nothing was rendered, and the loop stops only
            // when onVisibilityChanged removes the callbacks.
            app.handler.postDelayed(this, FRAME_MILLIS);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            if (listener instanceof AndroidWallpaperListener) {
                ((AndroidWallpaperListener) listener).offsetChange(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            if (app.processor == null) {
                return;
            }
            int index = event.getActionIndex();
            int pointer = event.getPointerId(index);
            int x = (int) event.getX(index), y = (int) event.getY(index);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    app.processor.touchDown(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        app.processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    app.processor.touchUp(x, y, pointer, 0);
                    break;
            }
        }

        @Override
        public void onDestroy() {
            onVisibilityChanged(false);
            if (--engines == 0 && listener != null) {
                listener.dispose();
                listener = null;
                created = false;
            }
            super.onDestroy();
        }
    }
}
