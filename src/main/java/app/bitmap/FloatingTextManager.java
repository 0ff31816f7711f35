/*
 * Keeps a shared list of floating labels. Each updateAndDraw call moves every label, draws its
 * "+1" or "+3" text and icon on Game.canvas, and drops it once its life runs out. Positions stay
 * in tile units and are scaled by ScreenConfig.tileWidth only when drawn.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.lorritra.theconquest.Game;

import java.util.ArrayList;
import java.util.List;

public class FloatingTextManager {

    public static List<FloatingText> floatingTexts = new ArrayList<FloatingText>();

    public static void updateAndDraw() {
        // Walks backward so remove(i) does not shift entries that have not been visited yet.
        for (int i = floatingTexts.size()-1; i >= 0; i--) {
            FloatingText currentText = floatingTexts.get(i);

            try {
                // sin stays within [-1, 1], so the x velocity stays between -0.15 and 0.05 tiles
                // per update. Starting from bob 3, the first update lowers bob to 2.25 and clears
                // rising, and each later update raises bob by 0.75.
                currentText.velocity.x = (float) Math.sin(currentText.bob) / 10f - 0.05f;
                if (currentText.rising) {
                    currentText.bob -= 0.75f;
                }
                if (!currentText.rising) {
                    currentText.bob += 0.75f;
                }
                if (currentText.bob >= 1f) {
                    currentText.rising = false;
                }
                if (currentText.bob <= -1f) {
                    currentText.rising = true;
                }
                currentText.life--;
                currentText.position.add(currentText.velocity);
            } catch (Exception e) {

            }

            try {
                // Compared by reference, so only that exact bitmap shows "+3".
                if (currentText.icon == BitmapBank.smallTiles[3][5]) {
                    Game.canvas.drawText("+3", currentText.position.x*ScreenConfig.tileWidth, currentText.position.y*ScreenConfig.tileWidth + 32, currentText.paint);
                } else {
                    Game.canvas.drawText("+1", currentText.position.x*ScreenConfig.tileWidth, currentText.position.y*ScreenConfig.tileWidth + 32, currentText.paint);
                }
                // The icon is drawn 96 px right of the text and 96 px above its baseline, which
                // sits 32 px below the label position.
                Game.canvas.drawBitmap(currentText.icon, currentText.position.x*ScreenConfig.tileWidth+ 96, currentText.position.y*ScreenConfig.tileWidth - 64, null);
            } catch (Exception e) {

            }

            boolean remove = false;
            // life starts at 33, so a label is drawn 33 times and removed on the update that
            // brings it to 0.
            if (currentText.life <= 0) {
                remove = true;
            }
            if (remove) {
                floatingTexts.remove(i);
            }
        }
    }

    /**
     * x and y are tile coordinates, and the int values become the float position.
     */
    public static void spawn(int x, int y, Bitmap icon) {
        floatingTexts.add(new FloatingText(x,y,icon));
    }

}
