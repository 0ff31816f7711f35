/*
 * Draws one building on Game.canvas at its tile position and queues its saved fields on
 * BuildingManager's shared preferences editor. drawAnimated uses isBuilt and isDeleted to choose
 * between the shared construction frames, the building's own frames and the explosion frames.
 * drawHealthBar and drawProgress each overlay one BitmapBank bitmap, picked from a band of health
 * or of progress. Every position is a tile coordinate multiplied by ScreenConfig.tileWidth for
 * both x and y, so tiles are square on screen. Every canvas draw sits in a try block that logs a
 * failure and lets the rest of the frame continue.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.util.Log;

import com.lorritra.theconquest.Game;

import java.util.ArrayList;

/**
 * One placed building: tile position, health, work progress and the frame counter used by
 * drawAnimated. writeState persists it and removeState removes it, under keys suffixed with a
 * slot id.
 */
public class Building {
    /**
     * Overwritten by writeState and removeState before each use, so it only holds the suffix of
     * the last slot touched.
     */
    public String idSuffix;
    public boolean iconBobRising, isWorking, isDeleted, isBuilt;
    /**
     * frame indexes three lists in turn: constructionFrames until isBuilt is set, then the
     * building's own frames, then explosionFrames once isDeleted is set. This class only ever sets
     * it to 0.
     */
    public int positionX, positionY, frame, buildingId, iconBobOffset, totalLife, currentLife, progress;
    public String buildingName;
    /**
     * Holds the same list object as the matching BuildingManager field, not a copy, and stays null
     * for any id with no branch in the constructor.
     */
    public ArrayList <Bitmap> frames;
    /**
     * A new building starts unbuilt, working and not deleted, with 100 of 100 life, progress 0 and
     * frame 0, so drawAnimated first shows construction frames.
     */
    public Building(int buildingId, String buildingName, int posX, int posY){
        progress = 0;
        this.buildingId = buildingId;
        frame = 0;
        this.isWorking = true;
        this.isDeleted = false;
        this.isBuilt = false;
        this.buildingName = buildingName;
        this.positionX = posX;
        this.positionY = posY;
        iconBobOffset = 0;
        totalLife = 100;
        currentLife = 100;
        // Covered ids are 0 to 27, 32 to 34 and 75 to 78. Any other id leaves frames null, so once
        // construction ends drawAnimated's size check throws and is logged under "2Cant render".
        if (buildingId == 0) frames = BuildingManager.buildingFrames0;
        if (buildingId == 1) frames = BuildingManager.buildingFrames1;
        if (buildingId == 2) frames = BuildingManager.buildingFrames2;
        if (buildingId == 3) frames = BuildingManager.buildingFrames3;
        if (buildingId == 4) frames = BuildingManager.buildingFrames4;
        if (buildingId == 5) frames = BuildingManager.buildingFrames5;
        if (buildingId == 6) frames = BuildingManager.buildingFrames6;
        if (buildingId == 7) frames = BuildingManager.buildingFrames7;
        if (buildingId == 8) frames = BuildingManager.buildingFrames8;
        if (buildingId == 9) frames = BuildingManager.buildingFrames9;
        if (buildingId == 10) frames = BuildingManager.buildingFrames10;
        if (buildingId == 11) frames = BuildingManager.buildingFrames11;
        if (buildingId == 12) frames = BuildingManager.buildingFrames12;
        if (buildingId == 13) frames = BuildingManager.buildingFrames13;
        if (buildingId == 14) frames = BuildingManager.buildingFrames14;
        if (buildingId == 15) frames = BuildingManager.buildingFrames15;
        if (buildingId == 16) frames = BuildingManager.buildingFrames16;
        if (buildingId == 17) frames = BuildingManager.buildingFrames17;
        if (buildingId == 18) frames = BuildingManager.buildingFrames18;
        if (buildingId == 19) frames = BuildingManager.buildingFrames19;
        if (buildingId == 20) frames = BuildingManager.buildingFrames20;
        if (buildingId == 21) frames = BuildingManager.buildingFrames21;
        if (buildingId == 22) frames = BuildingManager.buildingFrames22;
        if (buildingId == 23) frames = BuildingManager.buildingFrames23;
        if (buildingId == 24) frames = BuildingManager.buildingFrames24;
        if (buildingId == 25) frames = BuildingManager.buildingFrames25;
        if (buildingId == 26) frames = BuildingManager.buildingFrames26;
        if (buildingId == 27) frames = BuildingManager.buildingFrames27;
        if (buildingId == 32) frames = BuildingManager.buildingFrames32;
        if (buildingId == 33) frames = BuildingManager.buildingFrames33;
        if (buildingId == 34) frames = BuildingManager.buildingFrames34;
        if (buildingId == 75) frames = BuildingManager.buildingFrames75;
        if (buildingId == 76) frames = BuildingManager.buildingFrames76;
        if (buildingId == 77) frames = BuildingManager.buildingFrames77;
        if (buildingId == 78) frames = BuildingManager.buildingFrames78;
    }
    public void drawHealthBar(){
        try {
            float percentHealth;
            // Casting currentLife to float first keeps the fraction: 40 of 100 gives 40.0, where
            // integer division would give 0. A totalLife of 0 yields infinity or NaN, which fails
            // every band below, so nothing is drawn.
            percentHealth = ((float) currentLife / totalLife) * 100;


            // From 18 upward the bands are 9 points wide and choose indices 0 to 9; 40 percent,
            // for example, falls in 36 to 45 and draws index 3. At 96 percent or more no band
            // matches, so a building at a full 100 of 100 shows no bar.
            if (percentHealth < 18) Game.canvas.drawBitmap(BitmapBank.healthBarBitmaps.get(0), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
            if (percentHealth >= 18 &&  percentHealth < 27) Game.canvas.drawBitmap(BitmapBank.healthBarBitmaps.get(1), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
            if (percentHealth >= 27 &&  percentHealth < 36) Game.canvas.drawBitmap(BitmapBank.healthBarBitmaps.get(2), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
            if (percentHealth >= 36 &&  percentHealth < 45) Game.canvas.drawBitmap(BitmapBank.healthBarBitmaps.get(3), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
            if (percentHealth >= 45 &&  percentHealth < 54) Game.canvas.drawBitmap(BitmapBank.healthBarBitmaps.get(4), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
            if (percentHealth >= 54 &&  percentHealth < 63) Game.canvas.drawBitmap(BitmapBank.healthBarBitmaps.get(5), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
            if (percentHealth >= 63 &&  percentHealth < 72) Game.canvas.drawBitmap(BitmapBank.healthBarBitmaps.get(6), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
            if (percentHealth >= 72 &&  percentHealth < 81) Game.canvas.drawBitmap(BitmapBank.healthBarBitmaps.get(7), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
            if (percentHealth >= 81 &&  percentHealth < 90) Game.canvas.drawBitmap(BitmapBank.healthBarBitmaps.get(8), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
            if (percentHealth >= 90 &&  percentHealth < 96) Game.canvas.drawBitmap(BitmapBank.healthBarBitmaps.get(9), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);


        }catch (Exception er){
            Log.e("The Conquest Debug.", "Cant Render" + er);
        }
    }
    /**
     * Picks bitmapPb0 to bitmapPb10 in bands of 9. Progress 50 lies in 45 to 54 and draws
     * bitmapPb5, 90 or more draws bitmapPb10, and 0 or below draws nothing.
     */
    public void drawProgress(){
        try {
            if (!isDeleted) {
                // A building that is not working shows bitmapPbx, whatever its progress.
                if (isWorking) {
                    if (progress >= 1 && progress < 9)
                        Game.canvas.drawBitmap(BitmapBank.bitmapPb0, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                    if (progress >= 9 && progress < 18)
                        Game.canvas.drawBitmap(BitmapBank.bitmapPb1, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                    if (progress >= 18 && progress < 27)
                        Game.canvas.drawBitmap(BitmapBank.bitmapPb2, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                    if (progress >= 27 && progress < 36)
                        Game.canvas.drawBitmap(BitmapBank.bitmapPb3, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                    if (progress >= 36 && progress < 45)
                        Game.canvas.drawBitmap(BitmapBank.bitmapPb4, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                    if (progress >= 45 && progress < 54)
                        Game.canvas.drawBitmap(BitmapBank.bitmapPb5, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                    if (progress >= 54 && progress < 63)
                        Game.canvas.drawBitmap(BitmapBank.bitmapPb6, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                    if (progress >= 63 && progress < 72)
                        Game.canvas.drawBitmap(BitmapBank.bitmapPb7, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                    if (progress >= 72 && progress < 81)
                        Game.canvas.drawBitmap(BitmapBank.bitmapPb8, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                    if (progress >= 81 && progress < 90)
                        Game.canvas.drawBitmap(BitmapBank.bitmapPb9, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                    if (progress >= 90)
                        Game.canvas.drawBitmap(BitmapBank.bitmapPb10, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                }else
                    Game.canvas.drawBitmap(BitmapBank.bitmapPbx, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
            }

        }catch (Exception er){
            Log.e("The Conquest Debug.", "Cant Render" + er);
        }
    }

    /**
     * Nothing is drawn unless the building's tile passes the viewport test below. Inside the
     * window, isDeleted wins over isBuilt when the frame list is chosen.
     */
    public void drawAnimated(){
        // Always true, so every building id gets drawn
        if (buildingId != 27 || buildingId != 28 || buildingId != 29){
            ArrayList<Bitmap> renderSource;
            // renderSource is the same list as frames, so a null frames reaches the size call
            // below.
            renderSource = (frames);

            // The negated pixel position must lie between two limits: the viewport offset minus
            // the zoomed screen size minus three tile-bitmap widths, and the offset plus three
            // widths. With tileWidth 64 and a 64-pixel tile bitmap, positionX 10 gives -640, which
            // must be above offset.x - screenWidth/zoom - 192 and below offset.x + 192. y is
            // tested the same way against screenHeight.
            if ((Viewport2.offset.x - (ScreenConfig.screenWidth / ScreenConfig.zoom)) - ((BitmapBank.tiles[0][0][0].getWidth()) * 3) < -positionX * ScreenConfig.tileWidth && Viewport2.offset.x + BitmapBank.tiles[0][0][0].getWidth() * 3 > -positionX * ScreenConfig.tileWidth
                    && (Viewport2.offset.y - (ScreenConfig.screenHeight / ScreenConfig.zoom)) - ((BitmapBank.tiles[0][0][0].getWidth())) * 3 < -positionY * ScreenConfig.tileWidth && Viewport2.offset.y + BitmapBank.tiles[0][0][0].getWidth() * 3 > -positionY * ScreenConfig.tileWidth){
                if (!isDeleted){
                    if (!isBuilt)
                        try{
                            // constructionFrames is indexed by the same frame counter. Once frame
                            // reaches 15, the counter restarts at 0 and the building uses its own
                            // frames from the next call.
                            Game.canvas.drawBitmap(BuildingManager.constructionFrames.get(frame), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                            // The get above runs before this check, so frame must reach 15 while
                            // still inside constructionFrames. A frame past the end of that list
                            // throws before this check, is logged, and leaves isBuilt false.
                            if (frame >= 15){
                                frame = 0;
                                isBuilt = true;
                            }
                            return;
                        }catch (Exception ex){
                            // The digit before "Cant render" tells which branch failed: 1 for
                            // construction, 2 for the building's own frames, 3 for the explosion.
                            Log.e("The Conquest Debug.", "1Cant render: " + ex);
                        }
                    else
                        try{
                            // A frame at or beyond the list size draws nothing for this call, not
                            // even the delete icon.
                            if (frame < renderSource.size() ){
                                if (isWorking)
                                    Game.canvas.drawBitmap(renderSource.get(frame), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                                else{
                                    // An idle building is held on its first frame, and frame is
                                    // reset so the animation restarts from 0 when work resumes.
                                    frame = 0;
                                    Game.canvas.drawBitmap(renderSource.get(0), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                                }
                                // While Game.revealed[5][2] is false, the delete icon is drawn
                                // over every built building.
                                if (!Game.revealed[5][2]){
                                    Game.canvas.drawBitmap(BitmapBank.deleteIcon, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                                }
                            }
                        }catch (Exception ex){
                            Log.e("The Conquest Debug.", "2Cant render: " + ex);
                        }
                }else{
                    try{
                        // The explosion uses the same frame counter. An index past the end of
                        // explosionFrames is logged and nothing is drawn.
                        Game.canvas.drawBitmap(BuildingManager.explosionFrames.get(frame), positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);
                    }catch (Exception ex){
                        Log.e("The Conquest Debug.", "3Cant render: " + ex);
                    }

                }
            }
        }
    }
    // Removes this building's saved entries
    public void removeState(int slot){
        // Keys are the field name plus "|slot|"; for example, slot 3 gives "Progress|3|". Removals
        // are only queued on the editor, so the caller must commit them.
        idSuffix = "|" + slot + "|";
        // Removing a key that was never written has no effect, so a slot that holds no building
        // can be cleared as well.
        BuildingManager.buildingPrefsEditor.remove("BuildingName" + idSuffix);
        BuildingManager.buildingPrefsEditor.remove("BuildingPositionX" + idSuffix);
        BuildingManager.buildingPrefsEditor.remove("BuildingID" + idSuffix);
        BuildingManager.buildingPrefsEditor.remove("BuildingPositionY" + idSuffix);
        BuildingManager.buildingPrefsEditor.remove("TotalLife" + idSuffix);
        BuildingManager.buildingPrefsEditor.remove("CurrentLife" + idSuffix);
        BuildingManager.buildingPrefsEditor.remove("Progress" + idSuffix);
        BuildingManager.buildingPrefsEditor.remove("Frame" + idSuffix);
        BuildingManager.buildingPrefsEditor.remove("isWorking" + idSuffix);
        BuildingManager.buildingPrefsEditor.remove("isBuilt" + idSuffix);
        BuildingManager.buildingPrefsEditor.remove("isDeleted" + idSuffix);
    }
    public int getBuildingId(){
        return buildingId;
    }
    /**
     * Writes every field under the same keys removeState removes, so both key lists must change
     * together. Nothing is committed here.
     */
    public void writeState(int slot){
        idSuffix = "|" + slot + "|";
        // Reads must use the same types: the name as a String, the seven numbers as ints and the
        // three flags as booleans. SharedPreferences throws ClassCastException when a key is read
        // as a different type.
        BuildingManager.buildingPrefsEditor.putString("BuildingName" + idSuffix, buildingName);
        BuildingManager.buildingPrefsEditor.putInt("BuildingPositionX" + idSuffix, positionX);
        BuildingManager.buildingPrefsEditor.putInt("BuildingID" + idSuffix, buildingId);
        BuildingManager.buildingPrefsEditor.putInt("BuildingPositionY" + idSuffix, positionY);
        BuildingManager.buildingPrefsEditor.putInt("TotalLife" + idSuffix, totalLife);
        BuildingManager.buildingPrefsEditor.putInt("CurrentLife" + idSuffix, currentLife);
        BuildingManager.buildingPrefsEditor.putInt("Progress" + idSuffix, progress);
        // Frame is stored together with isBuilt, so a building saved during construction keeps
        // both its counter and its unbuilt state.
        BuildingManager.buildingPrefsEditor.putInt("Frame" + idSuffix, frame);
        BuildingManager.buildingPrefsEditor.putBoolean("isWorking" + idSuffix, isWorking);
        BuildingManager.buildingPrefsEditor.putBoolean("isBuilt" + idSuffix, isBuilt);
        BuildingManager.buildingPrefsEditor.putBoolean("isDeleted" + idSuffix, isDeleted);
    }

}
