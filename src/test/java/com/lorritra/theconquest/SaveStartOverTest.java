package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bitmap.BitmapBank;
import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.GameSaver;
import app.bitmap.Wall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveStartOverTest {

    @Test
    public void startOverAsksThenResetsTheGame() throws Exception {
        GameHost host = new GameHost();
        host.step();
        SaveTest.awaitSaves();
        Game.map.rows[41][32] = "1";
        Game.dataMatrix[1][1] = 99;
        BuildingManager.buildings.add(new Building(1, "Forester's Hut", 30, 35));
        BuildingManager.walls.add(new Wall(27, "Palisade", 36, 36));
        BitmapBank.showTutorial = false;
        GameSaver.save();
        SaveTest.awaitSaves();

        // Menu, Settings, Start over, then the dialog's left button keeps the game.
        host.tap(48, 48);
        host.tap(144, 144);
        host.tap(732, 1200);
        assertTrue(BitmapBank.isStartOverDialogOpen);
        int buttonY = BitmapBank.dialogY + 96 * 3 + 48;
        host.tap(BitmapBank.dialogX + 96, buttonY);
        assertFalse(BitmapBank.isStartOverDialogOpen);
        assertEquals(7, BuildingManager.buildings.size());
        assertEquals(99, (int) Game.dataMatrix[1][1]);

        // Settings (the menu is still open), Start over, then the right button resets.
        host.tap(144, 144);
        host.tap(732, 1200);
        host.tap(BitmapBank.dialogX + 96 * 4, buttonY);
        assertTrue(BitmapBank.isPaused);
        assertEquals(6, BuildingManager.buildings.size());
        assertEquals(0, BuildingManager.walls.size());
        assertEquals("117", Game.map.rows[41][32]);
        assertEquals(30, (int) Game.dataMatrix[1][1]);
        assertTrue(BitmapBank.showTutorial);
        assertEquals(0, BitmapBank.tutorialStep);
        // The new game is what is saved now, so the next start restores it.
        SaveTest.awaitSaves();
        assertFalse(Game.prefs.getBoolean("FIRSTSTART", true));
        assertEquals("117", GameSaver.prefs.getString("1mapMatrix41,32", ""));
        assertEquals(30, GameSaver.prefs.getInt("1dataMatrix1,1", 0));

        // The loading screen goes after 125 counts, one every second tick.
        host.tick(250);
        host.frames(1);
        assertFalse(BitmapBank.isPaused);
    }
}
