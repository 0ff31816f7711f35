package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.lorritra.app;
import com.lorritra.theconquest.Game;

import java.util.ArrayList;

/**
 * Shared bitmaps, layout values and tutorial state, plus the drawing of the tutorial, build
 * markers and resource panel. showTutorial reads Game.prefs when this class is first loaded, so
 * Game.prefs must be set before any member here is touched.
 */
public class BitmapBank {
    /**
     * Tile ids whose empty cells get the build icon in drawFogOnEmptyTiles.
     */
    public static String[] clearTileIds = {"116", "117", "118", "119", "120", "121"};

    public static int cellSize;
    public static Bitmap[][][] tiles = new Bitmap[10][10][12];
    public static Bitmap[][][] buildingSprites = new Bitmap[10][10][10];
    public static Bitmap overlayBitmap;

    public static Bitmap panelBitmap;
    public static Bitmap[][] smallTiles = new Bitmap[32][32];
    public static Bitmap[][] largeTileBitmaps = new Bitmap[64][64];
    public static ArrayList<Bitmap> frameBitmaps = new ArrayList<>();
    public static ArrayList<Bitmap> crownFrames = new ArrayList<>();
    public static ArrayList<Bitmap> bitmapList = new ArrayList<>();
    public static ArrayList<Bitmap> cloudFrames = new ArrayList<>();
    public static Bitmap bannerBitmap;
    public static String hoverText = "";
    public static Bitmap highlightBitmap;
    public static boolean fogPending = false;
    public static boolean hoverDisabled = false;
    public static Bitmap deleteIcon;
    public static Paint headerPaint = new Paint();
    public static int dialogX = 0;
    public static int dialogY = 0;
    // The tutorial runs until it has been completed once.
    public static boolean showTutorial = !Game.prefs.getBoolean("TUTORIAL_COMPLETED", false);
    public static int tutorialStep = 0;
    public static boolean isMusicOn = false;
    public static int arrowOffset = 0;
    public static boolean isGameOver = false;
    public static Bitmap buildIcon;
    public static String dialogMessage = "";

    public static void drawTutorial(Canvas canvas) {
        headerPaint.setTextSize(Dimens.smallUnit);
        float tutorialTextWidth = headerPaint.measureText("Tutorial");
        canvas.drawText("Tutorial", dialogX + cellSize * 2.5f - tutorialTextWidth / 2, dialogY + Dimens.smallUnit, headerPaint);
        headerPaint.setTextSize(Dimens.mediumUnit);
        // headerPaint is shared and static, so it stays brown after this. Every later "Tutorial"
        // title, in this call and in the next ones, is drawn brown.
        headerPaint.setColor(Game.colorBrown);
        // Progress counter. Steps run from 0 to 8.
        canvas.drawText(tutorialStep + "/8", dialogX + Dimens.smallUnit, dialogY - Dimens.tinyUnit, headerPaint);

        // The steps are separate ifs, not else-ifs. When step 1 or 2 moves tutorialStep forward
        // during this call, the next step's block also runs and draws in the same frame.
        if(tutorialStep == 0) {
            headerPaint.setTextSize(Dimens.tinyUnit);
            dialogMessage = "Good day my King!\n"
                    + "We need your help!";
            drawMultilineText(dialogMessage, dialogX + Dimens.tinyUnit, dialogY + Dimens.smallUnit + Dimens.tinyUnit, headerPaint);
        }
        if(tutorialStep == 1) {
            headerPaint.setTextSize(Dimens.tinyUnit);

            // Called every frame while on this step, so the camera keeps being pulled toward the
            // target until the step changes.
            Viewport2.pullToward(Viewport2.offset.x, Viewport2.offset.y, -Dimens.tileWidth * 29, -Dimens.tileWidth * 35, 50);
            dialogMessage = "Our sawmill has ran\n"
                    + "out of logs! Build \n"
                    + "woodcutter's hut to \n"
                    + "get logs. Place\n"
                    + "it next to the trees.";
            drawMultilineText(dialogMessage, dialogX + Dimens.tinyUnit, dialogY + Dimens.smallUnit + Dimens.tinyUnit, headerPaint);
            Game.canvas.drawBitmap(largeTileBitmaps[12][21], Dimens.screenWidth - cellSize * 2 - arrowOffset, cellSize * 2.7f, null);

            if (Game.revealed[0][0]) {
                Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize + arrowOffset, Game.boardOffsetY, null);
            }
            if (!Game.revealed[0][0] && Game.revealed[1][1]) {
                Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize * 2 + arrowOffset, cellSize + Game.boardOffsetY, null);
            }

            for (int g = 0; g < BuildingManager.buildings.size(); g++) {
                Building building = BuildingManager.buildings.get(g);
                // The tutorial advances only while this method is drawing. It does not advance on
                // a build event. A building with id 1 that exists but has isBuilt false keeps the
                // tutorial on this step.
                if (building.buildingId == 1) {
                    if (building.isBuilt) {
                        isMusicOn = false;
                        tutorialStep = 2;
                        Game.revealed[0][0] = true;
                        isGameOver = false;
                    }
                } else {
                    isMusicOn = true;
                }
            }
        }
        if(tutorialStep == 2) {
            Viewport2.pullToward(Viewport2.offset.x, Viewport2.offset.y, -Dimens.tileWidth * 27, -Dimens.tileWidth * 32, 50);
            headerPaint.setTextSize(Dimens.tinyUnit);
            dialogMessage = "Great job! Woodcutter\n"
                    + "will now supply logs.\n"
                    + "But we also need\n"
                    + "Stonecutter's Hut.";
            if (Game.revealed[0][0]) {
                Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize + arrowOffset, Game.boardOffsetY, null);
            }
            if (!Game.revealed[0][0] && Game.revealed[1][3]) {
                Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize * 2 + arrowOffset, cellSize * 3 + Game.boardOffsetY, null);
            }
            drawMultilineText(dialogMessage, dialogX + Dimens.tinyUnit, dialogY + Dimens.smallUnit + Dimens.tinyUnit, headerPaint);

            for (int g = 0; g < BuildingManager.buildings.size(); g++) {
                Building building = BuildingManager.buildings.get(g);
                if (building.buildingId == 3) {
                    if (building.isBuilt) {
                        isMusicOn = false;
                        tutorialStep = 3;
                        Game.revealed[0][0] = true;
                        isGameOver = false;
                    }
                } else {
                    isMusicOn = true;
                }
            }
        }
        if(tutorialStep == 3) {

            headerPaint.setTextSize(Dimens.tinyUnit);
            dialogMessage = "Bravo! Now we have\n"
                    + "consistent supply.\n"
                    + "Buildings need\n"
                    + "resources one tile near\n"
                    + "them to work!";
            drawMultilineText(dialogMessage, dialogX + Dimens.tinyUnit, dialogY + Dimens.smallUnit + Dimens.tinyUnit, headerPaint);
        }
        if(tutorialStep == 4) {
            headerPaint.setTextSize(Dimens.tinyUnit);
            dialogMessage = "You can also delete\n"
                    + "buildings here.\n"
                    + "Useful when building\n"
                    + "has nothing to \n"
                    + "gather anymore.";
            Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize + arrowOffset, cellSize * 5 + Game.boardOffsetY, null);
            drawMultilineText(dialogMessage, dialogX + Dimens.tinyUnit, dialogY + Dimens.smallUnit + Dimens.tinyUnit, headerPaint);
        }
        if(tutorialStep == 5) {
            headerPaint.setTextSize(Dimens.tinyUnit);
            dialogMessage = "Click there to\n"
                    + "browse through the\n"
                    + "resources.";
            Game.canvas.drawBitmap(largeTileBitmaps[12][21], Dimens.screenWidth - cellSize * 2 - arrowOffset, cellSize, null);
            drawMultilineText(dialogMessage, dialogX + Dimens.tinyUnit, dialogY + Dimens.smallUnit + Dimens.tinyUnit, headerPaint);
        }
        if(tutorialStep == 6) {
            // This is one-time setup for the step, guarded by isGameOver. Steps 1 and 2 clear the
            // flag when they advance. Step 7 never clears it, so reaching step 8 from step 6 skips
            // the block at step 8.
            if(!isGameOver) {
                Game.revealed[0][0] = true;
                Game.revealed[0][1] = true;
                Game.revealed[0][2] = true;
                Game.revealed[0][3] = false;
                Game.revealed[0][4] = true;
                isGameOver = true;
                Game.gameSpeed = 1;
                Game.selectedSlot = 1;
            }
            headerPaint.setTextSize(Dimens.tinyUnit);
            dialogMessage = "And remember about\n"
                    + "Builder's Guild to\n"
                    + "expand your\n"
                    + "building cap!";

            Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize * 2 + arrowOffset, Game.boardOffsetY, null);
            Game.canvas.drawBitmap(largeTileBitmaps[12][21], Dimens.screenWidth - cellSize * 2 - arrowOffset, cellSize * 1.8f, null);

            drawMultilineText(dialogMessage, dialogX + Dimens.tinyUnit, dialogY + Dimens.smallUnit + Dimens.tinyUnit, headerPaint);
        }
        if(tutorialStep == 7) {
            Game.revealed[0][3] = true;
            Game.revealed[5][0] = false;
            Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize * 2 + arrowOffset, cellSize * 3, null);
            headerPaint.setTextSize(Dimens.tinyUnit);
            dialogMessage = "If you need more\n"
                    + "information, check out\n"
                    + "the manual! Here's\n"
                    + "a little gift <3!";
            drawMultilineText(dialogMessage, dialogX + Dimens.tinyUnit, dialogY + Dimens.smallUnit + Dimens.tinyUnit, headerPaint);
        }
        if(tutorialStep == 8) {
            // This runs only while isGameOver is false, which is the same guard as in step 6.
            if(!isGameOver) {
                Game.revealed[0][0] = true;
                Game.revealed[0][1] = true;
                Game.revealed[0][2] = true;
                Game.revealed[0][3] = false;
                Game.revealed[0][4] = true;
                isGameOver = true;
                Game.gameSpeed = 1;
                Game.selectedSlot = 1;
            }
            Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize * 2 + arrowOffset, Game.boardOffsetY, null);
            Game.canvas.drawBitmap(largeTileBitmaps[12][21], Dimens.screenWidth - cellSize * 2 - arrowOffset, cellSize * 1.8f, null);

            headerPaint.setTextSize(Dimens.tinyUnit);
            dialogMessage = "Looks like you reached\n"
                    + "building limit!\n"
                    + "Remember Builder's \n"
                    + "Guild!";
            drawMultilineText(dialogMessage, dialogX + Dimens.tinyUnit, dialogY + Dimens.smallUnit + Dimens.tinyUnit, headerPaint);

        }
    }

    /**
     * The loaders run in a fixed order inside one try. If one throws, the rest are skipped and the
     * exception is only logged. Later drawing then finds null bitmaps.
     */
    public static void loadMapBitmaps() {
        // Without an app context nothing is loaded and every bitmap field stays null.
        if(app.appContext == null) {
            Log.d("The Conquest Debug.", "appContext is null.");
            Log.d("The Conquest Debug.", "Cannot load mapBitmaps.");
        } else {
            Log.d("The Conquest Debug.", "Loading mapBitmaps...");

            try {
                loadTiles();
                loadBitmaps2();
                loadBitmaps();
                loadBitmaps3();
                BuildingManager.loadBitmaps();
                ImageLoader.loadImages();
                Log.d("The Conquest Debug.", "Loading mapBitmaps completed.");
            } catch (Exception e) {
                Log.d("The Conquest Debug.", "Bitmap loading error..." + e);
            }
        }
    }

    /**
     * Draws buildIcon on cells whose tile id is in tileIdsA and that hold no building or wall.
     * Nothing is drawn while the tutorial is showing. Only cells inside the visible area plus a
     * three-tile margin on each side are checked.
     */
    public static void drawFogAroundCamera(Canvas canvas) {
        for (int y = 0; y <= Game.map.size - 1; y++) {
            for (int x = 0; x <= Game.map.size - 1; x++) {
                // Cells are square. Both axes use the width of buildingSprites[0][0][0] as the
                // cell pitch.
                int scaledX = x * buildingSprites[0][0][0].getWidth();
                int scaledY = y * buildingSprites[0][0][0].getWidth();

                // The offset holds the negated world position, so the cell coordinates are negated
                // too. Example: with 64 px tiles and x = 10, scaledX = 640. The cell counts as
                // visible when -640 lies between offset.x - screenWidth/zoom - 192 and offset.x +
                // 192.
                if (-scaledX > Viewport2.offset.x - Dimens.screenWidth / Dimens.zoom - tiles[0][0][0].getWidth() * 3 && -scaledX < (Viewport2.offset.x + tiles[0][0][0].getWidth() * 3)) {
                    if (-scaledY > Viewport2.offset.y - Dimens.screenHeight / Dimens.zoom - tiles[0][0][0].getWidth() * 3 && -scaledY < (Viewport2.offset.y + tiles[0][0][0].getWidth() * 3)) {
                        for (int tileIndex = 0; tileIndex <= tileIdsA.length - 1; tileIndex++){
                            if(Game.map.tileIds[y][x].equals(tileIdsA[tileIndex])) {
                                fogPending = true;
                            }
                        }
                        for (int b = 0; b < BuildingManager.buildings.size(); b++) {
                            Building building = BuildingManager.buildings.get(b);
                            // A tile-id match sets fogPending, and a building or wall on the same
                            // cell clears it. These loops must stay after the tile check or
                            // occupied cells would get the icon.
                            if(building.positionX == x && building.positionY == y) {
                                fogPending = false;
                            }
                        }
                        for (int b = 0; b < BuildingManager.walls.size(); b++) {
                            Wall building = BuildingManager.walls.get(b);
                            if(building.positionX == x && building.positionY == y) {
                                fogPending = false;
                            }
                        }
                        if(fogPending && !showTutorial) {
                            canvas.drawBitmap(buildIcon, scaledX, scaledY, null);
                            // fogPending is a per-cell scratch flag held in a static field. It is
                            // cleared after drawing so the next cell starts from false.
                            fogPending = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks every cell of the map against clearTileIds with no viewport culling and no tutorial
     * check. The cost grows with the square of map size.
     */
    public static void drawFogOnEmptyTiles(Canvas canvas) {
        for (int y = 0; y <= Game.map.size - 1; y++) {
            for (int x = 0; x <= Game.map.size - 1; x++) {
                int scaledX = x * buildingSprites[0][0][0].getWidth();
                int scaledY = y * buildingSprites[0][0][0].getWidth();
                for (int tileIndex = 0; tileIndex <= clearTileIds.length - 1; tileIndex++){
                    if(Game.map.tileIds[x][y].equals(clearTileIds[tileIndex])) {
                        fogPending = true;
                    }
                }
                for (int b = 0; b < BuildingManager.walls.size(); b++) {
                    Wall wall = BuildingManager.walls.get(b);
                    if (wall.positionX == x && wall.positionY == y) {
                        fogPending = false;
                    }
                }
                for (int b = 0; b < BuildingManager.buildings.size(); b++) {
                    Building building = BuildingManager.buildings.get(b);
                    if (building.positionX == x && building.positionY == y) {
                        fogPending = false;
                    }
                }
                if(fogPending) {
                    canvas.drawBitmap(buildIcon, scaledY, scaledX, null);
                    fogPending = false;
                }
            }
        }
    }

    public static void drawResourcePanel(Canvas canvas, Integer activeIndex) {
        Paint textBitmap = new Paint();
        textBitmap.setTypeface(Game.eightBitFont);
        textBitmap.setTextSize(Dimens.tinyUnit);
        textBitmap.setStyle(Paint.Style.FILL);
        textBitmap.setColor(Game.colorCream);

        // Converts the stored touch position to screen pixels, the same space the panel is drawn
        // in.
        float touchX = Viewport2.touchPos.x * Dimens.zoom + Game.boardOffset;
        float touchY = Viewport2.touchPos.y * Dimens.zoom + Game.boardOffset;
        // hoverText is cleared on every call. Afterwards it holds only the label of the row under
        // the touch in this frame, or stays empty.
        hoverText = "";

        try {
            // One panel cell is unitY pixels square. Row n spans y from unitY*n to unitY*(n+1).
            // Row 1 holds the tab icon, and the content rows start at 2.
            int unitY = smallTiles[3][0].getWidth();
            float textY = Game.scale;
            boolean enabled;

            // activeIndex is unboxed here, inside the try. A null index throws, the throw is
            // swallowed below, and nothing is drawn.
            if (activeIndex == 0) {
                canvas.drawBitmap(smallTiles[9][2], Dimens.screenWidth - unitY, unitY, textBitmap);
            }

            // BUILDINGS
            if (activeIndex == 1) {
                canvas.drawBitmap(smallTiles[9][3], Dimens.screenWidth - unitY, unitY, null);
                String buildingLimitText = BuildingManager.buildingCount + "/" + Game.dataMatrix[1][60];
                float buildingLimitTextWidth = textBitmap.measureText(buildingLimitText);
                Bitmap scaledLimitTextBg = Bitmap.createScaledBitmap(largeTileBitmaps[7][5], (int) buildingLimitTextWidth, largeTileBitmaps[7][5].getHeight(), false);
                Game.canvas.drawBitmap(largeTileBitmaps[7][6], Dimens.screenWidth - unitY, unitY * 2, null);
                Game.canvas.drawBitmap(scaledLimitTextBg, Dimens.screenWidth - unitY - buildingLimitTextWidth, unitY * 2, null);
                Game.canvas.drawBitmap(largeTileBitmaps[7][4], Dimens.screenWidth - unitY * 2 - buildingLimitTextWidth, unitY * 2, null);

                // Building Limit
                enabled = !hoverDisabled && touchX > Dimens.screenWidth - unitY && touchX <= Dimens.screenWidth && touchY > unitY * 2 && touchY < unitY * 3;
                if (enabled) {
                    Game.canvas.drawBitmap(highlightBitmap, Dimens.screenWidth - unitY, unitY * 2, null);
                    hoverText = "Building Limit";
                } else {
                    Game.canvas.drawBitmap(smallTiles[9][1], Dimens.screenWidth - unitY, unitY * 2, null);
                }
                Game.canvas.drawBitmap(smallTiles[3][0], Dimens.screenWidth - unitY, unitY * 2, null);
                // Red is used only when the count equals the limit exactly. A count above the
                // limit is drawn in cream.
                if (BuildingManager.buildingCount == Game.dataMatrix[1][60]) {
                    Paint red = new Paint();
                    red.setTypeface(Game.eightBitFont);
                    red.setTextSize(Dimens.tinyUnit);
                    red.setStyle(Paint.Style.FILL);
                    red.setColor(Game.colorRed);
                    Game.canvas.drawText("" + buildingLimitText, Dimens.screenWidth - unitY - buildingLimitTextWidth, unitY * 2 + textY, red);
                } else {
                    Game.canvas.drawText("" + buildingLimitText, Dimens.screenWidth - unitY - buildingLimitTextWidth, unitY * 2 + textY, textBitmap);
                }

                // Logs
                drawResourceRow("Logs", smallTiles[3][2], 3, Game.dataMatrix[1][0]);

                // Planks
                drawResourceRow("Planks", smallTiles[3][3], 4, Game.dataMatrix[1][1]);

                // Stone
                drawResourceRow("Stone", smallTiles[3][4], 5, Game.dataMatrix[1][2]);
            }

            // FOOD
            if (activeIndex == 2) {
                canvas.drawBitmap(smallTiles[9][4], Dimens.screenWidth - unitY, unitY, null);

                // Wheat
                drawResourceRow("Wheat", smallTiles[3][5], 2, Game.dataMatrix[1][3]);

                // Flour
                drawResourceRow("Flour", smallTiles[3][6], 3, Game.dataMatrix[1][4]);

                // Water
                drawResourceRow("Water", smallTiles[3][7], 4, Game.dataMatrix[1][5]);

                // Bread
                drawResourceRow("Bread", smallTiles[3][8], 5, Game.dataMatrix[1][6]);

                // Cows
                drawResourceRow("Cows", smallTiles[3][9], 6, Game.dataMatrix[1][7]);

                // Meat
                drawResourceRow("Meat", smallTiles[4][0], 7, Game.dataMatrix[1][8]);
            }

            // METALS
            if (activeIndex == 3) {
                canvas.drawBitmap(smallTiles[9][5], Dimens.screenWidth - unitY, unitY, null);

                // Coal
                drawResourceRow("Coal", smallTiles[4][1], 2, Game.dataMatrix[1][9]);

                // Iron Ore
                drawResourceRow("Iron Ore", smallTiles[4][2], 3, Game.dataMatrix[1][10]);

                // Iron Ingots
                drawResourceRow("Iron Ingots", smallTiles[4][3], 4, Game.dataMatrix[1][11]);

                // Gold Ore
                drawResourceRow("Gold Ore", smallTiles[4][4], 5, Game.dataMatrix[1][12]);

                // Gold Ingots
                drawResourceRow("Gold Ingots", smallTiles[4][5], 6, Game.dataMatrix[1][13]);

                // Diamonds
                drawResourceRow("Diamonds", smallTiles[4][6], 7, Game.dataMatrix[1][14]);
            }

            // COINS
            if (activeIndex == 4) {
                canvas.drawBitmap(smallTiles[9][6], Dimens.screenWidth - unitY, unitY, null);

                // Wooden Coins
                drawResourceRow("Wooden Coins", smallTiles[4][7], 2, Game.dataMatrix[1][50]);

                // Iron Coins
                drawResourceRow("Iron Coins", smallTiles[4][8], 3, Game.dataMatrix[1][51]);

                // Gold Coins
                drawResourceRow("Gold Coins", smallTiles[4][9], 4, Game.dataMatrix[1][52]);

                // Diamond Coins
                drawResourceRow("Diamond Coins", smallTiles[5][0], 5, Game.dataMatrix[1][53]);
            }
        } catch (Exception ignored) { }
    }

    /**
     * Draws one right-aligned panel row: a text backing sized to the label, the highlight or plain
     * slot, the icon, and the count text. The row index picks the vertical cell.
     */
    public static void drawResourceRow(String text, Bitmap image, int row, int count) {
        Paint textBitmap = new Paint();
        textBitmap.setTypeface(Game.eightBitFont);
        textBitmap.setTextSize(Dimens.tinyUnit);
        textBitmap.setStyle(Paint.Style.FILL);
        textBitmap.setColor(Game.colorCream);

        int unitY = smallTiles[3][0].getWidth();
        float textY = Game.scale;
        float touchX = Viewport2.touchPos.x * Dimens.zoom + Game.boardOffset;
        float touchY = Viewport2.touchPos.y * Dimens.zoom + Game.boardOffset;

        String rowText = a.b.k.r.z(count, 2);
        float rowTextWidth = textBitmap.measureText(rowText);
        // The middle backing piece is stretched to the text width. A width under one pixel makes
        // createScaledBitmap throw.
        Bitmap scaledLimitTextBg = Bitmap.createScaledBitmap(largeTileBitmaps[7][5],
                (int) rowTextWidth,
                largeTileBitmaps[7][5].getHeight(),
                false);
        // Example with screenWidth 1080, unitY 48 and text width 30. The right cap sits at x 1032,
        // the stretched middle covers 1002 to 1032, and the left cap starts at 954.
        Game.canvas.drawBitmap(largeTileBitmaps[7][6], Dimens.screenWidth - unitY, unitY * row, null);
        Game.canvas.drawBitmap(scaledLimitTextBg, Dimens.screenWidth - unitY - rowTextWidth, unitY * row, null);
        Game.canvas.drawBitmap(largeTileBitmaps[7][4], Dimens.screenWidth - unitY * 2 - rowTextWidth, unitY * row, null);

        // Item
        boolean enabled = !hoverDisabled && touchX > Dimens.screenWidth - unitY && touchX <= Dimens.screenWidth && touchY > unitY * row && touchY < unitY * (row + 1);
        if (enabled) {
            Game.canvas.drawBitmap(highlightBitmap, Dimens.screenWidth - unitY, unitY * row, null);
            hoverText = text;
        } else {
            Game.canvas.drawBitmap(smallTiles[9][1], Dimens.screenWidth - unitY, unitY * row, null);
        }
        Game.canvas.drawBitmap(image, Dimens.screenWidth - unitY, unitY * row, null);
        Game.canvas.drawText(rowText, Dimens.screenWidth - unitY - rowTextWidth, unitY * row + textY, textBitmap);
    }

}
