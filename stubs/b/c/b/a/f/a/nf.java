/*
 * Stand-in for the Google Mobile Ads service (not rebuilt): it only lets the code that calls it
 * compile and run. No ad is ever loaded or shown.
 */
package b.c.b.a.f.a;

/** A reward passed to the remote listener: its type and amount. */
public class nf {
    public final String a;
    public final int b;

    public nf(String type, int amount) {
        this.a = type;
        this.b = amount;
    }
}
