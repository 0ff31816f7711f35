package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.GameSaver;
import app.bitmap.MusicPlayer;
import app.bitmap.Wall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    /** Waits until no GameSaver.save thread is running. */
    static void awaitSaves() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            Thread.sleep(10);
            boolean saving = false;
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement e : stack) {
                    saving |= e.getClassName().startsWith(GameSaver.class.getName());
                }
            }
            if (!saving && i >= 20) return;
        }
    }

    @Test
    public void savedGameComesBackOnTheNextStart() throws Exception {
        // A first start that ended before its save was written starts a new game again.
        RuntimeEnvironment.getApplication().getSharedPreferences("inGamePref", 0).edit()
                .putBoolean("FIRSTSTART", false).commit();
        GameHost host = new GameHost();
        assertEquals("117", Game.map.rows[41][32]);
        host.step();
        awaitSaves();
        // Played a little: a tree cut, stone mined, stocks changed, a hut and a wall built.
        Game.map.rows[40][31] = "1";
        Game.tileCounts[41][32] = 8000;
        Game.dataMatrix[1][2] = 77;
        Game.dataMatrix[1][61] = 3;
        Building hut = new Building(1, "Forester's Hut", 30, 35);
        hut.currentLife = 60;
        BuildingManager.buildings.add(hut);
        Wall wall = new Wall(28, "Stone Wall", 36, 36);
        wall.currentLife = 150;
        BuildingManager.walls.add(wall);

        // Menu, Save, then Cancel: nothing is written.
        host.tap(48, 48);
        host.tap(144, 48);
        host.tap(240, 144);
        awaitSaves();
        assertEquals(35, GameSaver.prefs.getInt("1dataMatrix1,2", 0));
        // Menu, Save, then the save button.
        host.tap(48, 48);
        host.tap(144, 48);
        host.tap(240, 48);
        awaitSaves();

        // A new process has none of this in memory; the constructor restores it with loadMap
        // (FIRSTSTART is false now) and then loadBuildingsFromPrefs.
        Game.map = null;
        for (Integer[] row : Game.tileCounts) Arrays.fill(row, 0);
        Arrays.fill(Game.dataMatrix[1], 0);
        BuildingManager.buildings.clear();
        BuildingManager.walls.clear();
        host.game.loadMap();
        host.game.loadBuildingsFromPrefs();

        assertEquals("1", Game.map.rows[40][31]);
        assertEquals("117", Game.map.rows[41][32]);
        assertEquals(8000, (int) Game.tileCounts[41][32]);
        assertEquals(77, (int) Game.dataMatrix[1][2]);
        assertEquals(3, (int) Game.dataMatrix[1][61]);
        assertEquals(7, BuildingManager.buildings.size());
        Building b = BuildingManager.buildings.get(6);
        assertEquals("1 Forester's Hut 30,35 60", b.buildingId + " " + b.buildingName + " "
                + b.positionX + "," + b.positionY + " " + b.currentLife);
        assertEquals(1, BuildingManager.walls.size());
        Wall w = BuildingManager.walls.get(0);
        assertEquals("28 36,36 150", w.buildingId + " " + w.positionX + "," + w.positionY + " " + w.currentLife);

        // Back, then the launcher: the same process makes the activity and its view again. The
        // save comes back once, and the sounds and tracks are not loaded a second time.
        host.controller.pause().stop().destroy();
        new GameHost();
        assertEquals(7, BuildingManager.buildings.size());
        assertEquals(1, BuildingManager.walls.size());
        assertEquals(20, Game.soundEffects.size());
        assertEquals(6, MusicPlayer.tracks.size());
        assertTrue(ShadowLog.getLogsForTag("The Conquest Debug.").stream().noneMatch(l -> l.msg.equals("Setup failed")));
    }
}
