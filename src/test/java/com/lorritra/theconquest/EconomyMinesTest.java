package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.bitmap.Building;
import app.bitmap.BuildingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Stone, coal, iron, gold and diamond mines need their deposit under them, bread and meat. */
@RunWith(RobolectricTestRunner.class)
public class EconomyMinesTest {

    @Test
    public void minesUseUpTheirDepositAndWaitForBreadAndMeat() {
        GameHost host = new GameHost();
        // on the deposits 117-121 at x 32-36, and a diamond mine on plain ground
        int[] ids = {4, 11, 12, 14, 16, 16};
        Building[] all = new Building[6];
        for (int i = 0; i < 6; i++) {
            all[i] = new Building(ids[i], "", 32 + i, 41);
            all[i].isBuilt = true;
            BuildingManager.buildings.add(all[i]);
            Game.tileCounts[41][32 + i] = 1;
        }
        Integer[] stock = Game.dataMatrix[1];
        String[] row = Game.map.rows[41];
        stock[6] = 13; // bread for all but the diamond mine
        stock[8] = 21;
        host.tick(400);
        for (Building b : all) {
            assertEquals(50, b.progress);
        }
        host.tick(400);
        int[] made = {stock[2], stock[9], stock[10], stock[12], stock[14], stock[6], stock[8]};
        assertEquals("[36, 1, 1, 1, 0, 0, 6]", Arrays.toString(made));
        assertEquals("116 116 116 116 121 1", String.join(" ", Arrays.copyOfRange(row, 32, 38)));
        assertFalse(all[4].isWorking);
        assertEquals(100, all[4].progress);

        stock[6] = 6; // it goes on at the next update
        host.tick(8);
        assertEquals(1, (int) stock[14]);
        assertEquals(0, (int) stock[8]);
        assertEquals("116", row[36]);

        stock[6] = stock[8] = 99; // used up deposits give nothing more
        host.tick(808);
        assertEquals(99, (int) stock[6]);
        assertEquals(99, (int) stock[8]);
        for (Building b : all) {
            assertFalse(b.isWorking);
            assertEquals(100, b.progress);
        }
        host.frames(1); // texts, icons and markers drawn
        assertEquals(host.holder.lastNullBitmap, 0, host.holder.nullBitmaps);
    }
}
