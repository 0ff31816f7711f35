package com.lorritra.theconquest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import common.util.number.ops.BitmapLoader;
import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.GameSaver;
import base.game.logic.Dimens;
import app.bitmap.Wall;
import app.bitmap.Viewport2;
import app.bitmap.FloatingTextManager;
import app.bitmap.BitmapBank;
import app.bitmap.CsvReader;
import app.bitmap.EffectManager;

import com.lorritra.app;

public class Game extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	// ========== Attributes ==========
	public Paint paint = new Paint();

	/**
	 * Runs when the class loads, so app.context must already be set or class initialization fails.
	 */
	public static SharedPreferences prefs = app.context.getSharedPreferences("inGamePref", Context.MODE_PRIVATE);
	/**
	 * One editor shared by all users of this class; writes persist only after commit.
	 */
	public static SharedPreferences.Editor prefsEditor = prefs.edit();

	public Thread gameThread;

	// Game specific attributes
	public static int dynX, dynY, boardOffsetY, autosaveCountdown;
	public int flashFrame = 0;

	public static int gameSpeed = 1;

	public static CsvReader map;

	// Key suffix of the building currently read from the preferences
	public String prefKeySuffix;

	/**
	 * Sixteen entries, each id held for two steps, rising then falling, so wrapping from the last
	 * entry back to the first continues the cycle without a jump.
	 */
	public String cycleIdsA[] = { "14", "14", "15", "15", "16", "16", "17", "17", 
			"18", "18", "17", "17", "16", "16", "15", "15" };

	public String cycleIdsB[] = { "89", "89", "90", "90", "91", "91", "92", "92", 
			"93", "93", "92", "92", "91", "91", "90", "90" };
	
	public static Boolean[][] revealed;
	public static Integer[][] dataMatrix;

	// Hints
	public String lastMessage, hintText;

	public Bitmap cursorBitmap, destructionFader, meteorBitmap, protectionFieldBitmap, backgroundBitmap,
		crossBitmap;

	/**
	 * Progress advances using isWorking from the previous call, so a building that just became
	 * working starts counting on the next call. Progress stays within 0..100 and is kept, not
	 * reset, while idle.
	 */
	public final void setType13Location() {
		for(int j = 0; j < BuildingManager.buildings.size(); j++){
    		Building building = BuildingManager.buildings.get(j);
    		if(building.buildingId == 13){
	    		if(building.isWorking){
					if(!building.isDeleted && building.isBuilt){building.progress++;}
					if(building.progress >= 101){building.progress=0;}
					if(building.progress < 0){building.progress=0;}
				}
				
				// With the values from initLevelValues this needs at least 4 in [1][10] and at
				// least 7 in [1][9].
				if(dataMatrix[1][10] >= dataMatrix[10][18] && dataMatrix[1][9] >= dataMatrix[10][17] ) {
					building.isWorking = true;
					if(building.progress >= 100){
						dataMatrix[1][10] = BitmapLoader.t(dataMatrix[10][18], dataMatrix[1][10]);
						dataMatrix[1][9] = BitmapLoader.t(dataMatrix[10][17], dataMatrix[1][9]);
						FloatingTextManager.spawn(building.positionX, building.positionY, BitmapBank.smallTiles[4][3]);
						EffectManager.spawn(150, building.positionX, building.positionY, 1);
						dataMatrix[1][11] = BitmapLoader.s(dataMatrix[1][11], 1); 
						building.progress=0;
					}
				}
				else{
					building.isWorking = false;
				}
			}
		}
	}

	public final void setType9Location() {
		for(int j = 0; j < BuildingManager.buildings.size(); j++){
			Building building = BuildingManager.buildings.get(j);
			if(building.buildingId == 9){
				if(building.isWorking){
					if(!building.isDeleted && building.isBuilt){building.progress++;}
					if(building.progress >= 101){building.progress=0;}
					if(building.progress < 0){building.progress=0;}
				}

				// The second test is strict: with [10][5] at 4, [1][5] must be at least 5.
				if(dataMatrix[1][3] >= dataMatrix[10][4] && dataMatrix[1][5] > dataMatrix[10][5] ) {
					building.isWorking = true;
					if(building.progress >= 100){
						dataMatrix[1][3] = BitmapLoader.t(dataMatrix[10][4], dataMatrix[1][3]);
						dataMatrix[1][5] = BitmapLoader.t(dataMatrix[10][5], dataMatrix[1][5]);
						dataMatrix[1][7] = BitmapLoader.s(dataMatrix[1][7], 1); 

						FloatingTextManager.spawn(building.positionX, building.positionY, BitmapBank.smallTiles[3][9]);
						EffectManager.spawn(150, building.positionX, building.positionY, 1);

						building.progress=0;
					}
				}
				else{
					building.isWorking = false;
				}
			}
		}
	}

	public final void setType6Location() {
		for(int j = 0; j < BuildingManager.buildings.size(); j++){
    		Building building = BuildingManager.buildings.get(j);
    		if(building.buildingId == 6){
	    		if(building.isWorking){
					if(!building.isDeleted && building.isBuilt){ building.progress++; }
					if(building.progress >= 101){building.progress=0;}
					if(building.progress < 0){building.progress=0;}
				}
				// Only one requirement here: with [10][1] at 3, [1][3] must be at least 3.
				if(dataMatrix[1][3] >= dataMatrix[10][1]) {
					building.isWorking = true;
					if(building.progress >= 100){
						dataMatrix[1][3] = BitmapLoader.t(dataMatrix[10][1], dataMatrix[1][3]);
						dataMatrix[1][4] = BitmapLoader.s(dataMatrix[1][4], 1);
						building.progress=0;
						FloatingTextManager.spawn(building.positionX, building.positionY, BitmapBank.smallTiles[3][6]);
						EffectManager.spawn(150, building.positionX, building.positionY, 1);
					}
				}
				else{
					building.isWorking = false;
				}
			}
		}
	}

	public final void drawTileLabel(final Canvas c) {
		
		// Pixel offset divided by tile width, e.g. touch 200, offset 40, width 64 gives 2.5,
		// truncated to tile 2.
		Double temp1 = Math.floor(Viewport2.touchPos.x-Viewport2.offset.x); 
		temp1 /= Dimens.tileWidth;
		Double temp2 = Math.floor(Viewport2.touchPos.y-Viewport2.offset.y); 
		temp2 /= Dimens.tileWidth;
		int touch_tileX = temp1.intValue(); 
		int touch_tileY = temp2.intValue();
		
		// Clamps to 0..63 so the map.rows lookup stays in range; assumes a 64 by 64 map.
		if(touch_tileX > 63){touch_tileX = 63;}
		if(touch_tileY > 63){touch_tileY = 63;}
		if(touch_tileX < 0){touch_tileX = 0;}
		if(touch_tileY < 0){touch_tileY = 0;}
		// Later assignments win: tile name, then building, wall, hoverText, lastMessage, hintText.
		// lastMessage and hintText must be non-null before drawing.
		String tempString = BitmapBank.getTileName(map.rows[touch_tileY][touch_tileX]);
		
		// If several entries share the tile, the last one in the list wins.
		for(int i = 0; i < BuildingManager.buildings.size(); i++){
			Building building = BuildingManager.buildings.get(i);
			if(building.positionX == touch_tileX && building.positionY == touch_tileY){
				tempString = building.buildingName;
			}
		}
		for(int i = 0; i < BuildingManager.walls.size(); i++){
			Building building = BuildingManager.walls.get(i);
			if(building.positionX == touch_tileX && building.positionY == touch_tileY){
				tempString = building.buildingName;
			}
		}
		if(!BitmapBank.hoverText.equals("")){tempString = BitmapBank.hoverText;}
		if(!lastMessage.equals("")){tempString = lastMessage;}
		if(!hintText.equals("")){tempString = hintText;}
		
		// E.g. screen 1080, breadWidth 60: the middle piece is 840 wide from x 120, and the right
		// cap is drawn at 960.
		final int sideWidth = Dimens.breadWidth, screenCut = Dimens.breadWidth * 2;
		c.drawBitmap(BitmapBank.largeTileBitmaps[3][5],sideWidth,0,null);
		final Bitmap temp = Bitmap.createScaledBitmap(BitmapBank.largeTileBitmaps[3][6], Dimens.screenWidth-screenCut-screenCut, BitmapBank.largeTileBitmaps[7][5].getHeight(), false);
		c.drawBitmap(temp,sideWidth*2,0,null);
		c.drawBitmap(BitmapBank.largeTileBitmaps[3][7],Dimens.screenWidth-(sideWidth*2),0,null);
		c.drawText(tempString, sideWidth*2, Dimens.breadWidth/2, paint);
	}

	/**
	 * Writes rows 3, 4, 5, 6 and 10 up to column 35, so dataMatrix must have at least 11 rows and
	 * 36 columns.
	 */
	public final void initLevelValues(){ // Init level values
		
		dataMatrix[3][0] = 2; dataMatrix[4][0] = 5; dataMatrix[3][1] = 4; dataMatrix[4][1] = 4;
		dataMatrix[3][2] = 5; dataMatrix[4][2] = 3; dataMatrix[3][3] = 6; dataMatrix[4][3] = 2;
		dataMatrix[3][4] = 16; dataMatrix[4][4] = 8; dataMatrix[3][5] = 12; dataMatrix[4][5] = 7;
		dataMatrix[3][6] = 10; dataMatrix[4][6] = 6; dataMatrix[3][7] = 8; dataMatrix[4][7] = 12;
		dataMatrix[3][8] = 6; dataMatrix[4][8] = 8; dataMatrix[3][9] = 16; dataMatrix[4][9] = 12;
		dataMatrix[3][10] = 9; dataMatrix[4][10] = 11; dataMatrix[3][11] = 18; dataMatrix[4][11] = 20;
		dataMatrix[3][12] = 26; dataMatrix[4][12] = 33; dataMatrix[3][13] = 52; dataMatrix[4][13] = 46;
		dataMatrix[3][14] = 62; dataMatrix[4][14] = 58; dataMatrix[3][15] = 30; dataMatrix[4][15] = 55;
		dataMatrix[3][16] = 48; dataMatrix[4][16] = 64; dataMatrix[3][17] = 25; dataMatrix[4][17] = 30;
		dataMatrix[3][18] = 16; dataMatrix[4][18] = 8; dataMatrix[3][19] = 24; dataMatrix[4][19] = 36;
		dataMatrix[3][20] = 48; dataMatrix[4][20] = 72; dataMatrix[3][21] = 40; dataMatrix[4][21] = 40;
		
		dataMatrix[3][33] = 65; dataMatrix[4][33] = 75;
		dataMatrix[3][34] = 195; dataMatrix[4][34] = 180;
		dataMatrix[3][35] = 525; dataMatrix[4][35] = 550;

		dataMatrix[4][30] = 15; dataMatrix[4][31] = 75; dataMatrix[4][32] = 200;

		dataMatrix[3][22] = 225; dataMatrix[4][22] = 315;
		dataMatrix[3][23] = 390; dataMatrix[4][23] = 385;
		dataMatrix[3][24] = 415; dataMatrix[4][24] = 445;
		dataMatrix[3][25] = 420; dataMatrix[4][25] = 390;
		dataMatrix[3][26] = 192; dataMatrix[4][26] = 125;
		
		dataMatrix[5][0] = 1; dataMatrix[6][0] = 4;
		dataMatrix[5][1] = 5; dataMatrix[6][1] = 20;
		dataMatrix[5][2] = 10; dataMatrix[6][2] = 35;
		dataMatrix[5][3] = 1; dataMatrix[6][3] = 115;
		dataMatrix[5][4] = 5; dataMatrix[6][4] = 135;
		dataMatrix[5][5] = 3; dataMatrix[6][5] = 20;
		dataMatrix[5][6] = 25; dataMatrix[6][6] = 100;
		dataMatrix[5][7] = 35; dataMatrix[6][7] = 110;
		dataMatrix[5][8] = 55; dataMatrix[6][8] = 200;
		dataMatrix[5][9] = 60; dataMatrix[6][9] = 140;
		dataMatrix[5][10] = 75; dataMatrix[6][10] = 205;
		dataMatrix[5][11] = 115; dataMatrix[6][11] = 600;
		dataMatrix[5][12] = 85; dataMatrix[6][12] = 255;
		dataMatrix[5][13] = 155; dataMatrix[6][13] = 850;
		dataMatrix[5][14] = 160; dataMatrix[6][14] = 1050;
		dataMatrix[5][15] = 0; dataMatrix[6][15] = 100;
		dataMatrix[5][16] = 1000; dataMatrix[6][16] = 1000;
		dataMatrix[5][17] = 10000000; dataMatrix[6][17] = 10000000;

		// Amounts consumed per production cycle
		dataMatrix[10][0] = 1; dataMatrix[10][1] = 3; dataMatrix[10][2] = 3; dataMatrix[10][3] = 4; dataMatrix[10][4] = 4; dataMatrix[10][5] = 4; dataMatrix[10][6] = 1;
		dataMatrix[10][7] = 3; dataMatrix[10][8] = 3; dataMatrix[10][9] = 3; dataMatrix[10][10] = 3; dataMatrix[10][11] = 3; dataMatrix[10][12] = 4; dataMatrix[10][13] = 4;
		dataMatrix[10][14] = 5; dataMatrix[10][15] = 6; dataMatrix[10][16] = 6; dataMatrix[10][17] = 7; dataMatrix[10][18] = 4; dataMatrix[10][19] = 13; dataMatrix[10][20] = 7;
	}
	
	/**
	 * Entries already true at param stay true; param is unboxed, so null throws. revealed[2] must
	 * be at least as long as revealed[1].
	 */
	public final void markAllExcept(final Integer param) {
		hintText = "";
		for (int i = 0; i <= revealed[1].length - 1; i++) {
			if (i != param) {
				revealed[1][i] = true;
				revealed[2][i] = true;
			}
		}
	}

	/**
	 * The countdown falls only while autosave is enabled. With an interval of 30 it saves after 22
	 * calls (30 down to 8), then reloads 30.
	 */
	public final void autosave() {
		if (prefs.getBoolean("autosaveEnabled", false)) {
			autosaveCountdown--;
			// A stored interval of 0, the default, leaves the countdown at 0 after this block, so
			// the block below also saves in the same call.
			if (autosaveCountdown <= 8) {
				GameSaver.save();
				autosaveCountdown = prefs.getInt("autosaveInterval", 0);
			}
			if (autosaveCountdown <= 0) {
				// autosave game
				GameSaver.save();
				prefsEditor.putInt("autosaveInterval", prefs.getInt("autosaveInterval", 0));
				prefsEditor.commit();
			}
		}
	}

	/**
	 * Counts come from prefs, but each entry's fields come from BuildingManager.buildingPrefs. Any
	 * exception stops the load; entries already added stay in the lists.
	 */
	public void loadBuildingsFromPrefs() {
		try {
			for (int i = 0; i < prefs.getInt("BuildingCount", 0); i++) {
				prefKeySuffix = "|" + i + "|"; // string identifier for this building

				// Basic information
				String name = BuildingManager.buildingPrefs.getString("BuildingName" + prefKeySuffix, "NA");
				int x = BuildingManager.buildingPrefs.getInt("BuildingPositionX" + prefKeySuffix, 0);
				int y = BuildingManager.buildingPrefs.getInt("BuildingPositionY" + prefKeySuffix, 0);
				int buildingId = BuildingManager.buildingPrefs.getInt("BuildingID" + prefKeySuffix, 0);

				// Load the building into memory, walls are loaded below
				if (buildingId != 27 && buildingId != 28 && buildingId != 29) {
					BuildingManager.buildings.add(new Building(buildingId, name, x, y));
				}

				// Index i must be the entry just added, so the list has to be empty on entry and
				// every saved entry must pass the id check above.
				BuildingManager.buildings.get(i).isBuilt = BuildingManager.buildingPrefs.getBoolean("isBuilt" + prefKeySuffix, true);
				BuildingManager.buildings.get(i).progress = BuildingManager.buildingPrefs.getInt("Progress" + prefKeySuffix, 0);
				BuildingManager.buildings.get(i).frame = BuildingManager.buildingPrefs.getInt("Frame" + prefKeySuffix, 0);

				BuildingManager.buildings.get(i).isDeleted = BuildingManager.buildingPrefs.getBoolean("isDeleted" + prefKeySuffix, false);
				BuildingManager.buildings.get(i).currentLife = BuildingManager.buildingPrefs.getInt("CurrentLife" + prefKeySuffix, 0);
				BuildingManager.buildings.get(i).totalLife = BuildingManager.buildingPrefs.getInt("TotalLife" + prefKeySuffix, 0);
				BuildingManager.buildings.get(i).isWorking = BuildingManager.buildingPrefs.getBoolean("isWorking" + prefKeySuffix, true);
			}

			// Walls
			for (int i = 0; i < prefs.getInt("WallCount", 0); i++) {
				// The extra trailing bar keeps wall keys apart from building keys with the same
				// index, e.g. "BuildingName|1||" versus "BuildingName|1|".
				prefKeySuffix = "|" + i + "||"; // string identifier

				// Basic information
				String name = BuildingManager.buildingPrefs.getString("BuildingName" + prefKeySuffix, "NA");
				int x = BuildingManager.buildingPrefs.getInt("BuildingPositionX" + prefKeySuffix, 0);
				int y = BuildingManager.buildingPrefs.getInt("BuildingPositionY" + prefKeySuffix, 0);
				int buildingId = BuildingManager.buildingPrefs.getInt("BuildingID" + prefKeySuffix, 0);

				// Load the building into memory
				if(buildingId == 27 || buildingId == 28 || buildingId == 29){
					BuildingManager.walls.add(new Wall(buildingId, name, x, y));
				}

				BuildingManager.walls.get(i).isBuilt = BuildingManager.buildingPrefs.getBoolean("isBuilt" + prefKeySuffix, true);
				BuildingManager.walls.get(i).progress = BuildingManager.buildingPrefs.getInt("Progress" + prefKeySuffix, 0);
				BuildingManager.walls.get(i).frame = BuildingManager.buildingPrefs.getInt("Frame" + prefKeySuffix, 0);

				BuildingManager.walls.get(i).isDeleted = BuildingManager.buildingPrefs.getBoolean("isDeleted" + prefKeySuffix, false);
				BuildingManager.walls.get(i).currentLife = BuildingManager.buildingPrefs.getInt("CurrentLife" + prefKeySuffix, 0);
				BuildingManager.walls.get(i).totalLife = BuildingManager.buildingPrefs.getInt("TotalLife" + prefKeySuffix, 0);
				BuildingManager.walls.get(i).isWorking = BuildingManager.buildingPrefs.getBoolean("isWorking" + prefKeySuffix, true);
			}
		} catch (Exception e) {
			Log.e("The Conquest Debug.", "" + e);
		}
	}


}
