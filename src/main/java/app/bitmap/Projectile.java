package app.bitmap;

import com.lorritra.theconquest.Game;

/**
 * A shot flying from (x, y) to (targetX, targetY), in tiles. Each update moves it one step and
 * draws it with smallTiles[6][type]; life counts the steps left and reaches 0 on arrival.
 */
public class Projectile {
    public float x;
    public float y;
    public float targetX;
    public float targetY;
    public int type;
    public int life;
    public float stepX;
    public float stepY;

    public Projectile(float x, float y, float targetX, float targetY, int type) {
        this.x = x;
        this.y = y;
        this.targetX = targetX;
        this.targetY = targetY;
        this.type = type;
        // Half a tile per step, and at least one step.
        float distance = (float) Math.sqrt((targetX - x) * (targetX - x) + (targetY - y) * (targetY - y));
        life = Math.max(1, (int) Math.ceil(distance / 0.5f));
        stepX = (targetX - x) / life;
        stepY = (targetY - y) / life;
    }

    public void update() {
        x += stepX;
        y += stepY;
        life--;
        Game.canvas.drawBitmap(BitmapBank.smallTiles[6][type], x * ScreenConfig.tileWidth, y * ScreenConfig.tileWidth, null);
    }
}
