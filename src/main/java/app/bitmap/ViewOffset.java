package app.bitmap;

/**
 * The game loop's tick counters for the random saplings and the growth pass. Both start at 0.
 */
public class ViewOffset {

    public static int growthTicks = 0;
    public static int saplingTicks = 0;

}
