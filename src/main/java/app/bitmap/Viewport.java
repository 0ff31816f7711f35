/*
 * Starts at 500, 500. Creating one needs ImageLoader.loadImages to have run first.
 */
package app.bitmap;

public class Viewport {
    public double posX, posY;

    public Viewport(){
        ImageLoader.images.get(1).getHeight();
        Math.random();
        posX = 500.0;
        posY = 500.0;
        Math.random();
    }
}
