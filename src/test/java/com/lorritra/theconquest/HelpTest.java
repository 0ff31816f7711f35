/*
 * Opens the help screen through the menu with taps on cells ScreenConfig.breadWidth wide, then
 * taps the arrow row to check that helpPage wraps backwards from the first page to 17, steps
 * forward through all 18 pages back to 0, and that no null bitmap was drawn on the way.
 */
package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bitmap.BitmapBank;
import app.bitmap.ScreenConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void theHelpArrowsPageThroughTheEighteenPanelsAndWrap() {
        GameHost host = new GameHost();
        int cell = ScreenConfig.breadWidth;
        host.tap(cell / 2f, cell / 2f); // Menu
        host.tap(1.5f * cell, 3.5f * cell); // Help
        assertTrue(BitmapBank.isHelpOpen);
        float row = BitmapBank.offsetY + 7.5f * cell;
        float next = BitmapBank.margin + 5.5f * cell;

        // Going back from page 0 wraps to 17, so the first forward tap below wraps again to 0.
        host.tap(BitmapBank.margin + 2.5f * cell, row); // back from the first page
        assertEquals(17, BitmapBank.helpPage);
        for (int page = 0; page < 18; page++) {
            host.tap(next, row);
            assertEquals(page, BitmapBank.helpPage);
        }
        host.tap(next, row); // on past the last page
        assertEquals(0, BitmapBank.helpPage);
        // Each tap ends with a frame, so every page has been drawn once by now.
        assertEquals("unloaded bitmap drawn at " + host.holder.lastNullBitmap, 0, host.holder.nullBitmaps);

        host.tap(next, BitmapBank.offsetY + 9.5f * cell); // close
        assertFalse(BitmapBank.isHelpOpen);
    }
}
