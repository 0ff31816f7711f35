/*
 * Runs two screen shakes through shared static state, each advancing one step per call.
 * updateShake jitters both axes of Viewport2.offset for shakeTime calls, with an amplitude that
 * ramps toward shakeLimit, and calls demolishBuildingAt on a random tile each time. stepShake
 * jitters only x for shakeSteps calls, with an amplitude the caller gives. Both flip their push
 * direction every call.
 */
package app.bitmap;

public class Shaker {

    public static boolean shaking, shakeDirectionX, shakeDirectionY;
    public static int shakeSteps, shakeCount;
    public static double shakeTime, shakeLimit;

    public static void updateShake() {
        if (shaking) {
            shakeTime--;
            // shakeCount rises by one per call until it reaches shakeLimit, so with a limit of 5
            // the jitter on each axis can reach up to 5 after five calls.
            if (shakeCount < shakeLimit) {
                shakeCount++;
            }
            // The random tile is 0 to 63 on each axis and is hit on every shaking call, the last
            // one included. Any exception is swallowed, so the shake carries on.
            try {
                int tileX = (int) (Math.random() * 64);
                int tileY = (int) (Math.random() * 64);
                BuildingManager.demolishBuildingAt(tileX, tileY, 2);
            }catch (Exception e){}
            if (shakeTime > 0) {
                if (shakeDirectionY) {
                    Viewport2.offset.x += (shakeCount*Math.random());
                    Viewport2.offset.y += (shakeCount*Math.random());
                } else {
                    Viewport2.offset.x -= (shakeCount*Math.random());
                    Viewport2.offset.y -= (shakeCount*Math.random());
                }
                shakeDirectionY = shakeDirectionY ^ true;
            } else {
                shaking = false;
                shakeCount = 0;
            }
        }
    }

    /**
     * With shakeSteps at 0 or below, the count is pinned to 0 and the offset does not move.
     */
    public static void stepShake(float fx) {
        if (shakeSteps > 0) {
            shakeSteps--;
            if (shakeDirectionX) {
                Viewport2.offset.x += (fx*Math.random());
            } else {
                Viewport2.offset.x -= (fx*Math.random());
            }
            shakeDirectionX = shakeDirectionX ^ true;
        } else {
            shakeSteps = 0;
        }
    }

}
