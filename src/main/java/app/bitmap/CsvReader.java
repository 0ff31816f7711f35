/*
 * Reads comma-separated UTF-8 lines into a square table of strings, one line per row, keeping the
 * first columns fields of each line. All the work happens in the constructor.
 */
package app.bitmap;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class CsvReader {
    public int columns;
    public InputStream stream;
    public String[][] rows;

    public CsvReader(InputStream inputStream, final int columns, String mapName) {
        stream = inputStream;
        this.columns = columns;
        // The table is columns by columns, so at most columns lines fit, and rows past the input's
        // last line stay null.
        rows = new String[columns][columns];
        final BufferedReader reader = new BufferedReader(new InputStreamReader(this.stream, Charset.forName("UTF-8")));
        try {
            String line;
            int row = 0;
            while (( line = reader.readLine()) != null) {
                // split drops trailing empty fields, so "a,b,," gives two parts.
                String[] parts = line.split(",");
                // Each line must yield at least columns parts. A shorter line makes arraycopy
                // throw an IndexOutOfBoundsException, and this constructor does not catch it.
                if ( columns >= 0) {
                    // destination[dstindex] = source val
                    System.arraycopy(parts, 0, rows[row], 0, columns);
                }
                row++;
                Log.d("The Conquest Debug.", ("Row retrieved no.: " + row));
            }
        } catch (final IOException ex) {
            // A read error is only printed, and the rows read so far are kept.
            ex.printStackTrace();
        }
    }

}
