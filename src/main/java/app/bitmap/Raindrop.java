/*
 * Sets up a rain particle with a random start within one tile of pos, a life of 0 to 34 and a
 * greenish colour.
 */
package app.bitmap;

public class Raindrop extends Body {
    public Raindrop(Vector2 pos) {
        // Each branch has even odds. Horizontal speed is up to 5 with acceleration 0.1 the
        // opposite way, and vertical speed is between -9 and -8.
        if (Math.random() <= 0.5)
        {
            acceleration = new Vector2(-0.1f, -0.1f);
            velocity = new Vector2((float) (Math.random() * 5), (float) (Math.random() -9 ));
        }else
        {
            acceleration = new Vector2(0.1f, -0.1f);
            velocity = new Vector2((float) (-Math.random() * 5), (float) (Math.random() -9 ));
        }

        // position is pos itself, so the shift below also moves the caller's vector.
        position = pos;

        position.x += Math.random() * ScreenConfig.tileWidth;
        position.y += Math.random() * ScreenConfig.tileWidth;

        life = (int) (Math.random() * 35);

        red = 10;
        blue = 10;
        radius = 25;
        angle = 0;
        // green is floored at 50, giving a range of 50 to 199.
        green = (int) (Math.random()* 200);
        if (green < 50) green = 50;


    }
}
