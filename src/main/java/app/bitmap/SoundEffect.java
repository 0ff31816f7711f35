/*
 * Creates one MediaPlayer per sound id and keeps them in Game.soundEffects, where play finds them
 * by id and restarts the match.
 */
package app.bitmap;

import android.media.MediaPlayer;

import com.lorritra.app;
import com.lorritra.theconquest.Game;
import com.lorritra.theconquest.R;

public class SoundEffect{
    public int effectId;
    public MediaPlayer player;
    /**
     * Ids 0 to 19 each map to one raw sound. Any other id leaves player null, so setVolume throws
     * NullPointerException.
     */
    public SoundEffect(int id){
        effectId = id;
        if (effectId == 0) player = MediaPlayer.create(app.context, R.raw.click);
        if (effectId == 1) player = MediaPlayer.create(app.context, R.raw.build);
        if (effectId == 2) player = MediaPlayer.create(app.context, R.raw.notepad_open);
        if (effectId == 3) player = MediaPlayer.create(app.context, R.raw.explode);
        if (effectId == 4) player = MediaPlayer.create(app.context, R.raw.tab);
        if (effectId == 5) player = MediaPlayer.create(app.context, R.raw.notepad_close);
        if (effectId == 6) player = MediaPlayer.create(app.context, R.raw.error);
        if (effectId == 7) player = MediaPlayer.create(app.context, R.raw.save);
        if (effectId == 8) player = MediaPlayer.create(app.context, R.raw.present);
        if (effectId == 9) player = MediaPlayer.create(app.context, R.raw.collect);
        if (effectId == 10) player = MediaPlayer.create(app.context, R.raw.click2);
        if (effectId == 11) player = MediaPlayer.create(app.context, R.raw.resource);
        if (effectId == 12) player = MediaPlayer.create(app.context, R.raw.click3);
        if (effectId == 13) player = MediaPlayer.create(app.context, R.raw.click4);
        if (effectId == 14) player = MediaPlayer.create(app.context, R.raw.click5);
        if (effectId == 15) player = MediaPlayer.create(app.context, R.raw.sell);
        if (effectId == 16) player = MediaPlayer.create(app.context, R.raw.coin1);
        if (effectId == 17) player = MediaPlayer.create(app.context, R.raw.bell1);
        if (effectId == 18) player = MediaPlayer.create(app.context, R.raw.reset);
        if (effectId == 19) player = MediaPlayer.create(app.context, R.raw.earthquake);

        player.setVolume(1.0f, 1.0f);
    }

    /**
     * Plays UI sound id (the table above) from the start, while the UI sounds setting is on.
     */
    public static void play(int id) {
        // The setting defaults to false, so nothing plays until "uiSoundsEnabled" is stored as
        // true.
        if (Game.prefs.getBoolean("uiSoundsEnabled", false)) {
            // Every entry with a matching id plays, so after two loadAll calls each sound plays
            // twice at once.
            for (int i = 0; i < Game.soundEffects.size(); i++) {
                SoundEffect effect = Game.soundEffects.get(i);
                if (effect.effectId == id) {
                    // Rewinding first restarts a sound that is already playing instead of letting
                    // it finish.
                    effect.player.seekTo(0);
                    effect.player.start();
                }
            }
        }
    }

    /** Fills Game.soundEffects with the 20 UI sounds, ids 0 to 19. */
    public static void loadAll() {
        // play finds nothing until this has run, and each call appends another 20 players.
        for (int id = 0; id < 20; id++) {
            Game.soundEffects.add(new SoundEffect(id));
        }
    }
}
