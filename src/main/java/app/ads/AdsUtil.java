package app.ads;

import android.os.Looper;
import android.util.Log;

/**
 * The main-thread check and the logs of the ads code.
 */
public class AdsUtil {

    private static final String TAG = "Ads";

    /** Throws IllegalStateException(msg) unless called on the main thread. */
    public static void checkMainThread(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(msg);
        }
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logError(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void logWarning(String msg, Throwable e) {
        Log.w(TAG, msg, e);
    }
}
