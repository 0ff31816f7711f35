/*
 * Places ids 1, 3, 7 and a second 3 on the starting map and checks what each takes from its
 * neighbouring tiles. Random saplings are silenced and every building with id 2 is removed, so
 * stocks 0, 2 and 5 change only through these buildings. Tile ids and counts are read directly
 * from Game.map.rows and Game.tileCounts after 50, 100 and 400 updates.
 */
package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.bitmap.BitmapBank;
import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.EffectManager;
import app.bitmap.FloatingTextManager;
import app.bitmap.ViewOffset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Woodcutter, stonecutter and waterworker take from the tiles around them. */
@RunWith(RobolectricTestRunner.class)
public class EconomyHarvestersTest {

    @Test
    public void harvestersTakeFromTheTilesAroundThemUntilNoneAreLeft() {
        GameHost host = new GameHost();
        ViewOffset.growthTicks = ViewOffset.saplingTicks = -1000000; // no random saplings
        // With id 2 gone, the logs stay in stock 0 and can be counted.
        BuildingManager.buildings.removeIf(b -> b.buildingId == 2); // it would saw the logs
        Integer[] stock = Game.dataMatrix[1];
        String[][] map = Game.map.rows;
        Building[] all = {GameHost.build(1, 32, 39), GameHost.build(3, 30, 37), GameHost.build(7, 37, 36), GameHost.build(3, 38, 43)};
        // Three rocks near (30, 37), at (29, 37), (29, 38) and (30, 36), are given one unit each,
        // so stone rises by exactly three before that cutter waits.
        Game.tileCounts[37][29] = Game.tileCounts[38][29] = Game.tileCounts[36][30] = 1;
        // 400 ticks are 50 updates, so each update takes 8 ticks.
        host.tick(400); // 50 updates
        for (Building b : all) {
            assertEquals(50, b.progress);
        }
        // The harvest's floating texts follow this index in order: logs with smallTiles[3][2],
        // stone with [3][4] and water with [3][7].
        int texts = FloatingTextManager.floatingTexts.size();
        host.tick(400);
        assertEquals(1, (int) stock[0]);
        assertEquals("35", map[39][31]); // the tree at (31,39) felled, 9 logs left
        assertEquals(9, (int) Game.tileCounts[39][31]);
        assertEquals(36, (int) stock[2]);
        assertEquals("1", map[37][29]); // the rock is used up
        assertEquals(1, (int) stock[5]);
        assertEquals("44", map[35][36]);
        assertSame(BitmapBank.smallTiles[3][2], FloatingTextManager.floatingTexts.get(texts).icon);
        assertSame(BitmapBank.smallTiles[3][4], FloatingTextManager.floatingTexts.get(texts + 1).icon);
        assertSame(BitmapBank.smallTiles[3][7], FloatingTextManager.floatingTexts.get(texts + 2).icon);
        assertFalse(EffectManager.emitters.isEmpty());
        assertFalse(all[3].isWorking); // no rocks there: it waits at 100
        assertEquals(100, all[3].progress);

        // 2400 ticks are 300 more updates, enough to use up all three rocks: stone reaches 38, and
        // the last rock at (30, 36) becomes "1".
        host.tick(2400);
        assertEquals(4, (int) stock[0]);
        assertEquals(38, (int) stock[2]);
        assertEquals("1", map[36][30]);
        // With no rock left, this cutter stops at progress 100, like the one at (38, 43).
        assertFalse(all[1].isWorking);
        assertEquals(100, all[1].progress);
        assertEquals(3, (int) stock[5]); // water every 101 updates
        host.frames(1); // texts, icons and markers drawn
        // A drawn frame must draw no unloaded bitmap.
        assertEquals(host.holder.lastNullBitmap, 0, host.holder.nullBitmaps);
    }
}
