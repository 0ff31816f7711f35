/*
 * Checks the tree animation, the forester and the farm on hand-set tiles. around writes a 3x3
 * block of tile ids and counts centred on row 10, column x, and tiles reads it back as "id:count"
 * in the same column-major order. The test silences random saplings and watches one visible tree's
 * id cycle. It then places a forester and a farm out of view and compares their blocks after two
 * 400-tick runs.
 */
package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.bitmap.BitmapBank;
import app.bitmap.Building;
import app.bitmap.FloatingTextManager;
import app.bitmap.ViewOffset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The loop animates trees; the forester grows saplings and trees, the farm grows wheat fields. */
@RunWith(RobolectricTestRunner.class)
public class EconomyGrowersTest {

    // Sets the tiles around (x, 10), column by column, with their counts.
    static void around(int x, Object... tiles) {
        // Index i maps to row 9 + i % 3 and column x - 1 + i / 3; for example, i = 4 is the centre
        // (10, x) and i = 6 is (9, x + 1).
        for (int i = 0; i < 9; i++) {
            Game.map.rows[9 + i % 3][x - 1 + i / 3] = (String) tiles[2 * i];
            Game.tileCounts[9 + i % 3][x - 1 + i / 3] = (Integer) tiles[2 * i + 1];
        }
    }

    static String[] tiles(int x) {
        String[] t = new String[9];
        for (int i = 0; i < 9; i++) {
            t[i] = Game.map.rows[9 + i % 3][x - 1 + i / 3] + ":" + Game.tileCounts[9 + i % 3][x - 1 + i / 3];
        }
        return t;
    }

    @Test
    public void forestersAndFarmsGrowTheTilesAroundThem() {
        GameHost host = new GameHost();
        // Both counters are set far negative so random saplings cannot change tiles during the
        // test.
        ViewOffset.growthTicks = ViewOffset.saplingTicks = -1000000; // no random saplings
        Set<String> seen = new HashSet<>();
        // Over 32 single ticks the tree at (31, 39) shows five ids, 14 through 18.
        for (int i = 0; i < 32; i++) { // the tree at (31,39), in view
            host.tick(1);
            seen.add(Game.map.rows[39][31]);
        }
        assertEquals(new HashSet<>(Arrays.asList("14", "15", "16", "17", "18")), seen);

        // out of view, so no tile here is animated
        Building forester = GameHost.build(0, 10, 10);
        Building farm = GameHost.build(5, 14, 10);
        // Arguments alternate id and count, column by column; each block's centre, where the
        // building stands, is "1" with count 0.
        around(10, "1", 0, "24", 5, "89a", 10, "68", 0, "1", 0, "20", 20, "91", 11, "14", 16, "1", 0);
        around(14, "257", 1, "256", 4, "252", 0, "248", 1, "1", 0, "1", 0, "1", 0, "1", 0, "1", 0);
        // Stock 3 starts at 0, so the farm's output can be read off: it is 2 after the second run.
        Game.dataMatrix[1][3] = 0;
        // 400 ticks bring both buildings to progress 50, and the next 400 complete a cycle.
        host.tick(400);
        assertEquals(50, forester.progress);
        assertEquals(50, farm.progress);
        int texts = FloatingTextManager.floatingTexts.size();
        host.tick(400);
        // Several forester tiles change id or count, for example "24:5" becoming "24:1" and
        // "14:16" becoming "14:6".
        assertEquals(Arrays.asList("24:1", "14:6", "89:11", "89a:1", "1:0", "20:21", "91:12", "20:17", "24:1"),
                Arrays.asList(tiles(10)));
        // The farm's block ends with 248 in its other columns and only the first column changed,
        // for example "256:4" becoming "257:4".
        assertEquals(Arrays.asList("1:0", "257:4", "253:0", "249:1", "1:0", "248:1", "248:1", "248:1", "248:1"),
                Arrays.asList(tiles(14)));
        assertEquals(2, (int) Game.dataMatrix[1][3]);
        assertEquals(texts + 2, FloatingTextManager.floatingTexts.size());
        assertSame(BitmapBank.smallTiles[3][5], FloatingTextManager.floatingTexts.get(texts).icon);
        // A drawn frame must draw no unloaded bitmap, and the failure message names the last one
        // drawn.
        host.frames(1); // texts, icons and markers drawn
        assertEquals(host.holder.lastNullBitmap, 0, host.holder.nullBitmaps);
    }
}
