package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bitmap.BitmapBank;
import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.ScreenConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    private GameHost host;

    @Test
    public void marketStepsGoodsAndQuantityAndTradesOnlyWhatStockAndCoinsCover() {
        host = new GameHost();
        host.tick(5);
        int c = ScreenConfig.breadWidth;
        float hudX = c / 2f, hudY = Game.boardOffsetY + c * 7;

        // No market yet: the HUD button does nothing. Once one stands it opens the market.
        host.tap(hudX, hudY);
        assertFalse(BitmapBank.isMarketOpen);
        Building market = new Building(21, "Market", 40, 40);
        market.isBuilt = true;
        BuildingManager.buildings.add(market);
        host.frames(1);
        host.tap(hudX, hudY);
        assertTrue(BitmapBank.isMarketOpen);

        // Arrows wrap through the 15 goods: left from Logs to Diamonds, then right to Planks.
        panel(-0.5f, 3.5f);
        assertEquals(14, BitmapBank.selectedIndex);
        panel(5.5f, 3.5f);
        panel(5.5f, 3.5f);
        assertEquals(1, BitmapBank.selectedIndex);

        // Selling 10 planks needs 10 in stock and pays 10 x the row 5 price.
        Game.dataMatrix[1][1] = 10;
        Game.dataMatrix[1][51] = 0;
        panel(-0.5f, 1.5f);
        assertEquals(10, BitmapBank.quantity);
        panel(1, 6.5f);
        panel(1, 6.5f);
        assertEquals(0, (int) Game.dataMatrix[1][1]);
        assertEquals(10 * Game.dataMatrix[5][1], (int) Game.dataMatrix[1][51]);

        // Buying 10 at the row 6 price is refused while the coins fall short.
        panel(3.5f, 6.5f);
        assertEquals(0, (int) Game.dataMatrix[1][1]);
        assertEquals(10 * Game.dataMatrix[5][1], (int) Game.dataMatrix[1][51]);

        // The quantity goes on 100, 1; one plank bought with exactly its price, the next refused.
        panel(-0.5f, 1.5f);
        assertEquals(100, BitmapBank.quantity);
        panel(-0.5f, 1.5f);
        assertEquals(1, BitmapBank.quantity);
        Game.dataMatrix[1][51] = Game.dataMatrix[6][1];
        panel(3.5f, 6.5f);
        panel(3.5f, 6.5f);
        assertEquals(1, (int) Game.dataMatrix[1][1]);
        assertEquals(0, (int) Game.dataMatrix[1][51]);

        panel(5.5f, 1.5f);
        assertFalse(BitmapBank.isMarketOpen);

        // Once the market is gone the HUD button does nothing again.
        BuildingManager.buildings.remove(market);
        host.frames(1);
        host.tap(hudX, hudY);
        assertFalse(BitmapBank.isMarketOpen);
    }

    /** Taps the market panel at (cells right of originX, cells below originY). */
    private void panel(float cx, float cy) {
        host.tap(BitmapBank.originX + cx * BitmapBank.cellSize, BitmapBank.originY + cy * BitmapBank.cellSize);
    }
}
