package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.lorritra.theconquest.Game;
import com.lorritra.theconquest.MainActivity;

import java.util.ArrayList;

/**
 * Static holder for tile bitmaps and the drawing state the overlay screens share; every method
 * reads and writes these fields, so the last method to draw decides their values.
 */
public class BitmapBank {
    public static Bitmap bitmapPb7, bitmapPb3, bitmapPb8, bitmapPb4, bitmapPb5, overlayBitmap;
    public static Bitmap[][] smallTiles = new Bitmap[32][32];
    public static Bitmap[][] largeTileBitmaps = new Bitmap[64][64];
    public static Bitmap bannerBitmap;
    /**
     * Written by both drawMenu and drawRewards from their own tile heights, so drawResetDialog
     * sizes itself from whichever of them ran last.
     */
    public static int cellSize = 0;
    public static ArrayList<Bitmap> bitmapList = new ArrayList<>();
    public static int frameCounter = 0;
    public static boolean isPaused = false;
    public static int margin = 32, offsetY = 0;
    public static Paint textPaint = new Paint();
    public static Paint headerPaint = new Paint();
    public static int lastTouchX = 0, lastTouchY = 0;
    public static Paint rewardPaint = new Paint();
    public static boolean showRewards = false;
    public static int offsetX = 0, dialogX = 0, dialogY = 0;
    public static String dialogMessage = "";

    public static void drawMenu(Canvas canvas) {
        drawDimOverlay(canvas);
        // The overlay is drawn twice, so its effect is applied twice behind the menu.
        drawDimOverlay(canvas);

        // Tiles are treated as square: the height of one tile sets both the column and row step.
        cellSize = largeTileBitmaps[0][1].getHeight();
        // Centres a 7-cell-wide panel; e.g. a 1080 px screen with 96 px cells gives (1080 - 672) /
        // 2 = 204.
        margin = (ScreenConfig.screenWidth - 7 * cellSize) / 2;
        offsetY = (ScreenConfig.screenHeight - 10 * cellSize) / 2;

        textPaint.setTypeface(Game.eightBitFont);
        textPaint.setColor(Game.colorBrown);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(ScreenConfig.tinyUnit);

        // Draw the top row of the menu
        canvas.drawBitmap(largeTileBitmaps[0][1], margin, offsetY, null);
        canvas.drawBitmap(largeTileBitmaps[0][4], margin + cellSize, offsetY, null);
        for (int x = 2; x <= 5; x++) {
            canvas.drawBitmap(largeTileBitmaps[0][7], margin + x * cellSize, offsetY, null);
        }
        // Columns 3 and 4 were filled by the loop above and are drawn over here, so this must stay
        // after the loop.
        canvas.drawBitmap(largeTileBitmaps[1][3], margin + 3 * cellSize, offsetY, null);
        canvas.drawBitmap(largeTileBitmaps[1][4], margin + 4 * cellSize, offsetY, null);
        canvas.drawBitmap(largeTileBitmaps[1][0], margin + 6 * cellSize, offsetY, null);


        for (int y = 1; y <= 9; y++) {
            canvas.drawBitmap(largeTileBitmaps[0][2], margin, offsetY + y * cellSize, null);
            canvas.drawBitmap(largeTileBitmaps[0][5], margin + cellSize, offsetY + y * cellSize, null);
            for (int x = 2; x <= 5; x++) {
                canvas.drawBitmap(largeTileBitmaps[0][8], margin + x * cellSize, offsetY + y * cellSize, null);
            }
            canvas.drawBitmap(largeTileBitmaps[1][1], margin + 6 * cellSize, offsetY + y * cellSize, null);
        }
        canvas.drawBitmap(largeTileBitmaps[0][3], margin, offsetY + 10 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[0][6], margin + cellSize, offsetY + 10 * cellSize, null);
        for (int x = 2; x <= 5; x++) {
            canvas.drawBitmap(largeTileBitmaps[0][9], margin + x * cellSize, offsetY + 10 * cellSize, null);
        }
        canvas.drawBitmap(largeTileBitmaps[1][2], margin + 6 * cellSize, offsetY + 10 * cellSize, null);



        // Draw other parts of the menu
        for (int x = 2; x <= 5; x++) {
            // Rows 2 and 8 go over the body tiles already drawn there, so these rows must come
            // after the body loop.
            canvas.drawBitmap(largeTileBitmaps[3][1], margin + x * cellSize, offsetY + 2 * cellSize, null);
        }
        canvas.drawBitmap(largeTileBitmaps[3][0], margin + 1 * cellSize, offsetY + 2 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[3][2], margin + 6 * cellSize, offsetY + 2 * cellSize, null);

        for (int x = 2; x <= 5; x++) {
            canvas.drawBitmap(largeTileBitmaps[3][1], margin + x * cellSize, offsetY + 8 * cellSize, null);
        }
        canvas.drawBitmap(largeTileBitmaps[3][0], margin + 1 * cellSize, offsetY + 8 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[3][2], margin + 6 * cellSize, offsetY + 8 * cellSize, null);

        canvas.drawBitmap(largeTileBitmaps[2][7], margin + 2 * cellSize, offsetY + 9 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[2][8], margin + 3 * cellSize, offsetY + 9 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[2][9], margin + 4 * cellSize, offsetY + 9 * cellSize, null);
        // The text baseline sits half a cell up from the bottom of row 9, plus 8 px. Column 5 is
        // drawn after it, so any text that runs past column 4 is covered.
        canvas.drawText("Exit", margin + 3 * cellSize, offsetY + 10 * cellSize - cellSize/2f + 8, textPaint);
        canvas.drawBitmap(largeTileBitmaps[2][5], margin + 5 * cellSize, offsetY + 9 * cellSize, null);

    }

    public static void drawResetDialog() {
        headerPaint.setTextSize(ScreenConfig.smallUnit);
        float headerFontWidth = headerPaint.measureText("Reset");
        // Centred on 2.5 cells from dialogX, which places the header across a dialog 5 cells wide.
        Game.canvas.drawText("Reset", dialogX + 2.5f * cellSize - headerFontWidth/2f, dialogY + ScreenConfig.smallUnit, headerPaint);
        // The paint is left at tinyUnit size after this method returns.
        headerPaint.setTextSize(ScreenConfig.tinyUnit);
        dialogMessage = "Do you really want\n" +
                "to reset the game?\n" +
                "Everything will be lost!";
        drawMultilineText(dialogMessage, dialogX + ScreenConfig.tinyUnit, dialogY + ScreenConfig.smallUnit + ScreenConfig.tinyUnit, headerPaint);
    }

    public static void drawLoading() {
        if (BitmapBank.frameCounter > 0) {
            BitmapBank.isPaused = true;
            Paint loadPaint = new Paint();
            loadPaint.setColor(Color.BLACK);
            loadPaint.setStyle(Paint.Style.FILL);
            Game.canvas.drawPaint(loadPaint);
            loadPaint.setTypeface(Game.eightBitFont);
            loadPaint.setColor(Color.argb(255, 0, 0, 0));
            // This replaces the black set just above, so the text is cream on the black fill.
            loadPaint.setColor(Game.colorCream);
            String loadingText = "";
            // Each later test overrides the one before it, so the smallest threshold the counter
            // is still below wins. For example, a counter of 60 passes the test against 62 but not
            // the one against 53, which shows "Rewinding cassettes...".
            if  (BitmapBank.frameCounter >= 115) loadingText = "Alrighty then. Please wait.";
            if  (BitmapBank.frameCounter < 115) loadingText = "Hiding buildings...";
            if  (BitmapBank.frameCounter < 100) loadingText = "Mopping interface...";
            if  (BitmapBank.frameCounter < 94) loadingText = "Hoovering grass...";
            if  (BitmapBank.frameCounter < 82) loadingText = "Greasing switches...";
            if  (BitmapBank.frameCounter < 75) loadingText = "Doing nothing...";
            if  (BitmapBank.frameCounter < 70) loadingText = "Finding a pencil...";
            if  (BitmapBank.frameCounter < 62) loadingText = "Rewinding cassettes...";
            if  (BitmapBank.frameCounter < 53) loadingText = "Yawning...";
            if  (BitmapBank.frameCounter < 51) loadingText = "Greasing switches...";
            if  (BitmapBank.frameCounter < 45) loadingText = "Filling oceans...";
            if  (BitmapBank.frameCounter < 37) loadingText = "Watering rivers...";
            if  (BitmapBank.frameCounter < 31) loadingText = "Watching memes...";
            if  (BitmapBank.frameCounter < 26) loadingText = "Planting flowers...";
            if  (BitmapBank.frameCounter < 15) loadingText = "Cleaning screen...";
            loadPaint.setTextSize(ScreenConfig.smallUnit);
            float fontWidth = loadPaint.measureText(loadingText);
            Game.canvas.drawText(loadingText, ScreenConfig.screenWidth/2f - fontWidth/2f, ScreenConfig.screenHeight/2, loadPaint);
            // This runs only on the frame where the counter equals exactly 1.
            if  (BitmapBank.frameCounter == 1) {
                a.b.k.r.J0(3);
            }

        } else {
            // A counter of zero or less clears the pause that the loading screen sets.
            BitmapBank.isPaused = false;
        }
    }

    public static void drawPleaseWait() {
        // The white "Please Wait" screen is drawn on every call until MainActivity.isLoaded
        // becomes true.
        if (!MainActivity.isLoaded) {
            Paint loadPaint = new Paint();
            loadPaint.setColor(Color.argb(255, 255, 255, 255));
            loadPaint.setStyle(Paint.Style.FILL);
            Game.canvas.drawPaint(loadPaint);
            loadPaint.setTypeface(Game.eightBitFont);
            loadPaint.setColor(Color.argb(255, 0, 0, 0));
            loadPaint.setTextSize(ScreenConfig.tinyUnit);
            String pleaseWaitText = "Please Wait";
            float pleaseWaitFontWidth = loadPaint.measureText(pleaseWaitText);
            Game.canvas.drawText(pleaseWaitText, ScreenConfig.screenWidth / 2f - pleaseWaitFontWidth/2f, ScreenConfig.screenHeight/2, loadPaint);
        }
    }

    public static void drawRewards(Canvas canvas) {
        if (showRewards) {
            drawDimOverlay(canvas);
            rewardPaint.setTypeface(Game.eightBitFont);
            rewardPaint.setColor(Game.colorBrown);
            rewardPaint.setStyle(Paint.Style.FILL);
            rewardPaint.setTextSize(ScreenConfig.tinyUnit);

            cellSize = largeTileBitmaps[6][5].getHeight();
            // lastTouchX/lastTouchY serve here as the origin of a 6-cell panel. With a 1080 px
            // width and 96 px cells, x = (1080 - 576) / 2 = 252.
            lastTouchX = (ScreenConfig.screenWidth - 6 * cellSize) / 2;
            lastTouchY = (ScreenConfig.screenHeight - 6 * cellSize) / 2;

            // Draw the top row of the reward panel
            canvas.drawBitmap(largeTileBitmaps[6][4], lastTouchX + cellSize, lastTouchY, null);
            canvas.drawBitmap(largeTileBitmaps[6][0], lastTouchX, lastTouchY, null);
            for (int x = 2; x <= 4; x++) {
                canvas.drawBitmap(largeTileBitmaps[6][5], lastTouchX + x * cellSize, lastTouchY, null);
            }
            canvas.drawBitmap(largeTileBitmaps[6][6], lastTouchX + 4 * cellSize, lastTouchY, null);
            // This covers columns 1 to 4 of the top row that were drawn above, so it must stay
            // after those draws.
            for (int x = 1; x <= 4; x++) {
                canvas.drawBitmap(largeTileBitmaps[6][2], lastTouchX + x * cellSize, lastTouchY, null);
            }
            canvas.drawBitmap(largeTileBitmaps[6][1], lastTouchX + 5 * cellSize, lastTouchY, null);

            for (int y = 1; y <= 4; y++) {
                canvas.drawBitmap(largeTileBitmaps[6][7], lastTouchX + cellSize, lastTouchY + y * cellSize, null);
                for (int x = 2; x <= 3; x++) {
                    canvas.drawBitmap(largeTileBitmaps[6][8], lastTouchX + x * cellSize, lastTouchY + y * cellSize, null);
                }
                canvas.drawBitmap(largeTileBitmaps[6][9], lastTouchX + 4 * cellSize, lastTouchY + y * cellSize, null);
            }
            canvas.drawBitmap(largeTileBitmaps[7][0], lastTouchX + cellSize, lastTouchY + 5 * cellSize, null);
            canvas.drawBitmap(largeTileBitmaps[6][0], lastTouchX, lastTouchY + 5 * cellSize, null);
            for (int x = 2; x <= 4; x++) {
                canvas.drawBitmap(largeTileBitmaps[7][1], lastTouchX + x * cellSize, lastTouchY + 5 * cellSize, null);
            }
            canvas.drawBitmap(largeTileBitmaps[7][2], lastTouchX + 4 * cellSize, lastTouchY + 5 * cellSize, null);
            // The same applies to the bottom row: this loop draws over columns 1 to 4 already
            // placed there.
            for (int x = 1; x <= 4; x++) {
                canvas.drawBitmap(largeTileBitmaps[6][3], lastTouchX + x * cellSize, lastTouchY + 5 * cellSize, null);
            }
            canvas.drawBitmap(largeTileBitmaps[6][1], lastTouchX + 5 * cellSize, lastTouchY + 5 * cellSize, null);
            canvas.drawBitmap(largeTileBitmaps[7][3], lastTouchX + 5 * cellSize, lastTouchY + 6 * cellSize, null);

            // The same text variable carries over from one collected present to the next
            String rewardText = "Blessings!";
            Bitmap presentLike = null;
            // Every collected present is drawn at the same positions, so the last one in the list
            // ends up on top.
            for (int i = 0; i < (EntityManager.presents).size(); i++) {
                Present present = (EntityManager.presents).get(i);
                if (present.collected) {
                    Game.canvas.drawBitmap(present.bitmap, lastTouchX + 2.50f * cellSize,
                            lastTouchY - 1 * cellSize, null);
                    rewardPaint.setTextSize(ScreenConfig.smallUnit);
                    float rewardFontWidth = rewardPaint.measureText(rewardText);
                    Game.canvas.drawText(rewardText, lastTouchX + 3 * cellSize - rewardFontWidth/2f, lastTouchY + 1 * cellSize + ScreenConfig.smallUnit, rewardPaint);

                    rewardPaint.setTextSize(ScreenConfig.tinyUnit);

                    String rewardText3 = "You get:";
                    float rewardFontWidth2 = rewardPaint.measureText(rewardText3);
                    Game.canvas.drawText(rewardText3, lastTouchX + 3 * cellSize - rewardFontWidth2/2f, lastTouchY + 1 * cellSize + ScreenConfig.smallUnit + ScreenConfig.tinyUnit, rewardPaint);

                    rewardPaint.setTextSize(ScreenConfig.largeUnit);


                    // The amount shown is the static offsetX, turned into text by string
                    // concatenation.
                    rewardText = "" + offsetX;
                    float rewardFontWidth3 = rewardPaint.measureText(rewardText);
                    Game.canvas.drawText(rewardText, lastTouchX + 3 * cellSize - rewardFontWidth3/2f, lastTouchY + 3 * cellSize, rewardPaint);

                    rewardPaint.setTextSize(ScreenConfig.smallUnit);

                    // Only lanes 2 to 5 choose an icon and a label. For any other lane, both keep
                    // the values from the previous collected present, or the initial ones if there
                    // was none.
                    if (present.lane == 2) {
                        presentLike = smallTiles[3][2];
                        rewardText = "Logs!";
                    }
                    if (present.lane == 3){
                        presentLike = smallTiles[3][3];
                        rewardText = "Planks!";
                    }
                    if (present.lane == 4) {
                        presentLike = smallTiles[3][4];
                        rewardText = "Stone!";
                    }
                    if (present.lane == 5) {
                        presentLike = smallTiles[3][5];
                        rewardText = "Wheat!";
                    }


                    float rewardFontWidth4 = rewardPaint.measureText(rewardText);
                    Game.canvas.drawText(rewardText, lastTouchX + 3 * cellSize - rewardFontWidth4/2f, lastTouchY + 3 * cellSize + ScreenConfig.smallUnit, rewardPaint);

                    Game.canvas.drawBitmap(presentLike, lastTouchX + 2.50f * cellSize,
                            lastTouchY + 4 * cellSize, null);
                }
            }
        }
    }
}
