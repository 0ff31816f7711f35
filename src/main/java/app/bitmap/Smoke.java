/*
 * Sets up a smoke particle with vertical speed 25, acceleration 0.3, a life of 0 to 89 and a pale
 * colour.
 */
package app.bitmap;

public class Smoke extends Body {
    public Smoke(Vector2 pos) {
        acceleration = new Vector2(0, 0.3f);
        velocity = new Vector2(0, 25);
        position = pos;
        // pos is the same object, so the caller's vector also changes.
        position.x = (float) (Math.random() * ScreenConfig.screenWidth + position.x + 128);
        position.y += Math.random() * 10;
        life = (int) (Math.random() * 90);

        red = 222;
        green = 222;
        blue = 255;
        radius = 15;
        angle = 0;

    }
}
