/*
 * Launches the activity as a user does and checks that setup filled the static state (buildings,
 * map, sounds, tracks, detectors), then draws three frames on the test thread.
 */
package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.bitmap.BuildingManager;
import app.bitmap.MusicPlayer;
import app.bitmap.SoundManager;
import app.bitmap.Viewport2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startingCompletesTheSetUpAndDrawsFrames() {
        GameHost host = new GameHost();
        assertEquals(6, BuildingManager.buildings.size());
        assertNotNull(Game.map.rows[63][63]);
        assertEquals(20, Game.soundEffects.size());
        assertEquals(6, MusicPlayer.tracks.size());
        assertNotNull(SoundManager.soundPool);
        assertNotNull(Viewport2.scaleDetector);
        assertNotNull(MainActivity.mainThread);
        assertTrue(MainActivity.isLoaded);
        host.tick(10);
        host.frames(3);
        // Exactly 3, because the holder's countdown sets game.drawing false on the third post and
        // that ends Game.run.
        assertEquals(3, host.holder.framesPosted);
        // The message names the stack frame that drew the last null bitmap.
        assertEquals("unloaded bitmap drawn at " + host.holder.lastNullBitmap, 0, host.holder.nullBitmaps);
    }
}
