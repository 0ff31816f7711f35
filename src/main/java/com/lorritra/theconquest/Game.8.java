package com.lorritra.theconquest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;

/**
 * Surface-backed view that loads its artwork in loadBitmaps. Every Bitmap field is null until that
 * method runs, so drawing code must not read them earlier.
 */
public class Game extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    /**
     * These frame and wall bitmaps are static, so every Game instance shares them and code can
     * read them without an instance. Each loadBitmaps call replaces them for all instances.
     */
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
    public Bitmap sawmillBitmap;
    public Bitmap animFrame14;
    public Bitmap stonecutterBitmap;
    public Bitmap animFrame15;
    public Bitmap forestBitmap;
    public Bitmap animFrame16;
    public Bitmap farmBitmap;
    public Bitmap animFrame17;
    public Bitmap millBitmap;
    public Bitmap animFrame18;
    public Bitmap waterWorkerBitmap;
    public Bitmap animFrame19;
    public Bitmap bakeryBitmap;
    public Bitmap animFrame20;
    public Bitmap ranchBitmap;
    public Bitmap animFrame21;
    public Bitmap butcherBitmap;
    public Bitmap animFrame22;
    public Bitmap stoneMineBitmap;
    public Bitmap ironMineBitmap;
    public Bitmap coalMineBitmap;
    public Bitmap diamondMineBitmap;
    public Bitmap ironSmelterBitmap;
    public Bitmap goldMineBitmap;
    public Bitmap goldSmelterBitmap;
    public Bitmap woodenTowerBitmap;
    public Bitmap stoneTowerBitmap;
    public Bitmap ironTowerBitmap;
    public Bitmap marketBitmap;
    public Bitmap statue1Bitmap;
    public Bitmap statue2Bitmap;
    public Bitmap statue3Bitmap;
    public Bitmap statue4Bitmap;
    public Bitmap gardenBitmap;
    public Bitmap deleteButton;
    public Bitmap watchAdButton;
    public Bitmap marketBadgeBitmap;
    public Bitmap guiFillBitmap;
    public Bitmap guiRightBitmap;
    public Bitmap guiBottomBitmap;
    public Bitmap guildBitmap;
    public Bitmap guild2Bitmap;
    public Bitmap guild3Bitmap;
    public Bitmap guild4Bitmap;
    public Bitmap selectSprite;
    public Bitmap animFrame1;
    public Bitmap animFrame2;
    public Bitmap foodCategoryButton;
    public Bitmap animFrame3;
    public Bitmap militaryCategoryButton;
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
    public Bitmap settingsButton;
    public Bitmap animFrame11;
    /**
     * Playback list of frame references, and the same Bitmap object appears many times. One
     * loadBitmaps call leaves it with 50 entries. Nothing here clears it, so a second call appends
     * another 50.
     */
    public ArrayList<Bitmap> animationFrames = new ArrayList<>();

    /**
     * Decodes each drawable once per call, on the calling thread. BitmapFactory.decodeResource
     * returns null when an image can't be decoded, so any field or list entry may be null. Because
     * the method is final, subclasses cannot replace this loading order.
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
        this.forestBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.b_forester);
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
        // The adds below read animFrame1 to animFrame22, so they must stay after these decodes;
        // moved above them, they would store null entries. The sequence opens by running from
        // frame 19 down to frame 1. Consecutive repeats of one frame make the sequence linger on
        // it, so removing a duplicate shortens that hold and shifts every later index.
        this.animFrame22 = BitmapFactory.decodeResource(context.getResources(), R.drawable.f22);
        // Builds the animation sequence from the loaded frames
        this.animationFrames.add(this.animFrame19);
        this.animationFrames.add(this.animFrame18);
        this.animationFrames.add(this.animFrame17);
        this.animationFrames.add(this.animFrame16);
        this.animationFrames.add(this.animFrame15);
        // Frame 14 appears three times in a row here, a hold in the middle of the descent.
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
        // Frame 1, the end of the descent, is also held for three entries.
        this.animationFrames.add(this.animFrame1);
        this.animationFrames.add(this.animFrame1);
        this.animationFrames.add(this.animFrame1);
        // Jumps straight back to frame 14 instead of climbing from frame 2, then rises through 15
        // to 21.
        this.animationFrames.add(this.animFrame14);
        this.animationFrames.add(this.animFrame15);
        this.animationFrames.add(this.animFrame16);
        this.animationFrames.add(this.animFrame17);
        this.animationFrames.add(this.animFrame18);
        this.animationFrames.add(this.animFrame19);
        this.animationFrames.add(this.animFrame20);
        // Reaches frame 21 and holds it for five entries before the flicker starts.
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame21);
        this.animationFrames.add(this.animFrame21);
        // Alternates 22 and 21, starting and ending on 22 and showing 22 six times, then holds 21
        // for three more entries.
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
        // If the list is played in a loop, ending on 20 lets the wrap to the first entry, 19,
        // continue downward without a jump.
        this.animationFrames.add(this.animFrame20);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A zero width or height is only logged. The new size is not stored here, and the callback
        // returns normally in every case.
        if (width == 0 || height == 0) {
            Log.d("The Conquest Debug.", "draw thread dimm 0..");
        }
    }
}
