/*
 * Stand-in for the Google Mobile Ads service (not rebuilt): it only lets the code that calls it
 * compile and run. No ad is ever loaded or shown.
 */
package b.c.b.a.a.u;

import b.c.b.a.f.a.df;

/** The rewarded ad's events. */
public interface c {
    void n0(int errorCode);

    void j0();

    void T();

    void M();

    void K();

    void z0();

    void V();

    void A0(df reward);
}
