package com.lorritra.theconquest;

import android.view.ScaleGestureDetector;

import org.robolectric.annotation.Implements;

/**
 * Robolectric's own shadow of ScaleGestureDetector only records events; this one implements
 * nothing, so the real detector measures the pinch (the host's part).
 */
@Implements(ScaleGestureDetector.class)
public class PinchShadow {
}
