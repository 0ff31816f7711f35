package com.lorritra.theconquest;

import a.b.k.r;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.bitmap.BitmapBank;
import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.CsvReader;
import app.bitmap.EffectManager;
import app.bitmap.FloatingTextManager;
import app.bitmap.ScreenConfig;
import app.bitmap.Viewport;
import app.bitmap.Wall;

public class Game extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    public static Canvas canvas;
    public static CsvReader map;
    public static Bitmap yellowTile;
    public static Bitmap blueTile;
    public static Bitmap redTile;
    public static Bitmap greenTile;
    public static Typeface eightBitFont;
    public static float scale;
    public static int colorRed;
    public static int menuTop;
    public static Boolean[][] revealed;
    public static int boardOffset;
    public static Integer[][] tileCounts; // counts how many times a tile has been used.
    public static Integer[][] dataMatrix;

    public Bitmap cursorBitmap;
    public Bitmap backgroundBitmap;
    public Bitmap foregroundBitmap;
    public Bitmap baseBitmap;
    public Thread gameThread;
    public String title;
    public Bitmap buttonBackground;
    public Bitmap guildBuilding;
    public Bitmap bannerBitmap;

    public Paint paint = new Paint();
    public boolean paused = false;
    public boolean canPlace = false;
    public int flashFrame = 0;

    /**
     * Each id appears twice and the list runs up to "18" and back down, so stepping through it in
     * a loop returns to the start without a jump. cycleIdsB follows the same pattern.
     */
    public String[] cycleIdsA = {"14", "14", "15", "15", "16", "16", "17", "17", "18", "18", "17", "17", "16", "16", "15", "15"};
    public String[] cycleIdsB = {"89", "89", "90", "90", "91", "91", "92", "92", "93", "93", "92", "92", "91", "91", "90", "90"};

    public SurfaceHolder surfaceHolder;

    /**
     * places a wall on the tapped tile if it can be built on and the player can pay for it.
     */
    public final void placeWall(Integer id, String name, Integer cost) {
        // The touch is moved into board pixels and divided by the tile size. For example, touch x
        // 200, clip left 64, offset 40 and tileWidth 32 give 224 / 32 = 7. The int cast truncates
        // toward zero, and the clamp below handles anything outside the board.
        int column = (int) (Math.floor(Viewport.touchPos.x + canvas.getClipBounds().left - Viewport.offset.x)
                / ScreenConfig.tileWidth);
        int row = (int) (Math.floor(Viewport.touchPos.y + canvas.getClipBounds().top - Viewport.offset.y)
                / ScreenConfig.tileWidth);
        // These are scaled screen coordinates, used only for the build-menu hit test. The tile
        // column and row above are used for everything else.
        float tapX = Viewport.touchPos.x * ScreenConfig.scale + boardOffset;
        float tapY = Viewport.touchPos.y * ScreenConfig.scale + boardOffset;

        // keep the tile inside the 64x64 board
        if (column > 63) {
            column = 63;
        }
        if (row > 63) {
            row = 63;
        }
        if (column < 0) {
            column = 0;
        }
        if (row < 0) {
            row = 0;
        }

        // The cost is checked against dataMatrix[1][51] before anything else, so a wall the player
        // cannot pay for leaves the method with no change at all.
        if (cost.intValue() <= dataMatrix[1][51].intValue()) {
            // With all five of these flags false, the menu strip is one smallUnit wide. Otherwise
            // the branch below uses a strip two smallUnits wide. Both branches then run the same
            // placement steps.
            if (!revealed[0][0] && !revealed[0][1] && !revealed[0][2] && !revealed[0][3] && !revealed[0][4]) {
                // taps on the build menu place nothing
                if (tapY >= menuTop && tapY <= ScreenConfig.smallUnit * 6 + menuTop && tapX > 0.0F
                        && tapX <= ScreenConfig.smallUnit) {
                    return;
                }
                // canPlace becomes true if the tile id is in either buildable list. Any wall or
                // building on the tile sets it back to false, so being occupied wins over being
                // buildable.
                for (int i = 0; i < BitmapBank.tileIdsA.length; i++) {
                    if (map.rows[row][column].equals(BitmapBank.tileIdsA[i])) {
                        canPlace = true;
                    }
                }
                for (int i = 0; i < BitmapBank.tileIdsB.length; i++) {
                    if (map.rows[row][column].equals(BitmapBank.tileIdsB[i])) {
                        canPlace = true;
                    }
                }
                for (int i = 0; i < BuildingManager.walls.size(); i++) {
                    Building wall = (Wall) BuildingManager.walls.get(i);
                    if (wall.x == column && wall.y == row) {
                        canPlace = false;
                    }
                }
                for (int i = 0; i < BuildingManager.buildings.size(); i++) {
                    Building building = BuildingManager.buildings.get(i);
                    if (building.x == column && building.y == row) {
                        Log.e("The Conquest Debug.", "Found ID" + building.type);
                        canvas.drawBitmap(null, column * ScreenConfig.tileWidth, ScreenConfig.tileWidth * row, null);
                        canPlace = false;
                    }
                }
                // The placed flag means the loop body runs at most once, so one tap places one
                // wall and charges the cost once.
                if (canPlace) {
                    int placed = 0;
                    for (int i = 0; i <= BitmapBank.tileIdsA.length - 1; i++) {
                        if (placed == 0) {
                            dataMatrix[1][51] = dataMatrix[1][51] - cost;
                            BuildingManager.walls.add(new Wall(id.intValue(), name, column, row));
                            // The selection is cleared and canPlace is reset after placing, so the
                            // next tap does not place a second wall.
                            setSelection(-1);
                            // these tiles turn back into plain ground under a wall
                            String tile = map.rows[row][column];
                            if (tile.equals("34") || tile.equals("36") || tile.equals("249") || tile.equals("250")
                                    || tile.equals("251") || tile.equals("252") || tile.equals("253")
                                    || tile.equals("254") || tile.equals("255") || tile.equals("256")
                                    || tile.equals("257") || tile.equals("248")) {
                                // The tile is read after the wall is added and only rewritten
                                // here. Tiles outside this list keep their id under the wall.
                                map.rows[row][column] = "1";
                            }
                            r.J0(1);
                            canPlace = false;
                            placed = 1;
                        }
                    }
                }
                return;
            }
            // with a menu open the build menu is twice as wide
            if (tapY >= menuTop && tapY <= ScreenConfig.smallUnit * 6 + menuTop && tapX > 0.0F
                    && tapX <= ScreenConfig.smallUnit * 2) {
                return;
            }
            for (int i = 0; i < BitmapBank.tileIdsA.length; i++) {
                if (map.rows[row][column].equals(BitmapBank.tileIdsA[i])) {
                    canPlace = true;
                }
            }
            for (int i = 0; i < BitmapBank.tileIdsB.length; i++) {
                if (map.rows[row][column].equals(BitmapBank.tileIdsB[i])) {
                    canPlace = true;
                }
            }
            for (int i = 0; i < BuildingManager.walls.size(); i++) {
                Building wall = (Wall) BuildingManager.walls.get(i);
                if (wall.x == column && wall.y == row) {
                    canPlace = false;
                }
            }
            for (int i = 0; i < BuildingManager.buildings.size(); i++) {
                Building building = BuildingManager.buildings.get(i);
                if (building.x == column && building.y == row) {
                    canPlace = false;
                }
            }
            if (canPlace) {
                int placed = 0;
                for (int i = 0; i <= BitmapBank.tileIdsA.length - 1; i++) {
                    if (placed == 0) {
                        dataMatrix[1][51] = dataMatrix[1][51] - cost;
                        BuildingManager.walls.add(new Wall(id.intValue(), name, column, row));
                        setSelection(-1);
                        String tile = map.rows[row][column];
                        if (tile.equals("34") || tile.equals("36") || tile.equals("249") || tile.equals("250")
                                || tile.equals("251") || tile.equals("252") || tile.equals("253")
                                || tile.equals("254") || tile.equals("255") || tile.equals("256")
                                || tile.equals("257") || tile.equals("248")) {
                            map.rows[row][column] = "1";
                        }
                        r.J0(1);
                        canPlace = false;
                        placed = 1;
                    }
                }
            }
            return;
        }
    }

    /**
     * passes a tap outside the menu area on to the board.
     */
    public final void handleBoardTap() {
        int column = (int) (Math.floor(Viewport.touchPos.x + canvas.getClipBounds().left - Viewport.offset.x)
                / ScreenConfig.tileWidth);
        int row = (int) (Math.floor(Viewport.touchPos.y + canvas.getClipBounds().top - Viewport.offset.y)
                / ScreenConfig.tileWidth);
        // Only taps past this x or y threshold reach the board. Any other tap is left to the menu
        // and changes nothing here.
        if (Viewport.touchPos.x > ScreenConfig.tileWidth - boardOffset
                || Viewport.touchPos.y > ScreenConfig.tileWidth * 9 + boardOffset) {
            BuildingManager.tapTile(column, row, 1);
            revealed[5][2] = Boolean.TRUE;
        }
    }

    /**
     * advances every building of type 16; a full cycle spends resources and uses up its "121" tile.
     */
    public final void updateMines() {
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {
            Building building = BuildingManager.buildings.get(i);
            if (building.type == 16) {
                if (building.active) {
                    // Progress only advances while the building is both working and not paused. At
                    // 101 it wraps to 0, so a completion can only be seen while it is exactly 100.
                    if (building.working && !building.paused) {
                        building.progress++;
                    }
                    if (building.progress >= 101) {
                        building.progress = 0;
                    }
                    if (building.progress < 0) {
                        building.progress = 0;
                    }
                }
                // The building is re-armed every tick. A completion that cannot be paid for turns
                // it off again, which stops progress from advancing. It then stays at 100 and
                // retries each tick until the resources and tile allow it.
                building.active = true;
                if (building.progress >= 100) {
                    int column = building.x;
                    int row = building.y;
                    if (dataMatrix[1][6].intValue() >= dataMatrix[10][15].intValue()
                            && dataMatrix[1][8].intValue() >= dataMatrix[10][16].intValue()
                            && map.rows[row][column].equals("121")) {
                        dataMatrix[1][6] = dataMatrix[1][6].intValue() - dataMatrix[10][15];
                        dataMatrix[1][8] = dataMatrix[1][8].intValue() - dataMatrix[10][16];
                        EffectManager.show(building.x, building.y, BitmapBank.icons[4][6]);
                        FloatingTextManager.add(150, building.x, building.y, 1);
                        // This expects tileCounts to be non-null at the mine's tile. When the
                        // count reaches zero the tile becomes "116", which fails the "121" check,
                        // and the mine stops completing.
                        tileCounts[row][column] = tileCounts[row][column].intValue() - 1;
                        dataMatrix[1][14] = dataMatrix[1][14] + 1;
                        if (tileCounts[row][column].intValue() <= 0) {
                            map.rows[row][column] = "116";
                        }
                        building.progress = 0;
                    } else {
                        building.active = false;
                    }
                }
            }
        }
    }

    /**
     * draws one button of the build menu, with an overlay showing whether it is selected or affordable.
     */
    public final void drawMenuButton(Canvas canvas, Boolean selected, Bitmap icon, Bitmap itemIcon, Bitmap badge,
            Integer costA, Integer costB, Integer x, float y, Paint paint, Integer wallCost) {
        // Any exception thrown while drawing is swallowed, so a failed button simply stops drawing
        // partway and the rest of the menu still renders.
        try {
            Bitmap overlay;
            if (itemIcon != null) {
                int height = bannerBitmap.getHeight();
                // A nonzero wallCost means the button is a wall button and is checked against the
                // wall balance. A building button passes 0 here and is checked against costA and
                // costB below.
                if (wallCost.intValue() != 0) {
                    if (wallCost.intValue() <= dataMatrix[1][51].intValue()
                            && (dataMatrix[1][60].intValue() > BuildingManager.buildingCount || itemIcon == guildBuilding)) {
                        if (!selected) {
                            canvas.drawBitmap(buttonBackground, ScreenConfig.smallUnit + x.intValue(), y, null);
                            canvas.drawBitmap(itemIcon, x.intValue(), y, null);
                            canvas.drawBitmap(greenTile, x.intValue(), y, null);
                            if (badge != null) {
                                canvas.drawBitmap(BitmapBank.icons[9][8], x.intValue() + height, y, null);
                                canvas.drawBitmap(badge, x.intValue() + height, y, null);
                            }
                            // drawCostBar draws to the static canvas field, not to the canvas
                            // parameter.
                            drawCostBar(0, 0, wallCost);
                        } else {
                            canvas.drawBitmap(buttonBackground, ScreenConfig.smallUnit + x.intValue(), y, null);
                            canvas.drawBitmap(itemIcon, x.intValue(), y, null);
                            canvas.drawBitmap(yellowTile, x.intValue(), y, null);
                        }
                    } else if (!selected) {
                        canvas.drawBitmap(buttonBackground, ScreenConfig.smallUnit + x.intValue(), y, null);
                        canvas.drawBitmap(itemIcon, x.intValue(), y, null);
                        canvas.drawBitmap(redTile, x.intValue(), y, null);
                        canvas.drawBitmap(greenTile, x.intValue(), y, null);
                        if (badge != null) {
                            canvas.drawBitmap(BitmapBank.icons[9][8], x.intValue() + height, y, null);
                            canvas.drawBitmap(badge, x.intValue() + height, y, null);
                        }
                        drawCostBar(0, 0, wallCost);
                    } else {
                        canvas.drawBitmap(buttonBackground, ScreenConfig.smallUnit + x.intValue(), y, null);
                        canvas.drawBitmap(itemIcon, x.intValue(), y, null);
                        canvas.drawBitmap(redTile, x.intValue(), y, null);
                    }
                }
                // A wall button with zero building costs stops here. One that has both building
                // costs set is also drawn again by the branch below.
                if (costA.intValue() == 0 || costB.intValue() == 0) {
                    return;
                }
                if (costA.intValue() <= dataMatrix[1][1].intValue() && costB.intValue() <= dataMatrix[1][2].intValue()
                        && (dataMatrix[1][60].intValue() > BuildingManager.buildingCount || itemIcon == guildBuilding)) {
                    if (!selected) {
                        canvas.drawBitmap(buttonBackground, ScreenConfig.smallUnit + x.intValue(), y, null);
                        canvas.drawBitmap(itemIcon, x.intValue(), y, null);
                        canvas.drawBitmap(greenTile, x.intValue(), y, null);
                        if (badge != null) {
                            canvas.drawBitmap(BitmapBank.icons[9][8], x.intValue() + height, y, null);
                            canvas.drawBitmap(badge, x.intValue() + height, y, null);
                        }
                        drawCostBar(costA, costB, 0);
                        return;
                    }
                    canvas.drawBitmap(buttonBackground, ScreenConfig.smallUnit + x.intValue(), y, null);
                    canvas.drawBitmap(itemIcon, x.intValue(), y, null);
                    overlay = yellowTile;
                } else {
                    if (!selected) {
                        canvas.drawBitmap(buttonBackground, ScreenConfig.smallUnit + x.intValue(), y, null);
                        canvas.drawBitmap(itemIcon, x.intValue(), y, null);
                        canvas.drawBitmap(redTile, x.intValue(), y, null);
                        canvas.drawBitmap(greenTile, x.intValue(), y, null);
                        if (badge != null) {
                            canvas.drawBitmap(BitmapBank.icons[9][8], x.intValue() + height, y, null);
                            canvas.drawBitmap(badge, x.intValue() + height, y, null);
                        }
                        drawCostBar(costA, costB, 0);
                        return;
                    }
                    canvas.drawBitmap(buttonBackground, ScreenConfig.smallUnit + x.intValue(), y, null);
                    canvas.drawBitmap(itemIcon, x.intValue(), y, null);
                    overlay = redTile;
                }
            } else if (costA.intValue() <= dataMatrix[1][1].intValue() && costB.intValue() <= dataMatrix[1][2].intValue()) {
                if (selected) {
                    canvas.drawBitmap(buttonBackground, ScreenConfig.smallUnit + x.intValue(), y, null);
                    canvas.drawBitmap(icon, x.intValue(), y, null);
                    overlay = blueTile;
                } else {
                    canvas.drawBitmap(buttonBackground, ScreenConfig.smallUnit + x.intValue(), y, null);
                    canvas.drawBitmap(icon, x.intValue(), y, null);
                    overlay = greenTile;
                }
            } else {
                canvas.drawBitmap(buttonBackground, ScreenConfig.smallUnit + x.intValue(), y, null);
                canvas.drawBitmap(icon, x.intValue(), y, null);
                overlay = redTile;
            }
            canvas.drawBitmap(overlay, x.intValue(), y, null);
        } catch (Exception ignored) {}
    }

    /**
     * draws the cost bar; a cost the player cannot pay is drawn in red.
     */
    public final void drawCostBar(int costA, int costB, int wallCost) {
        // dataMatrix[1][52] is reset to 0 on every cost-bar draw.
        dataMatrix[1][52] = 0;
        int height = bannerBitmap.getHeight();
        // The middle piece starts at 2 * smallUnit and the right cap sits at screenWidth - 2 *
        // smallUnit, so the middle fills exactly the gap between them. For example, width 1080 and
        // smallUnit 60 give a middle of 840 running from 120 to 960.
        int barWidth = ScreenConfig.screenWidth - ScreenConfig.smallUnit * 4;
        float barY = height - 8;
        canvas.drawBitmap(BitmapBank.panels[4][1], ScreenConfig.smallUnit, barY, null);
        // A new scaled bitmap is created on every call. Its height is taken from panels[7][5].
        Bitmap barMiddle = Bitmap.createScaledBitmap(BitmapBank.panels[4][2], barWidth,
                BitmapBank.panels[7][5].getHeight(), false);
        canvas.drawBitmap(barMiddle, ScreenConfig.smallUnit * 2, barY, null);
        canvas.drawBitmap(BitmapBank.panels[4][3], ScreenConfig.screenWidth - ScreenConfig.smallUnit * 2, barY, null);
        // The two building costs are shown only when both are nonzero. The wall cost is drawn at
        // the same x as costA, so a caller passes only one kind and zeros for the other.
        if (costA != 0 && costB != 0) {
            float iconY = height - 24;
            canvas.drawBitmap(BitmapBank.icons[3][3], height * 2, iconY, null);
            canvas.drawBitmap(BitmapBank.icons[3][4], height * 4, iconY, null);
            if (costA <= dataMatrix[1][1].intValue()) {
                canvas.drawText("" + costA, height * 3, height * 1.4F, paint);
            } else {
                // A separate paint with the same font and size but in red marks a cost the player
                // cannot pay.
                Paint shortPaint = new Paint();
                shortPaint.setTypeface(eightBitFont);
                shortPaint.setTextSize(ScreenConfig.textSize);
                shortPaint.setStyle(Paint.Style.FILL);
                shortPaint.setColor(colorRed);
                canvas.drawText("" + costA, height * 3, height * 1.4F, shortPaint);
            }
            if (costB <= dataMatrix[1][2].intValue()) {
                canvas.drawText("" + costB, height * 5, height * 1.4F, paint);
            } else {
                Paint shortPaint = new Paint();
                shortPaint.setTypeface(eightBitFont);
                shortPaint.setTextSize(ScreenConfig.textSize);
                shortPaint.setStyle(Paint.Style.FILL);
                shortPaint.setColor(colorRed);
                canvas.drawText("" + costB, height * 5, height * 1.4F, shortPaint);
            }
        }
        if (wallCost != 0) {
            canvas.drawBitmap(BitmapBank.icons[4][8], height * 2, height - 24, null);
            if (wallCost <= dataMatrix[1][51].intValue()) {
                canvas.drawText("" + wallCost, height * 3, height * 1.4F, paint);
            } else {
                Paint shortPaint = new Paint();
                shortPaint.setTypeface(eightBitFont);
                shortPaint.setTextSize(ScreenConfig.textSize);
                shortPaint.setStyle(Paint.Style.FILL);
                shortPaint.setColor(colorRed);
                canvas.drawText("" + wallCost, height * 3, height * 1.4F, shortPaint);
            }
        }
    }

    /**
     * advances every building of type 5; a full cycle grows the tiles around it through "248" to "257".
     */
    public final void updateFarms() {
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {
            Building building = BuildingManager.buildings.get(i);
            if (building.type == 5) {
                if (building.active) {
                    if (building.working && !building.paused) {
                        building.progress++;
                    }
                    if (building.progress >= 101) {
                        building.progress = 0;
                    }
                    if (building.progress < 0) {
                        building.progress = 0;
                    }
                }
                // The 3x3 block includes the farm's own tile, which the planting check excludes.
                // The neighbour indices are not clamped, so the farm must sit at least one tile
                // inside the board.
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        building.active = true;
                        int column = building.x + dx;
                        int row = building.y + dy;
                        // Growth runs on every pass where progress is 100. For example, 99 becomes
                        // 100 and the block grows, then the next increment gives 101, which wraps
                        // to 0.
                        if (building.progress >= 100) {
                            int occupied = 0;
                            for (int k = 0; k < BuildingManager.buildings.size(); k++) {
                                Building other = BuildingManager.buildings.get(k);
                                if (other.x == column && other.y == row) {
                                    occupied = 1;
                                }
                            }
                            for (int k = 0; k < BuildingManager.walls.size(); k++) {
                                Building wall = (Wall) BuildingManager.walls.get(k);
                                if (wall.x == column && wall.y == row) {
                                    occupied = 1;
                                }
                            }
                            // Tiles holding any building or wall are skipped entirely.
                            if (occupied == 0) {
                                // The stages are checked from "256" down to "248", so each tile
                                // moves up only one stage per cycle. Checking in ascending order
                                // would carry a tile from "248" to "257" in a single pass.
                                if (map.rows[row][column].equals("256")) {
                                    map.rows[row][column] = "257";
                                    tileCounts[row][column] = tileCounts[row][column] + 1;
                                }
                                if (map.rows[row][column].equals("255")) {
                                    map.rows[row][column] = "256";
                                    tileCounts[row][column] = tileCounts[row][column] + 1;
                                }
                                if (map.rows[row][column].equals("254")) {
                                    map.rows[row][column] = "255";
                                    tileCounts[row][column] = tileCounts[row][column] + 1;
                                }
                                if (map.rows[row][column].equals("253")) {
                                    map.rows[row][column] = "254";
                                    tileCounts[row][column] = tileCounts[row][column] + 1;
                                }
                                if (map.rows[row][column].equals("252")) {
                                    map.rows[row][column] = "253";
                                }
                                if (map.rows[row][column].equals("251")) {
                                    map.rows[row][column] = "252";
                                }
                                if (map.rows[row][column].equals("250")) {
                                    map.rows[row][column] = "251";
                                }
                                if (map.rows[row][column].equals("249")) {
                                    map.rows[row][column] = "250";
                                }
                                if (map.rows[row][column].equals("248")) {
                                    map.rows[row][column] = "249";
                                }
                                // plain ground next to the building gets planted
                                if ((map.rows[row][column].equals("1") || map.rows[row][column].equals("36")
                                        || map.rows[row][column].equals("37") || map.rows[row][column].equals("38")
                                        || map.rows[row][column].equals("39") || map.rows[row][column].equals("40")
                                        || map.rows[row][column].equals("34"))
                                        && (column != building.x || row != building.y)) {
                                    if (tileCounts[row][column] == null) {
                                        tileCounts[row][column] = 0;
                                    }
                                    map.rows[row][column] = "248";
                                    tileCounts[row][column] = tileCounts[row][column] + 1;
                                }
                                // A tile that reaches "257" is harvested in the same cycle and on
                                // every later one. Starting from a count of 0, planting and the
                                // four later stages raise it to 5. That allows five harvests
                                // before the tile returns to "1".
                                if (map.rows[row][column].equals("257")) {
                                    tileCounts[row][column] = tileCounts[row][column].intValue() - 1;
                                    dataMatrix[1][3] = dataMatrix[1][3] + 1;
                                    EffectManager.show(building.x, building.y, BitmapBank.icons[3][5]);
                                }
                                if (map.rows[row][column].equals("257") && tileCounts[row][column].intValue() <= 0) {
                                    map.rows[row][column] = "1";
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
