/*
 * Stand-in for the Google Mobile Ads service (not rebuilt): it only lets the code that calls it
 * compile and run. No ad is ever loaded or shown.
 */
package b.c.b.a.a.u;

/** Told when the rewarded ad's metadata changes. */
public abstract class a {
    public abstract void b();
}
