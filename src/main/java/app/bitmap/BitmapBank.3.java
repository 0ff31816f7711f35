package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.lorritra.theconquest.Game;
import com.lorritra.theconquest.MainActivity;

import java.util.ArrayList;

/** @noinspection ALL*/
public class BitmapBank {
    public static Bitmap texture;
    public static Paint textPaint = new Paint();
    public static Paint headerPaint = new Paint();
    public static String footerText = "";
    public static String headerText = "";
    public static Bitmap[][] smallTiles = new Bitmap[32][32];
    public static Bitmap[][] largeTileBitmaps = new Bitmap[64][64];
    public static ArrayList<Bitmap> crownFrames = new ArrayList<>();
    public static int offsetY2 = 0;
    public static int startY = 0;
    public static int frameIndexA = 0;
    public static int buildingCount = 0;
    public static int frameIndexC = 0;
    public static ArrayList<Bitmap> bitmapList = new ArrayList<>();
    public static ArrayList<Bitmap> cloudFrames = new ArrayList<>();

    public static int margin = 32;

    public static int offsetY = 0; //cost panel stuff


    public static int cellSize;

    public static Bitmap overlayBitmap;
    public static boolean isMenuOpen = false;
    public static int dialogX = 0;
    public static int dialogY = 0;

    public static Bitmap bannerBitmap;

    public static Bitmap bitmapPb0;

    public static void drawFooterBar(Canvas canvas) {
        if(isMenuOpen) {
            drawDimOverlay(canvas);
            drawDimOverlay(canvas);
            // The tile height is used as the step in both directions, so every tile here is
            // assumed to be cellSize wide as well.
            cellSize = largeTileBitmaps[0][1].getHeight();
            // Despite its name, offsetY2 is the x origin that centres five columns, e.g. (1080 -
            // 96*5) / 2 = 300. startY centres six rows: (1920 - 576) / 2 = 672.
            offsetY2 = (ScreenMetrics.screenWidth - cellSize * 5) / 2;
            startY = (ScreenMetrics.screenHeight - cellSize*6) / 2;

            canvas.drawBitmap(largeTileBitmaps[11][1], offsetY2, startY, null);
            canvas.drawBitmap(largeTileBitmaps[11][2], offsetY2 + cellSize, startY, null);
            canvas.drawBitmap(largeTileBitmaps[11][3], offsetY2 + cellSize * 2, startY, null);
            canvas.drawBitmap(largeTileBitmaps[11][4], offsetY2 + cellSize * 3, startY, null);
            canvas.drawBitmap(largeTileBitmaps[11][5], offsetY2 + cellSize * 4, startY, null);

            canvas.drawBitmap(largeTileBitmaps[11][6], offsetY2, startY + cellSize, null);
            if (Game.prefs.getBoolean("isMusicPlaying", true)) {
                // The frame indices must stay below each list's size or get() throws. With music
                // off, frame 0 is shown as a still image.
                canvas.drawBitmap(cloudFrames.get(frameIndexA), offsetY2 + cellSize, startY + cellSize, null);
                canvas.drawBitmap(bitmapList.get(buildingCount), offsetY2 + cellSize * 2, startY + cellSize, null);
                canvas.drawBitmap(crownFrames.get(frameIndexC), offsetY2 + cellSize * 3, startY + cellSize, null);
            } else {
                canvas.drawBitmap(cloudFrames.get(0), offsetY2 + cellSize, startY + cellSize, null);
                canvas.drawBitmap(bitmapList.get(0), offsetY2 + cellSize * 2, startY + cellSize, null);
                canvas.drawBitmap(crownFrames.get(0), offsetY2 + cellSize * 3, startY + cellSize, null);
            }
            canvas.drawBitmap(largeTileBitmaps[11][7], offsetY2 + cellSize * 4, startY + cellSize, null);
            canvas.drawBitmap(largeTileBitmaps[11][8], offsetY2, startY + cellSize * 2, null);
            canvas.drawBitmap(largeTileBitmaps[11][9], offsetY2 + cellSize, startY + cellSize * 2, null);
            canvas.drawBitmap(largeTileBitmaps[11][10], offsetY2 + cellSize * 2, startY + cellSize * 2, null);
            canvas.drawBitmap(largeTileBitmaps[11][11], offsetY2 + cellSize * 3, startY + cellSize * 2, null);
            canvas.drawBitmap(largeTileBitmaps[11][12], offsetY2 + cellSize * 4, startY + cellSize * 2, null);
            // The scaled width simplifies to offsetY2 + cellSize*2, so the strip spans from two
            // cells left of the grid to twice offsetY2 (e.g. 300 + 192 = 492 px). A new bitmap is
            // allocated on every call.
            Bitmap color17 = Bitmap.createScaledBitmap(largeTileBitmaps[11][17], ScreenMetrics.screenWidth - (ScreenMetrics.screenWidth - offsetY2 - cellSize*2), largeTileBitmaps[7][5].getHeight(), false);
            canvas.drawBitmap(color17, offsetY2 - cellSize*2 , startY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][18], offsetY2 - cellSize, startY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][19], offsetY2, startY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][20], offsetY2 + cellSize, startY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][21], offsetY2 + cellSize * 2, startY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][22], offsetY2 + cellSize * 3, startY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][23], offsetY2 + cellSize * 4, startY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][24], offsetY2 + cellSize * 5, startY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][25], offsetY2, startY + cellSize * 4, null);
            canvas.drawBitmap(largeTileBitmaps[11][26], offsetY2 + cellSize, startY + cellSize * 4, null);
            canvas.drawBitmap(largeTileBitmaps[11][26], offsetY2 + cellSize * 2, startY + cellSize * 4, null);
            canvas.drawBitmap(largeTileBitmaps[11][26], offsetY2 + cellSize * 3, startY + cellSize * 4, null);
            canvas.drawBitmap(largeTileBitmaps[11][27], offsetY2 + cellSize * 4, startY + cellSize * 4, null);
            // These three tiles are drawn over row 3 after it is laid out, so they must stay after
            // the row-3 calls to remain visible.
            canvas.drawBitmap(largeTileBitmaps[11][13], offsetY2 + cellSize * 2, startY + cellSize * 3, null);
            Bitmap manageAudio = Game.prefs.getBoolean("isMusicPlaying", true) ? largeTileBitmaps[11][15] : largeTileBitmaps[11][14];
            canvas.drawBitmap(manageAudio, offsetY2 + cellSize * 3, startY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][16], offsetY2 + cellSize * 4, startY + cellSize * 3, null);
            // This tile sits one cell above the grid, on column 4.
            canvas.drawBitmap(largeTileBitmaps[10][8], offsetY2 + cellSize * 4, startY - cellSize, null);
        }

    }

    /**
     * Uses cellSize as last set by drawFooterBar or drawHeader, so one of them must run first.
     * Leaves textPaint at tinyUnit size for later callers.
     */
    public static void drawCostPanel(Canvas canvas, Bitmap b, Bitmap b2, Bitmap b3, Bitmap bFinal, String title,
                                     int c0a, int c4a, Bitmap costBit0, Bitmap costBit1, Bitmap finalBit){
        canvas.drawBitmap(b, (ScreenMetrics.tileWidth*2+margin)+(ScreenMetrics.tileWidth/2f), cellSize+offsetY, null);
        canvas.drawBitmap(b2, (ScreenMetrics.tileWidth+margin)+(ScreenMetrics.tileWidth/2f), cellSize+offsetY, null);
        // b3 is drawn at the same spot as b, so it covers b. The smallTiles[10][22..24] calls
        // below overlay the b2, b3 and bFinal slots.
        canvas.drawBitmap(b3, (ScreenMetrics.tileWidth*2+margin)+(ScreenMetrics.tileWidth/2f), cellSize+offsetY, null);
        canvas.drawBitmap(bFinal, (ScreenMetrics.tileWidth*3+margin)+(ScreenMetrics.tileWidth/2f), cellSize+offsetY, null);
        canvas.drawBitmap(smallTiles[10][22], (ScreenMetrics.tileWidth+margin)+(ScreenMetrics.tileWidth/2f), cellSize+offsetY, null);
        canvas.drawBitmap(smallTiles[10][23], (ScreenMetrics.tileWidth*2+margin)+(ScreenMetrics.tileWidth/2f), cellSize+offsetY, null);
        canvas.drawBitmap(smallTiles[10][24], (ScreenMetrics.tileWidth*3+margin)+(ScreenMetrics.tileWidth/2f), cellSize+offsetY, null);
        canvas.drawBitmap(smallTiles[10][27], (cellSize*2)+margin, (cellSize*5)+offsetY, null);
        canvas.drawBitmap(smallTiles[10][27], (cellSize*5)+margin, (cellSize*5)+offsetY, null);

        textPaint.setTextSize(ScreenMetrics.smallUnit);
        float name = textPaint.measureText(title);
        // Subtracting half the measured width centres the text on column 4.
        canvas.drawText(title, (cellSize*4)+margin-(name/2), (cellSize*3)-(cellSize/2f)+ScreenMetrics.smallUnit+offsetY, textPaint);
        textPaint.setTextSize(ScreenMetrics.tinyUnit);
        name = textPaint.measureText("Production:");
        canvas.drawText("Production:", (cellSize*4)+margin-(name/2f), (cellSize*4)-(cellSize/2f)+48+offsetY+ScreenMetrics.smallUnit, textPaint);
        name = textPaint.measureText("Placement:");
        canvas.drawText("Placement:", (cellSize*4)+margin-(name/2f), cellSize-(cellSize/2f)+48+offsetY, textPaint);

        // A zero count hides the cost row. Negative counts are still drawn.
        if(c0a != 0){
            String costMsg = c0a+"x  ";
            name = textPaint.measureText(costMsg);
            // Subtracting the full width right-aligns the count so it ends at the icon's left
            // edge. The two trailing spaces leave a gap before the icon.
            canvas.drawText(costMsg, (cellSize*2)+margin-name, cellSize*6-(cellSize/2f)+offsetY, textPaint);
            canvas.drawBitmap(costBit0, (cellSize*2)+margin, (cellSize*5)+offsetY, null);
        }
        if(c4a != 0){
            String costMsg = c4a+"x  ";
            name = textPaint.measureText(costMsg);
            // Layer order is frame, then icon, then the smallTiles[10][21] overlay on top.
            canvas.drawBitmap(smallTiles[10][27], (cellSize*2)+margin, cellSize*6+offsetY, null);
            canvas.drawText(costMsg, (cellSize*2)+margin-name, cellSize*7-(cellSize/2f)+offsetY, textPaint);
            canvas.drawBitmap(costBit1, (cellSize*2)+margin, cellSize*6+offsetY, null);
            canvas.drawBitmap(smallTiles[10][21], (cellSize*2)+margin, cellSize*6+offsetY, null);
        }
        canvas.drawBitmap(finalBit, (cellSize*5)+margin, (cellSize*5)+offsetY, null);
    }

    public static void drawHeader(Canvas canvas){
        cellSize = largeTileBitmaps[0][1].getHeight();
        dialogX = (ScreenMetrics.screenWidth - cellSize * 5) / 2;
        // Anchors the dialog above the bottom inset. Five cells are reserved but only three rows
        // are drawn, leaving two cells of space below, e.g. 1920 - 480 - 0 = 1440.
        dialogY = ScreenMetrics.screenHeight - cellSize*5 - MainActivity.bottomInset;

        // The text size is reset on every call because the footer step below leaves headerPaint at
        // tinyUnit.
        headerPaint.setTypeface(Game.eightBitFont);
        headerPaint.setColor(Game.colorBrown);
        headerPaint.setStyle(Paint.Style.FILL);
        headerPaint.setTextSize(ScreenMetrics.smallUnit);

        canvas.drawBitmap(largeTileBitmaps[12][1], dialogX, dialogY, null);
        canvas.drawBitmap(largeTileBitmaps[12][2], dialogX + cellSize, dialogY, null);
        canvas.drawBitmap(largeTileBitmaps[12][2], dialogX + cellSize * 2, dialogY, null);
        canvas.drawBitmap(largeTileBitmaps[12][2], dialogX + cellSize * 3, dialogY, null);
        canvas.drawBitmap(largeTileBitmaps[12][3], dialogX + cellSize * 4, dialogY, null);

        canvas.drawBitmap(largeTileBitmaps[12][4], dialogX, dialogY + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][5], dialogX + cellSize, dialogY + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][5], dialogX + cellSize * 2, dialogY + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][5], dialogX + cellSize * 3, dialogY + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][6], dialogX + cellSize * 4, dialogY + cellSize, null);

        canvas.drawBitmap(largeTileBitmaps[12][7], dialogX, dialogY + cellSize + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][8], dialogX + cellSize, dialogY + cellSize + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][8], dialogX + cellSize * 2, dialogY + cellSize + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][8], dialogX + cellSize * 3, dialogY + cellSize + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][9], dialogX + cellSize * 4, dialogY + cellSize + cellSize, null);

        textPaint.measureText(headerText);
        canvas.drawText(headerText, dialogX+ScreenMetrics.smallUnit , dialogY+ScreenMetrics.smallUnit+ScreenMetrics.tinyUnit, headerPaint);

        headerPaint.setTextSize(ScreenMetrics.tinyUnit);
        drawMultilineText(footerText, dialogX+ScreenMetrics.tinyUnit, dialogY+ScreenMetrics.smallUnit*2f+ScreenMetrics.tinyUnit, headerPaint);

    }

}
