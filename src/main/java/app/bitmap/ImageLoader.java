/*
 * Decodes six drawable resources into the shared static images list in order, so index 0 is c1_1
 * and index 5 is c1_6.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorritra.app;
import com.lorritra.theconquest.R;

import java.util.ArrayList;

public class ImageLoader {
    public static ArrayList<Bitmap> images = new ArrayList<Bitmap>();

    /**
     * Each call appends six more images, so a second call leaves twelve entries. Viewport reads
     * index 1, so this must run before any Viewport is created.
     */
    public static void loadImages(){
        images.add(BitmapFactory.decodeResource(app.context.getResources(), R.drawable.c1_1));
        images.add(BitmapFactory.decodeResource(app.context.getResources(), R.drawable.c1_2));
        images.add(BitmapFactory.decodeResource(app.context.getResources(), R.drawable.c1_3));
        images.add(BitmapFactory.decodeResource(app.context.getResources(), R.drawable.c1_4));
        images.add(BitmapFactory.decodeResource(app.context.getResources(), R.drawable.c1_5));
        images.add(BitmapFactory.decodeResource(app.context.getResources(), R.drawable.c1_6));
    }
}
