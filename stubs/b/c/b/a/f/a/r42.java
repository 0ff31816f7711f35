/*
 * Stand-in for the Google Mobile Ads service (not rebuilt): it only lets the code that calls it
 * compile and run. No ad is ever loaded or shown.
 */
package b.c.b.a.f.a;

import android.os.Bundle;
import android.os.RemoteException;

/** The ad's inner side: e answers its metadata. */
public class r42 {

    public interface Manager {
        Bundle G() throws RemoteException;
    }

    public Manager e;
}
