package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bitmap.ScreenConfig;
import app.bitmap.Viewport2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewportTest {

    @Test
    public void dragPansPinchZoomsAndHomeRecentres() {
        GameHost host = new GameHost();
        host.tick(5);
        float startX = Viewport2.offset.x;
        float startY = Viewport2.offset.y;

        // Dragging left and down moves the map with the finger, then it glides.
        host.drag(800, 800, 500, 1000, 6);
        host.tick(60);
        assertTrue(Viewport2.offset.x < startX - 100);
        assertTrue(Viewport2.offset.y > startY + 100);

        // Dragging far right and down stops at the map's corner.
        for (int i = 0; i < 10; i++) {
            host.drag(350, 300, 900, 1100, 6);
            host.tick(60);
        }
        assertEquals(0, Viewport2.offset.x, 0);
        assertEquals(0, Viewport2.offset.y, 0);

        // Pinching in zooms out, no further than 0.6; pinching out no further than 0.8.
        host.pinch(540, 900, 1060, 520, 8);
        host.step();
        assertEquals(0.6f, ScreenConfig.zoom, 0.001f);
        // A small pinch out goes on from there, by its own measure.
        host.pinch(540, 900, 600, 800, 8);
        host.step();
        assertTrue(ScreenConfig.zoom > 0.65f && ScreenConfig.zoom < 0.78f);
        host.pinch(540, 900, 540, 1000, 8);
        host.step();
        assertEquals(0.8f, ScreenConfig.zoom, 0.001f);

        // The home button above the bottom bar brings the view back near the start.
        int home = ScreenConfig.screenHeight - MainActivity.activityHeight - ScreenConfig.breadWidth / 2;
        host.tap(ScreenConfig.screenWidth - 10, home);
        host.tick(200);
        assertEquals(-33 * ScreenConfig.tileWidth, Viewport2.offset.x, 200);
        assertEquals(-33 * ScreenConfig.tileWidth, Viewport2.offset.y, 200);
    }
}
