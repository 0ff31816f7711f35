package app.bitmap;

import android.media.SoundPool;

/**
 * Marks the sound pool ready once a sample has loaded.
 */
public class CompleteListener implements SoundPool.OnLoadCompleteListener {

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SoundManager.loaded = true;
    }
}
