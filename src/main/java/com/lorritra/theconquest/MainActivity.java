package com.lorritra.theconquest;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import b.c.b.a.f.a.gf;

/**
 * The start. Game reads and writes the static members below.
 */
public class MainActivity extends Activity {

    /** Runs Game's loop; kept here so a recreated view reuses it. */
    public static Thread mainThread;
    /** The rewarded ad (a b.c.b.a.f.a.gf), shown by Game.showRewardedAd. */
    public static Object adLoader;
    /** False until the map is loaded: the "Please Wait" screen shows until then. */
    public static boolean isLoaded;
    /** Its handleMessage shows the rewarded ad. */
    public static Handler messageHandler;
    /** The bar at the bottom of the screen; its height is activityHeight. */
    public static View activityView;
    public static int activityHeight;
    /** Space left below the dialogs for the bar at the bottom of the screen. */
    public static int bottomInset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adLoader = new gf();
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Game.showRewardedAd();
            }
        };
        setContentView(R.layout.activity_main);
        activityView = findViewById(R.id.bottom_bar);
        bottomInset = activityView.getLayoutParams().height;
    }

    /** The game loop pauses the music while the game is away. */
    @Override
    protected void onPause() {
        super.onPause();
        Game.musicEnabled = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Game.musicEnabled = true;
    }
}
