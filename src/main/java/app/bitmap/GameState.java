/*
 * Holds one shared static counter, count, which starts at zero.
 */
package app.bitmap;

public class GameState {
    public static int count = 0;
}
