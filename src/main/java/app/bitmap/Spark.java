/*
 * Builds one white particle up to a tile width from the given point, moving the caller's Vector2
 * just as Debris does. Its y speed is between -8 and -7 and its x speed is under 5, with
 * horizontal acceleration pulling against the horizontal velocity.
 */
package app.bitmap;

public class Spark extends Body {

    public Spark(Vector2 pos){
        double randGravity = Math.random();
        if (randGravity <= 0.5) {
            acceleration = new Vector2(-0.1f, -0.05f);
            velocity = new Vector2((float) (Math.random() * 5), (float) (Math.random() - 8));
        } else {
            acceleration = new Vector2(0.1f, -0.05f);
            velocity = new Vector2((float) (-Math.random() * 5), (float) (Math.random() - 8));
        }
        this.position = pos;
        pos.x += ScreenConfig.getTileWidth() * Math.random();
        pos.y += ScreenConfig.getTileWidth() * Math.random();
        life = (int) (Math.random()*35);
        radius = 20f;
        red = 255;
        green = 255;
        blue = 255;
        angle = 0f;
    }
}
