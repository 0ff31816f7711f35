/*
 * Plays the end of the tutorial through taps. From step 3, five presses of the dialog's button
 * reach step 8, hide the tutorial, set both completion preferences and spawn one present of reward
 * type 3. Tapping the risen present opens the rewards panel, and closing it adds 25 to
 * Game.dataMatrix[1][1] and removes the present.
 */
package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bitmap.BitmapBank;
import app.bitmap.EntityManager;
import app.bitmap.Present;
import app.bitmap.ScreenConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void theTutorialsEndGivesAPresentThatPaysOnceWhenCollectedAndClosed() {
        GameHost host = new GameHost();
        host.frames(1);
        assertTrue(BitmapBank.showTutorial);
        // As after the woodcutter's and the stonecutter's huts: the dialog's button takes it on.
        BitmapBank.tutorialStep = 3;
        // The button's centre lies 4 cells right of and 3.5 cells below the dialog's corner, one
        // cell being breadWidth pixels.
        float nextX = BitmapBank.dialogX + 4 * ScreenConfig.breadWidth;
        float nextY = BitmapBank.dialogY + 3.5f * ScreenConfig.breadWidth;
        for (int i = 0; i < 5; i++) {
            host.tap(nextX, nextY);
        }
        assertEquals(8, BitmapBank.tutorialStep);
        assertFalse(BitmapBank.showTutorial);
        assertTrue(Game.prefs.getBoolean("TUTORIAL_COMPLETED", false));
        assertTrue(Game.prefs.getBoolean("FIRST_GAME_AFTER_TUTORIAL", false));
        assertEquals(1, EntityManager.entities.size());
        Present present = EntityManager.entities.get(0);
        assertEquals(3, present.rewardType);

        host.tick(80); // it rises from the bottom of the screen to its place
        // Taken before collecting, so the check after closing counts only what the present pays.
        int planks = Game.dataMatrix[1][1];
        // 40 pixels inside the present's corner, using drawY, the position it has risen to.
        host.tap((float) present.x + 40, (float) present.drawY + 40);
        assertTrue(present.collected);
        assertTrue(BitmapBank.showRewards);

        int cell = ScreenConfig.breadWidth;
        host.tap(BitmapBank.rewardPanelX + 5.5f * cell, BitmapBank.rewardPanelY + 6.5f * cell); // close
        assertFalse(BitmapBank.showRewards);
        assertEquals(planks + 25, (int) Game.dataMatrix[1][1]);
        assertTrue(EntityManager.entities.isEmpty());
    }
}
