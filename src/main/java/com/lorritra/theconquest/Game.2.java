package com.lorritra.theconquest;

import a.b.k.r;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import conquest.game.core.RewardList;
import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.GameState;
import app.bitmap.ZoomListener;
import app.bitmap.Viewport2;
import app.bitmap.Vector2;
import app.bitmap.EffectManager;
import app.bitmap.FloatingTextManager;
import app.bitmap.GameSaver;
import conquest.game.core.Dimens;
import app.bitmap.BitmapBank;
import app.bitmap.CsvReader;
import app.bitmap.MusicPlayer;
import app.bitmap.SoundManager;
import b.c.b.a.f.a.gf;
import b.c.b.a.f.a.we;

import com.lorritra.app;
import java.util.Objects;

/**
 * Surface view that runs the board. Map, grid and colour state sits in static fields, so every
 * instance in the process shares it, and it outlives this view.
 */
public class Game extends SurfaceView implements SurfaceHolder.Callback, Runnable {
  public static Canvas canvas;
  public static CsvReader map;
  public static Typeface eightBitFont;
  /**
   * Created when the class loads, so app.context must already be set before Game is first used.
   */
  public static SharedPreferences prefs = app.context.getSharedPreferences("inGamePref", 0);
  public static SharedPreferences.Editor prefsEditor = prefs.edit();
  public static Integer[][] tileCounts;
  public static String[][] labelGrid;
  public static Integer[][] dataMatrix;
  public static Boolean[][] revealed;
  public static int boardOffset;
  public static int boardOffsetY;
  public static float scale;
  public static int colorCream;
  public static int colorBrown;
  public int mode;
  public String lastMessage;
  public String hintText;
  public SurfaceHolder surfaceHolder;
  /**
   * Each id is held for two entries, rising and then falling, so stepping through the 16 entries
   * in a loop never jumps between distant ids.
   */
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
  public boolean paused = false;
  public int flashFrame = 0;
  public Thread gameThread;
  public String title;
  public Paint paint = new Paint();
  public Bitmap selectSprite;

  public Game(Context context, AttributeSet attrs) {
    super(context, attrs);
    prefs.getBoolean("autosaveEnabled", false);
    this.mode = 0;
    this.lastMessage = "";
    this.hintText = "";
    try {
      // If anything in this block throws, the outer catch skips the rest of setup silently,
      // including the sounds and the loop thread.
      Display display = Objects.requireNonNull((WindowManager) context.getSystemService("window")).getDefaultDisplay();
      Point size = new Point();
      display.getSize(size);
      this.surfaceHolder = getHolder();
      this.surfaceHolder.addCallback(this);
      setFocusable(true);
      this.paint.setTypeface(eightBitFont);
      this.paint.setTextSize(Dimens.textSize);
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setColor(colorBrown);
      // Bitmaps must load before loadMap, which reads menuIconBitmap's width for boardOffsetY.
      loadBitmaps(context);
      BitmapBank.loadMapBitmaps();
      loadMap();
      // Worked example: with a tileWidth of 32, the view starts shifted to (-992, -1024), near
      // tile (31, 32).
      Viewport2.offset = new Vector2(Dimens.tileWidth * -31, Dimens.tileWidth * -32);
      for (int x = 0; x <= revealed[0].length - 1; x++) {
        for (int y = 0; y <= revealed.length - 1; y++) {
          revealed[y][x] = Boolean.valueOf(true);
        }
      }
      loadBuildingsFromPrefs();
      // The defaults go in only when the save held no buildings. The six get() calls below rely on
      // the list being empty before these adds.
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
      r.q0();
      try {
        // The arguments are 8 simultaneous streams, stream type 3 (STREAM_MUSIC) and quality 0. If
        // this fails, it is only logged and the game runs without sounds.
        SoundManager.soundPool = new SoundPool(8, 3, 0);
        SoundManager.loadSounds();
      } catch (Exception err) {
        Log.e("Nature Sounds:", "err:" + err);
      }
      MusicPlayer.loadTracks();
      // The thread is kept on MainActivity, so a recreated view reuses it and starts it only when
      // it isn't running.
      if (MainActivity.mainThread == null) {
        MainActivity.mainThread = new Thread(gameLoop);
      }
      if (!MainActivity.mainThread.isAlive()) {
        MainActivity.mainThread.start();
      }
      if (prefs.getBoolean("FIRST_GAME_AFTER_TUTORIAL", false)) {
        BitmapBank.tutorialStep = 8;
      }
      Viewport2.scaleDetector = new ScaleGestureDetector(app.context, new ZoomListener());
      r.J0(17);
    } catch (Exception e) {
    }
    GameState.count = 8;
    for (int y2 = 0; y2 <= 63; y2 += GameState.count) {
      for (int x2 = 0; x2 <= 63; x2 += GameState.count) {
      }
    }
  }

  /**
   * The loaded check and the show call each take the same lock separately, so the null check is
   * repeated inside the second one. The cast above the try throws to the caller if adLoader has
   * another type.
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
          r.N3("#007 Could not call remote method.", e);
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
              r.N3("#007 Could not call remote method.", e);
            }
          }
        }
      } catch (Exception e2) {
        e2.printStackTrace();
      }
    } else {
      Log.d("TAG", "The rewarded ad wasn't loaded yet.");
    }
  }

  public final void resetGame() {
    r.J0(3);
    BitmapBank.frameCounter = 125;
    BuildingManager.buildings.clear();
    BuildingManager.walls.clear();
    RewardList.items.clear();
    // FIRSTSTART must be true before loadMap runs, so that loadMap rebuilds a fresh map instead of
    // restoring the save.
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
    this.paused = false;
  }

  /**
   * Sawmills (id 2) turn one of dataMatrix[1][0] into one of dataMatrix[1][1] each time progress
   * reaches 100.
   */
  public final void updateSawmills() {
    for (int i = 0; i < BuildingManager.buildings.size(); i++) {
      Building s = BuildingManager.buildings.get(i);
      if (s.buildingId == 2) {
        // isWorking is the value set on the previous tick, so a sawmill starts counting one tick
        // after its input becomes sufficient.
        if (s.isWorking) {
          if (s.isBuilt && !s.isHalted) {
            s.progress++;
          }
          if (s.progress >= 101) {
            s.progress = 0;
          }
          if (s.progress < 0) {
            s.progress = 0;
          }
        }
        // Worked example: with [1][0]=3, [10][0]=0 and progress 100, [1][0] becomes 2, [1][1]
        // rises by 1 and progress goes back to 0.
        if (dataMatrix[1][0].intValue() >= dataMatrix[10][0].intValue()) {
          s.isWorking = true;
          if (s.progress >= 100) {
            dataMatrix[1][0] = Integer.valueOf(dataMatrix[1][0].intValue() - 1);
            Integer[] numArr = dataMatrix[1];
            numArr[1] = Integer.valueOf(numArr[1].intValue() + 1);
            EffectManager.spawn(150, s.positionX, s.positionY, 1);
            FloatingTextManager.spawn(s.positionX, s.positionY, BitmapBank.smallTiles[3][3]);
            s.progress = 0;
          }
        } else {
          s.isWorking = false;
        }
      }
    }
  }

  public final void drawTileHighlight() {
    if (!BitmapBank.hoverDisabled && !BitmapBank.isBuildMode && !BitmapBank.isDragging && !BitmapBank.isMenuOpen && !BitmapBank.isPaused) {
      // Only the difference is floored, and the cast truncates toward zero. Negative results are
      // clamped to 0 below. Example: touch x 100, offset -992, width 32 gives 1092/32 = 34.
      int currentTileX = (int) (Math.floor((double) (Viewport2.touchPos.x - Viewport2.offset.x)) / ((double) Dimens.tileWidth));
      int currentTileY = (int) (Math.floor((double) (Viewport2.touchPos.y - Viewport2.offset.y)) / ((double) Dimens.tileWidth));
      float touchX = (Viewport2.touchPos.x * Dimens.zoom) + ((float) boardOffset);
      float touchY = (Viewport2.touchPos.y * Dimens.zoom) + ((float) boardOffset);
      // Clamp to the 64×64 board, indices 0..63.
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
        if (revealed[0][0].booleanValue() || revealed[0][1].booleanValue() || revealed[0][2].booleanValue() || revealed[0][3].booleanValue() || revealed[0][4].booleanValue()) {
          // The menu strip runs 6 breadWidths down from boardOffsetY. It is 2 breadWidths wide
          // here and 1 in the else branch.
          if (touchY < ((float) boardOffsetY) || touchY > ((float) ((Dimens.breadWidth * 6) + boardOffsetY)) || touchX <= 0.0f || touchX > ((float) (Dimens.breadWidth * 2))) {
            canvas.drawBitmap(this.selectSprite, currentTileX * Dimens.tileWidth, currentTileY * Dimens.tileWidth, null);
          }
        } else if (touchY < ((float) boardOffsetY) || touchY > ((float) ((Dimens.breadWidth * 6) + boardOffsetY)) || touchX <= 0.0f || touchX > ((float) Dimens.breadWidth)) {
          canvas.drawBitmap(this.selectSprite, currentTileX * Dimens.tileWidth, currentTileY * Dimens.tileWidth, null);
        }
      } catch (Exception e) {
      }
    }
  }

  public final void loadMap() {
    // A missing flag counts as a first start. It is cleared and committed before setup ends, so a
    // failure later in this branch still makes the next launch take the restore path.
    if (prefs.getBoolean("FIRSTSTART", true)) {
      Log.e("The Conquest Debug.", new StringBuilder().append("FIRST START Before load= ").append(prefs.getBoolean("FIRSTSTART", true)).toString());
      map = new CsvReader(app.context.getResources().openRawResource(R.raw.new_beginnings), 64, "New Beginnings");
      prefsEditor.putBoolean("FIRSTSTART", false);
      prefsEditor.commit();
      // Both loops use map.columns, so this assumes a square map.
      for (int row = 0; row < map.columns; row++) {
        for (int col = 0; col < map.columns; col++) {
          tileCounts[row][col] = Integer.valueOf(0);
          dataMatrix[row][col] = Integer.valueOf(0);
          if (map.rows[row][col].equals("28")) {
            tileCounts[row][col] = Integer.valueOf(335);
          }
          if (map.rows[row][col].equals("29")) {
            tileCounts[row][col] = Integer.valueOf(228);
          }
          if (map.rows[row][col].equals("30")) {
            tileCounts[row][col] = Integer.valueOf(120);
          }
          if (map.rows[row][col].equals("31")) {
            tileCounts[row][col] = Integer.valueOf(87);
          }
          if (map.rows[row][col].equals("32")) {
            tileCounts[row][col] = Integer.valueOf(40);
          }
          if (map.rows[row][col].equals("33")) {
            tileCounts[row][col] = Integer.valueOf(25);
          }
          if (map.rows[row][col].equals("24")) {
            tileCounts[row][col] = Integer.valueOf(1);
          }
          if (map.rows[row][col].equals("14")) {
            tileCounts[row][col] = Integer.valueOf(10);
          }
          if (map.rows[row][col].equals("19")) {
            tileCounts[row][col] = Integer.valueOf(50);
          }
          if (map.rows[row][col].equals("35")) {
            tileCounts[row][col] = Integer.valueOf(2);
          }
          if (map.rows[row][col].equals("89")) {
            tileCounts[row][col] = Integer.valueOf(8);
          }
          if (map.rows[row][col].equals("167")) {
            tileCounts[row][col] = Integer.valueOf(14);
          }
          if (map.rows[row][col].equals("181")) {
            tileCounts[row][col] = Integer.valueOf(3);
          }
          if (map.rows[row][col].equals("224")) {
            tileCounts[row][col] = Integer.valueOf(2);
          }
          if (map.rows[row][col].equals("117")) {
            tileCounts[row][col] = Integer.valueOf(8115);
          }
          if (map.rows[row][col].equals("118")) {
            tileCounts[row][col] = Integer.valueOf(6225);
          }
          if (map.rows[row][col].equals("119")) {
            tileCounts[row][col] = Integer.valueOf(3450);
          }
          if (map.rows[row][col].equals("120")) {
            tileCounts[row][col] = Integer.valueOf(780);
          }
          if (map.rows[row][col].equals("121")) {
            tileCounts[row][col] = Integer.valueOf(77);
          }
          if (map.rows[row][col].equals("257")) {
            tileCounts[row][col] = Integer.valueOf(12);
          }
        }
      }
      // initLevelValues runs after the zeroing loop, so nothing that loop writes can clear its
      // values.
      initLevelValues();
      dataMatrix[1][0] = Integer.valueOf(0);
      dataMatrix[1][1] = Integer.valueOf(30);
      dataMatrix[1][2] = Integer.valueOf(35);
      dataMatrix[1][3] = Integer.valueOf(0);
      dataMatrix[1][4] = Integer.valueOf(0);
      dataMatrix[1][5] = Integer.valueOf(0);
      dataMatrix[1][6] = Integer.valueOf(0);
      dataMatrix[1][7] = Integer.valueOf(0);
      dataMatrix[1][8] = Integer.valueOf(0);
      dataMatrix[1][9] = Integer.valueOf(0);
      dataMatrix[1][10] = Integer.valueOf(0);
      dataMatrix[1][11] = Integer.valueOf(0);
      dataMatrix[1][12] = Integer.valueOf(0);
      dataMatrix[1][13] = Integer.valueOf(0);
      dataMatrix[1][14] = Integer.valueOf(0);
      dataMatrix[1][50] = Integer.valueOf(0);
      dataMatrix[1][51] = Integer.valueOf(0);
      dataMatrix[1][52] = Integer.valueOf(0);
      dataMatrix[1][53] = Integer.valueOf(0);
      dataMatrix[1][60] = Integer.valueOf(0);
      dataMatrix[1][61] = Integer.valueOf(0);
      prefsEditor.putBoolean("autosaveEnabled", true);
      prefsEditor.putBoolean("uiSoundsEnabled", true);
      prefsEditor.putInt("autosaveInterval", 5000);
      prefsEditor.commit();
      GameSaver.save();
    } else {
      map = new CsvReader(app.context.getResources().openRawResource(R.raw.new_beginnings), 64, "New Beginnings");
      // Defaults to 1 when absent, but the loops below always cover 64×64.
      map.columns = GameSaver.prefs.getInt("mapSize", 1);
      for (int x = 0; x <= 63; x++) {
        for (int y = 0; y <= 63; y++) {
          // Save keys are saveVersion + name + "x,y". Missing entries come back as "NA" or 0.
          map.rows[x][y] = GameSaver.prefs.getString(GameSaver.saveVersion + "mapMatrix" + x + "," + y, "NA");
          tileCounts[x][y] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "resourceMatrix" + x + "," + y, 0));
          labelGrid[x][y] = GameSaver.prefs.getString(GameSaver.saveVersion + "randomAccessMatrix" + x + "," + y, "NA");
        }
      }
      dataMatrix[1][0] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,0", 0));
      dataMatrix[1][1] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,1", 0));
      dataMatrix[1][2] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,2", 0));
      dataMatrix[1][3] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,3", 0));
      dataMatrix[1][4] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,4", 0));
      dataMatrix[1][5] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,5", 0));
      dataMatrix[1][6] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,6", 0));
      dataMatrix[1][7] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,7", 0));
      dataMatrix[1][8] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,8", 0));
      dataMatrix[1][9] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,9", 0));
      dataMatrix[1][10] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,10", 0));
      dataMatrix[1][11] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,11", 0));
      dataMatrix[1][12] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,12", 0));
      dataMatrix[1][13] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,13", 0));
      dataMatrix[1][14] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,14", 0));
      dataMatrix[1][50] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,50", 0));
      dataMatrix[1][51] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,51", 0));
      dataMatrix[1][52] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,52", 0));
      dataMatrix[1][53] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,53", 0));
      dataMatrix[1][61] = Integer.valueOf(GameSaver.prefs.getInt(GameSaver.saveVersion + "dataMatrix1,61", 0));
      initLevelValues();
      // Math.random() is in [0,1), so songId is 1000..1004.
      MusicPlayer.songId = ((int) (Math.random() * 5.0d)) + 1000;
    }
    MainActivity.gameReady = true;
    // Requires loadBitmaps to have run.
    boardOffsetY = menuIconBitmap.getWidth() * 3;
    r.J0(17);
  }

  /**
   * Stone towers (id 3) harvest from the 3×3 block around themselves, including their own tile.
   * The scan goes column by column (x outer).
   */
  public final void updateStoneTowers() {
    for (int i = 0; i < BuildingManager.buildings.size(); i++) {
      Building s = BuildingManager.buildings.get(i);
      if (s.buildingId == 3) {
        if (s.isWorking) {
          if (s.isBuilt && !s.isHalted) {
            s.progress++;
          }
          if (s.progress >= 101) {
            s.progress = 0;
          }
          if (s.progress < 0) {
            s.progress = 0;
          }
        }
        // Once progress is full, harvest one unit from the first neighbouring resource tile
        boolean oneTickDone = false;
        // map.rows is indexed without bounds checks here, so a tower must sit at least one tile
        // from every edge.
        for (int x = -1; x <= 1; x++) {
          for (int y = -1; y <= 1; y++) {
            // Reset on each cell. If progress is full and no cell matched, the last cell leaves
            // this false. Progress then stops growing and stays at 100 until a neighbour becomes
            // harvestable.
            s.isWorking = true;
            int targetX = s.positionX + x;
            int targetY = s.positionY + y;
            if (s.progress >= 100 && !oneTickDone) {
              if (map.rows[targetY][targetX].equals("28") || map.rows[targetY][targetX].equals("29") || map.rows[targetY][targetX].equals("30") || map.rows[targetY][targetX].equals("31") || map.rows[targetY][targetX].equals("32") || map.rows[targetY][targetX].equals("33")) {
                // A null count is treated as 0, so the first harvest leaves -1.
                if (tileCounts[targetY][targetX] == null) {
                  tileCounts[targetY][targetX] = Integer.valueOf(0);
                }
                tileCounts[targetY][targetX] = Integer.valueOf(tileCounts[targetY][targetX].intValue() - 1);
                Integer[] numArr = dataMatrix[1];
                numArr[2] = Integer.valueOf(numArr[2].intValue() + 1);
                FloatingTextManager.spawn(s.positionX, s.positionY, BitmapBank.smallTiles[3][4]);
                EffectManager.spawn(150, s.positionX, s.positionY, 1);
                // The tile id follows the amount left on it
                if (tileCounts[targetY][targetX].intValue() <= 335) {
                  map.rows[targetY][targetX] = "28";
                }
                if (tileCounts[targetY][targetX].intValue() <= 228) {
                  map.rows[targetY][targetX] = "29";
                }
                if (tileCounts[targetY][targetX].intValue() <= 120) {
                  map.rows[targetY][targetX] = "30";
                }
                if (tileCounts[targetY][targetX].intValue() <= 87) {
                  map.rows[targetY][targetX] = "31";
                }
                if (tileCounts[targetY][targetX].intValue() <= 40) {
                  map.rows[targetY][targetX] = "32";
                }
                if (tileCounts[targetY][targetX].intValue() <= 25) {
                  map.rows[targetY][targetX] = "33";
                }
                // An emptied tile becomes "1", which no longer matches the resource ids, so it is
                // never harvested again.
                if (tileCounts[targetY][targetX].intValue() <= 0 && map.rows[targetY][targetX].equals("33")) {
                  map.rows[targetY][targetX] = "1";
                }
                oneTickDone = true;
                s.progress = 0;
              } else {
                s.isWorking = false;
              }
            }
          }
        }
      }
    }
  }
}
