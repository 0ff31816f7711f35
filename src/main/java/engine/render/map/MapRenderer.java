/*
 * Draws the tile map onto an Android Canvas by walking a fixed 223 by 223 grid of cells from
 * Game.map.rows and placing each cell at a pixel position derived from its row and column. A
 * culling test skips cells far from the view before their id is read. That test is built from
 * Viewport2.offset, the screen size, the zoom and the width of tiles[0][0][0]. Each cell that
 * passes has its string id matched against a fixed table of cases, and the matching bitmap from
 * the shared tiles array is drawn at the cell's position. Bitmaps must be in that array before
 * drawMap is called, and failures while reading or drawing a cell are logged for that cell instead
 * of stopping the frame.
 */
package engine.render.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import com.lorritra.theconquest.Game;
import app.bitmap.BitmapBank;
import app.bitmap.ScreenConfig;
import app.bitmap.Viewport2;

/**
 * All members are static and there is no instance state, so drawMap reads whatever the shared
 * fields and the Game, Viewport2 and ScreenConfig statics hold at the moment it is called.
 */
public class MapRenderer {
    public static Bitmap overlayBitmap;
    public static Bitmap areaIcon;
    /**
     * Bitmaps are indexed [hundreds][tens][ones] of the tile id, so id "147" is read from
     * tiles[1][4][7]. drawMap reads slots up to [2][5][8], plus [0][8][10] and [0][8][11] for the
     * lettered ids. Every slot whose id appears in the map must be loaded before drawMap runs, and
     * tiles[0][0][0] must be loaded in any case because it also sets the culling margin. This is
     * the array BitmapBank.loadTileBitmaps fills.
     */
    public static Bitmap[][][] tiles = BitmapBank.tiles;

    /**
     * Its only output is the bitmaps painted onto canvas. The method applies no offset or zoom to
     * the canvas itself; it draws at grid pixel positions. The culling arithmetic reads
     * tiles[0][0][0].getWidth() outside the try block, so a failure there leaves drawMap partway
     * through the grid, with the cells already painted kept. If Game.map is null, the failure
     * happens inside the try instead: every culled-in cell throws and logs, and no tile is drawn.
     */
    public static void drawMap(Canvas canvas) {
        // x and y are reassigned for every cell before the culling test, so no position carries
        // over from one cell to the next.
        int x, y;
        // tile is only read inside the try, right after it is assigned. If the read from
        // Game.map.rows throws, the switch is skipped, so an id left over from an earlier cell is
        // never drawn at the new position.
        String tile;
        // Rows and columns both run from 0 to 222 inclusive, so the grid is 223 x 223, or 49,729
        // cells per call. Every cell pays for the culling test, and only cells that pass it reach
        // the lookup. A shorter map.rows row or column is only noticed when a culled-in cell
        // indexes past it. That index error is caught below, so the map simply shows a gap instead
        // of stopping the draw.
        for (int i = 0; i <= 222; i++) {
            // Columns vary fastest, so cells are painted row by row from the top-left. Where
            // bitmaps overlap their neighbours, a later cell paints over an earlier one: the cell
            // to the right, or any cell in a later row.
            for (int j = 0; j <= 222; j++) {
                // x is the cell's left edge. The horizontal test after the next line rearranges to
                // -offset.x - 3w < x < -offset.x + screenWidth/zoom + 3w, where w is the bitmap
                // width of tiles[0][0][0]. Example: offset.x = -1000, screen width 1200, zoom 2
                // and w = 64 give 808 < x < 1792. With a tile width of 64 that keeps columns 13 to
                // 27 (x = 832 to 1728). Column 28 lands exactly on 1792 and the bounds are strict,
                // so it is dropped.
                x = (ScreenConfig.getTileWidth() * j);
                // y also uses getTileWidth, so rows sit on the same pitch as columns. The vertical
                // test below rearranges to -offset.y - 3w < y < -offset.y + screenHeight/zoom +
                // 4w, so the side with larger y has one more w of margin. Example: offset.y =
                // -500, screen height 800, zoom 2 and w = 64 give 308 < y < 1156. At a pitch of 64
                // that keeps rows 5 to 18, which is y = 320 to 1152.
                y = (ScreenConfig.getTileWidth() * i);
                //Only draw tiles near the visible area
                if ((Viewport2.offset.x - ScreenConfig.getScreenWidth() / ScreenConfig.getZoom() - (tiles[0][0][0].getWidth() * 3) < -x) && (Viewport2.offset.x + (tiles[0][0][0].getWidth() * 3) > -x)) {
                    // The vertical test is reached only for cells that passed the horizontal one.
                    // With the example numbers above, just the 15 by 14 block of 210 cells gets
                    // its id read and drawn, out of the whole grid. The margins are measured by
                    // the bitmap width of tiles[0][0][0], not by getTileWidth, so a margin of 3w
                    // equals three cells only when those two widths match.
                    if ((Viewport2.offset.y - ScreenConfig.getScreenHeight() / ScreenConfig.getZoom() - (tiles[0][0][0].getWidth() * 4) < -y) && (Viewport2.offset.y + (tiles[0][0][0].getWidth() * 3) > -y)) {
                        // The try covers only the id read and the draw. A failure in one cell is
                        // logged and the loops continue with the next column, so one bad cell or
                        // missing bitmap blanks that cell alone.
                        try {
                            // map.rows is indexed row first, [i][j], which matches y coming from i
                            // and x from j. A null entry makes the String switch below throw a
                            // NullPointerException. That exception is caught and logged like any
                            // other failure, and the cell stays empty.
                            tile = Game.map.rows[i][j];
                            //The tile id picks its bitmap by hundreds, tens and ones digit; "89a" and "89c" use the two extra slots
                            switch (tile) {
                                // Id "0" draws tiles[0][0][0], the same bitmap whose width sets
                                // the culling margins. Replacing that slot changes both how "0"
                                // cells look and how far past the screen edges cells are kept.
                                case "0":
                                    canvas.drawBitmap(tiles[0][0][0], x, y, null);
                                    break;
                                // A one-digit id is read as if padded with zeros, so "1" maps to
                                // tiles[0][0][1]. The string "001" has no case of its own and
                                // draws nothing.
                                case "1":
                                    canvas.drawBitmap(tiles[0][0][1], x, y, null);
                                    break;
                                case "2":
                                    canvas.drawBitmap(tiles[0][0][2], x, y, null);
                                    break;
                                case "3":
                                    canvas.drawBitmap(tiles[0][0][3], x, y, null);
                                    break;
                                // Case order does not affect matching, because a switch on String
                                // jumps straight to the label equal to the id. A new case can go
                                // anywhere in this block as long as its label is not already used.
                                case "4":
                                    canvas.drawBitmap(tiles[0][0][4], x, y, null);
                                    break;
                                case "5":
                                    canvas.drawBitmap(tiles[0][0][5], x, y, null);
                                    break;
                                case "6":
                                    canvas.drawBitmap(tiles[0][0][6], x, y, null);
                                    break;
                                case "7":
                                    canvas.drawBitmap(tiles[0][0][7], x, y, null);
                                    break;
                                case "8":
                                    canvas.drawBitmap(tiles[0][0][8], x, y, null);
                                    break;
                                // "9" is the last one-digit id. The next id, "10", moves the tens
                                // index to 1 and resets the ones index, so tiles[0][0] is only
                                // read at slots 0 to 9.
                                case "9":
                                    canvas.drawBitmap(tiles[0][0][9], x, y, null);
                                    break;
                                // Two-digit ids take their tens digit as the middle index and keep
                                // the hundreds index at 0. "10" reads tiles[0][1][0], and ids 10
                                // to 99 need tiles[0] to hold inner arrays 1 to 9.
                                case "10":
                                    canvas.drawBitmap(tiles[0][1][0], x, y, null);
                                    break;
                                case "11":
                                    canvas.drawBitmap(tiles[0][1][1], x, y, null);
                                    break;
                                case "12":
                                    canvas.drawBitmap(tiles[0][1][2], x, y, null);
                                    break;
                                case "13":
                                    canvas.drawBitmap(tiles[0][1][3], x, y, null);
                                    break;
                                case "14":
                                    canvas.drawBitmap(tiles[0][1][4], x, y, null);
                                    break;
                                case "15":
                                    canvas.drawBitmap(tiles[0][1][5], x, y, null);
                                    break;
                                case "16":
                                    canvas.drawBitmap(tiles[0][1][6], x, y, null);
                                    break;
                                case "17":
                                    canvas.drawBitmap(tiles[0][1][7], x, y, null);
                                    break;
                                case "18":
                                    canvas.drawBitmap(tiles[0][1][8], x, y, null);
                                    break;
                                case "19":
                                    canvas.drawBitmap(tiles[0][1][9], x, y, null);
                                    break;
                                // Matching is exact and case-sensitive. An id read with padding,
                                // such as "20 " or " 20", falls through every case, and because
                                // there is no default branch that cell draws nothing and nothing
                                // is logged.
                                case "20":
                                    canvas.drawBitmap(tiles[0][2][0], x, y, null);
                                    break;
                                case "21":
                                    canvas.drawBitmap(tiles[0][2][1], x, y, null);
                                    break;
                                case "22":
                                    canvas.drawBitmap(tiles[0][2][2], x, y, null);
                                    break;
                                case "23":
                                    canvas.drawBitmap(tiles[0][2][3], x, y, null);
                                    break;
                                case "24":
                                    canvas.drawBitmap(tiles[0][2][4], x, y, null);
                                    break;
                                case "25":
                                    canvas.drawBitmap(tiles[0][2][5], x, y, null);
                                    break;
                                case "26":
                                    canvas.drawBitmap(tiles[0][2][6], x, y, null);
                                    break;
                                case "27":
                                    canvas.drawBitmap(tiles[0][2][7], x, y, null);
                                    break;
                                case "28":
                                    canvas.drawBitmap(tiles[0][2][8], x, y, null);
                                    break;
                                case "29":
                                    canvas.drawBitmap(tiles[0][2][9], x, y, null);
                                    break;
                                // Example: a cell holding "36" falls in tens group 3 and is drawn
                                // from tiles[0][3][6]. If the inner array tiles[0][3] is shorter
                                // than 7, the index throws, the catch logs it, and the cell is
                                // left blank.
                                case "30":
                                    canvas.drawBitmap(tiles[0][3][0], x, y, null);
                                    break;
                                case "31":
                                    canvas.drawBitmap(tiles[0][3][1], x, y, null);
                                    break;
                                case "32":
                                    canvas.drawBitmap(tiles[0][3][2], x, y, null);
                                    break;
                                case "33":
                                    canvas.drawBitmap(tiles[0][3][3], x, y, null);
                                    break;
                                case "34":
                                    canvas.drawBitmap(tiles[0][3][4], x, y, null);
                                    break;
                                case "35":
                                    canvas.drawBitmap(tiles[0][3][5], x, y, null);
                                    break;
                                case "36":
                                    canvas.drawBitmap(tiles[0][3][6], x, y, null);
                                    break;
                                case "37":
                                    canvas.drawBitmap(tiles[0][3][7], x, y, null);
                                    break;
                                case "38":
                                    canvas.drawBitmap(tiles[0][3][8], x, y, null);
                                    break;
                                case "39":
                                    canvas.drawBitmap(tiles[0][3][9], x, y, null);
                                    break;
                                // Each case ends with break. Without it, the matched case would
                                // fall into the next one and draw a second bitmap over the first
                                // at the same x and y.
                                case "40":
                                    canvas.drawBitmap(tiles[0][4][0], x, y, null);
                                    break;
                                case "41":
                                    canvas.drawBitmap(tiles[0][4][1], x, y, null);
                                    break;
                                case "42":
                                    canvas.drawBitmap(tiles[0][4][2], x, y, null);
                                    break;
                                case "43":
                                    canvas.drawBitmap(tiles[0][4][3], x, y, null);
                                    break;
                                case "44":
                                    canvas.drawBitmap(tiles[0][4][4], x, y, null);
                                    break;
                                case "45":
                                    canvas.drawBitmap(tiles[0][4][5], x, y, null);
                                    break;
                                case "46":
                                    canvas.drawBitmap(tiles[0][4][6], x, y, null);
                                    break;
                                case "47":
                                    canvas.drawBitmap(tiles[0][4][7], x, y, null);
                                    break;
                                case "48":
                                    canvas.drawBitmap(tiles[0][4][8], x, y, null);
                                    break;
                                case "49":
                                    canvas.drawBitmap(tiles[0][4][9], x, y, null);
                                    break;
                                // Java resolves a switch on String by the id's hash code followed
                                // by an equals check. Adding more cases therefore does not make
                                // each lookup compare the id against them one by one.
                                case "50":
                                    canvas.drawBitmap(tiles[0][5][0], x, y, null);
                                    break;
                                case "51":
                                    canvas.drawBitmap(tiles[0][5][1], x, y, null);
                                    break;
                                case "52":
                                    canvas.drawBitmap(tiles[0][5][2], x, y, null);
                                    break;
                                case "53":
                                    canvas.drawBitmap(tiles[0][5][3], x, y, null);
                                    break;
                                case "54":
                                    canvas.drawBitmap(tiles[0][5][4], x, y, null);
                                    break;
                                case "55":
                                    canvas.drawBitmap(tiles[0][5][5], x, y, null);
                                    break;
                                case "56":
                                    canvas.drawBitmap(tiles[0][5][6], x, y, null);
                                    break;
                                case "57":
                                    canvas.drawBitmap(tiles[0][5][7], x, y, null);
                                    break;
                                case "58":
                                    canvas.drawBitmap(tiles[0][5][8], x, y, null);
                                    break;
                                case "59":
                                    canvas.drawBitmap(tiles[0][5][9], x, y, null);
                                    break;
                                // The Paint argument is null, so each tile is drawn with default
                                // settings. Tinting or fading tiles would need a Paint passed in
                                // every case.
                                case "60":
                                    canvas.drawBitmap(tiles[0][6][0], x, y, null);
                                    break;
                                case "61":
                                    canvas.drawBitmap(tiles[0][6][1], x, y, null);
                                    break;
                                case "62":
                                    canvas.drawBitmap(tiles[0][6][2], x, y, null);
                                    break;
                                case "63":
                                    canvas.drawBitmap(tiles[0][6][3], x, y, null);
                                    break;
                                case "64":
                                    canvas.drawBitmap(tiles[0][6][4], x, y, null);
                                    break;
                                case "65":
                                    canvas.drawBitmap(tiles[0][6][5], x, y, null);
                                    break;
                                case "66":
                                    canvas.drawBitmap(tiles[0][6][6], x, y, null);
                                    break;
                                case "67":
                                    canvas.drawBitmap(tiles[0][6][7], x, y, null);
                                    break;
                                case "68":
                                    canvas.drawBitmap(tiles[0][6][8], x, y, null);
                                    break;
                                case "69":
                                    canvas.drawBitmap(tiles[0][6][9], x, y, null);
                                    break;
                                // The int x and y are widened to float for drawBitmap, and the
                                // bitmap's top-left corner is placed there. Nothing here scales
                                // the bitmap to the cell pitch, so a bitmap wider than the tile
                                // width overlaps the next column.
                                case "70":
                                    canvas.drawBitmap(tiles[0][7][0], x, y, null);
                                    break;
                                case "71":
                                    canvas.drawBitmap(tiles[0][7][1], x, y, null);
                                    break;
                                case "72":
                                    canvas.drawBitmap(tiles[0][7][2], x, y, null);
                                    break;
                                case "73":
                                    canvas.drawBitmap(tiles[0][7][3], x, y, null);
                                    break;
                                case "74":
                                    canvas.drawBitmap(tiles[0][7][4], x, y, null);
                                    break;
                                case "75":
                                    canvas.drawBitmap(tiles[0][7][5], x, y, null);
                                    break;
                                case "76":
                                    canvas.drawBitmap(tiles[0][7][6], x, y, null);
                                    break;
                                case "77":
                                    canvas.drawBitmap(tiles[0][7][7], x, y, null);
                                    break;
                                case "78":
                                    canvas.drawBitmap(tiles[0][7][8], x, y, null);
                                    break;
                                case "79":
                                    canvas.drawBitmap(tiles[0][7][9], x, y, null);
                                    break;
                                // Ids 80 to 89 read tiles[0][8], the one inner array that also
                                // serves the lettered ids. The shown cases need it to be 12 long,
                                // against 10 for the other tens groups of tiles[0].
                                case "80":
                                    canvas.drawBitmap(tiles[0][8][0], x, y, null);
                                    break;
                                case "81":
                                    canvas.drawBitmap(tiles[0][8][1], x, y, null);
                                    break;
                                case "82":
                                    canvas.drawBitmap(tiles[0][8][2], x, y, null);
                                    break;
                                case "83":
                                    canvas.drawBitmap(tiles[0][8][3], x, y, null);
                                    break;
                                case "84":
                                    canvas.drawBitmap(tiles[0][8][4], x, y, null);
                                    break;
                                case "85":
                                    canvas.drawBitmap(tiles[0][8][5], x, y, null);
                                    break;
                                case "86":
                                    canvas.drawBitmap(tiles[0][8][6], x, y, null);
                                    break;
                                case "87":
                                    canvas.drawBitmap(tiles[0][8][7], x, y, null);
                                    break;
                                case "88":
                                    canvas.drawBitmap(tiles[0][8][8], x, y, null);
                                    break;
                                // Plain "89" uses ones index 9. The lettered ids below take
                                // indexes 10 and 11, which are fixed by hand here rather than
                                // taken from a digit.
                                case "89":
                                    canvas.drawBitmap(tiles[0][8][9], x, y, null);
                                    break;
                                // Index 10 lies past the ten decimal slots, so this case reads
                                // tiles[0][8] beyond the range that any plain digit id can reach.
                                case "89a":
                                    canvas.drawBitmap(tiles[0][8][10], x, y, null);
                                    break;
                                // Index 11 is why tiles[0][8] needs twelve slots. No other letter
                                // has a case, so an id such as "89b" falls through and leaves the
                                // cell empty without a log entry.
                                case "89c":
                                    canvas.drawBitmap(tiles[0][8][11], x, y, null);
                                    break;
                                // After the lettered ids the table goes back to the plain digit
                                // rule. "90" to "99" use tiles[0][9][0..9], the last group with
                                // hundreds index 0.
                                case "90":
                                    canvas.drawBitmap(tiles[0][9][0], x, y, null);
                                    break;
                                case "91":
                                    canvas.drawBitmap(tiles[0][9][1], x, y, null);
                                    break;
                                case "92":
                                    canvas.drawBitmap(tiles[0][9][2], x, y, null);
                                    break;
                                case "93":
                                    canvas.drawBitmap(tiles[0][9][3], x, y, null);
                                    break;
                                case "94":
                                    canvas.drawBitmap(tiles[0][9][4], x, y, null);
                                    break;
                                case "95":
                                    canvas.drawBitmap(tiles[0][9][5], x, y, null);
                                    break;
                                case "96":
                                    canvas.drawBitmap(tiles[0][9][6], x, y, null);
                                    break;
                                case "97":
                                    canvas.drawBitmap(tiles[0][9][7], x, y, null);
                                    break;
                                case "98":
                                    canvas.drawBitmap(tiles[0][9][8], x, y, null);
                                    break;
                                case "99":
                                    canvas.drawBitmap(tiles[0][9][9], x, y, null);
                                    break;
                                // Three-digit ids put their hundreds digit first, so "100" reads
                                // tiles[1][0][0]. tiles needs at least two outer entries before
                                // any id from 100 up is drawn, and three from 200 up.
                                case "100":
                                    canvas.drawBitmap(tiles[1][0][0], x, y, null);
                                    break;
                                case "101":
                                    canvas.drawBitmap(tiles[1][0][1], x, y, null);
                                    break;
                                case "102":
                                    canvas.drawBitmap(tiles[1][0][2], x, y, null);
                                    break;
                                case "103":
                                    canvas.drawBitmap(tiles[1][0][3], x, y, null);
                                    break;
                                case "104":
                                    canvas.drawBitmap(tiles[1][0][4], x, y, null);
                                    break;
                                case "105":
                                    canvas.drawBitmap(tiles[1][0][5], x, y, null);
                                    break;
                                case "106":
                                    canvas.drawBitmap(tiles[1][0][6], x, y, null);
                                    break;
                                case "107":
                                    canvas.drawBitmap(tiles[1][0][7], x, y, null);
                                    break;
                                case "108":
                                    canvas.drawBitmap(tiles[1][0][8], x, y, null);
                                    break;
                                case "109":
                                    canvas.drawBitmap(tiles[1][0][9], x, y, null);
                                    break;
                                // "110" and "11" are different strings, so they draw different
                                // slots: tiles[1][1][0] and tiles[0][1][1]. If a map source drops
                                // a character from an id, the cell shows another bitmap or
                                // nothing, without an error.
                                case "110":
                                    canvas.drawBitmap(tiles[1][1][0], x, y, null);
                                    break;
                                case "111":
                                    canvas.drawBitmap(tiles[1][1][1], x, y, null);
                                    break;
                                case "112":
                                    canvas.drawBitmap(tiles[1][1][2], x, y, null);
                                    break;
                                case "113":
                                    canvas.drawBitmap(tiles[1][1][3], x, y, null);
                                    break;
                                case "114":
                                    canvas.drawBitmap(tiles[1][1][4], x, y, null);
                                    break;
                                case "115":
                                    canvas.drawBitmap(tiles[1][1][5], x, y, null);
                                    break;
                                case "116":
                                    canvas.drawBitmap(tiles[1][1][6], x, y, null);
                                    break;
                                case "117":
                                    canvas.drawBitmap(tiles[1][1][7], x, y, null);
                                    break;
                                case "118":
                                    canvas.drawBitmap(tiles[1][1][8], x, y, null);
                                    break;
                                case "119":
                                    canvas.drawBitmap(tiles[1][1][9], x, y, null);
                                    break;
                                // Example: "128" splits into 1, 2 and 8 and draws tiles[1][2][8].
                                // The switch compares text, not numeric value, so "128.0" or
                                // "+128" do not reach this case.
                                case "120":
                                    canvas.drawBitmap(tiles[1][2][0], x, y, null);
                                    break;
                                case "121":
                                    canvas.drawBitmap(tiles[1][2][1], x, y, null);
                                    break;
                                case "122":
                                    canvas.drawBitmap(tiles[1][2][2], x, y, null);
                                    break;
                                case "123":
                                    canvas.drawBitmap(tiles[1][2][3], x, y, null);
                                    break;
                                case "124":
                                    canvas.drawBitmap(tiles[1][2][4], x, y, null);
                                    break;
                                case "125":
                                    canvas.drawBitmap(tiles[1][2][5], x, y, null);
                                    break;
                                case "126":
                                    canvas.drawBitmap(tiles[1][2][6], x, y, null);
                                    break;
                                case "127":
                                    canvas.drawBitmap(tiles[1][2][7], x, y, null);
                                    break;
                                case "128":
                                    canvas.drawBitmap(tiles[1][2][8], x, y, null);
                                    break;
                                case "129":
                                    canvas.drawBitmap(tiles[1][2][9], x, y, null);
                                    break;
                                case "130":
                                    canvas.drawBitmap(tiles[1][3][0], x, y, null);
                                    break;
                                case "131":
                                    canvas.drawBitmap(tiles[1][3][1], x, y, null);
                                    break;
                                case "132":
                                    canvas.drawBitmap(tiles[1][3][2], x, y, null);
                                    break;
                                case "133":
                                    canvas.drawBitmap(tiles[1][3][3], x, y, null);
                                    break;
                                case "134":
                                    canvas.drawBitmap(tiles[1][3][4], x, y, null);
                                    break;
                                case "135":
                                    canvas.drawBitmap(tiles[1][3][5], x, y, null);
                                    break;
                                case "136":
                                    canvas.drawBitmap(tiles[1][3][6], x, y, null);
                                    break;
                                case "137":
                                    canvas.drawBitmap(tiles[1][3][7], x, y, null);
                                    break;
                                case "138":
                                    canvas.drawBitmap(tiles[1][3][8], x, y, null);
                                    break;
                                case "139":
                                    canvas.drawBitmap(tiles[1][3][9], x, y, null);
                                    break;
                                case "140":
                                    canvas.drawBitmap(tiles[1][4][0], x, y, null);
                                    break;
                                case "141":
                                    canvas.drawBitmap(tiles[1][4][1], x, y, null);
                                    break;
                                case "142":
                                    canvas.drawBitmap(tiles[1][4][2], x, y, null);
                                    break;
                                case "143":
                                    canvas.drawBitmap(tiles[1][4][3], x, y, null);
                                    break;
                                case "144":
                                    canvas.drawBitmap(tiles[1][4][4], x, y, null);
                                    break;
                                case "145":
                                    canvas.drawBitmap(tiles[1][4][5], x, y, null);
                                    break;
                                case "146":
                                    canvas.drawBitmap(tiles[1][4][6], x, y, null);
                                    break;
                                case "147":
                                    canvas.drawBitmap(tiles[1][4][7], x, y, null);
                                    break;
                                case "148":
                                    canvas.drawBitmap(tiles[1][4][8], x, y, null);
                                    break;
                                case "149":
                                    canvas.drawBitmap(tiles[1][4][9], x, y, null);
                                    break;
                                // Case labels must stay unique. A second case "150" anywhere in
                                // this switch is a compile error, so a new id needs a label that
                                // is not already present.
                                case "150":
                                    canvas.drawBitmap(tiles[1][5][0], x, y, null);
                                    break;
                                case "151":
                                    canvas.drawBitmap(tiles[1][5][1], x, y, null);
                                    break;
                                case "152":
                                    canvas.drawBitmap(tiles[1][5][2], x, y, null);
                                    break;
                                case "153":
                                    canvas.drawBitmap(tiles[1][5][3], x, y, null);
                                    break;
                                case "154":
                                    canvas.drawBitmap(tiles[1][5][4], x, y, null);
                                    break;
                                case "155":
                                    canvas.drawBitmap(tiles[1][5][5], x, y, null);
                                    break;
                                case "156":
                                    canvas.drawBitmap(tiles[1][5][6], x, y, null);
                                    break;
                                case "157":
                                    canvas.drawBitmap(tiles[1][5][7], x, y, null);
                                    break;
                                case "158":
                                    canvas.drawBitmap(tiles[1][5][8], x, y, null);
                                    break;
                                case "159":
                                    canvas.drawBitmap(tiles[1][5][9], x, y, null);
                                    break;
                                case "160":
                                    canvas.drawBitmap(tiles[1][6][0], x, y, null);
                                    break;
                                case "161":
                                    canvas.drawBitmap(tiles[1][6][1], x, y, null);
                                    break;
                                case "162":
                                    canvas.drawBitmap(tiles[1][6][2], x, y, null);
                                    break;
                                case "163":
                                    canvas.drawBitmap(tiles[1][6][3], x, y, null);
                                    break;
                                case "164":
                                    canvas.drawBitmap(tiles[1][6][4], x, y, null);
                                    break;
                                case "165":
                                    canvas.drawBitmap(tiles[1][6][5], x, y, null);
                                    break;
                                case "166":
                                    canvas.drawBitmap(tiles[1][6][6], x, y, null);
                                    break;
                                case "167":
                                    canvas.drawBitmap(tiles[1][6][7], x, y, null);
                                    break;
                                case "168":
                                    canvas.drawBitmap(tiles[1][6][8], x, y, null);
                                    break;
                                case "169":
                                    canvas.drawBitmap(tiles[1][6][9], x, y, null);
                                    break;
                                // Every case passes the same x and y. The id only picks the
                                // picture; which cell it lands in depends on i and j alone.
                                case "170":
                                    canvas.drawBitmap(tiles[1][7][0], x, y, null);
                                    break;
                                case "171":
                                    canvas.drawBitmap(tiles[1][7][1], x, y, null);
                                    break;
                                case "172":
                                    canvas.drawBitmap(tiles[1][7][2], x, y, null);
                                    break;
                                case "173":
                                    canvas.drawBitmap(tiles[1][7][3], x, y, null);
                                    break;
                                case "174":
                                    canvas.drawBitmap(tiles[1][7][4], x, y, null);
                                    break;
                                case "175":
                                    canvas.drawBitmap(tiles[1][7][5], x, y, null);
                                    break;
                                case "176":
                                    canvas.drawBitmap(tiles[1][7][6], x, y, null);
                                    break;
                                case "177":
                                    canvas.drawBitmap(tiles[1][7][7], x, y, null);
                                    break;
                                case "178":
                                    canvas.drawBitmap(tiles[1][7][8], x, y, null);
                                    break;
                                case "179":
                                    canvas.drawBitmap(tiles[1][7][9], x, y, null);
                                    break;
                                case "180":
                                    canvas.drawBitmap(tiles[1][8][0], x, y, null);
                                    break;
                                case "181":
                                    canvas.drawBitmap(tiles[1][8][1], x, y, null);
                                    break;
                                case "182":
                                    canvas.drawBitmap(tiles[1][8][2], x, y, null);
                                    break;
                                case "183":
                                    canvas.drawBitmap(tiles[1][8][3], x, y, null);
                                    break;
                                case "184":
                                    canvas.drawBitmap(tiles[1][8][4], x, y, null);
                                    break;
                                case "185":
                                    canvas.drawBitmap(tiles[1][8][5], x, y, null);
                                    break;
                                case "186":
                                    canvas.drawBitmap(tiles[1][8][6], x, y, null);
                                    break;
                                case "187":
                                    canvas.drawBitmap(tiles[1][8][7], x, y, null);
                                    break;
                                case "188":
                                    canvas.drawBitmap(tiles[1][8][8], x, y, null);
                                    break;
                                case "189":
                                    canvas.drawBitmap(tiles[1][8][9], x, y, null);
                                    break;
                                // "190" to "199" are the last group with hundreds index 1 and read
                                // tiles[1][9], so tiles[1] needs ten inner arrays when these ids
                                // appear in the map.
                                case "190":
                                    canvas.drawBitmap(tiles[1][9][0], x, y, null);
                                    break;
                                case "191":
                                    canvas.drawBitmap(tiles[1][9][1], x, y, null);
                                    break;
                                case "192":
                                    canvas.drawBitmap(tiles[1][9][2], x, y, null);
                                    break;
                                case "193":
                                    canvas.drawBitmap(tiles[1][9][3], x, y, null);
                                    break;
                                case "194":
                                    canvas.drawBitmap(tiles[1][9][4], x, y, null);
                                    break;
                                case "195":
                                    canvas.drawBitmap(tiles[1][9][5], x, y, null);
                                    break;
                                case "196":
                                    canvas.drawBitmap(tiles[1][9][6], x, y, null);
                                    break;
                                case "197":
                                    canvas.drawBitmap(tiles[1][9][7], x, y, null);
                                    break;
                                case "198":
                                    canvas.drawBitmap(tiles[1][9][8], x, y, null);
                                    break;
                                case "199":
                                    canvas.drawBitmap(tiles[1][9][9], x, y, null);
                                    break;
                                // Hundreds index 2 starts here. The cases below cover only 200 to
                                // 258, so they read tiles[2] inner arrays 0 to 5, and tiles[2][5]
                                // only up to slot 8.
                                case "200":
                                    canvas.drawBitmap(tiles[2][0][0], x, y, null);
                                    break;
                                case "201":
                                    canvas.drawBitmap(tiles[2][0][1], x, y, null);
                                    break;
                                case "202":
                                    canvas.drawBitmap(tiles[2][0][2], x, y, null);
                                    break;
                                case "203":
                                    canvas.drawBitmap(tiles[2][0][3], x, y, null);
                                    break;
                                case "204":
                                    canvas.drawBitmap(tiles[2][0][4], x, y, null);
                                    break;
                                case "205":
                                    canvas.drawBitmap(tiles[2][0][5], x, y, null);
                                    break;
                                case "206":
                                    canvas.drawBitmap(tiles[2][0][6], x, y, null);
                                    break;
                                case "207":
                                    canvas.drawBitmap(tiles[2][0][7], x, y, null);
                                    break;
                                case "208":
                                    canvas.drawBitmap(tiles[2][0][8], x, y, null);
                                    break;
                                case "209":
                                    canvas.drawBitmap(tiles[2][0][9], x, y, null);
                                    break;
                                case "210":
                                    canvas.drawBitmap(tiles[2][1][0], x, y, null);
                                    break;
                                case "211":
                                    canvas.drawBitmap(tiles[2][1][1], x, y, null);
                                    break;
                                case "212":
                                    canvas.drawBitmap(tiles[2][1][2], x, y, null);
                                    break;
                                case "213":
                                    canvas.drawBitmap(tiles[2][1][3], x, y, null);
                                    break;
                                case "214":
                                    canvas.drawBitmap(tiles[2][1][4], x, y, null);
                                    break;
                                case "215":
                                    canvas.drawBitmap(tiles[2][1][5], x, y, null);
                                    break;
                                case "216":
                                    canvas.drawBitmap(tiles[2][1][6], x, y, null);
                                    break;
                                case "217":
                                    canvas.drawBitmap(tiles[2][1][7], x, y, null);
                                    break;
                                case "218":
                                    canvas.drawBitmap(tiles[2][1][8], x, y, null);
                                    break;
                                case "219":
                                    canvas.drawBitmap(tiles[2][1][9], x, y, null);
                                    break;
                                // Example: a cell "225" at row 10, column 4, with a tile width of
                                // 64, is drawn from tiles[2][2][5] at x = 256, y = 640, provided
                                // both culling tests pass.
                                case "220":
                                    canvas.drawBitmap(tiles[2][2][0], x, y, null);
                                    break;
                                case "221":
                                    canvas.drawBitmap(tiles[2][2][1], x, y, null);
                                    break;
                                case "222":
                                    canvas.drawBitmap(tiles[2][2][2], x, y, null);
                                    break;
                                case "223":
                                    canvas.drawBitmap(tiles[2][2][3], x, y, null);
                                    break;
                                case "224":
                                    canvas.drawBitmap(tiles[2][2][4], x, y, null);
                                    break;
                                case "225":
                                    canvas.drawBitmap(tiles[2][2][5], x, y, null);
                                    break;
                                case "226":
                                    canvas.drawBitmap(tiles[2][2][6], x, y, null);
                                    break;
                                case "227":
                                    canvas.drawBitmap(tiles[2][2][7], x, y, null);
                                    break;
                                case "228":
                                    canvas.drawBitmap(tiles[2][2][8], x, y, null);
                                    break;
                                case "229":
                                    canvas.drawBitmap(tiles[2][2][9], x, y, null);
                                    break;
                                case "230":
                                    canvas.drawBitmap(tiles[2][3][0], x, y, null);
                                    break;
                                case "231":
                                    canvas.drawBitmap(tiles[2][3][1], x, y, null);
                                    break;
                                case "232":
                                    canvas.drawBitmap(tiles[2][3][2], x, y, null);
                                    break;
                                case "233":
                                    canvas.drawBitmap(tiles[2][3][3], x, y, null);
                                    break;
                                case "234":
                                    canvas.drawBitmap(tiles[2][3][4], x, y, null);
                                    break;
                                case "235":
                                    canvas.drawBitmap(tiles[2][3][5], x, y, null);
                                    break;
                                case "236":
                                    canvas.drawBitmap(tiles[2][3][6], x, y, null);
                                    break;
                                case "237":
                                    canvas.drawBitmap(tiles[2][3][7], x, y, null);
                                    break;
                                case "238":
                                    canvas.drawBitmap(tiles[2][3][8], x, y, null);
                                    break;
                                case "239":
                                    canvas.drawBitmap(tiles[2][3][9], x, y, null);
                                    break;
                                case "240":
                                    canvas.drawBitmap(tiles[2][4][0], x, y, null);
                                    break;
                                case "241":
                                    canvas.drawBitmap(tiles[2][4][1], x, y, null);
                                    break;
                                case "242":
                                    canvas.drawBitmap(tiles[2][4][2], x, y, null);
                                    break;
                                case "243":
                                    canvas.drawBitmap(tiles[2][4][3], x, y, null);
                                    break;
                                case "244":
                                    canvas.drawBitmap(tiles[2][4][4], x, y, null);
                                    break;
                                case "245":
                                    canvas.drawBitmap(tiles[2][4][5], x, y, null);
                                    break;
                                case "246":
                                    canvas.drawBitmap(tiles[2][4][6], x, y, null);
                                    break;
                                case "247":
                                    canvas.drawBitmap(tiles[2][4][7], x, y, null);
                                    break;
                                case "248":
                                    canvas.drawBitmap(tiles[2][4][8], x, y, null);
                                    break;
                                case "249":
                                    canvas.drawBitmap(tiles[2][4][9], x, y, null);
                                    break;
                                // Only the ones digits 0 to 8 have cases in this group, so drawMap
                                // never reads tiles[2][5][9].
                                case "250":
                                    canvas.drawBitmap(tiles[2][5][0], x, y, null);
                                    break;
                                case "251":
                                    canvas.drawBitmap(tiles[2][5][1], x, y, null);
                                    break;
                                case "252":
                                    canvas.drawBitmap(tiles[2][5][2], x, y, null);
                                    break;
                                case "253":
                                    canvas.drawBitmap(tiles[2][5][3], x, y, null);
                                    break;
                                case "254":
                                    canvas.drawBitmap(tiles[2][5][4], x, y, null);
                                    break;
                                case "255":
                                    canvas.drawBitmap(tiles[2][5][5], x, y, null);
                                    break;
                                case "256":
                                    canvas.drawBitmap(tiles[2][5][6], x, y, null);
                                    break;
                                case "257":
                                    canvas.drawBitmap(tiles[2][5][7], x, y, null);
                                    break;
                                // This is the last case. Any id above 258, such as "259" or "300",
                                // matches nothing and its cell is skipped without a log entry. A
                                // new id needs both a case here and a bitmap loaded into the
                                // matching tiles slot.
                                case "258":
                                    canvas.drawBitmap(tiles[2][5][8], x, y, null);
                                    break;
                            }
                        } catch (Exception e) {
                            // The message joins the exception's toString, so the class and message
                            // are logged but not the stack trace. One line is written per failing
                            // cell. A fault that hits every visible cell, such as a null Game.map,
                            // therefore writes one line for each culled-in cell on every call.
                            Log.e("The Conquest Debug.", "Render Map:" + e);
                        }
                    }
                }
            }
        }
    }

}
