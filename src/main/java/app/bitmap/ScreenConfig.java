/*
 * Holds screen-wide sizes as static fields, computed once when the class is first used. Display
 * size and density come from the system resources, and the pixel widths of two drawables are
 * decoded through app.context, so app.context must be set by then. The getters only return these
 * fields; zoom is the one value ZoomListener changes later.
 */
package app.bitmap;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.lorritra.app;
import com.lorritra.theconquest.R;

public class ScreenConfig {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    public static float screenDensity = Resources.getSystem().getDisplayMetrics().densityDpi;

    /**
     * Starts at the top of the 0.6 to 0.8 range that ZoomListener clamps to.
     */
    public static float zoom = 0.8f;

    public static int tileWidth = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.tile_000).getWidth();
    public static int breadWidth = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_bread).getWidth();

    /**
     * These units scale with density: at 420 dpi, tinyUnit is 60 and largeUnit is 140.
     */
    public static float tinyUnit = screenDensity / 7.0f;
    public static float smallUnit = screenDensity / 6.0f;
    public static float mediumUnit = screenDensity / 4.0f;
    public static float largeUnit = screenDensity / 3.0f;

    public static float getZoom() {
        return zoom;
    }

    public static int getTileWidth() { return tileWidth; }

    public static int getScreenHeight(){
        return screenHeight;
    }

    public static int getScreenWidth(){
        return screenWidth;
    }

    public static int getBreadWidth(){
        return breadWidth;
    }


}
