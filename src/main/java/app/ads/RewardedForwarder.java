/*
 * Relays the ad events of a rewarded ad to the listener that the adapter exposes through zza. Each
 * callback follows the same pattern: fetch the listener, run the main-thread check, log the event
 * name, and call one remote method on the listener's inner object. That call gets a new
 * b.c.b.a.c.b built from the adapter. RemoteExceptions are logged and swallowed, so the ad code
 * that raised the event carries on. The close event also clears the adapter's listener slot. The
 * reward event builds the reward from the type and amount it reads.
 */
package app.ads;

import android.os.RemoteException;

import b.c.b.a.a.u.c;
import b.c.b.a.f.a.df;
import b.c.b.a.f.a.jf;
import b.c.b.a.f.a.kf;
import b.c.b.a.f.a.nf;
import b.c.b.a.f.a.qe;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class RewardedForwarder implements c {
    /**
     * The adapter whose stored listener every callback looks up again on each call; it is never
     * cached here.
     */
    public final AbstractAdViewAdapter adapter;
    /**
     * The load-failure code i is passed through to the listener unchanged.
     */
    @Override
    public final void n0(int i) {
        kf listener = (kf) AbstractAdViewAdapter.zza(this.adapter);
        if (listener != null) {
            AdsUtil.checkMainThread("#008 Must be called on the main UI thread.");
            AdsUtil.logInfo("Adapter called onAdFailedToLoad.");
            try {
                // A new wrapper is built around the adapter for each event, instead of one shared
                // instance.
                listener.a.b1(new b.c.b.a.c.b(this.adapter), i);
            } catch (RemoteException e) {
                AdsUtil.logError("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }

    @Override
    public final void j0() {
        kf listener = (kf) AbstractAdViewAdapter.zza(this.adapter);
        if (listener != null) {
            AdsUtil.checkMainThread("#008 Must be called on the main UI thread.");
            AdsUtil.logInfo("Adapter called onAdLoaded.");
            try {
                listener.a.j2(new b.c.b.a.c.b(this.adapter));
            } catch (RemoteException e) {
                AdsUtil.logError("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }

    @Override
    public final void T() {
        kf listener = (kf) AbstractAdViewAdapter.zza(this.adapter);
        if (listener != null) {
            AdsUtil.checkMainThread("#008 Must be called on the main UI thread.");
            AdsUtil.logInfo("Adapter called onAdLeftApplication.");
            try {
                listener.a.d5(new b.c.b.a.c.b(this.adapter));
            } catch (RemoteException e) {
                AdsUtil.logError("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }

    @Override
    public final void M() {
        kf listener = (kf) AbstractAdViewAdapter.zza(this.adapter);
        if (listener != null) {
            AdsUtil.checkMainThread("#008 Must be called on the main UI thread.");
            AdsUtil.logInfo("Adapter called onVideoCompleted.");
            try {
                listener.a.G1(new b.c.b.a.c.b(this.adapter));
            } catch (RemoteException e) {
                AdsUtil.logError("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }

    @Override
    public final void K() {
        kf listener = (kf) AbstractAdViewAdapter.zza(this.adapter);
        if (listener != null) {
            AdsUtil.checkMainThread("#008 Must be called on the main UI thread.");
            AdsUtil.logInfo("Adapter called onVideoStarted.");
            try {
                listener.a.E2(new b.c.b.a.c.b(this.adapter));
            } catch (RemoteException e) {
                AdsUtil.logError("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }

    @Override
    public final void z0() {
        kf listener = (kf) AbstractAdViewAdapter.zza(this.adapter);
        if (listener != null) {
            AdsUtil.checkMainThread("#008 Must be called on the main UI thread.");
            AdsUtil.logInfo("Adapter called onAdClosed.");
            try {
                // The close event is delivered before the listener slot is cleared, so the
                // listener still receives it.
                listener.a.P4(new b.c.b.a.c.b(this.adapter));
            } catch (RemoteException e) {
                AdsUtil.logError("#007 Could not call remote method.", e);
            }
            // Clears the adapter's listener after the ad closes, so a listener must be set again
            // before any later event can find one.
            AbstractAdViewAdapter.zza(this.adapter, null);
            return;
        }
        throw null;
    }

    @Override
    public final void V() {
        kf listener = (kf) AbstractAdViewAdapter.zza(this.adapter);
        if (listener != null) {
            AdsUtil.checkMainThread("#008 Must be called on the main UI thread.");
            AdsUtil.logInfo("Adapter called onAdOpened.");
            try {
                listener.a.T5(new b.c.b.a.c.b(this.adapter));
            } catch (RemoteException e) {
                AdsUtil.logError("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }

    @Override
    public final void A0(df reward) {
        kf listener = (kf) AbstractAdViewAdapter.zza(this.adapter);
        // The reward type defaults to null, and it stays null when the reward has no item or
        // getType fails.
        String type = null;
        if (listener != null) {
            AdsUtil.checkMainThread("#008 Must be called on the main UI thread.");
            AdsUtil.logInfo("Adapter called onRewarded.");
            try {
                jf callback = listener.a;
                b.c.b.a.c.b wrapper = new b.c.b.a.c.b(this.adapter);
                // reward.a is read once for the type and once for the amount; each read is checked
                // for null on its own.
                qe typeItem = reward.a;
                if (typeItem != null) {
                    try {
                        type = typeItem.I();
                    } catch (RemoteException e) {
                        AdsUtil.logWarning("Could not forward getType to RewardItem", e);
                    }
                }
                qe amountItem = reward.a;
                // The amount defaults to 0. For example, if getType throws and getAmount returns
                // 10, the listener receives an nf with type null and amount 10.
                int amount = 0;
                if (amountItem != null) {
                    try {
                        amount = amountItem.m0();
                    } catch (RemoteException e) {
                        AdsUtil.logWarning("Could not forward getAmount to RewardItem", e);
                    }
                }
                // Both lookups tolerate failure, so this call always happens once the listener
                // exists; only its own RemoteException reaches the outer handler.
                callback.o5(wrapper, new nf(type, amount));
            } catch (RemoteException e) {
                AdsUtil.logError("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }

    public RewardedForwarder(AbstractAdViewAdapter abstractAdViewAdapter) {
        this.adapter = abstractAdViewAdapter;
    }
}
