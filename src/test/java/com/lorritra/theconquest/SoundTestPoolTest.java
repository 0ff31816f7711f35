package com.lorritra.theconquest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.bitmap.Building;
import app.bitmap.BuildingManager;
import app.bitmap.Point2;
import app.bitmap.SoundManager;
import app.bitmap.Task;
import app.bitmap.TaskQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundTestPoolTest {

    @Test
    public void samplesLoadAndTheTowerShotPlaysOne() {
        GameHost host = new GameHost();
        // SoundPool reports a sample loaded after loadSounds has returned.
        shadowOf(SoundManager.soundPool).notifyResourceLoaded(R.raw.b_1, true);
        assertTrue(SoundManager.loaded);

        // Nothing in the game adds tasks yet: a wooden tower with one in range.
        BuildingManager.buildings.add(new Building(18, "Wooden Tower", 40, 40));
        Task task = new Task();
        task.origin = new Point2();
        task.origin.x = 41;
        task.origin.y = 41;
        TaskQueue.tasks.add(task);
        host.tick(40);
        assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.attack1));
    }
}
