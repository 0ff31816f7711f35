package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.resources.BitmapLoader;

import com.lorritra.app;
import com.lorritra.theconquest.R;

/**
 * Static holder for the game's icons and sprite frames. Every field here is filled by
 * loadBitmaps2, and all of them are null until that method has run.
 */
public class BitmapBank {
	public static Bitmap buildIcon;
    public static Bitmap areaIcon;
    public static Bitmap highlightBitmap,overlayBitmap;
    public static Bitmap deleteIcon;
    
    /**
     * Slots form a three-digit code: [h][t][u] is the number h*100 + t*10 + u, so 1000 slots in
     * all. For example, [0][4][7] is 47 and [8][8][8] is 888. Only three ranges are filled here: 0
     * to 95, 888 to 899, and 900 to 915. Every other slot stays null, so a lookup outside those
     * ranges gets null, not an exception.
     */
    public static Bitmap [][][] buildingSprites = new Bitmap [10][10][10];
	/**
	 * app.context must already be set before this runs, because every decode goes through its
	 * Resources. Calling this again decodes everything once more and replaces the references held
	 * in the static fields. Any bitmap that fails to decode is stored as null, so readers of these
	 * fields and slots must allow for null.
	 */
	public static void loadBitmaps2(){
		// A drawable id that is missing from the resources throws Resources.NotFoundException.
		// That aborts the method, and every assignment after it is skipped.
		buildIcon = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.s_build);
        highlightBitmap = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.s_resource);
        deleteIcon = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.s_delete);        
        areaIcon = BitmapFactory.decodeResource(app.context.getResources(), R.drawable.s_area);
        
        //GATHER resource particle effect
		BitmapFactory.decodeResource(app.context.getResources(), R.drawable.effect_resourcegathered);
		
	// For this block, resource bld_XYZ goes into [0][Y][Z], and the three digits of the name match
	// the slot code. For example, bld_038 is stored at [0][3][8].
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
	// The bld range ends at code 95. [0][9][6] to [0][9][9] stay null, even though they sit inside
	// the same block.
	buildingSprites [0][9][5]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.bld_095);
	
	

	// Nine explosion frames are stored from code 888 onward, so they cross the tens boundary.
	// [8][8][8] and [8][8][9] hold exp1 and exp2, and exp3 starts at [8][9][0]. Code that steps
	// through them has to carry into the middle index rather than stay inside one row.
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
	// frame several times. The last two of these slots are filled through BitmapLoader.decode
	// instead of BitmapFactory.
	buildingSprites [8][9][7]=BitmapFactory.decodeResource(app.context.getResources(), R.drawable.exp9);
	buildingSprites [8][9][8]=BitmapLoader.decode(R.drawable.exp9);
	buildingSprites [8][9][9]=BitmapLoader.decode(R.drawable.exp9);
	
	

	// The c images are stored from code 900. Image cN sits at code 899 + N, so c1 is at [9][0][0]
	// and c16 is at [9][1][5]. Slots 916 to 999 are left null.
	buildingSprites [9][0][0]=BitmapLoader.decode(R.drawable.c1);
	buildingSprites [9][0][1]=BitmapLoader.decode(R.drawable.c2);
	buildingSprites [9][0][2]=BitmapLoader.decode(R.drawable.c3);
	buildingSprites [9][0][3]=BitmapLoader.decode(R.drawable.c4);
	buildingSprites [9][0][4]=BitmapLoader.decode(R.drawable.c5);
	buildingSprites [9][0][5]=BitmapLoader.decode(R.drawable.c6);
	buildingSprites [9][0][6]=BitmapLoader.decode(R.drawable.c7);
	buildingSprites [9][0][7]=BitmapLoader.decode(R.drawable.c8);
	buildingSprites [9][0][8]=BitmapLoader.decode(R.drawable.c9);
	buildingSprites [9][0][9]=BitmapLoader.decode(R.drawable.c10);
	buildingSprites [9][1][0]=BitmapLoader.decode(R.drawable.c11);
	buildingSprites [9][1][1]=BitmapLoader.decode(R.drawable.c12);
	buildingSprites [9][1][2]=BitmapLoader.decode(R.drawable.c13);
	buildingSprites [9][1][3]=BitmapLoader.decode(R.drawable.c14);
	buildingSprites [9][1][4]=BitmapLoader.decode(R.drawable.c15);
	buildingSprites [9][1][5]=BitmapLoader.decode(R.drawable.c16);
	
	}
	
}
