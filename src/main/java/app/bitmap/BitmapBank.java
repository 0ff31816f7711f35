/*
 * Decodes the game's tile, sprite and interface bitmaps into static arrays and lists, and draws
 * the overlay panels from them: music menu, dialog box, cost cards, market, main menu, loading
 * screens, rewards, tutorial, resource sidebar, build markers and settings. loadMapBitmaps runs
 * the loaders in turn, and the draw methods then read slots by fixed indices; any slot never
 * assigned stays null. Layout passes through static fields. drawMenu, drawDialogBox,
 * drawMarketPanel, drawMusicMenu and drawRewards reset cellSize, and drawMenu and drawDialogBox
 * also set margin, offsetY, dialogX and dialogY. The cost card, tutorial, reset text and button
 * methods read these, so draw order within a frame decides their geometry.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import com.lorritra.app;
import com.lorritra.theconquest.Game;
import com.lorritra.theconquest.R;
import java.util.ArrayList;
import app.resources.BitmapLoader;
import android.graphics.Canvas;
import com.lorritra.theconquest.MainActivity;
import android.graphics.Color;
import android.util.Log;

/**
 * Holds every decoded bitmap and the shared UI state as static fields. Loading this class reads
 * Game.prefs to set showTutorial, so Game.prefs must already be set before any member
 * here is first touched, or class initialisation fails.
 */
public class BitmapBank {

    /**
     * Edge length in pixels of one panel cell. drawMusicMenu, drawDialogBox and drawMenu set it to
     * the height of largeTileBitmaps[0][1]. drawMarketPanel and drawRewards set it to the height
     * of largeTileBitmaps[6][5], and drawMarketPanel switches it to the width of smallTiles[3][0]
     * halfway through. drawCostPanel, drawTutorial, drawResetDialog, drawSettingsMenu and the
     * button methods never set it, so they use whatever value the last of those left.
     */
    public static int cellSize;
    /**
     * The bitmapPb fields are set by loadBitmaps, and the icons and highlightBitmap by loadIcons.
     * buildIcon marks free cells in both drawBuildIcons methods. highlightBitmap replaces the
     * holder frame behind a hovered row of the resource sidebar.
     */
    public static Bitmap bitmapPb0, bitmapPb1, bitmapPb2, bitmapPb3, bitmapPb4, bitmapPb5,
            bitmapPb6, bitmapPb7, bitmapPb8, bitmapPb9, bitmapPb10,bitmapPbx,buildIcon,deleteIcon, areaIcon, highlightBitmap;
    /**
     * loadBitmaps3 passes the six r_ frames to BitmapLoader.addBitmap for this list.
     */
    public static ArrayList<Bitmap> cachedBitmaps = new ArrayList<>();
    /**
     * Map tile ids, as the strings stored in Game.map.rows. drawBuildIconsNearCamera may place a
     * build marker on these ids, and getTileName calls them Grass when no range check claims them
     * first. Only membership matters, not order. Matching uses String.equals, so "033" would not
     * match "33". Example: "33" is listed here, yet getTileName returns Rocks for it because the
     * 28 to 33 range is tested before this list.
     */
    public static String buildableTileIds[]={"1","33","34","36","37","38","39","40","42","43","68","69","70","71",
            "72","73","74","75","76","77","78","79","80","98","99","100","101",
            "102","103","134","147","148","149","150","151","152","153","154",
            "155","156","157","158","175","176","178","179","248","249","250",
            "251","252","253","254","255","256","257"};
    /**
     * Deposit tile ids checked by drawBuildIconsOnDeposits. The list includes "116", which
     * getTileName calls Empty Deposit, so an emptied deposit still gets a build marker when
     * nothing stands on it.
     */
    public static String depositTileIds[]={"116","117","118","119","120","121"};

    /**
     * Terrain tiles keyed by the digits of their number: loadTileBitmaps puts tile_NNN at
     * [hundreds][tens][units], so tile_147 lands at [1][4][7]. The third dimension has 12 slots so
     * that the two lettered variants of tile 89 fit at [0][8][10] and [0][8][11]. Slot [2][5][8]
     * holds spawn_point rather than a tile 258. The width of tiles[0][0][0] sets the culling
     * margin in drawBuildIconsNearCamera.
     */
    public static Bitmap[][][] tiles = new Bitmap[10][10][12];
    /**
     * Building and effect frames, keyed the same way. loadIcons puts bld_NNN at
     * [hundreds][tens][units], the exp frames from [8][8][8] and the c frames from [9][0][0]. Read
     * as one three-digit number, the indices give each slot a flat position from 0 to 999. The
     * width of buildingSprites[0][0][0] is the map cell pitch used by both drawBuildIcons methods.
     */
    public static Bitmap[][][] buildingSprites = new Bitmap[10][10][10];

    /**
     * Icons and small interface pieces, filled sparsely by loadBitmaps; any slot it doesn't assign
     * stays null. Rows 3 and 4 hold the resources in market order, row 9 the sidebar holder and
     * tab images, and row 10 the shortage marks and the set_ overlays used by the cost card. The
     * width of smallTiles[3][0] is the row height of the resource sidebar and of the later part of
     * the market panel.
     */
    public static Bitmap[][] smallTiles= new Bitmap[32][32];
    /**
     * Panel pieces filled by loadBitmaps3, grouped by first index. Rows 0 to 4 are the main menu
     * frame and settings buttons, and rows 6 and 7 the reward panel and the three-piece number
     * labels. Rows 8 to 10 are the market, row 11 the music menu, and row 12 the dialog box, its
     * buttons and the tutorial arrows.
     */
    public static Bitmap[][] largeTileBitmaps= new Bitmap[64][64];
    /**
     * loadBitmaps3 passes lb0 to lb9 to BitmapLoader.addBitmap for this list, in that order.
     */
    public static ArrayList<Bitmap> healthBarBitmaps = new ArrayList<>();
    /**
     * loadBitmaps3 passes three cr frames for this list, and drawMusicMenu indexes it with
     * frameIndexC.
     */
    public static ArrayList<Bitmap> crownFrames = new ArrayList<>();
    /**
     * loadBitmaps3 passes five cm frames for this list, and drawMusicMenu indexes it with
     * frameIndexB.
     */
    public static ArrayList<Bitmap> bitmapList = new ArrayList<>();

    /**
     * loadBitmaps3 passes six cl frames for this list, and drawMusicMenu indexes it with
     * frameIndexA.
     */
    public static ArrayList<Bitmap> cloudFrames = new ArrayList<>();
    /**
     * loadBitmaps3 passes swordsman frames to this list in the order 1, 2, 3, 2, 1, 1, 1, 4.
     * Frames 1 and 2 recur instead of each appearing once.
     */
    public static ArrayList<Bitmap> swordsmanFramesA = new ArrayList<>();

    /**
     * loadBitmaps3 passes swordsman_5 to swordsman_12 for this list, once each, in order.
     */
    public static ArrayList<Bitmap> swordsmanFramesB = new ArrayList<>();
    /**
     * loadBitmaps3 passes swordsman_13 to swordsman_21 for this list, once each, in order.
     */
    public static ArrayList<Bitmap> swordsmanFramesC = new ArrayList<>();

    public static String parseData="";
    public static boolean toggleFog = false;
    public static int bitMapFrameCount=0;
    public static boolean isPaused = false;
    public static boolean verifiedSystemTroops = false;

    public static int listItemLength = 32;
    public static int listItemHeight = 0;
    public static Paint mainPaint = new Paint();
    public static Paint secondPaint = new Paint();


    /**
     * drawResourcePanel and drawResourceRow declare local touchX and touchY that shadow these
     * fields. Their hover tests read Viewport2.touchPos and neither read nor write these values.
     */
    public static int touchX=0;
    public static int touchY=0;
    public static Paint p2 = new Paint();

    public static boolean overRideTile = false;
    public static int listOffsetY = 0;
    /**
     * drawResourcePanel and drawResourceRow each declare a local float textY that shadows this
     * field. Their text baselines come from Game.scale, not from here.
     */
    public static int textY = 0;
    public static boolean moreTiles = false;
    public static int pageCardView = 0;
    public static int currentPage = 1;
    public static int scrollX = 0;
    public static int scrollY = 0;
    /**
     * Market item index. drawMarketPanel names items 0 to 14, in the order of the resource icons
     * in smallTiles rows 3 and 4. It uses this value as the column of Game.dataMatrix rows 1, 5
     * and 6, and to pick the item, previous and next icons.
     */
    public static int selectedIndex = 0;
    public static int selectedTileX = 0;
    public static int selectedTileY = 0;
    public static int menuOffset = 0;
    /**
     * drawMarketPanel draws nothing unless this is true.
     */
    public static boolean isMarketOpen = false;
    public static int fogOpt=0;
    public static int animationTick = 0;
    /**
     * Label of the sidebar row under the touch point. drawResourcePanel clears it to "" on every
     * call, and the building-limit check or drawResourceRow sets it when its row is hovered. The
     * rows don't overlap, so at most one sets it per call.
     */
    public static String hoverText = "";
    public static String statusText = "";
    // the tutorial is shown until it has been completed once
    public static boolean showTutorial = !Game.prefs.getBoolean("TUTORIAL_COMPLETED", false);
    /**
     * Tutorial page, drawn as "n/8". drawTutorial has text for steps 0 to 8, and itself moves only
     * from step 1 to 2 and from step 2 to 3.
     */
    public static int tutorialStep = 0;
    public static boolean menuOpen = false;
    public static boolean buildMode = false;
    public static boolean dialogOpen = false;
    public static int dialogType = 0;
    public static boolean messageVisible = false;
    public static String messageText = "";
    public static boolean loaded = false;
    public static int loadProgress = 0;

    /**
     * Decodes the progress-bar frames and the small icons straight from resources with
     * BitmapFactory, one call per slot, so app.context must be set before it runs. Reassigning a
     * slot replaces the previous bitmap without any recycle call.
     */
    public static void loadBitmaps(){
        // pb0 to pb10 go to bitmapPb0 to bitmapPb10 and pbx to bitmapPbx. Each field holds the
        // drawable with the same suffix.
        bitmapPb0 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb0);
        bitmapPb1 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb1);
        bitmapPb2 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb2);
        bitmapPb3 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb3);
        bitmapPb4 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb4);
        bitmapPb5 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb5);
        bitmapPb6 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb6);
        bitmapPb7 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb7);
        bitmapPb8 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb8);
        bitmapPb9 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb9);
        bitmapPb10 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb10);
        bitmapPbx = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pbx);
        //resource cache bitmaps---------------------------------------
        smallTiles[0][0]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_00);
        // Rows 0 and 1 hold the ship frames ship_00 to ship_15, with the two digits of the name as
        // row and column, so ship_14 is at [1][4].
        smallTiles[0][1]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_01);
        smallTiles[0][2]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_02);
        smallTiles[0][3]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_03);
        smallTiles[0][4]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_04);
        smallTiles[0][5]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_05);
        smallTiles[0][6]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_06);
        smallTiles[0][7]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_07);
        smallTiles[0][8]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_08);
        smallTiles[0][9]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_09);
        smallTiles[1][0]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_10);
        smallTiles[1][1]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_11);
        smallTiles[1][2]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_12);
        smallTiles[1][3]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_13);
        smallTiles[1][4]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_14);
        smallTiles[1][5]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_15);
        // Rows 3 and 4 follow one fixed order. Row 3 holds house and tree, then log, plank, stone,
        // wheat, flour, water, bread and cow at [3][2] to [3][9]. Row 4 holds meat, coal, iron
        // ore, iron ingot, gold ore, gold ingot and diamonds at [4][0] to [4][6]. drawMarketPanel
        // turns item i into [3][i+2] for i below 8 and [4][i-8] otherwise, so item 0 is the log
        // and item 14 the diamonds. Reordering these lines changes the icon of every market item.
        smallTiles[3][0]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_house);
        smallTiles[3][1]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_tree);
        smallTiles[3][2]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_log);
        smallTiles[3][3]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_plank);
        smallTiles[3][4]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_stone);
        smallTiles[3][5]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_wheat);
        smallTiles[3][6]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_flour);
        smallTiles[3][7]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_water);
        smallTiles[3][8]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_bread);

        smallTiles[3][9]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_cow);
        smallTiles[4][0]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_meat);
        smallTiles[4][1]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_coal);
        smallTiles[4][2]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_ironore);
        smallTiles[4][3]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_ironingot);
        smallTiles[4][4]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_goldore);
        smallTiles[4][5]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_goldingot);
        smallTiles[4][6]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_diamonds);


        // The four coin icons sit at [4][7], [4][8], [4][9] and [5][0], matching the coin rows of
        // the sidebar. drawMarketPanel puts [4][8] beside the balance from Game.dataMatrix[1][51]
        // and beside both price totals.
        smallTiles[4][7]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_woodencoin);
        smallTiles[4][8]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_ironcoin);
        smallTiles[4][9]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_goldcoin);
        smallTiles[5][0]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_diamondcoin);

        // projectile and projectile2 go to [6][0] and [6][1], and catapult_idle to [7][0]. This
        // method assigns nothing in rows 2 and 8.
        smallTiles[6][0]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.projectile);
        smallTiles[6][1]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.projectile2);


        smallTiles[7][0]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.catapult_idle);


        // [9][1] is the frame drawn behind each icon in the sidebar and the market. [9][2] to
        // [9][6] are the sidebar tab images that drawResourcePanel picks for activeIndex 0 to 4.
        smallTiles[9][1]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_holder);
        smallTiles[9][2]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_tab0);
        smallTiles[9][3]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_tab1);
        smallTiles[9][4]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_tab2);
        smallTiles[9][5]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_tab3);
        smallTiles[9][6]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_tab4);
        smallTiles[9][7]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_tab5);

        smallTiles[9][8]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.resbldtab);
        smallTiles[9][9]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.buttonmask);
        // "no resource" indicators
        smallTiles[10][0]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_trees);
        // The shortage marks fill [10][0] to [10][18] in the listed order. [10][19] and [10][20]
        // are not assigned here and stay null.
        smallTiles[10][1]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_logs);
        smallTiles[10][2]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_wheat);
        smallTiles[10][3]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_flour);

        smallTiles[10][4]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_water);
        smallTiles[10][5]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_bread);
        smallTiles[10][6]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_cows);
        smallTiles[10][7]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_meat);

        smallTiles[10][8]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_coal);
        smallTiles[10][9]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_ironore);
        smallTiles[10][10]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_goldore);
        smallTiles[10][11]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_grass);

        smallTiles[10][12]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_river);
        smallTiles[10][13]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_rocks);
        smallTiles[10][14]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_stonetile);
        smallTiles[10][15]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_coaltile);


        smallTiles[10][16]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_irontile);
        smallTiles[10][17]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_goldtile);
        smallTiles[10][18]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.no_diamondtile);

        // set_1 to set_7 fill [10][21] to [10][27]. drawCostPanel lays [10][22] to [10][24] over
        // its three tile slots, puts [10][27] behind the input and output icons, and puts [10][21]
        // over the second input. drawBuildingPreview draws [10][21], [10][25] and [10][26] on
        // every page.
        smallTiles[10][21]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_1);
        smallTiles[10][22]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_2);
        smallTiles[10][23]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_3);
        smallTiles[10][24]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_4);
        smallTiles[10][25]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_5);
        smallTiles[10][26]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_6);
        smallTiles[10][27]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_7);

    }
	/**
	 * Decodes the four toolbar icons, then the building and effect frames. The bld frames and most
	 * exp frames go through BitmapFactory. The last two exp9 slots and every c frame go through
	 * BitmapLoader.load, so those slots get whatever processing that loader applies.
	 */
	public static void loadIcons(){
		buildIcon = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.s_build);
        highlightBitmap = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.s_resource);
        deleteIcon = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.s_delete);        
        areaIcon = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.s_area);
        
        //GATHER resource particle effect
		BitmapFactory.decodeResource(app.context.getResources(), R.drawable.effect_resourcegathered);
		
	// bld_000 to bld_095 fill buildingSprites[0][0][0] to [0][9][5] with no gaps; the tens and
	// units digits give the second and third index, e.g. bld_057 at [0][5][7]. [0][9][6] to
	// [0][9][9] stay null. drawBuildingPreview reads several of these, such as [0][1][3] for the
	// stonecutter card.
	buildingSprites [0][0][0]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_000);
	buildingSprites [0][0][1]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_001);
	buildingSprites [0][0][2]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_002);
	buildingSprites [0][0][3]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_003);
	buildingSprites [0][0][4]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_004);
	buildingSprites [0][0][5]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_005);
	buildingSprites [0][0][6]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_006);
	buildingSprites [0][0][7]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_007);
	buildingSprites [0][0][8]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_008);
	buildingSprites [0][0][9]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_009);
	buildingSprites [0][1][0]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_010);
	buildingSprites [0][1][1]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_011);
	buildingSprites [0][1][2]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_012);
	buildingSprites [0][1][3]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_013);
	buildingSprites [0][1][4]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_014);
	buildingSprites [0][1][5]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_015);
	buildingSprites [0][1][6]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_016);
	buildingSprites [0][1][7]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_017);
	buildingSprites [0][1][8]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_018);
	buildingSprites [0][1][9]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_019);
	buildingSprites [0][2][0]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_020);
	buildingSprites [0][2][1]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_021);
	buildingSprites [0][2][2]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_022);
	buildingSprites [0][2][3]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_023);
	buildingSprites [0][2][4]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_024);
	buildingSprites [0][2][5]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_025);
	buildingSprites [0][2][6]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_026);
	buildingSprites [0][2][7]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_027);
	buildingSprites [0][2][8]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_028);
	buildingSprites [0][2][9]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_029);
	buildingSprites [0][3][0]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_030);
	buildingSprites [0][3][1]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_031);
	buildingSprites [0][3][2]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_032);
	buildingSprites [0][3][3]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_033);
	buildingSprites [0][3][4]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_034);
	buildingSprites [0][3][5]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_035);
	buildingSprites [0][3][6]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_036);
	buildingSprites [0][3][7]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_037);
	buildingSprites [0][3][8]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_038);
	buildingSprites [0][3][9]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_039);
	buildingSprites [0][4][0]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_040);
	buildingSprites [0][4][1]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_041);
	buildingSprites [0][4][2]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_042);
	buildingSprites [0][4][3]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_043);
	buildingSprites [0][4][4]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_044);
	buildingSprites [0][4][5]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_045);
	buildingSprites [0][4][6]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_046);
	buildingSprites [0][4][7]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_047);
	buildingSprites [0][4][8]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_048);
	buildingSprites [0][4][9]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_049);
	buildingSprites [0][5][0]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_050);
	buildingSprites [0][5][1]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_051);
	buildingSprites [0][5][2]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_052);
	buildingSprites [0][5][3]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_053);
	buildingSprites [0][5][4]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_054);
	buildingSprites [0][5][5]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_055);
	buildingSprites [0][5][6]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_056);
	buildingSprites [0][5][7]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_057);
	buildingSprites [0][5][8]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_058);
	buildingSprites [0][5][9]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_059);
	buildingSprites [0][6][0]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_060);
	buildingSprites [0][6][1]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_061);
	buildingSprites [0][6][2]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_062);
	buildingSprites [0][6][3]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_063);
	buildingSprites [0][6][4]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_064);
	buildingSprites [0][6][5]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_065);
	buildingSprites [0][6][6]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_066);
	buildingSprites [0][6][7]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_067);
	buildingSprites [0][6][8]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_068);
	buildingSprites [0][6][9]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_069);
	buildingSprites [0][7][0]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_070);
	buildingSprites [0][7][1]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_071);
	buildingSprites [0][7][2]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_072);
	buildingSprites [0][7][3]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_073);
	buildingSprites [0][7][4]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_074);
	buildingSprites [0][7][5]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_075);
	buildingSprites [0][7][6]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_076);
	buildingSprites [0][7][7]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_077);
	buildingSprites [0][7][8]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_078);
	buildingSprites [0][7][9]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_079);
	buildingSprites [0][8][0]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_080);
	buildingSprites [0][8][1]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_081);
	buildingSprites [0][8][2]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_082);
	buildingSprites [0][8][3]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_083);
	buildingSprites [0][8][4]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_084);
	buildingSprites [0][8][5]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_085);
	buildingSprites [0][8][6]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_086);
	buildingSprites [0][8][7]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_087);
	buildingSprites [0][8][8]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_088);
	buildingSprites [0][8][9]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_089);
	buildingSprites [0][9][0]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_090);
	buildingSprites [0][9][1]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_091);
	buildingSprites [0][9][2]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_092);
	buildingSprites [0][9][3]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_093);
	buildingSprites [0][9][4]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_094);
	buildingSprites [0][9][5]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_095);
	
	

	// exp1 to exp9 take the consecutive flat slots 888 to 896. The sequence carries from [8][8][9]
	// (exp2) to [8][9][0] (exp3) the way a three-digit counter would.
	buildingSprites [8][8][8]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.exp1);
	buildingSprites [8][8][9]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.exp2);
	buildingSprites [8][9][0]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.exp3);
	buildingSprites [8][9][1]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.exp4);
	buildingSprites [8][9][2]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.exp5);
	buildingSprites [8][9][3]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.exp6);
	buildingSprites [8][9][4]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.exp7);
	buildingSprites [8][9][5]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.exp8);
	buildingSprites [8][9][6]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.exp9);
	// Slots 896 to 899 all hold exp9. Code that steps up to [8][9][9] therefore shows the last
	// frame several times. The last two of these slots are filled through BitmapLoader.load
	// instead of BitmapFactory.
	buildingSprites [8][9][7]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.exp9);
	buildingSprites [8][9][8]=BitmapLoader.load(R.drawable.exp9);
	buildingSprites [8][9][9]=BitmapLoader.load(R.drawable.exp9);
	
	

	// c1 to c16 take the flat slots 900 to 915, i.e. [9][0][0] to [9][1][5]. From [9][1][6] on,
	// the slots stay null.
	buildingSprites [9][0][0]=BitmapLoader.load(R.drawable.c1);
	buildingSprites [9][0][1]=BitmapLoader.load(R.drawable.c2);
	buildingSprites [9][0][2]=BitmapLoader.load(R.drawable.c3);
	buildingSprites [9][0][3]=BitmapLoader.load(R.drawable.c4);
	buildingSprites [9][0][4]=BitmapLoader.load(R.drawable.c5);
	buildingSprites [9][0][5]=BitmapLoader.load(R.drawable.c6);
	buildingSprites [9][0][6]=BitmapLoader.load(R.drawable.c7);
	buildingSprites [9][0][7]=BitmapLoader.load(R.drawable.c8);
	buildingSprites [9][0][8]=BitmapLoader.load(R.drawable.c9);
	buildingSprites [9][0][9]=BitmapLoader.load(R.drawable.c10);
	buildingSprites [9][1][0]=BitmapLoader.load(R.drawable.c11);
	buildingSprites [9][1][1]=BitmapLoader.load(R.drawable.c12);
	buildingSprites [9][1][2]=BitmapLoader.load(R.drawable.c13);
	buildingSprites [9][1][3]=BitmapLoader.load(R.drawable.c14);
	buildingSprites [9][1][4]=BitmapLoader.load(R.drawable.c15);
	buildingSprites [9][1][5]=BitmapLoader.load(R.drawable.c16);
	
	}
    public static Bitmap texture;
    /**
     * Shared text paint. drawMenu sets its typeface, brown colour, fill style and tinyUnit size.
     * drawSettingsMenu and the "+6" label in drawBuildingPreview draw with it without setting
     * anything, so they rely on drawMenu having run. drawCostPanel switches its size to smallUnit
     * and back to tinyUnit.
     */
    public static Paint textPaint = new Paint();
    /**
     * Shared paint for dialog text. drawDialogBox sets its typeface, colour, style and smallUnit
     * size. drawResetDialog and drawTutorial change only its size, and drawTutorial also its
     * colour, so they rely on drawDialogBox having configured it.
     */
    public static Paint headerPaint = new Paint();
    /**
     * The body and header strings that drawDialogBox prints. The body is split into lines at
     * newline characters by drawMultilineText.
     */
    public static String dialogBodyText = "";
    public static String headerText = "";
    /**
     * Top-left of the music menu grid, written on every call in which drawMusicMenu draws.
     */
    public static int musicMenuX = 0;
    public static int musicMenuY = 0;
    /**
     * Frame indexes into cloudFrames, bitmapList and crownFrames for the animated tiles of the
     * music menu. drawMusicMenu only reads them, and only while the isMusicPlaying preference is
     * true.
     */
    public static int frameIndexA = 0;
    public static int frameIndexB = 0;
    public static int frameIndexC = 0;

    /**
     * Left edge of the main menu frame. It starts at 32, and drawMenu replaces it with the
     * centring value, e.g. (1080 - 7*96)/2 = 204. drawCostPanel, drawBuildingPreview and
     * drawSettingsMenu position everything from it.
     */
    public static int margin = 32;

    /**
     * Top edge of the main menu frame, set by drawMenu to (screenHeight - 10*cellSize)/2, e.g.
     * (1920 - 960)/2 = 480. The cost card, building preview and settings rows add it to every y.
     */
    public static int offsetY = 0;
    /**
     * drawMusicMenu draws nothing unless this is true.
     */
    public static boolean isMusicMenuOpen = false;
    /**
     * Top-left corner of the dialog box, set by drawDialogBox. drawResetDialog, drawTutorial and
     * the three button methods place their content relative to it.
     */
    public static int dialogX = 0;
    public static int dialogY = 0;

    /**
     * Draws the music menu as a grid of castle tiles centred on screen, with animated tiles in row
     * 1 and the audio toggle in row 3. It sets cellSize itself and updates musicMenuX and
     * musicMenuY on each call. It draws nothing while isMusicMenuOpen is false.
     */
    public static void drawMusicMenu(Canvas canvas) {
        if(isMusicMenuOpen) {
            // The two dim passes stack. Each leaves 35/255 of what lies below, so together only
            // about 1.9 percent of the scene shows through, against about 13.7 percent for one
            // pass.
            drawDimOverlay(canvas);
            drawDimOverlay(canvas);
            cellSize = largeTileBitmaps[0][1].getHeight();
            // musicMenuX centres five columns, e.g. (1080 - 96*5) / 2 = 300. musicMenuY centres six
            // rows: (1920 - 576) / 2 = 672.
            musicMenuX = (ScreenConfig.screenWidth - cellSize * 5) / 2;
            musicMenuY = (ScreenConfig.screenHeight - cellSize*6) / 2;

            // Row 0 is five tiles, [11][1] to [11][5], across columns 0 to 4.
            canvas.drawBitmap(largeTileBitmaps[11][1], musicMenuX, musicMenuY, null);
            canvas.drawBitmap(largeTileBitmaps[11][2], musicMenuX + cellSize, musicMenuY, null);
            canvas.drawBitmap(largeTileBitmaps[11][3], musicMenuX + cellSize * 2, musicMenuY, null);
            canvas.drawBitmap(largeTileBitmaps[11][4], musicMenuX + cellSize * 3, musicMenuY, null);
            canvas.drawBitmap(largeTileBitmaps[11][5], musicMenuX + cellSize * 4, musicMenuY, null);

            canvas.drawBitmap(largeTileBitmaps[11][6], musicMenuX, musicMenuY + cellSize, null);
            // The preference defaults to true when the key is missing. While it is on, the three
            // centre tiles of row 1 follow frameIndexA, B and C. While it is off, each shows its
            // first frame, so the menu is still.
            if (Game.prefs.getBoolean("isMusicPlaying", true)) {
                canvas.drawBitmap(cloudFrames.get(frameIndexA), musicMenuX + cellSize, musicMenuY + cellSize, null);
                canvas.drawBitmap(bitmapList.get(frameIndexB), musicMenuX + cellSize * 2, musicMenuY + cellSize, null);
                canvas.drawBitmap(crownFrames.get(frameIndexC), musicMenuX + cellSize * 3, musicMenuY + cellSize, null);
            } else {
                canvas.drawBitmap(cloudFrames.get(0), musicMenuX + cellSize, musicMenuY + cellSize, null);
                canvas.drawBitmap(bitmapList.get(0), musicMenuX + cellSize * 2, musicMenuY + cellSize, null);
                canvas.drawBitmap(crownFrames.get(0), musicMenuX + cellSize * 3, musicMenuY + cellSize, null);
            }
            canvas.drawBitmap(largeTileBitmaps[11][7], musicMenuX + cellSize * 4, musicMenuY + cellSize, null);
            // Row 2 is [11][8] to [11][12] across columns 0 to 4.
            canvas.drawBitmap(largeTileBitmaps[11][8], musicMenuX, musicMenuY + cellSize * 2, null);
            canvas.drawBitmap(largeTileBitmaps[11][9], musicMenuX + cellSize, musicMenuY + cellSize * 2, null);
            canvas.drawBitmap(largeTileBitmaps[11][10], musicMenuX + cellSize * 2, musicMenuY + cellSize * 2, null);
            canvas.drawBitmap(largeTileBitmaps[11][11], musicMenuX + cellSize * 3, musicMenuY + cellSize * 2, null);
            canvas.drawBitmap(largeTileBitmaps[11][12], musicMenuX + cellSize * 4, musicMenuY + cellSize * 2, null);
            // The scaled width simplifies to musicMenuX + cellSize*2, so the strip spans from two
            // cells left of the grid to twice musicMenuX (e.g. 300 + 192 = 492 px). A new bitmap is
            // allocated on every call.
            Bitmap scaledStrip = Bitmap.createScaledBitmap(largeTileBitmaps[11][17], ScreenConfig.screenWidth - (ScreenConfig.screenWidth - musicMenuX - cellSize*2), largeTileBitmaps[7][5].getHeight(), false);
            canvas.drawBitmap(scaledStrip, musicMenuX - cellSize*2 , musicMenuY + cellSize * 3, null);
            // Row 3 is wider than the grid. The stretched strip starts two cells left of column 0,
            // [11][18] fills column -1, and [11][19] to [11][24] run to column 5, one cell past
            // the right edge of rows 0 to 2.
            canvas.drawBitmap(largeTileBitmaps[11][18], musicMenuX - cellSize, musicMenuY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][19], musicMenuX, musicMenuY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][20], musicMenuX + cellSize, musicMenuY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][21], musicMenuX + cellSize * 2, musicMenuY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][22], musicMenuX + cellSize * 3, musicMenuY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][23], musicMenuX + cellSize * 4, musicMenuY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][24], musicMenuX + cellSize * 5, musicMenuY + cellSize * 3, null);
            // Row 4 repeats [11][26] across columns 1 to 3, between the [11][25] and [11][27]
            // ends.
            canvas.drawBitmap(largeTileBitmaps[11][25], musicMenuX, musicMenuY + cellSize * 4, null);
            canvas.drawBitmap(largeTileBitmaps[11][26], musicMenuX + cellSize, musicMenuY + cellSize * 4, null);
            canvas.drawBitmap(largeTileBitmaps[11][26], musicMenuX + cellSize * 2, musicMenuY + cellSize * 4, null);
            canvas.drawBitmap(largeTileBitmaps[11][26], musicMenuX + cellSize * 3, musicMenuY + cellSize * 4, null);
            canvas.drawBitmap(largeTileBitmaps[11][27], musicMenuX + cellSize * 4, musicMenuY + cellSize * 4, null);
            // Drawn after row 3, so [11][13], the audio toggle and [11][16] paint over the row 3
            // tiles at columns 2, 3 and 4. Moving these three calls above row 3 would hide them.
            canvas.drawBitmap(largeTileBitmaps[11][13], musicMenuX + cellSize * 2, musicMenuY + cellSize * 3, null);
            // The toggle shows [11][15] while the isMusicPlaying preference is true or absent, and
            // [11][14] when it is false.
            Bitmap manageAudio = Game.prefs.getBoolean("isMusicPlaying", true) ? largeTileBitmaps[11][15] : largeTileBitmaps[11][14];
            canvas.drawBitmap(manageAudio, musicMenuX + cellSize * 3, musicMenuY + cellSize * 3, null);
            canvas.drawBitmap(largeTileBitmaps[11][16], musicMenuX + cellSize * 4, musicMenuY + cellSize * 3, null);
            // [10][8] sits one cell above the grid, at column 4.
            canvas.drawBitmap(largeTileBitmaps[10][8], musicMenuX + cellSize * 4, musicMenuY - cellSize, null);
        }

    }

    /**
     * Uses cellSize as last set by drawMusicMenu or drawDialogBox, so one of them must run first.
     * Leaves textPaint at tinyUnit size for later callers.
     */
    public static void drawCostPanel(Canvas canvas, Bitmap centreTile, Bitmap leftTile, Bitmap buildingSprite,
                                     Bitmap rightTile, String title, int inputCount, int secondInputCount,
                                     Bitmap inputIcon, Bitmap secondInputIcon, Bitmap outputIcon){
        // The tile slots sit at 1.5, 2.5 and 3.5 tile widths past margin, all at y = cellSize +
        // offsetY. With tileWidth 96 and margin 204 they are at x = 348, 444 and 540. These x
        // values use ScreenConfig.tileWidth while the rest of the card uses cellSize, so the slots
        // line up with the text only when the two are equal.
        canvas.drawBitmap(centreTile, (ScreenConfig.tileWidth*2+margin)+(ScreenConfig.tileWidth/2f), cellSize+offsetY, null);
        canvas.drawBitmap(leftTile, (ScreenConfig.tileWidth+margin)+(ScreenConfig.tileWidth/2f), cellSize+offsetY, null);
        // buildingSprite is drawn at the same spot as centreTile, so it covers it. The
        // smallTiles[10][22..24] calls below overlay the leftTile, buildingSprite and rightTile
        // slots.
        canvas.drawBitmap(buildingSprite, (ScreenConfig.tileWidth*2+margin)+(ScreenConfig.tileWidth/2f), cellSize+offsetY, null);
        canvas.drawBitmap(rightTile, (ScreenConfig.tileWidth*3+margin)+(ScreenConfig.tileWidth/2f), cellSize+offsetY, null);
        canvas.drawBitmap(smallTiles[10][22], (ScreenConfig.tileWidth+margin)+(ScreenConfig.tileWidth/2f), cellSize+offsetY, null);
        canvas.drawBitmap(smallTiles[10][23], (ScreenConfig.tileWidth*2+margin)+(ScreenConfig.tileWidth/2f), cellSize+offsetY, null);
        canvas.drawBitmap(smallTiles[10][24], (ScreenConfig.tileWidth*3+margin)+(ScreenConfig.tileWidth/2f), cellSize+offsetY, null);
        // The [10][27] backdrops for the first input (column 2) and the output (column 5) on row 5
        // are drawn even when inputCount is 0.
        canvas.drawBitmap(smallTiles[10][27], (cellSize*2)+margin, (cellSize*5)+offsetY, null);
        canvas.drawBitmap(smallTiles[10][27], (cellSize*5)+margin, (cellSize*5)+offsetY, null);

        // The title is centred on column 4: x = 4*cellSize + margin - width/2. With cellSize 96,
        // margin 204 and a 200 px title, x = 588 - 100 = 488.
        textPaint.setTextSize(ScreenConfig.smallUnit);
        float textWidth = textPaint.measureText(title);
        canvas.drawText(title, (cellSize*4)+margin-(textWidth/2), (cellSize*3)-(cellSize/2f)+ScreenConfig.smallUnit+offsetY, textPaint);
        textPaint.setTextSize(ScreenConfig.tinyUnit);
        // Both labels are centred on column 4, like the title, at tinyUnit size; the size stays at
        // tinyUnit when the method returns.
        textWidth = textPaint.measureText("Production:");
        canvas.drawText("Production:", (cellSize*4)+margin-(textWidth/2f), (cellSize*4)-(cellSize/2f)+48+offsetY+ScreenConfig.smallUnit, textPaint);
        textWidth = textPaint.measureText("Placement:");
        canvas.drawText("Placement:", (cellSize*4)+margin-(textWidth/2f), cellSize-(cellSize/2f)+48+offsetY, textPaint);

        // A zero count skips both the count text and the icon, which is why callers pass null for
        // an icon whose count is 0. The text is right-aligned to end at the left edge of column 2.
        // For example, "3x  " keeps its two trailing spaces as a gap before the icon.
        if(inputCount != 0){
            String costMsg = inputCount+"x  ";
            textWidth = textPaint.measureText(costMsg);
            canvas.drawText(costMsg, (cellSize*2)+margin-textWidth, cellSize*6-(cellSize/2f)+offsetY, textPaint);
            canvas.drawBitmap(inputIcon, (cellSize*2)+margin, (cellSize*5)+offsetY, null);
        }
        // The second input sits one row below the first. Its backdrop [10][27] is drawn first,
        // then the icon, then the [10][21] overlay on top.
        if(secondInputCount != 0){
            String costMsg = secondInputCount+"x  ";
            textWidth = textPaint.measureText(costMsg);
            canvas.drawBitmap(smallTiles[10][27], (cellSize*2)+margin, cellSize*6+offsetY, null);
            canvas.drawText(costMsg, (cellSize*2)+margin-textWidth, cellSize*7-(cellSize/2f)+offsetY, textPaint);
            canvas.drawBitmap(secondInputIcon, (cellSize*2)+margin, cellSize*6+offsetY, null);
            canvas.drawBitmap(smallTiles[10][21], (cellSize*2)+margin, cellSize*6+offsetY, null);
        }
        // The output icon is drawn unconditionally, so callers always pass a bitmap here.
        canvas.drawBitmap(outputIcon, (cellSize*5)+margin, (cellSize*5)+offsetY, null);
    }

    /**
     * Draws a 5 by 3 cell frame from the nine pieces [12][1] to [12][9] (corners, edges and fill),
     * then prints headerText and dialogBodyText inside it. The frame is centred horizontally and
     * raised off the bottom by five cells plus MainActivity.bottomInset. The method sets cellSize,
     * dialogX and dialogY and configures headerPaint, which the tutorial, reset and button methods
     * then use.
     */
    public static void drawDialogBox(Canvas canvas){
        cellSize = largeTileBitmaps[0][1].getHeight();
        dialogX = (ScreenConfig.screenWidth - cellSize * 5) / 2;
        // Example with screenHeight 1920, cellSize 96 and no inset: dialogY = 1920 - 480 - 0 =
        // 1440. That leaves room for the button row that drawNextButton and drawYesNoButtons add
        // at dialogY + 3*cellSize.
        dialogY = ScreenConfig.screenHeight - cellSize*5 - MainActivity.bottomInset;

        // The text size is reset on every call because the body text step below leaves headerPaint
        // at tinyUnit.
        headerPaint.setTypeface(Game.eightBitFont);
        headerPaint.setColor(Game.colorBrown);
        headerPaint.setStyle(Paint.Style.FILL);
        headerPaint.setTextSize(ScreenConfig.smallUnit);

        // Each row has one piece at column 0, one repeated across columns 1 to 3 and one at column
        // 4. The top row uses [12][1], [12][2] and [12][3], the middle row [12][4], [12][5] and
        // [12][6], and the bottom row [12][7], [12][8] and [12][9].
        canvas.drawBitmap(largeTileBitmaps[12][1], dialogX, dialogY, null);
        canvas.drawBitmap(largeTileBitmaps[12][2], dialogX + cellSize, dialogY, null);
        canvas.drawBitmap(largeTileBitmaps[12][2], dialogX + cellSize * 2, dialogY, null);
        canvas.drawBitmap(largeTileBitmaps[12][2], dialogX + cellSize * 3, dialogY, null);
        canvas.drawBitmap(largeTileBitmaps[12][3], dialogX + cellSize * 4, dialogY, null);

        canvas.drawBitmap(largeTileBitmaps[12][4], dialogX, dialogY + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][5], dialogX + cellSize, dialogY + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][5], dialogX + cellSize * 2, dialogY + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][5], dialogX + cellSize * 3, dialogY + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][6], dialogX + cellSize * 4, dialogY + cellSize, null);

        canvas.drawBitmap(largeTileBitmaps[12][7], dialogX, dialogY + cellSize + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][8], dialogX + cellSize, dialogY + cellSize + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][8], dialogX + cellSize * 2, dialogY + cellSize + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][8], dialogX + cellSize * 3, dialogY + cellSize + cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][9], dialogX + cellSize * 4, dialogY + cellSize + cellSize, null);

        textPaint.measureText(headerText);
        // The header baseline sits smallUnit + tinyUnit below the top edge, and the text starts
        // smallUnit in from the left edge.
        canvas.drawText(headerText, dialogX+ScreenConfig.smallUnit , dialogY+ScreenConfig.smallUnit+ScreenConfig.tinyUnit, headerPaint);

        headerPaint.setTextSize(ScreenConfig.tinyUnit);
        // drawMultilineText draws on Game.canvas, not on the canvas argument. It moves down by the
        // tinyUnit line height of headerPaint after each line.
        drawMultilineText(dialogBodyText, dialogX+ScreenConfig.tinyUnit, dialogY+ScreenConfig.smallUnit*2f+ScreenConfig.tinyUnit, headerPaint);

    }

	/**
	 * Top-left of the market panel, recomputed on every drawMarketPanel call.
	 */
	public static int originX = 0;
	public static int originY = 0;

	/**
	 * Multiplier for every market price. The totals are int products. At 0 both totals show 0, and
	 * the sell test quantity <= stock passes for any stock of 0 or more.
	 */
	public static int quantity = 1;

	/**
	 * Draws the trade panel only while isMarketOpen is true. selectedIndex picks one of 15 items (0
	 * to 14), and every price is multiplied by quantity.
	 */
	public static void drawMarketPanel(Canvas canvas) {

		if (isMarketOpen == true) {


			drawDimOverlay(canvas);

			// The frame grid uses the height of [6][5] as its cell, for a 5 by 7 panel centred on
			// screen. With 96 px cells on a 1080 by 1920 screen, the width is 480 and the height
			// 672, so originX = 300 and originY = 624.
			cellSize = largeTileBitmaps[6][5].getHeight();
			int panelWidth = cellSize * 5;
			int panelHeight = cellSize * 7;
			originX = (ScreenConfig.screenWidth - panelWidth) / 2;
			originY = (ScreenConfig.screenHeight - panelHeight) / 2;



			//Backgrounds
			for (int x = 0; x <= 4; x++) {
				canvas.drawBitmap(largeTileBitmaps[8][3], (originX + cellSize * x), originY, null);
			}
			// [10][8] sits one cell right of the panel on row 1. Rows 0 and 1 span columns 0 to 4
			// with a single repeated piece each.
			canvas.drawBitmap(largeTileBitmaps[10][8], (originX + cellSize * 5), originY + cellSize * 1, null);
			for (int x = 0; x <= 4; x++) {
				canvas.drawBitmap(largeTileBitmaps[8][2], (originX + cellSize * x), originY + cellSize * 1, null);
			}



			// Rows 2 to 6 each have two edge pieces at columns 0 and 4 and one piece repeated
			// across columns 1 to 3. Rows 5 and 7 also get the side pieces [10][2] and [10][4] at
			// columns -1 and 5, outside the 5-cell width.
			canvas.drawBitmap(largeTileBitmaps[8][0], (originX), originY + cellSize * 2, null);
			canvas.drawBitmap(largeTileBitmaps[8][0], (originX + cellSize * 4), originY + cellSize * 2, null);
			for (int x = 1; x <= 3; x++) {
				canvas.drawBitmap(largeTileBitmaps[8][1], (originX + cellSize * x), originY + cellSize * 2, null);
			}


			canvas.drawBitmap(largeTileBitmaps[8][4], (originX), originY + cellSize * 3, null);
			canvas.drawBitmap(largeTileBitmaps[8][4], (originX + cellSize * 4), originY + cellSize * 3, null);
			for (int x = 1; x <= 3; x++) {
				canvas.drawBitmap(largeTileBitmaps[9][4], (originX + cellSize * x), originY + cellSize * 3, null);
			}


			canvas.drawBitmap(largeTileBitmaps[8][5], (originX), originY + cellSize * 4, null);
			canvas.drawBitmap(largeTileBitmaps[8][7], (originX + cellSize * 4), originY + cellSize * 4, null);
			for (int x = 1; x <= 3; x++) {
				canvas.drawBitmap(largeTileBitmaps[8][6], (originX + cellSize * x), originY + cellSize * 4, null);
			}


			canvas.drawBitmap(largeTileBitmaps[10][2], (originX - cellSize), originY + cellSize * 5, null);
			canvas.drawBitmap(largeTileBitmaps[10][4], (originX + cellSize * 5), originY + cellSize * 5, null);
			canvas.drawBitmap(largeTileBitmaps[8][8], (originX), originY + cellSize * 5, null);
			canvas.drawBitmap(largeTileBitmaps[9][0], (originX + cellSize * 4), originY + cellSize * 5, null);
			for (int x = 1; x <= 3; x++) {
				canvas.drawBitmap(largeTileBitmaps[8][9], (originX + cellSize * x), originY + cellSize * 5, null);
			}


			canvas.drawBitmap(largeTileBitmaps[9][1], (originX), originY + cellSize * 6, null);
			canvas.drawBitmap(largeTileBitmaps[9][3], (originX + cellSize * 4), originY + cellSize * 6, null);
			for (int x = 1; x <= 3; x++) {
				canvas.drawBitmap(largeTileBitmaps[9][2], (originX + cellSize * x), originY + cellSize * 6, null);
			}

			// Row 7 is the eighth row drawn, one more than the seven used to compute originY, so
			// the drawn frame reaches originY + 8 cells.
			canvas.drawBitmap(largeTileBitmaps[10][2], (originX - cellSize), originY + cellSize * 7, null);
			canvas.drawBitmap(largeTileBitmaps[10][4], (originX + cellSize * 5), originY + cellSize * 7, null);
			for (int x = 0; x <= 4; x++) {
				canvas.drawBitmap(largeTileBitmaps[10][3], (originX + cellSize * x), originY + cellSize * 7, null);
			}


			// index is a copy of selectedIndex. The sell check below reads selectedIndex directly,
			// which holds the same value throughout one call.
			int index = selectedIndex;


			//Text inside drawn elements

			Paint paint = new Paint();
			// The paint starts blue at tinyUnit for the quantity badge. It is then switched
			// between cream, red and brown as each text is drawn.
			paint.setTypeface(Game.eightBitFont);
			paint.setTextSize(ScreenConfig.tinyUnit);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Game.colorBlue);
			// From here on cellSize is the small-tile width, not the panel cell, and it keeps that
			// value after the method returns. Every later position in this method uses the
			// small-tile unit, and so does any later caller that reads cellSize before resetting
			// it.
			cellSize = smallTiles[3][0].getWidth();
			// texth, taken from Game.scale, is added to a cell's top edge to give the baseline of
			// every text in the panel.
			float texth = Game.scale;

			// Decide which tile (small tile assets) to draw. It's the picture of the item.
			Bitmap item;
			// Item icon mapping: index 3 gives [3][5], the wheat icon, and index 10 gives [4][2],
			// iron ore.
			if (index < 8) {
				item = smallTiles[3][index + 2];
			} else {
				item = smallTiles[4][index - 8];
			}

			String itemQuantity = quantity + "x";
			float itemQuantityw = paint.measureText(itemQuantity);
			// Overlays from here on go to Game.canvas, not to the canvas parameter.
			Game.canvas.drawBitmap(largeTileBitmaps[10][5], (originX - cellSize), originY + cellSize * 1, null);
			// The quantity badge is centred on column -1, half a cell left of originX, and shows
			// the number followed by x, e.g. "5x".
			Game.canvas.drawText(itemQuantity, originX - cellSize * 0.5F - itemQuantityw / 2.0F, cellSize + originY + texth, paint);
			paint.setColor(Game.colorCream);
			// Stock comes from row 1 of Game.dataMatrix, the same row the sidebar reads for
			// counts, at the item's column. Index 0 reads dataMatrix[1][0], the log count.
			String stockText = Integer.toString(Game.dataMatrix[1][index]);
			float stockTextWidth = paint.measureText(stockText);


			// Number labels are built from three pieces: [7][6] at column 4, the [7][5] middle
			// stretched to the text width and ending at column 4, and the [7][4] cap placed a full
			// cell left of where the text starts. With 64 px cells and a 40 px text, the strip
			// runs from originX + 216 to originX + 256 and the cap starts at originX + 152. Each
			// call allocates a new scaled bitmap.
			Bitmap stockStrip = Bitmap.createScaledBitmap(largeTileBitmaps[7][5], (int) stockTextWidth, largeTileBitmaps[7][5].getHeight(), false);
 			Game.canvas.drawBitmap(largeTileBitmaps[7][6], (originX + cellSize * 4), originY - cellSize, null);


			Game.canvas.drawBitmap(stockStrip, (originX + cellSize * 4 - stockTextWidth), originY - cellSize, null);


			Game.canvas.drawBitmap(largeTileBitmaps[7][4], (originX + cellSize * 3 - stockTextWidth), originY - cellSize, null);
			Game.canvas.drawText(stockText, (originX + cellSize * 4 - stockTextWidth), originY - cellSize + texth, paint);

			//Draw tile icon
			Game.canvas.drawBitmap(smallTiles[9][1], (originX + cellSize * 4), originY - cellSize, null);
			// The holder [9][1] is drawn first so that the item icon lies on top of it. The
			// balance label repeats the same pair with the [4][8] coin.
			Game.canvas.drawBitmap(item, (originX + cellSize * 4), originY - cellSize, null);


			//Coins banner
			String balanceText = Integer.toString(Game.dataMatrix[1][51]);
			// The balance is Game.dataMatrix[1][51], the column the sidebar lists as Iron Coins.
			float balanceTextWidth = paint.measureText(balanceText);

			Bitmap balanceStrip = Bitmap.createScaledBitmap(largeTileBitmaps[7][5], (int) balanceTextWidth, largeTileBitmaps[7][5].getHeight(), false);
			Game.canvas.drawBitmap(largeTileBitmaps[7][6], (originX + cellSize * 4), originY, null);

			Game.canvas.drawBitmap(balanceStrip, (originX + cellSize * 4 - balanceTextWidth), originY, null);


			Game.canvas.drawBitmap(largeTileBitmaps[7][4], (originX + cellSize * 3 - balanceTextWidth), originY, null);
			Game.canvas.drawText(balanceText, (originX + cellSize * 4 - balanceTextWidth), originY + texth, paint);
			Game.canvas.drawBitmap(smallTiles[9][1], (originX + cellSize * 4), originY, null);
			Game.canvas.drawBitmap(smallTiles[4][8], (originX + cellSize * 4), originY, null);



			// The carousel in row 3 shows the selected item at column 2 inside the [9][6] frame,
			// and its neighbours at columns 1 and 3 inside [9][5]. Each frame is drawn after its
			// icon, over it.
			Game.canvas.drawBitmap(item, (originX + cellSize * 2), originY + cellSize * 3, null);
			Game.canvas.drawBitmap(largeTileBitmaps[9][6], (originX + cellSize * 2), originY + cellSize * 3, null);


			// previousItem is the icon of item index - 1: [3][index+1] below 9, else [4][index-9].
			// Index 9 gives [4][0], the meat, which is item 8. Index 0 wraps to [4][6], the
			// diamonds of item 14.
			Bitmap previousItem;
			if (index < 9) {
				previousItem = smallTiles[3][index + 1];
			} else {
				previousItem = smallTiles[4][index - 9];
			}
			if (index == 0) {
				previousItem = smallTiles[4][6];
			}
			Game.canvas.drawBitmap(previousItem, (originX + cellSize), originY + cellSize * 3, null);
			Game.canvas.drawBitmap(largeTileBitmaps[9][5], (originX + cellSize), originY + cellSize * 3, null);

			// nextItem is the icon of item index + 1: [3][index+3] below 7, else [4][index-7].
			// Index 7 gives [4][0], item 8. Index 14 wraps to [3][2], the logs of item 0, so the
			// carousel loops in both directions.
			Bitmap nextItem;
			if (index < 7) {
				nextItem = smallTiles[3][index + 3];
			} else {
				nextItem = smallTiles[4][index - 7];
			}
			if (index == 14) {
				nextItem = smallTiles[3][2];
			}

			Game.canvas.drawBitmap(nextItem, (originX + cellSize * 3), originY + cellSize * 3, null);
			Game.canvas.drawBitmap(largeTileBitmaps[9][5], (originX + cellSize * 3), originY + cellSize * 3, null);


			// [10][6] and [10][7] flank the carousel at columns -1 and 5.
			Game.canvas.drawBitmap(largeTileBitmaps[10][6], (originX - cellSize), originY + cellSize * 3, null);
			Game.canvas.drawBitmap(largeTileBitmaps[10][7], (originX + cellSize * 5), originY + cellSize * 3, null);


			//Draw price icons
			Game.canvas.drawBitmap(smallTiles[4][8], (originX + cellSize), originY + cellSize * 7, null);
			// Coin icons at columns 1 and 4 of row 7 mark the sell and buy totals.
			Game.canvas.drawBitmap(smallTiles[4][8], (originX + cellSize * 4), originY + cellSize * 7, null);

			// Buy price text bottom right
			String buyTotalText = Integer.toString(Game.dataMatrix[6][index] * quantity);
			// The buy price per unit comes from row 6 of Game.dataMatrix and the sell price,
			// further down, from row 5, both at the item's column.
			float buyTotalWidth = paint.measureText(buyTotalText);

			// Buy button when affordable, otherwise the price in red
			Game.canvas.drawText(buyTotalText, (originX + cellSize * 4 - buyTotalWidth), originY + cellSize * 7 + texth, paint);
			// The cream total is always drawn first. If the total exceeds the balance, it is
			// redrawn in red at the same spot and no button appears, e.g. price 12 times quantity
			// 3 = 36 against a balance of 30. Otherwise the [9][7] to [9][9] button fills columns
			// 2 to 4 of row 6 and the total is drawn again in cream.
			if ((Game.dataMatrix[6][index] * quantity) > Game.dataMatrix[1][51]) {
				paint.setColor(Game.colorRed);
				Game.canvas.drawText(buyTotalText, (originX + cellSize * 4 - buyTotalWidth), originY + cellSize * 7 + texth, paint);
				paint.setColor(Game.colorCream);
			} else {
				Game.canvas.drawBitmap(largeTileBitmaps[9][7], (originX + cellSize * 2), originY + cellSize * 6, null);
				Game.canvas.drawBitmap(largeTileBitmaps[9][8], (originX + cellSize * 3), originY + cellSize * 6, null);
				Game.canvas.drawBitmap(largeTileBitmaps[9][9], (originX + cellSize * 4), originY + cellSize * 6, null);

				// Buy label
				paint.setColor(Game.colorBrown);
				float buyLabelWidth = paint.measureText("BUY");
				// BUY is centred at 3.5 cells, the middle of the three-cell button.
				Game.canvas.drawText("BUY", originX + cellSize * 3.5F - buyLabelWidth / 2.0F, originY + cellSize * 6 + texth, paint);
				paint.setColor(Game.colorCream);

				String buyText = Integer.toString(Game.dataMatrix[6][index] * quantity);

				float buyTextWidth = paint.measureText(buyText);
				Game.canvas.drawText(buyText, (originX + cellSize * 4 - buyTextWidth), originY + cellSize * 7 + texth, paint);
			}

			// Sell total text bottom left
			String sellTotalText = Integer.toString(Game.dataMatrix[5][index] * quantity);
			float sellTotalWidth = paint.measureText(sellTotalText);

			// Sell button when enough is in stock, otherwise the total in red
			if (quantity <= Game.dataMatrix[1][selectedIndex]) {
				// The sell button takes columns 0 and 1 of row 6, and SELL is centred on originX +
				// cellSize, where the two pieces meet. With 5 in stock, quantity 5 shows the
				// button and quantity 6 shows the red total instead.
				Game.canvas.drawBitmap(largeTileBitmaps[10][0], (originX), originY + cellSize * 6, null);
				Game.canvas.drawBitmap(largeTileBitmaps[10][1], originX + cellSize, originY + cellSize * 6, null);
				paint.setColor(Game.colorBrown);
				float sellLabelWidth = paint.measureText("SELL");
				Game.canvas.drawText("SELL", originX + cellSize - sellLabelWidth / 2, originY + cellSize * 6 + texth, paint);
				paint.setColor(Game.colorCream);
				sellTotalText = Integer.toString(Game.dataMatrix[5][index] * quantity);
				float sellTextWidth = paint.measureText(sellTotalText);
				Game.canvas.drawText(sellTotalText, (originX + cellSize - sellTextWidth), originY + cellSize * 7 + texth, paint);
			} else {
				paint.setColor(Game.colorRed);
				Game.canvas.drawText(sellTotalText, (originX + cellSize - sellTotalWidth), originY + cellSize * 7 + texth, paint);
				paint.setColor(Game.colorCream);
			}



			// Assigns name of material; other indices keep the sell total text
			String text = sellTotalText;

			// Each index from 0 to 14 has its own name, in the same order as the item icons.
			if (index == 0) {
				text = "Logs";
			}
			if (index == 1) {
				text = "Planks";
			}
			if (index == 2) {
				text = "Stone";
			}
			if (index == 3) {
				text = "Wheat";
			}
			if (index == 4) {
				text = "Flour";
			}
			if (index == 5) {
				text = "Water";
			}
			if (index == 6) {
				text = "Bread";
			}
			if (index == 7) {
				text = "Cows";
			}
			if (index == 8) {
				text = "Meat";
			}
			if (index == 9) {
				text = "Coal";
			}
			if (index == 10) {
				text = "Iron Ore";
			}
			if (index == 11) {
				text = "Iron Ingots";
			}
			if (index == 12) {
				text = "Gold Ore";
			}
			if (index == 13) {
				text = "Gold Ingots";
			}
			if (index == 14) {
				text = "Diamonds";
			}
			// Draws material name in the middle
			float nameWidth = paint.measureText(text);
			// The name is centred at 2.5 cells on row 4, in brown. Measuring before the colour
			// change gives the same width, since width does not depend on colour.
			paint.setColor(Game.colorBrown);
			Game.canvas.drawText(text, originX + cellSize * 2.5F - nameWidth / 2.0F, originY + cellSize * 4 + texth, paint);
		}
	}
    /**
     * Loading counter read by drawLoading. Above 0 the loading screen shows and takes its message
     * from this value; at 0 or below play resumes. drawLoading never changes it.
     */
    public static int frameCounter = 0;
    /**
     * Top-left of the reward panel, recomputed on every call in which drawRewards draws.
     */
    public static int rewardPanelX = 0, rewardPanelY = 0;
    public static Paint rewardPaint = new Paint();
    /**
     * drawRewards draws nothing unless this is true.
     */
    public static boolean showRewards = false;
    // Dialog flags that Game sets, reads and draws: isStartOverDialogOpen while the reset-confirm
    // dialog is open, isHelpOpen while the help panel is open, isSoundOn for a header dialog.
    public static boolean isStartOverDialogOpen = false;
    public static boolean isHelpOpen = false;
    public static boolean isSoundOn = false;
    /**
     * Number shown in large type on the reward panel for each collected present.
     */
    public static int rewardAmount = 0;
    /**
     * Scratch text, overwritten by drawResetDialog and by every tutorial step; its value lasts
     * only until the next such call.
     */
    public static String dialogMessage = "";

    /**
     * Draws the main menu frame, 7 cells wide and 11 rows tall, over two dim passes. It sets
     * cellSize, margin, offsetY and the textPaint style that the settings rows and building
     * preview reuse. With 96 px cells on 1080 by 1920, margin is 204 and offsetY 480. Rows 0 to 10
     * are drawn while the centring counts ten, so the frame spans y 480 to 1536.
     */
    public static void drawMenu(Canvas canvas) {
        drawDimOverlay(canvas);
        drawDimOverlay(canvas);

        cellSize = largeTileBitmaps[0][1].getHeight();
        margin = (ScreenConfig.screenWidth - 7 * cellSize) / 2;
        offsetY = (ScreenConfig.screenHeight - 10 * cellSize) / 2;

        textPaint.setTypeface(Game.eightBitFont);
        textPaint.setColor(Game.colorBrown);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(ScreenConfig.tinyUnit);

        // Draw the top row of the menu
        canvas.drawBitmap(largeTileBitmaps[0][1], margin, offsetY, null);
        // In row 0 the [1][3] and [1][4] pieces come after the loop, so they cover the [0][7]
        // pieces at columns 3 and 4.
        canvas.drawBitmap(largeTileBitmaps[0][4], margin + cellSize, offsetY, null);
        for (int x = 2; x <= 5; x++) {
            canvas.drawBitmap(largeTileBitmaps[0][7], margin + x * cellSize, offsetY, null);
        }
        canvas.drawBitmap(largeTileBitmaps[1][3], margin + 3 * cellSize, offsetY, null);
        canvas.drawBitmap(largeTileBitmaps[1][4], margin + 4 * cellSize, offsetY, null);
        canvas.drawBitmap(largeTileBitmaps[1][0], margin + 6 * cellSize, offsetY, null);


        // Rows 1 to 9 share one pattern: [0][2] and [0][5] at columns 0 and 1, [0][8] across
        // columns 2 to 5, and [1][1] at column 6.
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
            // The divider bars on rows 2 and 8 cover the body pieces at columns 1 to 6 and leave
            // column 0 as drawn.
            canvas.drawBitmap(largeTileBitmaps[3][1], margin + x * cellSize, offsetY + 2 * cellSize, null);
        }
        canvas.drawBitmap(largeTileBitmaps[3][0], margin + 1 * cellSize, offsetY + 2 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[3][2], margin + 6 * cellSize, offsetY + 2 * cellSize, null);

        for (int x = 2; x <= 5; x++) {
            canvas.drawBitmap(largeTileBitmaps[3][1], margin + x * cellSize, offsetY + 8 * cellSize, null);
        }
        canvas.drawBitmap(largeTileBitmaps[3][0], margin + 1 * cellSize, offsetY + 8 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[3][2], margin + 6 * cellSize, offsetY + 8 * cellSize, null);

        // The exit button covers columns 2 to 5 of row 9. Its text starts at the left edge of
        // column 3, with the baseline half a cell above the bottom of row 9 plus 8 px.
        canvas.drawBitmap(largeTileBitmaps[2][7], margin + 2 * cellSize, offsetY + 9 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[2][8], margin + 3 * cellSize, offsetY + 9 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[2][9], margin + 4 * cellSize, offsetY + 9 * cellSize, null);
        canvas.drawText("Exit", margin + 3 * cellSize, offsetY + 10 * cellSize - cellSize/2f + 8, textPaint);
        canvas.drawBitmap(largeTileBitmaps[2][5], margin + 5 * cellSize, offsetY + 9 * cellSize, null);

    }

    /**
     * Writes the Reset title and a three-line question into the dialog box on Game.canvas. It uses
     * dialogX, dialogY, cellSize and the headerPaint style from drawDialogBox, so drawDialogBox
     * must run first in the frame. It leaves headerPaint at tinyUnit.
     */
    public static void drawResetDialog() {
        headerPaint.setTextSize(ScreenConfig.smallUnit);
        float headerFontWidth = headerPaint.measureText("Reset");
        // The title is centred at 2.5 cells, the middle of the five-cell box, with its baseline
        // smallUnit below the top edge.
        Game.canvas.drawText("Reset", dialogX + 2.5f * cellSize - headerFontWidth/2f, dialogY + ScreenConfig.smallUnit, headerPaint);
        headerPaint.setTextSize(ScreenConfig.tinyUnit);
        dialogMessage = "Do you really want\n" +
                "to reset the game?\n" +
                "Everything will be lost!";
        drawMultilineText(dialogMessage, dialogX + ScreenConfig.tinyUnit, dialogY + ScreenConfig.smallUnit + ScreenConfig.tinyUnit, headerPaint);
    }

    /**
     * While frameCounter is above 0, fills Game.canvas with black, shows one loading line and sets
     * isPaused. Once frameCounter is 0 or less, it only clears isPaused.
     */
    public static void drawLoading() {
        if (BitmapBank.frameCounter > 0) {
            BitmapBank.isPaused = true;
            Paint loadPaint = new Paint();
            loadPaint.setColor(Color.BLACK);
            loadPaint.setStyle(Paint.Style.FILL);
            Game.canvas.drawPaint(loadPaint);
            loadPaint.setTypeface(Game.eightBitFont);
            loadPaint.setColor(Color.argb(255, 0, 0, 0));
            loadPaint.setColor(Game.colorCream);
            String loadingText = "";
            // The checks run from the highest threshold down, and each later match overwrites the
            // text. The line shown is therefore that of the lowest threshold still above
            // frameCounter. For frameCounter 40 the last match is < 45, giving Filling oceans. At
            // 115 or more, only the first check matches.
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
            // The line is centred horizontally, with its baseline at half the screen height.
            float fontWidth = loadPaint.measureText(loadingText);
            Game.canvas.drawText(loadingText, ScreenConfig.screenWidth/2f - fontWidth/2f, ScreenConfig.screenHeight/2, loadPaint);
            // The sound plays only on the frame where frameCounter is exactly 1.
            if  (BitmapBank.frameCounter == 1) {
                SoundEffect.play(3);
            }

        } else {
            BitmapBank.isPaused = false;
        }
    }

    /**
     * While MainActivity.isLoaded is false, covers Game.canvas in white with a black, centred
     * Please Wait. Otherwise it draws nothing.
     */
    public static void drawPleaseWait() {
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

    /**
     * When showRewards is true, draws the reward panel over one dim pass. Then, for each collected
     * Present in EntityManager.entities, it draws on Game.canvas the present's bitmap, a title,
     * rewardAmount, and a resource label with its icon.
     */
    public static void drawRewards(Canvas canvas) {
        if (showRewards) {
            drawDimOverlay(canvas);
            rewardPaint.setTypeface(Game.eightBitFont);
            rewardPaint.setColor(Game.colorBrown);
            rewardPaint.setStyle(Paint.Style.FILL);
            rewardPaint.setTextSize(ScreenConfig.tinyUnit);

            cellSize = largeTileBitmaps[6][5].getHeight();
            // The origin of a 6-cell panel. With a 1080 px width and 96 px cells,
            // x = (1080 - 576) / 2 = 252.
            rewardPanelX = (ScreenConfig.screenWidth - 6 * cellSize) / 2;
            rewardPanelY = (ScreenConfig.screenHeight - 6 * cellSize) / 2;

            // Draw the top row of the reward panel
            canvas.drawBitmap(largeTileBitmaps[6][4], rewardPanelX + cellSize, rewardPanelY, null);
            // In the top row draw order matters. [6][4], [6][0], [6][5] and [6][6] come first,
            // then [6][2] is laid over columns 1 to 4 and [6][1] at column 5, so the later pieces
            // end up on top.
            canvas.drawBitmap(largeTileBitmaps[6][0], rewardPanelX, rewardPanelY, null);
            for (int x = 2; x <= 4; x++) {
                canvas.drawBitmap(largeTileBitmaps[6][5], rewardPanelX + x * cellSize, rewardPanelY, null);
            }
            canvas.drawBitmap(largeTileBitmaps[6][6], rewardPanelX + 4 * cellSize, rewardPanelY, null);
            for (int x = 1; x <= 4; x++) {
                canvas.drawBitmap(largeTileBitmaps[6][2], rewardPanelX + x * cellSize, rewardPanelY, null);
            }
            canvas.drawBitmap(largeTileBitmaps[6][1], rewardPanelX + 5 * cellSize, rewardPanelY, null);

            // Body rows 1 to 4 fill only columns 1 to 4; columns 0 and 5 of these rows show the
            // dim overlay.
            for (int y = 1; y <= 4; y++) {
                canvas.drawBitmap(largeTileBitmaps[6][7], rewardPanelX + cellSize, rewardPanelY + y * cellSize, null);
                for (int x = 2; x <= 3; x++) {
                    canvas.drawBitmap(largeTileBitmaps[6][8], rewardPanelX + x * cellSize, rewardPanelY + y * cellSize, null);
                }
                canvas.drawBitmap(largeTileBitmaps[6][9], rewardPanelX + 4 * cellSize, rewardPanelY + y * cellSize, null);
            }
            canvas.drawBitmap(largeTileBitmaps[7][0], rewardPanelX + cellSize, rewardPanelY + 5 * cellSize, null);
            // Row 5 repeats the top row's layering, with [6][3] laid last over columns 1 to 4.
            // [7][3] then sits below it at column 5, row 6.
            canvas.drawBitmap(largeTileBitmaps[6][0], rewardPanelX, rewardPanelY + 5 * cellSize, null);
            for (int x = 2; x <= 4; x++) {
                canvas.drawBitmap(largeTileBitmaps[7][1], rewardPanelX + x * cellSize, rewardPanelY + 5 * cellSize, null);
            }
            canvas.drawBitmap(largeTileBitmaps[7][2], rewardPanelX + 4 * cellSize, rewardPanelY + 5 * cellSize, null);
            for (int x = 1; x <= 4; x++) {
                canvas.drawBitmap(largeTileBitmaps[6][3], rewardPanelX + x * cellSize, rewardPanelY + 5 * cellSize, null);
            }
            canvas.drawBitmap(largeTileBitmaps[6][1], rewardPanelX + 5 * cellSize, rewardPanelY + 5 * cellSize, null);
            canvas.drawBitmap(largeTileBitmaps[7][3], rewardPanelX + 5 * cellSize, rewardPanelY + 6 * cellSize, null);

            // The same text variable carries over from one collected present to the next
            String rewardText = "Blessings!";
            Bitmap rewardIcon = null;
            for (int i = 0; i < (EntityManager.entities).size(); i++) {
                Present present = (EntityManager.entities).get(i);
                // Every collected present draws at the same positions, so when several are
                // collected the last one in list order ends up on top. With collected presents of
                // type 2 and then type 3, the second pass draws Logs! as its title and Planks! as
                // its label.
                if (present.collected) {
                    // The present's bitmap sits one cell above the panel, half a cell left of its
                    // centre line.
                    Game.canvas.drawBitmap(present.bitmap, rewardPanelX + 2.50f * cellSize,
                            rewardPanelY - 1 * cellSize, null);
                    rewardPaint.setTextSize(ScreenConfig.smallUnit);
                    float rewardFontWidth = rewardPaint.measureText(rewardText);
                    Game.canvas.drawText(rewardText, rewardPanelX + 3 * cellSize - rewardFontWidth/2f, rewardPanelY + 1 * cellSize + ScreenConfig.smallUnit, rewardPaint);

                    rewardPaint.setTextSize(ScreenConfig.tinyUnit);

                    String rewardText3 = "You get:";
                    float rewardFontWidth2 = rewardPaint.measureText(rewardText3);
                    Game.canvas.drawText(rewardText3, rewardPanelX + 3 * cellSize - rewardFontWidth2/2f, rewardPanelY + 1 * cellSize + ScreenConfig.smallUnit + ScreenConfig.tinyUnit, rewardPaint);

                    // The amount uses largeUnit, with its baseline on the top edge of row 3.
                    rewardPaint.setTextSize(ScreenConfig.largeUnit);


                    // The amount shown is the static rewardAmount, turned into text by string
                    // concatenation.
                    rewardText = "" + rewardAmount;
                    float rewardFontWidth3 = rewardPaint.measureText(rewardText);
                    Game.canvas.drawText(rewardText, rewardPanelX + 3 * cellSize - rewardFontWidth3/2f, rewardPanelY + 3 * cellSize, rewardPaint);

                    rewardPaint.setTextSize(ScreenConfig.smallUnit);

                    // Only reward types 2 to 5 choose an icon and a label. For any other type,
                    // both keep the values from the previous collected present, or the initial
                    // ones if there was none.
                    if (present.rewardType == 2) {
                        rewardIcon = smallTiles[3][2];
                        rewardText = "Logs!";
                    }
                    if (present.rewardType == 3){
                        rewardIcon = smallTiles[3][3];
                        rewardText = "Planks!";
                    }
                    if (present.rewardType == 4) {
                        rewardIcon = smallTiles[3][4];
                        rewardText = "Stone!";
                    }
                    if (present.rewardType == 5) {
                        rewardIcon = smallTiles[3][5];
                        rewardText = "Wheat!";
                    }


                    // The label uses smallUnit and sits one smallUnit below the amount. The icon
                    // goes half a cell left of the centre line, at row 4.
                    float rewardFontWidth4 = rewardPaint.measureText(rewardText);
                    Game.canvas.drawText(rewardText, rewardPanelX + 3 * cellSize - rewardFontWidth4/2f, rewardPanelY + 3 * cellSize + ScreenConfig.smallUnit, rewardPaint);

                    Game.canvas.drawBitmap(rewardIcon, rewardPanelX + 2.50f * cellSize,
                            rewardPanelY + 4 * cellSize, null);
                }
            }
        }
    }

    public static Bitmap panelBitmap;
    /**
     * Scratch flag shared by both drawBuildIcons methods, set and cleared cell by cell; its value
     * means something only within one cell's checks.
     */
    public static boolean showBuildIcon = false;
    /**
     * While this is true, the hover tests in the resource sidebar are off, so no row highlights
     * and hoverText stays empty.
     */
    public static boolean isSettingsOpen = false;
    /**
     * Tutorial steps 1 and 2 set this to true while the building list holds a building with
     * another id, and clear it when the awaited building is built. drawNextButton hides the Next
     * button while it is true.
     */
    public static boolean tutorialAwaitingBuild = false;
    /**
     * Shifts the tutorial arrows. It is added to the x of the left-side [12][19] arrows and
     * subtracted from the x of the right-side [12][21] arrows, so a growing value moves both
     * toward the centre.
     */
    public static int arrowOffset = 0;
    /**
     * Guard for the one-time setup in tutorial steps 6 and 8. Steps 1 and 2 set it back to false
     * when they advance.
     */
    public static boolean tutorialSetupDone = false;

    /**
     * Writes the Tutorial title, the n/8 counter, and the text and arrows for tutorialStep into
     * the dialog box. During steps 1 and 2 it watches BuildingManager.buildings to move on. It
     * uses dialogX, dialogY, cellSize and the headerPaint typeface from drawDialogBox, so
     * drawDialogBox must run first in the frame. The title and counter go to the canvas argument,
     * but step text and arrows go to Game.canvas.
     */
    public static void drawTutorial(Canvas canvas) {
        headerPaint.setTextSize(ScreenConfig.smallUnit);
        float tutorialTextWidth = headerPaint.measureText("Tutorial");
        canvas.drawText("Tutorial", dialogX + cellSize * 2.5f - tutorialTextWidth / 2, dialogY + ScreenConfig.smallUnit, headerPaint);
        // The counter uses mediumUnit and sits tinyUnit above the box's top edge. Each step then
        // sets headerPaint back to tinyUnit for its own text.
        headerPaint.setTextSize(ScreenConfig.mediumUnit);
        headerPaint.setColor(Game.colorBrown);
        canvas.drawText(tutorialStep + "/8", dialogX + ScreenConfig.smallUnit, dialogY - ScreenConfig.tinyUnit, headerPaint);

        // The step checks are separate ifs with no else. A step that advances tutorialStep, as
        // steps 1 and 2 do, therefore lets the next step's block run in the same call.
        if(tutorialStep == 0) {
            headerPaint.setTextSize(ScreenConfig.tinyUnit);
            dialogMessage = "Good day my King!\n"
                    + "We need your help!";
            drawMultilineText(dialogMessage, dialogX + ScreenConfig.tinyUnit, dialogY + ScreenConfig.smallUnit + ScreenConfig.tinyUnit, headerPaint);
        }
        if(tutorialStep == 1) {
            headerPaint.setTextSize(ScreenConfig.tinyUnit);

            // This runs on every frame spent in step 1, not once on entry; step 2 makes the same
            // call with its own target.
            Viewport2.pullToward(Viewport2.offset.x, Viewport2.offset.y, -ScreenConfig.tileWidth * 29, -ScreenConfig.tileWidth * 35, 50);
            dialogMessage = "Our sawmill has ran\n"
                    + "out of logs! Build \n"
                    + "woodcutter's hut to \n"
                    + "get logs. Place\n"
                    + "it next to the trees.";
            drawMultilineText(dialogMessage, dialogX + ScreenConfig.tinyUnit, dialogY + ScreenConfig.smallUnit + ScreenConfig.tinyUnit, headerPaint);
            Game.canvas.drawBitmap(largeTileBitmaps[12][21], ScreenConfig.screenWidth - cellSize * 2 - arrowOffset, cellSize * 2.7f, null);

            // Arrow placement follows Game.revealed. The arrow goes at row 0, column 1 when [0][0]
            // is set, else at row 1, column 2 when only [1][1] is set; otherwise no arrow is
            // drawn.
            if (Game.revealed[0][0]) {
                Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize + arrowOffset, Game.boardOffsetY, null);
            }
            if (!Game.revealed[0][0] && Game.revealed[1][1]) {
                Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize * 2 + arrowOffset, cellSize + Game.boardOffsetY, null);
            }

            // The step advances as soon as the list holds a building with id 1 whose isBuilt is
            // true, which also sets Game.revealed[0][0] and clears tutorialSetupDone. Every
            // building with a different id sets tutorialAwaitingBuild. An empty list changes
            // neither flag.
            for (int i = 0; i < BuildingManager.buildings.size(); i++) {
                Building building = BuildingManager.buildings.get(i);
                if (building.buildingId == 1) {
                    if (building.isBuilt) {
                        tutorialAwaitingBuild = false;
                        tutorialStep = 2;
                        Game.revealed[0][0] = true;
                        tutorialSetupDone = false;
                    }
                } else {
                    tutorialAwaitingBuild = true;
                }
            }
        }
        if(tutorialStep == 2) {
            Viewport2.pullToward(Viewport2.offset.x, Viewport2.offset.y, -ScreenConfig.tileWidth * 27, -ScreenConfig.tileWidth * 32, 50);
            headerPaint.setTextSize(ScreenConfig.tinyUnit);
            dialogMessage = "Great job! Woodcutter\n"
                    + "will now supply logs.\n"
                    + "But we also need\n"
                    + "Stonecutter's Hut.";
            if (Game.revealed[0][0]) {
                Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize + arrowOffset, Game.boardOffsetY, null);
            }
            // Same arrow rule as step 1, except that the fallback is row 3, column 2 when only
            // [1][3] is set.
            if (!Game.revealed[0][0] && Game.revealed[1][3]) {
                Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize * 2 + arrowOffset, cellSize * 3 + Game.boardOffsetY, null);
            }
            drawMultilineText(dialogMessage, dialogX + ScreenConfig.tinyUnit, dialogY + ScreenConfig.smallUnit + ScreenConfig.tinyUnit, headerPaint);

            // Here a built building with id 3 moves the tutorial to step 3, with the same side
            // effects as in step 1.
            for (int i = 0; i < BuildingManager.buildings.size(); i++) {
                Building building = BuildingManager.buildings.get(i);
                if (building.buildingId == 3) {
                    if (building.isBuilt) {
                        tutorialAwaitingBuild = false;
                        tutorialStep = 3;
                        Game.revealed[0][0] = true;
                        tutorialSetupDone = false;
                    }
                } else {
                    tutorialAwaitingBuild = true;
                }
            }
        }
        // From step 3 on, this method shows only text and arrows; nothing here changes
        // tutorialStep.
        if(tutorialStep == 3) {

            headerPaint.setTextSize(ScreenConfig.tinyUnit);
            dialogMessage = "Bravo! Now we have\n"
                    + "consistent supply.\n"
                    + "Buildings need\n"
                    + "resources one tile near\n"
                    + "them to work!";
            drawMultilineText(dialogMessage, dialogX + ScreenConfig.tinyUnit, dialogY + ScreenConfig.smallUnit + ScreenConfig.tinyUnit, headerPaint);
        }
        if(tutorialStep == 4) {
            headerPaint.setTextSize(ScreenConfig.tinyUnit);
            dialogMessage = "You can also delete\n"
                    + "buildings here.\n"
                    + "Useful when building\n"
                    + "has nothing to \n"
                    + "gather anymore.";
            // The arrow points at row 5 of the left column, offset by Game.boardOffsetY.
            Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize + arrowOffset, cellSize * 5 + Game.boardOffsetY, null);
            drawMultilineText(dialogMessage, dialogX + ScreenConfig.tinyUnit, dialogY + ScreenConfig.smallUnit + ScreenConfig.tinyUnit, headerPaint);
        }
        if(tutorialStep == 5) {
            headerPaint.setTextSize(ScreenConfig.tinyUnit);
            dialogMessage = "Click there to\n"
                    + "browse through the\n"
                    + "resources.";
            // The right-side arrow points at row 1, two cells in from the right edge.
            Game.canvas.drawBitmap(largeTileBitmaps[12][21], ScreenConfig.screenWidth - cellSize * 2 - arrowOffset, cellSize, null);
            drawMultilineText(dialogMessage, dialogX + ScreenConfig.tinyUnit, dialogY + ScreenConfig.smallUnit + ScreenConfig.tinyUnit, headerPaint);
        }
        if(tutorialStep == 6) {
            // This is one-time setup for the step, guarded by tutorialSetupDone. Steps 1 and 2
            // clear the flag when they advance. Step 7 never clears it, so reaching step 8 from
            // step 6 skips the block at step 8.
            if(!tutorialSetupDone) {
                // Reveals entries 0, 1, 2 and 4 of Game.revealed[0] and hides entry 3. It then
                // sets gameSpeed and militaryPage to 1 and marks the setup done so that later
                // frames skip it.
                Game.revealed[0][0] = true;
                Game.revealed[0][1] = true;
                Game.revealed[0][2] = true;
                Game.revealed[0][3] = false;
                Game.revealed[0][4] = true;
                tutorialSetupDone = true;
                Game.gameSpeed = 1;
                Game.militaryPage = 1;
            }
            headerPaint.setTextSize(ScreenConfig.tinyUnit);
            dialogMessage = "And remember about\n"
                    + "Builder's Guild to\n"
                    + "expand your\n"
                    + "building cap!";

            // Both arrows are drawn on every frame of this step, after the guarded setup.
            Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize * 2 + arrowOffset, Game.boardOffsetY, null);
            Game.canvas.drawBitmap(largeTileBitmaps[12][21], ScreenConfig.screenWidth - cellSize * 2 - arrowOffset, cellSize * 1.8f, null);

            drawMultilineText(dialogMessage, dialogX + ScreenConfig.tinyUnit, dialogY + ScreenConfig.smallUnit + ScreenConfig.tinyUnit, headerPaint);
        }
        if(tutorialStep == 7) {
            // Unlike the setup in steps 6 and 8, these two writes have no guard and repeat on
            // every frame of step 7.
            Game.revealed[0][3] = true;
            Game.revealed[5][0] = false;
            Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize * 2 + arrowOffset, cellSize * 3, null);
            headerPaint.setTextSize(ScreenConfig.tinyUnit);
            dialogMessage = "If you need more\n"
                    + "information, check out\n"
                    + "the manual! Here's\n"
                    + "a little gift <3!";
            drawMultilineText(dialogMessage, dialogX + ScreenConfig.tinyUnit, dialogY + ScreenConfig.smallUnit + ScreenConfig.tinyUnit, headerPaint);
        }
        if(tutorialStep == 8) {
            // This runs only while tutorialSetupDone is false, which is the same guard as in step 6.
            if(!tutorialSetupDone) {
                // Same setup values as in step 6.
                Game.revealed[0][0] = true;
                Game.revealed[0][1] = true;
                Game.revealed[0][2] = true;
                Game.revealed[0][3] = false;
                Game.revealed[0][4] = true;
                tutorialSetupDone = true;
                Game.gameSpeed = 1;
                Game.militaryPage = 1;
            }
            Game.canvas.drawBitmap(largeTileBitmaps[12][19], cellSize * 2 + arrowOffset, Game.boardOffsetY, null);
            Game.canvas.drawBitmap(largeTileBitmaps[12][21], ScreenConfig.screenWidth - cellSize * 2 - arrowOffset, cellSize * 1.8f, null);

            headerPaint.setTextSize(ScreenConfig.tinyUnit);
            dialogMessage = "Looks like you reached\n"
                    + "building limit!\n"
                    + "Remember Builder's \n"
                    + "Guild!";
            drawMultilineText(dialogMessage, dialogX + ScreenConfig.tinyUnit, dialogY + ScreenConfig.smallUnit + ScreenConfig.tinyUnit, headerPaint);

        }
    }

    /**
     * Loads every bitmap set in a fixed order: terrain tiles, icons and building frames, small
     * icons, panel pieces and animation lists, then the BuildingManager and ImageLoader sets. With
     * no app.context it only logs and loads nothing.
     */
    public static void loadMapBitmaps() {
        if(app.context == null) {
            Log.d("The Conquest Debug.", "appContext is null.");
            Log.d("The Conquest Debug.", "Cannot load mapBitmaps.");
        } else {
            Log.d("The Conquest Debug.", "Loading mapBitmaps...");

            // The first Exception stops the remaining loaders and is only logged. Slots already
            // reached keep their new bitmaps, and the rest keep their earlier contents, which are
            // null on a first run. Errors such as OutOfMemoryError are not Exceptions, so they
            // pass through this catch.
            try {
                loadTileBitmaps();
                loadIcons();
                loadBitmaps();
                loadBitmaps3();
                BuildingManager.loadBitmaps();
                ImageLoader.loadImages();
                Log.d("The Conquest Debug.", "Loading mapBitmaps completed.");
            } catch (Exception e) {
                Log.d("The Conquest Debug.", "Bitmap loading error..." + e);
            }
        }
    }

    /**
     * Draws buildIcon on cells whose tile id is in buildableTileIds and that hold no building or
     * wall. Nothing is drawn while the tutorial is showing. Only cells inside the visible area plus
     * a three-tile margin on each side are checked.
     */
    public static void drawBuildIconsNearCamera(Canvas canvas) {
        // Both loops run to Game.map.columns - 1, so the scanned area is square. Game.map.rows
        // must have at least that many rows, each with at least that many entries.
        for (int y = 0; y <= Game.map.columns - 1; y++) {
            for (int x = 0; x <= Game.map.columns - 1; x++) {
                // A cell's pixel position is its index times the width of buildingSprites[0][0][0]
                // on both axes. With a 64 px sprite, cell (3, 5) lands at (192, 320).
                int scaledX = x * buildingSprites[0][0][0].getWidth();
                int scaledY = y * buildingSprites[0][0][0].getWidth();

                // A cell passes when -scaledX lies strictly between offset.x - screenWidth/zoom -
                // 3 tile widths and offset.x + 3 tile widths, and likewise on y. Example: offset.x
                // = -1000, screenWidth 1080, zoom 2 and 64 px tiles give bounds -1732 and -808.
                // Then scaledX must lie between 808 and 1732, which admits cells 13 to 27.
                if (-scaledX > Viewport2.offset.x - ScreenConfig.screenWidth / ScreenConfig.zoom - tiles[0][0][0].getWidth() * 3 && -scaledX < (Viewport2.offset.x + tiles[0][0][0].getWidth() * 3)) {
                    if (-scaledY > Viewport2.offset.y - ScreenConfig.screenHeight / ScreenConfig.zoom - tiles[0][0][0].getWidth() * 3 && -scaledY < (Viewport2.offset.y + tiles[0][0][0].getWidth() * 3)) {
                        // The id scan has no early exit, so each visible cell is compared with the
                        // whole list even after a match.
                        for (int tileIndex = 0; tileIndex <= buildableTileIds.length - 1; tileIndex++){
                            if(Game.map.rows[y][x].equals(buildableTileIds[tileIndex])) {
                                showBuildIcon = true;
                            }
                        }
                        for (int b = 0; b < BuildingManager.buildings.size(); b++) {
                            Building building = BuildingManager.buildings.get(b);
                            // A tile-id match sets showBuildIcon, and a building or wall on the same
                            // cell clears it. These loops must stay after the tile check or
                            // occupied cells would get the icon.
                            if(building.positionX == x && building.positionY == y) {
                                showBuildIcon = false;
                            }
                        }
                        // Walls clear the flag the same way buildings do. Both scans cost time in
                        // proportion to their list size for every visible cell.
                        for (int b = 0; b < BuildingManager.walls.size(); b++) {
                            Wall wall = BuildingManager.walls.get(b);
                            if(wall.positionX == x && wall.positionY == y) {
                                showBuildIcon = false;
                            }
                        }
                        if(showBuildIcon && !showTutorial) {
                            canvas.drawBitmap(buildIcon, scaledX, scaledY, null);
                            // showBuildIcon is a per-cell scratch flag held in a static field. It is
                            // cleared after drawing so the next cell starts from false.
                            showBuildIcon = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks every cell of the map against depositTileIds with no viewport culling and no tutorial
     * check. The cost grows with the square of map size.
     */
    public static void drawBuildIconsOnDeposits(Canvas canvas) {
        for (int y = 0; y <= Game.map.columns - 1; y++) {
            for (int x = 0; x <= Game.map.columns - 1; x++) {
                // Same cell pitch as in drawBuildIconsNearCamera: the width of
                // buildingSprites[0][0][0].
                int scaledX = x * buildingSprites[0][0][0].getWidth();
                int scaledY = y * buildingSprites[0][0][0].getWidth();
                for (int tileIndex = 0; tileIndex <= depositTileIds.length - 1; tileIndex++){
                    if(Game.map.rows[y][x].equals(depositTileIds[tileIndex])) {
                        showBuildIcon = true;
                    }
                }
                // Walls, then buildings, clear the flag. Both only clear it, so their order
                // doesn't change the result.
                for (int b = 0; b < BuildingManager.walls.size(); b++) {
                    Wall wall = BuildingManager.walls.get(b);
                    if (wall.positionX == x && wall.positionY == y) {
                        showBuildIcon = false;
                    }
                }
                for (int b = 0; b < BuildingManager.buildings.size(); b++) {
                    Building building = BuildingManager.buildings.get(b);
                    if (building.positionX == x && building.positionY == y) {
                        showBuildIcon = false;
                    }
                }
                // Unlike drawBuildIconsNearCamera, this also draws during the tutorial. It resets
                // the shared flag after drawing so the next cell starts from false.
                if(showBuildIcon) {
                    canvas.drawBitmap(buildIcon, scaledX, scaledY, null);
                    showBuildIcon = false;
                }
            }
        }
    }

    /**
     * The name shown in the top label for a map tile id, by the role the game code gives each id:
     * trees (14-23, 89-93) and the felled ones (35, "89c") feed the woodcutter, saplings (24-27,
     * "89a") are what the forester plants, rocks (28-33) feed the stonecutter, the river (44-53)
     * the waterworker, fields (248-257) grow wheat on a farm, and 117-121 are the mine deposits,
     * which turn into 116 when emptied. The other buildable ids (buildableTileIds) are grass.
     */
    public static String getTileName(String id) {
        // The two lettered ids are matched first because Integer.parseInt below throws
        // NumberFormatException on them. Any other non-numeric id still throws there, and a null
        // id throws at the first equals.
        if (id.equals("89a")) {
            return "Sapling";
        }
        if (id.equals("89c")) {
            return "Felled Trees";
        }
        // The ranges are tested before the buildableTileIds scan, so they win where both apply:
        // "33" gives Rocks and "250" gives Wheat Field, though both are in the list. "34" falls
        // through to the list and gives Grass, and "200" matches nothing and gives Land. An id
        // with leading zeros such as "014" still parses to 14 and gives Trees.
        int n = Integer.parseInt(id);
        if ((n >= 14 && n <= 23) || (n >= 89 && n <= 93)) {
            return "Trees";
        }
        if (n >= 24 && n <= 27) {
            return "Sapling";
        }
        if (n >= 28 && n <= 33) {
            return "Rocks";
        }
        if (n == 35) {
            return "Felled Trees";
        }
        if (n >= 44 && n <= 53) {
            return "River";
        }
        if (n == 116) {
            return "Empty Deposit";
        }
        if (n == 117) {
            return "Stone Deposit";
        }
        if (n == 118) {
            return "Coal Deposit";
        }
        if (n == 119) {
            return "Iron Deposit";
        }
        if (n == 120) {
            return "Gold Deposit";
        }
        if (n == 121) {
            return "Diamond Deposit";
        }
        if (n >= 248 && n <= 257) {
            return "Wheat Field";
        }
        for (int tileIndex = 0; tileIndex <= buildableTileIds.length - 1; tileIndex++) {
            if (id.equals(buildableTileIds[tileIndex])) {
                return "Grass";
            }
        }
        return "Land";
    }

    /**
     * Draws the right-hand resource sidebar for tab activeIndex: the tab image at row 1, then one
     * row per resource from row 2 down, each via drawResourceRow. Tab 1 adds the building-limit
     * row. Tab 0 shows only its tab image, and any other value leaves just the cleared hoverText.
     */
    public static void drawResourcePanel(Canvas canvas, Integer activeIndex) {
        Paint creamPaint = new Paint();
        creamPaint.setTypeface(Game.eightBitFont);
        creamPaint.setTextSize(ScreenConfig.tinyUnit);
        creamPaint.setStyle(Paint.Style.FILL);
        creamPaint.setColor(Game.colorCream);

        // The touch point is mapped back to screen pixels as touchPos times zoom plus
        // Game.boardOffset on both axes. drawResourceRow repeats the same mapping.
        float touchX = Viewport2.touchPos.x * ScreenConfig.zoom + Game.boardOffset;
        float touchY = Viewport2.touchPos.y * ScreenConfig.zoom + Game.boardOffset;
        hoverText = "";

        // Any Exception inside ends the panel for this call without a trace and leaves the rows
        // already drawn. This includes a NullPointerException from unboxing a null activeIndex.
        try {
            // unitY, the small-tile width, is both the row height and the column width: row r
            // spans y from r*unitY to (r+1)*unitY in the rightmost unitY pixels. With 64 px icons,
            // row 3 spans y 192 to 256.
            int unitY = smallTiles[3][0].getWidth();
            float textY = Game.scale;
            boolean hovered;

            if (activeIndex == 0) {
                // Tab 0 passes creamPaint where the other tabs pass null, so only its tab image is
                // drawn with that paint's alpha.
                canvas.drawBitmap(smallTiles[9][2], ScreenConfig.screenWidth - unitY, unitY, creamPaint);
            }

            // BUILDINGS
            if (activeIndex == 1) {
                // The buildings tab puts the limit in row 2 and the three building materials in
                // rows 3 to 5.
                canvas.drawBitmap(smallTiles[9][3], ScreenConfig.screenWidth - unitY, unitY, null);
                // The limit reads count/cap, with the cap from Game.dataMatrix[1][60], e.g. 7/10.
                // Its label is built like drawResourceRow's, from [7][4], a stretched [7][5] and
                // [7][6].
                String buildingLimitText = BuildingManager.buildingCount + "/" + Game.dataMatrix[1][60];
                float buildingLimitTextWidth = creamPaint.measureText(buildingLimitText);
                Bitmap scaledLimitTextBg = Bitmap.createScaledBitmap(largeTileBitmaps[7][5], (int) buildingLimitTextWidth, largeTileBitmaps[7][5].getHeight(), false);
                Game.canvas.drawBitmap(largeTileBitmaps[7][6], ScreenConfig.screenWidth - unitY, unitY * 2, null);
                Game.canvas.drawBitmap(scaledLimitTextBg, ScreenConfig.screenWidth - unitY - buildingLimitTextWidth, unitY * 2, null);
                Game.canvas.drawBitmap(largeTileBitmaps[7][4], ScreenConfig.screenWidth - unitY * 2 - buildingLimitTextWidth, unitY * 2, null);

                // Building Limit
                hovered = !isSettingsOpen && touchX > ScreenConfig.screenWidth - unitY && touchX <= ScreenConfig.screenWidth && touchY > unitY * 2 && touchY < unitY * 3;
                // The hover box excludes its left, top and bottom edges but includes x =
                // screenWidth, the same bounds drawResourceRow uses.
                if (hovered) {
                    Game.canvas.drawBitmap(highlightBitmap, ScreenConfig.screenWidth - unitY, unitY * 2, null);
                    hoverText = "Building Limit";
                } else {
                    Game.canvas.drawBitmap(smallTiles[9][1], ScreenConfig.screenWidth - unitY, unitY * 2, null);
                }
                Game.canvas.drawBitmap(smallTiles[3][0], ScreenConfig.screenWidth - unitY, unitY * 2, null);
                // The count turns red only when it equals the cap exactly.
                if (BuildingManager.buildingCount == Game.dataMatrix[1][60]) {
                    Paint red = new Paint();
                    red.setTypeface(Game.eightBitFont);
                    red.setTextSize(ScreenConfig.tinyUnit);
                    red.setStyle(Paint.Style.FILL);
                    red.setColor(Game.colorRed);
                    Game.canvas.drawText(buildingLimitText, ScreenConfig.screenWidth - unitY - buildingLimitTextWidth, unitY * 2 + textY, red);
                } else {
                    Game.canvas.drawText(buildingLimitText, ScreenConfig.screenWidth - unitY - buildingLimitTextWidth, unitY * 2 + textY, creamPaint);
                }

                // Logs
                drawResourceRow("Logs", smallTiles[3][2], 3, Game.dataMatrix[1][0]);

                // Planks
                drawResourceRow("Planks", smallTiles[3][3], 4, Game.dataMatrix[1][1]);

                // Stone
                drawResourceRow("Stone", smallTiles[3][4], 5, Game.dataMatrix[1][2]);
            }

            // FOOD
            if (activeIndex == 2) {
                // Each tab gives drawResourceRow an icon, a target row and the count at a fixed
                // Game.dataMatrix[1] column. The columns are 0 to 2 for building materials, 3 to 8
                // for food, 9 to 14 for metals and 50 to 53 for coins.
                canvas.drawBitmap(smallTiles[9][4], ScreenConfig.screenWidth - unitY, unitY, null);

                // Wheat
                drawResourceRow("Wheat", smallTiles[3][5], 2, Game.dataMatrix[1][3]);

                // Flour
                drawResourceRow("Flour", smallTiles[3][6], 3, Game.dataMatrix[1][4]);

                // Water
                drawResourceRow("Water", smallTiles[3][7], 4, Game.dataMatrix[1][5]);

                // Bread
                drawResourceRow("Bread", smallTiles[3][8], 5, Game.dataMatrix[1][6]);

                // Cows
                drawResourceRow("Cows", smallTiles[3][9], 6, Game.dataMatrix[1][7]);

                // Meat
                drawResourceRow("Meat", smallTiles[4][0], 7, Game.dataMatrix[1][8]);
            }

            // METALS
            if (activeIndex == 3) {
                canvas.drawBitmap(smallTiles[9][5], ScreenConfig.screenWidth - unitY, unitY, null);

                // Coal
                drawResourceRow("Coal", smallTiles[4][1], 2, Game.dataMatrix[1][9]);

                // Iron Ore
                drawResourceRow("Iron Ore", smallTiles[4][2], 3, Game.dataMatrix[1][10]);

                // Iron Ingots
                drawResourceRow("Iron Ingots", smallTiles[4][3], 4, Game.dataMatrix[1][11]);

                // Gold Ore
                drawResourceRow("Gold Ore", smallTiles[4][4], 5, Game.dataMatrix[1][12]);

                // Gold Ingots
                drawResourceRow("Gold Ingots", smallTiles[4][5], 6, Game.dataMatrix[1][13]);

                // Diamonds
                drawResourceRow("Diamonds", smallTiles[4][6], 7, Game.dataMatrix[1][14]);
            }

            // COINS
            if (activeIndex == 4) {
                canvas.drawBitmap(smallTiles[9][6], ScreenConfig.screenWidth - unitY, unitY, null);

                // Wooden Coins
                drawResourceRow("Wooden Coins", smallTiles[4][7], 2, Game.dataMatrix[1][50]);

                // Iron Coins
                drawResourceRow("Iron Coins", smallTiles[4][8], 3, Game.dataMatrix[1][51]);

                // Gold Coins
                drawResourceRow("Gold Coins", smallTiles[4][9], 4, Game.dataMatrix[1][52]);

                // Diamond Coins
                drawResourceRow("Diamond Coins", smallTiles[5][0], 5, Game.dataMatrix[1][53]);
            }
        } catch (Exception ignored) { }
    }

    /**
     * Draws one sidebar row: a number label to the left of the icon column, then the holder or
     * hover highlight and the icon in the rightmost column. All drawing goes to Game.canvas,
     * whatever canvas drawResourcePanel was given.
     */
    public static void drawResourceRow(String text, Bitmap image, int row, int count) {
        Paint creamPaint = new Paint();
        creamPaint.setTypeface(Game.eightBitFont);
        creamPaint.setTextSize(ScreenConfig.tinyUnit);
        creamPaint.setStyle(Paint.Style.FILL);
        creamPaint.setColor(Game.colorCream);

        int unitY = smallTiles[3][0].getWidth();
        float textY = Game.scale;
        float touchX = Viewport2.touchPos.x * ScreenConfig.zoom + Game.boardOffset;
        float touchY = Viewport2.touchPos.y * ScreenConfig.zoom + Game.boardOffset;

        String rowText = Integer.toString(count);
        float rowTextWidth = creamPaint.measureText(rowText);
        // The label is three pieces sized to the count text: [7][6] in the icon column, [7][5]
        // stretched to the text width just left of it, and the [7][4] cap a full unitY left of
        // where the text starts. Each call allocates a new scaled bitmap.
        Bitmap scaledTextBg = Bitmap.createScaledBitmap(largeTileBitmaps[7][5],
                (int) rowTextWidth,
                largeTileBitmaps[7][5].getHeight(),
                false);
        Game.canvas.drawBitmap(largeTileBitmaps[7][6], ScreenConfig.screenWidth - unitY, unitY * row, null);
        Game.canvas.drawBitmap(scaledTextBg, ScreenConfig.screenWidth - unitY - rowTextWidth, unitY * row, null);
        Game.canvas.drawBitmap(largeTileBitmaps[7][4], ScreenConfig.screenWidth - unitY * 2 - rowTextWidth, unitY * row, null);

        // Item
        boolean hovered = !isSettingsOpen && touchX > ScreenConfig.screenWidth - unitY && touchX <= ScreenConfig.screenWidth && touchY > unitY * row && touchY < unitY * (row + 1);
        // Hover test: with unitY 64 and row 4, touchY must lie strictly between 256 and 320 and
        // touchX within the last 64 px; isSettingsOpen turns the test off. A hovered row sets
        // hoverText to its label.
        if (hovered) {
            Game.canvas.drawBitmap(highlightBitmap, ScreenConfig.screenWidth - unitY, unitY * row, null);
            hoverText = text;
        } else {
            Game.canvas.drawBitmap(smallTiles[9][1], ScreenConfig.screenWidth - unitY, unitY * row, null);
        }
        Game.canvas.drawBitmap(image, ScreenConfig.screenWidth - unitY, unitY * row, null);
        Game.canvas.drawText(rowText, ScreenConfig.screenWidth - unitY - rowTextWidth, unitY * row + textY, creamPaint);
    }
    public static Bitmap frameBitmap;

    /**
     * Selects the building card in drawBuildingPreview. Values 0 to 17 each draw one card; any
     * other value draws only the shared overlays.
     */
    public static int helpPage = 0;

    /**
     * Draws only while tutorialAwaitingBuild is false.
     */
    public static void drawNextButton(Canvas canvas) {
        // The Next pieces [12][12] and [12][13] fill columns 3 and 4 of the row below the
        // three-row box. They use dialogX, dialogY and cellSize from drawDialogBox.
        if (!tutorialAwaitingBuild) {
            canvas.drawBitmap(largeTileBitmaps[12][12], dialogX + 3 * cellSize, dialogY + 3 * cellSize, null);
            canvas.drawBitmap(largeTileBitmaps[12][13], dialogX + 4 * cellSize, dialogY + 3 * cellSize, null);
        }
    }

    /**
     * Draws two two-cell buttons in the row below the dialog box: [12][14] and [12][15] at columns
     * 0 and 1, and [12][16] and [12][17] at columns 3 and 4, the pair that drawYesButton draws
     * alone. Column 2 stays empty.
     */
    public static void drawYesNoButtons(Canvas canvas) {
        canvas.drawBitmap(largeTileBitmaps[12][14], dialogX, dialogY + 3 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][15], dialogX + cellSize, dialogY + 3 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][16], dialogX + 3 * cellSize, dialogY + 3 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][17], dialogX + 4 * cellSize, dialogY + 3 * cellSize, null);
    }

    /**
     * Draws the same two bitmaps as the last two steps of drawYesNoButtons.
     */
    public static void drawYesButton(Canvas canvas) {
        canvas.drawBitmap(largeTileBitmaps[12][16], dialogX + 3 * cellSize, dialogY + 3 * cellSize, null);
        canvas.drawBitmap(largeTileBitmaps[12][17], dialogX + 4 * cellSize, dialogY + 3 * cellSize, null);
    }

    // Draws the cost panel of the building selected by helpPage.
    public static void drawBuildingPreview(Canvas canvas) {
        // Each helpPage from 0 to 17 draws one panel. The checks are separate ifs, but each
        // tests a distinct value, so at most one panel is drawn. Wherever an input bitmap slot is
        // null, its count is 0.
        if (helpPage == 0) {
            // Page 0 uses tiles[0][0][1], which is tile_001, id 1, called Grass by getTileName,
            // and tiles[0][2][4], which is tile_024, a Sapling id. With zero counts the null
            // inputs are never drawn; only the smallTiles[3][1] output is.
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][0][0], tiles[0][2][4],
                    "Forester's Hut",
                    0, 0,
                    null, null,
                    smallTiles[3][1]);
        }
        // Page 1 uses tile_019 and tile_014, both in getTileName's Trees range, with a fixed count
        // of 1, the tree icon as input and logs as output.
        if (helpPage == 1) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][1][9],
                    buildingSprites[0][0][3], tiles[0][1][4],
                    "Woodcutter's Hut",
                    1, 0,
                    smallTiles[3][1], null,
                    smallTiles[3][2]);
        }
        // From page 2 on, most input counts come from row 10 of Game.dataMatrix. Page 2 uses
        // column 0, page 5 column 1, page 7 columns 2 and 3, page 8 columns 4 and 5, and page 9
        // column 6.
        if (helpPage == 2) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][0][5], tiles[0][0][1],
                    "Sawmill",
                    Game.dataMatrix[10][0], 0,
                    smallTiles[3][2], null,
                    smallTiles[3][3]);
        }
        // Page 3 uses tile_028 and tile_029, both in getTileName's Rocks range.
        if (helpPage == 3) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][2][8],
                    buildingSprites[0][1][3], tiles[0][2][9],
                    "Stonecutter's Hut",
                    0, 0,
                    null, null,
                    smallTiles[3][4]);
        }

        // Page 4 uses tile_256 on the right, which getTileName calls Wheat Field.
        if (helpPage == 4) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][1][7], tiles[2][5][6],
                    "Farm",
                    0, 0,
                    null, null,
                    smallTiles[3][5]);
        }

        if (helpPage == 5) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][2][2], tiles[0][0][1],
                    "Mill",
                    Game.dataMatrix[10][1], 0,
                    smallTiles[3][5], null,
                    smallTiles[3][6]);
        }

        // Page 6 uses tile_047 and tile_045, which getTileName calls River.
        if (helpPage == 6) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][4][7],
                    buildingSprites[0][1][9], tiles[0][4][5],
                    "Waterworker's Hut",
                    0, 0,
                    null, null,
                    smallTiles[3][7]);
        }

        if (helpPage == 7) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][2][8], tiles[0][0][1],
                    "Bakery",
                    Game.dataMatrix[10][2], Game.dataMatrix[10][3],
                    smallTiles[3][6], smallTiles[3][7],
                    smallTiles[3][8]);
        }

        if (helpPage == 8) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][3][3], tiles[0][0][1],
                    "Ranch",
                    Game.dataMatrix[10][4], Game.dataMatrix[10][5],
                    smallTiles[3][5], smallTiles[3][7],
                    smallTiles[3][9]);
        }

        if (helpPage == 9) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][3][5], tiles[0][0][1],
                    "Butcher",
                    Game.dataMatrix[10][6], 0,
                    smallTiles[3][9], null,
                    smallTiles[4][0]);
        }

        // The mine pages fill all four tile slots with one deposit tile. This page uses tile_117,
        // the Stone Deposit id, and pages 11 to 14 use tile_118 coal, tile_119 iron, tile_120 gold
        // and tile_121 diamond. Counts use dataMatrix[10] columns 9 and 10 here, 7 and 8 on page
        // 11, and then 11 to 16 in pairs.
        if (helpPage == 10) {
            drawCostPanel(canvas,
                    tiles[1][1][7], tiles[1][1][7],
                    buildingSprites[0][5][2], tiles[1][1][7],
                    "Stone Mine",
                    Game.dataMatrix[10][9], Game.dataMatrix[10][10],
                    smallTiles[3][8], smallTiles[4][0],
                    smallTiles[3][4]);
        }

        if (helpPage == 11) {
            drawCostPanel(canvas,
                    tiles[1][1][8], tiles[1][1][8],
                    buildingSprites[0][4][8], tiles[1][1][8],
                    "Coal Mine",
                    Game.dataMatrix[10][7], Game.dataMatrix[10][8],
                    smallTiles[3][8], smallTiles[4][0],
                    smallTiles[4][1]);
        }

        if (helpPage == 12) {
            drawCostPanel(canvas,
                    tiles[1][1][9], tiles[1][1][9],
                    buildingSprites[0][3][6], tiles[1][1][9],
                    "Iron Mine",
                    Game.dataMatrix[10][11], Game.dataMatrix[10][12],
                    smallTiles[3][8], smallTiles[4][0],
                    smallTiles[4][2]);
        }

        if (helpPage == 13) {
            drawCostPanel(canvas,
                    tiles[1][2][0], tiles[1][2][0],
                    buildingSprites[0][4][0], tiles[1][2][0],
                    "Gold Mine",
                    Game.dataMatrix[10][13], Game.dataMatrix[10][14],
                    smallTiles[3][8], smallTiles[4][0],
                    smallTiles[4][4]);
        }

        if (helpPage == 14) {
            drawCostPanel(canvas,
                    tiles[1][2][1], tiles[1][2][1],
                    buildingSprites[0][4][4], tiles[1][2][1],
                    "Diamond Mine",
                    Game.dataMatrix[10][15], Game.dataMatrix[10][16],
                    smallTiles[3][8], smallTiles[4][0],
                    smallTiles[4][6]);
        }

        // The smelter pages take coal plus an ore. Their counts come from dataMatrix[10] columns
        // 17 and 18 on this page, and 19 and 20 on page 16.
        if (helpPage == 15) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][5][6], tiles[0][0][1],
                    "Iron Smelter",
                    Game.dataMatrix[10][17], Game.dataMatrix[10][18],
                    smallTiles[4][1], smallTiles[4][2],
                    smallTiles[4][3]);
        }

        if (helpPage == 16) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][5][9], tiles[0][0][1],
                    "Gold Smelter",
                    Game.dataMatrix[10][19], Game.dataMatrix[10][20],
                    smallTiles[4][1], smallTiles[4][4],
                    smallTiles[4][5]);
        }

        // Builder's Guild passes counts of 0, so its two input icons are never drawn; only the
        // house output and the +6 text below appear.
        if (helpPage == 17) {
            drawCostPanel(canvas,
                    tiles[0][0][1], tiles[0][0][1],
                    buildingSprites[0][6][2], tiles[0][0][1],
                    "Builder's Guild",
                    0, 0,
                    smallTiles[3][1], smallTiles[4][4],
                    smallTiles[3][0]);
        }

        // drawCostPanel has just left textPaint at tinyUnit, so the +6 is drawn at that size, in
        // column 5.
        if (helpPage == 17) {
            canvas.drawText("+6", margin + 5 * cellSize, 5 * cellSize - cellSize / 2.0f + 48 + offsetY, textPaint);
        }
        // These five bitmaps are drawn for every helpPage, including values outside 0 to 17 that
        // draw no panel. They are drawn after the panel, so they paint over it where they overlap.
        canvas.drawBitmap(smallTiles[10][21], margin + 2 * cellSize, 5 * cellSize + offsetY, null);
        // The [10][10] arrow sits between the input and output columns, 3.5 cells across and 5.5
        // cells down.
        canvas.drawBitmap(largeTileBitmaps[10][10], margin + 3.5f * cellSize, 5.5f * cellSize + offsetY, null);
        canvas.drawBitmap(smallTiles[10][21], margin + 5 * cellSize, 5 * cellSize + offsetY, null);
        canvas.drawBitmap(smallTiles[10][25], margin + 2 * cellSize, 7 * cellSize + offsetY, null);
        canvas.drawBitmap(smallTiles[10][26], margin + 5 * cellSize, 7 * cellSize + offsetY, null);
    }

    /**
     * Draws each newline-separated line on Game.canvas, ignoring any canvas the caller holds, and
     * moves down by the paint's line height, -ascent + descent, after each line. With ascent -30
     * and descent 8 the step is 38 px. An empty line in the middle still takes a step, but
     * String.split drops trailing empty strings, so a final newline adds no line.
     */
    public static void drawMultilineText(String text, float x, float y, Paint paint) {
        String[] lines = text.split("\n");
        for (String line : lines) {
            Game.canvas.drawText(line, x, y, paint);
            y += -paint.ascent() + paint.descent();
        }
    }

    /**
     * Fills the canvas clip with black at alpha 220 of 255, about 86 percent, over whatever is
     * already drawn. Each call creates a new Paint.
     */
    public static void drawDimOverlay(Canvas canvas) {
        Paint dimPaint = new Paint();
        dimPaint.setColor(Color.argb(220, 0, 0, 0));
        dimPaint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(dimPaint);
    }

    /**
     * Draws the settings rows inside the main menu frame unless Game.revealed[6][1] is set. It
     * uses margin, offsetY, cellSize and textPaint as drawMenu left them, so drawMenu must run
     * first in the frame.
     */
    public static void drawSettingsMenu(Canvas canvas) {
        if (!Game.revealed[6][1]) {
            // Title row 1 has [4][4] at column 2 and a three-piece bar across columns 3 to 5 that
            // holds the Settings text.
            canvas.drawBitmap(largeTileBitmaps[4][4], margin + 2 * cellSize, cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][7], margin + 3 * cellSize, cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][8], margin + 4 * cellSize, cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][9], margin + 5 * cellSize, cellSize + offsetY, null);
            canvas.drawText("Settings", margin + 4 * cellSize - cellSize / 2, 2 * cellSize - cellSize / 2.0f + 8 + offsetY, textPaint);

            // Autosave
            canvas.drawBitmap(largeTileBitmaps[2][7], margin + 2 * cellSize, 3 * cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][8], margin + 3 * cellSize, 3 * cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][9], margin + 4 * cellSize, 3 * cellSize + offsetY, null);
            // Both toggles show [2][0] when their preference is true and [1][9] when it is false
            // or missing, at column 5 of their row.
            Bitmap autosaveToggle = Game.prefs.getBoolean("autosaveEnabled", false)
                    ? largeTileBitmaps[2][0]
                    : largeTileBitmaps[1][9];
            canvas.drawBitmap(autosaveToggle, margin + 5 * cellSize, 3 * cellSize + offsetY, null);
            canvas.drawText("Autosave", margin + 3 * cellSize - cellSize / 2, 4 * cellSize - cellSize / 2.0f + 8 + offsetY, textPaint);

            // Sounds
            canvas.drawBitmap(largeTileBitmaps[2][7], margin + 2 * cellSize, 4 * cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][8], margin + 3 * cellSize, 4 * cellSize + offsetY, null);
            canvas.drawBitmap(largeTileBitmaps[2][9], margin + 4 * cellSize, 4 * cellSize + offsetY, null);
            Bitmap sfxToggle = Game.prefs.getBoolean("uiSoundsEnabled", false)
                    ? largeTileBitmaps[2][0]
                    : largeTileBitmaps[1][9];
            canvas.drawBitmap(sfxToggle, margin + 5 * cellSize, 4 * cellSize + offsetY, null);
            canvas.drawText("Sounds", margin + 3 * cellSize - cellSize / 2, 5 * cellSize - cellSize / 2.0f + 8 + offsetY, textPaint);

            // Reset game
            canvas.drawText("Reset Game", margin + 3 * cellSize - cellSize / 2, 8 * cellSize - cellSize / 2.0f + 8 + offsetY, textPaint);
            // The reset row has only its label and the [2][1] button at column 5 of row 7.
            canvas.drawBitmap(largeTileBitmaps[2][1], margin + 5 * cellSize, 7 * cellSize + offsetY, null);
        }
    }

    /**
     * Fills the animation lists through BitmapLoader.addBitmap and the panel pieces of
     * largeTileBitmaps through BitmapLoader.load. Array slots are simply reassigned if it runs
     * again.
     */
    public static void loadBitmaps3() {
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_1, swordsmanFramesA);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_2, swordsmanFramesA);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_3, swordsmanFramesA);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_2, swordsmanFramesA);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_1, swordsmanFramesA);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_1, swordsmanFramesA);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_1, swordsmanFramesA);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_4, swordsmanFramesA);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_5, swordsmanFramesB);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_6, swordsmanFramesB);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_7, swordsmanFramesB);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_8, swordsmanFramesB);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_9, swordsmanFramesB);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_10, swordsmanFramesB);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_11, swordsmanFramesB);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_12, swordsmanFramesB);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_13, swordsmanFramesC);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_14, swordsmanFramesC);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_15, swordsmanFramesC);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_16, swordsmanFramesC);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_17, swordsmanFramesC);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_18, swordsmanFramesC);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_19, swordsmanFramesC);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_20, swordsmanFramesC);
        BitmapLoader.addBitmap(app.context, R.drawable.swordsman_21, swordsmanFramesC);

        // Six r_ frames go to cachedBitmaps, then lb0 to lb9 to healthBarBitmaps, each in name
        // order.
        BitmapLoader.addBitmap(app.context, R.drawable.r_1, cachedBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.r_2, cachedBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.r_3, cachedBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.r_4, cachedBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.r_5, cachedBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.r_6, cachedBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.lb0, healthBarBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.lb1, healthBarBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.lb2, healthBarBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.lb3, healthBarBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.lb4, healthBarBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.lb5, healthBarBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.lb6, healthBarBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.lb7, healthBarBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.lb8, healthBarBitmaps);
        BitmapLoader.addBitmap(app.context, R.drawable.lb9, healthBarBitmaps);
        //LOAD LARGE TILE BITMAPS
        largeTileBitmaps[0][1] = BitmapLoader.load(R.drawable.i_1);

        // Row 0 takes i_1 to i_9 at columns 1 to 9; [0][0] stays unset.
        largeTileBitmaps[0][2] = BitmapLoader.load(R.drawable.i_2);

        largeTileBitmaps[0][3] = BitmapLoader.load(R.drawable.i_3);

        largeTileBitmaps[0][4] = BitmapLoader.load(R.drawable.i_4);

        largeTileBitmaps[0][4] = BitmapLoader.load(R.drawable.i_4);

        largeTileBitmaps[0][5] = BitmapLoader.load(R.drawable.i_5);

        largeTileBitmaps[0][6] = BitmapLoader.load(R.drawable.i_6);

        largeTileBitmaps[0][7] = BitmapLoader.load(R.drawable.i_7);

        largeTileBitmaps[0][8] = BitmapLoader.load(R.drawable.i_8);

        largeTileBitmaps[0][9] = BitmapLoader.load(R.drawable.i_9);

        //second row
        largeTileBitmaps[1][0] = BitmapLoader.load(R.drawable.i_10);

        largeTileBitmaps[1][1] = BitmapLoader.load(R.drawable.i_11);

        largeTileBitmaps[1][2] = BitmapLoader.load(R.drawable.i_12);

        largeTileBitmaps[1][2] = BitmapLoader.load(R.drawable.i_12);

        largeTileBitmaps[1][3] = BitmapLoader.load(R.drawable.i_13);

        largeTileBitmaps[1][4] = BitmapLoader.load(R.drawable.i_14);

        largeTileBitmaps[1][5] = BitmapLoader.load(R.drawable.i_15);

        largeTileBitmaps[1][6] = BitmapLoader.load(R.drawable.i_16);

        largeTileBitmaps[1][7] = BitmapLoader.load(R.drawable.i_17);

        largeTileBitmaps[1][8] = BitmapLoader.load(R.drawable.i_18);

        largeTileBitmaps[1][9] = BitmapLoader.load(R.drawable.i_19);

        //third row
        largeTileBitmaps[2][0] = BitmapLoader.load(R.drawable.i_20);

        largeTileBitmaps[2][1] = BitmapLoader.load(R.drawable.i_21);

        largeTileBitmaps[2][2] = BitmapLoader.load(R.drawable.i_22);

        largeTileBitmaps[2][3] = BitmapLoader.load(R.drawable.i_23);

        largeTileBitmaps[2][4] = BitmapLoader.load(R.drawable.i_24);

        largeTileBitmaps[2][5] = BitmapLoader.load(R.drawable.i_25);

        largeTileBitmaps[2][6] = BitmapLoader.load(R.drawable.i_26);

        largeTileBitmaps[2][7] = BitmapLoader.load(R.drawable.i_27);

        largeTileBitmaps[2][8] = BitmapLoader.load(R.drawable.i_28);

        largeTileBitmaps[2][9] = BitmapLoader.load(R.drawable.i_29);

        //fourth row
        largeTileBitmaps[3][0] = BitmapLoader.load(R.drawable.i_30);

        largeTileBitmaps[3][1] = BitmapLoader.load(R.drawable.i_31);

        largeTileBitmaps[3][2] = BitmapLoader.load(R.drawable.i_32);

        largeTileBitmaps[3][3] = BitmapLoader.load(R.drawable.i_33);

        largeTileBitmaps[3][4] = BitmapLoader.load(R.drawable.i_34);

        largeTileBitmaps[3][5] = BitmapLoader.load(R.drawable.i_35);

        largeTileBitmaps[3][6] = BitmapLoader.load(R.drawable.i_36);

        largeTileBitmaps[3][7] = BitmapLoader.load(R.drawable.i_37);

        largeTileBitmaps[3][8] = BitmapLoader.load(R.drawable.i_38);

        largeTileBitmaps[3][9] = BitmapLoader.load(R.drawable.i_39);

        //fifth row
        largeTileBitmaps[4][0] = BitmapLoader.load(R.drawable.i_40);

        // Row 4 does not follow the file numbers: [4][1] gets i_43, [4][2] gets i_42 and [4][3]
        // gets i_41, then [4][4] gets i_44 and [4][5] the home button. Row 5 gets nothing.
        largeTileBitmaps[4][1] = BitmapLoader.load(R.drawable.i_43);

        largeTileBitmaps[4][2] = BitmapLoader.load(R.drawable.i_42);

        largeTileBitmaps[4][3] = BitmapLoader.load(R.drawable.i_41);

        largeTileBitmaps[4][4] = BitmapLoader.load(R.drawable.i_44);

        largeTileBitmaps[4][5] = BitmapLoader.load(R.drawable.homebutton);

        // Rows 6 and 7 hold the s_ pieces of the reward panel: s_1 to s_13, with s_exit at [7][3].
        // rb_1 to rb_3 then go to [7][4] to [7][6]: the cap, the stretch and the end of every
        // number label.
        largeTileBitmaps[6][0] = BitmapLoader.load(R.drawable.s_1);

        largeTileBitmaps[6][1] = BitmapLoader.load(R.drawable.s_2);

        largeTileBitmaps[6][2] = BitmapLoader.load(R.drawable.s_3);

        largeTileBitmaps[6][3] = BitmapLoader.load(R.drawable.s_4);

        largeTileBitmaps[6][4] = BitmapLoader.load(R.drawable.s_5);

        largeTileBitmaps[6][5] = BitmapLoader.load(R.drawable.s_6);

        largeTileBitmaps[6][6] = BitmapLoader.load(R.drawable.s_7);

        largeTileBitmaps[6][7] = BitmapLoader.load(R.drawable.s_8);

        largeTileBitmaps[6][8] = BitmapLoader.load(R.drawable.s_9);

        largeTileBitmaps[6][9] = BitmapLoader.load(R.drawable.s_10);

        //second row
        largeTileBitmaps[7][0] = BitmapLoader.load(R.drawable.s_11);

        largeTileBitmaps[7][1] = BitmapLoader.load(R.drawable.s_12);

        largeTileBitmaps[7][2] = BitmapLoader.load(R.drawable.s_13);

        largeTileBitmaps[7][3] = BitmapLoader.load(R.drawable.s_exit);

        largeTileBitmaps[7][4] = BitmapLoader.load(R.drawable.rb_1);

        largeTileBitmaps[7][5] = BitmapLoader.load(R.drawable.rb_2);

        largeTileBitmaps[7][6] = BitmapLoader.load(R.drawable.rb_3);

        // Rows 8 to 10 hold the market pieces m_1 to m_29, in order from [8][0] to [10][8].
        largeTileBitmaps[8][0] = BitmapLoader.load(R.drawable.m_1);

        largeTileBitmaps[8][1] = BitmapLoader.load(R.drawable.m_2);

        largeTileBitmaps[8][2] = BitmapLoader.load(R.drawable.m_3);

        largeTileBitmaps[8][3] = BitmapLoader.load(R.drawable.m_4);

        largeTileBitmaps[8][4] = BitmapLoader.load(R.drawable.m_5);

        largeTileBitmaps[8][5] = BitmapLoader.load(R.drawable.m_6);

        largeTileBitmaps[8][6] = BitmapLoader.load(R.drawable.m_7);

        largeTileBitmaps[8][7] = BitmapLoader.load(R.drawable.m_8);

        largeTileBitmaps[8][8] = BitmapLoader.load(R.drawable.m_9);

        largeTileBitmaps[8][9] = BitmapLoader.load(R.drawable.m_10);

        //second row
        largeTileBitmaps[9][0] = BitmapLoader.load(R.drawable.m_11);

        largeTileBitmaps[9][1] = BitmapLoader.load(R.drawable.m_12);

        largeTileBitmaps[9][2] = BitmapLoader.load(R.drawable.m_13);

        largeTileBitmaps[9][3] = BitmapLoader.load(R.drawable.m_14);

        largeTileBitmaps[9][4] = BitmapLoader.load(R.drawable.m_15);

        largeTileBitmaps[9][5] = BitmapLoader.load(R.drawable.m_16);

        largeTileBitmaps[9][6] = BitmapLoader.load(R.drawable.m_17);

        largeTileBitmaps[9][7] = BitmapLoader.load(R.drawable.m_18);

        largeTileBitmaps[9][8] = BitmapLoader.load(R.drawable.m_19);

        largeTileBitmaps[9][9] = BitmapLoader.load(R.drawable.m_20);

        //third row

        largeTileBitmaps[10][0] = BitmapLoader.load(R.drawable.m_21);

        largeTileBitmaps[10][1] = BitmapLoader.load(R.drawable.m_22);

        largeTileBitmaps[10][2] = BitmapLoader.load(R.drawable.m_23);

        largeTileBitmaps[10][3] = BitmapLoader.load(R.drawable.m_24);

        largeTileBitmaps[10][4] = BitmapLoader.load(R.drawable.m_25);

        largeTileBitmaps[10][5] = BitmapLoader.load(R.drawable.m_26);

        largeTileBitmaps[10][6] = BitmapLoader.load(R.drawable.m_27);

        largeTileBitmaps[10][7] = BitmapLoader.load(R.drawable.m_28);

        largeTileBitmaps[10][8] = BitmapLoader.load(R.drawable.m_29);

        //MENUS BITMAPS
        //help button
        largeTileBitmaps[10][9] = BitmapLoader.load(R.drawable.s_help);
        //arrow
        largeTileBitmaps[10][10] = BitmapLoader.load(R.drawable.s_arrow);

        // [10][11] onward hold shared menu pieces, with the bldtab set at [10][14] to [10][20].
        largeTileBitmaps[10][11] = BitmapLoader.load(R.drawable.s_bg);
        //previous (backwards)
        largeTileBitmaps[10][12] = BitmapLoader.load(R.drawable.h_previous);
        //next (forwards)
        largeTileBitmaps[10][13] = BitmapLoader.load(R.drawable.h_next);
        //bldTAB
        largeTileBitmaps[10][14] = BitmapLoader.load(R.drawable.bldtab_x);

        largeTileBitmaps[10][15] = BitmapLoader.load(R.drawable.bldtab_1);

        largeTileBitmaps[10][16] = BitmapLoader.load(R.drawable.bldtab_2);

        largeTileBitmaps[10][17] = BitmapLoader.load(R.drawable.bldtab_3);

        largeTileBitmaps[10][18] = BitmapLoader.load(R.drawable.bldtab_4);

        largeTileBitmaps[10][19] = BitmapLoader.load(R.drawable.bldtab_5);

        largeTileBitmaps[10][20] = BitmapLoader.load(R.drawable.bldtab_6);


        //CASTLE BITMAPS
        largeTileBitmaps[11][1] = BitmapLoader.load(R.drawable.cas_1);

        // Row 11 holds cas_1 to cas_27 at columns 1 to 27, so each column matches its file number;
        // drawMusicMenu reads them by these columns.
        largeTileBitmaps[11][2] = BitmapLoader.load(R.drawable.cas_2);

        largeTileBitmaps[11][3] = BitmapLoader.load(R.drawable.cas_3);

        largeTileBitmaps[11][4] = BitmapLoader.load(R.drawable.cas_4);

        largeTileBitmaps[11][5] = BitmapLoader.load(R.drawable.cas_5);

        largeTileBitmaps[11][6] = BitmapLoader.load(R.drawable.cas_6);

        largeTileBitmaps[11][7] = BitmapLoader.load(R.drawable.cas_7);

        largeTileBitmaps[11][8] = BitmapLoader.load(R.drawable.cas_8);

        largeTileBitmaps[11][9] = BitmapLoader.load(R.drawable.cas_9);

        largeTileBitmaps[11][10] = BitmapLoader.load(R.drawable.cas_10);

        largeTileBitmaps[11][11] = BitmapLoader.load(R.drawable.cas_11);

        largeTileBitmaps[11][12] = BitmapLoader.load(R.drawable.cas_12);

        largeTileBitmaps[11][13] = BitmapLoader.load(R.drawable.cas_13);

        largeTileBitmaps[11][14] = BitmapLoader.load(R.drawable.cas_14);

        largeTileBitmaps[11][15] = BitmapLoader.load(R.drawable.cas_15);

        largeTileBitmaps[11][16] = BitmapLoader.load(R.drawable.cas_16);

        largeTileBitmaps[11][17] = BitmapLoader.load(R.drawable.cas_17);

        largeTileBitmaps[11][18] = BitmapLoader.load(R.drawable.cas_18);

        largeTileBitmaps[11][19] = BitmapLoader.load(R.drawable.cas_19);

        largeTileBitmaps[11][20] = BitmapLoader.load(R.drawable.cas_20);

        largeTileBitmaps[11][21] = BitmapLoader.load(R.drawable.cas_21);

        largeTileBitmaps[11][22] = BitmapLoader.load(R.drawable.cas_22);

        largeTileBitmaps[11][23] = BitmapLoader.load(R.drawable.cas_23);

        largeTileBitmaps[11][24] = BitmapLoader.load(R.drawable.cas_24);

        largeTileBitmaps[11][25] = BitmapLoader.load(R.drawable.cas_25);

        largeTileBitmaps[11][26] = BitmapLoader.load(R.drawable.cas_26);

        largeTileBitmaps[11][27] = BitmapLoader.load(R.drawable.cas_27);

        //bitmap music button
        largeTileBitmaps[11][28] = BitmapLoader.load(R.drawable.b_music);

        //help button
        largeTileBitmaps[11][29] = BitmapLoader.load(R.drawable.b_help);

        // Row 12 holds the dialog pieces p_1 to p_17 at the columns matching their numbers, then
        // the tutorial arrows and frame at columns 18 to 21.
        largeTileBitmaps[12][1] = BitmapLoader.load(R.drawable.p_1);

        largeTileBitmaps[12][2] = BitmapLoader.load(R.drawable.p_2);

        largeTileBitmaps[12][3] = BitmapLoader.load(R.drawable.p_3);

        largeTileBitmaps[12][4] = BitmapLoader.load(R.drawable.p_4);

        largeTileBitmaps[12][5] = BitmapLoader.load(R.drawable.p_5);

        largeTileBitmaps[12][6] = BitmapLoader.load(R.drawable.p_6);

        largeTileBitmaps[12][7] = BitmapLoader.load(R.drawable.p_7);

        largeTileBitmaps[12][8] = BitmapLoader.load(R.drawable.p_8);

        largeTileBitmaps[12][9] = BitmapLoader.load(R.drawable.p_9);

        largeTileBitmaps[12][10] = BitmapLoader.load(R.drawable.p_10);

        largeTileBitmaps[12][11] = BitmapLoader.load(R.drawable.p_11);

        largeTileBitmaps[12][12] = BitmapLoader.load(R.drawable.p_12);

        largeTileBitmaps[12][13] = BitmapLoader.load(R.drawable.p_13);

        largeTileBitmaps[12][14] = BitmapLoader.load(R.drawable.p_14);

        largeTileBitmaps[12][15] = BitmapLoader.load(R.drawable.p_15);

        largeTileBitmaps[12][16] = BitmapLoader.load(R.drawable.p_16);

        largeTileBitmaps[12][17] = BitmapLoader.load(R.drawable.p_17);

        largeTileBitmaps[12][18] = BitmapLoader.load(R.drawable.tut_arrow);

        largeTileBitmaps[12][19] = BitmapLoader.load(R.drawable.tut_arrowui);

        largeTileBitmaps[12][20] = BitmapLoader.load(R.drawable.tut_frame);

        largeTileBitmaps[12][21] = BitmapLoader.load(R.drawable.tut_arrowui2);

        // The three music menu lists get three cr, six cl and five cm frames; drawMusicMenu reads
        // them through frameIndexC, A and B.
        BitmapLoader.addBitmap(app.context, R.drawable.cr_1, crownFrames);
        BitmapLoader.addBitmap(app.context, R.drawable.cr_2, crownFrames);
        BitmapLoader.addBitmap(app.context, R.drawable.cr_3, crownFrames);

        BitmapLoader.addBitmap(app.context, R.drawable.cl_1, cloudFrames);
        BitmapLoader.addBitmap(app.context, R.drawable.cl_2, cloudFrames);
        BitmapLoader.addBitmap(app.context, R.drawable.cl_3, cloudFrames);
        BitmapLoader.addBitmap(app.context, R.drawable.cl_4, cloudFrames);
        BitmapLoader.addBitmap(app.context, R.drawable.cl_5, cloudFrames);
        BitmapLoader.addBitmap(app.context, R.drawable.cl_6, cloudFrames);

        BitmapLoader.addBitmap(app.context, R.drawable.cm_1, bitmapList);
        BitmapLoader.addBitmap(app.context, R.drawable.cm_2, bitmapList);
        BitmapLoader.addBitmap(app.context, R.drawable.cm_3, bitmapList);
        BitmapLoader.addBitmap(app.context, R.drawable.cm_4, bitmapList);
        BitmapLoader.addBitmap(app.context, R.drawable.cm_5, bitmapList);

    }
    public static Bitmap    cursorIcon;

    public static Bitmap unclaimIcon;

    /**
     * Fills tiles with tile_000 to tile_257, using the hundreds, tens and units of each number as
     * the three indices, plus the two lettered variants of tile 89 and spawn_point. Every slot
     * from [0][0][0] to [2][5][7] with a third index below 10 is set. Slots past [2][5][8] stay
     * null, as do third indices 10 and 11 except under [0][8].
     */
    public static void loadTileBitmaps() {
        tiles[0][0][0] = BitmapLoader.load(R.drawable.tile_000);
        tiles[0][0][1] = BitmapLoader.load(R.drawable.tile_001);
        tiles[0][0][2] = BitmapLoader.load(R.drawable.tile_002);
        tiles[0][0][3] = BitmapLoader.load(R.drawable.tile_003);
        tiles[0][0][4] = BitmapLoader.load(R.drawable.tile_004);
        tiles[0][0][5] = BitmapLoader.load(R.drawable.tile_005);
        tiles[0][0][6] = BitmapLoader.load(R.drawable.tile_006);
        tiles[0][0][7] = BitmapLoader.load(R.drawable.tile_007);
        tiles[0][0][8] = BitmapLoader.load(R.drawable.tile_008);
        tiles[0][0][9] = BitmapLoader.load(R.drawable.tile_009);
        tiles[0][1][0] = BitmapLoader.load(R.drawable.tile_010);
        tiles[0][1][1] = BitmapLoader.load(R.drawable.tile_011);
        tiles[0][1][2] = BitmapLoader.load(R.drawable.tile_012);
        tiles[0][1][3] = BitmapLoader.load(R.drawable.tile_013);
        tiles[0][1][4] = BitmapLoader.load(R.drawable.tile_014);
        tiles[0][1][5] = BitmapLoader.load(R.drawable.tile_015);
        tiles[0][1][6] = BitmapLoader.load(R.drawable.tile_016);
        tiles[0][1][7] = BitmapLoader.load(R.drawable.tile_017);
        tiles[0][1][8] = BitmapLoader.load(R.drawable.tile_018);
        tiles[0][1][9] = BitmapLoader.load(R.drawable.tile_019);
        tiles[0][2][0] = BitmapLoader.load(R.drawable.tile_020);
        tiles[0][2][1] = BitmapLoader.load(R.drawable.tile_021);
        tiles[0][2][2] = BitmapLoader.load(R.drawable.tile_022);
        tiles[0][2][3] = BitmapLoader.load(R.drawable.tile_023);
        tiles[0][2][4] = BitmapLoader.load(R.drawable.tile_024);
        tiles[0][2][5] = BitmapLoader.load(R.drawable.tile_025);
        tiles[0][2][6] = BitmapLoader.load(R.drawable.tile_026);
        tiles[0][2][7] = BitmapLoader.load(R.drawable.tile_027);
        tiles[0][2][8] = BitmapLoader.load(R.drawable.tile_028);
        tiles[0][2][9] = BitmapLoader.load(R.drawable.tile_029);
        tiles[0][3][0] = BitmapLoader.load(R.drawable.tile_030);
        tiles[0][3][1] = BitmapLoader.load(R.drawable.tile_031);
        tiles[0][3][2] = BitmapLoader.load(R.drawable.tile_032);
        tiles[0][3][3] = BitmapLoader.load(R.drawable.tile_033);
        tiles[0][3][4] = BitmapLoader.load(R.drawable.tile_034);
        tiles[0][3][5] = BitmapLoader.load(R.drawable.tile_035);
        tiles[0][3][6] = BitmapLoader.load(R.drawable.tile_036);
        tiles[0][3][7] = BitmapLoader.load(R.drawable.tile_037);
        tiles[0][3][8] = BitmapLoader.load(R.drawable.tile_038);
        tiles[0][3][9] = BitmapLoader.load(R.drawable.tile_039);
        tiles[0][4][0] = BitmapLoader.load(R.drawable.tile_040);
        tiles[0][4][1] = BitmapLoader.load(R.drawable.tile_041);
        tiles[0][4][2] = BitmapLoader.load(R.drawable.tile_042);
        tiles[0][4][3] = BitmapLoader.load(R.drawable.tile_043);
        tiles[0][4][4] = BitmapLoader.load(R.drawable.tile_044);
        tiles[0][4][5] = BitmapLoader.load(R.drawable.tile_045);
        tiles[0][4][6] = BitmapLoader.load(R.drawable.tile_046);
        tiles[0][4][7] = BitmapLoader.load(R.drawable.tile_047);
        tiles[0][4][8] = BitmapLoader.load(R.drawable.tile_048);
        tiles[0][4][9] = BitmapLoader.load(R.drawable.tile_049);
        tiles[0][5][0] = BitmapLoader.load(R.drawable.tile_050);
        tiles[0][5][1] = BitmapLoader.load(R.drawable.tile_051);
        tiles[0][5][2] = BitmapLoader.load(R.drawable.tile_052);
        tiles[0][5][3] = BitmapLoader.load(R.drawable.tile_053);
        tiles[0][5][4] = BitmapLoader.load(R.drawable.tile_054);
        tiles[0][5][5] = BitmapLoader.load(R.drawable.tile_055);
        tiles[0][5][6] = BitmapLoader.load(R.drawable.tile_056);
        tiles[0][5][7] = BitmapLoader.load(R.drawable.tile_057);
        tiles[0][5][8] = BitmapLoader.load(R.drawable.tile_058);
        tiles[0][5][9] = BitmapLoader.load(R.drawable.tile_059);
        tiles[0][6][0] = BitmapLoader.load(R.drawable.tile_060);
        tiles[0][6][1] = BitmapLoader.load(R.drawable.tile_061);
        tiles[0][6][2] = BitmapLoader.load(R.drawable.tile_062);
        tiles[0][6][3] = BitmapLoader.load(R.drawable.tile_063);
        tiles[0][6][4] = BitmapLoader.load(R.drawable.tile_064);
        tiles[0][6][5] = BitmapLoader.load(R.drawable.tile_065);
        tiles[0][6][6] = BitmapLoader.load(R.drawable.tile_066);
        tiles[0][6][7] = BitmapLoader.load(R.drawable.tile_067);
        tiles[0][6][8] = BitmapLoader.load(R.drawable.tile_068);
        tiles[0][6][9] = BitmapLoader.load(R.drawable.tile_069);
        tiles[0][7][0] = BitmapLoader.load(R.drawable.tile_070);
        tiles[0][7][1] = BitmapLoader.load(R.drawable.tile_071);
        tiles[0][7][2] = BitmapLoader.load(R.drawable.tile_072);
        tiles[0][7][3] = BitmapLoader.load(R.drawable.tile_073);
        tiles[0][7][4] = BitmapLoader.load(R.drawable.tile_074);
        tiles[0][7][5] = BitmapLoader.load(R.drawable.tile_075);
        tiles[0][7][6] = BitmapLoader.load(R.drawable.tile_076);
        tiles[0][7][7] = BitmapLoader.load(R.drawable.tile_077);
        tiles[0][7][8] = BitmapLoader.load(R.drawable.tile_078);
        tiles[0][7][9] = BitmapLoader.load(R.drawable.tile_079);
        tiles[0][8][0] = BitmapLoader.load(R.drawable.tile_080);
        tiles[0][8][1] = BitmapLoader.load(R.drawable.tile_081);
        tiles[0][8][2] = BitmapLoader.load(R.drawable.tile_082);
        tiles[0][8][3] = BitmapLoader.load(R.drawable.tile_083);
        tiles[0][8][4] = BitmapLoader.load(R.drawable.tile_084);
        tiles[0][8][5] = BitmapLoader.load(R.drawable.tile_085);
        tiles[0][8][6] = BitmapLoader.load(R.drawable.tile_086);
        tiles[0][8][7] = BitmapLoader.load(R.drawable.tile_087);
        tiles[0][8][8] = BitmapLoader.load(R.drawable.tile_088);
        tiles[0][8][9] = BitmapLoader.load(R.drawable.tile_089);
        // The lettered variants take the extra slots 10 and 11 of [0][8], right after tile_089 at
        // [0][8][9].
        tiles[0][8][10] = BitmapLoader.load(R.drawable.tile_089a);
        tiles[0][8][11] = BitmapLoader.load(R.drawable.tile_089c);
        tiles[0][9][0] = BitmapLoader.load(R.drawable.tile_090);
        tiles[0][9][1] = BitmapLoader.load(R.drawable.tile_091);
        tiles[0][9][2] = BitmapLoader.load(R.drawable.tile_092);
        tiles[0][9][3] = BitmapLoader.load(R.drawable.tile_093);
        tiles[0][9][4] = BitmapLoader.load(R.drawable.tile_094);
        tiles[0][9][5] = BitmapLoader.load(R.drawable.tile_095);
        tiles[0][9][6] = BitmapLoader.load(R.drawable.tile_096);
        tiles[0][9][7] = BitmapLoader.load(R.drawable.tile_097);
        tiles[0][9][8] = BitmapLoader.load(R.drawable.tile_098);
        tiles[0][9][9] = BitmapLoader.load(R.drawable.tile_099);
        tiles[1][0][0] = BitmapLoader.load(R.drawable.tile_100);
        tiles[1][0][1] = BitmapLoader.load(R.drawable.tile_101);
        tiles[1][0][2] = BitmapLoader.load(R.drawable.tile_102);
        tiles[1][0][3] = BitmapLoader.load(R.drawable.tile_103);
        tiles[1][0][4] = BitmapLoader.load(R.drawable.tile_104);
        tiles[1][0][5] = BitmapLoader.load(R.drawable.tile_105);
        tiles[1][0][6] = BitmapLoader.load(R.drawable.tile_106);
        tiles[1][0][7] = BitmapLoader.load(R.drawable.tile_107);
        tiles[1][0][8] = BitmapLoader.load(R.drawable.tile_108);
        tiles[1][0][9] = BitmapLoader.load(R.drawable.tile_109);
        tiles[1][1][0] = BitmapLoader.load(R.drawable.tile_110);
        tiles[1][1][1] = BitmapLoader.load(R.drawable.tile_111);
        tiles[1][1][2] = BitmapLoader.load(R.drawable.tile_112);
        tiles[1][1][3] = BitmapLoader.load(R.drawable.tile_113);
        tiles[1][1][4] = BitmapLoader.load(R.drawable.tile_114);
        tiles[1][1][5] = BitmapLoader.load(R.drawable.tile_115);
        tiles[1][1][6] = BitmapLoader.load(R.drawable.tile_116);
        tiles[1][1][7] = BitmapLoader.load(R.drawable.tile_117);
        tiles[1][1][8] = BitmapLoader.load(R.drawable.tile_118);
        tiles[1][1][9] = BitmapLoader.load(R.drawable.tile_119);
        tiles[1][2][0] = BitmapLoader.load(R.drawable.tile_120);
        tiles[1][2][1] = BitmapLoader.load(R.drawable.tile_121);
        tiles[1][2][2] = BitmapLoader.load(R.drawable.tile_122);
        tiles[1][2][3] = BitmapLoader.load(R.drawable.tile_123);
        tiles[1][2][4] = BitmapLoader.load(R.drawable.tile_124);
        tiles[1][2][5] = BitmapLoader.load(R.drawable.tile_125);
        tiles[1][2][6] = BitmapLoader.load(R.drawable.tile_126);
        tiles[1][2][7] = BitmapLoader.load(R.drawable.tile_127);
        tiles[1][2][8] = BitmapLoader.load(R.drawable.tile_128);
        tiles[1][2][9] = BitmapLoader.load(R.drawable.tile_129);
        tiles[1][3][0] = BitmapLoader.load(R.drawable.tile_130);
        tiles[1][3][1] = BitmapLoader.load(R.drawable.tile_131);
        tiles[1][3][2] = BitmapLoader.load(R.drawable.tile_132);
        tiles[1][3][3] = BitmapLoader.load(R.drawable.tile_133);
        tiles[1][3][4] = BitmapLoader.load(R.drawable.tile_134);
        tiles[1][3][5] = BitmapLoader.load(R.drawable.tile_135);
        tiles[1][3][6] = BitmapLoader.load(R.drawable.tile_136);
        tiles[1][3][7] = BitmapLoader.load(R.drawable.tile_137);
        tiles[1][3][8] = BitmapLoader.load(R.drawable.tile_138);
        tiles[1][3][9] = BitmapLoader.load(R.drawable.tile_139);
        tiles[1][4][0] = BitmapLoader.load(R.drawable.tile_140);
        tiles[1][4][1] = BitmapLoader.load(R.drawable.tile_141);
        tiles[1][4][2] = BitmapLoader.load(R.drawable.tile_142);
        tiles[1][4][3] = BitmapLoader.load(R.drawable.tile_143);
        tiles[1][4][4] = BitmapLoader.load(R.drawable.tile_144);
        tiles[1][4][5] = BitmapLoader.load(R.drawable.tile_145);
        tiles[1][4][6] = BitmapLoader.load(R.drawable.tile_146);
        tiles[1][4][7] = BitmapLoader.load(R.drawable.tile_147);
        tiles[1][4][8] = BitmapLoader.load(R.drawable.tile_148);
        tiles[1][4][9] = BitmapLoader.load(R.drawable.tile_149);
        tiles[1][5][0] = BitmapLoader.load(R.drawable.tile_150);
        tiles[1][5][1] = BitmapLoader.load(R.drawable.tile_151);
        tiles[1][5][2] = BitmapLoader.load(R.drawable.tile_152);
        tiles[1][5][3] = BitmapLoader.load(R.drawable.tile_153);
        tiles[1][5][4] = BitmapLoader.load(R.drawable.tile_154);
        tiles[1][5][5] = BitmapLoader.load(R.drawable.tile_155);
        tiles[1][5][6] = BitmapLoader.load(R.drawable.tile_156);
        tiles[1][5][7] = BitmapLoader.load(R.drawable.tile_157);
        tiles[1][5][8] = BitmapLoader.load(R.drawable.tile_158);
        tiles[1][5][9] = BitmapLoader.load(R.drawable.tile_159);
        tiles[1][6][0] = BitmapLoader.load(R.drawable.tile_160);
        tiles[1][6][1] = BitmapLoader.load(R.drawable.tile_161);
        tiles[1][6][2] = BitmapLoader.load(R.drawable.tile_162);
        tiles[1][6][3] = BitmapLoader.load(R.drawable.tile_163);
        tiles[1][6][4] = BitmapLoader.load(R.drawable.tile_164);
        tiles[1][6][5] = BitmapLoader.load(R.drawable.tile_165);
        tiles[1][6][6] = BitmapLoader.load(R.drawable.tile_166);
        tiles[1][6][7] = BitmapLoader.load(R.drawable.tile_167);
        tiles[1][6][8] = BitmapLoader.load(R.drawable.tile_168);
        tiles[1][6][9] = BitmapLoader.load(R.drawable.tile_169);
        tiles[1][7][0] = BitmapLoader.load(R.drawable.tile_170);
        tiles[1][7][1] = BitmapLoader.load(R.drawable.tile_171);
        tiles[1][7][2] = BitmapLoader.load(R.drawable.tile_172);
        tiles[1][7][3] = BitmapLoader.load(R.drawable.tile_173);
        tiles[1][7][4] = BitmapLoader.load(R.drawable.tile_174);
        tiles[1][7][5] = BitmapLoader.load(R.drawable.tile_175);
        tiles[1][7][6] = BitmapLoader.load(R.drawable.tile_176);
        tiles[1][7][7] = BitmapLoader.load(R.drawable.tile_177);
        tiles[1][7][8] = BitmapLoader.load(R.drawable.tile_178);
        tiles[1][7][9] = BitmapLoader.load(R.drawable.tile_179);
        tiles[1][8][0] = BitmapLoader.load(R.drawable.tile_180);
        tiles[1][8][1] = BitmapLoader.load(R.drawable.tile_181);
        tiles[1][8][2] = BitmapLoader.load(R.drawable.tile_182);
        tiles[1][8][3] = BitmapLoader.load(R.drawable.tile_183);
        tiles[1][8][4] = BitmapLoader.load(R.drawable.tile_184);
        tiles[1][8][5] = BitmapLoader.load(R.drawable.tile_185);
        tiles[1][8][6] = BitmapLoader.load(R.drawable.tile_186);
        tiles[1][8][7] = BitmapLoader.load(R.drawable.tile_187);
        tiles[1][8][8] = BitmapLoader.load(R.drawable.tile_188);
        tiles[1][8][9] = BitmapLoader.load(R.drawable.tile_189);
        tiles[1][9][0] = BitmapLoader.load(R.drawable.tile_190);
        tiles[1][9][1] = BitmapLoader.load(R.drawable.tile_191);
        tiles[1][9][2] = BitmapLoader.load(R.drawable.tile_192);
        tiles[1][9][3] = BitmapLoader.load(R.drawable.tile_193);
        tiles[1][9][4] = BitmapLoader.load(R.drawable.tile_194);
        tiles[1][9][5] = BitmapLoader.load(R.drawable.tile_195);
        tiles[1][9][6] = BitmapLoader.load(R.drawable.tile_196);
        tiles[1][9][7] = BitmapLoader.load(R.drawable.tile_197);
        tiles[1][9][8] = BitmapLoader.load(R.drawable.tile_198);
        tiles[1][9][9] = BitmapLoader.load(R.drawable.tile_199);
        tiles[2][0][0] = BitmapLoader.load(R.drawable.tile_200);
        tiles[2][0][1] = BitmapLoader.load(R.drawable.tile_201);
        tiles[2][0][2] = BitmapLoader.load(R.drawable.tile_202);
        tiles[2][0][3] = BitmapLoader.load(R.drawable.tile_203);
        tiles[2][0][4] = BitmapLoader.load(R.drawable.tile_204);
        tiles[2][0][5] = BitmapLoader.load(R.drawable.tile_205);
        tiles[2][0][6] = BitmapLoader.load(R.drawable.tile_206);
        tiles[2][0][7] = BitmapLoader.load(R.drawable.tile_207);
        tiles[2][0][8] = BitmapLoader.load(R.drawable.tile_208);
        tiles[2][0][9] = BitmapLoader.load(R.drawable.tile_209);
        tiles[2][1][0] = BitmapLoader.load(R.drawable.tile_210);
        tiles[2][1][1] = BitmapLoader.load(R.drawable.tile_211);
        tiles[2][1][2] = BitmapLoader.load(R.drawable.tile_212);
        tiles[2][1][3] = BitmapLoader.load(R.drawable.tile_213);
        tiles[2][1][4] = BitmapLoader.load(R.drawable.tile_214);
        tiles[2][1][5] = BitmapLoader.load(R.drawable.tile_215);
        tiles[2][1][6] = BitmapLoader.load(R.drawable.tile_216);
        tiles[2][1][7] = BitmapLoader.load(R.drawable.tile_217);
        tiles[2][1][8] = BitmapLoader.load(R.drawable.tile_218);
        tiles[2][1][9] = BitmapLoader.load(R.drawable.tile_219);
        tiles[2][2][0] = BitmapLoader.load(R.drawable.tile_220);
        tiles[2][2][1] = BitmapLoader.load(R.drawable.tile_221);
        tiles[2][2][2] = BitmapLoader.load(R.drawable.tile_222);
        tiles[2][2][3] = BitmapLoader.load(R.drawable.tile_223);
        tiles[2][2][4] = BitmapLoader.load(R.drawable.tile_224);
        tiles[2][2][5] = BitmapLoader.load(R.drawable.tile_225);
        tiles[2][2][6] = BitmapLoader.load(R.drawable.tile_226);
        tiles[2][2][7] = BitmapLoader.load(R.drawable.tile_227);
        tiles[2][2][8] = BitmapLoader.load(R.drawable.tile_228);
        tiles[2][2][9] = BitmapLoader.load(R.drawable.tile_229);
        tiles[2][3][0] = BitmapLoader.load(R.drawable.tile_230);
        tiles[2][3][1] = BitmapLoader.load(R.drawable.tile_231);
        tiles[2][3][2] = BitmapLoader.load(R.drawable.tile_232);
        tiles[2][3][3] = BitmapLoader.load(R.drawable.tile_233);
        tiles[2][3][4] = BitmapLoader.load(R.drawable.tile_234);
        tiles[2][3][5] = BitmapLoader.load(R.drawable.tile_235);
        tiles[2][3][6] = BitmapLoader.load(R.drawable.tile_236);
        tiles[2][3][7] = BitmapLoader.load(R.drawable.tile_237);
        tiles[2][3][8] = BitmapLoader.load(R.drawable.tile_238);
        tiles[2][3][9] = BitmapLoader.load(R.drawable.tile_239);
        tiles[2][4][0] = BitmapLoader.load(R.drawable.tile_240);
        tiles[2][4][1] = BitmapLoader.load(R.drawable.tile_241);
        tiles[2][4][2] = BitmapLoader.load(R.drawable.tile_242);
        tiles[2][4][3] = BitmapLoader.load(R.drawable.tile_243);
        tiles[2][4][4] = BitmapLoader.load(R.drawable.tile_244);
        tiles[2][4][5] = BitmapLoader.load(R.drawable.tile_245);
        tiles[2][4][6] = BitmapLoader.load(R.drawable.tile_246);
        tiles[2][4][7] = BitmapLoader.load(R.drawable.tile_247);
        tiles[2][4][8] = BitmapLoader.load(R.drawable.tile_248);
        tiles[2][4][9] = BitmapLoader.load(R.drawable.tile_249);
        tiles[2][5][0] = BitmapLoader.load(R.drawable.tile_250);
        tiles[2][5][1] = BitmapLoader.load(R.drawable.tile_251);
        tiles[2][5][2] = BitmapLoader.load(R.drawable.tile_252);
        tiles[2][5][3] = BitmapLoader.load(R.drawable.tile_253);
        tiles[2][5][4] = BitmapLoader.load(R.drawable.tile_254);
        tiles[2][5][5] = BitmapLoader.load(R.drawable.tile_255);
        tiles[2][5][6] = BitmapLoader.load(R.drawable.tile_256);
        tiles[2][5][7] = BitmapLoader.load(R.drawable.tile_257);
        // spawn_point takes the slot that a tile 258 would have.
        tiles[2][5][8] = BitmapLoader.load(R.drawable.spawn_point);
    }

}
