/*
 * Starts with both tutorial preferences stored, so no tutorial shows. Then it opens the side
 * button's ad dialog twice. Closing the dialog sets Game.revealed[9][0], and choosing watch only
 * logs that no rewarded ad is loaded.
 */
package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.bitmap.BitmapBank;
import app.bitmap.ScreenConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WatchAdTest {

    @Test
    public void aLaterStartHasNoTutorialAndTheWatchButtonAsksMainActivityForTheAd() {
        // Written before the GameHost exists, so the game starts as if the tutorial were already
        // done.
        RuntimeEnvironment.getApplication().getSharedPreferences("inGamePref", Context.MODE_PRIVATE).edit()
                .putBoolean("TUTORIAL_COMPLETED", true).putBoolean("FIRST_GAME_AFTER_TUTORIAL", true).commit();
        GameHost host = new GameHost();
        host.frames(1);
        assertFalse(BitmapBank.showTutorial);

        int cell = ScreenConfig.breadWidth;
        float adX = ScreenConfig.screenWidth - cell / 2f;
        float adY = Game.boardOffsetY + 5.5f * cell;
        host.tap(adX, adY);
        assertFalse(Game.revealed[9][0]); // the dialog is open
        float buttonY = BitmapBank.dialogY + 3.5f * cell;
        host.tap(BitmapBank.dialogX + cell, buttonY); // close
        assertTrue(Game.revealed[9][0]);

        host.tap(adX, adY);
        host.tap(BitmapBank.dialogX + 4 * cell, buttonY); // watch
        assertTrue(Game.revealed[9][0]);
        // With no ad loaded, asking for it only logs this message under the tag TAG.
        assertEquals("The rewarded ad wasn't loaded yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
        // Runs the game on after the failed request, so any exception thrown there fails the test.
        host.tick(10);
        host.frames(1);
    }
}
