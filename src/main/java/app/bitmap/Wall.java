/*
 * Draws a wall tile whose picture depends on which of its four neighbouring tiles also hold walls,
 * and saves or clears its state in the shared building preferences. The constructor fills three
 * 16-entry bitmap lists, one per material, and the building id picks which list and hit points
 * apply. drawAnimated scans BuildingManager.walls on each call to build a four-way neighbour mask,
 * maps the mask to a list index and paints that bitmap. writeState and removeState use the same
 * eleven keys, told apart only by the slot.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.resources.BitmapLoader;
import com.lorritra.app;
import com.lorritra.theconquest.Game;
import com.lorritra.theconquest.R;

import java.util.ArrayList;

public class Wall extends Building {

    /**
     * Each material list holds 16 bitmaps indexed by the neighbour combination drawAnimated
     * computes, so the add order in the constructor is fixed by that method's index table.
     */
    public ArrayList<Bitmap> palisadeBitmaps = new ArrayList<>();

    public ArrayList<Bitmap> stonewallBitmaps = new ArrayList<>();

    public ArrayList<Bitmap> ironwallBitmaps = new ArrayList<>();

    /**
     * Points at one of the three lists for ids 27, 28 or 29; any other id leaves it null.
     */
    public ArrayList<Bitmap> variantBitmaps;

    /**
     * Rebuilt as "|slot||" by both writeState and removeState, so it holds the slot of whichever
     * ran last.
     */
    public String keySuffix;

    /**
     * Set by drawAnimated and kept between calls.
     */
    public Bitmap currentBitmap;


    /**
     * Every wall loads all 48 bitmaps, whichever material its id selects.
     */
    public Wall(int id, String name, int tileX, int tileY){
        super(id, name, tileX, tileY);

        // PALISADE
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_13, palisadeBitmaps);
        // Index 0, the first add of this group, is the all-four-neighbours image; this line adds
        // index 1, for above, right and below. Some images are shared: palisade_2 serves indices
        // 10, 11 and 14 (left-right, right only and left only), and palisade_3 serves 4 and 13
        // (above-below and below only).
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_9, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_12, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_10, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_3, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_6, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_5, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_4, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_11, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_7, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_2, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_2, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_8, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_3, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_2, palisadeBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.palisade_1, palisadeBitmaps);

        // STONE
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_13, stonewallBitmaps);
        // Same index layout and the same shared entries as the palisade list, using stonewall
        // images.
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_9, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_12, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_10, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_3, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_6, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_5, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_4, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_11, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_7, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_2, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_2, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_8, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_3, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_2, stonewallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.stonewall_1, stonewallBitmaps);

        // IRON
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_4, ironwallBitmaps);
        // The iron list reuses eight images in pairs whose indices differ only in the above
        // neighbour. For example, index 0 (all four) and index 8 (all but above) both get
        // ironwall_4, so an iron wall's picture never depends on a wall above it.
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_7, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_2, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_8, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_3, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_6, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_5, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_1, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_4, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_7, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_2, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_5, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_8, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_3, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_6, ironwallBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.ironwall_1, ironwallBitmaps);

        // palisade
        if (id == 27){
            // Each wall id sets both the list and the total hit points: 75, 225 or 1000. Any other
            // id keeps whatever totalLife the superclass constructor left.
            variantBitmaps = palisadeBitmaps;
            totalLife = 75;
        }

        // stone wall
        if (id == 28){
            variantBitmaps = stonewallBitmaps;
            totalLife = 225;
        }

        // iron wall
        if (id == 29){
            totalLife = 1000;
            variantBitmaps = ironwallBitmaps;
        }

    }

    /**
     * Recomputes the mask from scratch on every call by scanning all walls, so a wall placed or
     * removed next to this one changes its picture on the next draw without any separate update
     * step.
     */
    @Override
    public void drawAnimated() {

        // 0 = above, 1 = right, 2 = below, 3 = left
        boolean neighbour[] = new boolean[4];

        for (int i = 0; i < neighbour.length; i++) {
            neighbour[i] = false;
        }

        // A wall at this wall's own tile matches none of the four tests.
        for (int i = 0; i < BuildingManager.walls.size(); i++) {
            Wall wall = BuildingManager.walls.get(i);
            // Only the three wall ids count as neighbours; a list entry with another id never
            // links up.
            if (wall.buildingId == 27 || wall.buildingId == 28 || wall.buildingId == 29) {
                if (wall.positionX == positionX - 1 && wall.positionY == positionY)
                    neighbour[3] = true;
                if (wall.positionX == positionX + 1 && wall.positionY == positionY)
                    neighbour[1] = true;
                if (wall.positionX == positionX && wall.positionY == positionY - 1)
                    neighbour[0] = true;
                if (wall.positionX == positionX && wall.positionY == positionY + 1)
                    neighbour[2] = true;
            }
        }

        // The sixteen tests below cover each true/false combination exactly once, so exactly one
        // of them assigns currentBitmap. Example: walls to the left and right only give {false,
        // true, false, true}, which matches index 10.
        if (neighbour[0] && neighbour[1] && neighbour[2] && neighbour[3]) {
            currentBitmap = variantBitmaps.get(0);
        }
        if ( neighbour[0] && neighbour[1] && neighbour[2] && !neighbour[3]) {
            currentBitmap = variantBitmaps.get(1);
        }
        if ( neighbour[0] && neighbour[1] && !neighbour[2] && neighbour[3]) {
            currentBitmap = variantBitmaps.get(2);
        }
        if ( neighbour[0] && !neighbour[1] && neighbour[2] && neighbour[3]) {
            currentBitmap = variantBitmaps.get(3);
        }
        if ( neighbour[0] && !neighbour[1] && neighbour[2] && !neighbour[3]) {
            currentBitmap = variantBitmaps.get(4);
        }
        if ( neighbour[0] && !neighbour[1] && !neighbour[2] && neighbour[3]) {
            currentBitmap = variantBitmaps.get(5);
        }
        if ( neighbour[0] && neighbour[1] && !neighbour[2] && !neighbour[3]) {
            currentBitmap = variantBitmaps.get(6);
        }
        if ( neighbour[0] && !neighbour[1] && !neighbour[2] && !neighbour[3]) {
            currentBitmap = variantBitmaps.get(7);
        }
        if ( !neighbour[0] && neighbour[1] && neighbour[2] && neighbour[3]) {
            currentBitmap = variantBitmaps.get(8);
        }
        if ( !neighbour[0] && neighbour[1] && neighbour[2] && !neighbour[3]) {
            currentBitmap = variantBitmaps.get(9);
        }
        if ( !neighbour[0] && neighbour[1] && !neighbour[2] && neighbour[3]) {
            currentBitmap = variantBitmaps.get(10);
        }
        if ( !neighbour[0] && neighbour[1] && !neighbour[2] && !neighbour[3]) {
            currentBitmap = variantBitmaps.get(11);
        }
        if ( !neighbour[0] && !neighbour[1] && neighbour[2] && neighbour[3]) {
            currentBitmap = variantBitmaps.get(12);
        }
        if ( !neighbour[0] && !neighbour[1] && neighbour[2] && !neighbour[3]) {
            currentBitmap = variantBitmaps.get(13);
        }
        if ( !neighbour[0] && !neighbour[1] && !neighbour[2] && neighbour[3]) {
            currentBitmap = variantBitmaps.get(14);
        }
        if ( !neighbour[0] && !neighbour[1] && !neighbour[2] && !neighbour[3]) {
            currentBitmap = variantBitmaps.get(15);
        }

        // Tile coordinates become pixels by multiplying by the tile width: tile (3, 5) with a
        // 64-pixel tile lands at (192, 320). No zoom or viewport offset is applied here.
        Game.canvas.drawBitmap(currentBitmap, positionX * ScreenConfig.tileWidth, positionY * ScreenConfig.tileWidth, null);

    }

    @Override
    public void removeState(int slot) {
        // slot 3 gives keys such as "BuildingName|3||". These eleven names must match the ones
        // writeState uses.
        keySuffix = "|" + slot + "||";
        // Each call passes the base-name builder and keySuffix separately, for the same eleven
        // names writeState fills.
        BitmapLoader.removeKey(BitmapLoader.newBuilder("BuildingName"), keySuffix, BuildingManager.buildingPrefsEditor);
        BitmapLoader.removeKey(BitmapLoader.newBuilder("BuildingPositionX"), keySuffix, BuildingManager.buildingPrefsEditor);
        BitmapLoader.removeKey(BitmapLoader.newBuilder("BuildingID"), keySuffix, BuildingManager.buildingPrefsEditor);
        BitmapLoader.removeKey(BitmapLoader.newBuilder("BuildingPositionY"), keySuffix, BuildingManager.buildingPrefsEditor);
        BitmapLoader.removeKey(BitmapLoader.newBuilder("TotalLife"), keySuffix, BuildingManager.buildingPrefsEditor);
        BitmapLoader.removeKey(BitmapLoader.newBuilder("CurrentLife"), keySuffix, BuildingManager.buildingPrefsEditor);
        BitmapLoader.removeKey(BitmapLoader.newBuilder("Progress"), keySuffix, BuildingManager.buildingPrefsEditor);
        BitmapLoader.removeKey(BitmapLoader.newBuilder("Frame"), keySuffix, BuildingManager.buildingPrefsEditor);
        BitmapLoader.removeKey(BitmapLoader.newBuilder("isWorking"), keySuffix, BuildingManager.buildingPrefsEditor);
        BitmapLoader.removeKey(BitmapLoader.newBuilder("isBuilt"), keySuffix, BuildingManager.buildingPrefsEditor);
        BitmapLoader.removeKey(BitmapLoader.newBuilder("isDeleted"), keySuffix, BuildingManager.buildingPrefsEditor);
    }

    /**
     * Saves the id, position, life, progress, frame and three flags. Neither the chosen bitmap nor
     * the lists are stored; drawAnimated rebuilds the picture from the neighbours.
     */
    @Override
    public void writeState(int slot) {

        // The slot is the only part of each key that tells buildings apart, so each saved
        // building needs its own slot. Values only go into the shared editor; nothing here
        // commits it.
        keySuffix = "|" + slot + "||";

        BuildingManager.buildingPrefsEditor.putString(BitmapLoader.newBuilder("BuildingName").append(keySuffix).toString(), this.buildingName);
        BuildingManager.buildingPrefsEditor.putInt(BitmapLoader.newBuilder("BuildingPositionX").append(keySuffix).toString(), this.positionX);
        BuildingManager.buildingPrefsEditor.putInt(BitmapLoader.newBuilder("BuildingID").append(keySuffix).toString(), this.buildingId);
        BuildingManager.buildingPrefsEditor.putInt(BitmapLoader.newBuilder("BuildingPositionY").append(keySuffix).toString(), this.positionY);
        // totalLife is the 75, 225 or 1000 that the constructor sets for the three wall ids.
        BuildingManager.buildingPrefsEditor.putInt(BitmapLoader.newBuilder("TotalLife").append(keySuffix).toString(), this.totalLife);
        BuildingManager.buildingPrefsEditor.putInt(BitmapLoader.newBuilder("CurrentLife").append(keySuffix).toString(), this.currentLife);
        BuildingManager.buildingPrefsEditor.putInt(BitmapLoader.newBuilder("Progress").append(keySuffix).toString(), this.progress);
        BuildingManager.buildingPrefsEditor.putInt(BitmapLoader.newBuilder("Frame").append(keySuffix).toString(), this.frame);
        BuildingManager.buildingPrefsEditor.putBoolean(BitmapLoader.newBuilder("isWorking").append(keySuffix).toString(), this.isWorking);
        BuildingManager.buildingPrefsEditor.putBoolean(BitmapLoader.newBuilder("isBuilt").append(keySuffix).toString(), this.isBuilt);
        BuildingManager.buildingPrefsEditor.putBoolean(BitmapLoader.newBuilder("isDeleted").append(keySuffix).toString(), this.isDeleted);

    }

}
