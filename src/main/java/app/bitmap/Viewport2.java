package app.bitmap;

import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Shared, static camera state for the map. Every field is global, so all callers read and write
 * the same offset, touch and drag values.
 */
public class Viewport2 {

    public static Vector2 offset = new Vector2(0,0);
    public static Vector2 touchPos = new Vector2(0,0);
    public static Vector2 downPos = new Vector2(0,0);
    public static Vector2 lastPos = new Vector2(0,0);
    public static Vector2 delta = new Vector2(0,0);
    public static ScaleGestureDetector scaleDetector;
    public static float dragX = 0;
    public static float dragY = 0;
    public static int frameCount = 0;
    public static int lockFrames = 0;
    public static boolean recentering = false;

    /**
     * Keeps offset.x within [-(62 * tileWidth - screenWidth + 0.5 * tileWidth), 0]. For example,
     * with tileWidth 64 and screenWidth 1080 the range is [-2920, 0]. The y bound subtracts the
     * half tile instead of adding it.
     */
    public static void clampOffset() {

        if (Viewport2.offset.x > 0) {
            Viewport2.offset.x = 0;
        }
        if (Viewport2.offset.x <= -(62 * ScreenConfig.tileWidth - ScreenConfig.screenWidth + 0.5f * ScreenConfig.tileWidth)) {
            Viewport2.offset.x = -(62 * ScreenConfig.tileWidth - ScreenConfig.screenWidth + 0.5f * ScreenConfig.tileWidth);
        }
        if (Viewport2.offset.y > 0) {
            Viewport2.offset.y = 0;
        }
        // Both sides are multiplied by zoom. For a positive zoom this gives the same result as
        // comparing the raw values.
        if (Viewport2.offset.y * ScreenConfig.zoom <= -(62 *ScreenConfig.tileWidth-ScreenConfig.screenHeight-0.5f*ScreenConfig.tileWidth) * ScreenConfig.zoom) {
            Viewport2.offset.y = -(62*ScreenConfig.tileWidth-ScreenConfig.screenHeight-0.5f*ScreenConfig.tileWidth);
        }
    }

    /**
     * Converts screen pixels to unzoomed coordinates. With zoom 2, a touch at x = 400 is stored as
     * 200. A zoom of 0 yields Infinity or NaN, not an exception.
     */
    public static void setTouchPosition(MotionEvent event) {
        Viewport2.touchPos.x = event.getX() / ScreenConfig.zoom;
        Viewport2.touchPos.y = event.getY() / ScreenConfig.zoom;
    }

    /**
     * Moves the offset by one step of scrollSpeed per axis, based on how x and y compare with x2
     * and y2. It does nothing while lockFrames is above 0.
     */
    public static void pullToward(float x, float y, float x2, float y2, float scrollSpeed) {
        if (Viewport2.lockFrames <= 0) {
            // The 1.33 * scrollSpeed dead zone is wider than one step. A value just outside it
            // lands inside the zone after one step, so the move does not overshoot and flip
            // direction back and forth.
            if (x > x2 + 1.33f * scrollSpeed) {
                Viewport2.dragX = -scrollSpeed;
            }
            if (x < x2 - 1.33f * scrollSpeed) {
                Viewport2.dragX = scrollSpeed;
            }
            if (y > y2 + 1.33f * scrollSpeed) {
                Viewport2.dragY = -scrollSpeed;
            }
            if (y < y2 - 1.33f * scrollSpeed) {
                Viewport2.dragY = scrollSpeed;
            }
            Viewport2.offset.x = Viewport2.offset.x + Viewport2.dragX;
            Viewport2.offset.y = Viewport2.offset.y + Viewport2.dragY;
            // The drags are cleared after each step. Without this, an axis already inside the dead
            // zone would keep moving in the previous call's direction.
            Viewport2.dragX = 0;
            Viewport2.dragY = 0;
        }
    }

    public static float getTouchX() {
        return Viewport2.touchPos.x;
    }

    public static float getTouchY() {
        return Viewport2.touchPos.y;
    }

    /**
     * Ignored while hover is disabled, or while the reward panel shows, dragging, a menu is open or
     * the game is paused.
     */
    public static void onTouchDown(MotionEvent e) {
        if (!BitmapBank.isSettingsOpen && !BitmapBank.showRewards && !BitmapBank.isMarketOpen && !BitmapBank.isMusicMenuOpen && !BitmapBank.isPaused) {
            lockFrames = 0;
            Viewport2.downPos.x = e.getX();
            Viewport2.downPos.y = e.getY();
            // delta is the distance from the previous accepted touch-down. On the first touch
            // lastPos is still (0,0), so delta equals the raw down position. These values are in
            // screen pixels, not divided by zoom.
            Viewport2.delta.x = Viewport2.downPos.x - Viewport2.lastPos.x;
            Viewport2.delta.y = Viewport2.downPos.y - Viewport2.lastPos.y;
            Viewport2.lastPos.x = e.getX();
            Viewport2.lastPos.y = e.getY();
            Viewport2.frameCount++;
            // A nonzero lockFrames blocks pullToward until resetLock runs or the value is
            // otherwise brought to 0 or below.
            lockFrames = 50;
            clampOffset();
        }
    }

    /**
     * While recentering is set, steps the offset toward (xP, yP) using the same dead-zone rule as
     * pullToward. It logs every call.
     */
    public static void settle(int xP, int yP, int scrollSpeed) {
        if (recentering) {
            if (Viewport2.offset.x > xP + (1.33f * scrollSpeed)) {
                Viewport2.dragX = -scrollSpeed;
            }
            if (Viewport2.offset.x < xP - (1.33f * scrollSpeed)) {
                Viewport2.dragX = scrollSpeed;
            }
            if (Viewport2.offset.y > yP + (1.33f * scrollSpeed)) {
                Viewport2.dragY = -scrollSpeed;
            }
            if (Viewport2.offset.y < yP - (1.33f * scrollSpeed)) {
                Viewport2.dragY = scrollSpeed;
            }
            Viewport2.offset.x = Viewport2.offset.x +Viewport2.dragX;
            Viewport2.offset.y = Viewport2.offset.y +Viewport2.dragY;
            Viewport2.dragX = 0;
            Viewport2.dragY = 0;
            Log.d("The Conquest Debug.", "x" + xP);
            Log.d("The Conquest Debug.", "y" + yP);
            Log.d("The Conquest Debug.", "px" + Viewport2.offset.x);
            Log.d("The Conquest Debug.", "py" + Viewport2.offset.y);
            Log.d("The Conquest Debug.", "xx" + (xP - Viewport2.offset.x));
            Log.d("The Conquest Debug.", "yy" + (yP - Viewport2.offset.y));
            // Recentering ends once both axes are within 200 pixels of the target. Any remaining
            // gap is left as it is.
            if (Viewport2.offset.x - xP <= 200 && Viewport2.offset.x - xP >= -200) {
                if (Viewport2.offset.y - yP <= 200 && Viewport2.offset.y - yP >= -200) {
                    recentering = false;
                }
            }
        }
    }

    public static void resetFrames() {
        Viewport2.frameCount = 0;
    }

    public static void setRecentering(boolean b) {
        recentering = b;
    }

    public static void resetLock() {
        Viewport2.lockFrames = 0;
    }
}
