package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.Shaker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each frame, camps and guilds set the building limit and the buildings are counted; the loop
 * builds, demolishes at life 0 and now and then shakes the ground.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomyLimitTest {

    @Test
    public void campsAndGuildsRaiseTheLimitAndBuildingsComeAndGo() {
        GameHost host = new GameHost();
        host.frames(1);
        assertEquals(10, (int) Game.dataMatrix[1][60]); // the camp's first part
        assertEquals(3, BuildingManager.buildingCount); // camp, sawmill, tower
        GameHost.build(17, 40, 36);
        Building huge = GameHost.build(34, 41, 36);
        Building site = GameHost.build(0, 42, 36);
        site.isBuilt = false;
        host.frames(1);
        assertEquals(10 + 6 + 50, (int) Game.dataMatrix[1][60]);
        assertEquals(6, BuildingManager.buildingCount);

        host.tick(120); // a construction frame every 8 ticks; drawn at 15 it is built
        assertEquals(15, site.frame);
        host.frames(1);
        assertTrue(site.isBuilt);

        huge.currentLife = 0;
        host.tick(88); // demolished, and its frames run to 10
        assertTrue(huge.isDeleted);
        host.frames(1);
        assertFalse(BuildingManager.buildings.contains(huge));
        assertEquals(16, (int) Game.dataMatrix[1][60]);
        assertEquals(5, BuildingManager.buildingCount);

        for (int i = 0; i < 60 && !Shaker.shaking; i++) { // an earthquake, at 40 % each time
            host.game.earthquakeTicks = 9999;
            host.tick(1);
        }
        assertEquals(135, Shaker.shakeTime, 0);
        host.frames(1);
        assertEquals(134, Shaker.shakeTime, 0);
    }
}
