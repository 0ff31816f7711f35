package com.lorritra.theconquest;

import a.b.k.r;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import engine.game.world.RewardList;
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
import app.bitmap.EffectManager;
import app.bitmap.Present;

import com.lorritra.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Game surface whose tick runs as a Runnable reposted on a Handler. Most state is static, so every
 * instance shares it.
 */
public class Game extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	/**
	 * Opened during class initialisation, so app.context must already be set before Game is first
	 * touched.
	 */
	public static SharedPreferences prefs = app.context
			.getSharedPreferences("inGamePref", Context.MODE_PRIVATE);
	public static SharedPreferences.Editor prefsEditor = prefs.edit();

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
	public Bitmap forestBitmap;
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
	public static int gameSpeed = 1;
	public Paint paint = new Paint();

	public boolean drawing = true;
	public boolean paused = false;
	public boolean isDirty = false;
	public static int frameStep;

	public String hintText;
	public static Typeface eightBitFont;

	public Handler handler = new Handler();

	public Thread gameThread;

	public SurfaceHolder surfaceHolder;
	static {
		Context context;

		context = app.context;
		// The font stays null when the context is restricted, so code that uses eightBitFont has
		// to cope with null.
		eightBitFont = context.isRestricted() ? null : r.y0(
				context, R.font.eightbit, new TypedValue(), 0, null, null,
				false);

	}

	public static Bitmap sharedTileBitmap;
	public static Bitmap sharedIconBitmap;
	public static Bitmap sharedOverlayBitmap;
	public static Bitmap sharedPanelBitmap;
	public static Bitmap sharedButtonBitmap;
	public static Bitmap sharedFrameBitmap;
	public static Bitmap sharedMarkerBitmap;
	/**
	 * Computed once at class load. A later change to ScreenConfig.tinyUnit does not update it.
	 */
	public static float scale = 1.3f * ScreenConfig.tinyUnit;
	public static int colorCream = Color.argb(255, 229, 222, 214);
	public static int colorBrown = Color.argb(255, 66, 47, 25);
	public static int colorRed = Color.argb(255, 242, 46, 46);
	public static int colorBlue = Color.argb(255, 14, 53, 75);
	public static int boardOffsetY = 0;

	public static List<Projectile> effects = new ArrayList<Projectile>();
	public static List<Viewport> effects2 = new ArrayList<Viewport>();
	public static List<SoundEffect> messages = new ArrayList<SoundEffect>();
	public int flashFrame = 0;
	public ArrayList<Bitmap> flashFrames = new ArrayList<Bitmap>();

	public static int selectedSlot = 1;
	public static int boardOffset = -32;
	public static boolean flashActive = false;
	public static String[][] labelGrid = new String[64][64];
	/**
	 * Boxed arrays start out full of null. Counts are set to 0 before any arithmetic, because
	 * unboxing a null would throw a NullPointerException.
	 */
	public static Boolean[][] revealed = new Boolean[10][32];
	public static Integer[][] tileCounts = new Integer[64][64];
	public static Integer[][] dataMatrix = new Integer[64][64];

	/**
	 * Each cycle has 16 entries and climbs then falls back, so it loops without a jump. The phase
	 * passed in never exceeds 15.
	 */
	public String[] tileCycle24 = { "24", "24", "24", "25", "25", "26", "26",
			"26", "27", "27", "26", "26", "26", "25", "25", "25" };
	public String[] tileCycle14 = { "14", "14", "15", "15", "16", "16", "17",
			"17", "18", "18", "17", "17", "16", "16", "15", "15" };
	public String[] tileCycle89 = { "89", "89", "90", "90", "91", "91", "92",
			"92", "93", "93", "92", "92", "91", "91", "90", "90" };
	public String[] pixelDepths = { "167", "167", "168", "168", "169", "169",
			"170", "170", "171", "171", "170", "170", "169", "169", "168",
			"168" };
	public String[] tileCycle19 = { "19", "19", "20", "20", "21", "21", "22",
			"22", "23", "23", "22", "22", "21", "21", "20", "20" };
	public String[] tileCycle205 = { "205", "205", "205", "206", "206", "206",
			"207", "207", "207", "208", "208", "208", "209", "209", "210",
			"210" };

	// Main game tick, reposted every 20 ms.
	public Runnable gameLoop = new Runnable() {
		@Override
		public void run() {
			// Both offsets act as tick counters. At 20 ms a tick, offsetY reaches 999 after about
			// 20 s and offsetX reaches 15000 after about 300 s.
			ViewOffset.offsetX = ViewOffset.offsetX + 1;

			ViewOffset.offsetY = ViewOffset.offsetY + 1;

			// Occasionally turn a random free tile into a growing tile.
			if (ViewOffset.offsetY >= 999) {
				// Math.random() * 63 truncates to 0..62, inside the 64-wide grid.
				int ranX = (int) (Math.random() * 63);
				int ranY = (int) (Math.random() * 63);

				if (ranX < 0)
					ranX = 0;
				if (ranX > 63)
					ranX = 63;
				if (ranY < 0)
					ranY = 0;
				if (ranY > 63)
					ranY = 63;
				// A tile changes only if no building or wall stands on it.
				boolean hasBlock = false;
				for (int i = 0; i < BuildingManager.buildings.size(); i = i + 1) {
					Building b2 = BuildingManager.buildings.get(i);
					if (b2.positionX == ranX && b2.positionY == ranY) {
						hasBlock = true;
					}
				}
				int h = 0;
				for (; h < BuildingManager.walls.size();) {
					Wall b2 = BuildingManager.walls.get(h);
					if (b2.positionX == ranX && b2.positionY == ranY) {
						hasBlock = true;
					}
					h = h + 1;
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

						// The tile is now "89a", which the next test does not match, so one pass
						// changes a tile at most once.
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

				}

				ViewOffset.offsetY = 0;
			}

			// Less often, do the same and advance the growth of every growing tile.
			if (ViewOffset.offsetX >= 15000) {
				int ranX = (int) (Math.random() * 63);
				int ranY = (int) (Math.random() * 63);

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
					Building b2 = BuildingManager.buildings.get(i);
					if (b2.positionX == ranX && b2.positionY == ranY) {
						hasBlock = true;
					}
				}
				for (int i = 0; i < BuildingManager.walls.size(); i = i + 1) {
					Wall b2 = BuildingManager.walls.get(i);
					if (b2.positionX == ranX && b2.positionY == ranY) {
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

					int a = 0;
					// Both loops are bounded by map.columns, so this assumes a square map.
					for (; a <= map.columns - 1; a = a + 1) {
						int b = 0;
						for (; b <= map.columns - 1; b = b + 1) {

							// A tile converted above in this same pass is counted here in the same
							// pass.
							if (map.rows[b][a].equals("89a")) {
								if (tileCounts[b][a] == null) {
									tileCounts[b][a] = 0;
								}
								// "89a" counts up from 0 to 10, then on the next pass becomes "89"
								// with its count still at 10.
								if (tileCounts[b][a] < 10) {

									tileCounts[b][a] = tileCounts[b][a] + 1;
								} else {

									map.rows[b][a] = "89";
								}

								EffectManager.spawn(100, ranX, ranY, 0);
							}

							if (map.rows[b][a].equals("89")
									|| map.rows[b][a].equals("90")
									|| map.rows[b][a].equals("91")
									|| map.rows[b][a].equals("92")
									|| map.rows[b][a].equals("93")) {

								if (tileCounts[b][a] == null) {
									tileCounts[b][a] = 0;
								}
								if (tileCounts[b][a] > 10
										&& tileCounts[b][a] < 64) {

									tileCounts[b][a] = tileCounts[b][a] + 1;
									EffectManager.spawn(100, ranX, ranY, 0);

								}
							}

							if (map.rows[b][a].equals("24")
									|| map.rows[b][a].equals("25")
									|| map.rows[b][a].equals("26")
									|| map.rows[b][a].equals("27")) {

								if (tileCounts[b][a] == null) {
									tileCounts[b][a] = 0;
								}
								// "24".."27" count up to 5, then become "14". The count carries
								// over, and the "14" check below runs on the same cell in this
								// iteration, taking it to 6.
								if (tileCounts[b][a] < 5) {

									tileCounts[b][a] = tileCounts[b][a] + 1;
								} else {

									map.rows[b][a] = "14";
								}

								EffectManager.spawn(100, ranX, ranY, 0);
							}

							if (map.rows[b][a].equals("14")
									|| map.rows[b][a].equals("15")
									|| map.rows[b][a].equals("16")
									|| map.rows[b][a].equals("17")
									|| map.rows[b][a].equals("18")) {

								if (tileCounts[b][a] == null) {
									tileCounts[b][a] = 0;
								}
								// Starting from 5, the count reaches 16 after 11 increments, then
								// the tile becomes "20".
								if (tileCounts[b][a] <= 15) {

									tileCounts[b][a] = tileCounts[b][a] + 1;
								} else {

									map.rows[b][a] = ("20");

									EffectManager.spawn(100, ranX, ranY, 0);
								}
							}

							if (map.rows[b][a].equals("20")
									|| map.rows[b][a].equals("21")
									|| map.rows[b][a].equals("22")
									|| map.rows[b][a].equals("23")) {

								if (tileCounts[b][a] == null) {
									tileCounts[b][a] = 0;
								}
								// This runs in the same iteration as the change to "20", so 16
								// becomes 17 at once. Counts stop rising at 64.
								if (tileCounts[b][a] > 15
										&& tileCounts[b][a] < 64) {

									tileCounts[b][a] = tileCounts[b][a] + 1;
									EffectManager.spawn(100, ranX, ranY, 0);
								}
							}

						}
					}
				}
				ViewOffset.offsetX = 0;

			}

			// Counts down every tick. The else branch below resets negative values to 0.
			Viewport2.lockFrames--;

			// The accumulated drag is applied only at a magnitude of 1 or more. A delta between -1
			// and 1 is discarded when it is cleared.
			if (Viewport2.frameCount >= 5) {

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
				// The glide step is drag * 0.01 * lockFrames, so it shrinks as the frames run out.
				// With dragX 10 and 20 frames left it moves 2, then 1.9. Drags under 3 in
				// magnitude don't glide.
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

			boofer = boofer + 1;

			boofer2 = boofer2 + 1;

			frameStep = frameStep + 1;

			// boofer resets inside, so this block runs every second tick, about every 40 ms.
			if (boofer > 1) {

				phase = phase + 1;
				for (int a = 0; a < effects.size(); a = a + 1) {
				}

				// Towers (building 18) shoot at tasks in range.
				BitmapBank.arrowOffset += 4;
				if (BitmapBank.arrowOffset > 64) {
					BitmapBank.arrowOffset = 0;
					// Exceptions are swallowed so that a list change during the scan cannot end
					// the tick.
					try {
						int a = 0;
						for (; a < BuildingManager.buildings.size();) {
							int b = 0;
							boolean shotFired = false;
							for (; b < TaskQueue.tasks.size();) {
								Task task = TaskQueue.tasks.get(b);
								Building b2 = BuildingManager.buildings.get(a);
								if (b2.buildingId == 18) {
									// Range is y from -4 inclusive to +4 exclusive, with x
									// inclusive at both ends. Each tower fires at most once per
									// volley, at the first task in list order that is in range.
									if (b2.positionY - 4 <= task.origin.y && b2.positionY + 4 > task.origin.y) {
										if (b2.positionX - 4 <= task.origin.x && b2.positionX + 4 >= task.origin.x) {
											if (shotFired == false) {

												SoundManager.soundPool.play(SoundManager.soundIds[200], 0.5f, 0.5f, 1,
														0, 1f);
												effects.add(new Projectile(b2.positionX, b2.positionY, task.origin.x,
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

				if (BitmapBank.frameCounter > 0) {

					BitmapBank.frameCounter = BitmapBank.frameCounter - 1;
				}

				int a = 0;
				for (; a < BuildingManager.buildings.size();) {
					Building e2 = BuildingManager.buildings.get(a);
					// Idle buildings blink. renderTimer rises by 2 while selected and falls by 6
					// otherwise, flipping at 20 and at 0. Rising from 0 takes 10 steps; falling
					// from 20 takes 4 (14, 8, 2, -4).
					if (e2.isWorking == false) {
						if (e2.isSelected) {
							e2.renderTimer += 2;
						} else {
							e2.renderTimer -= 6;
						}
						if (e2.renderTimer >= 20) {
							e2.isSelected = false;
						}
						if (e2.renderTimer <= 0) {
							e2.isSelected = true;
						}
					}
					a = a + 1;
				}

				int floaterIndex = 0;
				for (; floaterIndex < RewardList.rewards.size();) {

					Present f = RewardList.rewards.get(floaterIndex);

					// A reward moves by its offset only while drawY is greater than y.
					if (f.drawY > f.y) {
						f.drawY += f.offset;
					}

					floaterIndex = floaterIndex + 1;
				}

				advanceTileFrames(phase, tileCycle14);
				advanceTileFrames(phase, tileCycle24);
				advanceTileFrames(phase, tileCycle19);
				advanceTileFrames(phase, tileCycle89);
				advanceTileFrames(phase, pixelDepths);
				advanceTileFrames(phase, tileCycle205);

				if (phase >= 15) {

					phase = 0;
					int b = 0;
					for (; b < TaskQueue.tasks.size();) {
						Task task = TaskQueue.tasks.get(b);

						b = b + 1;

					}

				}

				boofer = 0;
			}
			if (frameStep == 4 || frameStep == 8) {
				for (int a = 0; a < TaskQueue.tasks.size();) {

					Task task = TaskQueue.tasks.get(a);

					if (task == null)
						throw new NullPointerException();

					a = a + 1;

				}
			}
			// frameStep resets at 8, so this runs every 160 ms.
			if (frameStep >= 8) {
				for (int a = 0; a < BuildingManager.buildings.size(); a++) {
					Building b = BuildingManager.buildings.get(a);
					// Unbuilt or deleted buildings advance their frame with no wrap. Built,
					// working ones wrap so the frame stays below frames.size().
					if (b.isBuilt == false || b.isDeleted == true) {
						b.frame += 1;
					} else {
						if (b.isWorking) {
							if (b.frame >= b.frames.size()) {
								b.frame = 0;
							}
							b.frame = b.frame + 1;
							if (b.frame >= b.frames.size()) {
								b.frame = 0;
							}

						}
					}

					// This runs on every pass while life stays at or below zero, not just once.
					if (b.currentLife <= 0) {
						b.isDeleted = true;
						r.J0(3);
					}

				}

				frameStep = 0;
			}

			// Every 8 ticks, the three counters cycle through 0..5, 0..4 and 0..2.
			if (boofer2 >= 8) {
				BitmapBank.frameIndexA = BitmapBank.frameIndexA + 1;
				BitmapBank.buildingCount = BitmapBank.buildingCount + 1;
				BitmapBank.frameIndexC = BitmapBank.frameIndexC + 1;
				if (BitmapBank.frameIndexA > 5) {

					BitmapBank.frameIndexA = 0;
				}
				if (BitmapBank.buildingCount > 4) {

					BitmapBank.buildingCount = 0;
				}
				if (BitmapBank.frameIndexC > 2) {

					BitmapBank.frameIndexC = 0;
				}

				boofer2 = 0;
			}

			// One failing updater skips the rest of this block, but the loop still reposts.
			try {

				RewardList.updateRewards();

				autosave();

				mode = mode + 1;

				Viewport2.settle(-1 * 33 * ScreenConfig.tileWidth, -1 * 33 * ScreenConfig.tileWidth,
						25);

				// mode reaches 8 every 8 ticks, so the updaters run about every 160 ms in this
				// fixed order.
				if (mode >= 8) {
					r.a();

					// Music plays only when both preferences (default true) and musicEnabled allow
					// it.
					if (prefs.getBoolean("isMusicPlaying", true) == true
							&& prefs.getBoolean("uiSoundsEnabled", true) == true
							&& musicEnabled == true) {
						MusicPlayer.resumeAll();
					} else {
						MusicPlayer.pauseAll();
					}
					updateUnitsType1();
					updateStoneTowers();
					updateSawmills();
					updateTiles();
					updateGrowth();
					updateType6Buildings();
					updateUnitsType7();
					updateUnitsType8();
					updateType9Buildings();
					updateUnitsType10();
					updateUnitsType4();
					updateUnitsType11();
					updateUnitProduction();
					updateUnitSpawn();
					updateBuildTimers();
					updateType13Buildings();
					updateBuildingSpawn();

					mode = 0;
				}
			} catch (Exception e) {

			}
			idleTicks = idleTicks + 1;

			// Rare random screen shake.
			if (idleTicks >= 10000) {
				if (Math.random() >= 0.6) {
					Shaker.shakeLimit = 150;
					Shaker.shaking = true;
					Shaker.shakeTime = 135;
					r.J0(19);
				}
				idleTicks = 0;
			}

			// Reposting at the end makes the period 20 ms plus the tick's own run time. An
			// exception that escapes before this line stops the loop.
			handler.postDelayed(gameLoop, 20);
		}

	};

	public boolean isPaused = false;
	public int boofer;
	public int boofer2;
	public int idleTicks;
	public static CsvReader map;

	public int phase = 0;
	public int mode;

	/**
	 * Read once at class load, with 0 when the key is missing.
	 */
	public static int autosaveCountdown = prefs.getInt("autosaveInterval", 0);
	public static int saveTicks = 10;
	public static Canvas canvas;
	public String lastMessage;

}
