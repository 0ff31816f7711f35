package com.lorritra.theconquest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.bitmap.Building;
import app.bitmap.BuildingManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts MainActivity as a user opens it and drives it: the game loop on the main looper, frames
 * drawn through Game.run, touches through Game.onTouchEvent.
 */
public class GameHost {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final Game game;
    public final FrameHolder holder;

    public GameHost() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        game = activity.findViewById(R.id.game);
        holder = (FrameHolder) game.getHolder();
        holder.game = game;
    }

    /** Puts a finished building on the map, as the Game constructor does with its defaults. */
    public static Building build(int id, int x, int y) {
        Building building = new Building(id, "", x, y);
        building.isBuilt = true;
        BuildingManager.buildings.add(building);
        return building;
    }

    /** Runs the game loop for n ticks of 20 ms. */
    public void tick(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20L * n));
    }

    /** Draws n frames through Game.run on this thread. */
    public void frames(int n) {
        holder.framesLeft = n;
        game.drawing = true;
        game.run();
    }

    /** A frame, then a tick, as the running game interleaves them. */
    public void step() {
        frames(1);
        tick(1);
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        game.onTouchEvent(event);
        event.recycle();
    }

    /** A tap, then the frame that acts on it (drawBoard places what the tap chose). */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        step();
    }

    public void drag(float x1, float y1, float x2, float y2, int moves) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= moves; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / moves, y1 + (y2 - y1) * i / moves);
            tick(1);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        tick(1);
    }

    /** Two fingers from a distance of `from` to `to` pixels apart around (cx, cy). */
    public void pinch(float cx, float cy, float from, float to, int moves) {
        long down = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        send(down, MotionEvent.ACTION_DOWN, props, 1, cx, cy, from);
        send(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), props, 2, cx, cy, from);
        for (int i = 1; i <= moves; i++) {
            SystemClock.sleep(20);
            send(down, MotionEvent.ACTION_MOVE, props, 2, cx, cy, from + (to - from) * i / moves);
        }
        send(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), props, 2, cx, cy, to);
        send(down, MotionEvent.ACTION_UP, props, 1, cx, cy, to);
    }

    private void send(long down, int action, MotionEvent.PointerProperties[] props, int count, float cx, float cy, float span) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = cx + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = cy;
        }
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, props, coords,
                0, 0, 1f, 1f, 0, 0, 0, 0);
        game.onTouchEvent(event);
        event.recycle();
    }
}
