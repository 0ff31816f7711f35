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
public class PresentTest {

    @Test
    public void onlyATapOnTheRisenPresentCollectsItAndOnlyACollectedOnePays() {
        GameHost host = new GameHost();
        host.frames(1);
        BitmapBank.tutorialStep = 7;
        host.tap(BitmapBank.dialogX + 4 * ScreenConfig.breadWidth, BitmapBank.dialogY + 3.5f * ScreenConfig.breadWidth);
        Present present = EntityManager.entities.get(0);

        // A tap where it will stop, made while it still rises, does not collect it when it gets there.
        host.tap((float) present.x + 40, (float) present.y + 40);
        host.tick(80);
        assertTrue(present.drawY <= present.y);
        assertFalse(present.collected);
        assertFalse(BitmapBank.showRewards);

        // With the settings open, a tap on the reward panel's close spot pays nothing uncollected.
        int planks = Game.dataMatrix[1][1];
        int cell = ScreenConfig.breadWidth;
        host.tap(cell / 2f, cell / 2f); // Menu
        host.tap(1.5f * cell, 1.5f * cell); // Settings
        assertTrue(BitmapBank.isSettingsOpen);
        host.tap(BitmapBank.rewardPanelX + 5.5f * cell, BitmapBank.rewardPanelY + 6.5f * cell);
        assertEquals(planks, (int) Game.dataMatrix[1][1]);
        assertEquals(1, EntityManager.entities.size());
    }
}
