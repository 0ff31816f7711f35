/*
 * Drives the game with taps to check that UI effects play by default and that turning Sounds off,
 * read back from the stored preference, keeps the Close tap's effect silent.
 */
package com.lorritra.theconquest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bitmap.SoundEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    @Test
    public void uiSoundsSettingGatesTheEffects() {
        GameHost host = new GameHost();
        host.tap(48, 48); // Menu: click, effect 0
        assertTrue(Game.soundEffects.get(0).player.isPlaying());

        host.tap(144, 144); // Settings
        host.tap(732, 912); // Sounds: off
        assertFalse(Game.prefs.getBoolean("uiSoundsEnabled", true));
        // Without this wait, clicks from the earlier taps could still be playing and the final
        // loop would fail.
        host.tick(60); // every effect (1 s here) has finished
        host.tap(732, 1392); // Close: effect 5, silent now
        for (SoundEffect effect : Game.soundEffects) {
            assertFalse(effect.player.isPlaying());
        }
    }
}
