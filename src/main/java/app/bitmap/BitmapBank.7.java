package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.lorritra.theconquest.Game;

public class BitmapBank {
    /**
     * Every grid position is a multiple of cellSize. While it is 0, all cells fall on the margin
     * or dialog origin.
     */
    public static int cellSize;

    /**
     * The fixed sizes bound every index used below. For example, smallTiles[10][26] needs both
     * dimensions above 26 and stays within 32. Slots hold null until assigned.
     */
    public static Bitmap[][][] tiles = new Bitmap[10][10][12];
    public static Bitmap[][][] buildingSprites = new Bitmap[10][10][10];
    public static Bitmap[][] smallTiles = new Bitmap[32][32];
    public static Bitmap overlayBitmap;
    public static Bitmap[][] largeTileBitmaps = new Bitmap[64][64];
    public static Bitmap bannerBitmap;
    public static Bitmap frameBitmap;
    public static int margin = 32;
    public static int offsetY = 0;

    public static Paint textPaint = new Paint();
    public static int dialogX = 0;
    public static int dialogY = 0;
    public static boolean isMusicOn = false;

    public static int retryCount = 0;

    /**
     * Draws only while isMusicOn is false.
     */
    public static void drawCursor(Canvas canvas) {
        if (!isMusicOn) {
            canvas.drawBitmap(largeTileBitmaps[12][12], dialogX + 3 * cellSize, dialogY + 3 * cellSize, null);
            canvas.drawBitmap(largeTileBitmaps[12][13], dialogX + 4 * cellSize, dialogY + 3 * cellSize, null);
        }
    }

    public static void drawRoadJunctions(Canvas canvas) {
        canvas.drawBitmap(largeTileBitmaps[12][14], dialogX, dialogY + 3 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][15], dialogX + cellSize, dialogY + 3 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][16], dialogX + 3 * cellSize, dialogY + 3 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][17], dialogX + 4 * cellSize, dialogY + 3 * cellSize, null);
    }

    /**
     * Draws the same two bitmaps as the last two steps of drawRoadJunctions.
     */
    public static void drawRoadCorners(Canvas canvas) {
        canvas.drawBitmap(largeTileBitmaps[12][16], dialogX + 3 * cellSize, dialogY + 3 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][17], dialogX + 4 * cellSize, dialogY + 3 * cellSize, null);
    }

    // Draws the cost panel of the building selected by retryCount.
    public static void drawBuildingPreview(Canvas canvas) {
        // Each retryCount from 0 to 17 draws one panel. The checks are separate ifs, but each
        // tests a distinct value, so at most one panel is drawn. Wherever an input bitmap slot is
        // null, its count is 0.
        if (retryCount == 0) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][0][0], tiles[0][2][4],
                    "Forester's Hut",
                    0, 0,
                    null, null,
                    smallTiles[3][1]);
        }
        if (retryCount == 1) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][1][9],
                    buildingSprites[0][0][3], tiles[0][1][4],
                    "Woodcutter's Hut",
                    1, 0,
                    smallTiles[3][1], null,
                    smallTiles[3][2]);
        }
        if (retryCount == 2) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][0][5], tiles[0][0][1],
                    "Sawmill",
                    Game.dataMatrix[10][0], 0,
                    smallTiles[3][2], null,
                    smallTiles[3][3]);
        }
        if (retryCount == 3) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][2][8],
                    buildingSprites[0][1][3], tiles[0][2][9],
                    "Stonecutter's Hut",
                    0, 0,
                    null, null,
                    smallTiles[3][4]);
        }

        if (retryCount == 4) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][1][7], tiles[2][5][6],
                    "Farm",
                    0, 0,
                    null, null,
                    smallTiles[3][5]);
        }

        if (retryCount == 5) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][2][2], tiles[0][0][1],
                    "Mill",
                    Game.dataMatrix[10][1], 0,
                    smallTiles[3][5], null,
                    smallTiles[3][6]);
        }

        if (retryCount == 6) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][4][7],
                    buildingSprites[0][1][9], tiles[0][4][5],
                    "Waterworker's Hut",
                    0, 0,
                    null, null,
                    smallTiles[3][7]);
        }

        if (retryCount == 7) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][2][8], tiles[0][0][1],
                    "Bakery",
                    Game.dataMatrix[10][2], Game.dataMatrix[10][2],
                    smallTiles[3][6], smallTiles[3][7],
                    smallTiles[3][8]);
        }

        if (retryCount == 8) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][3][3], tiles[0][0][1],
                    "Ranch",
                    Game.dataMatrix[10][4], Game.dataMatrix[10][5],
                    smallTiles[3][5], smallTiles[3][7],
                    smallTiles[3][9]);
        }

        if (retryCount == 9) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][3][5], tiles[0][0][1],
                    "Butcher",
                    Game.dataMatrix[10][6], 0,
                    smallTiles[3][9], null,
                    smallTiles[4][0]);
        }

        if (retryCount == 10) {
            drawCostPanel(canvas,
                    tiles[1][1][7], tiles[1][1][7],
                    buildingSprites[0][5][2], tiles[1][1][7],
                    "Stone Mine",
                    Game.dataMatrix[10][9], Game.dataMatrix[10][10],
                    smallTiles[3][8], smallTiles[4][0],
                    smallTiles[3][4]);
        }

        if (retryCount == 11) {
            drawCostPanel(canvas,
                    tiles[1][1][8], tiles[1][1][8],
                    buildingSprites[0][4][8], tiles[1][1][8],
                    "Coal Mine",
                    Game.dataMatrix[10][7], Game.dataMatrix[10][8],
                    smallTiles[3][8], smallTiles[4][0],
                    smallTiles[4][1]);
        }

        if (retryCount == 12) {
            drawCostPanel(canvas,
                    tiles[1][1][9], tiles[1][1][9],
                    buildingSprites[0][3][6], tiles[1][1][9],
                    "Iron Mine",
                    Game.dataMatrix[10][11], Game.dataMatrix[10][12],
                    smallTiles[3][8], smallTiles[4][0],
                    smallTiles[4][2]);
        }

        if (retryCount == 13) {
            drawCostPanel(canvas,
                    tiles[1][2][0], tiles[1][2][0],
                    buildingSprites[0][4][0], tiles[1][2][0],
                    "Gold Mine",
                    Game.dataMatrix[10][13], Game.dataMatrix[10][14],
                    smallTiles[3][8], smallTiles[4][0],
                    smallTiles[4][4]);
        }

        if (retryCount == 14) {
            drawCostPanel(canvas,
                    tiles[1][2][1], tiles[1][2][1],
                    buildingSprites[0][4][4], tiles[1][2][1],
                    "Diamond Mine",
                    Game.dataMatrix[10][15], Game.dataMatrix[10][16],
                    smallTiles[3][8], smallTiles[4][0],
                    smallTiles[4][6]);
        }

        if (retryCount == 15) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][5][6], tiles[0][0][1],
                    "Iron Smelter",
                    Game.dataMatrix[10][17], Game.dataMatrix[10][18],
                    smallTiles[4][1], smallTiles[4][2],
                    smallTiles[4][3]);
        }

        if (retryCount == 16) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][5][9], tiles[0][0][1],
                    "Gold Smelter",
                    Game.dataMatrix[10][19], Game.dataMatrix[10][20],
                    smallTiles[4][1], smallTiles[4][4],
                    smallTiles[4][5]);
        }

        if (retryCount == 17) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][6][2], tiles[0][0][1],
                    "Builder's Guild",
                    0, 0,
                    smallTiles[3][1], smallTiles[4][4],
                    smallTiles[3][0]);
        }

        // Only index 17 draws this label, after its panel. With cellSize 64, y is 320 - 32 + 48 =
        // 336 plus offsetY. The 2.0f keeps the half cell exact when cellSize is odd.
        if (retryCount == 17) {
            canvas.drawText("+6", margin + 5 * cellSize, 5 * cellSize - cellSize / 2.0f + 48 + offsetY, textPaint);
        }
        // These five bitmaps are drawn for every retryCount, including values outside 0 to 17 that
        // draw no panel. They are drawn after the panel, so they paint over it where they overlap.
        canvas.drawBitmap(smallTiles[10][21], margin + 2 * cellSize, 5 * cellSize + offsetY, null);
        // Fractional multiples put this bitmap half a cell right of and below the grid lines. With
        // cellSize 64 it lands at margin + 224, 352 + offsetY.
        canvas.drawBitmap(largeTileBitmaps[10][10], margin + 3.5f * cellSize, 5.5f * cellSize + offsetY, null);
        canvas.drawBitmap(smallTiles[10][21], margin + 5 * cellSize, 5 * cellSize + offsetY, null);
        canvas.drawBitmap(smallTiles[10][25], margin + 2 * cellSize, 7 * cellSize + offsetY, null);
        canvas.drawBitmap(smallTiles[10][26], margin + 5 * cellSize, 7 * cellSize + offsetY, null);
    }

    /**
     * Draws on Game.canvas, not on a canvas passed in. Each line moves y down by -ascent plus
     * descent, the font height with no extra leading. Only the local y changes, so the caller's
     * value stays as it was. An empty text still yields one empty line.
     */
    public static void drawMultilineText(String text, float x, float y, Paint paint) {
        String[] lines = text.split("\n");
        for (String line : lines) {
            Game.canvas.drawText(line, x, y, paint);
            y += -paint.ascent() + paint.descent();
        }
    }

    /**
     * Black at alpha 220 of 255 fills the whole clip and dims everything drawn before it. Anything
     * meant to stay bright must be drawn after this call. A new Paint is made on every call.
     */
    public static void drawDimOverlay(Canvas canvas) {
        Paint dimPaint = new Paint();
        dimPaint.setColor(Color.argb(220, 0, 0, 0));
        dimPaint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(dimPaint);
    }

    public static void drawSettingsMenu(Canvas canvas) {
        // The whole menu is skipped while Game.revealed[6][1] is true.
        if (!Game.revealed[6][1]) {
            canvas.drawBitmap(largeTileBitmaps[4][4], margin + 2 * cellSize, cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][7], margin + 3 * cellSize, cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][8], margin + 4 * cellSize, cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][9], margin + 5 * cellSize, cellSize + offsetY, null);
            // Here cellSize / 2 is integer division, so an odd size such as 65 gives 32 on x. The
            // y term uses 2.0f and keeps 32.5.
            canvas.drawText("Settings", margin + 4 * cellSize - cellSize / 2, 2 * cellSize - cellSize / 2.0f + 8 + offsetY, textPaint);

            // Autosave
            canvas.drawBitmap(largeTileBitmaps[2][7], margin + 2 * cellSize, 3 * cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][8], margin + 3 * cellSize, 3 * cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][9], margin + 4 * cellSize, 3 * cellSize + offsetY, null);
            // With default false, a missing key shows the [1][9] bitmap, the same as an explicit
            // false. The [2][0] bitmap shows only when the stored value is true.
            Bitmap musicToggle = Game.prefs.getBoolean("autosaveEnabled", false)
                    ? largeTileBitmaps[2][0]
                    : largeTileBitmaps[1][9];
            canvas.drawBitmap(musicToggle, margin + 5 * cellSize, 3 * cellSize + offsetY, null);
            canvas.drawText("Autosave", margin + 3 * cellSize - cellSize / 2, 4 * cellSize - cellSize / 2.0f + 8 + offsetY, textPaint);

            // Sounds
            canvas.drawBitmap(largeTileBitmaps[2][7], margin + 2 * cellSize, 4 * cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][8], margin + 3 * cellSize, 4 * cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][9], margin + 4 * cellSize, 4 * cellSize + offsetY, null);
            Bitmap sfxToggle = Game.prefs.getBoolean("uiSoundsEnabled", false)
                    ? largeTileBitmaps[2][0]
                    : largeTileBitmaps[1][9];
            canvas.drawBitmap(sfxToggle, margin + 5 * cellSize, 4 * cellSize + offsetY, null);
            canvas.drawText("Sounds", margin + 3 * cellSize - cellSize / 2, 5 * cellSize - cellSize / 2.0f + 8 + offsetY, textPaint);

            // Reset game
            canvas.drawText("Reset Game", margin + 3 * cellSize - cellSize / 2, 8 * cellSize - cellSize / 2.0f + 8 + offsetY, textPaint);
            canvas.drawBitmap(largeTileBitmaps[2][1], margin + 5 * cellSize, 7 * cellSize + offsetY, null);
        }
    }
}
