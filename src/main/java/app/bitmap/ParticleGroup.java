/*
 * A short-lived group of particles that starts from one origin. Each call to updateAndDraw fades
 * the group by one alpha step and moves every particle: acceleration is added to velocity, and
 * velocity to position. Each particle then loses one unit of life and is drawn as a filled oval on
 * the shared game canvas. Particles whose life has run out are removed after being drawn once
 * more. EffectManager removes the whole group once its alpha reaches 0.
 */
package app.bitmap;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lorritra.theconquest.Game;

import java.util.ArrayList;

public class ParticleGroup {
    public Vector2 origin;
    public ArrayList<Body> particles;
    /**
     * Starts at 255 and drops by 1 per update, so a group lasts 255 frames, whatever its particles
     * do.
     */
    public float alpha;

    public void updateAndDraw(){
        alpha-=1f;
        if(alpha<0f){
            alpha=0f;
        }
        // Move, age and draw each particle; particles whose life runs out are dropped
        for (int i = particles.size() - 1; i >= 0; i--) {
            Body particle = particles.get(i);
            particle.velocity.add(particle.acceleration);
            particle.position.add(particle.velocity);
            particle.life-=1f;
            particle.angle+=0f;
            if(particle.life<0f){
                particle.life=0f;
            }
            // Negative radii are clamped to 0, so the oval never gets an inverted bounds
            // rectangle.
            if(particle.radius<=0f){
                particle.radius=0f;
            }

            Paint paint=new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(particle.red,particle.green,particle.blue));
            // The oval's top-left corner is the particle position and its width and height equal
            // the radius. A radius of 10 at (100,50) fills the box from (100,50) to (110,60).
            RectF rect=new RectF(particle.position.x,particle.position.y,particle.radius+particle.position.x,particle.radius+particle.position.y);
            Game.canvas.drawOval(rect,paint);

            if(particle.life<=0f){
                particles.remove(i);
            }
        }
    }
    /**
     * Only types 0, 1, 2 and 5 add a particle. Any other type gives an empty group that still
     * waits its full 255 frames before removal.
     */
    public ParticleGroup(Vector2 origin, int type) {
        this.origin = origin;
        this.particles = new ArrayList<>();
        this.alpha=255f;
        if(type==0){ particles.add(new Raindrop(this.origin)); }
        if(type==1){ particles.add(new Spark(this.origin)); }
        if(type==2){ particles.add(new Debris(this.origin)); }
        if(type==5){ particles.add(new Smoke(this.origin)); }
    }
}
