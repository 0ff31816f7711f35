package app.bitmap;

/**
 * Plain data holder. Its vectors are null until assigned.
 */
public class Body {

    public int type;
    public int state;
    public float angle;
    public float speed;
    public float radius;
    public int index;
    public Vector2 position;
    public Vector2 velocity;
    public Vector2 acceleration;

}
