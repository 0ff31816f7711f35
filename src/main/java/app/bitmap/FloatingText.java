/*
 * Holds one rising label: an icon, a position in tile units, a velocity, a bob phase and a life
 * counter of 33 updates that FloatingTextManager counts down.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.lorritra.theconquest.Game;

public class FloatingText {

    public Bitmap icon;
    public Vector2 position;
    public Vector2 velocity;
    public float bob;
    public int life;
    public boolean rising;
    /**
     * Static, so each constructor call replaces the Paint that every label draws with.
     */
    public static Paint paint;

    public FloatingText(float x, float y, Bitmap icon) {
        this.icon = icon;
        position = new Vector2(x, y);
        life = 33;
        bob = 3;
        rising = true;
        velocity = new Vector2(0,-3f/40f);
        paint = new Paint();
        paint.setTypeface(Game.eightBitFont);
        paint.setTextSize(128);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GREEN);
    }
}
