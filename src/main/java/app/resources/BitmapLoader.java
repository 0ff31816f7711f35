package app.resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.bitmap.ScreenConfig;

import com.lorritra.app;

import java.util.List;

/**
 * Small shared helpers: decoding art, stock arithmetic, preference keys and grid positions.
 */
public class BitmapLoader {

    public static Bitmap load(int id) {
        return BitmapFactory.decodeResource(app.context.getResources(), id);
    }

    /** Decodes the drawable and appends it to the list. */
    public static void addBitmap(Context context, int id, List<Bitmap> list) {
        list.add(BitmapFactory.decodeResource(context.getResources(), id));
    }

    public static int add(int a, int b) {
        return a + b;
    }

    /** What is left of the stock once the cost is paid. */
    public static int subtract(int cost, int stock) {
        return stock - cost;
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    /** Queues the removal of the key made of the name and the suffix. */
    public static void removeKey(StringBuilder name, String suffix, SharedPreferences.Editor editor) {
        editor.remove(name.append(suffix).toString());
    }

    /** The screen x of the n-th menu cell of a row that starts at offset. */
    public static int gridOffset(int n, int offset) {
        return offset + ScreenConfig.getBreadWidth() * n;
    }
}
