/*
 * Stand-in for the Google Mobile Ads service (not rebuilt): it only lets the code that calls it
 * compile and run. No ad is ever loaded or shown.
 */
package com.google.ads.mediation;

import b.c.b.a.f.a.r42;

public class AbstractAdViewAdapter {

    /** The ad whose metadata the adapter forwards: a holds it. */
    public static class Ad {
        public r42 a;
    }

    private Object listener;
    /** The ad the SDK loaded into the adapter, or null. */
    public Ad ad;

    /** The mediation listener the adapter holds (a kf), or null. */
    public static Object zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }

    public static void zza(AbstractAdViewAdapter adapter, Object listener) {
        adapter.listener = listener;
    }

    /** The ad the adapter holds, or null. */
    public static Ad zzb(AbstractAdViewAdapter adapter) {
        return adapter.ad;
    }
}
