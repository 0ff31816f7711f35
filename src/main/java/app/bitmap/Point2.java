/*
 * A mutable float x/y pair that starts at the origin.
 */
package app.bitmap;

public class Point2 {
    public float x;
    public float y;

    public Point2(){
        x=0;
        y=0;
    }
}
