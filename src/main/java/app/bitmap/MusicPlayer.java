/*
 * Plays background music from a fixed set of MusicTrack objects keyed by ids 1000 to 1005. songId
 * selects the current track, and playCurrentTrack starts it only if it is idle. nextSong moves the
 * id, and rebuilds the list on wrap, without starting anything, so a caller follows it with
 * playCurrentTrack. pauseAll and stopAll act on every track that is playing.
 */
package app.bitmap;

import android.util.Log;

import com.lorritra.theconquest.Game;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayer {

    /**
     * Current track id. nextSong keeps it within 1000 to 1005, the ids that loadTracks creates.
     */
    public static int songId = 1000;
    public static List<MusicTrack> tracks = new ArrayList<MusicTrack>();

    public static void pauseAll() {
        for (int i = 0; i < MusicPlayer.tracks.size(); i++) {
            MusicTrack t = MusicPlayer.tracks.get(i);
            try {
                // The check and the pause share one try, so a failing player is skipped and the
                // loop goes on.
                if (t.player.isPlaying()) {
                    t.player.pause();
                }
            } catch (Exception e) {

            }
        }
    }

    public static void playCurrentTrack() {
        for (int i = 0; i < MusicPlayer.tracks.size(); i++) {
            MusicTrack t = MusicPlayer.tracks.get(i);
            if (t.trackId == songId) {
                // A matching track that is already playing is left alone. A new completion
                // listener is attached on each start.
                if (!t.player.isPlaying()) {
                    try {
                        t.player.start();
                        t.player.setOnCompletionListener(new MusicCompletionListener(t));
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * Releases every sound effect player and then sets Game.soundEffects to null. If an exception
     * occurs, the remaining players stay unreleased and the list is kept. A later call hits the
     * null list and the exception is swallowed.
     */
    public static void releasePlayers() {
        try {
            for (int i = 0; i < Game.soundEffects.size(); i++) {
                Game.soundEffects.get(i).player.release();
            }
            Game.soundEffects = null;
        } catch (Exception e) {

        }
    }

    public static void stopAll() {
        for (int i = 0; i < MusicPlayer.tracks.size(); i++) {
            MusicTrack t = MusicPlayer.tracks.get(i);
            // Only playing tracks are stopped; idle or paused ones are left as they are.
            if (t.player.isPlaying()) {
                try {
                    t.player.stop();
                } catch (Exception e) {

                }
            }
        }
    }

    public static void loadTracks() {
        // Appends without clearing, so a second call without tracks.clear() adds duplicate ids,
        // and playCurrentTrack would then start every match.
        MusicPlayer.tracks.add(new MusicTrack(1000));
        MusicPlayer.tracks.add(new MusicTrack(1001));
        MusicPlayer.tracks.add(new MusicTrack(1002));
        MusicPlayer.tracks.add(new MusicTrack(1003));
        MusicPlayer.tracks.add(new MusicTrack(1004));
        MusicPlayer.tracks.add(new MusicTrack(1005));
    }

    public static void nextSong() {
        // Only the id changes here; the previous track keeps playing unless the caller pauses or
        // stops it.
        MusicPlayer.songId++;
        // After 1005 it wraps to 1000 and rebuilds the track list from scratch, releasing the
        // old players first.
        if (MusicPlayer.songId >= 1006) {
            MusicPlayer.songId = 1000;
            for (int i = 0; i < MusicPlayer.tracks.size(); i++) {
                MusicPlayer.tracks.get(i).player.release();
            }
            MusicPlayer.tracks.clear();
            MusicPlayer.loadTracks();
        }
        Log.e("WW", "SONG ID" + MusicPlayer.songId);
    }
}
