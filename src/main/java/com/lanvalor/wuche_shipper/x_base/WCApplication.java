package com.lanvalor.wuche_shipper.x_base;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context for code that has no activity at hand.
 */
public class WCApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        // This stays null until onCreate has run.
        return sContext;
    }
}
