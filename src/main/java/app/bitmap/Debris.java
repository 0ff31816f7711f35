/*
 * Builds one short-lived white particle near a given point, using fields it inherits: a random
 * offset of up to one tile width on each axis, a random diagonal direction, and a random life.
 */
package app.bitmap;

public class Debris extends Body {


    public Debris(Vector2 pos){
        // Two independent coin flips pick the quadrant. randGravity sets the sign of both y
        // components and ranVel the sign of both x components, so acceleration always points the
        // same way as velocity on each axis. Each speed component stays under 15.
        double randGravity = Math.random();
        double ranVel = Math.random();
        if (randGravity <= 0.5) {
            if (ranVel <= 0.5) {
                acceleration = new Vector2(-0.1f, -0.05f);
                velocity = new Vector2((float) (-Math.random() * 15), (float) (-Math.random() * 15));
            } else {
                acceleration = new Vector2(0.1f, -0.05f);
                velocity = new Vector2((float) (Math.random() * 15), (float) (-Math.random() * 15));
            }
        } else {
            if (ranVel <= 0.5) {
                acceleration = new Vector2(-0.1f, 0.05f);
                velocity = new Vector2((float) (-Math.random() * 15), (float) (Math.random() * 15));
            } else {
                acceleration = new Vector2(0.1f, 0.05f);
                velocity = new Vector2((float) (Math.random() * 15), (float) (Math.random() * 15));
            }
        }
        // position is the caller's own Vector2, so the jitter below also moves the caller's
        // vector. life ends up between 0 and 34.
        this.position = pos;
        pos.x += ScreenConfig.getTileWidth() * Math.random();
        pos.y += ScreenConfig.getTileWidth() * Math.random();
        life = (int) (Math.random()*35);
        radius = 16f;
        red = 255;
        green = 255;
        blue = 255;
        angle = 0f;
    }
}
