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
    public int lane;
    public boolean collected=false;
    public Bitmap bitmap;

    public Present(int diff){
        double rand=Math.random();
        double rand2=Math.random();
        // The bitmap odds are 10% present3, 15% present1, 20% present2 and 55% present4.
        // Math.random() is below 1, so one branch always sets bitmap.
        if(rand<0.10) { bitmap= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.present3); }
        else if(rand<0.25) { bitmap= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.present1); }
        else if(rand<0.45) { bitmap= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.present2); }
        else if(rand<1) { bitmap= BitmapFactory.decodeResource(app.context.getResources(), R.drawable.present4); }

        // The lane odds are 33% lane 2, 22% lane 3, 30% lane 4 and 15% lane 5.
        if(rand2<0.33) {lane=2;}
        else if(rand2<0.55) {lane=3;}
        else if(rand2<0.85) {lane=4;}
        else if(rand2<1) {lane=5;}

        this.x=(ScreenConfig.screenWidth-bitmap.getHeight());
        // Example: diff 1 with a 64-pixel-high bitmap gives y = 640.
        this.y=(diff+9)*bitmap.getHeight();
        // draw() uses drawY, not y, and drawY starts at the bottom edge of the screen.
        this.drawY=ScreenConfig.screenHeight;
        this.offset=-30;
        SoundEffect.play(8);
    }


    public void draw(){
        Game.canvas.drawBitmap(bitmap,(int)x,(int)drawY,null);
    }

    public void setY(double v){
        this.y=v;
    }
}
