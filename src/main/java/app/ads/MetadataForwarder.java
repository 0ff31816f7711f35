/*
 * Passes the rewarded ad's metadata on to the adapter's listener. When b() runs and both adapter
 * accessors return non-null, it asks the ad's inner object for a metadata Bundle, and then hands
 * that Bundle to the listener's remote callback after a main-thread check. If the ad has no inner
 * object, or the remote read fails, an empty Bundle is sent instead.
 */
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

import b.c.b.a.a.u.a;
import b.c.b.a.f.a.kf;
import b.c.b.a.f.a.r42;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class MetadataForwarder extends a {
    public final AbstractAdViewAdapter adapter;

    @Override
    public final void b() {
        // Nothing is done unless the adapter holds both an ad wrapper (zzb) and a listener (zza).
        if (!(AbstractAdViewAdapter.zzb(this.adapter) == null || AbstractAdViewAdapter.zza(this.adapter) == null)) {
            r42 rewardedAd = AbstractAdViewAdapter.zzb(this.adapter).a;
            if (rewardedAd == null) {
                throw null;
            }
            // Starts as an empty Bundle, so a missing inner object or a failed remote read still
            // forwards valid, empty metadata.
            Bundle bundle = new Bundle();
            try {
                if (rewardedAd.e != null) {
                    bundle = rewardedAd.e.G();
                }
            } catch (RemoteException e) {
                AdsUtil.logError("#008 Must be called on the main UI thread.", e);
            }
            kf listener = (kf) AbstractAdViewAdapter.zza(this.adapter);
            if (listener != null) {
                AdsUtil.checkMainThread("#008 Must be called on the main UI thread.");
                AdsUtil.logInfo("Adapter called onAdMetadataChanged.");
                try {
                    // A failure of this remote delivery is only logged; the caller gets no error.
                    listener.a.k0(bundle);
                } catch (RemoteException e2) {
                    AdsUtil.logError("#007 Could not call remote method.", e2);
                }
            } else {
                throw null;
            }
        }
    }

    public MetadataForwarder(AbstractAdViewAdapter abstractAdViewAdapter) {
        this.adapter = abstractAdViewAdapter;
    }
}
