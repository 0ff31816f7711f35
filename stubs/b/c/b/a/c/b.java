/*
 * Stand-in for the Google Mobile Ads service (not rebuilt): it only lets the code that calls it
 * compile and run. No ad is ever loaded or shown.
 */
package b.c.b.a.c;

/** Wraps an object for a remote call. */
public class b {
    public final Object a;

    public b(Object o) {
        this.a = o;
    }
}
