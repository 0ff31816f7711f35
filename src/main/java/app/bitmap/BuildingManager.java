package app.bitmap;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import app.resources.BitmapLoader;

import com.lorritra.app;
import com.lorritra.theconquest.Game;
import com.lorritra.theconquest.R;

import java.util.ArrayList;
import java.util.List;

public class BuildingManager {
	public static ArrayList<Bitmap> cityFrames = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> explosionFrames = new ArrayList<Bitmap>();
	
	public static ArrayList<Bitmap> buildingSetC = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetD = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetE = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetF = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetG = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetH = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetI = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetJ = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetK = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetL = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetM = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetN = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetO = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetP = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetQ = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetR = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetS = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetT = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetU = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetV = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetW = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetX = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetY = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetZ = new ArrayList<Bitmap>();
	
	public static ArrayList<Bitmap> buildingSetCapA = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetCapB = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetCapC = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetCapD = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetCapE = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetCapF = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetCapG = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetCapH = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetCapI = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetCapJ = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingSetCapK = new ArrayList<Bitmap>();
	
	/**
	 * Also opened during class initialization, so app.context must be set before any member of
	 * this class is first used.
	 */
	public static SharedPreferences buildingPrefs = app.context.getSharedPreferences("buildingsPref", 0);
	public static SharedPreferences.Editor buildingPrefsEditor = buildingPrefs.edit();
	public static List<Building> buildings = new ArrayList<Building>();
	public static List<Wall> walls = new ArrayList<Wall>();

	/**
	 * Read once when the class is first touched, so BitmapBank.tiles must already hold tile
	 * [0][0][1] by then. Every grid-to-pixel conversion in this class multiplies by this height.
	 */
	public static int tileSize = BitmapBank.tiles[0][0][1].getHeight();
	
	/**
	 * Only current after countBuildings has run.
	 */
	public static int buildingCount = 0;
	
	/**
	 * Only read by removeFinishedBuildings; nothing in this class sets it back.
	 */
	public static boolean demolishAll = false;
	
	/**
	 * Starting from 0 means repeated calls on an unchanged list give the same value. Only ids 75,
	 * 17, 32, 33 and 34 change it, each by its own amount per building.
	 */
	public static void applyBuildingBonuses() {
		// recompute the bonus kept in dataMatrix[1][60] from the current buildings
		Game.dataMatrix[1][60] = 0;
		for (int i = 0; i < buildings.size(); i++) {
			Building building = buildings.get(i);
			if (building.buildingId == 75) {
				Game.dataMatrix[1][60] = BitmapLoader.add(Game.dataMatrix[1][60], 10);
			}
			if (building.buildingId == 17) {
				Game.dataMatrix[1][60] = BitmapLoader.add(Game.dataMatrix[1][60], 6);
			}
			if (building.buildingId == 32) {
				Game.dataMatrix[1][60] = BitmapLoader.add(Game.dataMatrix[1][60], 12);
			}
			if (building.buildingId == 33) {
				Game.dataMatrix[1][60] = BitmapLoader.add(Game.dataMatrix[1][60], 25);
			}
			if (building.buildingId == 34) {
				Game.dataMatrix[1][60] = BitmapLoader.add(Game.dataMatrix[1][60], 50);
			}
		}	
	}
	
	/**
	 * A wall goes as soon as it is flagged. A flagged building stays until its frame reaches 10,
	 * so it is still listed while the demolition runs.
	 */
	public static void removeFinishedBuildings() {
		for (int i = walls.size() - 1; i >= 0; i--) {
			Wall wall = walls.get(i);
			if (wall.isDeleted == true) {
				walls.remove(i);
			}
		}
		for (int i = buildings.size() - 1; i >= 0; i--) {
			Building building = buildings.get(i);
			if (building.isDeleted == true && building.frame >= 10) {
				buildings.remove(i);
			} else if (demolishAll == true) {
				// While demolishAll is true, every building visited is flagged and removed at
				// once, with no frame wait and one SoundEffect.play(3) per building.
				building.isDeleted = true;	
				building.frame = 0;
				SoundEffect.play(3);
				buildings.remove(i);
			}
		}
	}
	
	/**
	 * Ids 76, 77 and 78 are left out of the count. An empty list gives 0.
	 */
	public static void countBuildings() {
		buildingCount = 0;
		for (int i = 0; i < buildings.size(); i++) {
			Building building = buildings.get(i);
			if (building.buildingId != 76 && building.buildingId != 77 && building.buildingId != 78) {
				buildingCount = buildingCount + 1;
			}
		}
	}
	
	/**
	 * Matches on exact grid tile. Every wall and building at that tile is flagged, and each match
	 * shakes for 12 steps and spawns the effect. With checkOnly == 1, SoundEffect.play(6) runs once per entry
	 * that does not match. For example, 3 walls and 5 buildings with one match gives 7 calls.
	 */
	public static void demolishBuildingAt(int positionX, int positionY, int checkOnly) {
		for (int i = 0; i < walls.size(); i++) {
			Wall building = walls.get(i);
			if (building.positionX == positionX && building.positionY == positionY) {
				building.isDeleted = true;
				Shaker.shakeSteps = 12;
				EffectManager.spawn(5000, building.positionX, building.positionY, 2);
				SoundEffect.play(3);
			} else {
				if (checkOnly == 1) {
					SoundEffect.play(6);
				}
			}
		}
		for (int i = 0; i < buildings.size(); i++) {
			Building building = buildings.get(i);
			if (building.positionX == positionX && building.positionY == positionY) {
				// dont destroy settlement camp
				if (building.buildingName.equals("Settlement Camp") == false) {
					building.isDeleted = true;
					Shaker.shakeSteps = 12;
					EffectManager.spawn(5000, building.positionX, building.positionY, 2);
					// Restarts the counter that removeFinishedBuildings waits on. A building that
					// is already flagged and demolished again starts its wait over.
					building.frame = 0;
					SoundEffect.play(3);
				}
			} else {
				if (checkOnly == 1) {
					SoundEffect.play(6);
				}
			}
		}
	}
	
	/**
	 * Draws the status icon above a building that is built, not deleted, idle and of type id.
	 * pTopA is the icon once requirements are met, pTopB when requirement A is short, and pTopC
	 * when requirement B is short. A requirement of 0 means none.
	 */
	public static void drawBuildingLayer(Building building, int id, Bitmap pTopA, Bitmap pTopB, Bitmap pTopC, int pRequirementA, int pGotRequirementA, int pRequirementB, int pGotRequirementB) {
		if (building.isWorking == false) {
			if (building.isBuilt == true) {
				if (building.isDeleted == false) {
					if (building.buildingId == id) {
						// all requirements met
						if (pGotRequirementB >= pRequirementB) {
							if (pGotRequirementA >= pRequirementA && pTopA != null) {
								// The icon sits at x = positionX*tileSize + 12 and y =
								// positionY*tileSize - tileSize/2 - renderTimer. With tileSize 64,
								// tile (3,5) and renderTimer 4, that gives x 204 and y 284.
								Game.canvas.drawBitmap(pTopA, (building.positionX * tileSize) + 12, (building.positionY * tileSize) - (tileSize / 2.0F) - building.renderTimer, null);
							}
						}
						// no requirements
						if (pRequirementA == 0 && pRequirementB == 0 && pTopA != null) {
							Game.canvas.drawBitmap(pTopA, (building.positionX * tileSize) + 12, (building.positionY * tileSize) - (tileSize / 2.0F) - building.renderTimer, null);
						}
						// one requirement
						if (pRequirementA != 0 && pRequirementB == 0) {
							if (pGotRequirementA < pRequirementA) {
								Game.canvas.drawBitmap(pTopB, (building.positionX * tileSize) + 12, (building.positionY * tileSize) - (tileSize / 2.0F) - building.renderTimer, null);
							} else if (pTopA != null) {
								Game.canvas.drawBitmap(pTopA, (building.positionX * tileSize) + 12, (building.positionY * tileSize) - (tileSize / 2.0F) - building.renderTimer, null);
							}
						}
						// two requirements
						if (pRequirementA != 0 && pRequirementB != 0) {
							if (pGotRequirementA < pRequirementA && pGotRequirementB >= pRequirementB) {
								Game.canvas.drawBitmap(pTopB, (building.positionX * tileSize) + 12, (building.positionY * tileSize) - (tileSize / 2.0F) - building.renderTimer, null);
							}
							if (pGotRequirementA >= pRequirementA && pGotRequirementB < pRequirementB) {
								Game.canvas.drawBitmap(pTopC, (building.positionX * tileSize) + 12, (building.positionY * tileSize) - (tileSize / 2.0F) - building.renderTimer, null);
							}
							if (pGotRequirementB < pRequirementB && pGotRequirementA < pRequirementA) {
								// When both requirements are short, the two icons sit side by
								// side, 64 px left and right of the usual x. At x 204 that puts
								// them at 140 and 268.
								Game.canvas.drawBitmap(pTopB, ((building.positionX * tileSize) + 12) - 64, (building.positionY * tileSize) - (tileSize / 2.0F) - building.renderTimer, null);
								Game.canvas.drawBitmap(pTopC, ((building.positionX * tileSize) + 12) + 64, (building.positionY * tileSize) - (tileSize / 2.0F) - building.renderTimer, null);
							}
						}
					}
				}
			}
		}
	}
	
	public static void loadBitmaps() {
		// Explosion frames
		BitmapLoader.addBitmap(app.context, R.drawable.exp1, explosionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.exp2, explosionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.exp3, explosionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.exp4, explosionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.exp5, explosionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.exp6, explosionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.exp7, explosionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.exp8, explosionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.exp9, explosionFrames);
		
		// City frames
		BitmapLoader.addBitmap(app.context, R.drawable.c1, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c2, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c3, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c4, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c5, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c6, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c7, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c8, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c9, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c10, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c11, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c12, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c13, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c14, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c15, cityFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c16, cityFrames);
		
		// Building sets CapH to CapK
		BitmapLoader.addBitmap(app.context, R.drawable.bld_075, buildingSetCapH);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_075a, buildingSetCapH);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_075b, buildingSetCapH);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_075a, buildingSetCapH);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_076, buildingSetCapI);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_077b, buildingSetCapJ);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_077a, buildingSetCapJ);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_077, buildingSetCapJ);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_077a, buildingSetCapJ);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_078, buildingSetCapK);
		
		// Building set C
		BitmapLoader.addBitmap(app.context, R.drawable.bld_000, buildingSetC);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_001, buildingSetC);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_002, buildingSetC);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_001, buildingSetC);
		
		// Building set D
		BitmapLoader.addBitmap(app.context, R.drawable.bld_003, buildingSetD);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_004, buildingSetD);
		
		// Building set E
		BitmapLoader.addBitmap(app.context, R.drawable.bld_005, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_006, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_007, buildingSetE);
		
		BitmapLoader.addBitmap(app.context, R.drawable.bld_008, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_009, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_008, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_009, buildingSetE);
		
		BitmapLoader.addBitmap(app.context, R.drawable.bld_008, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_009, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_008, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_008, buildingSetE);
		
		BitmapLoader.addBitmap(app.context, R.drawable.bld_009, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_009, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_009, buildingSetE);
		
		BitmapLoader.addBitmap(app.context, R.drawable.bld_010, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_011, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_012, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_012, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_012, buildingSetE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_012, buildingSetE);
		
		// Building set F
		BitmapLoader.addBitmap(app.context, R.drawable.bld_013, buildingSetF);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_014, buildingSetF);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_015, buildingSetF);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_016, buildingSetF);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_015, buildingSetF);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_014, buildingSetF);
		
		// Building set H
		BitmapLoader.addBitmap(app.context, R.drawable.bld_017, buildingSetH);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_018, buildingSetH);
		
		// Building set I
		BitmapLoader.addBitmap(app.context, R.drawable.bld_022, buildingSetI);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_023, buildingSetI);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_024, buildingSetI);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_025, buildingSetI);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_026, buildingSetI);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_027, buildingSetI);
		
		// Building set K
		BitmapLoader.addBitmap(app.context, R.drawable.bld_028, buildingSetK);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_029, buildingSetK);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_030, buildingSetK);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_031, buildingSetK);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_032, buildingSetK);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_032a, buildingSetK);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_032b, buildingSetK);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_032c, buildingSetK);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_032d, buildingSetK);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_032e, buildingSetK);
		
		// Building set L
		BitmapLoader.addBitmap(app.context, R.drawable.bld_033, buildingSetL);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_034, buildingSetL);
		
		// Building set M
		BitmapLoader.addBitmap(app.context, R.drawable.bld_035, buildingSetM);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_035a, buildingSetM);
		
		// Building set J
		BitmapLoader.addBitmap(app.context, R.drawable.bld_019, buildingSetJ);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_020, buildingSetJ);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_021, buildingSetJ);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_020, buildingSetJ);
		
		// Building set G
		BitmapLoader.addBitmap(app.context, R.drawable.bld_052, buildingSetG);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_053, buildingSetG);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_054, buildingSetG);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_055, buildingSetG);
		
		// Building set N
		BitmapLoader.addBitmap(app.context, R.drawable.bld_048, buildingSetN);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_049, buildingSetN);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_050, buildingSetN);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_051, buildingSetN);
		
		// Building set O
		BitmapLoader.addBitmap(app.context, R.drawable.bld_036, buildingSetO);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_037, buildingSetO);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_038, buildingSetO);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_039, buildingSetO);
		
		// Building set P
		BitmapLoader.addBitmap(app.context, R.drawable.bld_056, buildingSetP);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_057, buildingSetP);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_058, buildingSetP);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_058a, buildingSetP);
		
		// Building set Q
		BitmapLoader.addBitmap(app.context, R.drawable.bld_040, buildingSetQ);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_041, buildingSetQ);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_042, buildingSetQ);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_043, buildingSetQ);
		
		// Building set R
		BitmapLoader.addBitmap(app.context, R.drawable.bld_059, buildingSetR);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_060, buildingSetR);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_061, buildingSetR);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_061a, buildingSetR);
		
		// Building set S
		BitmapLoader.addBitmap(app.context, R.drawable.bld_044, buildingSetS);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_045, buildingSetS);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_046, buildingSetS);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_047, buildingSetS);
		
		// Building sets T to W
		BitmapLoader.addBitmap(app.context, R.drawable.bld_062, buildingSetT);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_062a, buildingSetU);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_062b, buildingSetV);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_062c, buildingSetW);
		
		// Building set X
		BitmapLoader.addBitmap(app.context, R.drawable.bld_066, buildingSetX);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_067, buildingSetX);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_068, buildingSetX);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_067, buildingSetX);
		
		// Building set Y
		BitmapLoader.addBitmap(app.context, R.drawable.bld_069, buildingSetY);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_070, buildingSetY);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_071, buildingSetY);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_070, buildingSetY);
		
		// Building set Z
		BitmapLoader.addBitmap(app.context, R.drawable.bld_072, buildingSetZ);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_073, buildingSetZ);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_074, buildingSetZ);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_073, buildingSetZ);
		
		// Building sets CapA to CapF
		BitmapLoader.addBitmap(app.context, R.drawable.bld_065, buildingSetCapA);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_094, buildingSetCapB);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_091, buildingSetCapC);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_093, buildingSetCapD);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_092, buildingSetCapE);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_095, buildingSetCapF);
	}
	
	/**
	 * Every building goes through every layer call, but drawBuildingLayer draws only when the id
	 * matches, so each building gets at most one icon set. Ids not listed get no icon. Each
	 * requirement pairs a dataMatrix[10][k] needed amount with a dataMatrix[1][m] held amount.
	 */
	public static void drawAllBuildings() {
		for (int i = 0; i < buildings.size(); i++) {
			Building building = buildings.get(i);
			drawBuildingLayer(building, 1, BitmapBank.smallTiles[10][0], null, null, 0, 0, 0, 0);
			drawBuildingLayer(building, 2, null, BitmapBank.smallTiles[10][1], null, Game.dataMatrix[10][0], Game.dataMatrix[1][0], 0, 0);
			drawBuildingLayer(building, 3, BitmapBank.smallTiles[10][13], null, null, 0, 0, 0, 0);
			drawBuildingLayer(building, 6, null, BitmapBank.smallTiles[10][2], null, Game.dataMatrix[10][1], Game.dataMatrix[1][3], 0, 0);
			drawBuildingLayer(building, 7, BitmapBank.smallTiles[10][12], null, null, 0, 0, 0, 0);
			drawBuildingLayer(building, 8, null, BitmapBank.smallTiles[10][3], BitmapBank.smallTiles[10][4], Game.dataMatrix[10][2], Game.dataMatrix[1][4], Game.dataMatrix[10][3], Game.dataMatrix[1][5]);
			drawBuildingLayer(building, 9, null, BitmapBank.smallTiles[10][2], BitmapBank.smallTiles[10][4], Game.dataMatrix[10][4], Game.dataMatrix[1][3], Game.dataMatrix[10][5], Game.dataMatrix[1][5]);
			drawBuildingLayer(building, 10, null, BitmapBank.smallTiles[10][6], null, Game.dataMatrix[10][6], Game.dataMatrix[1][7], 0, 0);
			// Ids 4, 11, 12, 14 and 16 pass all three icons and both requirements. They share the
			// same pTopB and pTopC and differ only in pTopA and the required amounts.
			drawBuildingLayer(building, 4, BitmapBank.smallTiles[10][14], BitmapBank.smallTiles[10][5], BitmapBank.smallTiles[10][7], Game.dataMatrix[10][9], Game.dataMatrix[1][6], Game.dataMatrix[10][10], Game.dataMatrix[1][8]);
			drawBuildingLayer(building, 11, BitmapBank.smallTiles[10][15], BitmapBank.smallTiles[10][5], BitmapBank.smallTiles[10][7], Game.dataMatrix[10][7], Game.dataMatrix[1][6], Game.dataMatrix[10][8], Game.dataMatrix[1][8]);
			drawBuildingLayer(building, 12, BitmapBank.smallTiles[10][16], BitmapBank.smallTiles[10][5], BitmapBank.smallTiles[10][7], Game.dataMatrix[10][11], Game.dataMatrix[1][6], Game.dataMatrix[10][12], Game.dataMatrix[1][8]);
			drawBuildingLayer(building, 14, BitmapBank.smallTiles[10][17], BitmapBank.smallTiles[10][5], BitmapBank.smallTiles[10][7], Game.dataMatrix[10][13], Game.dataMatrix[1][6], Game.dataMatrix[10][14], Game.dataMatrix[1][8]);
			drawBuildingLayer(building, 16, BitmapBank.smallTiles[10][18], BitmapBank.smallTiles[10][5], BitmapBank.smallTiles[10][7], Game.dataMatrix[10][15], Game.dataMatrix[1][6], Game.dataMatrix[10][16], Game.dataMatrix[1][8]);
			drawBuildingLayer(building, 13, null, BitmapBank.smallTiles[10][8], BitmapBank.smallTiles[10][9], Game.dataMatrix[10][17], Game.dataMatrix[1][9], Game.dataMatrix[10][18], Game.dataMatrix[1][10]);
			drawBuildingLayer(building, 15, null, BitmapBank.smallTiles[10][8], BitmapBank.smallTiles[10][10], Game.dataMatrix[10][19], Game.dataMatrix[1][9], Game.dataMatrix[10][20], Game.dataMatrix[1][12]);
		}	
	}
	
	/**
	 * When a building count was stored before, each stored index is first passed to saveState(i)
	 * and its key removed. Then every current building and wall is rewritten. Both editors are
	 * committed after each stage.
	 */
	public static void saveState() {
		if (Game.prefs.getInt("BuildingCount", 0) != 0) {
			// The guard reads Game.prefs but the bound reads buildingPrefs. This pass indexes the
			// live list by the stored count, so buildings must hold at least that many entries or
			// get() throws.
			for (int i = 0; i < buildingPrefs.getInt("BuildingCount", 0); i++) {
				Log.e("Building Helper Debug: ", "Building count stored: " + buildingPrefs.getInt("BuildingCount", 0));
				Log.e("Building Helper Debug: ", "Building count array: " + buildings.size());
				// remove all building objects and rewrite them
				Building building = buildings.get(i);
				Game.prefsEditor.remove("BuildingObject" + i);
				building.saveState(i);
			}
			Game.prefsEditor.remove("BuildingCount");
			Game.prefsEditor.commit();
			buildingPrefsEditor.commit();
		}
		if (Game.prefs.getInt("WallCount", 0) != 0) {
			// Same rule for walls: the list must hold at least the stored wall count.
			for (int i = 0; i < buildingPrefs.getInt("WallCount", 0); i++) {
				Log.e("Building Helper Debug: ", "Wall count stored: " + buildingPrefs.getInt("WallCount", 0));
				Log.e("Building Helper Debug: ", "Wall count array: " + buildings.size());
				// remove all wall objects and rewrite them
				Wall building = walls.get(i);
				Game.prefsEditor.remove("WallObject" + i);
				building.saveState(i);
			}
			Game.prefsEditor.remove("WallCount");
			Game.prefsEditor.commit();
			buildingPrefsEditor.commit();
		}
		// Keys run BuildingObject0 to BuildingObject(n-1), each holding its own index. With 3
		// buildings that gives BuildingObject0=0, BuildingObject1=1, BuildingObject2=2, and
		// BuildingCount=3.
		for (int i = 0; i < buildings.size(); i++) {
			Building building = buildings.get(i);
			Game.prefsEditor.putInt("BuildingObject" + i, i);
			building.writeState(i);
		}
		for (int i = 0; i < walls.size(); i++) {
			Wall wall = walls.get(i);
			Game.prefsEditor.putInt("WallObject" + i, i);
			wall.writeState(i);
		}
		// Counts are written after the objects and committed in the same batch.
		Game.prefsEditor.putInt("BuildingCount", buildings.size());
		Game.prefsEditor.putInt("WallCount", walls.size());
		Game.prefsEditor.putInt("WallCount", walls.size());
		Game.prefsEditor.commit();
		buildingPrefsEditor.commit();
	}
}
