/*
 * Stand-in for the Google Mobile Ads service (not rebuilt): it only lets the code that calls it
 * compile and run. No ad is ever loaded or shown.
 */
package b.c.b.a.f.a;

import android.os.RemoteException;

/** The rewarded ad's remote side. */
public class we {

    /** Whether an ad is loaded: never, here. */
    public boolean S() throws RemoteException {
        return false;
    }

    /** Shows the loaded ad: there is none, so nothing happens. */
    public void Y() throws RemoteException {
    }
}
