/*
 * Stand-in for the Google Mobile Ads service (not rebuilt): it only lets the code that calls it
 * compile and run. No ad is ever loaded or shown.
 */
package b.c.b.a.f.a;

/** The mediation listener: a is the remote side it forwards to. */
public class kf {
    public jf a;
}
