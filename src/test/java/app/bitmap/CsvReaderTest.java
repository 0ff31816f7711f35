/*
 * Loads the bundled map through CsvReader and checks that it holds 64 rows of 64 non-null, trimmed
 * tile ids. It also checks that no border tile is one that BitmapBank lists as buildable or as a
 * deposit.
 */
package app.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.lorritra.app;
import com.lorritra.theconquest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CsvReaderTest {

    @Test
    public void bundledMapLoadsAs64FullRowsOfTileIdsWithNoBuildableEdge() {
        CsvReader map = new CsvReader(app.context.getResources().openRawResource(R.raw.new_beginnings), 64, "New Beginnings");
        assertEquals(64, map.rows.length);
        for (String[] row : map.rows) {
            assertEquals(64, row.length);
            for (String id : row) {
                assertNotNull(id);
                assertEquals(id, id.trim());
            }
        }
        // The harvesters read the 3x3 block around them unchecked: no edge tile takes a building.
        for (int i = 0; i < 64; i++) {
            // Each i checks the top row, the bottom row, the left column and the right column, so
            // each corner is checked twice.
            for (String id : new String[] {map.rows[0][i], map.rows[63][i], map.rows[i][0], map.rows[i][63]}) {
                // The failure message is the tile id itself.
                assertFalse(id, Arrays.asList(BitmapBank.buildableTileIds).contains(id) || Arrays.asList(BitmapBank.depositTileIds).contains(id));
            }
        }
    }
}
