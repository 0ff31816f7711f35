package com.lorritra.theconquest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.ScreenConfig;
import app.bitmap.Viewport2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class BuildMenuTest {

    private GameHost host;

    /**
     * Starts as a returning player (the tutorial's end sets this pref, BitmapBank reads it at
     * start) and shows the first frame before any touch, as a device does: the Basic Buildings
     * button draws on the last frame's canvas.
     */
    static GameHost startAfterTutorial() {
        RuntimeEnvironment.getApplication().getSharedPreferences("inGamePref", 0).edit()
                .putBoolean("TUTORIAL_COMPLETED", true).commit();
        GameHost host = new GameHost();
        host.tick(5);
        host.frames(1);
        return host;
    }

    /** Taps the middle of a map tile where the screen shows it now. */
    static void tapTile(GameHost host, int x, int y) {
        float half = ScreenConfig.tileWidth / 2f;
        host.tap((x * ScreenConfig.tileWidth + Viewport2.offset.x + half) * ScreenConfig.zoom,
                (y * ScreenConfig.tileWidth + Viewport2.offset.y + half) * ScreenConfig.zoom);
    }

    /** Taps a menu cell: column 0 the categories (row 5 delete), column 1 the open list (row -1 the page tab). */
    static void tapMenu(GameHost host, int column, int row) {
        host.tap(ScreenConfig.breadWidth * (column + 0.5f), Game.boardOffsetY + ScreenConfig.breadWidth * (row + 0.5f));
    }

    /** The top label's text in the last frame. */
    static String label() {
        ShadowCanvas canvas = shadowOf(Game.canvas);
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            if (canvas.getDrawnTextEvent(i).x == ScreenConfig.breadWidth * 2 && canvas.getDrawnTextEvent(i).y == ScreenConfig.breadWidth / 2) {
                return canvas.getDrawnTextEvent(i).text;
            }
        }
        return null;
    }

    private static int drawn(String drawable) {
        return shadowOf(Game.canvas).getDescription().split("drawable/" + drawable + " ", -1).length - 1;
    }

    @Test
    public void choosingAnEntryThenTappingTheMapPlacesItOnce() {
        host = startAfterTutorial();
        Integer[] stock = Game.dataMatrix[1];

        // Every list and both military pages draw their buttons, chosen or not, with loaded art.
        for (int category = 0; category < 5; category++) {
            tapMenu(host, 0, category);
            tapMenu(host, 1, 0);
        }
        tapMenu(host, 0, 3);
        tapMenu(host, 1, -1);
        tapMenu(host, 1, 3);
        assertEquals("Palisade", label());
        assertEquals("unloaded bitmap drawn at " + host.holder.lastNullBitmap, 0, host.holder.nullBitmaps);

        // Basic Buildings with 5 planks: the chosen entry, two affordable ones, two too dear.
        tapMenu(host, 0, 0);
        stock[1] = 5;
        tapMenu(host, 1, 0);
        assertEquals("Forester's Hut", label());
        assertEquals(2, drawn("frame_selected"));
        assertEquals(2, drawn("frame_gold"));
        assertEquals(2, drawn("frame_inactive"));

        // The next map tap places it and pays 2 planks and 5 stone, once.
        tapTile(host, 40, 40);
        int count = BuildingManager.buildings.size();
        Building hut = BuildingManager.buildings.get(count - 1);
        assertEquals(0, hut.buildingId);
        assertEquals(40, hut.positionX);
        assertEquals(40, hut.positionY);
        host.frames(2);
        assertEquals(3, (int) stock[1]);
        assertEquals(30, (int) stock[2]);

        // Chosen again: refused on the hut, on water and without the planks; the choice stays.
        tapMenu(host, 1, 0);
        tapTile(host, 40, 40);
        tapTile(host, 45, 47);
        stock[1] = 1;
        tapTile(host, 41, 40);
        assertEquals(count, BuildingManager.buildings.size());
        assertEquals(1, (int) stock[1]);
        assertEquals(30, (int) stock[2]);
        assertEquals("Forester's Hut", label());

        // At the limit of 10 (the camp's) refused; the Builder's Guild is exempt.
        for (int x = 41; x < 47; x++) {
            BuildingManager.buildings.add(new Building(0, "Forester's Hut", x, 44));
        }
        host.frames(1);
        stock[1] = 200;
        stock[2] = 200;
        tapTile(host, 41, 40);
        assertEquals(10, BuildingManager.buildingCount);
        assertEquals(200, (int) stock[1]);
        tapMenu(host, 0, 3);
        tapMenu(host, 1, 0);
        tapTile(host, 41, 40);
        assertEquals(17, BuildingManager.buildings.get(BuildingManager.buildings.size() - 1).buildingId);
        assertEquals(11, BuildingManager.buildingCount);

        // With the lists closed the top label names the tile under the touch, or its building.
        tapMenu(host, 0, 3);
        tapTile(host, 45, 47);
        assertEquals("River", label());
        tapTile(host, 40, 40);
        assertEquals("Forester's Hut", label());
    }
}
