/*
 * Drives the music menu with taps. After eight frames track 1000 plays, Stop halts it and Play
 * resumes it. Six Next taps wrap from the last of six tracks back to 1000, with no other player
 * running. When that track ends, playback moves on to 1001.
 */
package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import app.bitmap.MusicPlayer;
import app.bitmap.MusicTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundTestMusicMenuTest {

    @Test
    public void musicMenuTurnsOffOnAndSkipsWrapping() {
        GameHost host = new GameHost();
        host.tick(8);
        assertTrue(track(1000).isPlaying());
        host.tap(48, 48); // Menu
        host.tap(144, 240); // Music
        host.tap(540, 1008); // Stop
        host.tick(8);
        assertFalse(track(1000).isPlaying());
        host.tap(636, 1008); // Play
        host.tick(8);
        assertTrue(track(1000).isPlaying());

        for (int i = 0; i < 6; i++) { // Next past the last of six
            host.tap(732, 1008);
            host.tick(8);
        }
        // Starting from 1000, six presses visit the other five tracks and land on 1000 again.
        assertEquals(1000, MusicPlayer.songId);
        assertTrue(track(1000).isPlaying());
        for (MusicTrack t : MusicPlayer.tracks) {
            assertEquals(t.trackId == 1000, t.player.isPlaying());
        }

        host.tick(60); // the 1 s track finishes: the next one plays
        assertEquals(1001, MusicPlayer.songId);
        assertTrue(track(1001).isPlaying());
    }

    /**
     * Returns the player of the track with this id, or null when none matches, so a missing id
     * makes the caller's isPlaying call throw a NullPointerException.
     */
    private static MediaPlayer track(int id) {
        for (MusicTrack t : MusicPlayer.tracks) {
            if (t.trackId == id) {
                return t.player;
            }
        }
        return null;
    }
}
