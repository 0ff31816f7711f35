/*
 * When a track finishes, stops all music and starts the next song. The constructor ignores its
 * track argument.
 */
package app.bitmap;

import android.media.MediaPlayer;

public class MusicCompletionListener implements MediaPlayer.OnCompletionListener {

    public MusicCompletionListener(MusicTrack musicTrack) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
            MusicPlayer.stopAll();
            MusicPlayer.nextSong();
    }
}
