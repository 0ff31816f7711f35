/*
 * Mutable 2D float vector whose add changes it in place.
 */
package app.bitmap;

public class Vector2 {

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void add(Vector2 v) {
        y += v.y;
        x += v.x;
    }

    public float x,y;

}
