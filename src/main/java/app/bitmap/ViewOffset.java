package app.bitmap;

/**
 * Shared static view offset. Both axes start at 0.
 */
public class ViewOffset {

    public static int offsetX = 0;
    public static int offsetY = 0;

}
