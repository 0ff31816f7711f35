/*
 * Holds the map view's scroll state in shared statics. offset is the pixel scroll, kept within the
 * 62-tile map by clampOffset. onDrag records touch movement into delta and sets lockFrames, which
 * blocks pullToward. pullToward and settle each step offset toward a target by one scrollSpeed per
 * axis per call; settle acts only while recentering is set and clears it within 200 px of the
 * target.
 */
package app.bitmap;

import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class Viewport2 {

    /**
     * Scroll in pixels. After clampOffset both axes are at most 0 when the map is larger than the
     * screen.
     */
    public static Vector2 offset = new Vector2(0,0);
    public static Vector2 touchPos = new Vector2(0,0);
    public static Vector2 dragPos = new Vector2(0,0);
    public static Vector2 lastPos = new Vector2(0,0);
    public static Vector2 delta = new Vector2(0,0);
    public static ScaleGestureDetector scaleDetector;
    /**
     * Scratch step values: pullToward and settle set them, add them to offset and reset them to 0
     * in the same call.
     */
    public static float dragX = 0;
    public static float dragY = 0;
    public static int dragEventCount = 0;
    /**
     * While this is above 0, pullToward does nothing. onDrag sets it to 50 and resetLock sets it
     * to 0; nothing here counts it down.
     */
    public static int lockFrames = 0;
    public static boolean recentering = false;

    public static void clampOffset() {

        if (Viewport2.offset.x > 0) {
            Viewport2.offset.x = 0;
        }
        // The lower x bound is -(62.5·tileWidth − screenWidth); with tileWidth 64 and screenWidth
        // 1080 that is −2920. If the screen is wider than the map, this bound is positive and wins
        // because it is checked after the first test.
        if (Viewport2.offset.x <= -(62 * ScreenConfig.tileWidth - ScreenConfig.screenWidth + 0.5f * ScreenConfig.tileWidth)) {
            Viewport2.offset.x = -(62 * ScreenConfig.tileWidth - ScreenConfig.screenWidth + 0.5f * ScreenConfig.tileWidth);
        }
        if (Viewport2.offset.y > 0) {
            Viewport2.offset.y = 0;
        }
        // Both sides are scaled by zoom, which leaves the test unchanged for a positive zoom. The
        // y bound is -(61.5·tileWidth − screenHeight), so 64 and 1920 give −2016.
        if (Viewport2.offset.y * ScreenConfig.zoom <= -(62 *ScreenConfig.tileWidth-ScreenConfig.screenHeight-0.5f*ScreenConfig.tileWidth) * ScreenConfig.zoom) {
            Viewport2.offset.y = -(62*ScreenConfig.tileWidth-ScreenConfig.screenHeight-0.5f*ScreenConfig.tileWidth);
        }
    }

    public static void setTouchPosition(MotionEvent event) {
        // Divides by zoom so the stored touch is in unzoomed units.
        Viewport2.touchPos.x = event.getX() / ScreenConfig.zoom;
        Viewport2.touchPos.y = event.getY() / ScreenConfig.zoom;
    }

    /**
     * Moves the offset by one step of scrollSpeed per axis, based on how currentX and currentY
     * compare with targetX and targetY. It does nothing while lockFrames is above 0.
     */
    public static void pullToward(float currentX, float currentY, float targetX, float targetY,
            float scrollSpeed) {
        if (Viewport2.lockFrames <= 0) {
            // There is a dead zone of 1.33·scrollSpeed. With scrollSpeed 10 and target 100, a
            // current of 120 moves offset by −10, while 110 leaves it unchanged.
            if (currentX > targetX + 1.33f * scrollSpeed) {
                Viewport2.dragX = -scrollSpeed;
            }
            if (currentX < targetX - 1.33f * scrollSpeed) {
                Viewport2.dragX = scrollSpeed;
            }
            if (currentY > targetY + 1.33f * scrollSpeed) {
                Viewport2.dragY = -scrollSpeed;
            }
            if (currentY < targetY - 1.33f * scrollSpeed) {
                Viewport2.dragY = scrollSpeed;
            }
            Viewport2.offset.x = Viewport2.offset.x + Viewport2.dragX;
            Viewport2.offset.y = Viewport2.offset.y + Viewport2.dragY;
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
     * Ignored while the settings, the reward panel, the market or the music menu is open, or while
     * isPaused is set.
     */
    public static void onDrag(MotionEvent e) {
        if (!BitmapBank.isSettingsOpen && !BitmapBank.showRewards && !BitmapBank.isMarketOpen && !BitmapBank.isMusicMenuOpen && !BitmapBank.isPaused) {
            // Reset here and set to 50 below, so each accepted drag leaves lockFrames at 50.
            lockFrames = 0;
            Viewport2.dragPos.x = e.getX();
            Viewport2.dragPos.y = e.getY();
            // delta is the distance from the previous accepted drag event. On the first touch
            // lastPos is still (0,0), so delta equals the raw position. These values are in
            // screen pixels, not divided by zoom.
            Viewport2.delta.x = Viewport2.dragPos.x - Viewport2.lastPos.x;
            Viewport2.delta.y = Viewport2.dragPos.y - Viewport2.lastPos.y;
            // lastPos is not cleared between gestures, so the first event of a new gesture
            // measures delta from where the previous one ended.
            Viewport2.lastPos.x = e.getX();
            Viewport2.lastPos.y = e.getY();
            Viewport2.dragEventCount++;
            lockFrames = 50;
            clampOffset();
        }
    }

    /**
     * While recentering is set, steps the offset toward (targetX, targetY) using the same dead-zone
     * rule as pullToward. It logs every call.
     */
    public static void settle(int targetX, int targetY, int scrollSpeed) {
        if (recentering) {
            if (Viewport2.offset.x > targetX + (1.33f * scrollSpeed)) {
                Viewport2.dragX = -scrollSpeed;
            }
            if (Viewport2.offset.x < targetX - (1.33f * scrollSpeed)) {
                Viewport2.dragX = scrollSpeed;
            }
            if (Viewport2.offset.y > targetY + (1.33f * scrollSpeed)) {
                Viewport2.dragY = -scrollSpeed;
            }
            if (Viewport2.offset.y < targetY - (1.33f * scrollSpeed)) {
                Viewport2.dragY = scrollSpeed;
            }
            Viewport2.offset.x = Viewport2.offset.x +Viewport2.dragX;
            Viewport2.offset.y = Viewport2.offset.y +Viewport2.dragY;
            Viewport2.dragX = 0;
            Viewport2.dragY = 0;
            Log.d("The Conquest Debug.", "x" + targetX);
            Log.d("The Conquest Debug.", "y" + targetY);
            Log.d("The Conquest Debug.", "px" + Viewport2.offset.x);
            Log.d("The Conquest Debug.", "py" + Viewport2.offset.y);
            Log.d("The Conquest Debug.", "xx" + (targetX - Viewport2.offset.x));
            Log.d("The Conquest Debug.", "yy" + (targetY - Viewport2.offset.y));
            // Stops once both axes are within 200 px. With target (0, 0), scrollSpeed 10 and
            // offset (−150, −250), five calls bring y to −200 and x to −100, and recentering
            // clears.
            if (Viewport2.offset.x - targetX <= 200 && Viewport2.offset.x - targetX >= -200) {
                if (Viewport2.offset.y - targetY <= 200 && Viewport2.offset.y - targetY >= -200) {
                    recentering = false;
                }
            }
        }
    }

    public static void resetDragEventCount() {
        Viewport2.dragEventCount = 0;
    }

    /**
     * settle steps the offset only while this flag is true.
     */
    public static void setRecentering(boolean b) {
        recentering = b;
    }

    /**
     * Lets pullToward run again at once after a drag.
     */
    public static void resetLock() {
        Viewport2.lockFrames = 0;
    }
}
