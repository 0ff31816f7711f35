/*
 * Wraps a MediaPlayer set to full volume for one of six raw music resources, chosen by id 1000 to
 * 1005.
 */
package app.bitmap;

import android.media.MediaPlayer;

import com.lorritra.app;
import com.lorritra.theconquest.R;

public class MusicTrack {
    public int trackId;
    public MediaPlayer player;
    public MusicTrack(int id){
        trackId = id;
        // Any other id, or a resource MediaPlayer.create cannot load, leaves player null, and
        // setVolume then throws NullPointerException.
        if (trackId == 1000) player = MediaPlayer.create(app.context, R.raw.marching_tides);
        if (trackId == 1001) player = MediaPlayer.create(app.context, R.raw.early_departure);
        if (trackId == 1002) player = MediaPlayer.create(app.context, R.raw.morning_silence);
        if (trackId == 1003) player = MediaPlayer.create(app.context, R.raw.enchanted_woods);
        if (trackId == 1004) player = MediaPlayer.create(app.context, R.raw.the_conquest);
        if (trackId == 1005) player = MediaPlayer.create(app.context, R.raw.the_fireplace);

        player.setVolume(1.0f, 1.0f);
    }
}
