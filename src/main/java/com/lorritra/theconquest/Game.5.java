package com.lorritra.theconquest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.bitmap.BitmapBank;
import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.CsvReader;
import app.bitmap.EffectManager;
import app.bitmap.EntityManager;
import app.bitmap.FloatingTextManager;
import app.bitmap.Projectile;
import app.bitmap.ScreenConfig;
import app.bitmap.Shaker;
import app.bitmap.SoundEffect;
import app.bitmap.TaskQueue;
import app.bitmap.Viewport;
import app.bitmap.Viewport2;
import app.bitmap.Wall;
import java.util.List;

/**
 * This view draws on its own thread. The surface callbacks start that thread and join it, and most
 * game state lives in shared static fields.
 */
public class Game extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    /**
     * map.rows and tileCounts are both indexed [y][x] and must have the same dimensions.
     */
    public static CsvReader map;
    public static Boolean[][] revealed;
    public static Integer[][] tileCounts;
    public int phase = 0;
    public boolean isPaused = false;
    public Paint paint = new Paint();
    public SurfaceHolder surfaceHolder;
    public Thread gameThread;
    public boolean drawing = true;
    public static int gameSpeed = 1;
    public static Canvas canvas;

    public Bitmap panelBitmap;
    public Bitmap menuBitmap;
    public Bitmap buttonBitmap;
    public Bitmap iconBitmap;
    public Bitmap frameBitmap;
    public Bitmap overlayBitmap;
    public boolean paused = false;
    public static List<Projectile> effects;
    public static List<Viewport> effects2;
    public static List<SoundEffect> messages;
    public int flashFrame = 0;
    public Bitmap backgroundBitmap;
    public Bitmap markerBitmap;
    public Bitmap shadowBitmap;
    public Bitmap sawmillBitmap;
    public Bitmap bannerBitmap2;
    public String title;

    /**
     * Each id is held for two steps, rising and then falling back over 16 steps: 14, 14, 15, 15
     * ... 18, 18, 17, 17 ... 15, 15. Cycling through the array therefore loops without a jump.
     */
    public String[] cycleIdsA = new String[]{"14", "14", "15", "15", "16", "16", "17", "17", "18", "18", "17", "17", "16", "16", "15", "15"};
    public String[] cycleIdsB = new String[]{"89", "89", "90", "90", "91", "91", "92", "92", "93", "93", "92", "92", "91", "91", "90", "90"};
    public String[] pixelDepths = new String[]{"167", "167", "168", "168", "169", "169", "170", "170", "171", "171", "170", "170", "169", "169", "168", "168"};
    public Bitmap bakeryBitmap;
    public Bitmap cursorBitmap;
    public Bitmap highlightBitmap;

    public Bitmap bannerBitmap1;

    public static int cursorX;
    public static float scale;

    /**
     * The spawn methods subtract row 10 entries from row 1 entries and increment other row 1
     * counters. Every entry read there must be non-null.
     */
    public static Integer[][] dataMatrix;

    // Advances the tiles around each building of type 0 through their growth stages.
    public final void updateTiles() {

        for (int i = 0; i < BuildingManager.buildings.size(); i++) {

            Building b = BuildingManager.buildings.get(i);
            if (b.buildingId == 0) {

                if (b.isWorking) {
                    if (b.isBuilt) {
                        if (!b.isDeleted) {
                            b.progress = b.progress + 1;
                        }
                    }
                    // With the increment above, progress runs 0..100 and then wraps: 99 becomes
                    // 100 and the neighbourhood is processed, the next call takes 100 to 101 and
                    // resets it to 0. The neighbourhood is therefore processed once every 101
                    // calls. A value left at 100 while the building is unbuilt or deleted keeps
                    // processing on every call.
                    if (b.progress >= 101) {
                        b.progress = 0;
                    }
                    if (b.progress < 0) {
                        b.progress = 0;
                    }

                }
                for (int dx = -1; dx <= 1; ++dx) {
                    for (int dy = -1; dy <= 1; ++dy) {

                        // This runs for each of the nine neighbour passes, so after the first call
                        // the building always counts as working and its progress advances on every
                        // later call while it is built and not deleted.
                        b.isWorking = true;
                        // Neighbours are indexed into map.rows and tileCounts with no bounds
                        // check, so a building of this type must sit at least one tile inside
                        // every map edge.
                        int x = b.positionX + dx;
                        int y = b.positionY + dy;
                        if (b.progress >= 100) {

                            // The building's own tile always counts as occupied, because the
                            // building list includes the building itself.
                            boolean tileOccupied = false;
                            List<Building> currentBuildings = BuildingManager.buildings;
                            for (int bidx = 0; bidx < currentBuildings.size(); bidx++) {
                                Building allBuildings = currentBuildings.get(bidx);
                                if (allBuildings.positionX == x && allBuildings.positionY == y) {
                                    tileOccupied = true;

                                }
                            }
                            List<Wall> currentWalls = BuildingManager.walls;
                            for (int widx = 0; widx < currentWalls.size(); widx++) {
                                Wall w = currentWalls.get(widx);
                                if (w.positionX == x && w.positionY == y) {
                                    tileOccupied = true;


                                }
                            }
                            if (!tileOccupied) {
                                {

                                    // The blocks below run in sequence on the same tile within one
                                    // pass, so a tile changed by one block is at once handled by
                                    // the next. A "68" tile becomes "89a" here, and the block
                                    // below then raises its count from 0 to 1 in the same call.
                                    if (map.rows[y][x].equals("68") || map.rows[y][x].equals("98") || map.rows[y][x].equals("99") || map.rows[y][x].equals("100") || map.rows[y][x].equals("101") || map.rows[y][x].equals("102") || map.rows[y][x].equals("103")) {

                                        if (x == b.positionX && y == b.positionY) {

                                        } else {


                                            if (tileCounts[y][x] == null) {
                                                tileCounts[y][x] = (0);
                                            }
                                            map.rows[y][x] = "89a";
                                            EffectManager.spawn(100, x, y, 0);

                                        }
                                    }
                                    if (map.rows[y][x].equals("89a")) {

                                        if (tileCounts[y][x] == null) {
                                            tileCounts[y][x] = (0);
                                        }

                                        if (tileCounts[y][x] < 10) {
                                            tileCounts[y][x]++;
                                        } else {
                                            map.rows[y][x] = "89";
                                        }
                                        EffectManager.spawn(100, x, y, 0);
                                    }

                                    // In this group the count only advances while it is between 11
                                    // and 63 inclusive.
                                    if (map.rows[y][x].equals("89") || map.rows[y][x].equals("90") || map.rows[y][x].equals("911") || map.rows[y][x].equals("92") || map.rows[y][x].equals("93")) {
                                        if (tileCounts[y][x] == null) {
                                            tileCounts[y][x] = (0);
                                        }

                                        if (tileCounts[y][x] > 10 && tileCounts[y][x] < 64) {
                                            tileCounts[y][x]++;
                                            EffectManager.spawn(100, x, y, 0);
                                        }
                                    }

                                    if (map.rows[y][x].equals("1") || map.rows[y][x].equals("36") || map.rows[y][x].equals("37") || map.rows[y][x].equals("38") || map.rows[y][x].equals("39") || map.rows[y][x].equals("40") || map.rows[y][x].equals("34")) {

                                        if (x == b.positionX && y == b.positionY) {

                                        } else {
                                            if (tileCounts[y][x] == null) {
                                                tileCounts[y][x] = (0);
                                            }
                                            map.rows[y][x] = "24";
                                            EffectManager.spawn(100, x, y, 0);

                                        }
                                    }
                                    // tileCounts is never reset when a tile changes group, so the
                                    // count carries through the stages. Example: a tile in this
                                    // group reaching 5 turns into "14", and the next block counts
                                    // it to 6 in the same pass. At 16 it turns into "20" and is
                                    // counted to 17.
                                    if (map.rows[y][x].equals("24") || map.rows[y][x].equals("25") || map.rows[y][x].equals("26") || map.rows[y][x].equals("27")) {

                                        if (tileCounts[y][x] == null) {
                                            tileCounts[y][x] = (0);
                                        }

                                        if (tileCounts[y][x] < 5) {
                                            tileCounts[y][x]++;
                                        } else {
                                            map.rows[y][x] = "14";
                                        }
                                        EffectManager.spawn(100, x, y, 0);
                                    }

                                    if (map.rows[y][x].equals("14") || map.rows[y][x].equals("15") || map.rows[y][x].equals("16") || map.rows[y][x].equals("17") || map.rows[y][x].equals("18")) {
                                        if (tileCounts[y][x] == null) {
                                            tileCounts[y][x] = (0);
                                        }

                                        if (tileCounts[y][x] <= 15) {
                                            tileCounts[y][x]++;
                                        } else {
                                            map.rows[y][x] = "20";
                                        }

                                        EffectManager.spawn(100, x, y, 0);
                                    }
                                    // Like the group above, the count advances only between 16 and
                                    // 63 inclusive.
                                    if (map.rows[y][x].equals("20") || map.rows[y][x].equals("21") || map.rows[y][x].equals("22") || map.rows[y][x].equals("23")) {
                                        if (tileCounts[y][x] == null) {
                                            tileCounts[y][x] = (0);
                                        }

                                        if (tileCounts[y][x] > 15 && tileCounts[y][x] < 64) {
                                            tileCounts[y][x]++;
                                            EffectManager.spawn(100, x, y, 0);
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

            }
        }


    }

    public final void updateUnitSpawn() {
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {

            Building b = BuildingManager.buildings.get(i);
            if (b.buildingId == 14) {
                if (b.isWorking) {
                    if (b.isBuilt) {
                        if (!b.isDeleted) {
                            b.progress = b.progress + 1;
                        }
                    }
                    if (b.progress >= 101) {
                        b.progress = 0;
                    }
                    if (b.progress < 0) {
                        b.progress = 0;
                    }

                }
                // isWorking is forced back to true on each call. A false set in the else branch
                // below therefore only blocks the next increment, which holds progress at 100. The
                // purchase is then retried on every call until both amounts are available.
                b.isWorking = true;
                if (b.progress >= 100) {
                    int x = b.positionX;
                    int y = b.positionY;
                    // Both row 1 entries must cover the matching row 10 costs, and the building
                    // must stand on a "120" tile. Otherwise nothing is deducted.
                    if (dataMatrix[1][6] >= dataMatrix[10][13] && dataMatrix[1][8] >= dataMatrix[10][14] && map.rows[y][x].equals("120")) {
                        dataMatrix[1][6] = dataMatrix[1][6] - dataMatrix[10][13];
                        dataMatrix[1][8] = dataMatrix[1][8] - dataMatrix[10][14];
                        FloatingTextManager.spawn(b.positionX, b.positionY, BitmapBank.smallTiles[4][4]);
                        EffectManager.spawn(150, b.positionX, b.positionY, 1);
                        // The count at the building tile is unboxed here, so it must already be
                        // non-null. At 0 or below the tile turns into "116".
                        tileCounts[y][x]--;
                        dataMatrix[1][12]++;
                        if (tileCounts[y][x] <= 0) {
                            map.rows[y][x] = "116";

                        }
                        b.progress = 0;


                    } else {
                        b.isWorking = false;
                    }


                }

            }

        }
    }

    public final void updateBuildingSpawn() {
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {

            Building b = BuildingManager.buildings.get(i);
            if (b.buildingId == 15) {
                if (b.isWorking) {
                    if (b.isBuilt) {
                        if (!b.isDeleted) {
                            b.progress = b.progress + 1;
                        }
                    }
                    if (b.progress >= 101) {
                        b.progress = 0;
                    }
                    if (b.progress < 0) {
                        b.progress = 0;
                    }

                }


                // Progress is gated by isWorking from the previous call. While the check fails,
                // isWorking stays false and progress stays frozen.
                if (dataMatrix[1][12] >= dataMatrix[10][20] && dataMatrix[1][9] >= dataMatrix[10][19]) {

                    b.isWorking = true;
                    if (b.progress >= 100) {

                        dataMatrix[1][12] = dataMatrix[1][12] - dataMatrix[10][20];
                        dataMatrix[1][9] = dataMatrix[1][9] - dataMatrix[10][19];
                        dataMatrix[1][13]++;
                        FloatingTextManager.spawn(b.positionX, b.positionY, BitmapBank.smallTiles[4][5]);
                        EffectManager.spawn(150, b.positionX, b.positionY, 1);
                        b.progress = 0;


                    }

                } else {
                    b.isWorking = false;
                }


            }

        }
    }

    @Override
    public void run() {
        Log.d("The Conquest Debug.", "Draw thread started");
        Log.d("The Conquest Debug.", "Canvas before drawing: " + surfaceHolder);
        Log.d("The Conquest Debug.", "Drawing: " + drawing);
        String message;
        // The loop ends only when drawing is false or surfaceHolder is null. Game updates happen
        // inside this loop, so they run at the frame rate.
        while (true) {
            if (!drawing) {
                Log.d("The Conquest Debug.", "Surface: " + surfaceHolder.getSurface());
                Log.d("The Conquest Debug.", "Canvas: " + surfaceHolder.toString());
                message = "Draw thread finished";
                break;
            }
            if (surfaceHolder == null) {
                message = "Canvas is null: " + surfaceHolder;
                break;
            }
            long startTime = System.nanoTime();
            // lockCanvas returns null while the surface is not ready. The frame is then skipped,
            // but the sleep below still applies. The static canvas is only valid until
            // unlockCanvasAndPost.
            canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                try {



                    // Everything up to the matching restore is drawn in world space. Translate
                    // comes after scale, so the offset is multiplied by zoom: zoom 2 with offset
                    // 10 moves the map 20 pixels.
                    canvas.save();
                    canvas.drawColor(Color.BLACK);
                    canvas.scale(ScreenConfig.zoom, ScreenConfig.zoom);
                    canvas.translate(Viewport2.offset.offsetX, Viewport2.offset.offsetY);

                    BitmapBank.drawMap(canvas);


                    // Each unrevealed entry draws another fog pass, so the passes stack. Every
                    // entry read here must be non-null, because Boolean unboxing of null throws.
                    if (!revealed[1][0]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][1]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][2]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][3]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][4]) {
                        BitmapBank.drawFogOnEmptyTiles(canvas);
                    }
                    if (!revealed[1][5]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][6]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][7]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][8]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][9]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][10]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][11]) {
                        BitmapBank.drawFogOnEmptyTiles(canvas);
                    }
                    if (!revealed[1][12]) {
                        BitmapBank.drawFogOnEmptyTiles(canvas);
                    }
                    if (!revealed[1][13]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][14]) {
                        BitmapBank.drawFogOnEmptyTiles(canvas);
                    }
                    if (!revealed[1][15]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][16]) {
                        BitmapBank.drawFogOnEmptyTiles(canvas);
                    }
                    if (!revealed[2][14]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[2][15]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[2][16]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][17]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][18]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][19]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][20]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    // Fog for entry [1][21] is drawn only while not paused.
                    if (!paused) {

                        if (!revealed[1][21]) {
                            BitmapBank.drawFogAroundCamera(canvas);
                        }

                    }
                    if (!revealed[1][22]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][23]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][24]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][25]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[1][26]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }

                    if (!revealed[2][11]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[2][12]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }
                    if (!revealed[2][13]) {
                        BitmapBank.drawFogAroundCamera(canvas);
                    }

                    // Between them, the two branches cover every phase value. The marker tile
                    // position is given in multiples of tileWidth in world space.
                    if (phase < 9) {
                        canvas.drawBitmap(BitmapBank.smallTiles[0][2], 36 * ScreenConfig.tileWidth, 35 * ScreenConfig.tileWidth, null);
                    } else if (phase > 8) {
                        canvas.drawBitmap(BitmapBank.smallTiles[0][3], 36 * ScreenConfig.tileWidth, 35 * ScreenConfig.tileWidth, null);
                    }


                    // Shake advances once per drawn frame, so its speed follows the frame rate.
                    Shaker.stepShake(25f);
                    Shaker.updateShake();

                    // Draw animated buildings
                    List<Building> currentBuildings = BuildingManager.buildings;
                    for (int bidx = 0; bidx < currentBuildings.size(); bidx++) {
                        Building b = currentBuildings.get(bidx);
                        b.drawAnimated();
                        b.drawProgress();
                        b.drawHealthBar();

                    }
                    // Draw animated walls
                    List<Wall> currentWalls = BuildingManager.walls;
                    for (int widx = 0; widx < currentWalls.size(); widx++) {
                        Wall w = currentWalls.get(widx);
                        w.drawAnimated();


                    }

                    EffectManager.updateAll();
                    BuildingManager.drawAllBuildings();
                    TaskQueue.processTasks();

                    // Projectiles are updated, and those whose life has reached zero or less are
                    // removed from the list in the same pass.
                    for (int i = 0; i < effects.size(); i++) {
                        Projectile p = effects.get(i);
                        p.update();
                        if (p.life <= 0) {
                            effects.remove(i);
                        }

                    }

                    drawTileHighlight();



                    // The arrow is drawn one tile above its marker and shifted by arrowOffset. It
                    // appears only while both listed entries are still false.
                    if (BitmapBank.showTutorial && BitmapBank.tutorialStep == 1 && !revealed[0][0] && !revealed[1][1]) {
                        canvas.drawBitmap(BitmapBank.largeTileBitmaps[12][20], 32 * ScreenConfig.tileWidth, 39 * ScreenConfig.tileWidth, null);
                        canvas.drawBitmap(BitmapBank.largeTileBitmaps[12][18], 32 * ScreenConfig.tileWidth, 38 * ScreenConfig.tileWidth + BitmapBank.arrowOffset, null);
                    }

                    if (BitmapBank.showTutorial && BitmapBank.tutorialStep == 2 && !revealed[0][0] && !revealed[1][3]) {
                        canvas.drawBitmap(BitmapBank.largeTileBitmaps[12][20], 30 * ScreenConfig.tileWidth, 37 * ScreenConfig.tileWidth, null);
                        canvas.drawBitmap(BitmapBank.largeTileBitmaps[12][18], 30 * ScreenConfig.tileWidth, 36 * ScreenConfig.tileWidth + BitmapBank.arrowOffset, null);
                    }


                    FloatingTextManager.updateAndDraw();

                    canvas.restore();

                    // Screen space from here on
                    drawTileLabel(canvas);
                    drawBoard(canvas);

                    for (int i = 0; i < effects2.size(); i++) {

                    }


                    int viewportCount = effects2.size();
                    for (int i = 0; i < effects2.size(); i++) {
                        Viewport v = effects2.get(i);


                        double z = v.posY;
                        int d = ScreenConfig.screenWidth;
                    }


                    for (int i = 0; i < EntityManager.entities.size(); i++) {
                        EntityManager.entities.get(i).update();
                    }

                    BitmapBank.drawResourcePanel(canvas, gameSpeed);

                    if (BitmapBank.showTutorial) {
                        BitmapBank.drawHeader(canvas);
                        BitmapBank.drawCursor(canvas);
                        BitmapBank.drawTutorial(canvas);
                    }
                    if (BitmapBank.hoverDisabled) {
                        BitmapBank.drawMenu(canvas);
                        BitmapBank.drawSettingsMenu(canvas);
                    }
                    if (BitmapBank.isNightMode) {
                        // Two passes stack, so the dimming is stronger than one call.
                        BitmapBank.drawDimOverlay(canvas);
                        BitmapBank.drawDimOverlay(canvas);
                        BitmapBank.drawHeader(canvas);
                        BitmapBank.drawRoadJunctions(canvas);

                        BitmapBank.drawResetDialog();
                    }


                    if (!revealed[9][0]) {
                        BitmapBank.drawHeader(canvas);
                        BitmapBank.drawRoadJunctions(canvas);
                    }

                    if (BitmapBank.isSoundOn) {
                        BitmapBank.drawHeader(canvas);

                        BitmapBank.drawRoadCorners(canvas);
                    }


                    if (BitmapBank.isNetworkBusy) {
                        BitmapBank.drawMenu(canvas);
                        BitmapBank.drawBuildingPreview(canvas);

                    }

                    BitmapBank.drawRewards(canvas);
                    BitmapBank.drawFooterBar(canvas);
                    BitmapBank.drawPanel(canvas);

                    BitmapBank.drawPleaseWait();
                    BitmapBank.drawLoading();
                } finally {
                    // This sits in finally so the surface is posted and unlocked even if a draw
                    // call throws.
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            long endTime = System.nanoTime();
            // Example: a 4 ms frame sleeps 7 ms, and frames of 11 ms or more do not sleep at all.
            // This caps the loop near 90 frames per second. An interrupt only cuts the sleep short
            // and the loop continues.
            long durationInMillies = (endTime - startTime) / 1000000;

            // Aim for roughly 11 ms per frame
            try {
                if (durationInMillies < 11) {
                    Thread.sleep(11 - durationInMillies);

                }

            } catch (InterruptedException e) {
            }
        }
        Log.d("The Conquest Debug.", message);
    }

    public final void updateUnitProduction() {
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {

            Building b = BuildingManager.buildings.get(i);
            if (b.buildingId == 12) {
                if (b.isWorking) {
                    if (b.isBuilt) {
                        if (!b.isDeleted) {
                            b.progress = b.progress + 1;
                        }
                    }
                    if (b.progress >= 101) {
                        b.progress = 0;
                    }
                    if (b.progress < 0) {
                        b.progress = 0;
                    }

                }
                b.isWorking = true;
                if (b.progress >= 100) {
                    int x = b.positionX;
                    int y = b.positionY;
                    // This mirrors updateUnitSpawn with building id 12, a "119" tile, the costs at
                    // row 10 columns 11 and 12, and a counter at [1][10]. The count at the tile
                    // must be non-null before it is decremented.
                    if (dataMatrix[1][6] >= dataMatrix[10][11] && dataMatrix[1][8] >= dataMatrix[10][12] && map.rows[y][x].equals("119")) {
                        dataMatrix[1][6] = dataMatrix[1][6] - dataMatrix[10][11];
                        dataMatrix[1][8] = dataMatrix[1][8] - dataMatrix[10][12];
                        FloatingTextManager.spawn(b.positionX, b.positionY, BitmapBank.smallTiles[4][2]);
                        EffectManager.spawn(150, b.positionX, b.positionY, 1);
                        tileCounts[y][x]--;
                        dataMatrix[1][10]++;
                        if (tileCounts[y][x] <= 0) {
                            map.rows[y][x] = "116";

                        }
                        b.progress = 0;


                    } else {
                        b.isWorking = false;
                    }

                }

            }

        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The callbacks run on the UI thread, so joining an existing draw thread here blocks it
        // until that thread ends.
        this.surfaceHolder = holder;

        // Check if draw thread exists, and wait
        if (gameThread != null) {
            Log.d("The Conquest Debug.", "draw thread still active..");
            try {
                gameThread.join();
            } catch (InterruptedException e) {
            }
        }

        // A new draw thread starts only when isPaused is false and gameThread is null. isPaused is
        // set on start and cleared in surfaceDestroyed.
        if (!this.isPaused) {

            this.isPaused = true;

            boolean mRunning = true;

            if (mRunning && gameThread == null) {
                gameThread = new Thread(this, "Draw thread");
                gameThread.start();

                Log.d("The Conquest Debug.", "Started");
            }

            Log.d("The Conquest Debug.", "Created");
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (gameThread != null) {
            // Retry joining the draw thread until the join call itself succeeds
            int i = 0;
            while (i == 0) {
                try {
                    Log.d("The Conquest Debug.", "Request last frame");
                    // join with a timeout returns normally when the time runs out. The loop ends
                    // after the first call that does not throw, whether or not the thread has
                    // finished, and repeats only when the join throws.
                    gameThread.join(5000);

                    i = 1;
                } catch (Exception e) {
                    Log.e("The Conquest Debug.", "Could not join with draw thread");
                }
            }
            // The field is cleared even if the thread is still running. Together with isPaused
            // being reset below, this lets the next surfaceCreated start a fresh thread.
            gameThread = null;

        } else {
            Log.d("The Conquest Debug.", "DrawThread is null");
        }

        // Clean up surface
        holder.getSurface().release();
        // A draw loop that is still running leaves at its null check on its next iteration.
        surfaceHolder = null;
        this.isPaused = false;

        Log.d("The Conquest Debug.", "Destroyed");
    }
}
