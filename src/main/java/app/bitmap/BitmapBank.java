package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

import com.lorritra.app;
import com.lorritra.theconquest.Game;
import com.lorritra.theconquest.R;

import java.util.ArrayList;

/**
 * Holds every decoded bitmap and the shared UI state as static fields. Loading this class reads
 * Game.preferences to set showTutorial, so Game.preferences must already be set before any member
 * here is first touched, or class initialisation fails.
 */
public class BitmapBank {

    public static int cellSize;
    public static Bitmap bitmapPb0, bitmapPb1, bannerBitmap, bitmapPb3, bitmapPb4, bitmapPb5,
            bitmapPb6, bitmapPb7, bitmapPb8, overlayBitmap, bitmapPb10,bitmapPbx,buildIcon,deleteIcon, areaIcon, highlightBitmap;
    public static ArrayList<Bitmap> cachedBitmaps = new ArrayList<>();
    public static String tileIdsA[]={"1","33","34","36","37","38","39","40","42","43","68","69","70","71",
            "72","73","74","75","76","77","78","79","80","98","99","100","101",
            "102","103","134","147","148","149","150","151","152","153","154",
            "155","156","157","158","175","176","178","179","248","249","250",
            "251","252","253","254","255","256","257"};
    public static String clearTileIds[]={"116","117","118","119","120","121"};

    /**
     * Nothing in loadBitmaps fills this array or buildingSprites. They remain all null until other
     * code assigns them.
     */
    public static Bitmap[][][] tiles = new Bitmap[10][10][12];
    public static Bitmap[][][] buildingSprites = new Bitmap[10][10][10];

    /**
     * Only some cells are filled by loadBitmaps: rows 0, 1, 3 to 7, 9 and 10, and within them only
     * the assigned columns. Every other cell stays null, so drawing code must not read an
     * unassigned cell. The highest index used is [10][27], which is within the 32 by 32 bounds.
     */
    public static Bitmap[][] smallTiles= new Bitmap[32][32];
    public static Bitmap[][] largeTileBitmaps= new Bitmap[64][64];
    public static ArrayList<Bitmap> frameBitmaps = new ArrayList<>();
    public static ArrayList<Bitmap> crownFrames = new ArrayList<>();
    public static ArrayList<Bitmap> bitmapList = new ArrayList<>();

    public static ArrayList<Bitmap> cloudFrames = new ArrayList<>();
    public static ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public static ArrayList<Bitmap> coinBitmaps = new ArrayList<>();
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


    public static int touchX=0;
    public static int touchY=0;
    public static Paint p2 = new Paint();

    public static boolean overRideTile = false;
    public static int listOffsetY = 0;
    public static int textY = 0;
    public static boolean moreTiles = false;
    public static int pageCardView = 0;
    public static int currentPage = 1;
    public static int scrollX = 0;
    public static int scrollY = 0;
    public static int selectedIndex = 0;
    public static int selectedTileX = 0;
    public static int selectedTileY = 0;
    public static int menuOffset = 0;
    public static boolean isDragging = false;
    public static int fogOpt=0;
    public static int animationTick = 0;
    public static String hoverText = "";
    public static String statusText = "";
    // the tutorial is shown until it has been completed once
    public static boolean showTutorial = !Game.preferences.getBoolean("TUTORIAL_COMPLETED", false);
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
     * Needs app.context to be set. Each call decodes every image again and overwrites the fields,
     * so calling it twice allocates a second full set. BitmapFactory.decodeResource returns null
     * when an image cannot be decoded, and that null is stored as it is.
     */
    public static void loadBitmaps(){
        bitmapPb0 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb0);
        bitmapPb1 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb1);
        // This is loaded from pb2 even though the field breaks the bitmapPbN naming. In the same
        // way, overlayBitmap holds pb9, so a search for a pbN field will miss these two.
        bannerBitmap = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb2);
        bitmapPb3 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb3);
        bitmapPb4 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb4);
        bitmapPb5 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb5);
        bitmapPb6 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb6);
        bitmapPb7 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb7);
        bitmapPb8 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb8);
        overlayBitmap = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb9);
        bitmapPb10 = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pb10);
        bitmapPbx = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.pbx);
        //resource cache bitmaps---------------------------------------
        smallTiles[0][0]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.ship_00);
        // Ship frames follow their resource names digit for digit, so ship_RC is at [R][C]; for
        // example, ship_13 is at [1][3]. Row 1 stops at column 5, and row 2 is never filled.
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
        // Resource icons run ten per row from [3][0], so the icon at position n sits at [3 + n /
        // 10][n % 10]. The cow is n = 9 at [3][9], the meat is n = 10 at [4][0], and the diamond
        // coin is n = 20 at [5][0].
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


        smallTiles[4][7]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_woodencoin);
        smallTiles[4][8]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_ironcoin);
        smallTiles[4][9]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_goldcoin);
        smallTiles[5][0]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.res_diamondcoin);

        smallTiles[6][0]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.projectile);
        smallTiles[6][1]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.projectile2);


        smallTiles[7][0]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.catapult_idle);


        // Column 0 of row 9 is left null. The tabs occupy columns 2 to 7, so res_tabN is at [9][N
        // + 2].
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

        // The column numbers skip 19 and 20, so set_n sits at [10][20 + n] (set_1 at [10][21],
        // set_7 at [10][27]). The two skipped cells stay null.
        smallTiles[10][21]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_1);
        smallTiles[10][22]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_2);
        smallTiles[10][23]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_3);
        smallTiles[10][24]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_4);
        smallTiles[10][25]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_5);
        smallTiles[10][26]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_6);
        smallTiles[10][27]= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.set_7);

    }

}
