package app.bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The presents on screen.
 */
public class EntityManager {

    public static List<Present> entities = new ArrayList<Present>();
    /** How far the second present moves up when the reward panel closes. */
    public static int scrollOffset = 0;

    /**
     * Called every tick. The loop itself moves the presents up, and collecting is the tap's
     * (collectTapped, on release): nothing shows what else it should do, so it does nothing.
     */
    public static void updateRewards() {
    }

    /**
     * A present that has risen to its place (drawY at y) and lies under the last touch is
     * collected: the collect sound plays and the reward panel opens, showing the collected presents.
     */
    public static void collectTapped() {
        float touchX = Viewport2.touchPos.x * ScreenConfig.zoom;
        float touchY = Viewport2.touchPos.y * ScreenConfig.zoom;
        for (int i = 0; i < entities.size(); i++) {
            Present present = entities.get(i);
            if (!present.collected && present.drawY <= present.y
                    && touchX >= present.x && touchX <= present.x + present.bitmap.getWidth()
                    && touchY >= present.drawY && touchY <= present.drawY + present.bitmap.getHeight()) {
                present.collected = true;
                BitmapBank.showRewards = true;
                SoundEffect.play(9);
            }
        }
    }
}
