/*
 * Mutable holder for a body's color channels, angle, life, radius and motion vectors.
 */
package app.bitmap;

public class Body {

    public int green;
    public int red;
    public float angle;
    public float life;
    public float radius;
    public int blue;
    public Vector2 position;
    public Vector2 velocity;
    public Vector2 acceleration;

}
