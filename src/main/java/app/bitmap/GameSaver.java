/*
 * Each call to save() writes the map and part of the game data to the "GameData" preferences on a
 * new background thread. The thread sets three Game.revealed flags and Game.flashActive, then
 * writes each map tile and tile count that differs from the stored value. It then writes the map
 * size and chosen dataMatrix entries, commits, plays sound 7 and calls BuildingManager.saveState.
 * Map and data keys start with saveVersion, so they read like "1mapMatrix3,4". The autosave
 * countdown is set to 5000 at the end of the thread.
 */
package app.bitmap;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorritra.app;
import com.lorritra.theconquest.Game;

public class GameSaver {
    /**
     * Opened when the class is first loaded, so app.context must already be set by then.
     */
    public static SharedPreferences prefs = app.context.getSharedPreferences("GameData", Context.MODE_PRIVATE);
    /**
     * One editor is shared by every save call.
     */
    public static SharedPreferences.Editor prefsEditor = prefs.edit();
    public static Thread saveThread;
    public static boolean isSaving = false;
    public static int saveVersion = 1;
    public static void save(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Game.revealed[5][3] = true;
                Game.revealed[5][0] = true;
                Game.revealed[7][0] = true;
                saveThread = Thread.currentThread();
                Game.flashActive = true;
                // Both loops run to map.columns - 1, so the saved area is square: columns rows by
                // columns columns.
                for(int row = 0; row <= Game.map.columns -1; row++){
                    for (int col = 0; col <= Game.map.columns -1; col++){

                        try{
                            // Only changed tiles are written. Because the default is "Empty", a
                            // first save writes every tile except those whose value is "Empty".
                            if (!Game.map.rows[row][col].equals(prefs.getString(saveVersion + "mapMatrix" + row + "," + col, "Empty")))
                            {

                                prefsEditor.putString(saveVersion + "mapMatrix" + row + "," + col, Game.map.rows[row][col]);


                            }
                            // A missing count reads as 0, so a count of 0 is not written on a
                            // first save.
                            if (!Game.tileCounts[row][col].equals(prefs.getInt(saveVersion + "resourceMatrix" + row + "," + col, 0)))
                            {

                                prefsEditor.putInt(saveVersion + "resourceMatrix" + row + "," + col, Game.tileCounts[row][col]);
                            }
                        }catch (Exception ex){}
                    }
                }
                prefsEditor.putInt("mapSize", Game.map.columns);
                // Only row 1 is saved, at indices 0 to 14, 50 to 53 and 61.
                prefsEditor.putInt(saveVersion + "dataMatrix1,0", Game.dataMatrix[1][0]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,1", Game.dataMatrix[1][1]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,2", Game.dataMatrix[1][2]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,3", Game.dataMatrix[1][3]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,4", Game.dataMatrix[1][4]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,5", Game.dataMatrix[1][5]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,6", Game.dataMatrix[1][6]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,7", Game.dataMatrix[1][7]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,8", Game.dataMatrix[1][8]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,9", Game.dataMatrix[1][9]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,10", Game.dataMatrix[1][10]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,11", Game.dataMatrix[1][11]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,12", Game.dataMatrix[1][12]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,13", Game.dataMatrix[1][13]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,14", Game.dataMatrix[1][14]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,50", Game.dataMatrix[1][50]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,51", Game.dataMatrix[1][51]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,52", Game.dataMatrix[1][52]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,53", Game.dataMatrix[1][53]);
                prefsEditor.putInt(saveVersion + "dataMatrix1,61", Game.dataMatrix[1][61]);
                try{
                    // commit writes synchronously on this thread. If it throws, the sound and the
                    // building save are skipped.
                    prefsEditor.commit();
                    SoundEffect.play(7);
                    BuildingManager.saveState();
                    saveThread = Thread.currentThread();
                }catch (Exception ex){
                }
                // This runs even when the commit failed.
                Game.autosaveCountdown = 5000;
            }
        }).start();
    }
}
