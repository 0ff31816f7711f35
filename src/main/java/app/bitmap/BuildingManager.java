/*
 * Keeps the shared lists of placed buildings and walls, their animation frame lists, and the
 * building tally and bonus kept in Game.dataMatrix. loadBitmaps fills the frame lists.
 * demolishBuildingAt only flags entries, and removeFinishedBuildings drops them later.
 * countBuildings and applyBuildingBonuses recompute totals from the lists, and drawAllBuildings
 * paints status icons through drawBuildingLayer onto Game.canvas. saveState writes the lists
 * through Game.prefs and this class's own buildingsPref store. Static fields read app.context and
 * BitmapBank.tiles when the class first loads, so both must be ready by then.
 */
package app.bitmap;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import app.resources.BitmapLoader;

import com.lorritra.app;
import com.lorritra.theconquest.Game;
import com.lorritra.theconquest.R;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is static, so every method reads and changes the same lists and counters; nothing here
 * synchronizes access to them.
 */
public class BuildingManager {
	/**
	 * Filled by loadBitmaps, nine explosion frames and sixteen construction frames; a list index
	 * is the frame number, in the order the resources are added.
	 */
	public static ArrayList<Bitmap> constructionFrames = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> explosionFrames = new ArrayList<Bitmap>();
	
	/**
	 * One frame list per building id, named by that id; ids 28 to 31 and 35 to 74 have no list
	 * here.
	 */
	public static ArrayList<Bitmap> buildingFrames0 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames1 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames2 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames3 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames4 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames5 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames6 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames7 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames8 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames9 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames10 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames11 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames12 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames13 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames14 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames15 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames16 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames17 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames32 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames33 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames34 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames18 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames19 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames20 = new ArrayList<Bitmap>();
	
	public static ArrayList<Bitmap> buildingFrames21 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames22 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames23 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames24 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames25 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames26 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames27 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames75 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames76 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames77 = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> buildingFrames78 = new ArrayList<Bitmap>();
	
	/**
	 * Created when the class first loads, so app.context must already be set; MODE_PRIVATE keeps
	 * the file to this app.
	 */
	public static SharedPreferences buildingPrefs = app.context.getSharedPreferences("buildingsPref", Context.MODE_PRIVATE);
	/**
	 * One editor shared by the whole class; saveState commits it after each of its stages.
	 */
	public static SharedPreferences.Editor buildingPrefsEditor = buildingPrefs.edit();
	/**
	 * Flagged entries stay in these lists, marked by isDeleted, until removeFinishedBuildings
	 * takes them out.
	 */
	public static List<Building> buildings = new ArrayList<Building>();
	public static List<Wall> walls = new ArrayList<Wall>();

	/**
	 * Read once at class load from the height of one tile bitmap; drawBuildingLayer multiplies
	 * grid positions by it to get pixel positions.
	 */
	public static int tileSize = BitmapBank.tiles[0][0][1].getHeight();
	
	/**
	 * Written only by countBuildings and keeps its last value until that method runs again.
	 */
	public static int buildingCount = 0;
	
	/**
	 * While set, each call to removeFinishedBuildings empties buildings entirely; nothing in this
	 * class sets it back to false.
	 */
	public static boolean demolishAll = false;
	
	/**
	 * No flags are checked, so every entry in buildings counts, including ones flagged isDeleted
	 * or not yet built. Ids 75, 17, 32, 33 and 34 each pass a fixed amount to BitmapLoader.add,
	 * and other ids contribute nothing. Two id 17 entries and one id 33 entry pass 6, 6 and 25 in
	 * turn.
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
	 * Both lists are walked from the end, so remove(i) shifts only entries already visited and no
	 * index is skipped. Walls go as soon as they are flagged. A flagged building stays until its
	 * frame counter reaches 10, counting from the 0 that demolishBuildingAt sets.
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
			// With demolishAll set, a flagged building whose frame is still below 10 fails this
			// test and falls to the branch below, so it is removed at once as well.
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
	 * Counts every entry except ids 76, 77 and 78, flagged ones included; five buildings of which
	 * one has id 77 give buildingCount 4.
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
	 * shakes for 12 steps and spawns the effect. With source 1 (the player's tap; the earthquake
	 * passes 2), SoundEffect.play(6) runs once per entry that does not match. For example, 3 walls
	 * and 5 buildings with one match gives 7 calls.
	 */
	public static void demolishBuildingAt(int positionX, int positionY, int source) {
		for (int i = 0; i < walls.size(); i++) {
			Wall wall = walls.get(i);
			// Matching is exact equality on grid coordinates. The wall stays in walls until
			// removeFinishedBuildings drops it.
			if (wall.positionX == positionX && wall.positionY == positionY) {
				wall.isDeleted = true;
				// Assigned rather than added, so several matches in one call still leave 12 steps.
				Shaker.shakeSteps = 12;
				EffectManager.spawn(5000, wall.positionX, wall.positionY, 2);
				SoundEffect.play(3);
			} else {
				if (source == 1) {
					SoundEffect.play(6);
				}
			}
		}
		for (int i = 0; i < buildings.size(); i++) {
			Building building = buildings.get(i);
			// A building named Settlement Camp at the tile takes this matched branch yet is
			// skipped, so it gets no flag, no effect and no sound, not even play(6).
			if (building.positionX == positionX && building.positionY == positionY) {
				// dont destroy settlement camp
				if (building.buildingName.equals("Settlement Camp") == false) {
					building.isDeleted = true;
					Shaker.shakeSteps = 12;
					EffectManager.spawn(5000, building.positionX, building.positionY, 2);
					// Resetting frame starts the count that removeFinishedBuildings waits on; the
					// entry is removed once frame reaches 10.
					building.frame = 0;
					SoundEffect.play(3);
				}
			} else {
				if (source == 1) {
					SoundEffect.play(6);
				}
			}
		}
	}
	
	/**
	 * Draws a status icon above one building, and only when it is idle, built, not flagged and its
	 * buildingId equals id. pTopA is the icon for all needs met, pTopB for need A short and pTopC
	 * for need B short. Each need pairs a required amount with a held amount, and a required
	 * amount of 0 marks that need as absent. Game.canvas must be set before the call.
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
								// positionY*tileSize - tileSize/2 - iconBobOffset. With tileSize 64,
								// tile (3,5) and iconBobOffset 4, that gives x 204 and y 284.
								Game.canvas.drawBitmap(pTopA, (building.positionX * tileSize) + 12, (building.positionY * tileSize) - (tileSize / 2.0F) - building.iconBobOffset, null);
							}
						}
						// no requirements
						if (pRequirementA == 0 && pRequirementB == 0 && pTopA != null) {
							Game.canvas.drawBitmap(pTopA, (building.positionX * tileSize) + 12, (building.positionY * tileSize) - (tileSize / 2.0F) - building.iconBobOffset, null);
						}
						// one requirement
						if (pRequirementA != 0 && pRequirementB == 0) {
							if (pGotRequirementA < pRequirementA) {
								Game.canvas.drawBitmap(pTopB, (building.positionX * tileSize) + 12, (building.positionY * tileSize) - (tileSize / 2.0F) - building.iconBobOffset, null);
							} else if (pTopA != null) {
								Game.canvas.drawBitmap(pTopA, (building.positionX * tileSize) + 12, (building.positionY * tileSize) - (tileSize / 2.0F) - building.iconBobOffset, null);
							}
						}
						// two requirements
						if (pRequirementA != 0 && pRequirementB != 0) {
							if (pGotRequirementA < pRequirementA && pGotRequirementB >= pRequirementB) {
								Game.canvas.drawBitmap(pTopB, (building.positionX * tileSize) + 12, (building.positionY * tileSize) - (tileSize / 2.0F) - building.iconBobOffset, null);
							}
							if (pGotRequirementA >= pRequirementA && pGotRequirementB < pRequirementB) {
								Game.canvas.drawBitmap(pTopC, (building.positionX * tileSize) + 12, (building.positionY * tileSize) - (tileSize / 2.0F) - building.iconBobOffset, null);
							}
							// When both are short, the two icons sit side by side, shifted a fixed
							// 64 pixels left and right whatever tileSize is. With tileSize 64 at
							// tile x 3 they land at x 140 and 268.
							if (pGotRequirementB < pRequirementB && pGotRequirementA < pRequirementA) {
								Game.canvas.drawBitmap(pTopB, ((building.positionX * tileSize) + 12) - 64, (building.positionY * tileSize) - (tileSize / 2.0F) - building.iconBobOffset, null);
								Game.canvas.drawBitmap(pTopC, ((building.positionX * tileSize) + 12) + 64, (building.positionY * tileSize) - (tileSize / 2.0F) - building.iconBobOffset, null);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Appends to each list without clearing it, so every call adds another copy of each frame.
	 * Call order sets frame order, so building 0's list holds bld_000, bld_001, bld_002 and
	 * bld_001 at indexes 0 to 3.
	 */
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
		
		// Construction frames
		BitmapLoader.addBitmap(app.context, R.drawable.c1, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c2, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c3, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c4, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c5, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c6, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c7, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c8, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c9, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c10, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c11, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c12, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c13, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c14, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c15, constructionFrames);
		BitmapLoader.addBitmap(app.context, R.drawable.c16, constructionFrames);
		
		// Buildings 75 to 78
		BitmapLoader.addBitmap(app.context, R.drawable.bld_075, buildingFrames75);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_075a, buildingFrames75);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_075b, buildingFrames75);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_075a, buildingFrames75);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_076, buildingFrames76);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_077b, buildingFrames77);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_077a, buildingFrames77);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_077, buildingFrames77);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_077a, buildingFrames77);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_078, buildingFrames78);
		
		// Building 0
		BitmapLoader.addBitmap(app.context, R.drawable.bld_000, buildingFrames0);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_001, buildingFrames0);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_002, buildingFrames0);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_001, buildingFrames0);
		
		// Building 1
		BitmapLoader.addBitmap(app.context, R.drawable.bld_003, buildingFrames1);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_004, buildingFrames1);
		
		// Building 2
		BitmapLoader.addBitmap(app.context, R.drawable.bld_005, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_006, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_007, buildingFrames2);
		
		// Building 2 ends with 20 frames: three, then groups of four, four, three and six, with
		// bld_008, bld_009 and bld_012 repeated to hold an image over several indexes.
		BitmapLoader.addBitmap(app.context, R.drawable.bld_008, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_009, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_008, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_009, buildingFrames2);
		
		BitmapLoader.addBitmap(app.context, R.drawable.bld_008, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_009, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_008, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_008, buildingFrames2);
		
		BitmapLoader.addBitmap(app.context, R.drawable.bld_009, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_009, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_009, buildingFrames2);
		
		BitmapLoader.addBitmap(app.context, R.drawable.bld_010, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_011, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_012, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_012, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_012, buildingFrames2);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_012, buildingFrames2);
		
		// Building 3
		BitmapLoader.addBitmap(app.context, R.drawable.bld_013, buildingFrames3);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_014, buildingFrames3);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_015, buildingFrames3);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_016, buildingFrames3);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_015, buildingFrames3);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_014, buildingFrames3);
		
		// Building 5
		BitmapLoader.addBitmap(app.context, R.drawable.bld_017, buildingFrames5);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_018, buildingFrames5);
		
		// Building 6
		BitmapLoader.addBitmap(app.context, R.drawable.bld_022, buildingFrames6);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_023, buildingFrames6);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_024, buildingFrames6);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_025, buildingFrames6);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_026, buildingFrames6);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_027, buildingFrames6);
		
		// Building 8
		BitmapLoader.addBitmap(app.context, R.drawable.bld_028, buildingFrames8);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_029, buildingFrames8);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_030, buildingFrames8);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_031, buildingFrames8);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_032, buildingFrames8);
		// Building 8 ends with ten frames, the last six from the bld_032 family.
		BitmapLoader.addBitmap(app.context, R.drawable.bld_032a, buildingFrames8);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_032b, buildingFrames8);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_032c, buildingFrames8);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_032d, buildingFrames8);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_032e, buildingFrames8);
		
		// Building 9
		BitmapLoader.addBitmap(app.context, R.drawable.bld_033, buildingFrames9);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_034, buildingFrames9);
		
		// Building 10
		BitmapLoader.addBitmap(app.context, R.drawable.bld_035, buildingFrames10);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_035a, buildingFrames10);
		
		// Building 7
		BitmapLoader.addBitmap(app.context, R.drawable.bld_019, buildingFrames7);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_020, buildingFrames7);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_021, buildingFrames7);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_020, buildingFrames7);
		
		// Building 4
		BitmapLoader.addBitmap(app.context, R.drawable.bld_052, buildingFrames4);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_053, buildingFrames4);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_054, buildingFrames4);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_055, buildingFrames4);
		
		// Building 11
		BitmapLoader.addBitmap(app.context, R.drawable.bld_048, buildingFrames11);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_049, buildingFrames11);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_050, buildingFrames11);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_051, buildingFrames11);
		
		// Building 12
		BitmapLoader.addBitmap(app.context, R.drawable.bld_036, buildingFrames12);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_037, buildingFrames12);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_038, buildingFrames12);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_039, buildingFrames12);
		
		// Building 13
		BitmapLoader.addBitmap(app.context, R.drawable.bld_056, buildingFrames13);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_057, buildingFrames13);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_058, buildingFrames13);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_058a, buildingFrames13);
		
		// Building 14
		BitmapLoader.addBitmap(app.context, R.drawable.bld_040, buildingFrames14);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_041, buildingFrames14);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_042, buildingFrames14);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_043, buildingFrames14);
		
		// Building 15
		BitmapLoader.addBitmap(app.context, R.drawable.bld_059, buildingFrames15);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_060, buildingFrames15);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_061, buildingFrames15);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_061a, buildingFrames15);
		
		// Building 16
		BitmapLoader.addBitmap(app.context, R.drawable.bld_044, buildingFrames16);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_045, buildingFrames16);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_046, buildingFrames16);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_047, buildingFrames16);
		
		// Buildings 17 and 32 to 34
		BitmapLoader.addBitmap(app.context, R.drawable.bld_062, buildingFrames17);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_062a, buildingFrames32);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_062b, buildingFrames33);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_062c, buildingFrames34);
		
		// Building 18
		BitmapLoader.addBitmap(app.context, R.drawable.bld_066, buildingFrames18);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_067, buildingFrames18);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_068, buildingFrames18);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_067, buildingFrames18);
		
		// Building 19
		BitmapLoader.addBitmap(app.context, R.drawable.bld_069, buildingFrames19);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_070, buildingFrames19);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_071, buildingFrames19);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_070, buildingFrames19);
		
		// Building 20
		BitmapLoader.addBitmap(app.context, R.drawable.bld_072, buildingFrames20);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_073, buildingFrames20);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_074, buildingFrames20);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_073, buildingFrames20);
		
		// Buildings 21 to 26
		BitmapLoader.addBitmap(app.context, R.drawable.bld_065, buildingFrames21);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_094, buildingFrames22);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_091, buildingFrames23);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_093, buildingFrames24);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_092, buildingFrames25);
		BitmapLoader.addBitmap(app.context, R.drawable.bld_095, buildingFrames26);
	}
	
	/**
	 * For each building, calls drawBuildingLayer once per listed id. Only the call whose id equals
	 * the building's buildingId draws anything, so each building shows at most one icon set. Ids
	 * with no call here, such as 0, 5 and 17 upward, get no icon. Row 10 of Game.dataMatrix
	 * supplies each required amount and row 1 the held amount compared with it.
	 */
	public static void drawAllBuildings() {
		for (int i = 0; i < buildings.size(); i++) {
			Building building = buildings.get(i);
			// Ids 1, 3 and 7 pass no needs, so while idle and built they always show their pTopA
			// icon.
			drawBuildingLayer(building, 1, BitmapBank.smallTiles[10][0], null, null, 0, 0, 0, 0);
			// Ids 2, 6 and 10 pass a null pTopA, so they show an icon only while their single need
			// is short.
			drawBuildingLayer(building, 2, null, BitmapBank.smallTiles[10][1], null, Game.dataMatrix[10][0], Game.dataMatrix[1][0], 0, 0);
			drawBuildingLayer(building, 3, BitmapBank.smallTiles[10][13], null, null, 0, 0, 0, 0);
			drawBuildingLayer(building, 6, null, BitmapBank.smallTiles[10][2], null, Game.dataMatrix[10][1], Game.dataMatrix[1][3], 0, 0);
			drawBuildingLayer(building, 7, BitmapBank.smallTiles[10][12], null, null, 0, 0, 0, 0);
			// Ids 8, 9, 13 and 15 also pass a null pTopA, so nothing shows once both their needs
			// are met.
			drawBuildingLayer(building, 8, null, BitmapBank.smallTiles[10][3], BitmapBank.smallTiles[10][4], Game.dataMatrix[10][2], Game.dataMatrix[1][4], Game.dataMatrix[10][3], Game.dataMatrix[1][5]);
			drawBuildingLayer(building, 9, null, BitmapBank.smallTiles[10][2], BitmapBank.smallTiles[10][4], Game.dataMatrix[10][4], Game.dataMatrix[1][3], Game.dataMatrix[10][5], Game.dataMatrix[1][5]);
			drawBuildingLayer(building, 10, null, BitmapBank.smallTiles[10][6], null, Game.dataMatrix[10][6], Game.dataMatrix[1][7], 0, 0);
			// Ids 4, 11, 12, 14 and 16 compare against the same two held amounts, dataMatrix[1][6]
			// and [1][8], and differ in required amounts and in their met icon.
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
	 * When a building count was stored before, each stored index is first passed to removeState(i)
	 * and its key removed. Then every current building and wall is rewritten. Both editors are
	 * committed after each stage.
	 */
	public static void saveState() {
		// The gate reads BuildingCount from Game.prefs while the loop bound reads it from
		// buildingPrefs, so the number of indexes cleared comes from buildingPrefs.
		if (Game.prefs.getInt("BuildingCount", 0) != 0) {
			for (int i = 0; i < buildingPrefs.getInt("BuildingCount", 0); i++) {
				// Logs at error level on every pass, two lines per stored index.
				Log.e("Building Helper Debug: ", "Building count stored: " + buildingPrefs.getInt("BuildingCount", 0));
				Log.e("Building Helper Debug: ", "Building count array: " + buildings.size());
				// remove all building objects and rewrite them
				Building building = buildings.get(i);
				Game.prefsEditor.remove("BuildingObject" + i);
				building.removeState(i);
			}
			Game.prefsEditor.remove("BuildingCount");
			// commit() writes synchronously, so the cleared keys are stored before the rewrite
			// stage starts.
			Game.prefsEditor.commit();
			buildingPrefsEditor.commit();
		}
		if (Game.prefs.getInt("WallCount", 0) != 0) {
			for (int i = 0; i < buildingPrefs.getInt("WallCount", 0); i++) {
				Log.e("Building Helper Debug: ", "Wall count stored: " + buildingPrefs.getInt("WallCount", 0));
				Log.e("Building Helper Debug: ", "Wall count array: " + buildings.size());
				// remove all wall objects and rewrite them
				Wall wall = walls.get(i);
				Game.prefsEditor.remove("WallObject" + i);
				wall.removeState(i);
			}
			Game.prefsEditor.remove("WallCount");
			Game.prefsEditor.commit();
			buildingPrefsEditor.commit();
		}
		// Keys are rebuilt from index 0 in list order, so an entry's key index can change between
		// saves when earlier entries were removed.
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
		// Both counts are written to Game.prefs through Game.prefsEditor, and not to
		// buildingPrefs.
		Game.prefsEditor.putInt("BuildingCount", buildings.size());
		Game.prefsEditor.putInt("WallCount", walls.size());
		Game.prefsEditor.putInt("WallCount", walls.size());
		// Game.prefsEditor is committed first, then buildingPrefsEditor, so any edits pending on
		// either editor are written here.
		Game.prefsEditor.commit();
		buildingPrefsEditor.commit();
	}
}
