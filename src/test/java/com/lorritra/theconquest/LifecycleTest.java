/*
 * Starts the game's own draw thread, leaves the activity and checks that the draw thread ends
 * quickly while the main-looper game loop keeps ticking with the music paused, then returns and
 * checks that drawing, ticking and music all resume.
 */
package com.lorritra.theconquest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import app.bitmap.MusicPlayer;
import app.bitmap.MusicTrack;
import app.bitmap.ViewOffset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    @Test
    public void leavingAndReturningKeepsDrawingAndTicking() throws Exception {
        GameHost host = new GameHost();
        host.holder.create();
        // framesLeft stays -1 here, so the holder never stops the loop and these frames come from
        // the draw thread.
        waitForFrames(host, 5);
        host.tick(8);
        assertTrue(currentTrack().isPlaying());

        // Kept before leaving so the check below is on the thread that was drawing, whatever
        // gameThread holds afterwards.
        Thread drawThread = host.game.gameThread;
        long start = System.nanoTime();
        host.controller.pause().stop();
        host.holder.destroy();
        // Leaving ends the draw thread after its frame instead of blocking the UI thread for the
        // 5 s of the join's time-out.
        assertTrue((System.nanoTime() - start) / 1000000 < 4000);
        assertFalse(drawThread.isAlive());
        // The loop ticks on while the game is away, with the music paused.
        host.tick(8);
        assertFalse(currentTrack().isPlaying());

        host.controller.restart().start().resume();
        host.holder.create();
        waitForFrames(host, 5);
        // Reads a counter the loop advances, so its growth over 10 ticks shows that the loop runs
        // again.
        int ticks = ViewOffset.saplingTicks;
        host.tick(10);
        assertTrue(ViewOffset.saplingTicks > ticks);
        assertTrue(currentTrack().isPlaying());
        host.holder.destroy();
    }

    /**
     * Finds the player whose trackId matches songId; with no match it returns null, and isPlaying
     * then throws.
     */
    private static MediaPlayer currentTrack() {
        for (MusicTrack t : MusicPlayer.tracks) {
            if (t.trackId == MusicPlayer.songId) {
                return t.player;
            }
        }
        return null;
    }

    /**
     * Polls every 10 ms, up to 6000 times (about 60 s), for the volatile framesPosted to rise by
     * n, then fails if it has not.
     */
    private static void waitForFrames(GameHost host, int n) throws InterruptedException {
        int target = host.holder.framesPosted + n;
        for (int i = 0; i < 6000 && host.holder.framesPosted < target; i++) {
            Thread.sleep(10);
        }
        assertTrue(host.holder.framesPosted >= target);
    }
}
