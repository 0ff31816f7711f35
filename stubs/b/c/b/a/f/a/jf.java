/*
 * Stand-in for the Google Mobile Ads service (not rebuilt): it only lets the code that calls it
 * compile and run. No ad is ever loaded or shown.
 */
package b.c.b.a.f.a;

import android.os.Bundle;
import android.os.RemoteException;

import b.c.b.a.c.b;

/** The remote rewarded-ad listener. */
public interface jf {
    void k0(Bundle metadata) throws RemoteException;

    void b1(b adapter, int errorCode) throws RemoteException;

    void j2(b adapter) throws RemoteException;

    void d5(b adapter) throws RemoteException;

    void G1(b adapter) throws RemoteException;

    void E2(b adapter) throws RemoteException;

    void P4(b adapter) throws RemoteException;

    void T5(b adapter) throws RemoteException;

    void o5(b adapter, nf reward) throws RemoteException;
}
