/*
 * Stand-in for the Google Mobile Ads service (not rebuilt): it only lets the code that calls it
 * compile and run. No ad is ever loaded or shown.
 */
package b.c.b.a.f.a;

import android.os.RemoteException;

/** The remote reward item: I() its type, m0() its amount. */
public interface qe {
    String I() throws RemoteException;

    int m0() throws RemoteException;
}
