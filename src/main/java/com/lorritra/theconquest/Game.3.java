package com.lorritra.theconquest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.base.support.Notifier;
import app.game.core.BmpBank;
import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.CsvReader;
import app.bitmap.EffectManager;
import app.bitmap.FloatingTextManager;
import app.bitmap.GameSaver;
import app.bitmap.ScreenConfig;
import app.bitmap.Viewport;
import app.bitmap.Wall;
import app.support.util.helper.Helpers;
import java.util.ArrayList;

/**
 * Surface view that holds the board state in static fields. Each updateUnitsTypeN method advances
 * every building with that buildingId by one tick. Stocks live in dataMatrix row 1 and costs in
 * row 10.
 */
public class Game extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public static Canvas canvas;
    public static CsvReader map;
    public static float scale;
    public static int colorBrown;
    public static int boardOffsetY;
    public static Boolean[][] revealed;
    public static int boardOffset;
    public static boolean flashActive;
    public static Integer[][] tileCounts;
    public static Integer[][] dataMatrix;
    public Bitmap bmpGrid;
    public Bitmap bmpHud;
    public Bitmap bmpInfoDialog;
    public Bitmap bmpBar;
    public Bitmap bmpPauseButton;
    public Bitmap bmpDanger;
    public Bitmap bmpCursor;
    public Bitmap bmpQuit;
    public Thread gameThread;
    public String text;
    public Bitmap bmpShadeSplash;
    public Paint paint = new Paint();
    public boolean paused = false;
    public boolean isDirty = false;
    public int flash_count = 0;
    public ArrayList<Bitmap> bmpFlashBar = new ArrayList<>();
    /**
     * Each id appears twice, so a tile moves only on every other frame. The 16 entries rise from
     * 14 to 18 and fall back to 15, and the last frame wraps 15 to 14.
     */
    public String[] cycleIdsA = {"14", "14", "15", "15", "16", "16", "17", "17", "18", "18", "17", "17", "16", "16", "15", "15"};
    public String[] cycleIdsB = {"89", "89", "90", "90", "91", "91", "92", "92", "93", "93", "92", "92", "91", "91", "90",
            "90"};
    public SurfaceHolder surfaceHolder;

    /**
     * Only a tile of id "117" under the building itself produces. The building pays the row 10
     * costs at [10][9] and [10][10] from stocks [1][6] and [1][8], and adds 1 to [1][2].
     */
    public final void updateUnitsType4() {
        for (int q = 0; q < BuildingManager.buildings.size(); q++) {
            Building k = BuildingManager.buildings.get(q);
            {
                if (k.buildingId == 4) {
                    if (k.isWorking) {
                        if (k.isBuilt && !k.isDeleted) {
                            k.progress++;
                        }
                        // Wraps a counter that got past 100 back to 0, and the next line clamps
                        // negatives. A tick that finds progress at 100 either produces or stops
                        // the building.
                        if (k.progress >= 101) {
                            k.progress = 0;
                        }
                        if (k.progress < 0) {
                            k.progress = 0;
                        }
                    }
                    // Setting this true before the check makes a stalled building retry every
                    // tick. Progress stays at 100 while isWorking is false, so it never
                    // overshoots. Once the stocks cover the cost, it produces on that tick.
                    k.isWorking = true;
                    int a = k.positionX;
                    int b = k.positionY;
                    if (k.progress >= 100) {
                        if ((dataMatrix[1][6] >= (dataMatrix[10][9]) && dataMatrix[1][8] >= dataMatrix[10][10] && map.rows[b][a].equals("117"))) {
                            dataMatrix[1][6] = Helpers.subtract(dataMatrix[10][9], dataMatrix[1][6]);
                            dataMatrix[1][8] = Helpers.subtract(dataMatrix[10][10], dataMatrix[1][8]);

                            FloatingTextManager.spawn(k.positionX, k.positionY, BmpBank.tilesSmall[3][4]);
                            EffectManager.spawn(150, k.positionX, k.positionY, 1);

                            // The count at the building's own tile is unboxed here, so it must
                            // already be set. When it reaches 0 or less, the tile turns into "116"
                            // and this building stops producing.
                            tileCounts[b][a]--;
                            dataMatrix[1][2] = Helpers.add(dataMatrix[1][2], 1);
                            if (tileCounts[b][a] <= 0) {
                                map.rows[b][a] = "116";
                            }
                            k.progress = 0;
                        } else {
                            k.isWorking = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the 3x3 block around the building, its own tile included. The building must stand at
     * least one tile from every map edge, or the index leaves the board.
     */
    public final void updateUnitsType7() {
        for (int q = 0; q < BuildingManager.buildings.size(); q++) {
            Building k = BuildingManager.buildings.get(q);
            if (k.buildingId == 7) {
                if (k.isWorking) {
                    if (k.isBuilt && !k.isDeleted) {
                        k.progress++;
                    }
                    // This branch never resets progress after a yield, so the wrap at 101 does it.
                    // Progress goes 100, then 101, then 0 on the next working tick.
                    if (k.progress >= 101) {
                        k.progress = 0;
                    }
                    if (k.progress < 0) {
                        k.progress = 0;
                    }
                }

                boolean j = false;
                // j limits the block to one yield per tick, however many neighbours match.
                // isWorking ends false only when none of the nine tiles matched.
                for (int l = -1; l <= 1; l++) {
                    for (int m = -1; m <= 1; m++) {
                        k.isWorking = true;
                        int a = k.positionX + (l);
                        int b = k.positionY + m;
                        if (k.progress >= 100) {
                            if (j == false) {
                                if (map.rows[b][a].equals("44") || map.rows[b][a].equals("45") || map.rows[b][a].equals("46") ||
                                        map.rows[b][a].equals("47") || map.rows[b][a].equals("48") || map.rows[b][a].equals("49") ||
                                        map.rows[b][a].equals("50") || map.rows[b][a].equals("51") || map.rows[b][a].equals("52") ||
                                        map.rows[b][a].equals("53")) {
                                    // Gives the tile a count so later decrements have a value.
                                    // This branch itself never changes the count.
                                    if (tileCounts[b][a] == null) {
                                        tileCounts[b][a] = 0;
                                    }
                                    FloatingTextManager.spawn(k.positionX, k.positionY, BmpBank.tilesSmall[3][7]);
                                    EffectManager.spawn(150, k.positionX, k.positionY, 1);

                                    dataMatrix[1][5] = Helpers.add(dataMatrix[1][5], 1);
                                    j = true;
                                } else {
                                    k.isWorking = false;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Farms the 3x3 block around the building, one tile per tick. Harvesting tiles 89 to 93 wins
     * over plowing tiles 14 to 18 or 35, because j skips the plow check once a harvest happens.
     * Both add 1 to [1][0].
     */
    public final void updateUnitsType1() {
        Integer zero = 0;
        for (int q = 0; q < BuildingManager.buildings.size(); q++) {
            Building k = BuildingManager.buildings.get(q);
            if (k.buildingId == 1) {
                if (k.isWorking) {
                    if (k.isBuilt && !k.isDeleted) {
                        k.progress++;
                    }
                    if (k.progress >= 101) {
                        k.progress = 0;
                    }
                    if (k.progress < 0) {
                        k.progress = 0;
                    }
                }
                boolean j = false;
                for (int l = -1; l <= 1; l++) {
                    for (int m = -1; m <= 1; m++) {
                        k.isWorking = true;
                        int a = k.positionX + (l);
                        int b = k.positionY + m;
                        if (k.progress >= 100) {
                            // Harvest farm
                            if (j == false && (map.rows[b][a].equals("89c") || map.rows[b][a].equals("89") || map.rows[b][a].equals("90") ||
                                    map.rows[b][a].equals("91") || map.rows[b][a].equals("92") || map.rows[b][a].equals("93"))) {
                                k.isWorking = true;
                                // "89c" is not in cycleIdsB, so animation stops changing a
                                // harvested tile.
                                map.rows[b][a] = "89c";
                                if (tileCounts[b][a] == null) {
                                    tileCounts[b][a] = zero;
                                }
                                // A tile with no count starts at 0 and drops to -1 here. It then
                                // never equals zero, so only a count set above zero elsewhere can
                                // end the field. A count of 2 ends after two harvests.
                                tileCounts[b][a]--;
                                dataMatrix[1][0] = Helpers.add(dataMatrix[1][0], 1);

                                EffectManager.spawn(150, k.positionX, k.positionY, 1);

                                FloatingTextManager.spawn(k.positionX, k.positionY, BmpBank.tilesSmall[3][2]);

                                if (map.rows[b][a].equals("89c") && tileCounts[b][a].equals(zero)) {
                                    map.rows[b][a] = "103";
                                }

                                k.progress = 0;
                                j = true;
                            }
                            // Plow fields
                            if (j == false) {
                                if (map.rows[b][a].equals("35") || map.rows[b][a].equals("19") || map.rows[b][a].equals("20") ||
                                        map.rows[b][a].equals("21") || map.rows[b][a].equals("22") || map.rows[b][a].equals("23") ||
                                        map.rows[b][a].equals("14") || map.rows[b][a].equals("15") || map.rows[b][a].equals("16") ||
                                        map.rows[b][a].equals("17") || map.rows[b][a].equals("18")) {
                                    k.isWorking = true;
                                    // "35" is not in cycleIdsA, so a plowed tile leaves the
                                    // animation cycle.
                                    map.rows[b][a] = "35";
                                    if (tileCounts[b][a] == null) {
                                        tileCounts[b][a] = zero;
                                    }
                                    tileCounts[b][a]--;
                                    dataMatrix[1][0] = Helpers.add(dataMatrix[1][0], 1);

                                    FloatingTextManager.spawn(k.positionX, k.positionY, BmpBank.tilesSmall[3][2]);
                                    EffectManager.spawn(150, k.positionX, k.positionY, 1);

                                    if (map.rows[b][a].equals("35") && tileCounts[b][a].equals(zero)) {
                                        map.rows[b][a] = "36";
                                    }
                                    k.progress = 0;
                                    j = true;
                                } else {
                                    k.isWorking = false;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Advances the animated tiles near the visible area to the next id of the given cycle.
    public final void animation(Integer frame, String[] cycleIds) {
        // The board is a fixed 64x64 grid. The width of tiles[0][0][0] is the tile size. The
        // window keeps 3 extra tiles on the left, right and top and 4 at the bottom.
        for (int k = 0; k <= 63; k++) {
            for (int l = 0; l <= 63; l++) {
                if (Viewport.offset.x - ScreenConfig.screenWidth - (BmpBank.tiles[0][0][0].getWidth() * 3) < -(l * BmpBank.tiles[0][0][0].getWidth()) && Viewport.offset.x + (BmpBank.tiles[0][0][0].getWidth() * 3) > -(l * BmpBank.tiles[0][0][0].getWidth())) {
                    if (Viewport.offset.y - ScreenConfig.screenHeight - (BmpBank.tiles[0][0][0].getWidth() * 4) < -(k * BmpBank.tiles[0][0][0].getWidth()) && Viewport.offset.y + (BmpBank.tiles[0][0][0].getWidth() * 3) > -(k * BmpBank.tiles[0][0][0].getWidth())) {
                        if (frame >= cycleIds.length - 1) {
                            // frame must be at least 1, because the next branch reads
                            // cycleIds[frame - 1]. Odd frames read two equal ids and change
                            // nothing. For example, frame 2 turns "14" into "15".
                            if (map.rows[k][l].equals(cycleIds[cycleIds.length - 1])) {
                                map.rows[k][l] = cycleIds[0];
                            }
                        } else if (!cycleIds[frame - 1].equals(cycleIds[frame]) && map.rows[k][l].equals(cycleIds[frame - 1])) {
                            map.rows[k][l] = cycleIds[frame];
                        }
                    }
                }
            }
        }
    }

    /**
     * Saving turns the flash on every frame. A save that lasts longer than the flash starts it
     * again straight after the reset.
     */
    public final void drawRightPanel(Canvas canvas) {
        if (GameSaver.isSaving) {
            flashActive = true;
        }
        if (flashActive) {
            // The counter rises before it is read, so the flash shows images 1 to 48. bmpFlashBar
            // must hold at least 49 bitmaps.
            flash_count++;
            canvas.drawBitmap(bmpFlashBar.get(flash_count), ScreenConfig.screenWidth - bmpBar.getWidth(), 0, null);
            if (flash_count >= 48) {
                flash_count = 0;
                flashActive = false;
            }
        } else {
            canvas.drawBitmap(bmpBar, ScreenConfig.screenWidth - bmpBar.getWidth(), 0, null);
        }
    }

    /**
     * The stock check comes before the progress check. A building that cannot pay stops advancing
     * and waits at its current progress. It turns [1][4] and [1][5] into [1][6], which types 4 and
     * 11 consume.
     */
    public final void updateUnitsType8() {
        for (int q = 0; q < BuildingManager.buildings.size(); q++) {
            Building k = BuildingManager.buildings.get(q);
            if (k.buildingId == 8) {
                if (k.isWorking) {
                    if (k.isBuilt && !k.isDeleted) {
                        k.progress++;
                    }
                    if (k.progress >= 101) {
                        k.progress = 0;
                    }
                    if (k.progress < 0) {
                        k.progress = 0;
                    }
                }
                if (dataMatrix[1][4] >= dataMatrix[10][2] && dataMatrix[1][5] >= dataMatrix[10][3]) {
                    k.isWorking = true;
                    if (k.progress >= 100) {
                        dataMatrix[1][4] = Helpers.subtract(dataMatrix[10][2], dataMatrix[1][4]);
                        dataMatrix[1][5] = Helpers.subtract(dataMatrix[10][3], dataMatrix[1][5]);

                        EffectManager.spawn(150, k.positionX, k.positionY, 1);
                        dataMatrix[1][6] = Helpers.add(dataMatrix[1][6], 1);

                        FloatingTextManager.spawn(k.positionX, k.positionY, BmpBank.tilesSmall[3][8]);

                        k.progress = 0;
                    }
                } else {
                    k.isWorking = false;
                }
            }
        }
    }

    /**
     * Turns [1][7] into [1][8], the second input of types 4 and 11. Like type 8, it only advances
     * while the stock covers [10][6].
     */
    public final void updateUnitsType10() {
        for (int q = 0; q < BuildingManager.buildings.size(); q++) {
            Building k = BuildingManager.buildings.get(q);
            if (k.buildingId == 10) {
                if (k.isWorking) {
                    if (k.isBuilt && !k.isDeleted) {
                        k.progress++;
                    }
                    if (k.progress >= 101) {
                        k.progress = 0;
                    }
                    if (k.progress < 0) {
                        k.progress = 0;
                    }
                }
                if (dataMatrix[1][7] >= dataMatrix[10][6]) {
                    k.isWorking = true;
                    if (k.progress >= 100) {
                        dataMatrix[1][7] = Helpers.subtract(dataMatrix[10][6], dataMatrix[1][7]);
                        dataMatrix[1][8] = Helpers.add(dataMatrix[1][8], 1);

                        FloatingTextManager.spawn(k.positionX, k.positionY, BmpBank.tilesSmall[4][0]);
                        EffectManager.spawn(150, k.positionX, k.positionY, 1);
                        k.progress = 0;
                    }
                } else {
                    k.isWorking = false;
                }
            }
        }
    }

    /**
     * Same cycle as type 4, but it needs tile "118" and the costs at [10][7] and [10][8]. It adds
     * to [1][9], and the tile's count must already be set.
     */
    public final void updateUnitsType11() {
        for (int q = 0; q < BuildingManager.buildings.size(); q++) {
            Building k = BuildingManager.buildings.get(q);
            if (k.buildingId == 11) {
                if (k.isWorking) {
                    if (k.isBuilt && !k.isDeleted) {
                        k.progress++;
                    }
                    if (k.progress >= 101) {
                        k.progress = 0;
                    }
                    if (k.progress < 0) {
                        k.progress = 0;
                    }
                }
                k.isWorking = true;
                int a = k.positionX;
                int b = k.positionY;
                if (k.progress >= 100) {
                    if ((dataMatrix[1][6] >= (dataMatrix[10][7]) && dataMatrix[1][8] >= dataMatrix[10][8] && map.rows[b][a].equals("118"))) {
                        dataMatrix[1][6] = Helpers.subtract(dataMatrix[10][7], dataMatrix[1][6]);
                        dataMatrix[1][8] = Helpers.subtract(dataMatrix[10][8], dataMatrix[1][8]);

                        tileCounts[b][a]--;
                        dataMatrix[1][9] = Helpers.add(dataMatrix[1][9], 1);

                        FloatingTextManager.spawn(k.positionX, k.positionY, BmpBank.tilesSmall[4][1]);
                        EffectManager.spawn(150, k.positionX, k.positionY, 1);

                        if (tileCounts[b][a] <= 0) {
                            map.rows[b][a] = "116";
                        }
                        k.progress = 0;
                    } else {
                        k.isWorking = false;
                    }
                }
            }
        }
    }

    /**
     * Places a building at the touched tile if the player can afford it and the tile is free.
     * isDirty is not cleared on entry, so every path that sets it must leave it false.
     */
    public final void placeBuilding(Integer buildingID, String name, Integer gold, Integer wood) {
        // Translate screen position to matrix position
        double scrBx = Math.floor(Viewport.touch.x + canvas.getClipBounds().left - Viewport.offset.x);
        // Screen to tile: touch 130 with clip left 0, offset.x -200 and tileSize 64 gives 330 /
        // 64, which is column 5.
        Double x = scrBx / ScreenConfig.tileSize;
        double scrBy = Math.floor(Viewport.touch.y + canvas.getClipBounds().top - Viewport.offset.y);
        Double y = scrBy / ScreenConfig.tileSize;
        int a = x.intValue();
        int b = y.intValue();

        // Translate screen
        float touchPosX = Viewport.touch.x * (ScreenConfig.zoom) + boardOffset;
        float touchPosY = Viewport.touch.y * (ScreenConfig.zoom) + boardOffset;

        // Clamping keeps a touch past the board edge on row or column 0 to 63, so the map lookups
        // stay in range.
        if (a > 63) a = 63;
        if (b > 63) b = 63;
        if (a < 0) a = 0;
        if (b < 0) b = 0;

        // Gold is checked against [1][1] and wood against [1][2], which type 4 produces.
        // buildingID 17 skips the limit check.
        if ((dataMatrix[1][60] > BuildingManager.buildingLimit || buildingID == 17) && gold <= dataMatrix[1][1] && wood <= dataMatrix[1][2]) {
            // With none of these five flags set, the side menu is one breadWidth wide. Otherwise
            // the path below uses two, and both menus are six breadWidths tall.
            if (!revealed[0][0] && !revealed[0][1] && !revealed[0][2] && !revealed[0][3] && !revealed[0][4]) {
                // Touches on the side menu place nothing
                if ((touchPosY >= boardOffsetY) && (touchPosY <= ScreenConfig.breadWidth * 6 + boardOffsetY) && touchPosX > 0 && touchPosX <= ScreenConfig.breadWidth) {
                    return;
                }

                for (int k = 0; k <= BmpBank.tileIdsA.length - 1; k++) {
                    if (map.rows[b][a].equals(BmpBank.tileIdsA[k])) {
                        isDirty = true;
                    }
                }
                for (int k = 0; k <= BmpBank.clearTileIds.length - 1; k++) {
                    if (map.rows[b][a].equals(BmpBank.clearTileIds[k])) {
                        isDirty = true;
                    }
                }

                // Walls and buildings are checked after the tile ids, so an occupied tile is
                // refused even when its id would allow placing.
                for (int l = 0; l < BuildingManager.walls.size(); l++) {
                    Wall k = BuildingManager.walls.get(l);
                    if (k.positionX == a && k.positionY == b) {
                        isDirty = false;
                    }
                }

                for (int l = 0; l < BuildingManager.buildings.size(); l++) {
                    Building k = BuildingManager.buildings.get(l);
                    if (k.positionX == a && k.positionY == b) {
                        Log.e("The Conquest Debug.", Helpers.builder("Found ID").append(k.buildingId).toString());
                        canvas.drawBitmap(null, a * (ScreenConfig.tileSize), (ScreenConfig.tileSize) * b, null);
                        isDirty = false;
                    }
                }

                if (isDirty == true) {
                    boolean j = false;
                    for (int k = 0; k <= BmpBank.tileIdsA.length - 1; k++) {
                        if (j == false) {
                            dataMatrix[1][1] = Helpers.subtract(gold, dataMatrix[1][1]);
                            dataMatrix[1][2] = Helpers.subtract(wood, dataMatrix[1][2]);

                            // Ignore non ID placeable buildings
                            if (buildingID != 27 && buildingID != 28 && buildingID != 29) {
                                // IDs 27 to 29 still pay the cost but add no Building.
                                BuildingManager.buildings.add(new Building(buildingID, name, a, b));
                                this.markAllExcept(-1);
                            }
                            if (map.rows[b][a].equals("34") || map.rows[b][a].equals("36") || map.rows[b][a].equals("249") || map.rows[b][a].equals("250") || map.rows[b][a].equals("251") || map.rows[b][a].equals("252") || map.rows[b][a].equals("253") || map.rows[b][a].equals("254") || map.rows[b][a].equals("255") || map.rows[b][a].equals("256") || map.rows[b][a].equals("257") || map.rows[b][a].equals("248")) {
                                map.rows[b][a] = "1";
                            }
                            // Places only once.
                            Notifier.signal(1);
                            // The loop body runs once, on its first pass, and only if tileIdsA is
                            // not empty. Clearing isDirty keeps the next call from placing on a
                            // stale result.
                            isDirty = false;
                            j = true;
                        }
                    }
                }
                return;
            }
            // Touches on the wider side menu place nothing
            if ((touchPosY >= boardOffsetY) && (touchPosY <= ScreenConfig.breadWidth * 6 + boardOffsetY) && touchPosX > 0 && touchPosX <= ScreenConfig.breadWidth * 2) {
                return;
            }

            for (int k = 0; k <= BmpBank.tileIdsA.length - 1; k++) {
                if (map.rows[b][a].equals(BmpBank.tileIdsA[k])) {
                    isDirty = true;
                }
            }
            for (int k = 0; k <= BmpBank.clearTileIds.length - 1; k++) {
                if (map.rows[b][a].equals(BmpBank.clearTileIds[k])) {
                    isDirty = true;
                }
            }

            for (int l = 0; l < BuildingManager.walls.size(); l++) {
                Wall k = BuildingManager.walls.get(l);
                if (k.positionX == a && k.positionY == b) {
                    isDirty = false;
                }
            }

            for (int l = 0; l < BuildingManager.buildings.size(); l++) {
                Building k = BuildingManager.buildings.get(l);
                if (k.positionX == a && k.positionY == b) {
                    isDirty = false;
                }
            }

            if (isDirty == true) {
                boolean j = false;
                for (int k = 0; k <= BmpBank.tileIdsA.length - 1; k++) {
                    if (j == false) {
                        dataMatrix[1][1] = Helpers.subtract(gold, dataMatrix[1][1]);
                        dataMatrix[1][2] = Helpers.subtract(wood, dataMatrix[1][2]);

                        // Ignore non ID placeable buildings
                        if (buildingID != 27 && buildingID != 28 && buildingID != 29) {
                            BuildingManager.buildings.add(new Building(buildingID, name, a, b));
                            this.markAllExcept(-1);
                        }
                        if (map.rows[b][a].equals("34") || map.rows[b][a].equals("36") || map.rows[b][a].equals("249") || map.rows[b][a].equals("250") || map.rows[b][a].equals("251") || map.rows[b][a].equals("252") || map.rows[b][a].equals("253") || map.rows[b][a].equals("254") || map.rows[b][a].equals("255") || map.rows[b][a].equals("256") || map.rows[b][a].equals("257") || map.rows[b][a].equals("248")) {
                            map.rows[b][a] = "1";
                        }
                        // Places only once.
                        Notifier.signal(1);
                        isDirty = false;
                        j = true;
                    }
                }
            }
            return;
        }
    }
}
