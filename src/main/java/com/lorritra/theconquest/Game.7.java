package com.lorritra.theconquest;

import a.b.k.r;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import conquest.support.util.helper.BitmapLoader;
import app.bitmap.BitmapBank;
import app.bitmap.BuildingManager;
import app.bitmap.CsvReader;
import app.bitmap.EntityManager;
import app.bitmap.GameSaver;
import app.bitmap.MusicPlayer;
import conquest.game.engine.RewardItem;
import app.bitmap.ScreenConfig;
import app.bitmap.Viewport2;

import com.lorritra.app;

public class Game extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public static Canvas canvas;
    public static CsvReader csvReader;
    public static Bitmap markerBitmap;
    public static SharedPreferences prefs;
    /**
     * Loading this class also sets prefs as a side effect of building the editor, so app.context
     * must already hold a Context before Game is first touched. Every later prefs read and write
     * in this file goes through this one shared editor.
     */
    public static SharedPreferences.Editor prefsEditor = (Game.prefs = app.context.getSharedPreferences("inGamePref", 0)).edit();
    public static boolean isActive = true;
    public static int gameSpeed = 1;
    public static float scale;
    public static int frameCounter;
    public static int boardOffsetY;
    public static Boolean[][] revealed;
    public static int selectedSlot;
    public static Integer[][] dataMatrix;
    public Bitmap cityBitmap;
    public Bitmap campBitmap;
    public Bitmap hudBitmap;
    public Bitmap iconsBitmap;
    public Bitmap coinsBitmap;
    public Bitmap cursorBitmap;
    public Bitmap deleteButton;
    public Bitmap arrowBitmap;
    public Bitmap forestersHutBitmap;
    public Bitmap charactersBitmap;
    public Bitmap marketBitmap;
    public Bitmap selectSprite;
    public Bitmap selectionBitmap;
    public Bitmap tilesetBitmap;
    public Bitmap lumberSlotBitmap;
    public Bitmap bannerBitmap;
    public Bitmap marketBadgeBitmap;
    public Bitmap guildBuilding;
    public Bitmap bakeryBitmap;
    public String title;
    public Bitmap militaryCategoryButton;
    public Bitmap foodCategoryButton;
    public Bitmap fogBitmap;
    public Bitmap items0Bitmap;
    public Bitmap basicCategoryButton;
    public Bitmap baseTile;
    public Bitmap items1Bitmap;
    public Bitmap items2Bitmap;
    public Bitmap industryCategoryButton;
    public Bitmap beautyCategoryButton;
    public Bitmap ironSmelterBitmap;
    public Bitmap ranchBitmap;
    public Bitmap watchAdButton;
    public Bitmap butcherBitmap;
    public Bitmap items3Bitmap;
    public Paint paint = new Paint();
    public boolean paused = false;
    public int flashFrame = 0;
    public String lastMessage;
    public String hintText;
    public SurfaceHolder surfaceHolder;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The scale detector gets every event first, whatever the action, so pinch tracking is
        // never cut off by the hit tests below.
        Viewport2.scaleDetector.onTouchEvent(event);

        // getAction() is compared without masking, so only the plain single-pointer down, move and
        // up actions match. Pointer-indexed actions from a second finger fall through every branch
        // and reach only the scale detector.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Viewport2.setTouchPosition(event);
            Viewport2.resetLock();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Viewport2.setTouchPosition(event);
            Viewport2.onTouchDown(event);
            Viewport2.setRecentering(false);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            Viewport2.onTouchDown(event);
            Viewport2.resetFrames();

            // This runs once on every release, before any hit test and wherever the tap lands.
            EntityManager.updateAll();// Update all of entities

            Math.floor(Viewport2.getTouchX() - Viewport2.offset.posX);
            ScreenConfig.getTileWidth();
            Math.floor(Viewport2.getTouchY() - Viewport2.offset.posY);
            ScreenConfig.getTileWidth();

            // Every hit rectangle below compares against these scaled values. Example: a touch at
            // 100 with zoom 2 is tested as 200.
            float x = Viewport2.touchPos.posX * ScreenConfig.getZoom(); // standard for all so x is the absolute x position
            float y = Viewport2.touchPos.posY * ScreenConfig.getZoom(); // standard for all so y is the absolute y position

            if (BitmapBank.isMenuOpen) {

                // isMusicPlaying defaults to true, so on a fresh install the playing layout of
                // these buttons is active. The pref is read once here, so turning music off below
                // does not also run the off branch in the same tap.
                if (Game.prefs.getBoolean("isMusicPlaying", true)) {

                    // Row tests mix >= and <= on one axis with > and <= on the other. A tap
                    // exactly on a shared edge can satisfy two adjacent rectangles on the
                    // inclusive axis.
                    if (x >= BitmapLoader.gridOffset(2, BitmapBank.offsetY2) && x <= BitmapLoader.gridOffset(3, BitmapBank.offsetY2) && y > BitmapBank.startY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.startY + ScreenConfig.getBreadWidth() * 4) {
                        //musicbutton4

                        prefsEditor.putBoolean("isMusicPlaying", false);
                        // commit() writes synchronously on the calling thread, so the new value is
                        // stored before the next branch reads prefs.
                        prefsEditor.commit();
                        r.J0(13);
                    }
                    if (x >= BitmapLoader.gridOffset(3, BitmapBank.offsetY2) && x <= BitmapLoader.gridOffset(4, BitmapBank.offsetY2) && y > BitmapBank.startY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.startY + ScreenConfig.getBreadWidth() * 4) {
                        //musicbutton5
                        r.J0(14);
                    }
                    if (x >= BitmapLoader.gridOffset(4, BitmapBank.offsetY2) && x <= BitmapLoader.gridOffset(5, BitmapBank.offsetY2) && y > BitmapBank.startY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.startY + ScreenConfig.getBreadWidth() * 4) {
                        //musicbutton6
                        MusicPlayer.stopAll();
                        r.J0(13);
                        MusicPlayer.nextSong();
                    }

                } else {
                    if (x >= BitmapLoader.gridOffset(2, BitmapBank.offsetY2) && x <= BitmapLoader.gridOffset(3, BitmapBank.offsetY2) && y > BitmapBank.startY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.startY + ScreenConfig.getBreadWidth() * 4) {
                        //musicbutton3
                        r.J0(14);
                    }
                    if (x >= BitmapLoader.gridOffset(3, BitmapBank.offsetY2) && x <= BitmapLoader.gridOffset(4, BitmapBank.offsetY2) && y > BitmapBank.startY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.startY + ScreenConfig.getBreadWidth() * 4) {
                        //musicbutton4
                        prefsEditor.putBoolean("isMusicPlaying", true);
                        prefsEditor.commit();
                        r.J0(12);
                    }
                }
                if (x >= BitmapLoader.gridOffset(4, BitmapBank.offsetY2) && x <= BitmapLoader.gridOffset(5, BitmapBank.offsetY2) && y > BitmapBank.startY - ScreenConfig.getBreadWidth() && y <= BitmapBank.startY) {
                    //closebutton
                    BitmapBank.isMenuOpen = false;
                    r.J0(13);

                }
            }

            // While the trade panel is open, only its own rectangles act. The HUD block below is
            // skipped because it requires isDragging to be false.
            if (BitmapBank.isDragging) {
                if (y >= BitmapBank.originY + BitmapBank.cellSize * 3 && y <= BitmapBank.originY + BitmapBank.cellSize * 4 && x > BitmapBank.originX - BitmapBank.cellSize && x <= BitmapBank.originX) {
                    // selectedIndex wraps within 0..14, so there are 15 entries. Left from 0 gives
                    // 14, and right from 14 gives 0.
                    BitmapBank.selectedIndex--;
                    if (BitmapBank.selectedIndex < 0) {
                        BitmapBank.selectedIndex = 14;
                    }
                    r.J0(13);
                }
                if (y >= BitmapBank.originY + BitmapBank.cellSize * 3 && y <= BitmapBank.originY + BitmapBank.cellSize * 4 && x > BitmapBank.originX + BitmapBank.cellSize * 5 && x <= BitmapBank.originX + BitmapBank.cellSize * 6) {
                    BitmapBank.selectedIndex++;
                    if (BitmapBank.selectedIndex > 14) {
                        BitmapBank.selectedIndex = 0;
                    }
                    r.J0(13);
                }

                if (y >= BitmapBank.originY + BitmapBank.cellSize && y <= BitmapBank.originY + BitmapBank.cellSize * 2 && x > BitmapBank.originX - BitmapBank.cellSize && x <= BitmapBank.originX) {

                    // The flag stops one tap from advancing twice. The checks run from 100 down to
                    // 1, so without it 100 would become 1 and then 10 in the same tap. With it the
                    // cycle is 1 to 10 to 100 and back to 1.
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
                    r.J0(14);

                }
                if (y >= BitmapBank.originY + BitmapBank.cellSize * 6 && y <= BitmapBank.originY + BitmapBank.cellSize * 7 && x > BitmapBank.originX && x <= BitmapBank.originX + BitmapBank.cellSize * 2) {
                    //buybutton
                    if (BitmapBank.quantity <= dataMatrix[1][BitmapBank.selectedIndex]) {

                        r.J0(10);
                        r.J0(15);

                        dataMatrix[1][BitmapBank.selectedIndex] = dataMatrix[1][BitmapBank.selectedIndex] - BitmapBank.quantity;
                        dataMatrix[1][51] = dataMatrix[1][51] + dataMatrix[5][BitmapBank.selectedIndex] * BitmapBank.quantity;

                    }
                }
                if (y >= BitmapBank.originY + BitmapBank.cellSize * 6 && y <= BitmapBank.originY + BitmapBank.cellSize * 7 && x > BitmapBank.originX + BitmapBank.cellSize * 2 && x <= BitmapBank.originX + BitmapBank.cellSize * 5) {
                    //sellbutton
                    if (dataMatrix[6][BitmapBank.selectedIndex] * BitmapBank.quantity <= dataMatrix[1][51]) {

                        r.J0(10);
                        dataMatrix[1][51] = dataMatrix[1][51] - dataMatrix[6][BitmapBank.selectedIndex] * BitmapBank.quantity;
                        dataMatrix[1][BitmapBank.selectedIndex] = dataMatrix[1][BitmapBank.selectedIndex] + BitmapBank.quantity;

                    }
                }
                if (y >= BitmapBank.originY + BitmapBank.cellSize && y <= BitmapBank.originY + BitmapBank.cellSize * 2 && x > BitmapBank.originX + BitmapBank.cellSize * 5 && x <= BitmapBank.originX + BitmapBank.cellSize * 6) {
                    //closebutton
                    BitmapBank.isDragging = false;

                    r.J0(5);
                }
            }
            // The help panel is opened by the help button below. Each page change here closes the
            // other panels the same way the close button does.
            if (BitmapBank.isNetworkBusy) {

                if (y >= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 9 && y <= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 10 && x > BitmapLoader.gridOffset(5, BitmapBank.margin) && x <= BitmapLoader.gridOffset(6, BitmapBank.margin)) {
                    //close button
                    BitmapBank.isNetworkBusy = false;

                    r.J0(5);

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
                    BitmapBank.retryCount++;
                    // retryCount wraps within 0..17. Forward from 17 gives 0, and back from 0
                    // gives 17.
                    if (BitmapBank.retryCount >= 18) {
                        BitmapBank.retryCount = 0;
                    }
                    r.J0(0);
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
                    BitmapBank.retryCount--;
                    if (BitmapBank.retryCount < 0) {
                        BitmapBank.retryCount = 17;
                    }
                    r.J0(0);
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
            // Confirm dialog opened from the settings start over row. Its left button only
            // dismisses it, and its right button restarts and queues the tutorial.
            if (BitmapBank.isNightMode) {
                if (y >= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 4 && x > BitmapBank.dialogX && x <= BitmapLoader.gridOffset(2, BitmapBank.dialogX)) {
                    BitmapBank.isNightMode = false;
                    r.J0(10);
                }
                if (y >= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 4 && x > BitmapLoader.gridOffset(3, BitmapBank.dialogX) && x <= BitmapLoader.gridOffset(5, BitmapBank.dialogX)) {
                    //start over button
                    r.J0(18);
                    // Tutorial flags are set after startOver() returns, so that call cannot
                    // overwrite them.
                    startOver();
                    markAllExcept(-1);
                    BitmapBank.showTutorial = true;
                    BitmapBank.isMusicOn = false;
                    revealed[5][0] = true;
                    revealed[0][0] = true;
                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][4] = true;

                    BitmapBank.isNightMode = false;
                }

            }

            // The blocks below are not chained with else, and they run in file order, so a flag
            // changed by an earlier block is already seen here in the same tap. Closing the music
            // menu sets isMenuOpen false above, so that same tap is then also tested against the
            // HUD buttons below.
            if (!BitmapBank.isPanelOpen && !BitmapBank.isRewardPanelOpen && !BitmapBank.isDragging && !BitmapBank.isMenuOpen && !BitmapBank.isPaused) {
                //first rectangle area ↓
                if (y >= ScreenConfig.getScreenHeight() - ScreenConfig.getBreadWidth() - MainActivity.menuBarHeight && y <= ScreenConfig.getScreenHeight() - MainActivity.menuBarHeight && x > ScreenConfig.getScreenWidth() - ScreenConfig.getBreadWidth() && x <= ScreenConfig.getScreenWidth()) {

                    Viewport2.isMovingX = true;//start viewport x movement
                    Viewport2.settle(-33 * ScreenConfig.getTileWidth(), -33 * ScreenConfig.getTileWidth(), 25);

                    r.J0(13);
                }

                //ikkuna 1#
                if (prefs.getBoolean("FIRST_GAME_AFTER_TUTORIAL", false) && dataMatrix[1][60] == BuildingManager.firstBuildingType) {
                    BitmapBank.showTutorial = true;
                }

                //speed up button
                if (y >= ScreenConfig.getBreadWidth() && y <= ScreenConfig.getBreadWidth() * 2 && x > ScreenConfig.getScreenWidth() - ScreenConfig.getBreadWidth()
                        && x <= ScreenConfig.getScreenWidth()) {

                    // The speed cycles 1, 2, 3, 4, then 0, then back to 1. It starts at 1, and 0
                    // is reached only after 4.
                    gameSpeed++;
                    r.J0(13);

                    if (gameSpeed > 4) {
                        gameSpeed = 0;
                    }
                }

                // This HUD market entry works only while paused. The military list's market entry
                // further down works only while not paused, so at most one of the two is live at a
                // time.
                if (y >= Game.boardOffsetY + ScreenConfig.getBreadWidth() * 6.5f && y <= Game.boardOffsetY + ScreenConfig.getBreadWidth() * 7.5f && x > 0 && x <= ScreenConfig.getBreadWidth()) {
                    //hud market button

                    if (paused) {
                        markAllExcept(-1);
                        r.J0(0);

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
                        BitmapBank.isDragging = true;

                    }
                }
                // mask ↓
                if (y >= 0 && y <= ScreenConfig.getBreadWidth() && x > 0 && x <= ScreenConfig.getBreadWidth()) {
                    markAllExcept(-1);
                    r.J0(0);
                    revealed[5][2] = true;
                    // Toggling [5][0] opens or closes the menu. Settings, music and help below
                    // react only while it is false.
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

                if (y >= 0 && y <= ScreenConfig.getBreadWidth() && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) { //hud button on the menu button

                    // In this handler a false revealed entry marks an open panel or selected item,
                    // and true marks it closed. The submenu hit tests below run only while their
                    // entry is false, and most buttons close others by setting them true.
                    if (!revealed[5][0]) {

                        r.J0(0);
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

                    // Save and cancel respond only while [5][3] is false, which the button above
                    // toggles. Both then set [5][3] and [5][0] true, closing that prompt and the
                    // menu together.
                    if (!revealed[5][3]) {
                        r.J0(0);

                        GameSaver.save();
                        revealed[5][3] = true;
                        revealed[5][0] = true;
                        revealed[7][0] = false;
                        lastMessage = "Ok";
                    }
                }

                if (y >= ScreenConfig.getBreadWidth() && y <= ScreenConfig.getBreadWidth() * 2 && x > ScreenConfig.getBreadWidth() * 2 && x <= ScreenConfig.getBreadWidth() * 3) {//cancel

                    if (!revealed[5][3]) {

                        r.J0(0);

                        revealed[7][0] = true;
                        revealed[5][0] = true;
                        revealed[5][3] = true;
                        lastMessage = "Cancel";
                    }
                }

                if (y >= ScreenConfig.getBreadWidth() && y <= ScreenConfig.getBreadWidth() * 2 && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) { //settings

                    if (!revealed[5][0]) {
                        markAllExcept(-1);

                        r.J0(0);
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
                        BitmapBank.isPanelOpen = true;
                        r.J0(2);
                    }
                }

                if (y >= ScreenConfig.getBreadWidth() * 2 && y <= ScreenConfig.getBreadWidth() * 3 && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) { //music

                    if (!revealed[5][0]) {

                        r.J0(0);
                        revealed[5][2] = true;
                        BitmapBank.isMenuOpen = true;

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

                        r.J0(0);
                        revealed[5][2] = true;
                        BitmapBank.isNetworkBusy = true;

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

                if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > 0 && x <= ScreenConfig.getBreadWidth()) { //buildings button
                    markAllExcept(-1);
                    r.J0(0);
                    revealed[5][2] = true;
                    revealed[5][0] = true;
                    revealed[0][0] = !revealed[0][0];

                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][4] = true;
                    lastMessage = "Basic Buildings";
                    canvas.drawText("" + BitmapBank.getTileName(csvReader.rows[2][3]), ScreenConfig.getScreenWidth() / 2.0f - 30.0f, 150.0f, paint);
                }

                if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > 0 && x <= ScreenConfig.getBreadWidth()) { //buildings button

                    markAllExcept(-1);
                    r.J0(0);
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
                    r.J0(0);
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
                    r.J0(0);
                    // Reset so the military list always opens on its first page.
                    selectedSlot = 1;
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
                    r.J0(0);
                    revealed[5][2] = true;
                    revealed[5][0] = true;

                    revealed[0][4] = !revealed[0][4];

                    revealed[0][1] = true;
                    revealed[0][2] = true;
                    revealed[0][3] = true;
                    revealed[0][0] = true;
                    lastMessage = "City Beautification";
                }

                // Unlike the category buttons, this toggles [5][2] itself instead of forcing it
                // true.
                if (y >= BitmapLoader.gridOffset(5, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 6 + Game.boardOffsetY && x > 0 && x <= ScreenConfig.getBreadWidth()) { //delete building button
                    markAllExcept(-1);
                    r.J0(0);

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
                    // The reward dialog cannot be opened while the tutorial is showing.
                    if (!BitmapBank.showTutorial) {
                        markAllExcept(-1);
                        r.J0(10);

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

                // While [9][0] is false the reward dialog is open. Its texts are set again on each
                // tap, and its buttons share the dialog rectangle with the tutorial and start over
                // dialogs.
                if (!BitmapBank.showTutorial) {
                    if (!revealed[9][0]) {//watch an ad
                        BitmapBank.headerText = "Get Rewarded!";
                        BitmapBank.footerText = "Hey! Watch the ad\nto get coins and\nget rich quicker!";
                        if (y >= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 4 && x > BitmapBank.dialogX && x <= BitmapLoader.gridOffset(2, BitmapBank.dialogX)) {
                            revealed[9][0] = true;
                        }
                        if (y >= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 4 && x > BitmapLoader.gridOffset(3, BitmapBank.dialogX) && x <= BitmapLoader.gridOffset(5, BitmapBank.dialogX)) {
                            r.J0(10);
                            revealed[9][0] = true;

                            //call show ad method to MainActivity
                            Message m = new Message();
                            // handleMessage is called directly instead of being posted, so it runs
                            // synchronously on the touch thread before this method returns. The
                            // Message is empty, so the handler gets no what or arg to tell
                            // requests apart.
                            MainActivity.messageHandler.handleMessage(m);

                        }

                    } else {
                        BitmapBank.headerText = "";
                        BitmapBank.footerText = "";
                        BitmapBank.isSoundOn = false;
                    }
                }

                // isMusicOn false is required here. Start over clears it together with setting
                // showTutorial, so the tutorial dialog takes taps again after a restart.
                if (BitmapBank.showTutorial && !BitmapBank.isMusicOn) {
                    if (y >= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.dialogY + ScreenConfig.getBreadWidth() * 4 && x > BitmapLoader.gridOffset(3, BitmapBank.dialogX) && x <= BitmapLoader.gridOffset(5, BitmapBank.dialogX)) {
                        r.J0(10);
                        BitmapBank.tutorialStep++;
                        BitmapBank.dialogMessage = "";


                        // Reaching exactly step 8 ends the tutorial, saves, grants the starting
                        // item and sets both prefs. Later increments go to the branch below
                        // instead.
                        if (BitmapBank.tutorialStep == 8) {
                            BitmapBank.showTutorial = false;
                            GameSaver.save();
                            revealed[5][0] = true;

                            // get(0) is the newly added item only if the list was empty before the
                            // add. Otherwise lane 3 is written onto whichever entry is first.
                            EntityManager.entities.add(new RewardItem(0));
                            EntityManager.entities.get(0).lane = 3;
                            BitmapBank.offsetX = 25;

                            markAllExcept(-1);
                            revealed[0][0] = true;
                            revealed[0][1] = true;
                            revealed[0][2] = true;
                            revealed[0][3] = true;
                            revealed[0][4] = true;

                            prefsEditor.putBoolean("TUTORIAL_COMPLETED", true);
                            prefsEditor.putBoolean("FIRST_GAME_AFTER_TUTORIAL", true);
                            prefsEditor.commit();

                            BitmapBank.isGameOver = false;
                        }

                        // tutorialStep is not reset anywhere in this method, so once it has passed
                        // 8, any later tutorial tap ends here. This branch clears
                        // FIRST_GAME_AFTER_TUTORIAL.
                        if (BitmapBank.tutorialStep > 8) {

                            BitmapBank.showTutorial = false;
                            BitmapBank.isGameOver = false;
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

                    if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) { //building button

                        r.J0(0);
                        revealed[1][0] = !revealed[1][0];
                        markAllExcept(0);
                        hintText = "Forester's Hut";

                    }
                    if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) { //building button

                        r.J0(0);
                        revealed[1][1] = !revealed[1][1];
                        markAllExcept(1);
                        hintText = "Woodcutter's Hut";

                    }
                    if (y >= BitmapLoader.gridOffset(2, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 3 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) { //building button

                        r.J0(0);
                        revealed[1][2] = !revealed[1][2];
                        markAllExcept(2);
                        hintText = "Sawmill";

                    }
                    if (y >= BitmapLoader.gridOffset(3, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 4 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {

                        r.J0(0);
                        revealed[1][3] = !revealed[1][3];
                        markAllExcept(3);
                        hintText = "Stonecutter's Hut";

                    }
                    if (y >= BitmapLoader.gridOffset(4, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 5 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {

                        r.J0(0);
                        revealed[1][4] = !revealed[1][4];
                        markAllExcept(4);
                        hintText = "Stone Mine";

                    }
                }

                //food

                if (!revealed[0][1]) {

                    if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// food button

                        r.J0(0);
                        revealed[1][5] = !revealed[1][5];
                        markAllExcept(5);
                        hintText = "Farm";

                    }
                    if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// food button

                        r.J0(0);
                        revealed[1][6] = !revealed[1][6];
                        markAllExcept(6);
                        hintText = "Mill";

                    }
                    if (y >= BitmapLoader.gridOffset(2, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 3 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// food button

                        r.J0(0);
                        revealed[1][7] = !revealed[1][7];
                        markAllExcept(7);
                        hintText = "Waterworker's Hut";

                    }
                    if (y >= BitmapLoader.gridOffset(3, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 4 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// food button

                        r.J0(0);
                        revealed[1][8] = !revealed[1][8];
                        markAllExcept(8);
                        hintText = "Bakery";

                    }
                    if (y >= BitmapLoader.gridOffset(4, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 5 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// food button

                        r.J0(0);
                        revealed[1][9] = !revealed[1][9];
                        markAllExcept(9);
                        hintText = "Cow Ranch";

                    }
                    if (y >= BitmapLoader.gridOffset(5, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 6 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// food button

                        r.J0(0);
                        revealed[1][10] = !revealed[1][10];
                        markAllExcept(10);
                        hintText = "Butcher";

                    }
                }

                if (!revealed[0][2]) {
                    //industry
                    if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// industry button

                        r.J0(0);
                        revealed[1][11] = !revealed[1][11];
                        markAllExcept(11);
                        hintText = "Coal Mine";

                    }
                    if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// industry button1

                        r.J0(0);
                        revealed[1][12] = !revealed[1][12];
                        markAllExcept(12);
                        hintText = "Iron Mine";

                    }
                    if (y >= BitmapLoader.gridOffset(2, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 3 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// industry button2

                        r.J0(0);
                        revealed[1][13] = !revealed[1][13];
                        markAllExcept(13);
                        hintText = "Iron Smelter";

                    }
                    if (y >= BitmapLoader.gridOffset(3, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 4 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// industry button3

                        r.J0(0);
                        revealed[1][14] = !revealed[1][14];
                        markAllExcept(14);
                        hintText = "Gold Mine";

                    }
                    if (y >= BitmapLoader.gridOffset(4, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 5 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// industry button4

                        r.J0(0);
                        revealed[1][15] = !revealed[1][15];
                        markAllExcept(15);
                        hintText = "Gold Smelter";

                    }
                    if (y >= BitmapLoader.gridOffset(5, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 6 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// industry button5

                        r.J0(0);
                        revealed[1][16] = !revealed[1][16];
                        markAllExcept(16);
                        hintText = "Diamond Mine";

                    }
                }

                if (!revealed[0][3]) {
                    //military

                    if (y >= Game.boardOffsetY - ScreenConfig.getBreadWidth() && y <= Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {

                        r.J0(0);
                        // Slot alternates between 1 and 2. Opening the military category sets it
                        // back to 1, so the first page is always shown first.
                        selectedSlot++;
                        if (selectedSlot > 2) {
                            selectedSlot = 1;
                        }
                        hintText = "Tab";

                    }

                    if (selectedSlot == 1) {

                        if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button0

                            r.J0(0);
                            revealed[1][17] = !revealed[1][17];
                            markAllExcept(17);
                            hintText = "Builders Guild";

                        }
                        if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button1

                            r.J0(0);
                            revealed[1][18] = !revealed[1][18];
                            markAllExcept(18);
                            hintText = "Wooden Tower";

                        }
                        if (y >= BitmapLoader.gridOffset(2, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 3 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button2

                            r.J0(0);
                            revealed[1][19] = !revealed[1][19];
                            markAllExcept(19);
                            hintText = "Stone Tower";

                        }

                        if (y >= BitmapLoader.gridOffset(3, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 4 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button3

                            r.J0(0);
                            revealed[1][20] = !revealed[1][20];
                            markAllExcept(20);
                            hintText = "Iron Tower";

                        }

                        // The last row of page one responds only while not paused.
                        if (y >= BitmapLoader.gridOffset(4, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 5 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2 && !paused) {// military button4

                            r.J0(0);
                            revealed[1][21] = !revealed[1][21];
                            markAllExcept(21);
                            hintText = "Market";

                        }
                    } else if (selectedSlot == 2) {

                        // Page two reuses the row positions of page one but writes to revealed row
                        // 2.
                        if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button0

                            r.J0(0);
                            revealed[2][11] = !revealed[2][11];
                            markAllExcept(11);
                            hintText = "Small Guild";

                        }
                        if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button1

                            r.J0(0);
                            revealed[2][12] = !revealed[2][12];
                            markAllExcept(12);
                            hintText = "Medium Guild";

                        }
                        if (y >= BitmapLoader.gridOffset(2, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 3 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button2

                            r.J0(0);
                            revealed[2][13] = !revealed[2][13];
                            markAllExcept(13);
                            hintText = "Large Guild";

                        }

                        if (y >= BitmapLoader.gridOffset(3, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 4 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button3

                            r.J0(0);
                            revealed[2][14] = !revealed[2][14];
                            markAllExcept(14);
                            hintText = "Palisade";

                        }

                        if (y >= BitmapLoader.gridOffset(4, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 5 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button4

                            r.J0(0);
                            revealed[2][15] = !revealed[2][15];
                            markAllExcept(15);
                            hintText = "Stone Wall";

                        }

                        if (y >= BitmapLoader.gridOffset(5, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 6 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// military button5

                            r.J0(0);
                            revealed[2][16] = !revealed[2][16];
                            markAllExcept(16);
                            hintText = "Iron Wall";

                        }
                    }
                }

                if (!revealed[0][4]) {

                    if (y >= Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// building button

                        r.J0(0);
                        revealed[1][22] = !revealed[1][22];
                        markAllExcept(22);
                        hintText = "Target Statue";

                    }
                    if (y >= ScreenConfig.getBreadWidth() + Game.boardOffsetY && y <= ScreenConfig.getBreadWidth() * 2 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// building button

                        r.J0(0);
                        revealed[1][23] = !revealed[1][23];
                        markAllExcept(23);
                        hintText = "Medium Statue";

                    }
                    if (y >= BitmapLoader.gridOffset(2, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 3 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {// building button

                        r.J0(0);
                        revealed[1][24] = !revealed[1][24];
                        markAllExcept(24);
                        hintText = "Sword Statue";

                    }
                    if (y >= BitmapLoader.gridOffset(3, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 4 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {
                        r.J0(0);
                        revealed[1][25] = !revealed[1][25];
                        markAllExcept(25);
                        hintText = "Small Statue";

                    }
                    if (y >= BitmapLoader.gridOffset(4, Game.boardOffsetY) && y <= ScreenConfig.getBreadWidth() * 5 + Game.boardOffsetY && x > ScreenConfig.getBreadWidth() && x <= ScreenConfig.getBreadWidth() * 2) {
                        r.J0(0);
                        revealed[1][26] = !revealed[1][26];
                        markAllExcept(26);
                        hintText = "Garden";

                    }
                }

                // Once every category list and [5][2] are closed, both texts are cleared so no
                // stale label stays on screen.
                if (revealed[0][0] && revealed[0][1] && revealed[0][2] && revealed[0][3] && revealed[0][4] && revealed[5][2]) {
                    hintText = "";
                    lastMessage = "";
                }
            } else {

                //settings panel buttons
                if (y >= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 9 && y <= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 10 && x > BitmapLoader.gridOffset(5, BitmapBank.margin) && x <= BitmapLoader.gridOffset(6, BitmapBank.margin)) {
                    //close button
                    BitmapBank.isPanelOpen = false;
                    r.J0(5);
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

                // The settings rows respond only while [6][1] is false, which the settings button
                // toggles. Setting it true on start over stops further settings rows in later
                // taps.
                if (!revealed[6][1]) {
                    if (y >= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 3 && y <= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 4 && x > BitmapLoader.gridOffset(5, BitmapBank.margin) && x <= BitmapLoader.gridOffset(6, BitmapBank.margin)) {
                        //autosave
                        r.J0(10);
                        // Both toggles default to false, so the first tap on a fresh install turns
                        // them on.
                        if (prefs.getBoolean("autosaveEnabled", false)) {
                            prefsEditor.putBoolean("autosaveEnabled", false);
                        } else {
                            prefsEditor.putBoolean("autosaveEnabled", true);
                        }
                        prefsEditor.commit();
                    }
                    if (y >= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 4 && y <= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 5 && x > BitmapLoader.gridOffset(5, BitmapBank.margin) && x <= BitmapLoader.gridOffset(6, BitmapBank.margin)) {
                        //ui sounds
                        r.J0(10);
                        if (prefs.getBoolean("uiSoundsEnabled", false)) {
                            prefsEditor.putBoolean("uiSoundsEnabled", false);
                        } else {
                            prefsEditor.putBoolean("uiSoundsEnabled", true);
                        }
                        prefsEditor.commit();
                    }

                    // Start over here only opens the confirm dialog via isNightMode. That dialog's
                    // buttons are tested earlier in this method, so the tap that opens it cannot
                    // also confirm it. Confirming takes a second tap.
                    if (y >= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 7 && y <= BitmapBank.offsetY + ScreenConfig.getBreadWidth() * 8 && x > BitmapLoader.gridOffset(5, BitmapBank.margin) && x <= BitmapLoader.gridOffset(6, BitmapBank.margin)) {
                        //start over
                        r.J0(10);

                        revealed[6][1] = true;

                        BitmapBank.isPanelOpen = false;
                        BitmapBank.isNightMode = true;

                    }
                }

                //reward panel
                if (y >= BitmapBank.rewardPanelY + ScreenConfig.getBreadWidth() * 6 && y <= BitmapBank.rewardPanelY + ScreenConfig.getBreadWidth() * 7 && x > BitmapLoader.gridOffset(5, BitmapBank.rewardPanelX) && x <= BitmapLoader.gridOffset(6, BitmapBank.rewardPanelX)) {
                    //close button
                    BitmapBank.isRewardPanelOpen = false;
                    r.J0(5);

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

                    // Removing at index i shifts later entries down while i still advances, so the
                    // entry right after a removed one is not visited in this pass.
                    for (int i = 0; i < EntityManager.entities.size(); i++) {
                        RewardItem item = EntityManager.entities.get(i);
                        // This check runs on every pass of the loop, not once, so with two entries
                        // whose y still differs the second one can be shifted by scrollOffset more
                        // than once per close tap.
                        if (EntityManager.entities.size() == 2 && EntityManager.entities.get(1).y != EntityManager.entities.get(0).y) {
                            EntityManager.entities.get(1).setY(EntityManager.entities.get(1).y - EntityManager.scrollOffset);
                        }

                        // Lanes 2 to 5 map to dataMatrix[1][0] to [1][3], and each adds offsetX.
                        // Example: the tutorial item has lane 3 and offsetX is 25, so closing the
                        // panel adds 25 to dataMatrix[1][1]. Any other lane adds nothing.
                        if (item.lane == 2) {
                            dataMatrix[1][0] = dataMatrix[1][0] + BitmapBank.offsetX;
                        }
                        if (item.lane == 3) {
                            dataMatrix[1][1] = dataMatrix[1][1] + BitmapBank.offsetX;
                        }
                        if (item.lane == 4) {
                            dataMatrix[1][2] = dataMatrix[1][2] + BitmapBank.offsetX;
                        }
                        if (item.lane == 5) {
                            dataMatrix[1][3] = dataMatrix[1][3] + BitmapBank.offsetX;
                        }
                        //if the item was collected, remove it
                        if (item.collected) {
                            EntityManager.entities.remove(item);
                        }
                    }
                }
            }
        }

        // Always consumed, so this view keeps receiving the move and up events of each gesture.
        return true;
    }

}
