/*
 * Plain mutable record of one queued job, whose ticks TaskQueue advances.
 */
package app.bitmap;

public class Task {

    public int kind;
    public boolean paused;

    public Point2 origin;
    public Point2 destination;

    public int ticks;

}
