/*
 * Stand-in for the Google Mobile Ads service (not rebuilt): it only lets the code that calls it
 * compile and run. No ad is ever loaded or shown.
 */
package b.c.b.a.f.a;

/** The rewarded ad: a_5 is its remote side, guarded by the lock c. */
public class gf {
    public final Object c = new Object();
    public we a_5 = new we();
}
