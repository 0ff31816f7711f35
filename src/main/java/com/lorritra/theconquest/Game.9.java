package com.lorritra.theconquest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import app.bitmap.BitmapBank;
import app.bitmap.BuildingManager;
import app.bitmap.ScreenConfig;
import app.bitmap.Viewport2;

/**
 * Surface view that draws the board and menus. drawBoard paints in call order, so each later draw
 * covers what an earlier one drew at the same spot.
 */
public class Game extends SurfaceView
		implements SurfaceHolder.Callback, Runnable {

	/**
	 * Shared canvas. Some draws in drawBoard go here rather than to the parameter, so this must be
	 * set before drawBoard runs.
	 */
	public static Canvas canvas;

	public static Bitmap palisadeWallBitmap, stoneWallBitmap, ironWallBitmap;

	/**
	 * Vertical offset added to every row of the left menu columns. It is not added to the
	 * background at (0, 0) or to the city and palisade columns.
	 */
	public static int boardOffsetY;

	/**
	 * Boxed flags. Each entry that drawBoard compares with false must be non-null, because the
	 * comparison unboxes it. drawBoard reads rows up to 9 and row 1 up to column 26. In row 0,
	 * false means that category is open.
	 */
	public static Boolean[][] revealed;

	/**
	 * Values 1 to 6 pick the header tile above the list. Values 1 and 2 also pick which military
	 * list is drawn.
	 */
	public static int selectedSlot;

	/**
	 * Row 3 and row 4 hold the two cost values for each entry. drawBoard reads columns up to 35,
	 * so both rows need at least 36 entries.
	 */
	public static Integer[][] dataMatrix;

	public Bitmap cityBitmap;
	public Bitmap woodcutterHutBitmap;
	public Bitmap sawmillBitmap;
	public Bitmap buildingBitmap;
	public Bitmap foresterHutBitmap;

	public Bitmap farmBitmap;
	public Bitmap gridBitmap;
	public Bitmap hudBitmap;
	public Bitmap bakeryBitmap;
	public Bitmap ranchBitmap;
	public Bitmap butcherBitmap;
	public Bitmap stoneMineBitmap;

	public Bitmap ironMineBitmap;
	public Bitmap coalMineBitmap;
	public Bitmap diamondMineBitmap;
	public Bitmap ironSmelterBitmap;
	public Bitmap cursorBitmap;
	public Bitmap goldSmelterBitmap;

	public Bitmap selectionBitmap;
	public Bitmap stoneTowerBitmap;
	public Bitmap fogBitmap;
	public Bitmap marketBitmap;

	public Bitmap targetStatueBitmap;
	public Bitmap largeStatueBitmap;
	public Bitmap swordStatueBitmap;
	public Bitmap smallStatueBitmap;
	public Bitmap arrowBitmap;

	public Bitmap deleteButton;

	public String title;

	public Bitmap lumberSlotBitmap;
	public Bitmap marketBadgeBitmap;
	public Bitmap baseTile;
	public Bitmap panelFooterBitmap;

	public Bitmap guildBuilding;
	public Bitmap mediumGuildBitmap;
	public Bitmap largeGuildBitmap;
	public Bitmap hugeGuildBitmap;
	public Bitmap spareBitmap;

	public Bitmap foodCategoryButton;
	public Bitmap militaryCategoryButton;
	public Bitmap baseBitmap;
	public Bitmap cursorBitmap2;
	public Bitmap bannerBitmap2;
	public Bitmap backgroundBitmap;

	public Bitmap palisadeSlotBitmap;
	public Bitmap secondarySlotBitmap;
	public Bitmap campBitmap;

	public Paint paint = new Paint();

	/**
	 * drawBoard only ever sets this to true, so nothing in it clears it.
	 */
	public boolean paused = false;

	public int flashFrame = 0;

	public final void drawBoard(Canvas canvas) {

		// Tile size comes from this bitmap's height, and every menu row and column is a multiple
		// of it.
		int tileWidth = baseBitmap.getHeight();
		float viewOffsetX = Viewport2.offset.x;
		// Strips sit at multiples of getBreadWidth down the screen. With a width of 100, they land
		// at y 100, 200 and 900, and the footer at 1000.
		canvas.drawBitmap(baseTile, 0,  ScreenConfig.getBreadWidth(), null);
		canvas.drawBitmap(baseTile, 0,  ScreenConfig.getBreadWidth() * 2, null);
		canvas.drawBitmap(baseTile, 0,  ScreenConfig.getBreadWidth() * 9, null);
		canvas.drawBitmap(panelFooterBitmap,  0, ScreenConfig.getBreadWidth() * 10, null);

		// a built building of type 21 (the Market) switches on its own panel entry
		for (int b = 0; b < BuildingManager.buildings.size(); b++) {
			if (BuildingManager.buildings.get(b).getType() == 21) {
				paused = true;
			}
		}

		// Read fresh every frame because the next line positions against it.
		MainActivity.activityHeight = MainActivity.activityView.getHeight();
		// Bottom-right tile. With a screen height of 1920, an activity height of 1800 and a bread
		// width of 100, it sits at y 20.
		Game.canvas.drawBitmap(BitmapBank.mediumTileBitmaps[4][5], ScreenConfig.getScreenWidth() - ScreenConfig.getBreadWidth(), ScreenConfig.getScreenHeight() - MainActivity.activityHeight - ScreenConfig.getBreadWidth(),null);

		if (paused) {
			// The market badge sits half a tile below the sixth row. With a tile width of 80, that
			// is y 520 plus the offset.
			drawTile(canvas, revealed[5][1], marketBadgeBitmap,
					null, null, -1, -1, 0, tileWidth * 6.5f + boardOffsetY, null, 0);
		}
		drawTile(canvas, revealed[5][2], this.deleteButton,
				null, null, -1, -1, 0, tileWidth * 5 + boardOffsetY, null, 0);
		drawTile(canvas, revealed[9][0], lumberSlotBitmap,
				null, null, -1, -1, ScreenConfig.getScreenWidth() - tileWidth, tileWidth * 5 + boardOffsetY, null, 0);
		drawTile(canvas, revealed[5][0], backgroundBitmap,
				null, null, -1, -1, 0, 0, null, 0);
		drawTile(canvas, revealed[0][0], this.cursorBitmap2,
				null, null, -1, -1, 0, 0 + boardOffsetY, null, 0);
		drawTile(canvas, revealed[0][1], this.foodCategoryButton,
				null, null, -1, -1, 0, tileWidth + boardOffsetY, null, 0);
		drawTile(canvas, revealed[0][2], this.bannerBitmap2,
				null, null, -1, -1, 0, 2 * tileWidth + boardOffsetY, null, 0);
		drawTile(canvas, revealed[0][3], this.militaryCategoryButton,
				null, null, -1, -1, 0, 3 * tileWidth + boardOffsetY, null, 0);
		drawTile(canvas, revealed[0][4], this.baseBitmap, null, null, -1, -1,
				0, 4 * tileWidth + boardOffsetY, null, 0);

		// hide the menu items we dont' need to see

		if (this.revealed[0][0] == false) {
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, tileWidth + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 2 * tileWidth + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 3 * tileWidth + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 4 * tileWidth + boardOffsetY, null);
		}

		if (this.revealed[0][1] == false) {
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 0 + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 2 * tileWidth + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 3 * tileWidth + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 4 * tileWidth + boardOffsetY, null);
		}
		if (this.revealed[0][2] == false) {
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, tileWidth + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 0 + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 3 * tileWidth + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 4 * tileWidth + boardOffsetY, null);
		}
		if (this.revealed[0][3] == false) {
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, tileWidth + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 2 * tileWidth + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 0 + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 4 * tileWidth + boardOffsetY, null);
		}
		if (this.revealed[0][4] == false) {
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, tileWidth + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 2 * tileWidth + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 3 * tileWidth + boardOffsetY, null);
			Game.canvas.drawBitmap(BitmapBank.smallTiles[9][9], 0, 0 + boardOffsetY, null);
		}

		// selectedSlot survives only while category 3 is the only one open. Any other open
		// category, or a closed category 3, resets it to 0.
		if (this.revealed[0][0] == false || this.revealed[0][1] == false
				|| this.revealed[0][2] == false || this.revealed[0][4] == false) {
			this.selectedSlot = 0;
		}
        if (this.revealed[0][3] == true) {
            this.selectedSlot = 0;
        }

		// Second column, x = one tile. Drawn only while the background flag is false.
		if (this.revealed[5][0] == false) {

			drawTile(canvas, revealed[5][3], cityBitmap,
					null, null, -1, -1, tileWidth, 0, null, 0);
			drawTile(canvas, revealed[6][1], campBitmap,
					null, null, -1, -1, tileWidth, tileWidth, null, 0);
			// The flags are inverted: an open menu or a busy network draws with the false state.
			drawTile(canvas, !BitmapBank.isMenuOpen,
					BitmapBank.mediumTileBitmaps[11][28], null, null, -1, -1, tileWidth, tileWidth * 2, null, 0);
			drawTile(canvas, !BitmapBank.isNetworkBusy,
					BitmapBank.mediumTileBitmaps[11][29], null, null, -1, -1, tileWidth, tileWidth * 3, null, 0);

		}

		// The third column appears only when both the city entry and the background flag are
		// false.
		if (this.revealed[5][3] == false && this.revealed[5][0] == false) {

			drawTile(canvas, revealed[7][0], palisadeSlotBitmap, null,
					null, -1, -1, tileWidth * 2, 0, null, 0);
			drawTile(canvas, revealed[7][1], secondarySlotBitmap, null, null, -1, -1,
					tileWidth * 2, tileWidth, null, 0);
		}

		if (this.revealed[0][0] == false) {

			int y1 = tileWidth;
			int nh = tileWidth;
			int gapY = tileWidth*2;

			// y1 is passed as the x coordinate. The column sits one tile in, and the rows step
			// down by one tile each.
			drawTile(canvas, revealed[1][0], null, foresterHutBitmap, BitmapBank.smallTiles[3][1], dataMatrix[3][0], dataMatrix[4][0], y1, 0 + boardOffsetY, null, 0);
			drawTile(canvas, revealed[1][1], null, woodcutterHutBitmap, BitmapBank.smallTiles[3][2], dataMatrix[3][1], dataMatrix[4][1], y1, nh * 1 + boardOffsetY, null, 0);
			drawTile(canvas, revealed[1][2], null, sawmillBitmap, BitmapBank.smallTiles[3][3], dataMatrix[3][2], dataMatrix[4][2], y1, gapY + boardOffsetY, null, 0);
			// Each entry's two costs come from rows 3 and 4 of dataMatrix, at the same column as
			// its revealed index.
			drawTile(canvas, revealed[1][3], null, buildingBitmap, BitmapBank.smallTiles[3][4], dataMatrix[3][3], dataMatrix[4][3], y1, gapY+tileWidth + boardOffsetY, null, 0);
			drawTile(canvas, revealed[1][4], null, stoneMineBitmap, BitmapBank.smallTiles[3][4], dataMatrix[3][4], dataMatrix[4][4], y1, gapY + tileWidth * 2 + boardOffsetY, null, 0);

		}

		if (this.revealed[0][1] == false) {

			int w = tileWidth;
			int h = tileWidth;
			int gapYb = tileWidth * 2;

			drawTile(canvas, this.revealed[1][5], null, farmBitmap, BitmapBank.smallTiles[3][5], dataMatrix[3][5], dataMatrix[4][5], w, 0 + boardOffsetY, null, 0);
			drawTile(canvas, this.revealed[1][6], null, gridBitmap, BitmapBank.smallTiles[3][6], dataMatrix[3][6], dataMatrix[4][6], w, 1 * h + boardOffsetY, null, 0);
			drawTile(canvas, this.revealed[1][7], null, hudBitmap, BitmapBank.smallTiles[3][7], dataMatrix[3][7], dataMatrix[4][7], w, gapYb + boardOffsetY, null, 0);
			drawTile(canvas, this.revealed[1][8], null, bakeryBitmap, BitmapBank.smallTiles[3][8], dataMatrix[3][8], dataMatrix[4][8], w, gapYb+h + boardOffsetY, null, 0);
			drawTile(canvas, this.revealed[1][9], null, ranchBitmap, BitmapBank.smallTiles[3][9], dataMatrix[3][9], dataMatrix[4][9], w, gapYb+h*2 + boardOffsetY, null, 0);
			drawTile(canvas, this.revealed[1][10], null, butcherBitmap, BitmapBank.smallTiles[4][0], dataMatrix[3][10], dataMatrix[4][10], w, gapYb+3*h + boardOffsetY, null, 0);

		}

		if (this.revealed[0][2] == false) {

			int mx = tileWidth;
			int a = tileWidth;
			int y3 = tileWidth;
			int gapYc = tileWidth * 2;

			drawTile(canvas, this.revealed[1][11], null, coalMineBitmap, BitmapBank.smallTiles[4][1], dataMatrix[3][11], dataMatrix[4][11], mx, 0 + boardOffsetY, null, 0);
			drawTile(canvas, this.revealed[1][12], null, ironMineBitmap, BitmapBank.smallTiles[4][2], dataMatrix[3][12], dataMatrix[4][12], a, tileWidth + boardOffsetY, null, 0);

			drawTile(canvas, this.revealed[1][13], null, ironSmelterBitmap,  BitmapBank.smallTiles[4][3], dataMatrix[3][13], dataMatrix[4][13], a, gapYc + boardOffsetY, null, 0);
			drawTile(canvas, this.revealed[1][14], null, cursorBitmap, BitmapBank.smallTiles[4][4], dataMatrix[3][14], dataMatrix[4][14], y3, gapYc + tileWidth + boardOffsetY, null, 0);
			drawTile(canvas, this.revealed[1][15], null, goldSmelterBitmap, BitmapBank.smallTiles[4][5], dataMatrix[3][15], dataMatrix[4][15], y3, gapYc + tileWidth * 2 + boardOffsetY, null, 0);
			drawTile(canvas, this.revealed[1][16], null, diamondMineBitmap, BitmapBank.smallTiles[4][6], dataMatrix[3][16], dataMatrix[4][16], tileWidth, gapYc + tileWidth * 3 + boardOffsetY, null, 0);

		}

		// Header tile is one tile above the list top. Slot n uses mediumTileBitmaps[10][14 + n],
		// so slot 3 uses [10][17].
		if (this.selectedSlot == 1) {

			Game.canvas.drawBitmap(BitmapBank.mediumTileBitmaps[10][15], tileWidth, -tileWidth + boardOffsetY, null);
		}

		if (this.selectedSlot == 2) {

			Game.canvas.drawBitmap(BitmapBank.mediumTileBitmaps[10][16], tileWidth, -tileWidth + boardOffsetY, null);

		}

		if (this.selectedSlot == 3) {

			Game.canvas.drawBitmap(BitmapBank.mediumTileBitmaps[10][17], tileWidth, -tileWidth + boardOffsetY, null);
		}

		if (this.selectedSlot == 4) {

			Game.canvas.drawBitmap(BitmapBank.mediumTileBitmaps[10][18], tileWidth, -tileWidth + boardOffsetY, null);

		}

		if (this.selectedSlot == 5) {

			Game.canvas.drawBitmap(BitmapBank.mediumTileBitmaps[10][19], tileWidth, -tileWidth + boardOffsetY, null);

		}

		if (this.selectedSlot == 6) {

			Game.canvas.drawBitmap(BitmapBank.mediumTileBitmaps[10][20],  tileWidth,  -tileWidth + boardOffsetY, null);

		}

		// Only slots 1 and 2 draw a list. Any other slot value leaves the column empty.
		if (this.revealed[0][3] == false) {

			if (selectedSlot == 1) {

				int gapk = tileWidth * 2;

				drawTile(canvas, this.revealed[1][17], null, this.guildBuilding, BitmapBank.smallTiles[3][0], dataMatrix[3][17], dataMatrix[4][17], tileWidth, 0 + boardOffsetY, null, 0);
				drawTile(canvas, this.revealed[1][18], null, this.selectionBitmap, null, dataMatrix[3][18], dataMatrix[4][18], tileWidth, 1 * tileWidth + boardOffsetY, null, 0);
				drawTile(canvas, this.revealed[1][19], null, this.stoneTowerBitmap, null, dataMatrix[3][19], dataMatrix[4][19], tileWidth, gapk + boardOffsetY, null, 0);
				drawTile(canvas, this.revealed[1][20], null, this.fogBitmap, null, dataMatrix[3][20], dataMatrix[4][20], tileWidth, gapk+tileWidth + boardOffsetY, null, 0);

				// Once a market exists, its entry is left out of the list.
				if (!paused) {
					drawTile(canvas, this.revealed[1][21], null, this.marketBitmap, null, dataMatrix[3][21], dataMatrix[4][21], tileWidth, gapk+tileWidth*2 + boardOffsetY, null, 0);
				}
			}

			else if (selectedSlot == 2) {

				// Guild entries use revealed columns 11 to 13 of row 2, but dataMatrix columns 33
				// to 35.
				drawTile(canvas, this.revealed[2][11], null, mediumGuildBitmap, BitmapBank.smallTiles[3][0], dataMatrix[3][33], dataMatrix[4][33], tileWidth, 0 + boardOffsetY, null, 0);
				drawTile(canvas, this.revealed[2][12], null, largeGuildBitmap, BitmapBank.smallTiles[3][0], dataMatrix[3][34], dataMatrix[4][34], tileWidth, 1 * tileWidth + boardOffsetY, null, 0);

				drawTile(canvas, this.revealed[2][13], null, hugeGuildBitmap, BitmapBank.smallTiles[3][0], dataMatrix[3][35], dataMatrix[4][35], tileWidth, tileWidth * 2 + boardOffsetY, null, 0);
				// walls take their cost from the last argument instead of the two cost slots
				drawTile(canvas, this.revealed[2][14], null, palisadeWallBitmap, null, 0, 0, tileWidth, tileWidth * 3 + boardOffsetY, null, dataMatrix[4][30]);
				drawTile(canvas, this.revealed[2][15], null, stoneWallBitmap, null, 0, 0, tileWidth, tileWidth * 4 + boardOffsetY, null, dataMatrix[4][31]);
				drawTile(canvas, this.revealed[2][16], null, ironWallBitmap, null, 0, 0, tileWidth, tileWidth * 5 + boardOffsetY, null, dataMatrix[4][32]);

			}

		}

		if (this.revealed[0][4] == false) {

			int ww = tileWidth;
			int hh = tileWidth;
			int xb = tileWidth;
			int gapA = tileWidth * 2;
			int bcoord = tileWidth * 5;

			drawTile(canvas, this.revealed[1][22], null, this.targetStatueBitmap, null, dataMatrix[3][22], dataMatrix[4][22], ww, 0 + boardOffsetY, null, 0);
			drawTile(canvas, this.revealed[1][23], null, this.largeStatueBitmap, null, dataMatrix[3][23], dataMatrix[4][23], ww, 1 * hh + boardOffsetY, null, 0);

			drawTile(canvas, this.revealed[1][24], null, this.swordStatueBitmap, null, dataMatrix[3][24], dataMatrix[4][24], ww, gapA + boardOffsetY, null, 0);
			drawTile(canvas, this.revealed[1][25], null, this.smallStatueBitmap, null, dataMatrix[3][25], dataMatrix[4][25], ww, tileWidth + gapA + boardOffsetY, null, 0);
			drawTile(canvas, this.revealed[1][26], null, this.arrowBitmap, null, dataMatrix[3][26], dataMatrix[4][26], ww, gapA+ tileWidth*2 + boardOffsetY, null, 0);

			// Footer closes the list, one row below the fifth statue.
			canvas.drawBitmap(panelFooterBitmap, xb, bcoord + boardOffsetY, null);

		}

		// Every false entry gets its own placement call each frame, in this fixed order. The first
		// number is the building id.
		if (this.revealed[1][0] == false) {
			placeBuilding(0,"Forester's Hut", dataMatrix[3][0], dataMatrix[4][0]);
		}

		if (this.revealed[1][1] == false) {

			placeBuilding(1, "Woodcutter's Hut", dataMatrix[3][1], dataMatrix[4][1]);
		}

		if (this.revealed[1][2] == false) {
			placeBuilding(2, "Sawmill", dataMatrix[3][2], dataMatrix[4][2]);
		}
		if (this.revealed[1][3] == false) {
			placeBuilding(3, "Stonecutter's Hut", dataMatrix[3][3], dataMatrix[4][3]);
		}
		if (this.revealed[1][4] == false) {
			placeBuilding(4, "Stone Mine", dataMatrix[3][4], dataMatrix[4][4]);
		}
		if (this.revealed[1][5] == false) {
			placeBuilding(5, "Farm", dataMatrix[3][5], dataMatrix[4][5]);
		}
		if (this.revealed[1][6] == false) {
			placeBuilding(6, "Mill", dataMatrix[3][6], dataMatrix[4][6]);
		}
		if (this.revealed[1][7] == false) {
			placeBuilding(7, "Waterworker's Hut", dataMatrix[3][7], dataMatrix[4][7]);
		}
		if (this.revealed[1][8] == false) {
			placeBuilding(8, "Bakery", dataMatrix[3][8], dataMatrix[4][8]);
		}
		if (this.revealed[1][9] == false) {
			placeBuilding(9, "Ranch", dataMatrix[3][9], dataMatrix[4][9]);
		}
		if (this.revealed[1][10] == false) {
			placeBuilding(10, "Butcher", dataMatrix[3][10], dataMatrix[4][10]);
		}

		if (this.revealed[1][11] == false) {
			placeBuilding(11, "Coal Mine", dataMatrix[3][11], dataMatrix[4][11]);
		}

		if (this.revealed[1][12] == false) {
			placeBuilding(12, "Iron Mine", dataMatrix[3][12], dataMatrix[4][12]);
		}

		if (this.revealed[1][13] == false) {
			placeBuilding(13, "Iron Smelter", dataMatrix[3][13], dataMatrix[4][13]);
		}

		if (this.revealed[1][14] == false) {
			placeBuilding(14, "Gold Mine", dataMatrix[3][14], dataMatrix[4][14]);
		}

		if (this.revealed[1][15] == false) {
			placeBuilding(15, "Gold Smelter", dataMatrix[3][15], dataMatrix[4][15]);
		}
		if (this.revealed[1][16] == false) {
			placeBuilding(16, "Diamond Mine", dataMatrix[3][16], dataMatrix[4][16]);
		}
		if (this.revealed[1][17] == false) {
			placeBuilding(17, "Small Guild", dataMatrix[3][17], dataMatrix[4][17]);
		}
		if (this.revealed[1][18] == false) {
			placeBuilding(18, "Wooden Tower", dataMatrix[3][18], dataMatrix[4][18]);
		}
		if (this.revealed[1][19] == false) {
			placeBuilding(19, "Stone Tower", dataMatrix[3][19], dataMatrix[4][19]);
		}
		if (this.revealed[1][20] == false) {
			placeBuilding(20, "Iron Tower", dataMatrix[3][20], dataMatrix[4][20]);
		}
		// Guild ids 32 to 34 are one lower than their dataMatrix columns 33 to 35.
		if (this.revealed[2][11] == false) {
			placeBuilding(32, "Medium Guild", dataMatrix[3][33], dataMatrix[4][33]);
		}
		if (this.revealed[2][12] == false) {
			placeBuilding(33, "Large Guild", dataMatrix[3][34], dataMatrix[4][34]);
		}
		if (this.revealed[2][13] == false) {
			placeBuilding(34, "Huge Guild", dataMatrix[3][35], dataMatrix[4][35]);
		}
		// Walls use ids 27 to 29 and take a single cost from dataMatrix[4][30..32].
		if (this.revealed[2][14] == false) {
			placeUnit(27, "Palisade", dataMatrix[4][30]);
		}
		if (this.revealed[2][15] == false) {
			placeUnit(28, "Stone Wall", dataMatrix[4][31]);
		}
		if (this.revealed[2][16] == false) {
			placeUnit(29, "Iron Wall", dataMatrix[4][32]);
		}
		// Same paused check as the list entry, so no market is placed once one exists.
		if (!paused && this.revealed[1][21] == false) {
			placeBuilding(21, "Market", dataMatrix[3][21], dataMatrix[4][21]);
		}
		if (this.revealed[1][22] == false) {
			placeBuilding(22, "Target Statue", dataMatrix[3][22], dataMatrix[4][22]);
		}
		if (this.revealed[1][23] == false) {
			placeBuilding(23, "Large Statue", dataMatrix[3][23], dataMatrix[4][23]);
		}
		if (this.revealed[1][24] == false) {
			placeBuilding(24, "Sword Statue", dataMatrix[3][24], dataMatrix[4][24]);
		}
		if (this.revealed[1][25] == false) {
			placeBuilding(25, "Small Statue", dataMatrix[3][25], dataMatrix[4][25]);
		}
		if (this.revealed[1][26] == false) {
			placeBuilding(26, "Gardens", dataMatrix[3][26], dataMatrix[4][26]);
		}
		// The same flag also drives the delete button tile drawn earlier.
		if (this.revealed[5][2] == false) {
			handleOutOfBounds();
		}

		// These run after every placement call of the frame. The right panel is drawn last, so it
		// covers everything painted before it.
		BuildingManager.removeFinishedBuildings();
		BuildingManager.applyBuildingBonuses();
		BuildingManager.countBuildings();
		drawRightPanel(canvas);
	}
}
