package app.bitmap;

import android.graphics.Bitmap;

import app.resources.BitmapLoader;

import com.lorritra.theconquest.R;

// Static bitmap fields and the loading of the tile grid.
public class BitmapBank {
    // Tile bitmaps indexed by hundreds, tens and units digit of the tile number; a few cells hold variants.
    public static Bitmap[][][] tiles = new Bitmap[10][10][12];
    /**
     * This method does not assign cursorIcon. As a static Bitmap field it starts as null, so
     * anything drawing it has to run after some other code sets it.
     */
    public static Bitmap    cursorIcon;

    /**
     * This method does not assign unclaimIcon either, so it likewise starts as null.
     */
    public static Bitmap unclaimIcon;

    /**
     * Fills the tiles grid so that tile number n sits at tiles[n / 100][(n / 10) % 10][n % 10].
     * For example, 147 maps to tiles[1][4][7] and 257 to tiles[2][5][7]. Only numbers 000 through
     * 258 are loaded, plus two extra slots in row [0][8]. Every other cell stays null: all of
     * hundreds digits 3 to 9, rows [2][6] to [2][9], tiles[2][5][9], and slots 10 and 11 outside
     * row [0][8]. A caller looking up a tile by number must stay in that range or handle null.
     * Each call reassigns exactly the cells listed here and leaves every other cell as it was.
     */
    public static void loadAllMonkeyBitmaps() {
        // The three indices are the three digits of the drawable name, so tile_000 goes to
        // [0][0][0] and tile_009 to [0][0][9]. Keep the name and the index in step when adding a
        // tile, or the lookup will return the wrong image.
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
        // Row [0][8] is the only row that uses units slots 10 and 11. Those slots are why the
        // innermost dimension is 12 rather than 10. They hold the tile_089a and tile_089c
        // variants. A digit taken from a tile number only reaches 0 to 9, so these two can only be
        // reached by using the index directly.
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
        // Hundreds digit 1 is filled completely, tile_100 through tile_199, with the same
        // digit-to-index mapping as row 0.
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
        // Hundreds digit 2 is only partly filled. Rows [2][0] to [2][4] are complete. Row [2][5]
        // stops at slot 8, and rows [2][6] to [2][9] get nothing.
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
        // By the digit mapping this slot is tile number 258, but it holds the spawn_point drawable
        // rather than a numbered tile. Code that reads tiles[2][5][8] gets the spawn point image.
        // It is the last cell loaded, so 259 and above stay null.
        tiles[2][5][8] = BitmapLoader.load(R.drawable.spawn_point);
    }
}
