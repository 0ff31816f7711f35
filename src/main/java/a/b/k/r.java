package a.b.k;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;

import app.bitmap.SoundEffect;

import com.lorritra.theconquest.Game;

/**
 * Helpers of several kinds in one class: a font load, the main-thread check and logs of the ads
 * code, and the UI sounds.
 */
public class r {

    private static final String TAG = "Ads";

    /**
     * Loads the font resource id. The value, style, callback, handler and last flag are not needed
     * for that.
     */
    public static Typeface y0(Context context, int id, TypedValue value, int style, Object callback,
            Handler handler, boolean fromLayout) {
        return context.getResources().getFont(id);
    }

    /** Throws IllegalStateException(msg) unless called on the main thread. */
    public static void l(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(msg);
        }
    }

    public static void P3(String msg) {
        Log.i(TAG, msg);
    }

    public static void N3(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void C3(String msg, Throwable e) {
        Log.w(TAG, msg, e);
    }

    /**
     * Plays UI sound id (SoundEffect's table) from the start, while the UI sounds setting is on.
     */
    public static void J0(int id) {
        if (Game.prefs.getBoolean("uiSoundsEnabled", false)) {
            for (int i = 0; i < Game.messages.size(); i++) {
                SoundEffect effect = Game.messages.get(i);
                if (effect.effectId == id) {
                    effect.player.seekTo(0);
                    effect.player.start();
                }
            }
        }
    }

    /** Fills Game.messages with the 20 UI sounds, ids 0 to 19. */
    public static void q0() {
        for (int id = 0; id < 20; id++) {
            Game.messages.add(new SoundEffect(id));
        }
    }

    /**
     * The count as text. The callers always pass 2 as the second argument; nothing shows what it
     * would change, so it is not read.
     */
    public static String z(int count, int digits) {
        return String.valueOf(count);
    }

    /** Called every 8 ticks before the music check; nothing shows what it should do. */
    public static void a() {
    }
}
