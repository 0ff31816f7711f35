/*
 * Drives the build menu by taps to check that palisades cost stock[51] and take different variant
 * bitmaps, and that delete mode removes what it is tapped on except the camp. It reuses
 * BuildMenuTest's start, taps and label reader. tick runs the loop and frames draws, and some
 * removals only appear after a frame.
 */
package com.lorritra.theconquest;

import static com.lorritra.theconquest.BuildMenuTest.label;
import static com.lorritra.theconquest.BuildMenuTest.tapMenu;
import static com.lorritra.theconquest.BuildMenuTest.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.EffectManager;
import app.bitmap.Shaker;
import app.bitmap.Wall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildMenuWallsDeleteTest {

    @Test
    public void wallsCostIronAndJoinDeleteModeDemolishesAllButTheCamp() {
        GameHost host = BuildMenuTest.startAfterTutorial();

        // A row of palisades from the military list's second page, 15 iron coins each.
        Game.dataMatrix[1][51] = 45;
        tapMenu(host, 0, 3);
        tapMenu(host, 1, -1);
        // Four palisades are tried, but 45 pays for only three at 15 each, so the fourth is
        // refused.
        for (int x = 40; x < 44; x++) {
            tapMenu(host, 1, 3);
            tapTile(host, x, 42);
        }
        assertEquals(3, BuildingManager.walls.size());
        assertEquals(0, (int) Game.dataMatrix[1][51]);
        Wall end = BuildingManager.walls.get(0);
        Wall middle = BuildingManager.walls.get(1);
        // The wall at the end of the row and the wall in the middle get variants 11 and 10.
        assertSame(end.variantBitmaps.get(11), end.currentBitmap);
        assertSame(middle.variantBitmaps.get(10), middle.currentBitmap);
        // Closing the lists makes a map tap name the wall under it.
        tapMenu(host, 0, 3);
        tapTile(host, 41, 42);
        assertEquals("Palisade", label());

        // Delete mode lasts until the next map tap: the camp stays.
        tapMenu(host, 0, 5);
        // Tapping the camp in delete mode leaves it standing.
        tapTile(host, 34, 37);
        assertFalse(BuildingManager.buildings.get(0).isDeleted);
        assertTrue(host.game.revealed[5][2]);

        // The Stone Tower explodes with a shake and goes when its explosion ends.
        Building tower = BuildingManager.buildings.get(5);
        tapMenu(host, 0, 5);
        tapTile(host, 39, 39);
        assertTrue(tower.isDeleted);
        // The tower is only marked deleted, with a shake of 12 steps and an explosion emitter.
        assertEquals(12, Shaker.shakeSteps);
        assertFalse(EffectManager.emitters.isEmpty());

        // A wall goes at once.
        tapMenu(host, 0, 5);
        tapTile(host, 41, 42);
        // A wall is removed from the list at once, without waiting for a frame.
        assertEquals(2, BuildingManager.walls.size());
        assertFalse(BuildingManager.walls.contains(middle));

        // After 90 ticks the explosion has ended, and the next frame removes the tower, leaving
        // five buildings.
        host.tick(90);
        host.frames(1);
        assertFalse(BuildingManager.buildings.contains(tower));
        assertEquals(5, BuildingManager.buildings.size());

        // Two explosions that end together both go in that frame.
        Building left = GameHost.build(0, 45, 45);
        Building right = GameHost.build(0, 46, 45);
        // Both are at frame 10, so their explosions end in the same frame; the size returning to 5
        // shows that both were removed, not just the first.
        left.isDeleted = right.isDeleted = true;
        left.frame = right.frame = 10;
        host.frames(1);
        assertEquals(5, BuildingManager.buildings.size());
    }
}
