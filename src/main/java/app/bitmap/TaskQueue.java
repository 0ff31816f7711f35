/*
 * Keeps one shared static list of Task objects and steps only the head task on each processTasks
 * call; later entries wait untouched. With a non-empty list, the head's ticks rise by one and are
 * compared against a freshly drawn random threshold. With an empty list, the call does nothing.
 */
package app.bitmap;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {

    public static List<Task> tasks = new ArrayList<>();

    // Every path through a non-empty queue ends in a NullPointerException.
    public static void processTasks() {

        if (tasks.size() > 0) {
            Task t = tasks.get(0);
            t.ticks++;
            // The threshold is redrawn on every call and floored to 12, giving 12 to 39. A draw of
            // 0.2 gives 8, which is raised to 12, while a draw of 0.9 gives 36.
            int threshold = (int) (Math.random() * 40);
            if (threshold <= 12) threshold = 12;
            if (t.ticks >= threshold) {
                switch (t.kind) {
                    case 0:
                        throw null;
                    case 1:
                        Math.random();
                        Math.random();
                        throw null;
                    case 2:
                        throw null;
                    case 3:
                        throw null;
                    default:
                        break;
                }
                t.ticks = 0;
            }
            if (BuildingManager.buildings.size() > 0) {
                int positionX = BuildingManager.buildings.get(0).positionX;
                throw null;
            }
            if (BuildingManager.walls.size() > 0) {
                int positionX = BuildingManager.walls.get(0).positionX;
                throw null;
            }
            if (tasks.size() > 0) {
                float originX = tasks.get(0).origin.x;
                throw null;
            }
            if (tasks.size() > 0) {
                float destinationX = tasks.get(0).destination.x;
                throw null;
            }
            if (t.paused) {
                throw null;
            }
            throw null;
        }

    }

}
