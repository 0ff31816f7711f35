package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;

import app.bitmap.BitmapBank;
import app.bitmap.ScreenConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcePanelTest {

    @Test
    public void tabButtonCyclesThePanelAndTheTouchedRowIsNamed() {
        GameHost host = new GameHost();
        host.tick(5);
        int c = ScreenConfig.breadWidth, w = ScreenConfig.screenWidth;
        // The third row of a tab, as the panel tests the touch (shifted by boardOffset).
        float rowX = w - c / 2f - Game.boardOffset, rowY = c * 3.5f - Game.boardOffset;

        // Buildings and limit, food, metals, coins, none, and back to buildings.
        int[] tabs = {2, 3, 4, 0, 1};
        String[] names = {"", "Logs", "Flour", "Iron Ore", "Iron Coins"};
        for (int tab : tabs) {
            host.tap(w - c / 2f, c * 1.5f);
            assertEquals(tab, Game.gameSpeed);
            host.tap(rowX, rowY);
            host.frames(1);
            assertEquals(names[tab], BitmapBank.hoverText);
        }
    }
}
