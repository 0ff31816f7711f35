/*
 * Robolectric uses this shadow in place of SurfaceView's own getHolder, so drawing goes to a
 * FrameHolder instead of a real surface.
 */
package com.lorritra.theconquest;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** Gives every SurfaceView a FrameHolder of the display's size (the host's part). */
@Implements(SurfaceView.class)
public class SurfaceShadow extends ShadowSurfaceView {
    private FrameHolder holder;

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        // Built on the first call and reused afterwards, so each view keeps one frame; the display
        // size is read only at that point.
        if (holder == null) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            holder = new FrameHolder(metrics.widthPixels, metrics.heightPixels);
        }
        return holder;
    }
}
