package com.lorritra.theconquest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The host's surface: Robolectric gives a SurfaceView none, so frames are drawn into a bitmap. It
 * counts the frames, the bitmaps drawn that were never loaded (null), and can end the draw loop
 * after a number of frames so that a test draws them on its own thread.
 */
public class FrameHolder implements SurfaceHolder {
    public final Set<Callback> callbacks = new LinkedHashSet<>();
    public Bitmap frame;
    public volatile int framesPosted;
    public volatile int nullBitmaps;
    public volatile String lastNullBitmap;
    /** Frames left before the draw loop is told to stop; negative: no limit. */
    public int framesLeft = -1;
    public Game game;
    /** Draw real pixels into frame (with Robolectric's native graphics). */
    public boolean pixels;
    private Bitmap shot;

    /** The next whole frame that the draw thread posts. */
    public synchronized Bitmap nextFrame() throws InterruptedException {
        shot = null;
        wait(5000);
        return shot != null ? shot : frame;
    }

    public FrameHolder(int width, int height) {
        frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        shot = frame;
    }

    /** Tells the callbacks that the surface is there, as a window does when it shows. */
    public void create() {
        for (Callback c : callbacks.toArray(new Callback[0])) {
            c.surfaceCreated(this);
            c.surfaceChanged(this, 0, frame.getWidth(), frame.getHeight());
        }
    }

    /** Tells the callbacks that the surface is gone, as a window does when it hides. */
    public void destroy() {
        for (Callback c : callbacks.toArray(new Callback[0])) {
            c.surfaceDestroyed(this);
        }
    }

    private void checkLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            nullBitmaps++;
            StackTraceElement[] trace = new Throwable().getStackTrace();
            lastNullBitmap = trace.length > 3 ? trace[3].toString() : "?";
        }
    }

    @Override
    public Canvas lockCanvas() {
        // Without native graphics a canvas draws no pixels, and one on a bitmap keeps a growing
        // record of every call: then each frame gets a canvas of its own.
        return pixels ? new CheckingCanvas(frame) : new CheckingCanvas();
    }

    /** Counts the bitmaps drawn that were never loaded. */
    private class CheckingCanvas extends Canvas {
        CheckingCanvas() {
        }

        CheckingCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            checkLoaded(bitmap);
            super.drawBitmap(bitmap, left, top, paint);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
            checkLoaded(bitmap);
            super.drawBitmap(bitmap, src, dst, paint);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
            checkLoaded(bitmap);
            super.drawBitmap(bitmap, src, dst, paint);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
            checkLoaded(bitmap);
            super.drawBitmap(bitmap, matrix, paint);
        }
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return lockCanvas();
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        synchronized (this) {
            if (shot == null) {
                shot = frame.copy(Bitmap.Config.ARGB_8888, false);
                notifyAll();
            }
        }
        framesPosted++;
        if (framesLeft > 0 && --framesLeft == 0 && game != null) {
            game.drawing = false;
        }
    }

    @Override
    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setType(int type) {
    }

    @Override
    public void setFixedSize(int width, int height) {
    }

    @Override
    public void setSizeFromLayout() {
    }

    @Override
    public void setFormat(int format) {
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }

    @Override
    public Rect getSurfaceFrame() {
        return new Rect(0, 0, frame.getWidth(), frame.getHeight());
    }

    @Override
    public Surface getSurface() {
        return new Surface();
    }
}
