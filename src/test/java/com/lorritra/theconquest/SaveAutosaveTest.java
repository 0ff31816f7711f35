/*
 * Turns autosave off and on through Settings and checks that the countdown holds while it is off,
 * and that once it is on again the countdown runs down to a save, which writes the changed value
 * and restarts the countdown at 5000.
 */
package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.bitmap.GameSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveAutosaveTest {

    @Test
    public void autosaveSavesOnItsCountdownWhileOn() throws Exception {
        GameHost host = new GameHost();
        host.step();
        // Lets the save begun at start finish, so later reads of the prefs see only saves made by
        // the autosave.
        SaveTest.awaitSaves();
        // Differs from the saved 35, so the pref shows whether a later save has run.
        Game.dataMatrix[1][2] = 77;

        // Menu, Settings, the autosave toggle: off. The countdown stands still.
        host.tap(48, 48);
        host.tap(144, 144);
        host.tap(732, 816);
        assertFalse(Game.prefs.getBoolean("autosaveEnabled", true));
        Game.autosaveCountdown = 11;
        host.tick(20);
        assertEquals(11, Game.autosaveCountdown);

        // On again: the tap's tick counts 11 -> 10, two more reach 8 and save.
        host.tap(732, 816);
        host.tick(1);
        assertEquals(9, Game.autosaveCountdown);
        SaveTest.awaitSaves();
        // At 9 no save has run yet, so the pref still holds 35.
        assertEquals(35, GameSaver.prefs.getInt("1dataMatrix1,2", 0));
        host.tick(1);
        SaveTest.awaitSaves();
        assertEquals(77, GameSaver.prefs.getInt("1dataMatrix1,2", 0));
        assertEquals(5000, Game.autosaveCountdown);
    }
}
