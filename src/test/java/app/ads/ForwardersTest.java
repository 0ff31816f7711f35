/*
 * Checks that RewardedForwarder and MetadataForwarder pass each ad event to the listener set on
 * the adapter, in call order, and that closing clears that listener. listen installs a listener
 * whose proxy records each call as text in arrived and can throw RemoteException after recording.
 * reward builds a reward whose type lookup can fail. The first test expects the exact recorded
 * sequence. The second expects each failure to be logged under the tag "Ads" and swallowed.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import b.c.b.a.c.b;
import b.c.b.a.f.a.df;
import b.c.b.a.f.a.jf;
import b.c.b.a.f.a.kf;
import b.c.b.a.f.a.nf;
import b.c.b.a.f.a.qe;
import b.c.b.a.f.a.r42;

import com.google.ads.mediation.AbstractAdViewAdapter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ForwardersTest {
    private final AbstractAdViewAdapter adapter = new AbstractAdViewAdapter();
    private final RewardedForwarder events = new RewardedForwarder(adapter);
    private final MetadataForwarder metadata = new MetadataForwarder(adapter);
    private final List<String> arrived = new ArrayList<>();

    /** Sets a kf whose jf records each call (wrapper checked, reward and metadata as text). */
    private void listen(boolean fail) {
        kf listener = new kf();
        // Each call is recorded as its method name followed by its arguments. An argument of type
        // b is only checked to hold this adapter. An nf adds both of its fields, a Bundle adds its
        // "title" or "empty", and anything else adds its string form; for example, n0(3) arrives
        // as "b1 3".
        listener.a = (jf) Proxy.newProxyInstance(jf.class.getClassLoader(), new Class<?>[] {jf.class}, (p, m, args) -> {
            String call = m.getName();
            for (Object arg : args) {
                if (arg instanceof b) assertSame(adapter, ((b) arg).a);
                else if (arg instanceof nf) call += " " + ((nf) arg).a + " " + ((nf) arg).b;
                else if (arg instanceof Bundle) call += " " + ((Bundle) arg).getString("title", "empty");
                else call += " " + arg;
            }
            arrived.add(call);
            // The call is added to arrived before the throw, so failing calls are still recorded.
            if (fail) throw new RemoteException("gone");
            return null;
        });
        AbstractAdViewAdapter.zza(adapter, listener);
    }

    /**
     * The amount comes from m0 and the type from I, which throws when typeFails is set.
     */
    private static df reward(String type, int amount, boolean typeFails) {
        df reward = new df();
        reward.a = new qe() {
            public String I() throws RemoteException {
                if (typeFails) throw new RemoteException("type");
                return type;
            }
            public int m0() {
                return amount;
            }
        };
        return reward;
    }

    @Test
    public void eachEventArrivesWithItsValuesAndClosingClearsTheListener() {
        listen(false);
        Bundle bundle = new Bundle();
        bundle.putString("title", "Gold");
        adapter.ad = new AbstractAdViewAdapter.Ad();
        adapter.ad.a = new r42();
        // Metadata reads its bundle through ad.a.e, so metadata.b() records "k0 Gold".
        adapter.ad.a.e = () -> bundle;
        events.j0();
        events.n0(3);
        events.V();
        events.K();
        events.M();
        events.A0(reward("coins", 25, false));
        metadata.b();
        events.T();
        events.z0();
        // Nine events arrive, each forwarded once and in call order; the reward's type and amount
        // come through as "coins 25".
        assertEquals(List.of("j2", "b1 3", "T5", "E2", "G1", "o5 coins 25", "k0 Gold", "d5", "P4"), arrived);
        assertNull(AbstractAdViewAdapter.zza(adapter));
        // With the listener gone, metadata is dropped and any other event throws (throw null).
        metadata.b();
        assertThrows(NullPointerException.class, events::j0);
        // The count is still nine, because neither the dropped metadata nor the throwing j0
        // recorded anything.
        assertEquals(9, arrived.size());
    }

    @Test
    public void remoteExceptionsAreLoggedAndSwallowed() {
        listen(true);
        // A failing type still lets the reward through with type null, and the test expects a
        // warning to be logged.
        events.A0(reward(null, 7, true));
        adapter.ad = new AbstractAdViewAdapter.Ad();
        adapter.ad.a = new r42();
        // A RemoteException from the metadata source is expected to be logged as #008, and
        // metadata is still forwarded with no title.
        adapter.ad.a.e = () -> {
            throw new RemoteException("meta");
        };
        metadata.b();
        events.z0();
        assertEquals(List.of("o5 null 7", "k0 empty", "P4"), arrived);
        // Closing clears the listener even though the listener's own call threw.
        assertNull(AbstractAdViewAdapter.zza(adapter));
        List<String> logged = new ArrayList<>();
        // Only entries that carry a throwable are kept.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.throwable != null) logged.add(item.type + " " + item.msg + " " + item.throwable.getMessage());
        }
        // The type warning comes first, then a #007 for the reward, #008 for the metadata source,
        // and #007 for both metadata and closing.
        assertEquals(List.of(Log.WARN + " Could not forward getType to RewardItem type",
                Log.ERROR + " #007 Could not call remote method. gone",
                Log.ERROR + " #008 Must be called on the main UI thread. meta",
                Log.ERROR + " #007 Could not call remote method. gone",
                Log.ERROR + " #007 Could not call remote method. gone"), logged);
    }
}
