package com.lorritra;

import android.app.Application;
import android.content.Context;

/**
 * The Application. Game, BitmapBank, BuildingManager, GameSaver and ScreenConfig read context when
 * their classes load, so it is set here, before any activity starts.
 */
public class app extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
