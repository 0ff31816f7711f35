package app.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lorritra.app;
import com.lorritra.theconquest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CsvReaderTest {

    @Test
    public void bundledMapLoadsAs64FullRowsOfTileIds() {
        CsvReader map = new CsvReader(app.context.getResources().openRawResource(R.raw.new_beginnings), 64, "New Beginnings");
        assertEquals(64, map.rows.length);
        for (String[] row : map.rows) {
            assertEquals(64, row.length);
            for (String id : row) {
                assertNotNull(id);
                assertEquals(id, id.trim());
            }
        }
    }
}
