package com.lorritra.theconquest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.bitmap.BitmapBank;
import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.FloatingTextManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sawmill, mill, bakery, ranch, butcher and smelters pay their inputs at the row 10 costs. */
@RunWith(RobolectricTestRunner.class)
public class EconomyConvertersTest {

    // logs, planks, stone, wheat, flour, water, bread, pigs, meat, coal, ore, iron, gold ore, gold
    static int[] stocks() {
        int[] s = new int[14];
        for (int i = 0; i < 14; i++) {
            s[i] = Game.dataMatrix[1][i];
        }
        return s;
    }

    @Test
    public void convertersTurnInputsIntoOutputsAndWaitWithoutThem() {
        GameHost host = new GameHost();
        Building[] all = new Building[7];
        int[] ids = {2, 6, 8, 9, 10, 13, 15};
        all[0] = BuildingManager.buildings.get(4); // the sawmill the game starts with
        for (int i = 1; i < 7; i++) {
            all[i] = new Building(ids[i], "", 30 + i, 44);
            all[i].isBuilt = true;
            BuildingManager.buildings.add(all[i]);
        }
        int[] start = {1, 30, 35, 7, 3, 9, 0, 1, 0, 20, 4, 0, 7, 0};
        for (int i = 0; i < 14; i++) {
            Game.dataMatrix[1][i] = start[i];
        }
        host.tick(400);
        for (Building b : all) {
            assertEquals(50, b.progress);
        }
        int texts = FloatingTextManager.floatingTexts.size();
        host.tick(400); // each makes one; the mill's flour and the ranch's pig are used at once
        assertArrayEquals(new int[] {0, 31, 35, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1}, stocks());
        int[] icons = {33, 36, 38, 39, 40, 43, 45};
        assertEquals(texts + 7, FloatingTextManager.floatingTexts.size());
        for (int i = 0; i < 7; i++) {
            assertSame(BitmapBank.smallTiles[icons[i] / 10][icons[i] % 10],
                    FloatingTextManager.floatingTexts.get(texts + i).icon);
        }
        host.tick(808); // the butcher uses the last pig; then all wait
        assertArrayEquals(new int[] {0, 31, 35, 0, 1, 1, 1, 0, 2, 0, 0, 1, 0, 1}, stocks());
        for (Building b : all) {
            assertFalse(b.isWorking);
            assertEquals(1, b.progress);
        }
        host.frames(1); // texts, icons and markers drawn
        assertEquals(host.holder.lastNullBitmap, 0, host.holder.nullBitmaps);
    }
}
