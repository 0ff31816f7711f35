/*
 * Runs a 64 × 64 tile city builder on a SurfaceView through three paths that share mostly static
 * state. gameLoop, reposted every 20 ms through a Handler, grows tiles, fires towers, animates
 * and, every 8 ticks, runs the update* producers. run(), on its own draw thread, paints the map,
 * buildings and HUD, and through drawBoard places or demolishes at the last touch. onTouchEvent
 * turns taps into flips of the revealed flag grid and into market or settings actions. map.rows
 * holds tile ids as strings, tileCounts the amount on each tile, and dataMatrix the stocks, costs
 * and rates.
 */
package com.lorritra.theconquest;

import app.ads.AdsUtil;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import app.bitmap.Projectile;
import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.Viewport;
import app.bitmap.SoundEffect;
import app.bitmap.ScreenConfig;
import app.bitmap.Shaker;
import app.bitmap.Wall;
import app.bitmap.Task;
import app.bitmap.TaskQueue;
import app.bitmap.ViewOffset;
import app.bitmap.Viewport2;
import app.bitmap.BitmapBank;
import app.bitmap.CsvReader;
import app.bitmap.MusicPlayer;
import app.bitmap.SoundManager;
import app.bitmap.CompleteListener;
import app.bitmap.EffectManager;
import app.bitmap.Present;
import com.lorritra.app;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.ScaleGestureDetector;
import android.view.WindowManager;
import app.bitmap.GameState;
import app.bitmap.ZoomListener;
import app.bitmap.Vector2;
import app.bitmap.FloatingTextManager;
import app.bitmap.GameSaver;
import b.c.b.a.f.a.gf;
import b.c.b.a.f.a.we;
import java.util.Objects;
import app.bitmap.EntityManager;
import app.resources.BitmapLoader;
import engine.render.map.MapRenderer;
import android.os.Message;
import android.view.MotionEvent;
import android.graphics.BitmapFactory;

/**
 * run() here is the draw loop: surfaceCreated starts it on a thread named "Draw thread", and
 * surfaceDestroyed stops it through the drawing flag. The tick is the separate gameLoop Runnable.
 * Almost all game state is static, so a view built again in the same process sees the previous
 * map, lists and flags unless the constructor or loadMap overwrites them.
 */
public class Game extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	/**
	 * Created when the class loads, from app.context, so that context must be set before anything
	 * touches Game. This file holds the tutorial, music, autosave and first-start flags; the saved
	 * map itself is read from GameSaver.prefs.
	 */
	public static SharedPreferences prefs = app.context
			.getSharedPreferences("inGamePref", Context.MODE_PRIVATE);
	/**
	 * One editor is shared by every writer in this class. Each change is followed by commit(),
	 * which writes synchronously, so a flag such as FIRSTSTART is stored before the code after it
	 * runs.
	 */
	public static SharedPreferences.Editor prefsEditor = prefs.edit();

	/**
	 * Checked every 8 ticks together with the isMusicPlaying and uiSoundsEnabled preferences; the
	 * tick plays the current track only when all three are true and pauses every track otherwise.
	 */
	public static boolean musicEnabled = true;
	public static boolean soundEnabled = true;
	public static boolean isActive = true;

	public Bitmap cityBitmap;
	public Bitmap shadowBitmap;
	public Bitmap campBitmap;
	public Bitmap outlineBitmap;
	public Bitmap sawmillBitmap;
	public Bitmap highlightBitmap;
	public Bitmap buildingBitmap;
	public Bitmap borderBitmap;
	public Bitmap foresterBitmap;
	public Bitmap frameBitmap;
	public Bitmap farmBitmap;
	public Bitmap iconBitmap;
	public Bitmap gridBitmap;
	public Bitmap overlayBitmap;
	public Bitmap hudBitmap;
	public Bitmap badgeBitmap;
	public Bitmap bakeryBitmap;
	public Bitmap rightPanelBitmap;
	public Bitmap ranchBitmap;
	public Bitmap bannerBitmap;
	public Bitmap butcherBitmap;
	public Bitmap markerBitmap;
	public Bitmap labelBitmap;
	public Bitmap ironMineBitmap;
	public Bitmap panelBitmap;
	public Bitmap buttonBitmap;
	public Bitmap ironSmelterBitmap;
	public Bitmap cursorBitmap;
	public Bitmap tooltipBitmap;
	public Bitmap selectionBitmap;
	public Bitmap tileBitmap;
	public Bitmap fogBitmap;
	public Bitmap marketBitmap;
	public Bitmap glowBitmap;
	public Bitmap largeStatueBitmap;
	public Bitmap pointerBitmap;
	public Bitmap smallStatueBitmap;
	public Bitmap arrowBitmap;
	public Bitmap deleteButton;
	public Bitmap lumberSlotBitmap;
	public Bitmap marketBadgeBitmap;
	public Bitmap baseTile;
	public Bitmap menuBitmap;
	public Bitmap headerBitmap;
	public Bitmap guildBuilding;
	public Bitmap footerBitmap;
	public Bitmap sliderBitmap;
	public Bitmap knobBitmap;
	public Bitmap selectSprite;
	public Bitmap checkboxBitmap;
	public Bitmap closeButton;
	public Bitmap foodCategoryButton;
	public Bitmap confirmButton;
	public Bitmap militaryCategoryButton;
	public Bitmap cancelButton;
	public Bitmap baseBitmap;
	public Bitmap infoButton;
	public Bitmap cursorBitmap2;
	public Bitmap settingsButton;
	public Bitmap bannerBitmap2;
	public Bitmap pauseButton;
	public Bitmap backgroundBitmap;
	public Bitmap playButton;
	public Bitmap palisadeSlotBitmap;
	public Bitmap speedButton;
	public Bitmap scrollBitmap;
	public Bitmap progressBitmap;
	public Bitmap dialogBitmap;
	public Bitmap popupBitmap;

	public String title;
	/**
	 * The speed button steps it 1, 2, 3, 4, 0 and round again, and run() passes it to
	 * drawResourcePanel each frame; gameLoop keeps its fixed 20 ms delay whatever the value.
	 */
	public static int gameSpeed = 1;
	public Paint paint = new Paint();

	/**
	 * surfaceCreated and surfaceDestroyed write it on the surface callback thread, and run() reads
	 * it at the top of every pass on the draw thread; volatile makes that write visible to the
	 * loop without a lock.
	 */
	public volatile boolean drawing = true;
	/**
	 * drawBoard recomputes it from the building list on every frame. The draw passes and
	 * onTouchEvent read it to choose between the HUD market button and the market entry in the
	 * military list.
	 */
	public boolean hasMarket = false;
	/**
	 * Scratch result of placeBuilding's tile checks: a matching tile id sets it, an occupant
	 * clears it, and a placement resets it.
	 */
	public boolean canPlaceBuilding = false;
	/**
	 * Counts gameLoop ticks from 1 to 8; at 8 the building frame and life step runs and the
	 * counter goes back to 0.
	 */
	public static int frameStep;

	/**
	 * Highest-priority text in the top bar: drawTileLabel shows it over lastMessage, hover text
	 * and tile names. markAllExcept clears it, and each menu item tap sets it to that item's name
	 * after that call.
	 */
	public String hintText;
	public static Typeface eightBitFont;

	/**
	 * new Handler() binds to the looper of the thread that constructs the view, so every repost of
	 * gameLoop runs on that thread; only the very first run of gameLoop happens on
	 * MainActivity.mainThread.
	 */
	public Handler handler = new Handler();

	/**
	 * The thread running run(). surfaceCreated starts it, and surfaceDestroyed joins it and sets
	 * the field back to null.
	 */
	public Thread gameThread;

	public SurfaceHolder surfaceHolder;
	static {
		Context context;

		context = app.context;
		eightBitFont = context.isRestricted() ? null : context.getResources().getFont(
				R.font.eightbit);

	}

	public static Bitmap sharedTileBitmap;
	public static Bitmap sharedIconBitmap;
	public static Bitmap sharedOverlayBitmap;
	public static Bitmap sharedPanelBitmap;
	public static Bitmap sharedButtonBitmap;
	public static Bitmap sharedFrameBitmap;
	public static Bitmap sharedMarkerBitmap;
	/**
	 * Worked out once at class load from ScreenConfig.tinyUnit, so a later change of tinyUnit does
	 * not reach it.
	 */
	public static float scale = 1.3f * ScreenConfig.tinyUnit;
	public static int colorCream = Color.argb(255, 229, 222, 214);
	public static int colorBrown = Color.argb(255, 66, 47, 25);
	public static int colorRed = Color.argb(255, 242, 46, 46);
	public static int colorBlue = Color.argb(255, 14, 53, 75);
	/**
	 * Top of the category column in screen pixels. loadMap sets it to three menu-button widths,
	 * and every category and item hit test and draw offsets its rows from here.
	 */
	public static int boardOffsetY = 0;

	/**
	 * The tower scan in gameLoop adds shots here; run() updates them on the draw thread and
	 * removes each one once its life reaches 0.
	 */
	public static List<Projectile> projectiles = new ArrayList<Projectile>();
	public static List<Viewport> viewports = new ArrayList<Viewport>();
	public static List<SoundEffect> soundEffects = new ArrayList<SoundEffect>();
	public int flashFrame = 0;
	public ArrayList<Bitmap> flashFrames = new ArrayList<Bitmap>();

	/**
	 * Page of the military list, 1 or 2 while the list shows. The military category button sets it
	 * to 1, the tab above the list toggles it, and drawBoard sets it to 0 whenever the military
	 * list is not the one open category.
	 */
	public static int militaryPage = 1;
	/**
	 * Added to the zoomed touch position before the side-menu tests in placeBuilding, placeWall
	 * and drawTileHighlight. For example, a touch at x 50 with zoom 1 is tested as 18.
	 */
	public static int boardOffset = -32;
	/**
	 * Starts the right-panel flash in drawRightPanel. GameSaver.isSaving also turns it on, and it
	 * turns off after 48 frames.
	 */
	public static boolean flashActive = false;
	/**
	 * Filled only when a saved game loads, from the randomAccessMatrix keys, with "NA" for missing
	 * entries.
	 */
	public static String[][] labelGrid = new String[64][64];
	/**
	 * UI state grid where false means open or selected and true means closed. Row 0 holds the five
	 * build categories, rows 1 and 2 the build items, row 5 the HUD toggles, row 6 settings parts,
	 * row 7 the save yes/no and row 9 the ad dialog. The constructor sets all 320 entries true.
	 * That matters because every read unboxes a Boolean, and a null entry would throw.
	 */
	public static Boolean[][] revealed = new Boolean[10][32];
	/**
	 * Amount on each tile, indexed [row][column]. Entries start null. The growth and harvest code
	 * turns null into 0 before use, except the mines and the farm stage steps, which rely on
	 * loadMap having filled the whole grid.
	 */
	public static Integer[][] tileCounts = new Integer[64][64];
	/**
	 * Rows in use: 1 holds the player's stocks, 3 and 4 the two build costs of menu entry k, 5 and
	 * 6 the market rates, and 10 the input each production cycle takes. Only entries set by
	 * loadMap or initLevelValues are non-null. Any comparison that reads another entry throws
	 * NullPointerException on unboxing.
	 */
	public static Integer[][] dataMatrix = new Integer[64][64];

	/**
	 * Each cycle has 16 entries because phase runs 1 to 15 and animation treats 15 as the last
	 * entry, turning it back into entry 0. Repeated ids hold a tile on one id for more than one
	 * step. The 14, 19, 24 and 89 cycles cover the same ids that the growth stages in gameLoop and
	 * updateForesters test as one stage, so animation moves a tile along its cycle without
	 * changing its stage.
	 */
	public String[] tileCycle24 = { "24", "24", "24", "25", "25", "26", "26",
			"26", "27", "27", "26", "26", "26", "25", "25", "25" };
	public String[] tileCycle14 = { "14", "14", "15", "15", "16", "16", "17",
			"17", "18", "18", "17", "17", "16", "16", "15", "15" };
	public String[] tileCycle89 = { "89", "89", "90", "90", "91", "91", "92",
			"92", "93", "93", "92", "92", "91", "91", "90", "90" };
	public String[] tileCycle167 = { "167", "167", "168", "168", "169", "169",
			"170", "170", "171", "171", "170", "170", "169", "169", "168",
			"168" };
	public String[] tileCycle19 = { "19", "19", "20", "20", "21", "21", "22",
			"22", "23", "23", "22", "22", "21", "21", "20", "20" };
	public String[] tileCycle205 = { "205", "205", "205", "206", "206", "206",
			"207", "207", "207", "208", "208", "208", "209", "209", "210",
			"210" };

	// Main game tick, reposted every 20 ms.
	public Runnable gameLoop = new Runnable() {
		// One tick runs in this order: random tile growth, view drag and glide, half-rate
		// animation and tower fire, building frames every 8 ticks, icon frames, rewards, autosave
		// and re-centring, producers every 8 ticks, then the rare shake. The last line posts the
		// next tick. An exception thrown outside the two try blocks leaves run() before that post,
		// so no further tick is scheduled.
		@Override
		public void run() {
			// At 20 ms a tick, saplingTicks reaches 999 after about 20 s and growthTicks reaches
			// 15000 after about 300 s.
			ViewOffset.growthTicks = ViewOffset.growthTicks + 1;

			ViewOffset.saplingTicks = ViewOffset.saplingTicks + 1;

			// Occasionally turn a random free tile into a growing tile.
			if (ViewOffset.saplingTicks >= 999) {
				// Math.random() * 64 truncates to 0..63, inside the 64-wide grid.
				int ranX = (int) (Math.random() * 64);
				int ranY = (int) (Math.random() * 64);

				if (ranX < 0)
					ranX = 0;
				if (ranX > 63)
					ranX = 63;
				if (ranY < 0)
					ranY = 0;
				if (ranY > 63)
					ranY = 63;
				// A tile with a building or a wall on it is never seeded. Both lists are scanned
				// in full even after a match.
				boolean hasBlock = false;
				for (int i = 0; i < BuildingManager.buildings.size(); i = i + 1) {
					Building building = BuildingManager.buildings.get(i);
					if (building.positionX == ranX && building.positionY == ranY) {
						hasBlock = true;
					}
				}
				int h = 0;
				for (; h < BuildingManager.walls.size();) {
					Wall wall = BuildingManager.walls.get(h);
					if (wall.positionX == ranX && wall.positionY == ranY) {
						hasBlock = true;
					}
					h = h + 1;
				}

				if (hasBlock == false) {
					// Ids 68 and 98 to 103 become "89a", the first stage that the growth scan and
					// updateForesters step towards "89". The amount is only initialised here, so a
					// tile keeps whatever count it had; a "103" left at 0 by a woodcutter starts
					// its climb from 0.
					if (map.rows[ranY][ranX].equals("68")
							|| map.rows[ranY][ranX].equals("98")
							|| map.rows[ranY][ranX].equals("99")
							|| map.rows[ranY][ranX].equals("100")
							|| map.rows[ranY][ranX].equals("101")
							|| map.rows[ranY][ranX].equals("102")
							|| map.rows[ranY][ranX].equals("103")) {
						if (tileCounts[ranY][ranX] == null) {
							tileCounts[ranY][ranX] = 0;
						}

						map.rows[ranY][ranX] = ("89a");

						EffectManager.spawn(100, ranX, ranY, 0);
					}

					// Ids 1, 34 and 36 to 40 become "24", the first stage of the 24, 14, 20 line.
					// The first test already rewrote any of its matches to "89a", so one roll
					// changes a tile at most once.
					if (map.rows[ranY][ranX].equals("1")
							|| map.rows[ranY][ranX].equals("36")
							|| map.rows[ranY][ranX].equals("37")
							|| map.rows[ranY][ranX].equals("38")
							|| map.rows[ranY][ranX].equals("39")
							|| map.rows[ranY][ranX].equals("40")
							|| map.rows[ranY][ranX].equals("34")) {

						if (tileCounts[ranY][ranX] == null) {
							tileCounts[ranY][ranX] = 0;
						}

						map.rows[ranY][ranX] = ("24");

						EffectManager.spawn(100, ranX, ranY, 0);
					}

				}

				// Reset only inside this block, so the next roll comes 999 ticks later whether or
				// not this one changed anything.
				ViewOffset.saplingTicks = 0;
			}

			// Less often, do the same and advance the growth of every growing tile.
			if (ViewOffset.growthTicks >= 15000) {
				// Same roll as above, so the long growth interval also seeds one tile before its
				// full scan.
				int ranX = (int) (Math.random() * 64);
				int ranY = (int) (Math.random() * 64);

				if (ranX < 0)
					ranX = 0;
				if (ranX > 63)
					ranX = 63;
				if (ranY < 0)
					ranY = 0;
				if (ranY > 63)
					ranY = 63;
				boolean hasBlock = false;
				for (int i = 0; i < BuildingManager.buildings.size(); i = i + 1) {
					Building building = BuildingManager.buildings.get(i);
					if (building.positionX == ranX && building.positionY == ranY) {
						hasBlock = true;
					}
				}
				for (int i = 0; i < BuildingManager.walls.size(); i = i + 1) {
					Wall wall = BuildingManager.walls.get(i);
					if (wall.positionX == ranX && wall.positionY == ranY) {
						hasBlock = true;
					}
				}

				if (hasBlock == false) {
					if (map.rows[ranY][ranX].equals("68")
							|| map.rows[ranY][ranX].equals("98")
							|| map.rows[ranY][ranX].equals("99")
							|| map.rows[ranY][ranX].equals("100")
							|| map.rows[ranY][ranX].equals("101")
							|| map.rows[ranY][ranX].equals("102")
							|| map.rows[ranY][ranX].equals("103")) {
						if (tileCounts[ranY][ranX] == null) {
							tileCounts[ranY][ranX] = 0;
						}

						map.rows[ranY][ranX] = ("89a");

						EffectManager.spawn(100, ranX, ranY, 0);
					}

					if (map.rows[ranY][ranX].equals("1")
							|| map.rows[ranY][ranX].equals("36")
							|| map.rows[ranY][ranX].equals("37")
							|| map.rows[ranY][ranX].equals("38")
							|| map.rows[ranY][ranX].equals("39")
							|| map.rows[ranY][ranX].equals("40")
							|| map.rows[ranY][ranX].equals("34")) {

						if (tileCounts[ranY][ranX] == null) {
							tileCounts[ranY][ranX] = 0;
						}

						map.rows[ranY][ranX] = ("24");

						EffectManager.spawn(100, ranX, ranY, 0);
					}

					// Walks map.columns × map.columns tiles, reading the column count for both
					// axes; after a restore it comes from the saved mapSize. Each tile is tested
					// against every stage in order, so a tile promoted by one test is also seen by
					// the next test in the same pass.
					int x = 0;
					for (; x <= map.columns - 1; x = x + 1) {
						int y = 0;
						for (; y <= map.columns - 1; y = y + 1) {

							// "89a" counts up to 10 and then becomes "89". Worked example: with
							// count 10 it is rewritten to "89", and the next test sees "89" with
							// 10 and raises it to 11. Promotion and the first step of the next
							// stage therefore happen in one scan.
							if (map.rows[y][x].equals("89a")) {
								if (tileCounts[y][x] == null) {
									tileCounts[y][x] = 0;
								}
								if (tileCounts[y][x] < 10) {

									tileCounts[y][x] = tileCounts[y][x] + 1;
								} else {

									map.rows[y][x] = "89";
								}

								EffectManager.spawn(100, x, y, 0);
							}

							// Ids 89 to 93 all count as one stage because animation rewrites
							// tileCycle89's ids in place. The count climbs from 10 to a cap of 64,
							// and nothing here promotes the tile further; updateWoodcutters is
							// what takes it off this stage.
							if (map.rows[y][x].equals("89")
									|| map.rows[y][x].equals("90")
									|| map.rows[y][x].equals("91")
									|| map.rows[y][x].equals("92")
									|| map.rows[y][x].equals("93")) {

								if (tileCounts[y][x] == null) {
									tileCounts[y][x] = 0;
								}
								if (tileCounts[y][x] >= 10
										&& tileCounts[y][x] < 64) {

									tileCounts[y][x] = tileCounts[y][x] + 1;
									EffectManager.spawn(100, x, y, 0);

								}
							}

							// Ids 24 to 27 count up to 5 and then become "14". A tile that reaches
							// 5 is rewritten, and in the same pass the "14" test below lifts it to
							// 6.
							if (map.rows[y][x].equals("24")
									|| map.rows[y][x].equals("25")
									|| map.rows[y][x].equals("26")
									|| map.rows[y][x].equals("27")) {

								if (tileCounts[y][x] == null) {
									tileCounts[y][x] = 0;
								}
								if (tileCounts[y][x] < 5) {

									tileCounts[y][x] = tileCounts[y][x] + 1;
								} else {

									map.rows[y][x] = "14";
								}

								EffectManager.spawn(100, x, y, 0);
							}

							// Ids 14 to 18 climb while the count is 15 or less and become "20" at
							// 16. The "20" test below then sees 16 and lifts it to 17 in the same
							// pass.
							if (map.rows[y][x].equals("14")
									|| map.rows[y][x].equals("15")
									|| map.rows[y][x].equals("16")
									|| map.rows[y][x].equals("17")
									|| map.rows[y][x].equals("18")) {

								if (tileCounts[y][x] == null) {
									tileCounts[y][x] = 0;
								}
								if (tileCounts[y][x] <= 15) {

									tileCounts[y][x] = tileCounts[y][x] + 1;
								} else {

									map.rows[y][x] = ("20");

									EffectManager.spawn(100, x, y, 0);
								}
							}

							// Ids 20 to 23 climb from above 15 to a cap of 64 and are not promoted
							// further. updateWoodcutters parks them on "35" when it harvests them.
							if (map.rows[y][x].equals("20")
									|| map.rows[y][x].equals("21")
									|| map.rows[y][x].equals("22")
									|| map.rows[y][x].equals("23")) {

								if (tileCounts[y][x] == null) {
									tileCounts[y][x] = 0;
								}
								if (tileCounts[y][x] > 15
										&& tileCounts[y][x] < 64) {

									tileCounts[y][x] = tileCounts[y][x] + 1;
									EffectManager.spawn(100, x, y, 0);
								}
							}

						}
					}
				}
				ViewOffset.growthTicks = 0;

			}

			// lockFrames drops every tick and may go negative. The else branch below puts it back
			// to 0 once it is no longer positive.
			Viewport2.lockFrames--;

			// Drag deltas are applied only after five drag events and then zeroed; a delta
			// strictly between -1 and 1 is dropped. dragX and dragY keep the last applied delta
			// for the glide below.
			if (Viewport2.dragEventCount >= 5) {

				if (Viewport2.delta.x >= 1) {
					Viewport2.offset.x += Viewport2.delta.x;
					Viewport2.dragX = Viewport2.delta.x;
				}

				if (Viewport2.delta.x <= -1) {
					Viewport2.offset.x += Viewport2.delta.x;
					Viewport2.dragX = Viewport2.delta.x;
				}

				if (Viewport2.delta.y >= 1) {
					Viewport2.offset.y += Viewport2.delta.y;
					Viewport2.dragY = Viewport2.delta.y;
				}

				if (Viewport2.delta.y <= -1) {
					Viewport2.offset.y += Viewport2.delta.y;
					Viewport2.dragY = Viewport2.delta.y;
				}
				Viewport2.delta.x = 0;
				Viewport2.delta.y = 0;
			}

			// Let the view glide on after a drag while frames remain.
			if (Viewport2.lockFrames > 0) {
				// Glide steps shrink linearly with lockFrames. For example, dragX 10 with 20
				// frames left moves 10 × 0.01 × 20 = 2 px, then 1.9 px, and so on. Drags smaller
				// than 3 px give no glide.
				if (Viewport2.dragX >= 3) {
					Viewport2.offset.x += Viewport2.dragX * 0.01f
							* Viewport2.lockFrames;
				}

				if (Viewport2.dragX <= -3) {
					Viewport2.offset.x += Viewport2.dragX * 0.01f
							* Viewport2.lockFrames;
				}

				if (Viewport2.dragY >= 3) {
					Viewport2.offset.y += Viewport2.dragY * 0.01f
							* Viewport2.lockFrames;
				}

				if (Viewport2.dragY <= -3) {
					Viewport2.offset.y += Viewport2.dragY * 0.01f
							* Viewport2.lockFrames;
				}
			} else {
				Viewport2.dragX = 0;
				Viewport2.dragY = 0;
				Viewport2.lockFrames = 0;
			}
			Viewport2.clampOffset();
			Viewport2.clampOffset();

			// These two counters only schedule the blocks below: animationTicks resets every 2
			// ticks and iconAnimationTicks every 8.
			animationTicks = animationTicks + 1;

			iconAnimationTicks = iconAnimationTicks + 1;

			frameStep = frameStep + 1;

			// animationTicks resets inside, so this block runs every second tick, about every 40 ms.
			if (animationTicks > 1) {

				// phase runs 1 to 15 and drives the tile cycles. animation needs it to be at least
				// 1, because it reads cycleIds[frame - 1]. The same value picks the two-frame
				// sprite drawn in run().
				phase = phase + 1;
				for (int a = 0; a < projectiles.size(); a = a + 1) {
				}

				// Towers (building 18) shoot at tasks in range.
				BitmapBank.arrowOffset += 4;
				// arrowOffset steps by 4 every second tick and wraps after passing 64. From 0 that
				// takes 17 steps, about 680 ms, so towers fire at that rate, and the tutorial
				// arrows in run() bob by the same value.
				if (BitmapBank.arrowOffset > 64) {
					BitmapBank.arrowOffset = 0;
					try {
						int a = 0;
						for (; a < BuildingManager.buildings.size();) {
							int b = 0;
							boolean shotFired = false;
							// Every building is tested against every task, and only id 18 can
							// fire. Any exception during the scan, such as an index past the end
							// of a list, ends that volley without a message.
							for (; b < TaskQueue.tasks.size();) {
								Task task = TaskQueue.tasks.get(b);
								Building building = BuildingManager.buildings.get(a);
								if (building.buildingId == 18) {
									// The range is a box 9 columns wide and 8 rows high: x from 4
									// left to 4 right of the tower inclusive, y from 4 above to 3
									// below.
									if (building.positionY - 4 <= task.origin.y && building.positionY + 4 > task.origin.y) {
										if (building.positionX - 4 <= task.origin.x && building.positionX + 4 >= task.origin.x) {
											// shotFired limits each tower to one shot per volley,
											// at the first task in queue order that is in range.
											if (shotFired == false) {

												SoundManager.soundPool.play(SoundManager.soundIds[200], 0.5f, 0.5f, 1,
														0, 1f);
												projectiles.add(new Projectile(building.positionX, building.positionY, task.origin.x,
														task.origin.y, 1));
												shotFired = true;
											}
										}
									}
								}
								b = b + 1;
							}
							a = a + 1;
						}
					} catch (Exception e) {

					}
				}

				// resetGame sets this to 125, so it counts down to 0 in 125 half-rate ticks, about
				// 5 s.
				if (BitmapBank.frameCounter > 0) {

					BitmapBank.frameCounter = BitmapBank.frameCounter - 1;
				}

				int a = 0;
				for (; a < BuildingManager.buildings.size();) {
					Building building = BuildingManager.buildings.get(a);
					// Idle buildings bob their icon. iconBobOffset rises by 2 while iconBobRising and
					// falls by 6 otherwise, flipping at 20 and at 0. Rising from 0 takes 10 steps;
					// falling from 20 takes 4 (14, 8, 2, -4).
					if (building.isWorking == false) {
						if (building.iconBobRising) {
							building.iconBobOffset += 2;
						} else {
							building.iconBobOffset -= 6;
						}
						if (building.iconBobOffset >= 20) {
							building.iconBobRising = false;
						}
						if (building.iconBobOffset <= 0) {
							building.iconBobRising = true;
						}
					}
					a = a + 1;
				}

				int floaterIndex = 0;
				// Each present whose drawY is greater than its y moves by its offset on every
				// half-rate tick. It stops only once drawY is no longer greater than y.
				for (; floaterIndex < EntityManager.entities.size();) {

					Present present = EntityManager.entities.get(floaterIndex);

					if (present.drawY > present.y) {
						present.drawY += present.offset;
					}

					floaterIndex = floaterIndex + 1;
				}

				// Each call moves the tiles inside the window near the view one step along that
				// cycle. All six calls use the same phase, so all cycles step together.
				animation(phase, tileCycle14);
				animation(phase, tileCycle24);
				animation(phase, tileCycle19);
				animation(phase, tileCycle89);
				animation(phase, tileCycle167);
				animation(phase, tileCycle205);

				// At 15 the phase returns to 0, and the next half-rate tick makes it 1 again, so
				// animation never receives 0.
				if (phase >= 15) {

					phase = 0;
					int b = 0;
					for (; b < TaskQueue.tasks.size();) {
						Task task = TaskQueue.tasks.get(b);

						b = b + 1;

					}

				}

				animationTicks = 0;
			}
			// Every 4 ticks the task list is walked. A null entry throws NullPointerException
			// here, outside any try, and that exception leaves run() before the repost at its end.
			if (frameStep == 4 || frameStep == 8) {
				for (int a = 0; a < TaskQueue.tasks.size();) {

					Task task = TaskQueue.tasks.get(a);

					if (task == null)
						throw new NullPointerException();

					a = a + 1;

				}
			}
			// Every 8 ticks, about 160 ms, each building's frame and life are stepped.
			if (frameStep >= 8) {
				for (int a = 0; a < BuildingManager.buildings.size(); a++) {
					Building b = BuildingManager.buildings.get(a);
					// Buildings not yet built, or flagged deleted, advance frame without wrapping.
					// Built ones advance only while working.
					if (b.isBuilt == false || b.isDeleted == true) {
						b.frame += 1;
					} else {
						if (b.isWorking) {
							// Two wrap checks keep frame within 0 to size - 1: the first brings an
							// out-of-range frame back to 0 before the step, the second wraps after
							// it. With 4 frames the sequence is 3, then 4 wrapped to 0.
							if (b.frame >= b.frames.size()) {
								b.frame = 0;
							}
							b.frame = b.frame + 1;
							if (b.frame >= b.frames.size()) {
								b.frame = 0;
							}

						}
					}

					// A building whose currentLife is 0 or less is flagged deleted and sound 3
					// plays. This repeats every 8 ticks for as long as the building stays in the
					// list.
					if (b.currentLife <= 0) {
						b.isDeleted = true;
						SoundEffect.play(3);
					}

				}

				frameStep = 0;
			}

			// Every 8 ticks three frame counters advance and wrap: A cycles 0 to 5, B 0 to 4 and C
			// 0 to 2.
			if (iconAnimationTicks >= 8) {
				BitmapBank.frameIndexA = BitmapBank.frameIndexA + 1;
				BitmapBank.frameIndexB = BitmapBank.frameIndexB + 1;
				BitmapBank.frameIndexC = BitmapBank.frameIndexC + 1;
				if (BitmapBank.frameIndexA > 5) {

					BitmapBank.frameIndexA = 0;
				}
				if (BitmapBank.frameIndexB > 4) {

					BitmapBank.frameIndexB = 0;
				}
				if (BitmapBank.frameIndexC > 2) {

					BitmapBank.frameIndexC = 0;
				}

				iconAnimationTicks = 0;
			}

			// An exception from any call in this block skips the rest of it. If it comes from an
			// updater, updaterTicks is not reset, so every updater is tried again on the next
			// tick.
			try {

				EntityManager.updateRewards();

				// autosave runs on every tick and counts its own interval down, so
				// autosaveInterval is measured in ticks: 5000 ticks is about 100 s.
				autosave();

				updaterTicks = updaterTicks + 1;

				// Called every tick, with 33 tiles in on both axes as the target, the same point
				// the recentre button passes.
				Viewport2.settle(-1 * 33 * ScreenConfig.tileWidth, -1 * 33 * ScreenConfig.tileWidth,
						25);

				// updaterTicks reaches 8 every 8 ticks, so the updaters run about every 160 ms in
				// this fixed order.
				if (updaterTicks >= 8) {
					// Both preferences default to true when missing. This check runs on the same
					// 8-tick beat as the updaters.
					if (prefs.getBoolean("isMusicPlaying", true) == true
							&& prefs.getBoolean("uiSoundsEnabled", true) == true
							&& musicEnabled == true) {
						MusicPlayer.playCurrentTrack();
					} else {
						MusicPlayer.pauseAll();
					}
					// Producers run before their consumers throughout this list. For example, what
					// updateWoodcutters adds to dataMatrix[1][0] is already there when
					// updateSawmills checks it in the same pass, and the farms' [1][3] is there
					// for the mills and ranches.
					updateWoodcutters();
					updateStonecutters();
					updateSawmills();
					updateForesters();
					updateFarms();
					updateMills();
					updateWaterworkers();
					updateBakeries();
					updateRanches();
					updateButchers();
					updateStoneMines();
					updateCoalMines();
					updateIronMines();
					updateGoldMines();
					updateDiamondMines();
					updateIronSmelters();
					updateGoldSmelters();

					updaterTicks = 0;
				}
			} catch (Exception e) {

			}
			// Every 10000 ticks, about 200 s, one roll with a 40 percent chance (Math.random() at
			// least 0.6) starts a shake with limit 150 and time 135 and plays sound 19.
			earthquakeTicks = earthquakeTicks + 1;

			// Rare random screen shake.
			if (earthquakeTicks >= 10000) {
				if (Math.random() >= 0.6) {
					Shaker.shakeLimit = 150;
					Shaker.shaking = true;
					Shaker.shakeTime = 135;
					SoundEffect.play(19);
				}
				earthquakeTicks = 0;
			}

			// The delay counts from the end of this tick's work, so the real period is 20 ms plus
			// the time the tick took.
			handler.postDelayed(gameLoop, 20);
		}

	};

	/**
	 * Keeps surfaceCreated from starting a second draw thread; surfaceDestroyed clears it.
	 */
	public boolean drawThreadStarted = false;
	public int animationTicks;
	public int iconAnimationTicks;
	public int earthquakeTicks;
	/**
	 * Current map as rows of tile id strings, indexed [row][column]. Both loadMap branches build
	 * it from the raw CSV. The restore branch then overwrites every cell, and columns, from the
	 * save.
	 */
	public static CsvReader map;

	public int phase = 0;
	public int updaterTicks;

	/**
	 * Read once when the class loads. On a first start the key is still missing, so this is 0; the
	 * first tick's autosave then saves at once and reloads the interval that loadMap has stored by
	 * then.
	 */
	public static int autosaveCountdown = prefs.getInt("autosaveInterval", 0);
	public static int saveTicks = 10;
	/**
	 * Canvas of the frame being drawn, set by run() from lockCanvas on each pass. drawBoard draws
	 * on it, and placeBuilding, placeWall and handleBoardTap read its clip bounds. It is null
	 * until the first frame locks one.
	 */
	public static Canvas canvas;
	/**
	 * Second-priority top-bar text. HUD taps set it to a button's name, and it is cleared only
	 * when every category and delete mode are closed.
	 */
	public String lastMessage;
  public String[] cycleIdsA = {"14", "14", "15", "15", "16", "16", "17", "17", "18", "18", "17", "17", "16", "16", "15", "15"};
  public String[] cycleIdsB = {"89", "89", "90", "90", "91", "91", "92", "92", "93", "93", "92", "92", "91", "91", "90", "90"};
  public Bitmap alphaBitmap;
  public Bitmap betaBitmap;
  public Bitmap gammaBitmap;
  public Bitmap deltaBitmap;
  public Bitmap epsilonBitmap;
  public Bitmap zetaBitmap;
  public Bitmap etaBitmap;
  public Bitmap thetaBitmap;
  public Bitmap iotaBitmap;
  public Bitmap kappaBitmap;
  public Bitmap lambdaBitmap;
  public Bitmap menuIconBitmap;
  public Bitmap muBitmap;
  public Bitmap nuBitmap;
  public Bitmap xiBitmap;
  public Bitmap omicronBitmap;
  public Bitmap piBitmap;
  public Bitmap rhoBitmap;
  public Bitmap sigmaBitmap;

  /**
   * Builds the view and the game in a fixed order: surface callbacks and paint, bitmaps, map,
   * camera, the revealed grid, buildings, sounds, tracks and the tick thread. The static lists
   * survive a rebuild of the view in the same process, so the size checks below load sounds and
   * tracks only the first time.
   */
  public Game(Context context, AttributeSet attrs) {
    super(context, attrs);
    prefs.getBoolean("autosaveEnabled", false);
    this.updaterTicks = 0;
    this.lastMessage = "";
    this.hintText = "";
    try {
      // If anything in this block throws, the outer catch logs it and skips the rest of setup,
      // including the sounds and the loop thread.
      Display display = Objects.requireNonNull((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      Point size = new Point();
      display.getSize(size);
      // Registers this view for surfaceCreated and surfaceDestroyed, which start and stop the draw
      // thread.
      this.surfaceHolder = getHolder();
      this.surfaceHolder.addCallback(this);
      setFocusable(true);
      // The shared text paint used by drawTileLabel and drawCostBar: tinyUnit size, fill style,
      // brown.
      this.paint.setTypeface(eightBitFont);
      this.paint.setTextSize(ScreenConfig.tinyUnit);
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setColor(colorBrown);
      // Bitmaps must load before loadMap, which reads menuButton's width for boardOffsetY.
      loadBitmaps(context);
      BitmapBank.loadMapBitmaps();
      loadMap();
      // Starting camera offset of -31 and -32 tiles, which puts map column 31 and row 32 at the
      // top-left corner of the view.
      Viewport2.offset = new Vector2(ScreenConfig.tileWidth * -31, ScreenConfig.tileWidth * -32);
      // Every flag starts true, which means every category, item, dialog and toggle is closed. The
      // outer loop covers the 32 columns and the inner one the 10 rows.
      for (int x = 0; x <= revealed[0].length - 1; x++) {
        for (int y = 0; y <= revealed.length - 1; y++) {
          revealed[y][x] = true;
        }
      }
      // Saved buildings are restored first. Only when none come back does the starting set below
      // go in: four camps, a sawmill and a stone tower, all marked built.
      loadBuildingsFromPrefs();
      if (BuildingManager.buildings.size() == 0) {
        BuildingManager.buildings.add(new Building(75, "Settlement Camp", 34, 37));
        BuildingManager.buildings.add(new Building(76, "Settlement Camp", 35, 37));
        BuildingManager.buildings.add(new Building(77, "Settlement Camp", 34, 38));
        BuildingManager.buildings.add(new Building(78, "Settlement Camp", 35, 38));
        BuildingManager.buildings.add(new Building(2, "Sawmill", 33, 38));
        BuildingManager.buildings.add(new Building(19, "Stone Tower", 39, 39));
        BuildingManager.buildings.get(0).isBuilt = true;
        BuildingManager.buildings.get(1).isBuilt = true;
        BuildingManager.buildings.get(2).isBuilt = true;
        BuildingManager.buildings.get(3).isBuilt = true;
        BuildingManager.buildings.get(4).isBuilt = true;
        BuildingManager.buildings.get(5).isBuilt = true;
      }
      // A view made again in the same process (the activity reopened) keeps the UI sounds and
      // the tracks that the first one loaded.
      if (soundEffects.size() == 0) {
        SoundEffect.loadAll();
      }
      try {
        // The arguments are 8 simultaneous streams, the music stream and quality 0. If this fails,
        // it is only logged and the game runs without sounds.
        SoundManager.soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        SoundManager.soundPool.setOnLoadCompleteListener(new CompleteListener());
        SoundManager.loadSounds();
      } catch (Exception err) {
        Log.e("Nature Sounds:", "err:" + err);
      }
      if (MusicPlayer.tracks.size() == 0) {
        MusicPlayer.loadTracks();
      }
      // The thread is kept on MainActivity, so a recreated view reuses it and starts it only once:
      // its one run posts the loop, which goes on reposting itself.
      if (MainActivity.mainThread == null) {
        MainActivity.mainThread = new Thread(gameLoop);
      }
      if (MainActivity.mainThread.getState() == Thread.State.NEW) {
        MainActivity.mainThread.start();
      }
      // Starting at 8 means the next press of the tutorial's next button makes the step 9, which
      // closes the tutorial and clears FIRST_GAME_AFTER_TUTORIAL.
      if (prefs.getBoolean("FIRST_GAME_AFTER_TUTORIAL", false)) {
        BitmapBank.tutorialStep = 8;
      }
      // Created against app.context rather than the context argument. onTouchEvent passes every
      // event to it before anything else.
      Viewport2.scaleDetector = new ScaleGestureDetector(app.context, new ZoomListener());
      SoundEffect.play(17);
    } catch (Exception e) {
      Log.e("The Conquest Debug.", "Setup failed", e);
    }
    // Sets GameState.count to 8; the nested loop after it steps over 0, 8, ..., 56 on both axes.
    GameState.count = 8;
    for (int y2 = 0; y2 <= 63; y2 += GameState.count) {
      for (int x2 = 0; x2 <= 63; x2 += GameState.count) {
      }
    }
  }

  /**
   * Two steps, each under a lock on the same loader object and each re-reading its field inside
   * the lock. The second step runs only when the first returned true; otherwise only a debug line
   * is logged. A RemoteException in either step is logged and ends that step.
   * MainActivity.adLoader must hold an instance of the cast type, or the cast throws
   * ClassCastException.
   */
  public static void showRewardedAd() {
    gf ad = (gf) MainActivity.adLoader;
    boolean loaded;
    synchronized (ad.c) {
      we remote = ad.a_5;
      loaded = false;
      if (remote != null) {
        try {
          loaded = ad.a_5.S();
        } catch (RemoteException e) {
          AdsUtil.logError("#007 Could not call remote method.", e);
        }
      }
    }
    if (loaded) {
      try {
        gf shownAd = (gf) MainActivity.adLoader;
        synchronized (shownAd.c) {
          if (shownAd.a_5 != null) {
            try {
              shownAd.a_5.Y();
            } catch (RemoteException e) {
              AdsUtil.logError("#007 Could not call remote method.", e);
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.d("TAG", "The rewarded ad wasn't loaded yet.");
    }
  }

  /**
   * Starts a new game without rebuilding the view. The lists are emptied and the first-start and
   * tutorial flags committed; loadMap then sees FIRSTSTART true and takes its new-game branch,
   * which reseeds the map, stocks and autosave settings and saves. The six starting buildings are
   * added after loadMap returns, and resetting revealed is left to the caller.
   */
  public final void resetGame() {
    SoundEffect.play(3);
    // gameLoop counts this down one step every second tick, so 125 lasts about 5 s.
    BitmapBank.frameCounter = 125;
    BuildingManager.buildings.clear();
    BuildingManager.walls.clear();
    EntityManager.entities.clear();
    prefsEditor.putBoolean("FIRSTSTART", true);
    prefsEditor.putBoolean("TUTORIAL_COMPLETED", false);
    prefsEditor.putBoolean("FIRST_GAME_AFTER_TUTORIAL", false);
    prefsEditor.commit();
    loadMap();
    BitmapBank.tutorialStep = 0;
    if (BuildingManager.buildings.size() == 0) {
      BuildingManager.buildings.add(new Building(75, "Settlement Camp", 34, 37));
      BuildingManager.buildings.add(new Building(76, "Settlement Camp", 35, 37));
      BuildingManager.buildings.add(new Building(77, "Settlement Camp", 34, 38));
      BuildingManager.buildings.add(new Building(78, "Settlement Camp", 35, 38));
      BuildingManager.buildings.add(new Building(2, "Sawmill", 33, 38));
      BuildingManager.buildings.add(new Building(19, "Stone Tower", 39, 39));
      BuildingManager.buildings.get(0).isBuilt = true;
      BuildingManager.buildings.get(1).isBuilt = true;
      BuildingManager.buildings.get(2).isBuilt = true;
      BuildingManager.buildings.get(3).isBuilt = true;
      BuildingManager.buildings.get(4).isBuilt = true;
      BuildingManager.buildings.get(5).isBuilt = true;
    }
    // drawBoard recomputes this from the building list on its next frame in any case.
    this.hasMarket = false;
  }

  /**
   * Sawmills, id 2. This progress pattern is shared by every producer: while working, built and
   * not deleted, progress rises by one per call, that is every 8 ticks. Values past 100 wrap to 0
   * and negatives clamp to 0. A cycle from 0 to 100 therefore takes 100 calls, about 16 s.
   */
  public final void updateSawmills() {
    for (int i = 0; i < BuildingManager.buildings.size(); i++) {
      Building sawmill = BuildingManager.buildings.get(i);
      if (sawmill.buildingId == 2) {
        if (sawmill.isWorking) {
          if (sawmill.isBuilt && !sawmill.isDeleted) {
            sawmill.progress++;
          }
          if (sawmill.progress >= 101) {
            sawmill.progress = 0;
          }
          if (sawmill.progress < 0) {
            sawmill.progress = 0;
          }
        }
        // Working whenever dataMatrix[1][0] holds at least [10][0] units, which initLevelValues
        // sets to 1. At 100 the sawmill moves the literal 1 from [1][0] to [1][1] and restarts.
        // When input runs short it stops, and progress stays where it was until input returns,
        // because it rises only while working.
        if (dataMatrix[1][0] >= dataMatrix[10][0]) {
          sawmill.isWorking = true;
          if (sawmill.progress >= 100) {
            dataMatrix[1][0] = dataMatrix[1][0] - 1;
            dataMatrix[1][1] = dataMatrix[1][1] + 1;
            EffectManager.spawn(150, sawmill.positionX, sawmill.positionY, 1);
            FloatingTextManager.spawn(sawmill.positionX, sawmill.positionY, BitmapBank.smallTiles[3][3]);
            sawmill.progress = 0;
          }
        } else {
          sawmill.isWorking = false;
        }
      }
    }
  }

  /**
   * Draws the selection sprite on the map tile under the last touch, in map coordinates, since
   * run() calls this before canvas.restore(). Nothing is drawn while any of the five overlays is
   * open.
   */
  public final void drawTileHighlight() {
    if (!BitmapBank.isSettingsOpen && !BitmapBank.showRewards && !BitmapBank.isMarketOpen && !BitmapBank.isMusicMenuOpen && !BitmapBank.isPaused) {
      // Tile from touch: touch x 200, offset.x -1984 and tileWidth 64 give 2184 / 64 = 34.1, which
      // the cast makes 34, then the clamps below keep it within 0 to 63.
      int currentTileX = (int) (Math.floor(Viewport2.touchPos.x - Viewport2.offset.x) / ScreenConfig.tileWidth);
      int currentTileY = (int) (Math.floor(Viewport2.touchPos.y - Viewport2.offset.y) / ScreenConfig.tileWidth);
      // touchX and touchY are zoomed screen pixels shifted by boardOffset, the form in which the
      // side-menu rectangle below is tested.
      float touchX = Viewport2.touchPos.x * ScreenConfig.zoom + boardOffset;
      float touchY = Viewport2.touchPos.y * ScreenConfig.zoom + boardOffset;
      if (currentTileX > 63) {
        currentTileX = 63;
      }
      if (currentTileY > 63) {
        currentTileY = 63;
      }
      try {
        if (currentTileX < 0) {
          currentTileX = 0;
        }
        if (currentTileY < 0) {
          currentTileY = 0;
        }
        // No highlight while the touch lies on the side menu, which is wider once any of the first cells is revealed
        if (revealed[0][0] || revealed[0][1] || revealed[0][2] || revealed[0][3] || revealed[0][4]) {
          // The sprite is drawn only when the touch falls outside the menu rectangle: y from
          // boardOffsetY to six breadWidths below it, and x from just above 0 to two breadWidths.
          if (touchY < boardOffsetY || touchY > ScreenConfig.breadWidth * 6 + boardOffsetY || touchX <= 0.0f || touchX > ScreenConfig.breadWidth * 2) {
            canvas.drawBitmap(this.selectSprite, currentTileX * ScreenConfig.tileWidth, currentTileY * ScreenConfig.tileWidth, null);
          }
        } else if (touchY < boardOffsetY || touchY > ScreenConfig.breadWidth * 6 + boardOffsetY || touchX <= 0.0f || touchX > ScreenConfig.breadWidth) {
          canvas.drawBitmap(this.selectSprite, currentTileX * ScreenConfig.tileWidth, currentTileY * ScreenConfig.tileWidth, null);
        }
      } catch (Exception e) {
      }
    }
  }

  /**
   * Either starts a new map from the raw resource, seeding amounts, stocks, level values and
   * autosave settings and then saving, or rebuilds the map, amounts, labels and stocks from
   * GameSaver.prefs. Both paths end by marking the activity loaded and setting boardOffsetY, so
   * menuButton must already be loaded.
   */
  public final void loadMap() {
    // A missing flag counts as a first start, and so does a launch with no saved game yet (the
    // flag is committed before the first save is written).
    if (prefs.getBoolean("FIRSTSTART", true) || !GameSaver.prefs.contains("mapSize")) {
      Log.e("The Conquest Debug.", new StringBuilder().append("FIRST START Before load= ").append(prefs.getBoolean("FIRSTSTART", true)).toString());
      // The CSV is read with 64 as its size argument. Its columns value bounds the seeding loop
      // below, which uses it for both axes.
      map = new CsvReader(app.context.getResources().openRawResource(R.raw.new_beginnings), 64, "New Beginnings");
      prefsEditor.putBoolean("FIRSTSTART", false);
      prefsEditor.commit();
      // Each cell's amount, and the dataMatrix cell at the same index, start at 0; each listed
      // tile id then gets its starting amount, which the harvesters count down. The stonecutter
      // thresholds 335, 228, 120, 87, 40 and 25 equal the starting amounts of ids 28 to 33, so
      // each of those tiles starts on the id its amount calls for.
      for (int row = 0; row < map.columns; row++) {
        for (int col = 0; col < map.columns; col++) {
          tileCounts[row][col] = 0;
          dataMatrix[row][col] = 0;
          if (map.rows[row][col].equals("28")) {
            tileCounts[row][col] = 335;
          }
          if (map.rows[row][col].equals("29")) {
            tileCounts[row][col] = 228;
          }
          if (map.rows[row][col].equals("30")) {
            tileCounts[row][col] = 120;
          }
          if (map.rows[row][col].equals("31")) {
            tileCounts[row][col] = 87;
          }
          if (map.rows[row][col].equals("32")) {
            tileCounts[row][col] = 40;
          }
          if (map.rows[row][col].equals("33")) {
            tileCounts[row][col] = 25;
          }
          if (map.rows[row][col].equals("24")) {
            tileCounts[row][col] = 1;
          }
          if (map.rows[row][col].equals("14")) {
            tileCounts[row][col] = 10;
          }
          if (map.rows[row][col].equals("19")) {
            tileCounts[row][col] = 50;
          }
          if (map.rows[row][col].equals("35")) {
            tileCounts[row][col] = 2;
          }
          if (map.rows[row][col].equals("89")) {
            tileCounts[row][col] = 8;
          }
          if (map.rows[row][col].equals("167")) {
            tileCounts[row][col] = 14;
          }
          if (map.rows[row][col].equals("181")) {
            tileCounts[row][col] = 3;
          }
          if (map.rows[row][col].equals("224")) {
            tileCounts[row][col] = 2;
          }
          // Ids 117 to 121 are the tiles the five mines need under themselves. Each mine cycle
          // takes one unit, and at 0 the tile becomes "116"; a "121" tile therefore gives 77
          // cycles.
          if (map.rows[row][col].equals("117")) {
            tileCounts[row][col] = 8115;
          }
          if (map.rows[row][col].equals("118")) {
            tileCounts[row][col] = 6225;
          }
          if (map.rows[row][col].equals("119")) {
            tileCounts[row][col] = 3450;
          }
          if (map.rows[row][col].equals("120")) {
            tileCounts[row][col] = 780;
          }
          if (map.rows[row][col].equals("121")) {
            tileCounts[row][col] = 77;
          }
          if (map.rows[row][col].equals("257")) {
            tileCounts[row][col] = 12;
          }
        }
      }
      // Rows 3 to 6 and 10 come from here. The call comes after the zeroing loop above, so its
      // values are the ones that stay.
      initLevelValues();
      // Starting stocks. The chain over row 1: woodcutters fill [0], which sawmills turn into [1];
      // stonecutters and stone mines fill [2]; [1] and [2] pay for buildings. Farms fill [3] for
      // mills, which make [4], and ranches, which make [7]. Waterworkers fill [5]; bakeries turn
      // [4] and [5] into [6]; butchers turn [7] into [8]. Mines spend [6] and [8] to fill [9],
      // [10], [12] and [14], and smelters make [11] and [13].
      dataMatrix[1][0] = 0;
      dataMatrix[1][1] = 30;
      dataMatrix[1][2] = 35;
      dataMatrix[1][3] = 0;
      dataMatrix[1][4] = 0;
      dataMatrix[1][5] = 0;
      dataMatrix[1][6] = 0;
      dataMatrix[1][7] = 0;
      dataMatrix[1][8] = 0;
      dataMatrix[1][9] = 0;
      dataMatrix[1][10] = 0;
      dataMatrix[1][11] = 0;
      dataMatrix[1][12] = 0;
      dataMatrix[1][13] = 0;
      dataMatrix[1][14] = 0;
      // [1][51] pays for walls and is what the market trades against. [1][60] must exceed
      // BuildingManager.buildingCount for placeBuilding to place anything other than id 17.
      dataMatrix[1][50] = 0;
      dataMatrix[1][51] = 0;
      dataMatrix[1][52] = 0;
      dataMatrix[1][53] = 0;
      dataMatrix[1][60] = 0;
      dataMatrix[1][61] = 0;
      // Stored defaults that the tick and the settings panel read later: autosave on, UI sounds
      // on, and an interval of 5000 ticks, about 100 s at 20 ms each.
      prefsEditor.putBoolean("autosaveEnabled", true);
      prefsEditor.putBoolean("uiSoundsEnabled", true);
      prefsEditor.putInt("autosaveInterval", 5000);
      prefsEditor.commit();
      GameSaver.save();
    } else {
      map = new CsvReader(app.context.getResources().openRawResource(R.raw.new_beginnings), 64, "New Beginnings");
      // columns comes from the save, with 1 as the default. The restore loops below read all 64 ×
      // 64 cells regardless, while the growth scan in gameLoop walks only columns × columns.
      map.columns = GameSaver.prefs.getInt("mapSize", 1);
      for (int row = 0; row <= 63; row++) {
        for (int col = 0; col <= 63; col++) {
          // Save keys are saveVersion + name + "row,col". Missing entries come back as "NA" or 0.
          map.rows[row][col] = GameSaver.prefs.getString(GameSaver.saveVersion + "mapMatrix" + row + "," + col, "NA");
          tileCounts[row][col] = GameSaver.prefs.getInt(GameSaver.saveVersion + "resourceMatrix" + row + "," + col, 0);
          labelGrid[row][col] = GameSaver.prefs.getString(GameSaver.saveVersion + "randomAccessMatrix" + row + "," + col, "NA");
        }
      }
      // Only row 1 is restored, index by index. Rows 3 to 6 and 10 come from initLevelValues
      // below, so changing a cost there changes it for saved games as well.
      dataMatrix[1][0] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,0", 0);
      dataMatrix[1][1] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,1", 0);
      dataMatrix[1][2] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,2", 0);
      dataMatrix[1][3] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,3", 0);
      dataMatrix[1][4] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,4", 0);
      dataMatrix[1][5] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,5", 0);
      dataMatrix[1][6] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,6", 0);
      dataMatrix[1][7] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,7", 0);
      dataMatrix[1][8] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,8", 0);
      dataMatrix[1][9] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,9", 0);
      dataMatrix[1][10] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,10", 0);
      dataMatrix[1][11] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,11", 0);
      dataMatrix[1][12] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,12", 0);
      dataMatrix[1][13] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,13", 0);
      dataMatrix[1][14] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,14", 0);
      dataMatrix[1][50] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,50", 0);
      dataMatrix[1][51] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,51", 0);
      dataMatrix[1][52] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,52", 0);
      dataMatrix[1][53] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,53", 0);
      // Not saved: drawBoard recomputes it from the buildings, so it starts at 0 as in a new game.
      dataMatrix[1][60] = 0;
      dataMatrix[1][61] = GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,61", 0);
      initLevelValues();
      // Picks one of 1000 to 1004 at random as the track for a restored game.
      MusicPlayer.songId = ((int) (Math.random() * 5.0d)) + 1000;
    }
    MainActivity.isLoaded = true;
    // The category column starts three menu-button widths from the top of the screen.
    boardOffsetY = menuButton.getWidth() * 3;
    SoundEffect.play(17);
  }

  /**
   * Stonecutter's huts (id 3) harvest from the 3×3 block around themselves, including their own
   * tile. The scan goes column by column (x outer).
   */
  public final void updateStonecutters() {
    for (int i = 0; i < BuildingManager.buildings.size(); i++) {
      Building stonecutter = BuildingManager.buildings.get(i);
      if (stonecutter.buildingId == 3) {
        if (stonecutter.isWorking) {
          if (stonecutter.isBuilt && !stonecutter.isDeleted) {
            stonecutter.progress++;
          }
          if (stonecutter.progress >= 101) {
            stonecutter.progress = 0;
          }
          if (stonecutter.progress < 0) {
            stonecutter.progress = 0;
          }
        }
        // Once progress is full, harvest one unit from the first neighbouring resource tile
        boolean harvested = false;
        // map.rows is indexed without bounds checks here, so a hut must sit at least one tile
        // from every edge.
        for (int x = -1; x <= 1; x++) {
          // At most one harvest happens per call, because harvested skips the test once set.
          // isWorking ends false only when progress has reached 100 and none of the nine ids
          // matched: every iteration sets it true again, and only an unmatched last tile leaves it
          // false.
          for (int y = -1; y <= 1; y++) {
            stonecutter.isWorking = true;
            int targetX = stonecutter.positionX + x;
            int targetY = stonecutter.positionY + y;
            // Nothing is harvested until progress reaches 100. Before that, isWorking stays true
            // and progress keeps rising.
            if (stonecutter.progress >= 100 && !harvested) {
              if (map.rows[targetY][targetX].equals("28") || map.rows[targetY][targetX].equals("29") || map.rows[targetY][targetX].equals("30") || map.rows[targetY][targetX].equals("31") || map.rows[targetY][targetX].equals("32") || map.rows[targetY][targetX].equals("33")) {
                if (tileCounts[targetY][targetX] == null) {
                  tileCounts[targetY][targetX] = 0;
                }
                // One unit comes off the tile, and the tile id is recomputed from what remains.
                // Worked example: 229 becomes 228, which is at most 335 and at most 228, so the
                // tile turns "29"; at 25 it would be "33".
                tileCounts[targetY][targetX] = tileCounts[targetY][targetX] - 1;
                dataMatrix[1][2] = dataMatrix[1][2] + 1;
                FloatingTextManager.spawn(stonecutter.positionX, stonecutter.positionY, BitmapBank.smallTiles[3][4]);
                EffectManager.spawn(150, stonecutter.positionX, stonecutter.positionY, 1);
                // The tile id follows the amount left on it
                if (tileCounts[targetY][targetX] <= 335) {
                  map.rows[targetY][targetX] = "28";
                }
                if (tileCounts[targetY][targetX] <= 228) {
                  map.rows[targetY][targetX] = "29";
                }
                if (tileCounts[targetY][targetX] <= 120) {
                  map.rows[targetY][targetX] = "30";
                }
                if (tileCounts[targetY][targetX] <= 87) {
                  map.rows[targetY][targetX] = "31";
                }
                if (tileCounts[targetY][targetX] <= 40) {
                  map.rows[targetY][targetX] = "32";
                }
                if (tileCounts[targetY][targetX] <= 25) {
                  map.rows[targetY][targetX] = "33";
                }
                // Only a tile already on "33" with nothing left becomes "1", which the seeding
                // code can later turn into "24".
                if (tileCounts[targetY][targetX] <= 0 && map.rows[targetY][targetX].equals("33")) {
                  map.rows[targetY][targetX] = "1";
                }
                harvested = true;
                stonecutter.progress = 0;
              } else {
                stonecutter.isWorking = false;
              }
            }
          }
        }
      }
    }
  }
    public Bitmap bmpGrid;
    public Bitmap bmpHud;
    public Bitmap bmpInfoDialog;
    public Bitmap bmpBar;
    public Bitmap bmpPauseButton;
    public Bitmap bmpDanger;
    public Bitmap bmpCursor;
    public Bitmap bmpQuit;
    public String text;
    public Bitmap bmpShadeSplash;
    public int flash_count = 0;
    public ArrayList<Bitmap> bmpFlashBar = new ArrayList<>();

    /**
     * Stone mines, id 4, work only the tile under themselves. It must be "117", and each cycle
     * needs dataMatrix[1][6] and [1][8] to be at least [10][9] and [10][10]. A cycle adds one to
     * [1][2] and takes one from the tile; at 0 the tile becomes "116", after which the gate fails
     * and the mine stays idle.
     */
    public final void updateStoneMines() {
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {
            Building building = BuildingManager.buildings.get(i);
            {
                if (building.buildingId == 4) {
                    if (building.isWorking) {
                        if (building.isBuilt && !building.isDeleted) {
                            building.progress++;
                        }
                        if (building.progress >= 101) {
                            building.progress = 0;
                        }
                        if (building.progress < 0) {
                            building.progress = 0;
                        }
                    }
                    // Marked working before the check, so progress keeps rising until it reaches
                    // 100. The flag drops only when a full cycle finds the inputs or the tile
                    // missing.
                    building.isWorking = true;
                    int column = building.positionX;
                    int row = building.positionY;
                    if (building.progress >= 100) {
                        if ((dataMatrix[1][6] >= (dataMatrix[10][9]) && dataMatrix[1][8] >= dataMatrix[10][10] && map.rows[row][column].equals("117"))) {
                            dataMatrix[1][6] = BitmapLoader.subtract(dataMatrix[10][9], dataMatrix[1][6]);
                            dataMatrix[1][8] = BitmapLoader.subtract(dataMatrix[10][10], dataMatrix[1][8]);

                            FloatingTextManager.spawn(building.positionX, building.positionY, BitmapBank.smallTiles[3][4]);
                            EffectManager.spawn(150, building.positionX, building.positionY, 1);

                            tileCounts[row][column]--;
                            dataMatrix[1][2] = BitmapLoader.add(dataMatrix[1][2], 1);
                            if (tileCounts[row][column] <= 0) {
                                map.rows[row][column] = "116";
                            }
                            building.progress = 0;
                        } else {
                            building.isWorking = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Waterworker's huts, id 7, add one to dataMatrix[1][5] per cycle when any of the nine tiles,
     * the hut's own included, has an id from 44 to 53. As in updateStonecutters, the hut's
     * position must keep all nine indices inside the grid.
     */
    public final void updateWaterworkers() {
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {
            Building building = BuildingManager.buildings.get(i);
            if (building.buildingId == 7) {
                if (building.isWorking) {
                    if (building.isBuilt && !building.isDeleted) {
                        building.progress++;
                    }
                    if (building.progress >= 101) {
                        building.progress = 0;
                    }
                    if (building.progress < 0) {
                        building.progress = 0;
                    }
                }

                boolean yielded = false;
                // yielded limits the block to one yield per tick, however many neighbours match.
                // isWorking ends false only when none of the nine tiles matched.
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        building.isWorking = true;
                        int column = building.positionX + dx;
                        int row = building.positionY + dy;
                        if (building.progress >= 100) {
                            if (yielded == false) {
                                if (map.rows[row][column].equals("44") || map.rows[row][column].equals("45") || map.rows[row][column].equals("46") ||
                                        map.rows[row][column].equals("47") || map.rows[row][column].equals("48") || map.rows[row][column].equals("49") ||
                                        map.rows[row][column].equals("50") || map.rows[row][column].equals("51") || map.rows[row][column].equals("52") ||
                                        map.rows[row][column].equals("53")) {
                                    // The amount is only turned from null into 0 and never
                                    // lowered, so these tiles never run out.
                                    if (tileCounts[row][column] == null) {
                                        tileCounts[row][column] = 0;
                                    }
                                    FloatingTextManager.spawn(building.positionX, building.positionY, BitmapBank.smallTiles[3][7]);
                                    EffectManager.spawn(150, building.positionX, building.positionY, 1);

                                    // progress is not reset after a yield, so the next call pushes
                                    // it to 101 and the wrap sends it to 0. That gives one yield
                                    // every 101 calls, about 16 s.
                                    dataMatrix[1][5] = BitmapLoader.add(dataMatrix[1][5], 1);
                                    yielded = true;
                                } else {
                                    building.isWorking = false;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Farms the 3x3 block around the building, one tile per tick. Harvesting tiles 89 to 93 wins
     * over plowing tiles 14 to 18 or 35, because yielded skips the plow check once a harvest
     * happens. Both add 1 to [1][0].
     */
    public final void updateWoodcutters() {
        // One boxed Integer; the equals(zero) tests below compare values, so they match a count of
        // exactly 0.
        Integer zero = 0;
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {
            Building building = BuildingManager.buildings.get(i);
            if (building.buildingId == 1) {
                if (building.isWorking) {
                    if (building.isBuilt && !building.isDeleted) {
                        building.progress++;
                    }
                    if (building.progress >= 101) {
                        building.progress = 0;
                    }
                    if (building.progress < 0) {
                        building.progress = 0;
                    }
                }
                boolean yielded = false;
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        building.isWorking = true;
                        int column = building.positionX + dx;
                        int row = building.positionY + dy;
                        if (building.progress >= 100) {
                            // Harvest farm
                            if (yielded == false && (map.rows[row][column].equals("89c") || map.rows[row][column].equals("89") || map.rows[row][column].equals("90") ||
                                    map.rows[row][column].equals("91") || map.rows[row][column].equals("92") || map.rows[row][column].equals("93"))) {
                                building.isWorking = true;
                                // A harvested tile is parked on "89c", an id outside every
                                // animation cycle and growth stage, so it keeps that id while the
                                // hut works it down.
                                map.rows[row][column] = "89c";
                                if (tileCounts[row][column] == null) {
                                    tileCounts[row][column] = zero;
                                }
                                tileCounts[row][column]--;
                                dataMatrix[1][0] = BitmapLoader.add(dataMatrix[1][0], 1);

                                EffectManager.spawn(150, building.positionX, building.positionY, 1);

                                FloatingTextManager.spawn(building.positionX, building.positionY, BitmapBank.smallTiles[3][2]);

                                // Only a count of exactly 0 ends the harvest. The tile then
                                // becomes "103", which the seeding code and updateForesters can
                                // turn back into "89a". Worked example: a tile that grew to the
                                // cap of 64 gives 64 units before that happens.
                                if (map.rows[row][column].equals("89c") && tileCounts[row][column].equals(zero)) {
                                    map.rows[row][column] = "103";
                                }

                                building.progress = 0;
                                yielded = true;
                            }
                            // Plow fields
                            if (yielded == false) {
                                if (map.rows[row][column].equals("35") || map.rows[row][column].equals("19") || map.rows[row][column].equals("20") ||
                                        map.rows[row][column].equals("21") || map.rows[row][column].equals("22") || map.rows[row][column].equals("23") ||
                                        map.rows[row][column].equals("14") || map.rows[row][column].equals("15") || map.rows[row][column].equals("16") ||
                                        map.rows[row][column].equals("17") || map.rows[row][column].equals("18")) {
                                    building.isWorking = true;
                                    // Ids 35, 19 to 23 and 14 to 18 are parked on "35" and worked
                                    // down the same way. At exactly 0 the tile turns "36", which
                                    // the seeding code can turn into "24" again. A "35" tile from
                                    // the map starts with 2, so it gives 2 units.
                                    map.rows[row][column] = "35";
                                    if (tileCounts[row][column] == null) {
                                        tileCounts[row][column] = zero;
                                    }
                                    tileCounts[row][column]--;
                                    dataMatrix[1][0] = BitmapLoader.add(dataMatrix[1][0], 1);

                                    FloatingTextManager.spawn(building.positionX, building.positionY, BitmapBank.smallTiles[3][2]);
                                    EffectManager.spawn(150, building.positionX, building.positionY, 1);

                                    if (map.rows[row][column].equals("35") && tileCounts[row][column].equals(zero)) {
                                        map.rows[row][column] = "36";
                                    }
                                    building.progress = 0;
                                    yielded = true;
                                } else {
                                    // This else runs for every neighbour that matches neither list
                                    // while nothing has been yielded. The next iteration sets
                                    // isWorking true again, so only the last neighbour's result
                                    // survives, and it is false only if no neighbour matched.
                                    building.isWorking = false;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Advances the animated tiles near the visible area to the next id of the given cycle.
    public final void animation(Integer frame, String[] cycleIds) {
        // Scans all 64 × 64 cells but changes only those in a window around the view, measured in
        // widths of tiles[0][0][0]: three tiles beyond the left, right and top edges, and four
        // below the bottom.
        for (int row = 0; row <= 63; row++) {
            for (int column = 0; column <= 63; column++) {
                if (Viewport2.offset.x - ScreenConfig.screenWidth - (BitmapBank.tiles[0][0][0].getWidth() * 3) < -(column * BitmapBank.tiles[0][0][0].getWidth()) && Viewport2.offset.x + (BitmapBank.tiles[0][0][0].getWidth() * 3) > -(column * BitmapBank.tiles[0][0][0].getWidth())) {
                    if (Viewport2.offset.y - ScreenConfig.screenHeight - (BitmapBank.tiles[0][0][0].getWidth() * 4) < -(row * BitmapBank.tiles[0][0][0].getWidth()) && Viewport2.offset.y + (BitmapBank.tiles[0][0][0].getWidth() * 3) > -(row * BitmapBank.tiles[0][0][0].getWidth())) {
                        // At frame 15, the last index, tiles on the last id go back to the first.
                        // Otherwise a tile on cycleIds[frame - 1] moves to cycleIds[frame] when
                        // the two differ. Worked example on tileCycle14: frame 2 turns "14" into
                        // "15", and frame 3 changes nothing because entries 2 and 3 are both "15".
                        // Tiles outside the window keep their id until they come into it.
                        if (frame >= cycleIds.length - 1) {
                            if (map.rows[row][column].equals(cycleIds[cycleIds.length - 1])) {
                                map.rows[row][column] = cycleIds[0];
                            }
                        } else if (!cycleIds[frame - 1].equals(cycleIds[frame]) && map.rows[row][column].equals(cycleIds[frame - 1])) {
                            map.rows[row][column] = cycleIds[frame];
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the right panel in screen space at the right edge, using the flash frames instead
     * while a save is in progress or a flash is still running.
     */
    public final void drawRightPanel(Canvas canvas) {
        if (GameSaver.isSaving) {
            flashActive = true;
        }
        if (flashActive) {
            // The counter rises before it is read, so the flash shows images 1 to 48. animationFrames
            // must hold at least 49 bitmaps.
            flash_count++;
            canvas.drawBitmap(animationFrames.get(flash_count), ScreenConfig.screenWidth - guiRightBitmap.getWidth(), 0, null);
            // With at least 11 ms per frame from run(), the 48 flash frames last at least about
            // 0.53 s.
            if (flash_count >= 48) {
                flash_count = 0;
                flashActive = false;
            }
        } else {
            canvas.drawBitmap(guiRightBitmap, ScreenConfig.screenWidth - guiRightBitmap.getWidth(), 0, null);
        }
    }

    /**
     * Bakeries, id 8, need [1][4] at least [10][2] and [1][5] at least [10][3]. A full cycle
     * stores BitmapLoader.subtract(cost, stock) back in each of those stocks and adds one to
     * [1][6].
     */
    public final void updateBakeries() {
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {
            Building building = BuildingManager.buildings.get(i);
            if (building.buildingId == 8) {
                if (building.isWorking) {
                    if (building.isBuilt && !building.isDeleted) {
                        building.progress++;
                    }
                    if (building.progress >= 101) {
                        building.progress = 0;
                    }
                    if (building.progress < 0) {
                        building.progress = 0;
                    }
                }
                if (dataMatrix[1][4] >= dataMatrix[10][2] && dataMatrix[1][5] >= dataMatrix[10][3]) {
                    building.isWorking = true;
                    if (building.progress >= 100) {
                        dataMatrix[1][4] = BitmapLoader.subtract(dataMatrix[10][2], dataMatrix[1][4]);
                        dataMatrix[1][5] = BitmapLoader.subtract(dataMatrix[10][3], dataMatrix[1][5]);

                        EffectManager.spawn(150, building.positionX, building.positionY, 1);
                        dataMatrix[1][6] = BitmapLoader.add(dataMatrix[1][6], 1);

                        FloatingTextManager.spawn(building.positionX, building.positionY, BitmapBank.smallTiles[3][8]);

                        building.progress = 0;
                    }
                } else {
                    building.isWorking = false;
                }
            }
        }
    }

    /**
     * Butchers, id 10, need [1][7] at least [10][6]. A full cycle stores
     * BitmapLoader.subtract(cost, stock) in [1][7] and adds one to [1][8].
     */
    public final void updateButchers() {
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {
            Building building = BuildingManager.buildings.get(i);
            if (building.buildingId == 10) {
                if (building.isWorking) {
                    if (building.isBuilt && !building.isDeleted) {
                        building.progress++;
                    }
                    if (building.progress >= 101) {
                        building.progress = 0;
                    }
                    if (building.progress < 0) {
                        building.progress = 0;
                    }
                }
                if (dataMatrix[1][7] >= dataMatrix[10][6]) {
                    building.isWorking = true;
                    if (building.progress >= 100) {
                        dataMatrix[1][7] = BitmapLoader.subtract(dataMatrix[10][6], dataMatrix[1][7]);
                        dataMatrix[1][8] = BitmapLoader.add(dataMatrix[1][8], 1);

                        FloatingTextManager.spawn(building.positionX, building.positionY, BitmapBank.smallTiles[4][0]);
                        EffectManager.spawn(150, building.positionX, building.positionY, 1);
                        building.progress = 0;
                    }
                } else {
                    building.isWorking = false;
                }
            }
        }
    }

    /**
     * Coal mines, id 11, need a "118" tile underneath and [1][6] and [1][8] at least [10][7] and
     * [10][8]. A full cycle adds one to [1][9]; a "118" tile starts at 6225 and becomes "116" at
     * 0.
     */
    public final void updateCoalMines() {
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {
            Building building = BuildingManager.buildings.get(i);
            if (building.buildingId == 11) {
                if (building.isWorking) {
                    if (building.isBuilt && !building.isDeleted) {
                        building.progress++;
                    }
                    if (building.progress >= 101) {
                        building.progress = 0;
                    }
                    if (building.progress < 0) {
                        building.progress = 0;
                    }
                }
                building.isWorking = true;
                int column = building.positionX;
                int row = building.positionY;
                if (building.progress >= 100) {
                    if ((dataMatrix[1][6] >= (dataMatrix[10][7]) && dataMatrix[1][8] >= dataMatrix[10][8] && map.rows[row][column].equals("118"))) {
                        dataMatrix[1][6] = BitmapLoader.subtract(dataMatrix[10][7], dataMatrix[1][6]);
                        dataMatrix[1][8] = BitmapLoader.subtract(dataMatrix[10][8], dataMatrix[1][8]);

                        tileCounts[row][column]--;
                        dataMatrix[1][9] = BitmapLoader.add(dataMatrix[1][9], 1);

                        FloatingTextManager.spawn(building.positionX, building.positionY, BitmapBank.smallTiles[4][1]);
                        EffectManager.spawn(150, building.positionX, building.positionY, 1);

                        if (tileCounts[row][column] <= 0) {
                            map.rows[row][column] = "116";
                        }
                        building.progress = 0;
                    } else {
                        building.isWorking = false;
                    }
                }
            }
        }
    }

    /**
     * Places a building at the touched tile if the player can afford it and the tile is free.
     * canPlaceBuilding is not cleared on entry, so every path that sets it must leave it false.
     */
    public final void placeBuilding(Integer buildingID, String name, Integer gold, Integer wood) {
        // Translate screen position to matrix position
        // Screen to tile: touch 130 with clip left 0, offset.x -200 and tileWidth 64 gives 330 /
        // 64, which is column 5.
        int column = (int) (Math.floor(Viewport2.touchPos.x + canvas.getClipBounds().left - Viewport2.offset.x)
                / ScreenConfig.tileWidth);
        int row = (int) (Math.floor(Viewport2.touchPos.y + canvas.getClipBounds().top - Viewport2.offset.y)
                / ScreenConfig.tileWidth);

        // Translate screen
        float touchPosX = Viewport2.touchPos.x * ScreenConfig.zoom + boardOffset;
        float touchPosY = Viewport2.touchPos.y * ScreenConfig.zoom + boardOffset;

        if (column > 63) column = 63;
        if (row > 63) row = 63;
        if (column < 0) column = 0;
        if (row < 0) row = 0;

        // Three gates come before any tile test: a free slot ([1][60] above buildingCount) unless
        // the id is 17, cost A no more than [1][1], and cost B no more than [1][2]. When any gate
        // fails, nothing happens, and drawBoard calls this again on the next frame with the same
        // touch.
        if ((dataMatrix[1][60] > BuildingManager.buildingCount || buildingID == 17) && gold <= dataMatrix[1][1] && wood <= dataMatrix[1][2]) {
            // This all-false branch and the one after it differ only in the width of the side
            // menu, one breadWidth here and two there, and in the log and sprite shown when the
            // tile is taken.
            if (!revealed[0][0] && !revealed[0][1] && !revealed[0][2] && !revealed[0][3] && !revealed[0][4]) {
                // Touches on the side menu place nothing
                if ((touchPosY >= boardOffsetY) && (touchPosY <= ScreenConfig.breadWidth * 6 + boardOffsetY) && touchPosX > 0 && touchPosX <= ScreenConfig.breadWidth) {
                    return;
                }

                // A tile is buildable if its id appears in either BitmapBank list. The wall and
                // building checks then override that, so they must come after.
                for (int i = 0; i <= BitmapBank.buildableTileIds.length - 1; i++) {
                    if (map.rows[row][column].equals(BitmapBank.buildableTileIds[i])) {
                        canPlaceBuilding = true;
                    }
                }
                for (int i = 0; i <= BitmapBank.depositTileIds.length - 1; i++) {
                    if (map.rows[row][column].equals(BitmapBank.depositTileIds[i])) {
                        canPlaceBuilding = true;
                    }
                }

                for (int i = 0; i < BuildingManager.walls.size(); i++) {
                    Wall wall = BuildingManager.walls.get(i);
                    if (wall.positionX == column && wall.positionY == row) {
                        canPlaceBuilding = false;
                    }
                }

                // An occupied tile logs the occupant's id and draws the selection sprite on it.
                // This repeats on every frame while the item stays selected and the last touch
                // stays there.
                for (int i = 0; i < BuildingManager.buildings.size(); i++) {
                    Building building = BuildingManager.buildings.get(i);
                    if (building.positionX == column && building.positionY == row) {
                        Log.e("The Conquest Debug.", BitmapLoader.newBuilder("Found ID").append(building.buildingId).toString());
                        canvas.drawBitmap(selectSprite, column * ScreenConfig.tileWidth, ScreenConfig.tileWidth * row, null);
                        canPlaceBuilding = false;
                    }
                }

                if (canPlaceBuilding == true) {
                    boolean placed = false;
                    for (int i = 0; i <= BitmapBank.buildableTileIds.length - 1; i++) {
                        if (placed == false) {
                            // Both costs are stored through BitmapLoader.subtract with the cost
                            // first. The new building takes the touched tile, and
                            // markAllExcept(-1) closes every item, so drawBoard stops calling this
                            // method until the player picks an item again.
                            dataMatrix[1][1] = BitmapLoader.subtract(gold, dataMatrix[1][1]);
                            dataMatrix[1][2] = BitmapLoader.subtract(wood, dataMatrix[1][2]);

                            // Ignore non ID placeable buildings
                            if (buildingID != 27 && buildingID != 28 && buildingID != 29) {
                                BuildingManager.buildings.add(new Building(buildingID, name, column, row));
                                this.markAllExcept(-1);
                            }
                            // Ids 34, 36 and 248 to 257 under a new building are reset to "1"; 248
                            // to 257 are the stages updateFarms grows, so building on a field
                            // clears it.
                            if (map.rows[row][column].equals("34") || map.rows[row][column].equals("36") || map.rows[row][column].equals("249") || map.rows[row][column].equals("250") || map.rows[row][column].equals("251") || map.rows[row][column].equals("252") || map.rows[row][column].equals("253") || map.rows[row][column].equals("254") || map.rows[row][column].equals("255") || map.rows[row][column].equals("256") || map.rows[row][column].equals("257") || map.rows[row][column].equals("248")) {
                                map.rows[row][column] = "1";
                            }
                            // Places only once.
                            SoundEffect.play(1);
                            // The loop body runs once, on its first pass, and only if
                            // buildableTileIds is not empty. Clearing canPlaceBuilding keeps the
                            // next call from placing on a stale result.
                            canPlaceBuilding = false;
                            placed = true;
                        }
                    }
                }
                return;
            }
            // Touches on the wider side menu place nothing
            if ((touchPosY >= boardOffsetY) && (touchPosY <= ScreenConfig.breadWidth * 6 + boardOffsetY) && touchPosX > 0 && touchPosX <= ScreenConfig.breadWidth * 2) {
                return;
            }

            // The tile tests and the placement below match the first branch step for step, without
            // the occupied-tile log and sprite.
            for (int i = 0; i <= BitmapBank.buildableTileIds.length - 1; i++) {
                if (map.rows[row][column].equals(BitmapBank.buildableTileIds[i])) {
                    canPlaceBuilding = true;
                }
            }
            for (int i = 0; i <= BitmapBank.depositTileIds.length - 1; i++) {
                if (map.rows[row][column].equals(BitmapBank.depositTileIds[i])) {
                    canPlaceBuilding = true;
                }
            }

            for (int i = 0; i < BuildingManager.walls.size(); i++) {
                Wall wall = BuildingManager.walls.get(i);
                if (wall.positionX == column && wall.positionY == row) {
                    canPlaceBuilding = false;
                }
            }

            for (int i = 0; i < BuildingManager.buildings.size(); i++) {
                Building building = BuildingManager.buildings.get(i);
                if (building.positionX == column && building.positionY == row) {
                    canPlaceBuilding = false;
                }
            }

            if (canPlaceBuilding == true) {
                boolean placed = false;
                for (int i = 0; i <= BitmapBank.buildableTileIds.length - 1; i++) {
                    if (placed == false) {
                        dataMatrix[1][1] = BitmapLoader.subtract(gold, dataMatrix[1][1]);
                        dataMatrix[1][2] = BitmapLoader.subtract(wood, dataMatrix[1][2]);

                        // Ignore non ID placeable buildings
                        if (buildingID != 27 && buildingID != 28 && buildingID != 29) {
                            BuildingManager.buildings.add(new Building(buildingID, name, column, row));
                            this.markAllExcept(-1);
                        }
                        if (map.rows[row][column].equals("34") || map.rows[row][column].equals("36") || map.rows[row][column].equals("249") || map.rows[row][column].equals("250") || map.rows[row][column].equals("251") || map.rows[row][column].equals("252") || map.rows[row][column].equals("253") || map.rows[row][column].equals("254") || map.rows[row][column].equals("255") || map.rows[row][column].equals("256") || map.rows[row][column].equals("257") || map.rows[row][column].equals("248")) {
                            map.rows[row][column] = "1";
                        }
                        // Places only once.
                        SoundEffect.play(1);
                        canPlaceBuilding = false;
                        placed = true;
                    }
                }
            }
            return;
        }
    }
    public static Bitmap yellowTile;
    public static Bitmap blueTile;
    public static Bitmap redTile;
    public static Bitmap greenTile;
    public static int menuTop;
    public Bitmap foregroundBitmap;
    public Bitmap buttonBackground;
    public boolean canPlace = false;

    /**
     * places a wall on the tapped tile if it can be built on and the player can pay for it.
     */
    public final void placeWall(Integer id, String name, Integer cost) {
        // Walls, ids 27 to 29 as drawBoard calls it, cost a single amount taken from
        // dataMatrix[1][51] by plain subtraction. They go into BuildingManager.walls instead of
        // the building list.
        int column = (int) (Math.floor(Viewport2.touchPos.x + canvas.getClipBounds().left - Viewport2.offset.x)
                / ScreenConfig.tileWidth);
        int row = (int) (Math.floor(Viewport2.touchPos.y + canvas.getClipBounds().top - Viewport2.offset.y)
                / ScreenConfig.tileWidth);
        float tapX = Viewport2.touchPos.x * ScreenConfig.zoom + boardOffset;
        float tapY = Viewport2.touchPos.y * ScreenConfig.zoom + boardOffset;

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

        // The only gate before the tile tests is the wall cost against [1][51]; no slot count is
        // checked here.
        if (cost <= dataMatrix[1][51]) {
            // With all five of these flags false, the menu strip is one breadWidth wide. Otherwise
            // the branch below uses a strip two breadWidths wide. Both branches then run the same
            // placement steps.
            if (!revealed[0][0] && !revealed[0][1] && !revealed[0][2] && !revealed[0][3] && !revealed[0][4]) {
                // taps on the build menu place nothing
                if (tapY >= boardOffsetY && tapY <= ScreenConfig.breadWidth * 6 + boardOffsetY && tapX > 0.0F
                        && tapX <= ScreenConfig.breadWidth) {
                    return;
                }
                for (int i = 0; i < BitmapBank.buildableTileIds.length; i++) {
                    if (map.rows[row][column].equals(BitmapBank.buildableTileIds[i])) {
                        canPlace = true;
                    }
                }
                for (int i = 0; i < BitmapBank.depositTileIds.length; i++) {
                    if (map.rows[row][column].equals(BitmapBank.depositTileIds[i])) {
                        canPlace = true;
                    }
                }
                for (int i = 0; i < BuildingManager.walls.size(); i++) {
                    Wall wall = BuildingManager.walls.get(i);
                    if (wall.positionX == column && wall.positionY == row) {
                        canPlace = false;
                    }
                }
                for (int i = 0; i < BuildingManager.buildings.size(); i++) {
                    Building building = BuildingManager.buildings.get(i);
                    if (building.positionX == column && building.positionY == row) {
                        Log.e("The Conquest Debug.", "Found ID" + building.buildingId);
                        canvas.drawBitmap(selectSprite, column * ScreenConfig.tileWidth, ScreenConfig.tileWidth * row, null);
                        canPlace = false;
                    }
                }
                if (canPlace) {
                    // As in placeBuilding, the loop body runs once, provided buildableTileIds is
                    // not empty, and canPlace is cleared afterwards.
                    int placed = 0;
                    for (int i = 0; i <= BitmapBank.buildableTileIds.length - 1; i++) {
                        if (placed == 0) {
                            dataMatrix[1][51] = dataMatrix[1][51] - cost;
                            BuildingManager.walls.add(new Wall(id, name, column, row));
                            markAllExcept(-1);
                            // these tiles turn back into plain ground under a wall
                            String tile = map.rows[row][column];
                            if (tile.equals("34") || tile.equals("36") || tile.equals("249") || tile.equals("250")
                                    || tile.equals("251") || tile.equals("252") || tile.equals("253")
                                    || tile.equals("254") || tile.equals("255") || tile.equals("256")
                                    || tile.equals("257") || tile.equals("248")) {
                                map.rows[row][column] = "1";
                            }
                            SoundEffect.play(1);
                            canPlace = false;
                            placed = 1;
                        }
                    }
                }
                return;
            }
            // with a menu open the build menu is twice as wide
            if (tapY >= boardOffsetY && tapY <= ScreenConfig.breadWidth * 6 + boardOffsetY && tapX > 0.0F
                    && tapX <= ScreenConfig.breadWidth * 2) {
                return;
            }
            for (int i = 0; i < BitmapBank.buildableTileIds.length; i++) {
                if (map.rows[row][column].equals(BitmapBank.buildableTileIds[i])) {
                    canPlace = true;
                }
            }
            for (int i = 0; i < BitmapBank.depositTileIds.length; i++) {
                if (map.rows[row][column].equals(BitmapBank.depositTileIds[i])) {
                    canPlace = true;
                }
            }
            for (int i = 0; i < BuildingManager.walls.size(); i++) {
                Wall wall = BuildingManager.walls.get(i);
                if (wall.positionX == column && wall.positionY == row) {
                    canPlace = false;
                }
            }
            for (int i = 0; i < BuildingManager.buildings.size(); i++) {
                Building building = BuildingManager.buildings.get(i);
                if (building.positionX == column && building.positionY == row) {
                    canPlace = false;
                }
            }
            if (canPlace) {
                int placed = 0;
                for (int i = 0; i <= BitmapBank.buildableTileIds.length - 1; i++) {
                    if (placed == 0) {
                        dataMatrix[1][51] = dataMatrix[1][51] - cost;
                        BuildingManager.walls.add(new Wall(id, name, column, row));
                        markAllExcept(-1);
                        String tile = map.rows[row][column];
                        if (tile.equals("34") || tile.equals("36") || tile.equals("249") || tile.equals("250")
                                || tile.equals("251") || tile.equals("252") || tile.equals("253")
                                || tile.equals("254") || tile.equals("255") || tile.equals("256")
                                || tile.equals("257") || tile.equals("248")) {
                            map.rows[row][column] = "1";
                        }
                        SoundEffect.play(1);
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
        // Runs on every frame while delete mode is on, that is while revealed[5][2] is false. A
        // touch right of breadWidth - boardOffset, or below 9 × breadWidth - boardOffset, in
        // zoomed pixels, demolishes the tile's occupant. Worked example: with breadWidth 96 and
        // boardOffset -32, any x above 128 qualifies.
        int column = (int) (Math.floor(Viewport2.touchPos.x + canvas.getClipBounds().left - Viewport2.offset.x)
                / ScreenConfig.tileWidth);
        int row = (int) (Math.floor(Viewport2.touchPos.y + canvas.getClipBounds().top - Viewport2.offset.y)
                / ScreenConfig.tileWidth);
        if (Viewport2.touchPos.x * ScreenConfig.zoom > ScreenConfig.breadWidth - boardOffset
                || Viewport2.touchPos.y * ScreenConfig.zoom > ScreenConfig.breadWidth * 9 - boardOffset) {
            BuildingManager.demolishBuildingAt(column, row, 1);
            // Switching delete mode off here keeps the next frame from demolishing again at the
            // same touch.
            revealed[5][2] = true;
        }
    }

    /**
     * advances every building of type 16; a full cycle spends resources and uses up its "121" tile.
     */
    public final void updateDiamondMines() {
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {
            Building building = BuildingManager.buildings.get(i);
            if (building.buildingId == 16) {
                if (building.isWorking) {
                    if (building.isBuilt && !building.isDeleted) {
                        building.progress++;
                    }
                    if (building.progress >= 101) {
                        building.progress = 0;
                    }
                    if (building.progress < 0) {
                        building.progress = 0;
                    }
                }
                building.isWorking = true;
                if (building.progress >= 100) {
                    int column = building.positionX;
                    int row = building.positionY;
                    // Needs [1][6] and [1][8] to be at least [10][15] and [10][16], both 6, and a
                    // "121" tile underneath. The costs come off by plain subtraction. A "121" tile
                    // starts at 77, so it lasts 77 cycles before turning "116".
                    if (dataMatrix[1][6] >= dataMatrix[10][15]
                            && dataMatrix[1][8] >= dataMatrix[10][16]
                            && map.rows[row][column].equals("121")) {
                        dataMatrix[1][6] = dataMatrix[1][6] - dataMatrix[10][15];
                        dataMatrix[1][8] = dataMatrix[1][8] - dataMatrix[10][16];
                        FloatingTextManager.spawn(building.positionX, building.positionY, BitmapBank.smallTiles[4][6]);
                        EffectManager.spawn(150, building.positionX, building.positionY, 1);
                        tileCounts[row][column] = tileCounts[row][column] - 1;
                        dataMatrix[1][14] = dataMatrix[1][14] + 1;
                        if (tileCounts[row][column] <= 0) {
                            map.rows[row][column] = "116";
                        }
                        building.progress = 0;
                    } else {
                        building.isWorking = false;
                    }
                }
            }
        }
    }

    /**
     * draws one button of the build menu, with an overlay showing whether it is selected or affordable.
     */
    public final void drawMenuButton(Canvas canvas, Boolean unselected, Bitmap icon, Bitmap itemIcon, Bitmap badge,
            Integer costA, Integer costB, Integer x, float y, Paint paint, Integer wallCost) {
        // Two modes. With itemIcon null it draws a HUD button from icon: silver frame when
        // unselected, selected frame otherwise; the -1 costs the HUD passes count as covered while
        // both stocks are 0 or more. With itemIcon set it draws a build item, whose frame shows
        // whether it is affordable, and a selected item also gets its badge and the cost bar.
        try {
            Bitmap overlay;
            if (itemIcon != null) {
                int height = otherCategoryButton.getHeight();
                // A wall counts as affordable when its cost is within [1][51] and a building slot
                // is free; the guildBitmap test repeats the id 17 exemption of placeBuilding.
                if (wallCost != 0) {
                    if (wallCost <= dataMatrix[1][51]
                            && (dataMatrix[1][60] > BuildingManager.buildingCount || itemIcon == guildBitmap)) {
                        if (!unselected) {
                            canvas.drawBitmap(guiFillBitmap, ScreenConfig.breadWidth + x, y, null);
                            canvas.drawBitmap(itemIcon, x, y, null);
                            canvas.drawBitmap(selectedFrameBitmap, x, y, null);
                            if (badge != null) {
                                canvas.drawBitmap(BitmapBank.smallTiles[9][8], x + height, y, null);
                                canvas.drawBitmap(badge, x + height, y, null);
                            }
                            drawCostBar(0, 0, wallCost);
                        } else {
                            canvas.drawBitmap(guiFillBitmap, ScreenConfig.breadWidth + x, y, null);
                            canvas.drawBitmap(itemIcon, x, y, null);
                            canvas.drawBitmap(goldFrameBitmap, x, y, null);
                        }
                    } else if (!unselected) {
                        canvas.drawBitmap(guiFillBitmap, ScreenConfig.breadWidth + x, y, null);
                        canvas.drawBitmap(itemIcon, x, y, null);
                        canvas.drawBitmap(inactiveFrameBitmap, x, y, null);
                        canvas.drawBitmap(selectedFrameBitmap, x, y, null);
                        if (badge != null) {
                            canvas.drawBitmap(BitmapBank.smallTiles[9][8], x + height, y, null);
                            canvas.drawBitmap(badge, x + height, y, null);
                        }
                        drawCostBar(0, 0, wallCost);
                    } else {
                        canvas.drawBitmap(guiFillBitmap, ScreenConfig.breadWidth + x, y, null);
                        canvas.drawBitmap(itemIcon, x, y, null);
                        canvas.drawBitmap(inactiveFrameBitmap, x, y, null);
                    }
                }
                // Walls pass 0 for both costs, so they return here after the wall drawing.
                // Buildings pass their row 3 and row 4 costs and carry on.
                if (costA == 0 || costB == 0) {
                    return;
                }
                // Affordable means both costs are covered and a slot is free, or the icon is the
                // guild's. A selected item adds its badge one button to the right and the cost
                // bar, then returns; an unselected one falls through to have its frame drawn.
                if (costA <= dataMatrix[1][1] && costB <= dataMatrix[1][2]
                        && (dataMatrix[1][60] > BuildingManager.buildingCount || itemIcon == guildBitmap)) {
                    if (!unselected) {
                        canvas.drawBitmap(guiFillBitmap, ScreenConfig.breadWidth + x, y, null);
                        canvas.drawBitmap(itemIcon, x, y, null);
                        canvas.drawBitmap(selectedFrameBitmap, x, y, null);
                        if (badge != null) {
                            canvas.drawBitmap(BitmapBank.smallTiles[9][8], x + height, y, null);
                            canvas.drawBitmap(badge, x + height, y, null);
                        }
                        drawCostBar(costA, costB, 0);
                        return;
                    }
                    canvas.drawBitmap(guiFillBitmap, ScreenConfig.breadWidth + x, y, null);
                    canvas.drawBitmap(itemIcon, x, y, null);
                    overlay = goldFrameBitmap;
                } else {
                    if (!unselected) {
                        canvas.drawBitmap(guiFillBitmap, ScreenConfig.breadWidth + x, y, null);
                        canvas.drawBitmap(itemIcon, x, y, null);
                        canvas.drawBitmap(inactiveFrameBitmap, x, y, null);
                        canvas.drawBitmap(selectedFrameBitmap, x, y, null);
                        if (badge != null) {
                            canvas.drawBitmap(BitmapBank.smallTiles[9][8], x + height, y, null);
                            canvas.drawBitmap(badge, x + height, y, null);
                        }
                        drawCostBar(costA, costB, 0);
                        return;
                    }
                    canvas.drawBitmap(guiFillBitmap, ScreenConfig.breadWidth + x, y, null);
                    canvas.drawBitmap(itemIcon, x, y, null);
                    overlay = inactiveFrameBitmap;
                }
            } else if (costA <= dataMatrix[1][1] && costB <= dataMatrix[1][2]) {
                if (unselected) {
                    canvas.drawBitmap(guiFillBitmap, ScreenConfig.breadWidth + x, y, null);
                    canvas.drawBitmap(icon, x, y, null);
                    overlay = silverFrameBitmap;
                } else {
                    canvas.drawBitmap(guiFillBitmap, ScreenConfig.breadWidth + x, y, null);
                    canvas.drawBitmap(icon, x, y, null);
                    overlay = selectedFrameBitmap;
                }
            } else {
                canvas.drawBitmap(guiFillBitmap, ScreenConfig.breadWidth + x, y, null);
                canvas.drawBitmap(icon, x, y, null);
                overlay = inactiveFrameBitmap;
            }
            // Every path that did not return has set overlay, so one frame is drawn last, on top
            // of the icon. Any exception, such as a null bitmap or a null dataMatrix entry, drops
            // the whole button without a message.
            canvas.drawBitmap(overlay, x, y, null);
        } catch (Exception ignored) {}
    }

    /**
     * draws the cost bar; a cost the player cannot pay is drawn in red.
     */
    public final void drawCostBar(int costA, int costB, int wallCost) {
        // Draws, in screen space, a three-piece bar under the top row with the costs on it. A cost
        // above the stock it is paid from gets a new red paint; otherwise the shared paint is
        // used. dataMatrix[1][52] is set to 0 on every call.
        dataMatrix[1][52] = 0;
        // height, the category button's height, is the layout unit: icons at 2 and 4 heights,
        // amounts at 3 and 5, and the text baseline at 1.4 heights.
        int height = otherCategoryButton.getHeight();
        // The middle piece starts at 2 * breadWidth and the right cap sits at screenWidth - 2 *
        // breadWidth, so the middle fills exactly the gap between them. For example, width 1080 and
        // breadWidth 60 give a middle of 840 running from 120 to 960.
        int barWidth = ScreenConfig.screenWidth - ScreenConfig.breadWidth * 4;
        float barY = height - 8;
        canvas.drawBitmap(BitmapBank.largeTileBitmaps[4][1], ScreenConfig.breadWidth, barY, null);
        // A new scaled bitmap is created on every call. Its height is taken from largeTileBitmaps[7][5].
        Bitmap barMiddle = Bitmap.createScaledBitmap(BitmapBank.largeTileBitmaps[4][2], barWidth,
                BitmapBank.largeTileBitmaps[7][5].getHeight(), false);
        canvas.drawBitmap(barMiddle, ScreenConfig.breadWidth * 2, barY, null);
        canvas.drawBitmap(BitmapBank.largeTileBitmaps[4][3], ScreenConfig.screenWidth - ScreenConfig.breadWidth * 2, barY, null);
        // Building costs are drawn only when both are non-zero. A wall passes 0 for them and a
        // non-zero wallCost, so it shows one icon and one amount in the first slot.
        if (costA != 0 && costB != 0) {
            float iconY = height - 24;
            canvas.drawBitmap(BitmapBank.smallTiles[3][3], height * 2, iconY, null);
            canvas.drawBitmap(BitmapBank.smallTiles[3][4], height * 4, iconY, null);
            if (costA <= dataMatrix[1][1]) {
                canvas.drawText("" + costA, height * 3, height * 1.4F, paint);
            } else {
                Paint shortPaint = new Paint();
                shortPaint.setTypeface(eightBitFont);
                shortPaint.setTextSize(ScreenConfig.tinyUnit);
                shortPaint.setStyle(Paint.Style.FILL);
                shortPaint.setColor(colorRed);
                canvas.drawText("" + costA, height * 3, height * 1.4F, shortPaint);
            }
            if (costB <= dataMatrix[1][2]) {
                canvas.drawText("" + costB, height * 5, height * 1.4F, paint);
            } else {
                Paint shortPaint = new Paint();
                shortPaint.setTypeface(eightBitFont);
                shortPaint.setTextSize(ScreenConfig.tinyUnit);
                shortPaint.setStyle(Paint.Style.FILL);
                shortPaint.setColor(colorRed);
                canvas.drawText("" + costB, height * 5, height * 1.4F, shortPaint);
            }
        }
        if (wallCost != 0) {
            canvas.drawBitmap(BitmapBank.smallTiles[4][8], height * 2, height - 24, null);
            if (wallCost <= dataMatrix[1][51]) {
                canvas.drawText("" + wallCost, height * 3, height * 1.4F, paint);
            } else {
                Paint shortPaint = new Paint();
                shortPaint.setTypeface(eightBitFont);
                shortPaint.setTextSize(ScreenConfig.tinyUnit);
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
        // Farms, id 5, act on their 3 × 3 block once per 101 calls. progress is never reset here,
        // so after acting at 100 the next call pushes it to 101 and the wrap sends it to 0.
        // isWorking is set true on every iteration and never false, so a farm always counts as
        // working.
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {
            Building building = BuildingManager.buildings.get(i);
            if (building.buildingId == 5) {
                if (building.isWorking) {
                    if (building.isBuilt && !building.isDeleted) {
                        building.progress++;
                    }
                    if (building.progress >= 101) {
                        building.progress = 0;
                    }
                    if (building.progress < 0) {
                        building.progress = 0;
                    }
                }
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        building.isWorking = true;
                        int column = building.positionX + dx;
                        int row = building.positionY + dy;
                        if (building.progress >= 100) {
                            // A neighbour with a building or a wall is left alone. The farm itself
                            // stands on the centre tile, so that tile is always skipped.
                            int occupied = 0;
                            for (int k = 0; k < BuildingManager.buildings.size(); k++) {
                                Building other = BuildingManager.buildings.get(k);
                                if (other.positionX == column && other.positionY == row) {
                                    occupied = 1;
                                }
                            }
                            for (int k = 0; k < BuildingManager.walls.size(); k++) {
                                Wall wall = BuildingManager.walls.get(k);
                                if (wall.positionX == column && wall.positionY == row) {
                                    occupied = 1;
                                }
                            }
                            if (occupied == 0) {
                                // Stages are tested from 256 down to 248, so each tile moves at
                                // most one stage per act: a tile just moved to 256, for example,
                                // has already passed the 256 test. Only the steps from 253 onward
                                // add 1 to the amount.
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
                                        && (column != building.positionX || row != building.positionY)) {
                                    // A newly planted tile gets amount 1. The 248 test above has
                                    // already run, so planting and the first stage step fall on
                                    // different acts.
                                    if (tileCounts[row][column] == null) {
                                        tileCounts[row][column] = 0;
                                    }
                                    map.rows[row][column] = "248";
                                    tileCounts[row][column] = tileCounts[row][column] + 1;
                                }
                                // A tile on 257, including one that reached it in this act, pays
                                // one unit into [1][3] and loses one from its amount. Worked
                                // example: planting gives 1 and the four steps from 253 add 4, so
                                // the field pays 5 times; at 0 it turns "1" and is replanted on
                                // the next act.
                                if (map.rows[row][column].equals("257")) {
                                    tileCounts[row][column] = tileCounts[row][column] - 1;
                                    dataMatrix[1][3] = dataMatrix[1][3] + 1;
                                    FloatingTextManager.spawn(building.positionX, building.positionY, BitmapBank.smallTiles[3][5]);
                                }
                                if (map.rows[row][column].equals("257") && tileCounts[row][column] <= 0) {
                                    map.rows[row][column] = "1";
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public Bitmap bannerBitmap1;

    public static int cursorX;

    // Advances the tiles around each building of type 0 through their growth stages.
    public final void updateForesters() {

        // Forester's huts, id 0, act on their 3 × 3 block once per 101 calls, as farms do. They
        // run the same seeding and growth stages as the random growth in gameLoop, but on every
        // free neighbour at once. The hut's own tile holds the hut and is always skipped.
        for (int i = 0; i < BuildingManager.buildings.size(); i++) {

            Building b = BuildingManager.buildings.get(i);
            if (b.buildingId == 0) {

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
                for (int dx = -1; dx <= 1; ++dx) {
                    for (int dy = -1; dy <= 1; ++dy) {

                        b.isWorking = true;
                        int x = b.positionX + dx;
                        int y = b.positionY + dy;
                        if (b.progress >= 100) {

                            boolean tileOccupied = false;
                            List<Building> currentBuildings = BuildingManager.buildings;
                            for (int bidx = 0; bidx < currentBuildings.size(); bidx++) {
                                Building other = currentBuildings.get(bidx);
                                if (other.positionX == x && other.positionY == y) {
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

                                    if (map.rows[y][x].equals("68") || map.rows[y][x].equals("98") || map.rows[y][x].equals("99") || map.rows[y][x].equals("100") || map.rows[y][x].equals("101") || map.rows[y][x].equals("102") || map.rows[y][x].equals("103")) {

                                        if (x == b.positionX && y == b.positionY) {

                                        } else {


                                            if (tileCounts[y][x] == null) {
                                                tileCounts[y][x] = (0);
                                            }
                                            // The new "89a" is seen by the "89a" test below in the
                                            // same act, which adds one to its amount, so a tile
                                            // left at 0 by a woodcutter comes back with 1.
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

                                    // In this group the count only advances while it is between 10
                                    // and 63 inclusive.
                                    if (map.rows[y][x].equals("89") || map.rows[y][x].equals("90") || map.rows[y][x].equals("91") || map.rows[y][x].equals("92") || map.rows[y][x].equals("93")) {
                                        if (tileCounts[y][x] == null) {
                                            tileCounts[y][x] = (0);
                                        }

                                        if (tileCounts[y][x] >= 10 && tileCounts[y][x] < 64) {
                                            tileCounts[y][x]++;
                                            EffectManager.spawn(100, x, y, 0);
                                        }
                                    }

                                    // From here the 24, 14, 20 line uses the same thresholds as
                                    // the growth scan in gameLoop: 24 to 27 up to 5, 14 to 18 up
                                    // to 15, then 20 to 23 up to 64.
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

    /**
     * Gold mines, id 14, follow the mine pattern: a "120" tile underneath, [1][6] and [1][8] at
     * least [10][13] and [10][14], plain subtraction, and one unit into [1][12]. A "120" tile
     * starts at 780, so it lasts 780 cycles, about 3.5 hours at 16 s a cycle.
     */
    public final void updateGoldMines() {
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
                b.isWorking = true;
                if (b.progress >= 100) {
                    int x = b.positionX;
                    int y = b.positionY;
                    if (dataMatrix[1][6] >= dataMatrix[10][13] && dataMatrix[1][8] >= dataMatrix[10][14] && map.rows[y][x].equals("120")) {
                        dataMatrix[1][6] = dataMatrix[1][6] - dataMatrix[10][13];
                        dataMatrix[1][8] = dataMatrix[1][8] - dataMatrix[10][14];
                        FloatingTextManager.spawn(b.positionX, b.positionY, BitmapBank.smallTiles[4][4]);
                        EffectManager.spawn(150, b.positionX, b.positionY, 1);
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

    /**
     * Gold smelters, id 15, turn [10][20] units of [1][12] and [10][19] units of [1][9] into one
     * unit of [1][13] by plain subtraction. With inputs short they stop and keep their progress.
     */
    public final void updateGoldSmelters() {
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

    /**
     * Each pass locks the canvas and draws the map layer under the camera transform: map, build
     * hints, buildings, effects, projectiles, highlight, tutorial arrows and floating text. It
     * then restores to screen space for the top bar, side menu and overlays, unlocks and posts,
     * and sleeps to fill 11 ms. The loop ends when drawing is false or surfaceHolder is null at
     * the top of a pass.
     */
    @Override
    public void run() {
        Log.d("The Conquest Debug.", "Draw thread started");
        Log.d("The Conquest Debug.", "Canvas before drawing: " + surfaceHolder);
        Log.d("The Conquest Debug.", "Drawing: " + drawing);
        String message;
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
            // lockCanvas returns null while the surface is not valid. The pass then skips drawing
            // but still sleeps.
            canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                try {



                    canvas.save();
                    canvas.drawColor(Color.BLACK);
                    // Scale comes before translate, so the offset is in unscaled map units and a
                    // map point p lands on screen at (p + offset) × zoom.
                    canvas.scale(ScreenConfig.zoom, ScreenConfig.zoom);
                    canvas.translate(Viewport2.offset.x, Viewport2.offset.y);

                    MapRenderer.drawMap(canvas);


                    // Each unrevealed entry draws another build icon pass, so the passes stack.
                    // Every entry read here must be non-null, because Boolean unboxing of null
                    // throws.
                    if (!revealed[1][0]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][1]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][2]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][3]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][4]) {
                        BitmapBank.drawBuildIconsOnDeposits(canvas);
                    }
                    if (!revealed[1][5]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][6]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][7]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][8]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][9]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][10]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][11]) {
                        BitmapBank.drawBuildIconsOnDeposits(canvas);
                    }
                    if (!revealed[1][12]) {
                        BitmapBank.drawBuildIconsOnDeposits(canvas);
                    }
                    if (!revealed[1][13]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][14]) {
                        BitmapBank.drawBuildIconsOnDeposits(canvas);
                    }
                    if (!revealed[1][15]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][16]) {
                        BitmapBank.drawBuildIconsOnDeposits(canvas);
                    }
                    if (!revealed[2][14]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[2][15]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[2][16]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][17]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][18]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][19]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][20]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    // Build icons for entry [1][21] are drawn only while no market exists.
                    if (!hasMarket) {

                        if (!revealed[1][21]) {
                            BitmapBank.drawBuildIconsNearCamera(canvas);
                        }

                    }
                    if (!revealed[1][22]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][23]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][24]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][25]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[1][26]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }

                    if (!revealed[2][11]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[2][12]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }
                    if (!revealed[2][13]) {
                        BitmapBank.drawBuildIconsNearCamera(canvas);
                    }

                    // Two-frame sprite at tile (36, 35), switched by the tick's phase: phases 0 to
                    // 8 show smallTiles[0][2] and 9 to 15 show smallTiles[0][3].
                    if (phase < 9) {
                        canvas.drawBitmap(BitmapBank.smallTiles[0][2], 36 * ScreenConfig.tileWidth, 35 * ScreenConfig.tileWidth, null);
                    } else if (phase > 8) {
                        canvas.drawBitmap(BitmapBank.smallTiles[0][3], 36 * ScreenConfig.tileWidth, 35 * ScreenConfig.tileWidth, null);
                    }


                    Shaker.stepShake(25f);
                    Shaker.updateShake();

                    // Draw animated buildings
                    List<Building> currentBuildings = BuildingManager.buildings;
                    // Each building draws its sprite, then its progress bar and health bar, so the
                    // bars sit on top. Walls draw only their sprite.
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

                    // Projectiles move once per frame, not once per tick, so their speed follows
                    // the frame rate. Stepping i back after a removal keeps the next shot from
                    // being skipped.
                    for (int i = 0; i < projectiles.size(); i++) {
                        Projectile p = projectiles.get(i);
                        p.update();
                        if (p.life <= 0) {
                            projectiles.remove(i);
                            i--;
                        }

                    }

                    drawTileHighlight();



                    // Tutorial steps 1 and 2 point arrows at tiles (32, 38) and (30, 36), bobbing
                    // by arrowOffset, but only while the basic category is open and the matching
                    // item, [1][1] for step 1 or [1][3] for step 2, is selected.
                    if (BitmapBank.showTutorial && BitmapBank.tutorialStep == 1 && !revealed[0][0] && !revealed[1][1]) {
                        canvas.drawBitmap(BitmapBank.largeTileBitmaps[12][20], 32 * ScreenConfig.tileWidth, 39 * ScreenConfig.tileWidth, null);
                        canvas.drawBitmap(BitmapBank.largeTileBitmaps[12][18], 32 * ScreenConfig.tileWidth, 38 * ScreenConfig.tileWidth + BitmapBank.arrowOffset, null);
                    }

                    if (BitmapBank.showTutorial && BitmapBank.tutorialStep == 2 && !revealed[0][0] && !revealed[1][3]) {
                        canvas.drawBitmap(BitmapBank.largeTileBitmaps[12][20], 30 * ScreenConfig.tileWidth, 37 * ScreenConfig.tileWidth, null);
                        canvas.drawBitmap(BitmapBank.largeTileBitmaps[12][18], 30 * ScreenConfig.tileWidth, 36 * ScreenConfig.tileWidth + BitmapBank.arrowOffset, null);
                    }


                    FloatingTextManager.updateAndDraw();

                    // Everything after restore is drawn in plain screen pixels, unaffected by zoom
                    // and camera.
                    canvas.restore();

                    // Screen space from here on
                    drawTileLabel(canvas);
                    // drawBoard also calls placeBuilding, placeWall and handleBoardTap, so
                    // building and demolishing happen here on the draw thread, once per frame.
                    drawBoard(canvas);

                    for (int i = 0; i < viewports.size(); i++) {

                    }


                    for (int i = 0; i < viewports.size(); i++) {
                        Viewport v = viewports.get(i);
                    }


                    for (int i = 0; i < EntityManager.entities.size(); i++) {
                        EntityManager.entities.get(i).draw();
                    }

                    // Each later call draws over the earlier ones, so dialogs and panels further
                    // down cover the resource panel.
                    BitmapBank.drawResourcePanel(canvas, gameSpeed);

                    if (BitmapBank.showTutorial) {
                        BitmapBank.drawDialogBox(canvas);
                        BitmapBank.drawNextButton(canvas);
                        BitmapBank.drawTutorial(canvas);
                    }
                    if (BitmapBank.isSettingsOpen) {
                        BitmapBank.drawMenu(canvas);
                        BitmapBank.drawSettingsMenu(canvas);
                    }
                    if (BitmapBank.isStartOverDialogOpen) {
                        BitmapBank.drawDimOverlay(canvas);
                        BitmapBank.drawDimOverlay(canvas);
                        BitmapBank.drawDialogBox(canvas);
                        BitmapBank.drawYesNoButtons(canvas);

                        BitmapBank.drawResetDialog();
                    }


                    // The ad dialog shows while revealed[9][0] is false, with the header and body
                    // text that onTouchEvent sets.
                    if (!revealed[9][0]) {
                        BitmapBank.drawDialogBox(canvas);
                        BitmapBank.drawYesNoButtons(canvas);
                    }

                    if (BitmapBank.isSoundOn) {
                        BitmapBank.drawDialogBox(canvas);

                        BitmapBank.drawYesButton(canvas);
                    }


                    if (BitmapBank.isHelpOpen) {
                        BitmapBank.drawMenu(canvas);
                        BitmapBank.drawBuildingPreview(canvas);

                    }

                    BitmapBank.drawRewards(canvas);
                    BitmapBank.drawMusicMenu(canvas);
                    BitmapBank.drawMarketPanel(canvas);

                    BitmapBank.drawPleaseWait();
                    BitmapBank.drawLoading();
                } finally {
                    // finally posts the canvas even when drawing throws, so the surface is not
                    // left locked. The exception still leaves run() and ends the draw thread.
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            long endTime = System.nanoTime();
            // Worked example: a frame that took 4 ms sleeps 7 ms, and a frame of 11 ms or more
            // does not sleep, so the loop draws at most about 90 frames a second.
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

    /**
     * Iron mines, id 12. A "119" tile starts at 3450, so a mine on it lasts 3450 cycles.
     */
    public final void updateIronMines() {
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
                    // This mirrors updateGoldMines with building id 12, a "119" tile, the costs at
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

    /**
     * Records the holder, lets the loop run, and starts the draw thread unless one is already
     * marked as started.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        drawing = true;

        // Check if draw thread exists, and wait
        if (gameThread != null) {
            Log.d("The Conquest Debug.", "draw thread still active..");
            try {
                gameThread.join();
            } catch (InterruptedException e) {
            }
        }

        // A new draw thread starts only when drawThreadStarted is false and gameThread is null.
        // drawThreadStarted is set on start and cleared in surfaceDestroyed.
        if (!this.drawThreadStarted) {

            this.drawThreadStarted = true;

            if (gameThread == null) {
                gameThread = new Thread(this, "Draw thread");
                gameThread.start();

                Log.d("The Conquest Debug.", "Started");
            }

            Log.d("The Conquest Debug.", "Created");
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The draw loop leaves at its drawing check, after the frame it is on.
        drawing = false;
        if (gameThread != null) {
            // Retry joining the draw thread until the join call itself succeeds
            int i = 0;
            while (i == 0) {
                try {
                    Log.d("The Conquest Debug.", "Request last frame");
                    // join(5000) returns after at most 5 s whether or not the thread has ended, so
                    // only an interrupt makes this loop try again.
                    gameThread.join(5000);

                    i = 1;
                } catch (Exception e) {
                    Log.e("The Conquest Debug.", "Could not join with draw thread");
                }
            }
            // The field is cleared even if the thread is still running. Together with
            // drawThreadStarted being reset below, this lets the next surfaceCreated start a fresh
            // thread.
            gameThread = null;

        } else {
            Log.d("The Conquest Debug.", "DrawThread is null");
        }

        // Clean up surface
        holder.getSurface().release();
        // Clearing the holder and the started flag lets the next surfaceCreated start a fresh
        // thread.
        surfaceHolder = null;
        this.drawThreadStarted = false;

        Log.d("The Conquest Debug.", "Destroyed");
    }

	// Game specific attributes
	public static int dynX, dynY;

	// Key suffix of the building currently read from the preferences
	public String prefKeySuffix;

	public Bitmap destructionFader, meteorBitmap, protectionFieldBitmap, crossBitmap;

	/**
	 * Iron smelters, id 13, need [1][10] at least [10][18] and [1][9] at least [10][17]. A full
	 * cycle stores BitmapLoader.subtract(cost, stock) back in each stock and adds one to [1][11].
	 */
	public final void updateIronSmelters() {
		for(int j = 0; j < BuildingManager.buildings.size(); j++){
    		Building building = BuildingManager.buildings.get(j);
    		if(building.buildingId == 13){
	    		if(building.isWorking){
					if(!building.isDeleted && building.isBuilt){building.progress++;}
					if(building.progress >= 101){building.progress=0;}
					if(building.progress < 0){building.progress=0;}
				}
				
				if(dataMatrix[1][10] >= dataMatrix[10][18] && dataMatrix[1][9] >= dataMatrix[10][17] ) {
					building.isWorking = true;
					if(building.progress >= 100){
						dataMatrix[1][10] = BitmapLoader.subtract(dataMatrix[10][18], dataMatrix[1][10]);
						dataMatrix[1][9] = BitmapLoader.subtract(dataMatrix[10][17], dataMatrix[1][9]);
						FloatingTextManager.spawn(building.positionX, building.positionY, BitmapBank.smallTiles[4][3]);
						EffectManager.spawn(150, building.positionX, building.positionY, 1);
						dataMatrix[1][11] = BitmapLoader.add(dataMatrix[1][11], 1); 
						building.progress=0;
					}
				}
				else{
					building.isWorking = false;
				}
			}
		}
	}

	/**
	 * Ranches, id 9, need [1][3] at least [10][4], and [1][5] strictly greater than [10][5]. With
	 * the default of 4 that means 5 units of [1][5] before a cycle can start. Each cycle adds one
	 * to [1][7].
	 */
	public final void updateRanches() {
		for(int j = 0; j < BuildingManager.buildings.size(); j++){
			Building building = BuildingManager.buildings.get(j);
			if(building.buildingId == 9){
				if(building.isWorking){
					if(!building.isDeleted && building.isBuilt){building.progress++;}
					if(building.progress >= 101){building.progress=0;}
					if(building.progress < 0){building.progress=0;}
				}

				if(dataMatrix[1][3] >= dataMatrix[10][4] && dataMatrix[1][5] > dataMatrix[10][5] ) {
					building.isWorking = true;
					if(building.progress >= 100){
						dataMatrix[1][3] = BitmapLoader.subtract(dataMatrix[10][4], dataMatrix[1][3]);
						dataMatrix[1][5] = BitmapLoader.subtract(dataMatrix[10][5], dataMatrix[1][5]);
						dataMatrix[1][7] = BitmapLoader.add(dataMatrix[1][7], 1); 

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

	/**
	 * Mills, id 6, need [1][3] at least [10][1], which is 3, and add one to [1][4] per cycle.
	 */
	public final void updateMills() {
		for(int j = 0; j < BuildingManager.buildings.size(); j++){
    		Building building = BuildingManager.buildings.get(j);
    		if(building.buildingId == 6){
	    		if(building.isWorking){
					if(!building.isDeleted && building.isBuilt){ building.progress++; }
					if(building.progress >= 101){building.progress=0;}
					if(building.progress < 0){building.progress=0;}
				}
				if(dataMatrix[1][3] >= dataMatrix[10][1]) {
					building.isWorking = true;
					if(building.progress >= 100){
						dataMatrix[1][3] = BitmapLoader.subtract(dataMatrix[10][1], dataMatrix[1][3]);
						dataMatrix[1][4] = BitmapLoader.add(dataMatrix[1][4], 1);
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

	/**
	 * Draws the top bar with one line of text, in screen space. The label starts as the name of
	 * the touched tile's id, and later sources override earlier ones: a building on the tile, a
	 * wall on it, hover text, lastMessage, and hintText last.
	 */
	public final void drawTileLabel(final Canvas c) {
		
		// Same tile arithmetic as drawTileHighlight, done through a boxed Double: the floor of
		// touch minus offset, divided by tileWidth and truncated by intValue.
		Double temp1 = Math.floor(Viewport2.touchPos.x-Viewport2.offset.x); 
		temp1 /= ScreenConfig.tileWidth;
		Double temp2 = Math.floor(Viewport2.touchPos.y-Viewport2.offset.y); 
		temp2 /= ScreenConfig.tileWidth;
		int touch_tileX = temp1.intValue(); 
		int touch_tileY = temp2.intValue();
		
		if(touch_tileX > 63){touch_tileX = 63;}
		if(touch_tileY > 63){touch_tileY = 63;}
		if(touch_tileX < 0){touch_tileX = 0;}
		if(touch_tileY < 0){touch_tileY = 0;}
		String label = BitmapBank.getTileName(map.rows[touch_tileY][touch_tileX]);
		
		for(int i = 0; i < BuildingManager.buildings.size(); i++){
			Building building = BuildingManager.buildings.get(i);
			if(building.positionX == touch_tileX && building.positionY == touch_tileY){
				label = building.buildingName;
			}
		}
		// walls.get(i) is assigned to a Building, which compiles only because Wall is a subtype of
		// Building; the same position and name fields are read.
		for(int i = 0; i < BuildingManager.walls.size(); i++){
			Building building = BuildingManager.walls.get(i);
			if(building.positionX == touch_tileX && building.positionY == touch_tileY){
				label = building.buildingName;
			}
		}
		if(!BitmapBank.hoverText.equals("")){label = BitmapBank.hoverText;}
		if(!lastMessage.equals("")){label = lastMessage;}
		if(!hintText.equals("")){label = hintText;}
		
		final int sideWidth = ScreenConfig.breadWidth, screenCut = ScreenConfig.breadWidth * 2;
		c.drawBitmap(BitmapBank.largeTileBitmaps[3][5],sideWidth,0,null);
		// The middle piece is scaled on every call to screenWidth minus four breadWidths, so it
		// spans from 2 × breadWidth to the right cap at screenWidth - 2 × breadWidth.
		final Bitmap middleBar = Bitmap.createScaledBitmap(BitmapBank.largeTileBitmaps[3][6], ScreenConfig.screenWidth-screenCut-screenCut, BitmapBank.largeTileBitmaps[7][5].getHeight(), false);
		c.drawBitmap(middleBar,sideWidth*2,0,null);
		c.drawBitmap(BitmapBank.largeTileBitmaps[3][7],ScreenConfig.screenWidth-(sideWidth*2),0,null);
		// The text starts two breadWidths in, with its baseline at half a breadWidth, rounded down
		// by integer division.
		c.drawText(label, sideWidth*2, ScreenConfig.breadWidth/2, paint);
	}

	/**
	 * Sets the tables that loadMap does not restore: build costs in rows 3 and 4, market rates in
	 * rows 5 and 6, and per-cycle inputs in row 10. Both loadMap branches call it, so these values
	 * apply to new and saved games alike.
	 */
	public final void initLevelValues(){ // Init level values
		
		// Column k of rows 3 and 4 belongs to menu entry k: drawMenuButton shows [3][k] and
		// [4][k], and drawBoard passes them to placeBuilding, which checks them against [1][1] and
		// [1][2]. For example, entry 0 costs 2 and 5.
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
		
		// Columns 33 to 35 price the three guilds on the second military page; their menu flags
		// are revealed[2][11] to [2][13].
		dataMatrix[3][33] = 65; dataMatrix[4][33] = 75;
		dataMatrix[3][34] = 195; dataMatrix[4][34] = 180;
		dataMatrix[3][35] = 525; dataMatrix[4][35] = 550;

		// Walls use row 4 only: 15, 75 and 200, paid from dataMatrix[1][51] by placeWall.
		dataMatrix[4][30] = 15; dataMatrix[4][31] = 75; dataMatrix[4][32] = 200;

		// Columns 22 to 26 price the five entries of the last category, flagged by revealed[1][22]
		// to [1][26].
		dataMatrix[3][22] = 225; dataMatrix[4][22] = 315;
		dataMatrix[3][23] = 390; dataMatrix[4][23] = 385;
		dataMatrix[3][24] = 415; dataMatrix[4][24] = 445;
		dataMatrix[3][25] = 420; dataMatrix[4][25] = 390;
		dataMatrix[3][26] = 192; dataMatrix[4][26] = 125;
		
		// Market rates per stock index 0 to 14, the range selectedIndex wraps in. The buybutton
		// takes quantity units of [1][i] and adds [5][i] × quantity to [1][51]; the sellbutton
		// charges [6][i] × quantity from [1][51] and adds quantity units to [1][i]. For example,
		// 10 units of index 1 give 50 and cost 200.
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
		// Per-cycle inputs by consumer: [0] updateSawmills, [1] updateMills, [2] and [3]
		// updateBakeries, [4] and [5] updateRanches, [6] updateButchers, [7] and [8]
		// updateCoalMines, [9] and [10] updateStoneMines, [11] and [12] updateIronMines, [13] and
		// [14] updateGoldMines, [15] and [16] updateDiamondMines, [17] and [18]
		// updateIronSmelters, [19] and [20] updateGoldSmelters.
		dataMatrix[10][7] = 3; dataMatrix[10][8] = 3; dataMatrix[10][9] = 3; dataMatrix[10][10] = 3; dataMatrix[10][11] = 3; dataMatrix[10][12] = 4; dataMatrix[10][13] = 4;
		dataMatrix[10][14] = 5; dataMatrix[10][15] = 6; dataMatrix[10][16] = 6; dataMatrix[10][17] = 7; dataMatrix[10][18] = 4; dataMatrix[10][19] = 13; dataMatrix[10][20] = 7;
	}
	
	/**
	 * Entries already true at keptIndex stay true. revealed[2] must be at least as long as
	 * revealed[1].
	 */
	public final void markAllExcept(final int keptIndex) {
		// The hint is cleared first, so a caller that wants a hint sets it after this call, as the
		// item handlers in onTouchEvent do.
		hintText = "";
		// Walks the 32 columns of revealed[1] and closes the same index in rows 1 and 2 together.
		// As a result, markAllExcept(11), called from the second military page, also leaves
		// revealed[1][11] as it was.
		for (int i = 0; i <= revealed[1].length - 1; i++) {
			if (i != keptIndex) {
				revealed[1][i] = true;
				revealed[2][i] = true;
			}
		}
	}

	/**
	 * Runs on every tick from gameLoop while autosaveEnabled is set, lowering autosaveCountdown by
	 * one each time.
	 */
	public final void autosave() {
		if (prefs.getBoolean("autosaveEnabled", false)) {
			autosaveCountdown--;
			// Saving fires at 8 rather than 0 and then reloads the interval, so with 5000 the game
			// saves every 4992 ticks. An interval of 8 or less makes this branch save on every
			// tick, and an interval of 0 or less also triggers the second save below on every
			// tick.
			if (autosaveCountdown <= 8) {
				GameSaver.save();
				autosaveCountdown = prefs.getInt("autosaveInterval", 0);
			}
			// Reached only when the reloaded interval is 0 or less. It saves again and writes the
			// interval back unchanged.
			if (autosaveCountdown <= 0) {
				// autosave game
				GameSaver.save();
				prefsEditor.putInt("autosaveInterval", prefs.getInt("autosaveInterval", 0));
				prefsEditor.commit();
			}
		}
	}

	/**
	 * Rebuilds the building and wall lists from entries saved by index. The counts come from
	 * Game.prefs (BuildingCount, WallCount) and each entry from BuildingManager.buildingPrefs,
	 * with suffix |i| for buildings and |i|| for walls. Any exception ends the load, keeping
	 * whatever was read so far, and is only logged.
	 */
	public void loadBuildingsFromPrefs() {
		// A view made again in the same process (the activity reopened) finds the lists full.
		BuildingManager.buildings.clear();
		BuildingManager.walls.clear();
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

				// Index i must be the entry just added, so every saved entry must pass the id check
				// above.
				BuildingManager.buildings.get(i).isBuilt = BuildingManager.buildingPrefs.getBoolean("isBuilt" + prefKeySuffix, true);
				BuildingManager.buildings.get(i).progress = BuildingManager.buildingPrefs.getInt("Progress" + prefKeySuffix, 0);
				BuildingManager.buildings.get(i).frame = BuildingManager.buildingPrefs.getInt("Frame" + prefKeySuffix, 0);

				BuildingManager.buildings.get(i).isDeleted = BuildingManager.buildingPrefs.getBoolean("isDeleted" + prefKeySuffix, false);
				// A missing CurrentLife key reads as 0, and gameLoop flags any building with
				// currentLife 0 or less as deleted on its next 8-tick step.
				BuildingManager.buildings.get(i).currentLife = BuildingManager.buildingPrefs.getInt("CurrentLife" + prefKeySuffix, 0);
				BuildingManager.buildings.get(i).totalLife = BuildingManager.buildingPrefs.getInt("TotalLife" + prefKeySuffix, 0);
				BuildingManager.buildings.get(i).isWorking = BuildingManager.buildingPrefs.getBoolean("isWorking" + prefKeySuffix, true);
			}

			// Walls
			for (int i = 0; i < prefs.getInt("WallCount", 0); i++) {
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

				// As with buildings, walls.get(i) assumes that entry i was just added. A saved
				// wall whose id is not 27 to 29 throws here and ends the load.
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
    public static CsvReader csvReader;
    public static int frameCounter;
    public Bitmap iconsBitmap;
    public Bitmap coinsBitmap;
    public Bitmap forestersHutBitmap;
    public Bitmap charactersBitmap;
    public Bitmap tilesetBitmap;
    public Bitmap items0Bitmap;
    public Bitmap basicCategoryButton;
    public Bitmap items1Bitmap;
    public Bitmap items2Bitmap;
    public Bitmap industryCategoryButton;
    public Bitmap beautyCategoryButton;
    public Bitmap watchAdButton;
    public Bitmap items3Bitmap;

    /**
     * Passes every event to the scale detector, tracks the touch and drag on down and move, and
     * handles buttons only on ACTION_UP. The up handling runs in a fixed order of blocks: music
     * menu, market, help, start-over dialog, then either the HUD and build menus or, while an
     * overlay is open, the settings and reward panel.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        Viewport2.scaleDetector.onTouchEvent(event);

        // getAction() is compared unmasked, so the pointer down and up actions of extra fingers,
        // which carry a pointer index, match none of the three branches and only reach the scale
        // detector.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Viewport2.setTouchPosition(event);
            Viewport2.resetLock();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Viewport2.setTouchPosition(event);
            Viewport2.onDrag(event);
            Viewport2.setRecentering(false);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            Viewport2.onDrag(event);
            Viewport2.resetDragEventCount();

            EntityManager.collectTapped();

            // x and y are in zoomed screen pixels. Every rectangle below is tested in that space,
            // without boardOffset.
            float x = Viewport2.touchPos.x * ScreenConfig.getZoom(); // standard for all so x is the absolute x position
            float y = Viewport2.touchPos.y * ScreenConfig.getZoom(); // standard for all so y is the absolute y position

            if (BitmapBank.isMusicMenuOpen) {

                // Which music buttons answer depends on isMusicPlaying. While playing, the three
                // bottom buttons stop the music, play sound 14, or skip to the next song; while
                // stopped, the first only plays a sound and the second resumes. The tick reads the
                // same preference every 8 ticks to play or pause.
                if (Game.prefs.getBoolean("isMusicPlaying", true)) {

                    if (x >= BitmapLoader.gridOffset(2, BitmapBank.musicMenuX) && x <= BitmapLoader.gridOffset(3, BitmapBank.musicMenuX) && y > BitmapBank.musicMenuY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.musicMenuY + ScreenConfig.getBreadWidth() * 4) {
                        //musicbutton4

                        prefsEditor.putBoolean("isMusicPlaying", false);
                        prefsEditor.commit();
                        SoundEffect.play(13);
                    }
                    if (x >= BitmapLoader.gridOffset(3, BitmapBank.musicMenuX) && x <= BitmapLoader.gridOffset(4, BitmapBank.musicMenuX) && y > BitmapBank.musicMenuY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.musicMenuY + ScreenConfig.getBreadWidth() * 4) {
                        //musicbutton5
                        SoundEffect.play(14);
                    }
                    if (x >= BitmapLoader.gridOffset(4, BitmapBank.musicMenuX) && x <= BitmapLoader.gridOffset(5, BitmapBank.musicMenuX) && y > BitmapBank.musicMenuY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.musicMenuY + ScreenConfig.getBreadWidth() * 4) {
                        //musicbutton6
                        MusicPlayer.stopAll();
                        SoundEffect.play(13);
                        MusicPlayer.nextSong();
                    }

                } else {
                    if (x >= BitmapLoader.gridOffset(2, BitmapBank.musicMenuX) && x <= BitmapLoader.gridOffset(3, BitmapBank.musicMenuX) && y > BitmapBank.musicMenuY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.musicMenuY + ScreenConfig.getBreadWidth() * 4) {
                        //musicbutton3
                        SoundEffect.play(14);
                    }
                    if (x >= BitmapLoader.gridOffset(3, BitmapBank.musicMenuX) && x <= BitmapLoader.gridOffset(4, BitmapBank.musicMenuX) && y > BitmapBank.musicMenuY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.musicMenuY + ScreenConfig.getBreadWidth() * 4) {
                        //musicbutton4
                        prefsEditor.putBoolean("isMusicPlaying", true);
                        prefsEditor.commit();
                        SoundEffect.play(12);
                    }
                }
                // The close button sits in the row just above musicMenuY, between gridOffset 4 and
                // 5, and answers whether or not music is playing.
                if (x >= BitmapLoader.gridOffset(4, BitmapBank.musicMenuX) && x <= BitmapLoader.gridOffset(5, BitmapBank.musicMenuX) && y > BitmapBank.musicMenuY - ScreenConfig.getBreadWidth() && y <= BitmapBank.musicMenuY) {
                    //closebutton
                    BitmapBank.isMusicMenuOpen = false;
                    SoundEffect.play(13);

                }
            }

            // While the trade panel is open, only its own rectangles act. The HUD block below is
            // skipped because it requires isMarketOpen to be false.
            if (BitmapBank.isMarketOpen) {
                // The arrows to the left and right of the panel step selectedIndex through 0 to 14
                // with wrap-around, the range of stock indices that initLevelValues gives market
                // rates.
                if (y >= BitmapBank.originY + BitmapBank.cellSize * 3 && y <= BitmapBank.originY + BitmapBank.cellSize * 4 && x > BitmapBank.originX - BitmapBank.cellSize && x <= BitmapBank.originX) {
                    BitmapBank.selectedIndex--;
                    if (BitmapBank.selectedIndex < 0) {
                        BitmapBank.selectedIndex = 14;
                    }
                    SoundEffect.play(13);
                }
                if (y >= BitmapBank.originY + BitmapBank.cellSize * 3 && y <= BitmapBank.originY + BitmapBank.cellSize * 4 && x > BitmapBank.originX + BitmapBank.cellSize * 5 && x <= BitmapBank.originX + BitmapBank.cellSize * 6) {
                    BitmapBank.selectedIndex++;
                    if (BitmapBank.selectedIndex > 14) {
                        BitmapBank.selectedIndex = 0;
                    }
                    SoundEffect.play(13);
                }

                if (y >= BitmapBank.originY + BitmapBank.cellSize && y <= BitmapBank.originY + BitmapBank.cellSize * 2 && x > BitmapBank.originX - BitmapBank.cellSize && x <= BitmapBank.originX) {

                    // Quantity cycles 1, 10, 100, 1. flag stops the 100 case from falling through:
                    // without it, 100 would become 1, and the last test would turn that 1 into 10
                    // in the same tap.
                    boolean flag = true;

                    if (BitmapBank.quantity == 100 && flag) {
                        BitmapBank.quantity = 1;
                        flag = false;

                    }
                    if (BitmapBank.quantity == 10 && flag) {
                        BitmapBank.quantity = 100;
                        flag = false;
                    }
                    if (BitmapBank.quantity == 1 && flag) {
                        BitmapBank.quantity = 10;
                    }
                    SoundEffect.play(14);

                }
                // Worked example for the buybutton: quantity 10 of index 2, with [1][2] at least
                // 10, takes 10 from [1][2] and adds [5][2] × 10 = 100 to [1][51].
                if (y >= BitmapBank.originY + BitmapBank.cellSize * 6 && y <= BitmapBank.originY + BitmapBank.cellSize * 7 && x > BitmapBank.originX && x <= BitmapBank.originX + BitmapBank.cellSize * 2) {
                    //buybutton
                    if (BitmapBank.quantity <= dataMatrix[1][BitmapBank.selectedIndex]) {

                        SoundEffect.play(10);
                        SoundEffect.play(15);

                        dataMatrix[1][BitmapBank.selectedIndex] = dataMatrix[1][BitmapBank.selectedIndex] - BitmapBank.quantity;
                        dataMatrix[1][51] = dataMatrix[1][51] + dataMatrix[5][BitmapBank.selectedIndex] * BitmapBank.quantity;

                    }
                }
                // Worked example for the sellbutton: index 0 at quantity 10 needs and takes [6][0]
                // × 10 = 40 from [1][51] and adds 10 to [1][0].
                if (y >= BitmapBank.originY + BitmapBank.cellSize * 6 && y <= BitmapBank.originY + BitmapBank.cellSize * 7 && x > BitmapBank.originX + BitmapBank.cellSize * 2 && x <= BitmapBank.originX + BitmapBank.cellSize * 5) {
                    //sellbutton
                    if (dataMatrix[6][BitmapBank.selectedIndex] * BitmapBank.quantity <= dataMatrix[1][51]) {

                        SoundEffect.play(10);
                        dataMatrix[1][51] = dataMatrix[1][51] - dataMatrix[6][BitmapBank.selectedIndex] * BitmapBank.quantity;
                        dataMatrix[1][BitmapBank.selectedIndex] = dataMatrix[1][BitmapBank.selectedIndex] + BitmapBank.quantity;

                    }
                }
                if (y >= BitmapBank.originY + BitmapBank.cellSize && y <= BitmapBank.originY + BitmapBank.cellSize * 2 && x > BitmapBank.originX + BitmapBank.cellSize * 5 && x <= BitmapBank.originX + BitmapBank.cellSize * 6) {
                    //closebutton
                    BitmapBank.isMarketOpen = false;

                    SoundEffect.play(5);
                }
            }
            if (BitmapBank.isHelpOpen) {

                // Each help button, after closing or paging, sets every category, item and
                // settings flag back to closed, so the menus come back shut after help.
                if (y >= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 9 && y <= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 10 && x > BitmapLoader.gridOffset(5, BitmapBank.margin) && x <= BitmapLoader.gridOffset(6, BitmapBank.margin)) {
                    //close button
                    BitmapBank.isHelpOpen = false;

                    SoundEffect.play(5);

                    markAllExcept(-1);
                    revealed[0][0] = true;
                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][4] = true;

                    revealed[6][0] = true;
                    revealed[6][1] = true;
                    revealed[6][2] = true;

                    revealed[5][0] = true;
                }
                if (y >= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 7 && y <= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 8 && x > BitmapLoader.gridOffset(5, BitmapBank.margin) && x <= BitmapLoader.gridOffset(6, BitmapBank.margin)) {

                    //progress
                    BitmapBank.helpPage++;
                    // helpPage wraps within 0..17. Forward from 17 gives 0, and back from 0
                    // gives 17.
                    if (BitmapBank.helpPage >= 18) {
                        BitmapBank.helpPage = 0;
                    }
                    SoundEffect.play(0);
                    markAllExcept(-1);
                    revealed[0][0] = true;
                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][4] = true;

                    revealed[6][0] = true;
                    revealed[6][1] = true;
                    revealed[6][2] = true;

                    revealed[5][0] = true;
                }
                if (y >= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 7 && y <= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 8 && x > BitmapLoader.gridOffset(2, BitmapBank.margin) && x <= BitmapLoader.gridOffset(3, BitmapBank.margin)) {

                    //regress
                    BitmapBank.helpPage--;
                    if (BitmapBank.helpPage < 0) {
                        BitmapBank.helpPage = 17;
                    }
                    SoundEffect.play(0);
                    markAllExcept(-1);
                    revealed[0][0] = true;
                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][4] = true;

                    revealed[6][0] = true;
                    revealed[6][1] = true;
                    revealed[6][2] = true;

                    revealed[5][0] = true;
                }
            }
            if (BitmapBank.isStartOverDialogOpen) {
                // The first button of the start-over dialog only closes it.
                if (y >= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 4 && x > BitmapBank.dialogX && x <= BitmapLoader.gridOffset(2, BitmapBank.dialogX)) {
                    BitmapBank.isStartOverDialogOpen = false;
                    SoundEffect.play(10);
                }
                if (y >= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 4 && x > BitmapLoader.gridOffset(3, BitmapBank.dialogX) && x <= BitmapLoader.gridOffset(5, BitmapBank.dialogX)) {
                    //start over button
                    SoundEffect.play(18);
                    // Tutorial flags are set after resetGame() returns, so that call cannot
                    // overwrite them.
                    resetGame();
                    markAllExcept(-1);
                    BitmapBank.showTutorial = true;
                    BitmapBank.tutorialAwaitingBuild = false;
                    revealed[5][0] = true;
                    revealed[0][0] = true;
                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][4] = true;

                    BitmapBank.isStartOverDialogOpen = false;
                    // The tap ends here: the tutorial's next button below has the same rectangle.
                    return true;
                }

            }

            // The blocks below are not chained with else, and they run in file order, so a flag
            // changed by an earlier block is already seen here in the same tap. Closing the music
            // menu sets isMusicMenuOpen false above, so that same tap is then also tested against
            // the HUD buttons below.
            if (!BitmapBank.isSettingsOpen && !BitmapBank.showRewards && !BitmapBank.isMarketOpen && !BitmapBank.isMusicMenuOpen && !BitmapBank.isPaused) {
                //first rectangle area ↓
                if (y >= ScreenConfig.getScreenHeight() - ScreenConfig.getBreadWidth() - MainActivity.activityHeight && y <= ScreenConfig.getScreenHeight() - MainActivity.activityHeight && x > ScreenConfig.getScreenWidth() - ScreenConfig.getBreadWidth() && x <= ScreenConfig.getScreenWidth()) {

                    // The recentre button sits in the bottom-right corner, above
                    // MainActivity.activityHeight, which drawBoard refreshes on every frame.
                    Viewport2.recentering = true;//start viewport x movement
                    Viewport2.settle(-33 * ScreenConfig.getTileWidth(), -33 * ScreenConfig.getTileWidth(), 25);

                    SoundEffect.play(13);
                }

                //ikkuna 1#
                if (prefs.getBoolean("FIRST_GAME_AFTER_TUTORIAL", false) && dataMatrix[1][60] == BuildingManager.buildingCount) {
                    // On any tap outside the overlays, the tutorial reopens while
                    // FIRST_GAME_AFTER_TUTORIAL is set and [1][60] equals the building count. The
                    // constructor's step of 8 then makes the next press of its next button close
                    // it for good.
                    BitmapBank.showTutorial = true;
                }

                //speed up button
                if (y >= ScreenConfig.getBreadWidth() && y <= ScreenConfig.getBreadWidth() * 2 && x > ScreenConfig.getScreenWidth() - ScreenConfig.getBreadWidth()
                        && x <= ScreenConfig.getScreenWidth()) {

                    gameSpeed++;
                    SoundEffect.play(13);

                    if (gameSpeed > 4) {
                        gameSpeed = 0;
                    }
                }

                // This HUD market entry works only while a market exists. The military list's market
                // entry further down works only while none exists, so at most one of the two is live
                // at a time.
                if (y >= Game.boardOffsetY + ScreenConfig.getBreadWidth() * 6.5f && y <= Game.boardOffsetY + ScreenConfig.getBreadWidth() * 7.5f && x > 0 && x <= ScreenConfig.getBreadWidth()) {
                    //hud market button

                    if (hasMarket) {
                        // Opens the market panel. While it is open, later taps go to the market
                        // block above and this HUD block is skipped.
                        markAllExcept(-1);
                        SoundEffect.play(0);

                        if (revealed[5][0]) {
                            revealed[6][0] = true;
                            revealed[6][1] = true;
                            revealed[6][2] = true;//the resources
                        }
                        revealed[0][0] = true;
                        revealed[0][1] = true;
                        revealed[0][2] = true;
                        revealed[0][3] = true;
                        revealed[0][4] = true;
                        lastMessage = "Market";
                        BitmapBank.isMarketOpen = true;

                    }
                }
                // mask ↓
                if (y >= 0 && y <= ScreenConfig.getBreadWidth() && x > 0 && x <= ScreenConfig.getBreadWidth()) {
                    // The top-left menu button toggles revealed[5][0]. While that is false, the
                    // save, settings, music and help buttons in the next column answer, and
                    // drawBoard shows them.
                    markAllExcept(-1);
                    SoundEffect.play(0);
                    revealed[5][2] = true;
                    revealed[5][0] = !revealed[5][0];

                    if (revealed[5][0]) {
                        revealed[6][0] = true;
                        revealed[6][1] = true;
                        revealed[6][2] = true;//the resources
                    }
                    revealed[0][0] = true;
                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][4] = true;
                    lastMessage = "Menu";
                }

                // Save opens the yes/no pair by toggling revealed[5][3]; the yes and no buttons
                // below act only while it is false.
                if (y >= 0 && y <= ScreenConfig.getBreadWidth() && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) { //hud button on the menu button

                    if (!revealed[5][0]) {

                        SoundEffect.play(0);
                        revealed[5][2] = true;
                        revealed[5][3] = !revealed[5][3];
                        revealed[0][0] = true;
                        revealed[0][1] = true;
                        revealed[0][2] = true;
                        revealed[0][3] = true;
                        revealed[0][4] = true;

                        revealed[6][1] = true;
                        revealed[6][2] = true;//the resources
                        lastMessage = "Save";
                        markAllExcept(-1);
                    }
                }

                if (y >= 0 && y <= ScreenConfig.getBreadWidth() && x > ScreenConfig.getBreadWidth() * 2 && x <= ScreenConfig.getBreadWidth() * 3) {//save

                    if (!revealed[5][3]) {
                        SoundEffect.play(0);

                        // Yes saves, closes the pair and the menu, and sets revealed[7][0] false
                        // so that drawBoard draws the yes button with the selected frame.
                        GameSaver.save();
                        revealed[5][3] = true;
                        revealed[5][0] = true;
                        revealed[7][0] = false;
                        lastMessage = "Ok";
                    }
                }

                // No closes the pair and the menu without saving and sets revealed[7][0] back to
                // true.
                if (y >= ScreenConfig.getBreadWidth() && y <= ScreenConfig.getBreadWidth() * 2 && x > ScreenConfig.getBreadWidth() * 2 && x <= ScreenConfig.getBreadWidth() * 3) {//cancel

                    if (!revealed[5][3]) {

                        SoundEffect.play(0);

                        revealed[7][0] = true;
                        revealed[5][0] = true;
                        revealed[5][3] = true;
                        lastMessage = "Cancel";
                    }
                }

                // Settings needs the menu open. It toggles revealed[6][1], which gates the
                // settings buttons, and opens the settings overlay, so later taps go to the else
                // branch at the end of this method.
                if (y >= ScreenConfig.getBreadWidth() && y <= ScreenConfig.getBreadWidth() * 2 && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) { //settings

                    if (!revealed[5][0]) {
                        markAllExcept(-1);

                        SoundEffect.play(0);
                        revealed[5][2] = true;
                        revealed[6][1] = !revealed[6][1];

                        revealed[0][0] = true;
                        revealed[0][1] = true;
                        revealed[0][2] = true;
                        revealed[0][3] = true;
                        revealed[0][4] = true;

                        revealed[6][0] = true;
                        revealed[6][2] = true;

                        lastMessage = "Settings";
                        BitmapBank.isSettingsOpen = true;
                        SoundEffect.play(2);
                    }
                }

                if (y >= ScreenConfig.getBreadWidth() * 2 && y <= ScreenConfig.getBreadWidth() * 3 && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) { //music

                    if (!revealed[5][0]) {

                        SoundEffect.play(0);
                        revealed[5][2] = true;
                        BitmapBank.isMusicMenuOpen = true;

                        revealed[0][0] = true;
                        revealed[0][1] = true;
                        revealed[0][2] = true;
                        revealed[0][3] = true;
                        revealed[0][4] = true;

                        revealed[6][1] = true;
                        revealed[6][0] = true;

                        lastMessage = "Music";
                        markAllExcept(-1);
                    }
                }

                if (y >= ScreenConfig.getBreadWidth() * 3 && y <= ScreenConfig.getBreadWidth() * 4 && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) { //help

                    if (!revealed[5][0]) {

                        SoundEffect.play(0);
                        revealed[5][2] = true;
                        BitmapBank.isHelpOpen = true;

                        revealed[0][0] = true;
                        revealed[0][1] = true;
                        revealed[0][2] = true;
                        revealed[0][3] = true;
                        revealed[0][4] = true;

                        revealed[6][1] = true;
                        revealed[6][0] = true;

                        lastMessage = "Help";
                        markAllExcept(-1);
                    }
                }

                // The five category buttons share one pattern: close every item with
                // markAllExcept(-1), close the menu and delete mode, toggle their own flag in
                // revealed[0] and set the other four true. Each handler here that clears one of
                // these flags sets the other four true, so at least four stay true and the
                // two-breadWidth menu test is the one normally applied.
                if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > 0 && x <= ScreenConfig.getBreadWidth()) { //buildings button
                    markAllExcept(-1);
                    SoundEffect.play(0);
                    revealed[5][2] = true;
                    revealed[5][0] = true;
                    revealed[0][0] = !revealed[0][0];

                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][4] = true;
                    lastMessage = "Basic Buildings";
                    canvas.drawText("" + BitmapBank.getTileName(map.rows[2][3]), ScreenConfig.getScreenWidth() / 2.0f - 30.0f, 150.0f, paint);
                }

                if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > 0 && x <= ScreenConfig.getBreadWidth()) { //buildings button

                    markAllExcept(-1);
                    SoundEffect.play(0);
                    revealed[5][2] = revealed[5][0] = true;
                    revealed[0][1] = !revealed[0][1];

                    revealed[0][0] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][4] = true;
                    lastMessage = "Food Buildings";
                }

                if (y >= BitmapLoader.gridOffset(2, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 3 + Game.boardOffsetY && x > 0 && x <= ScreenConfig.getBreadWidth()) { //buildings button

                    markAllExcept(-1);
                    SoundEffect.play(0);
                    revealed[5][2] = revealed[5][0] = true;
                    revealed[0][2] = !revealed[0][2];

                    revealed[0][1] = true;
                    revealed[0][0] = true;
                    revealed[0][3] = true;
                    revealed[0][4] = true;
                    lastMessage = "Industry Buildings";
                }

                if (y >= BitmapLoader.gridOffset(3, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 4 + Game.boardOffsetY && x > 0 && x <= ScreenConfig.getBreadWidth()) { //buildings button
                    markAllExcept(-1);
                    SoundEffect.play(0);
                    // Opening or closing the military category always starts its list on page 1.
                    militaryPage = 1;
                    revealed[5][2] = true;
                    revealed[5][0] = true;

                    revealed[0][3] = !revealed[0][3];//military

                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][0] = true;
                    revealed[0][4] = true;
                    lastMessage = "Military Buildings";
                }

                if (y >= BitmapLoader.gridOffset(4, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 5 + Game.boardOffsetY && x > 0 && x <= ScreenConfig.getBreadWidth()) { //buildings button
                    markAllExcept(-1);
                    SoundEffect.play(0);
                    revealed[5][2] = true;
                    revealed[5][0] = true;

                    revealed[0][4] = !revealed[0][4];

                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][0] = true;
                    lastMessage = "City Beautification";
                }

                // The delete button toggles revealed[5][2]. While it is false, drawBoard calls
                // handleBoardTap on every frame, and the next touch on the board demolishes.
                if (y >= BitmapLoader.gridOffset(5, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 6 + Game.boardOffsetY && x > 0 && x <= ScreenConfig.getBreadWidth()) { //delete building button
                    markAllExcept(-1);
                    SoundEffect.play(0);

                    revealed[5][0] = true;

                    revealed[0][0] = true;
                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][4] = true;
                    revealed[5][2] = !revealed[5][2];
                    lastMessage = "Delete Building";
                }

                if (y >= BitmapLoader.gridOffset(5, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 6 + Game.boardOffsetY && x > ScreenConfig.getScreenWidth() - ScreenConfig.getBreadWidth() && x <= ScreenConfig.getScreenWidth()) {//watch ad button
                    if (!BitmapBank.showTutorial) {
                        markAllExcept(-1);
                        SoundEffect.play(10);

                        revealed[5][0] = true;

                        revealed[9][0] = !revealed[9][0];

                        revealed[0][0] = true;
                        revealed[0][1] = true;
                        revealed[0][2] = true;
                        revealed[0][3] = true;
                        revealed[0][4] = true;
                        revealed[5][2] = true;
                        lastMessage = "Watch Ad";
                    }
                }

                // While the tutorial is off and revealed[9][0] is false, the ad dialog's first
                // button closes it, and the second also closes it and calls
                // MainActivity.messageHandler.
                if (!BitmapBank.showTutorial) {
                    if (!revealed[9][0]) {//watch an ad
                        BitmapBank.headerText = "Get Rewarded!";
                        BitmapBank.dialogBodyText = "Hey! Watch the ad\nto get coins and\nget rich quicker!";
                        if (y >= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 4 && x > BitmapBank.dialogX && x <= BitmapLoader.gridOffset(2, BitmapBank.dialogX)) {
                            revealed[9][0] = true;
                        }
                        if (y >= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 4 && x > BitmapLoader.gridOffset(3, BitmapBank.dialogX) && x <= BitmapLoader.gridOffset(5, BitmapBank.dialogX)) {
                            SoundEffect.play(10);
                            revealed[9][0] = true;

                            //call show ad method to MainActivity
                            // handleMessage is called directly instead of being posted, so it runs
                            // synchronously on the touch thread before this method returns. The
                            // Message is empty, so the handler gets no what or arg to tell
                            // requests apart.
                            MainActivity.messageHandler.handleMessage(new Message());

                        }

                    } else {
                        // With the dialog closed, every tap here clears the dialog texts and
                        // isSoundOn.
                        BitmapBank.headerText = "";
                        BitmapBank.dialogBodyText = "";
                        BitmapBank.isSoundOn = false;
                    }
                }

                // tutorialAwaitingBuild false is required here. Start over clears it together with
                // setting showTutorial, so the tutorial dialog takes taps again after a restart.
                if (BitmapBank.showTutorial && !BitmapBank.tutorialAwaitingBuild) {
                    // The tutorial's next button. Step 8 ends a first tutorial: it saves, adds a
                    // Present that pays 25 into [1][1] once collected and the reward panel closes,
                    // closes all menus, and records TUTORIAL_COMPLETED and
                    // FIRST_GAME_AFTER_TUTORIAL. Steps past 8 close a tutorial reopened later and
                    // clear FIRST_GAME_AFTER_TUTORIAL.
                    if (y >= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 4 && x > BitmapLoader.gridOffset(3, BitmapBank.dialogX) && x <= BitmapLoader.gridOffset(5, BitmapBank.dialogX)) {
                        SoundEffect.play(10);
                        BitmapBank.tutorialStep++;
                        BitmapBank.dialogMessage = "";


                        if (BitmapBank.tutorialStep == 8) {
                            BitmapBank.showTutorial = false;
                            GameSaver.save();
                            revealed[5][0] = true;

                            // Reward type 3 goes to the newly added item, the last in the list.
                            EntityManager.entities.add(new Present(0));
                            EntityManager.entities.get(EntityManager.entities.size() - 1).rewardType = 3;
                            BitmapBank.rewardAmount = 25;

                            markAllExcept(-1);
                            revealed[0][0] = true;
                            revealed[0][1] = true;
                            revealed[0][2] = true;
                            revealed[0][3] = true;
                            revealed[0][4] = true;

                            prefsEditor.putBoolean("TUTORIAL_COMPLETED", true);
                            prefsEditor.putBoolean("FIRST_GAME_AFTER_TUTORIAL", true);
                            prefsEditor.commit();

                            BitmapBank.tutorialSetupDone = false;
                        }

                        if (BitmapBank.tutorialStep > 8) {

                            BitmapBank.showTutorial = false;
                            BitmapBank.tutorialSetupDone = false;
                            revealed[5][0] = true;

                            markAllExcept(-1);

                            revealed[0][0] = true;
                            revealed[0][1] = true;
                            revealed[0][2] = true;
                            revealed[0][3] = true;
                            revealed[0][4] = true;

                            prefsEditor.putBoolean("FIRST_GAME_AFTER_TUTORIAL", false);
                            prefsEditor.commit();
                        }
                    }
                }
                //basic buildings
                if (!revealed[0][0]) {

                    // Item rows sit in the second column, one breadWidth per row down from
                    // boardOffsetY. Each tap toggles the item's flag, closes every other item
                    // through markAllExcept(k), and only then sets the hint, because markAllExcept
                    // clears it.
                    if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) { //building button

                        SoundEffect.play(0);
                        revealed[1][0] = !revealed[1][0];
                        markAllExcept(0);
                        hintText = "Forester's Hut";

                    }
                    if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) { //building button

                        SoundEffect.play(0);
                        revealed[1][1] = !revealed[1][1];
                        markAllExcept(1);
                        hintText = "Woodcutter's Hut";

                    }
                    if (y >= BitmapLoader.gridOffset(2, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 3 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) { //building button

                        SoundEffect.play(0);
                        revealed[1][2] = !revealed[1][2];
                        markAllExcept(2);
                        hintText = "Sawmill";

                    }
                    if (y >= BitmapLoader.gridOffset(3, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 4 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {

                        SoundEffect.play(0);
                        revealed[1][3] = !revealed[1][3];
                        markAllExcept(3);
                        hintText = "Stonecutter's Hut";

                    }
                    if (y >= BitmapLoader.gridOffset(4, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 5 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {

                        SoundEffect.play(0);
                        revealed[1][4] = !revealed[1][4];
                        markAllExcept(4);
                        hintText = "Stone Mine";

                    }
                }

                //food

                if (!revealed[0][1]) {

                    if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// food button

                        SoundEffect.play(0);
                        revealed[1][5] = !revealed[1][5];
                        markAllExcept(5);
                        hintText = "Farm";

                    }
                    if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// food button

                        SoundEffect.play(0);
                        revealed[1][6] = !revealed[1][6];
                        markAllExcept(6);
                        hintText = "Mill";

                    }
                    if (y >= BitmapLoader.gridOffset(2, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 3 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// food button

                        SoundEffect.play(0);
                        revealed[1][7] = !revealed[1][7];
                        markAllExcept(7);
                        hintText = "Waterworker's Hut";

                    }
                    if (y >= BitmapLoader.gridOffset(3, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 4 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// food button

                        SoundEffect.play(0);
                        revealed[1][8] = !revealed[1][8];
                        markAllExcept(8);
                        hintText = "Bakery";

                    }
                    if (y >= BitmapLoader.gridOffset(4, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 5 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// food button

                        SoundEffect.play(0);
                        revealed[1][9] = !revealed[1][9];
                        markAllExcept(9);
                        hintText = "Cow Ranch";

                    }
                    if (y >= BitmapLoader.gridOffset(5, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 6 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// food button

                        SoundEffect.play(0);
                        revealed[1][10] = !revealed[1][10];
                        markAllExcept(10);
                        hintText = "Butcher";

                    }
                }

                if (!revealed[0][2]) {
                    //industry
                    if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// industry button

                        SoundEffect.play(0);
                        revealed[1][11] = !revealed[1][11];
                        markAllExcept(11);
                        hintText = "Coal Mine";

                    }
                    if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// industry button1

                        SoundEffect.play(0);
                        revealed[1][12] = !revealed[1][12];
                        markAllExcept(12);
                        hintText = "Iron Mine";

                    }
                    if (y >= BitmapLoader.gridOffset(2, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 3 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// industry button2

                        SoundEffect.play(0);
                        revealed[1][13] = !revealed[1][13];
                        markAllExcept(13);
                        hintText = "Iron Smelter";

                    }
                    if (y >= BitmapLoader.gridOffset(3, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 4 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// industry button3

                        SoundEffect.play(0);
                        revealed[1][14] = !revealed[1][14];
                        markAllExcept(14);
                        hintText = "Gold Mine";

                    }
                    if (y >= BitmapLoader.gridOffset(4, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 5 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// industry button4

                        SoundEffect.play(0);
                        revealed[1][15] = !revealed[1][15];
                        markAllExcept(15);
                        hintText = "Gold Smelter";

                    }
                    if (y >= BitmapLoader.gridOffset(5, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 6 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// industry button5

                        SoundEffect.play(0);
                        revealed[1][16] = !revealed[1][16];
                        markAllExcept(16);
                        hintText = "Diamond Mine";

                    }
                }

                if (!revealed[0][3]) {
                    //military

                    if (y >= Game.boardOffsetY - ScreenConfig.getBreadWidth() && y <= Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {

                        SoundEffect.play(0);
                        // The page alternates between 1 and 2. Opening the military category sets it
                        // back to 1, so the first page is always shown first.
                        militaryPage++;
                        if (militaryPage > 2) {
                            militaryPage = 1;
                        }
                        hintText = "Tab";

                    }

                    // Page 1 rows map to revealed[1][17] to [1][21], and page 2 rows to
                    // revealed[2][11] to [2][16].
                    if (militaryPage == 1) {

                        if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button0

                            SoundEffect.play(0);
                            revealed[1][17] = !revealed[1][17];
                            markAllExcept(17);
                            hintText = "Builders Guild";

                        }
                        if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button1

                            SoundEffect.play(0);
                            revealed[1][18] = !revealed[1][18];
                            markAllExcept(18);
                            hintText = "Wooden Tower";

                        }
                        if (y >= BitmapLoader.gridOffset(2, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 3 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button2

                            SoundEffect.play(0);
                            revealed[1][19] = !revealed[1][19];
                            markAllExcept(19);
                            hintText = "Stone Tower";

                        }

                        if (y >= BitmapLoader.gridOffset(3, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 4 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button3

                            SoundEffect.play(0);
                            revealed[1][20] = !revealed[1][20];
                            markAllExcept(20);
                            hintText = "Iron Tower";

                        }

                        // The last row of page one responds only while no market exists.
                        if (y >= BitmapLoader.gridOffset(4, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 5 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2 && !hasMarket) {// military button4

                            SoundEffect.play(0);
                            revealed[1][21] = !revealed[1][21];
                            markAllExcept(21);
                            hintText = "Market";

                        }
                    } else if (militaryPage == 2) {

                        if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button0

                            SoundEffect.play(0);
                            revealed[2][11] = !revealed[2][11];
                            markAllExcept(11);
                            hintText = "Small Guild";

                        }
                        if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button1

                            SoundEffect.play(0);
                            revealed[2][12] = !revealed[2][12];
                            markAllExcept(12);
                            hintText = "Medium Guild";

                        }
                        if (y >= BitmapLoader.gridOffset(2, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 3 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button2

                            SoundEffect.play(0);
                            revealed[2][13] = !revealed[2][13];
                            markAllExcept(13);
                            hintText = "Large Guild";

                        }

                        if (y >= BitmapLoader.gridOffset(3, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 4 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button3

                            SoundEffect.play(0);
                            revealed[2][14] = !revealed[2][14];
                            markAllExcept(14);
                            hintText = "Palisade";

                        }

                        if (y >= BitmapLoader.gridOffset(4, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 5 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button4

                            SoundEffect.play(0);
                            revealed[2][15] = !revealed[2][15];
                            markAllExcept(15);
                            hintText = "Stone Wall";

                        }

                        if (y >= BitmapLoader.gridOffset(5, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 6 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button5

                            SoundEffect.play(0);
                            revealed[2][16] = !revealed[2][16];
                            markAllExcept(16);
                            hintText = "Iron Wall";

                        }
                    }
                }

                if (!revealed[0][4]) {

                    if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// building button

                        SoundEffect.play(0);
                        revealed[1][22] = !revealed[1][22];
                        markAllExcept(22);
                        hintText = "Target Statue";

                    }
                    if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// building button

                        SoundEffect.play(0);
                        revealed[1][23] = !revealed[1][23];
                        markAllExcept(23);
                        hintText = "Medium Statue";

                    }
                    if (y >= BitmapLoader.gridOffset(2, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 3 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// building button

                        SoundEffect.play(0);
                        revealed[1][24] = !revealed[1][24];
                        markAllExcept(24);
                        hintText = "Sword Statue";

                    }
                    if (y >= BitmapLoader.gridOffset(3, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 4 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {
                        SoundEffect.play(0);
                        revealed[1][25] = !revealed[1][25];
                        markAllExcept(25);
                        hintText = "Small Statue";

                    }
                    if (y >= BitmapLoader.gridOffset(4, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 5 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {
                        SoundEffect.play(0);
                        revealed[1][26] = !revealed[1][26];
                        markAllExcept(26);
                        hintText = "Garden";

                    }
                }

                // With every category closed and delete mode off, both texts are cleared, so the
                // top bar falls back to the tile or building name.
                if (revealed[0][0] && revealed[0][1] && revealed[0][2] && revealed[0][3] && revealed[0][4] && revealed[5][2]) {
                    hintText = "";
                    lastMessage = "";
                }
            } else {

                //settings panel buttons
                if (y >= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 9 && y <= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 10 && x > BitmapLoader.gridOffset(5, BitmapBank.margin) && x <= BitmapLoader.gridOffset(6, BitmapBank.margin)) {
                    //close button
                    BitmapBank.isSettingsOpen = false;
                    // Closing settings sets all category, item and settings flags back to closed
                    // and closes the menu.
                    SoundEffect.play(5);
                    markAllExcept(-1);
                    revealed[0][0] = true;
                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][4] = true;

                    revealed[6][0] = true;
                    revealed[6][1] = true;
                    revealed[6][2] = true;

                    revealed[5][0] = true;

                }

                // This branch runs whenever any of the five overlay flags is set, not only
                // settings. The settings buttons are gated by revealed[6][1], which the settings
                // button toggles.
                if (!revealed[6][1]) {
                    if (y >= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 4 && x > BitmapLoader.gridOffset(5, BitmapBank.margin) && x <= BitmapLoader.gridOffset(6, BitmapBank.margin)) {
                        //autosave
                        SoundEffect.play(10);
                        if (prefs.getBoolean("autosaveEnabled", false)) {
                            prefsEditor.putBoolean("autosaveEnabled", false);
                        } else {
                            prefsEditor.putBoolean("autosaveEnabled", true);
                        }
                        prefsEditor.commit();
                    }
                    if (y >= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 4 && y <= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 5 && x > BitmapLoader.gridOffset(5, BitmapBank.margin) && x <= BitmapLoader.gridOffset(6, BitmapBank.margin)) {
                        //ui sounds
                        SoundEffect.play(10);
                        if (prefs.getBoolean("uiSoundsEnabled", false)) {
                            prefsEditor.putBoolean("uiSoundsEnabled", false);
                        } else {
                            prefsEditor.putBoolean("uiSoundsEnabled", true);
                        }
                        prefsEditor.commit();
                    }

                    // Start over here only opens the confirm dialog via isStartOverDialogOpen. That
                    // dialog's buttons are tested earlier in this method, so the tap that opens it
                    // cannot also confirm it. Confirming takes a second tap.
                    if (y >= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 7 && y <= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 8 && x > BitmapLoader.gridOffset(5, BitmapBank.margin) && x <= BitmapLoader.gridOffset(6, BitmapBank.margin)) {
                        //start over
                        SoundEffect.play(10);

                        revealed[6][1] = true;

                        BitmapBank.isSettingsOpen = false;
                        BitmapBank.isStartOverDialogOpen = true;

                    }
                }

                //reward panel
                if (y >= BitmapBank.rewardPanelY + ScreenConfig.getBreadWidth() * 6 && y <= BitmapBank.rewardPanelY + ScreenConfig.getBreadWidth() * 7 && x > BitmapLoader.gridOffset(5, BitmapBank.rewardPanelX) && x <= BitmapLoader.gridOffset(6, BitmapBank.rewardPanelX)) {
                    //close button
                    BitmapBank.showRewards = false;
                    // Closing the reward panel pays out and removes every collected present, then
                    // sets all menus back to closed.
                    SoundEffect.play(5);

                    markAllExcept(-1);
                    revealed[0][0] = true;
                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][4] = true;

                    revealed[6][0] = true;
                    revealed[6][1] = true;
                    revealed[6][2] = true;

                    revealed[5][0] = true;

                    // Removing at index i shifts later entries down, so i steps back to visit the
                    // entry that moved into its place.
                    for (int i = 0; i < EntityManager.entities.size(); i++) {
                        Present item = EntityManager.entities.get(i);
                        if (EntityManager.entities.size() == 2 && EntityManager.entities.get(1).y != EntityManager.entities.get(0).y) {
                            EntityManager.entities.get(1).setY(EntityManager.entities.get(1).y - EntityManager.scrollOffset);
                        }
                        // Only a collected present pays.
                        if (!item.collected) continue;

                        // Reward types 2 to 5 map to dataMatrix[1][0] to [1][3], and each adds
                        // rewardAmount. Example: the tutorial item has reward type 3 and
                        // rewardAmount is 25, so closing the panel adds 25 to dataMatrix[1][1]. Any
                        // other type adds nothing.
                        if (item.rewardType == 2) {
                            dataMatrix[1][0] = dataMatrix[1][0] + BitmapBank.rewardAmount;
                        }
                        if (item.rewardType == 3) {
                            dataMatrix[1][1] = dataMatrix[1][1] + BitmapBank.rewardAmount;
                        }
                        if (item.rewardType == 4) {
                            dataMatrix[1][2] = dataMatrix[1][2] + BitmapBank.rewardAmount;
                        }
                        if (item.rewardType == 5) {
                            dataMatrix[1][3] = dataMatrix[1][3] + BitmapBank.rewardAmount;
                        }
                        //if the item was collected, remove it
                        if (item.collected) {
                            EntityManager.entities.remove(item);
                            i--;
                        }
                    }
                }
            }
        }

        // Returning true tells Android that this view handles the gesture, so it keeps receiving
        // the following events of it.
        return true;
    }

    public static Bitmap silverFrameBitmap;
    public static Bitmap goldFrameBitmap;
    public static Bitmap inactiveFrameBitmap;
    public static Bitmap selectedFrameBitmap;
    public static Bitmap wall1Bitmap;
    public static Bitmap wall2Bitmap;
    public static Bitmap wall3Bitmap;
    public Bitmap saveButton;
    public Bitmap animFrame12;
    public Bitmap woodcutterBitmap;
    public Bitmap animFrame13;
    public Bitmap animFrame14;
    public Bitmap stonecutterBitmap;
    public Bitmap animFrame15;
    public Bitmap animFrame16;
    public Bitmap animFrame17;
    public Bitmap millBitmap;
    public Bitmap animFrame18;
    public Bitmap waterWorkerBitmap;
    public Bitmap animFrame19;
    public Bitmap animFrame20;
    public Bitmap animFrame21;
    public Bitmap animFrame22;
    public Bitmap stoneMineBitmap;
    public Bitmap coalMineBitmap;
    public Bitmap diamondMineBitmap;
    public Bitmap goldMineBitmap;
    public Bitmap goldSmelterBitmap;
    public Bitmap woodenTowerBitmap;
    public Bitmap stoneTowerBitmap;
    public Bitmap ironTowerBitmap;
    public Bitmap statue1Bitmap;
    public Bitmap statue2Bitmap;
    public Bitmap statue3Bitmap;
    public Bitmap statue4Bitmap;
    public Bitmap gardenBitmap;
    public Bitmap guiFillBitmap;
    public Bitmap guiRightBitmap;
    public Bitmap guiBottomBitmap;
    public Bitmap guildBitmap;
    public Bitmap guild2Bitmap;
    public Bitmap guild3Bitmap;
    public Bitmap guild4Bitmap;
    public Bitmap animFrame1;
    public Bitmap animFrame2;
    public Bitmap animFrame3;
    public Bitmap animFrame4;
    public Bitmap otherCategoryButton;
    public Bitmap animFrame5;
    public Bitmap resourcesCategoryButton;
    public Bitmap animFrame6;
    public Bitmap miningCategoryButton;
    public Bitmap animFrame7;
    public Bitmap menuButton;
    public Bitmap animFrame8;
    public Bitmap yesButton;
    public Bitmap animFrame9;
    public Bitmap noButton;
    public Bitmap animFrame10;
    public Bitmap animFrame11;
    public ArrayList<Bitmap> animationFrames = new ArrayList<>();

    /**
     * Decodes every sprite from drawable resources; the results of some calls are not kept. It
     * must run before loadMap, which reads menuButton, and before any frame, since drawBoard,
     * drawMenuButton and drawCostBar read otherCategoryButton's height.
     */
    public final void loadBitmaps(Context context) {
        this.guiBottomBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.f_gui_bottom);
        this.guiRightBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.f_gui_right);
        this.guiFillBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.f_gui_fill);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.f_gui_frame);
        this.selectSprite = BitmapFactory.decodeResource(context.getResources(), R.drawable.s_select);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.s_delete);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.s_resource);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.b_backgroundfood);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.b_backgroundresources);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.b_backgroundmining);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.b_backgroundmilitary);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.b_backgroundother);
        this.menuButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_menu);
        this.marketBadgeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.openmarket);
        this.saveButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_save);
        this.settingsButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_settings);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.b_exit);
        this.yesButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_yes);
        this.noButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_no);
        this.resourcesCategoryButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_categoryresources);
        this.foodCategoryButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_categoryfood);
        this.miningCategoryButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_categorymining);
        this.militaryCategoryButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_categorymilitary);
        this.otherCategoryButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_categoryother);
        this.foresterBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_forester);
        this.woodcutterBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_woodcutter);
        this.sawmillBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_sawmill);
        this.stonecutterBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_stonecutter);
        this.stoneMineBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_stonemine);
        this.farmBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_farm);
        this.millBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_mill);
        this.waterWorkerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_waterworker);
        this.bakeryBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_bakery);
        this.ranchBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_ranch);
        this.butcherBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_butcher);
        this.coalMineBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_coalmine);
        this.ironMineBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_ironmine);
        this.ironSmelterBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_ironsmelter);
        this.goldMineBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_goldmine);
        this.goldSmelterBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_goldsmelter);
        this.diamondMineBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_diamondmine);
        wall1Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_wall1);
        wall2Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_wall2);
        wall3Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_wall3);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.b_road1);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.b_road2);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.b_road3);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.b_road4);
        this.guildBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_guild);
        this.guild2Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_guild2);
        this.guild3Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_guild3);
        this.guild4Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_guild4);
        this.woodenTowerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_woodentower);
        this.stoneTowerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_stonetower);
        this.ironTowerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_irontower);
        this.marketBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_market);
        this.statue1Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_statue1);
        this.statue2Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_statue2);
        this.statue3Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_statue3);
        this.statue4Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_statue4);
        this.gardenBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_garden);
        silverFrameBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_silver);
        goldFrameBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_gold);
        selectedFrameBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_selected);
        inactiveFrameBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_inactive);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_locked);
        this.deleteButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_n_gui_delete);
        this.watchAdButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_watchad);
        this.animFrame1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f1);
        this.animFrame2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f2);
        this.animFrame3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f3);
        this.animFrame4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f4);
        this.animFrame5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f5);
        this.animFrame6 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f6);
        this.animFrame7 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f7);
        this.animFrame8 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f8);
        this.animFrame9 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f9);
        this.animFrame10 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f10);
        this.animFrame11 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f11);
        this.animFrame12 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f12);
        this.animFrame13 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f13);
        this.animFrame14 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f14);
        this.animFrame15 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f15);
        this.animFrame16 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f16);
        this.animFrame17 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f17);
        this.animFrame18 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f18);
        this.animFrame19 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f19);
        this.animFrame20 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f20);
        this.animFrame21 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f21);
        this.animFrame22 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f22);
        // Builds the animation sequence from the loaded frames
        this.animationFrames.add(this.animFrame19);
        // Fifty entries for drawRightPanel's flash, which shows entries 1 to 48. The sequence runs
        // from frame 19 down to 1, jumps to 14 and climbs to 21, alternates 21 and 22, and ends on
        // 20.
        this.animationFrames.add(this.animFrame18);
        this.animationFrames.add(this.animFrame17);
        this.animationFrames.add(this.animFrame16);
        this.animationFrames.add(this.animFrame15);
        this.animationFrames.add(this.animFrame14);
        this.animationFrames.add(this.animFrame14);
        this.animationFrames.add(this.animFrame14);
        this.animationFrames.add(this.animFrame13);
        this.animationFrames.add(this.animFrame12);
        this.animationFrames.add(this.animFrame11);
        this.animationFrames.add(this.animFrame10);
        this.animationFrames.add(this.animFrame9);
        this.animationFrames.add(this.animFrame8);
        this.animationFrames.add(this.animFrame7);
        this.animationFrames.add(this.animFrame6);
        this.animationFrames.add(this.animFrame5);
        this.animationFrames.add(this.animFrame4);
        this.animationFrames.add(this.animFrame3);
        this.animationFrames.add(this.animFrame2);
        this.animationFrames.add(this.animFrame1);
        this.animationFrames.add(this.animFrame1);
        this.animationFrames.add(this.animFrame1);
        this.animationFrames.add(this.animFrame14);
        this.animationFrames.add(this.animFrame15);
        this.animationFrames.add(this.animFrame16);
        this.animationFrames.add(this.animFrame17);
        this.animationFrames.add(this.animFrame18);
        this.animationFrames.add(this.animFrame19);
        this.animationFrames.add(this.animFrame20);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame22);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame22);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame22);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame22);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame22);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame22);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame20);
    }

    /**
     * Only logs a zero width or height; nothing is resized here.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (width == 0 || height == 0) {
            Log.d("The Conquest Debug.", "draw thread dimm 0..");
        }
    }

	public static Bitmap palisadeWallBitmap, stoneWallBitmap, ironWallBitmap;
	public Bitmap woodcutterHutBitmap;
	public Bitmap foresterHutBitmap;

	public Bitmap targetStatueBitmap;
	public Bitmap swordStatueBitmap;
	public Bitmap panelFooterBitmap;
	public Bitmap mediumGuildBitmap;
	public Bitmap largeGuildBitmap;
	public Bitmap hugeGuildBitmap;
	public Bitmap spareBitmap;
	public Bitmap secondarySlotBitmap;

	public final void drawBoard(Canvas canvas) {

		int tileWidth = otherCategoryButton.getHeight();
		canvas.drawBitmap(guiFillBitmap, 0,  ScreenConfig.getBreadWidth(), null);
		canvas.drawBitmap(guiFillBitmap, 0,  ScreenConfig.getBreadWidth() * 2, null);
		canvas.drawBitmap(guiFillBitmap, 0,  ScreenConfig.getBreadWidth() * 9, null);
		canvas.drawBitmap(guiBottomBitmap,  0, ScreenConfig.getBreadWidth() * 10, null);

		// a built building of type 21 (the Market) switches on its own panel entry
		hasMarket = false;
		for (int i = 0; i < BuildingManager.buildings.size(); i++) {
			if (BuildingManager.buildings.get(i).getBuildingId() == 21) {
				hasMarket = true;
			}
		}

		MainActivity.activityHeight = MainActivity.activityView.getHeight();
		Game.canvas.drawBitmap(BitmapBank.largeTileBitmaps[4][5], ScreenConfig.getScreenWidth() - ScreenConfig.getBreadWidth(), ScreenConfig.getScreenHeight() - MainActivity.activityHeight - ScreenConfig.getBreadWidth(),null);

		if (hasMarket) {
			drawMenuButton(canvas, revealed[5][1], marketBadgeBitmap,
					null, null, -1, -1, 0, tileWidth * 6.5f + boardOffsetY, null, 0);
		}
		drawMenuButton(canvas, revealed[5][2], this.deleteButton,
				null, null, -1, -1, 0, tileWidth * 5 + boardOffsetY, null, 0);
		drawMenuButton(canvas, revealed[9][0], watchAdButton,
				null, null, -1, -1, ScreenConfig.getScreenWidth() - tileWidth, tileWidth * 5 + boardOffsetY, null, 0);
		drawMenuButton(canvas, revealed[5][0], menuButton,
				null, null, -1, -1, 0, 0, null, 0);
		drawMenuButton(canvas, revealed[0][0], this.resourcesCategoryButton,
				null, null, -1, -1, 0, 0 + boardOffsetY, null, 0);
		drawMenuButton(canvas, revealed[0][1], this.foodCategoryButton,
				null, null, -1, -1, 0, tileWidth + boardOffsetY, null, 0);
		drawMenuButton(canvas, revealed[0][2], this.miningCategoryButton,
				null, null, -1, -1, 0, 2 * tileWidth + boardOffsetY, null, 0);
		drawMenuButton(canvas, revealed[0][3], this.militaryCategoryButton,
				null, null, -1, -1, 0, 3 * tileWidth + boardOffsetY, null, 0);
		drawMenuButton(canvas, revealed[0][4], this.otherCategoryButton, null, null, -1, -1,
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

		// militaryPage survives only while category 3 is the only one open. Any other open
		// category, or a closed category 3, resets it to 0.
		if (this.revealed[0][0] == false || this.revealed[0][1] == false
				|| this.revealed[0][2] == false || this.revealed[0][4] == false) {
			this.militaryPage = 0;
		}
        if (this.revealed[0][3] == true) {
            this.militaryPage = 0;
        }

		if (this.revealed[5][0] == false) {

			drawMenuButton(canvas, revealed[5][3], saveButton,
					null, null, -1, -1, tileWidth, 0, null, 0);
			drawMenuButton(canvas, revealed[6][1], settingsButton,
					null, null, -1, -1, tileWidth, tileWidth, null, 0);
			drawMenuButton(canvas, !BitmapBank.isMusicMenuOpen,
					BitmapBank.largeTileBitmaps[11][28], null, null, -1, -1, tileWidth, tileWidth * 2, null, 0);
			drawMenuButton(canvas, !BitmapBank.isHelpOpen,
					BitmapBank.largeTileBitmaps[11][29], null, null, -1, -1, tileWidth, tileWidth * 3, null, 0);

		}

		if (this.revealed[5][3] == false && this.revealed[5][0] == false) {

			drawMenuButton(canvas, revealed[7][0], yesButton, null,
					null, -1, -1, tileWidth * 2, 0, null, 0);
			drawMenuButton(canvas, revealed[7][1], noButton, null, null, -1, -1,
					tileWidth * 2, tileWidth, null, 0);
		}

		if (this.revealed[0][0] == false) {

			// The column sits one tile in, and the rows step down by one tile each.
			drawMenuButton(canvas, revealed[1][0], null, foresterBitmap, BitmapBank.smallTiles[3][1], dataMatrix[3][0], dataMatrix[4][0], tileWidth, 0 + boardOffsetY, null, 0);
			drawMenuButton(canvas, revealed[1][1], null, woodcutterBitmap, BitmapBank.smallTiles[3][2], dataMatrix[3][1], dataMatrix[4][1], tileWidth, 1 * tileWidth + boardOffsetY, null, 0);
			drawMenuButton(canvas, revealed[1][2], null, sawmillBitmap, BitmapBank.smallTiles[3][3], dataMatrix[3][2], dataMatrix[4][2], tileWidth, tileWidth * 2 + boardOffsetY, null, 0);
			drawMenuButton(canvas, revealed[1][3], null, stonecutterBitmap, BitmapBank.smallTiles[3][4], dataMatrix[3][3], dataMatrix[4][3], tileWidth, tileWidth * 3 + boardOffsetY, null, 0);
			drawMenuButton(canvas, revealed[1][4], null, stoneMineBitmap, BitmapBank.smallTiles[3][4], dataMatrix[3][4], dataMatrix[4][4], tileWidth, tileWidth * 4 + boardOffsetY, null, 0);

		}

		if (this.revealed[0][1] == false) {

			drawMenuButton(canvas, this.revealed[1][5], null, farmBitmap, BitmapBank.smallTiles[3][5], dataMatrix[3][5], dataMatrix[4][5], tileWidth, 0 + boardOffsetY, null, 0);
			drawMenuButton(canvas, this.revealed[1][6], null, millBitmap, BitmapBank.smallTiles[3][6], dataMatrix[3][6], dataMatrix[4][6], tileWidth, 1 * tileWidth + boardOffsetY, null, 0);
			drawMenuButton(canvas, this.revealed[1][7], null, waterWorkerBitmap, BitmapBank.smallTiles[3][7], dataMatrix[3][7], dataMatrix[4][7], tileWidth, tileWidth * 2 + boardOffsetY, null, 0);
			drawMenuButton(canvas, this.revealed[1][8], null, bakeryBitmap, BitmapBank.smallTiles[3][8], dataMatrix[3][8], dataMatrix[4][8], tileWidth, tileWidth * 3 + boardOffsetY, null, 0);
			drawMenuButton(canvas, this.revealed[1][9], null, ranchBitmap, BitmapBank.smallTiles[3][9], dataMatrix[3][9], dataMatrix[4][9], tileWidth, tileWidth * 4 + boardOffsetY, null, 0);
			drawMenuButton(canvas, this.revealed[1][10], null, butcherBitmap, BitmapBank.smallTiles[4][0], dataMatrix[3][10], dataMatrix[4][10], tileWidth, tileWidth * 5 + boardOffsetY, null, 0);

		}

		if (this.revealed[0][2] == false) {

			drawMenuButton(canvas, this.revealed[1][11], null, coalMineBitmap, BitmapBank.smallTiles[4][1], dataMatrix[3][11], dataMatrix[4][11], tileWidth, 0 + boardOffsetY, null, 0);
			drawMenuButton(canvas, this.revealed[1][12], null, ironMineBitmap, BitmapBank.smallTiles[4][2], dataMatrix[3][12], dataMatrix[4][12], tileWidth, tileWidth + boardOffsetY, null, 0);

			drawMenuButton(canvas, this.revealed[1][13], null, ironSmelterBitmap,  BitmapBank.smallTiles[4][3], dataMatrix[3][13], dataMatrix[4][13], tileWidth, tileWidth * 2 + boardOffsetY, null, 0);
			drawMenuButton(canvas, this.revealed[1][14], null, goldMineBitmap, BitmapBank.smallTiles[4][4], dataMatrix[3][14], dataMatrix[4][14], tileWidth, tileWidth * 3 + boardOffsetY, null, 0);
			drawMenuButton(canvas, this.revealed[1][15], null, goldSmelterBitmap, BitmapBank.smallTiles[4][5], dataMatrix[3][15], dataMatrix[4][15], tileWidth, tileWidth * 4 + boardOffsetY, null, 0);
			drawMenuButton(canvas, this.revealed[1][16], null, diamondMineBitmap, BitmapBank.smallTiles[4][6], dataMatrix[3][16], dataMatrix[4][16], tileWidth, tileWidth * 5 + boardOffsetY, null, 0);

		}

		// Header tile is one tile above the list top. Page n uses largeTileBitmaps[10][14 + n],
		// so page 3 uses [10][17].
		if (this.militaryPage == 1) {

			Game.canvas.drawBitmap(BitmapBank.largeTileBitmaps[10][15], tileWidth, -tileWidth + boardOffsetY, null);
		}

		if (this.militaryPage == 2) {

			Game.canvas.drawBitmap(BitmapBank.largeTileBitmaps[10][16], tileWidth, -tileWidth + boardOffsetY, null);

		}

		if (this.militaryPage == 3) {

			Game.canvas.drawBitmap(BitmapBank.largeTileBitmaps[10][17], tileWidth, -tileWidth + boardOffsetY, null);
		}

		if (this.militaryPage == 4) {

			Game.canvas.drawBitmap(BitmapBank.largeTileBitmaps[10][18], tileWidth, -tileWidth + boardOffsetY, null);

		}

		if (this.militaryPage == 5) {

			Game.canvas.drawBitmap(BitmapBank.largeTileBitmaps[10][19], tileWidth, -tileWidth + boardOffsetY, null);

		}

		if (this.militaryPage == 6) {

			Game.canvas.drawBitmap(BitmapBank.largeTileBitmaps[10][20],  tileWidth,  -tileWidth + boardOffsetY, null);

		}

		// Only pages 1 and 2 draw a list. Any other page value leaves the column empty.
		if (this.revealed[0][3] == false) {

			if (militaryPage == 1) {

				drawMenuButton(canvas, this.revealed[1][17], null, this.guildBitmap, BitmapBank.smallTiles[3][0], dataMatrix[3][17], dataMatrix[4][17], tileWidth, 0 + boardOffsetY, null, 0);
				drawMenuButton(canvas, this.revealed[1][18], null, this.woodenTowerBitmap, null, dataMatrix[3][18], dataMatrix[4][18], tileWidth, 1 * tileWidth + boardOffsetY, null, 0);
				drawMenuButton(canvas, this.revealed[1][19], null, this.stoneTowerBitmap, null, dataMatrix[3][19], dataMatrix[4][19], tileWidth, tileWidth * 2 + boardOffsetY, null, 0);
				drawMenuButton(canvas, this.revealed[1][20], null, this.ironTowerBitmap, null, dataMatrix[3][20], dataMatrix[4][20], tileWidth, tileWidth * 3 + boardOffsetY, null, 0);

				if (!hasMarket) {
					drawMenuButton(canvas, this.revealed[1][21], null, this.marketBitmap, null, dataMatrix[3][21], dataMatrix[4][21], tileWidth, tileWidth * 4 + boardOffsetY, null, 0);
				}
			}

			else if (militaryPage == 2) {

				drawMenuButton(canvas, this.revealed[2][11], null, guild2Bitmap, BitmapBank.smallTiles[3][0], dataMatrix[3][33], dataMatrix[4][33], tileWidth, 0 + boardOffsetY, null, 0);
				drawMenuButton(canvas, this.revealed[2][12], null, guild3Bitmap, BitmapBank.smallTiles[3][0], dataMatrix[3][34], dataMatrix[4][34], tileWidth, 1 * tileWidth + boardOffsetY, null, 0);

				drawMenuButton(canvas, this.revealed[2][13], null, guild4Bitmap, BitmapBank.smallTiles[3][0], dataMatrix[3][35], dataMatrix[4][35], tileWidth, tileWidth * 2 + boardOffsetY, null, 0);
				// walls take their cost from the last argument instead of the two cost slots
				drawMenuButton(canvas, this.revealed[2][14], null, wall1Bitmap, null, 0, 0, tileWidth, tileWidth * 3 + boardOffsetY, null, dataMatrix[4][30]);
				drawMenuButton(canvas, this.revealed[2][15], null, wall2Bitmap, null, 0, 0, tileWidth, tileWidth * 4 + boardOffsetY, null, dataMatrix[4][31]);
				drawMenuButton(canvas, this.revealed[2][16], null, wall3Bitmap, null, 0, 0, tileWidth, tileWidth * 5 + boardOffsetY, null, dataMatrix[4][32]);

			}

		}

		if (this.revealed[0][4] == false) {

			drawMenuButton(canvas, this.revealed[1][22], null, this.statue1Bitmap, null, dataMatrix[3][22], dataMatrix[4][22], tileWidth, 0 + boardOffsetY, null, 0);
			drawMenuButton(canvas, this.revealed[1][23], null, this.statue2Bitmap, null, dataMatrix[3][23], dataMatrix[4][23], tileWidth, 1 * tileWidth + boardOffsetY, null, 0);

			drawMenuButton(canvas, this.revealed[1][24], null, this.statue3Bitmap, null, dataMatrix[3][24], dataMatrix[4][24], tileWidth, tileWidth * 2 + boardOffsetY, null, 0);
			drawMenuButton(canvas, this.revealed[1][25], null, this.statue4Bitmap, null, dataMatrix[3][25], dataMatrix[4][25], tileWidth, tileWidth * 3 + boardOffsetY, null, 0);
			drawMenuButton(canvas, this.revealed[1][26], null, this.gardenBitmap, null, dataMatrix[3][26], dataMatrix[4][26], tileWidth, tileWidth * 4 + boardOffsetY, null, 0);

			canvas.drawBitmap(guiBottomBitmap, tileWidth, tileWidth * 5 + boardOffsetY, null);

		}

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
		if (this.revealed[2][11] == false) {
			placeBuilding(32, "Medium Guild", dataMatrix[3][33], dataMatrix[4][33]);
		}
		if (this.revealed[2][12] == false) {
			placeBuilding(33, "Large Guild", dataMatrix[3][34], dataMatrix[4][34]);
		}
		if (this.revealed[2][13] == false) {
			placeBuilding(34, "Huge Guild", dataMatrix[3][35], dataMatrix[4][35]);
		}
		if (this.revealed[2][14] == false) {
			placeWall(27, "Palisade", dataMatrix[4][30]);
		}
		if (this.revealed[2][15] == false) {
			placeWall(28, "Stone Wall", dataMatrix[4][31]);
		}
		if (this.revealed[2][16] == false) {
			placeWall(29, "Iron Wall", dataMatrix[4][32]);
		}
		// Same hasMarket check as the list entry, so no market is placed once one exists.
		if (!hasMarket && this.revealed[1][21] == false) {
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
		if (this.revealed[5][2] == false) {
			handleBoardTap();
		}

		BuildingManager.removeFinishedBuildings();
		BuildingManager.applyBuildingBonuses();
		BuildingManager.countBuildings();
		drawRightPanel(canvas);
	}

}
