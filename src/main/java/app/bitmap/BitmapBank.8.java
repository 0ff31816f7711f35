package app.bitmap;

import android.graphics.Bitmap;

import app.common.graphics.loader.BitmapLoader;

import com.lorritra.theconquest.R;

import java.util.ArrayList;

/**
 * Static store for every sprite the game draws. loadBitmaps3 fills it, and readers find each image
 * by its list index or grid cell, so those positions must stay as set below.
 */
public class BitmapBank {

    /**
     * Not assigned in this class, so it is null until some other code sets it.
     */
    public static Bitmap bitmapPbx;
    public static Bitmap overlayBitmap;

    //cache sprite bitmaps
    public static ArrayList<Bitmap> cachedBitmaps = new ArrayList<Bitmap>();
    /**
     * Only rows 0 to 12 and columns 0 to 29 get images below. Every other cell stays null,
     * including [0][0], all of row 5 and [7][7] onward, so readers must expect null.
     */
    public static Bitmap[][] largeTileBitmaps = new Bitmap[64][64];
    public static ArrayList<Bitmap> frameBitmaps = new ArrayList<Bitmap>();
    public static ArrayList<Bitmap> crownFrames = new ArrayList<Bitmap>();
    public static ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();
    public static ArrayList<Bitmap> cloudFrames = new ArrayList<Bitmap>();
    /**
     * Eight swordsman frames. The index, not the drawable suffix, is what a reader uses.
     */
    public static ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public static ArrayList<Bitmap> coinBitmaps = new ArrayList<Bitmap>();
    public static ArrayList<Bitmap> swordsmanFramesC = new ArrayList<Bitmap>();

    /**
     * Must finish before anything reads these fields. The lists are never cleared here, so a
     * second call adds a second set of entries after the first. Grid cells are simply assigned
     * again.
     */
    public static void loadBitmaps3() {
        // Frame order is 1,2,3,2,1,1,1,4. Indexes 3 to 6 repeat earlier drawables, so index 3
        // holds swordsman_2, not swordsman_4.
        BitmapLoader.loadInto(R.drawable.swordsman_1, bitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_2, bitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_3, bitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_2, bitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_1, bitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_1, bitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_1, bitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_4, bitmaps);
        // Eight entries. Index i holds swordsman_(i+5), for example index 0 is swordsman_5 and
        // index 7 is swordsman_12.
        BitmapLoader.loadInto(R.drawable.swordsman_5, coinBitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_6, coinBitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_7, coinBitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_8, coinBitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_9, coinBitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_10, coinBitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_11, coinBitmaps);
        BitmapLoader.loadInto(R.drawable.swordsman_12, coinBitmaps);
        // Nine entries. Index i holds swordsman_(i+13), so index 8 is swordsman_21.
        BitmapLoader.loadInto(R.drawable.swordsman_13, swordsmanFramesC);
        BitmapLoader.loadInto(R.drawable.swordsman_14, swordsmanFramesC);
        BitmapLoader.loadInto(R.drawable.swordsman_15, swordsmanFramesC);
        BitmapLoader.loadInto(R.drawable.swordsman_16, swordsmanFramesC);
        BitmapLoader.loadInto(R.drawable.swordsman_17, swordsmanFramesC);
        BitmapLoader.loadInto(R.drawable.swordsman_18, swordsmanFramesC);
        BitmapLoader.loadInto(R.drawable.swordsman_19, swordsmanFramesC);
        BitmapLoader.loadInto(R.drawable.swordsman_20, swordsmanFramesC);
        BitmapLoader.loadInto(R.drawable.swordsman_21, swordsmanFramesC);

        // Six entries, r_1 to r_6 at indexes 0 to 5.
        BitmapLoader.loadInto(R.drawable.r_1, cachedBitmaps);
        BitmapLoader.loadInto(R.drawable.r_2, cachedBitmaps);
        BitmapLoader.loadInto(R.drawable.r_3, cachedBitmaps);
        BitmapLoader.loadInto(R.drawable.r_4, cachedBitmaps);
        BitmapLoader.loadInto(R.drawable.r_5, cachedBitmaps);
        BitmapLoader.loadInto(R.drawable.r_6, cachedBitmaps);
        // Ten entries, lb0 to lb9, so the index matches the digit in the drawable name.
        BitmapLoader.loadInto(R.drawable.lb0, frameBitmaps);
        BitmapLoader.loadInto(R.drawable.lb1, frameBitmaps);
        BitmapLoader.loadInto(R.drawable.lb2, frameBitmaps);
        BitmapLoader.loadInto(R.drawable.lb3, frameBitmaps);
        BitmapLoader.loadInto(R.drawable.lb4, frameBitmaps);
        BitmapLoader.loadInto(R.drawable.lb5, frameBitmaps);
        BitmapLoader.loadInto(R.drawable.lb6, frameBitmaps);
        BitmapLoader.loadInto(R.drawable.lb7, frameBitmaps);
        BitmapLoader.loadInto(R.drawable.lb8, frameBitmaps);
        BitmapLoader.loadInto(R.drawable.lb9, frameBitmaps);
        //LOAD LARGE TILE BITMAPS
        largeTileBitmaps[0][1] = BitmapLoader.load(R.drawable.i_1);

        // For rows 0 to 3, cell [r][c] holds i_(r*10+c). For example, [3][9] is i_39. Row 0 starts
        // at column 1, so [0][0] is left null.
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

        // Columns 1 to 3 hold i_43, i_42 and i_41 in that order, so the r*10+c rule does not hold
        // here. [4][1] is i_43.
        largeTileBitmaps[4][1] = BitmapLoader.load(R.drawable.i_43);

        largeTileBitmaps[4][2] = BitmapLoader.load(R.drawable.i_42);

        largeTileBitmaps[4][3] = BitmapLoader.load(R.drawable.i_41);

        largeTileBitmaps[4][4] = BitmapLoader.load(R.drawable.i_44);

        // Row 4 ends at column 5, and row 5 is never filled.
        largeTileBitmaps[4][5] = BitmapLoader.load(R.drawable.homebutton);

        // For row 6, cell [6][c] holds s_(c+1). Row 7 continues with s_11 to s_13 at columns 0 to
        // 2.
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

        // After the s_ series, row 7 holds s_exit at column 3 and rb_1 to rb_3 at columns 4 to 6.
        largeTileBitmaps[7][3] = BitmapLoader.load(R.drawable.s_exit);

        largeTileBitmaps[7][4] = BitmapLoader.load(R.drawable.rb_1);

        largeTileBitmaps[7][5] = BitmapLoader.load(R.drawable.rb_2);

        largeTileBitmaps[7][6] = BitmapLoader.load(R.drawable.rb_3);

        // For rows 8 to 10, cell [r][c] holds m_((r-8)*10+c+1). For example, [9][4] is m_15 and
        // [10][8] is m_29.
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

        // Row 10 runs on past column 9 into menu images up to column 20, so it is wider than rows
        // 8 and 9.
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

        // Cell [11][c] holds cas_c for c from 1 to 27, and column 0 is left null. Columns 28 and
        // 29 hold the buttons.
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

        // Cell [12][c] holds p_c for c from 1 to 17, and column 0 is left null. Columns 18 to 21
        // hold the tut_ images.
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

        // Three crown frames, then six cloud frames and five cm frames, each list indexed from 0
        // in the order written.
        BitmapLoader.loadInto(R.drawable.cr_1, crownFrames);
        BitmapLoader.loadInto(R.drawable.cr_2, crownFrames);
        BitmapLoader.loadInto(R.drawable.cr_3, crownFrames);

        BitmapLoader.loadInto(R.drawable.cl_1, cloudFrames);
        BitmapLoader.loadInto(R.drawable.cl_2, cloudFrames);
        BitmapLoader.loadInto(R.drawable.cl_3, cloudFrames);
        BitmapLoader.loadInto(R.drawable.cl_4, cloudFrames);
        BitmapLoader.loadInto(R.drawable.cl_5, cloudFrames);
        BitmapLoader.loadInto(R.drawable.cl_6, cloudFrames);

        BitmapLoader.loadInto(R.drawable.cm_1, bitmapList);
        BitmapLoader.loadInto(R.drawable.cm_2, bitmapList);
        BitmapLoader.loadInto(R.drawable.cm_3, bitmapList);
        BitmapLoader.loadInto(R.drawable.cm_4, bitmapList);
        BitmapLoader.loadInto(R.drawable.cm_5, bitmapList);

    }
}
