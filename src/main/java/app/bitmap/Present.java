/*
 * A collectible present with a randomly chosen image and reward type. The constructor places it at
 * the right screen edge and at a row that depends on diff, and sets drawY to the screen height,
 * then plays a sound. draw() renders the bitmap at x and drawY, not at y.
 */
package app.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorritra.app;
import com.lorritra.theconquest.Game;
import com.lorritra.theconquest.R;

public class Present {
    public double x;
    public double y;
    public double drawY;
    public double offset;
    public int rewardType;
    public boolean collected=false;
    public Bitmap bitmap;

    public Present(int diff){
        double bitmapRoll=Math.random();
        double rewardRoll=Math.random();
        // The image odds are 10% present3, 15% present1, 20% present2 and 55% present4;
        // Math.random() is below 1, so the last branch always catches the rest.
        if(bitmapRoll<0.10) { bitmap= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.present3); }
        else if(bitmapRoll<0.25) { bitmap= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.present1); }
        else if(bitmapRoll<0.45) { bitmap= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.present2); }
        else if(bitmapRoll<1) { bitmap= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.present4); }

        // The reward type odds are 33% type 2, 22% type 3, 30% type 4 and 15% type 5.
        if(rewardRoll<0.33) {rewardType=2;}
        else if(rewardRoll<0.55) {rewardType=3;}
        else if(rewardRoll<0.85) {rewardType=4;}
        else if(rewardRoll<1) {rewardType=5;}

        // Uses the bitmap's height as its width, so this right-edge placement is exact only for
        // square images.
        this.x=(ScreenConfig.screenWidth-bitmap.getHeight());
        // For example, diff 1 with a 64-pixel bitmap gives y = 10 * 64 = 640.
        this.y=(diff+9)*bitmap.getHeight();
        // Starts at the bottom edge of the screen; draw() places the present by drawY, which is
        // separate from y.
        this.drawY=ScreenConfig.screenHeight;
        this.offset=-30;
        SoundEffect.play(8);
    }


    public void draw(){
        Game.canvas.drawBitmap(bitmap,(int)x,(int)drawY,null);
    }

    /**
     * Changes only y; the drawn position stays at drawY.
     */
    public void setY(double v){
        this.y=v;
    }
}
