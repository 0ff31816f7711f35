/*
 * Keeps a global list of particle groups, spawns new ones at tile coordinates and updates and
 * draws every live group each frame.
 */
package app.bitmap;

import java.util.ArrayList;

public class EffectManager {
    public static ArrayList<ParticleGroup> emitters=new ArrayList<>();

    public static void spawn(int intensity, float x ,float y, int type) {
        // Math.random() is evaluated again on each loop check, so the loop ends at the first i
        // where random*intensity falls to i or below. With intensity 5, even a first roll of 0.1
        // gives 0.5, and the loop adds nothing.
        for(int i=0; i<(int)(Math.random()*intensity);i++) {
            emitters.add(new ParticleGroup(new Vector2(ScreenConfig.tileWidth*x,ScreenConfig.tileWidth*y),type));
        }
    }

    public static void updateAll(){
        try {
            // Iterating backwards lets groups be removed during the loop without skipping the next
            // one.
            for (int i = emitters.size() - 1; i >= 0; i--) {
                ParticleGroup emitter = emitters.get(i);
                emitter.updateAndDraw();
                if (emitter.alpha <= 0f) {
                    emitters.remove(i);
                }
            }
        }catch (Exception e){

        }
    }
}
