package app.bitmap;

import android.util.Log;
import android.view.ScaleGestureDetector;

public final class ZoomListener implements ScaleGestureDetector.OnScaleGestureListener {

    @Override
    public boolean onScale(final ScaleGestureDetector detector) {

        Log.d("SCALE", "zoom ongoing, scale: " + detector.getScaleFactor());

        final float factor = 25.0f;

        Log.d("SCALE", "zoom next, scale: " + (ScreenConfig.zoom + (detector.getScaleFactor() / factor)));

        // Because onScale returns true, the detector measures this factor from the previous
        // event, so it scales the current zoom, which is then clamped to [0.6, 0.8].
        ScreenConfig.zoom = ScreenConfig.zoom * detector.getScaleFactor();

        if (ScreenConfig.zoom >= 0.8f) {
            ScreenConfig.zoom = 0.8f;
        }
        if (ScreenConfig.zoom <= 0.6f) {
            ScreenConfig.zoom = 0.6f;
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(final ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(final ScaleGestureDetector detector) {

    }

}
