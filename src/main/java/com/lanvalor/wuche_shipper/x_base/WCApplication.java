package com.lanvalor.wuche_shipper.x_base;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.lanvalor.wuche_shipper.common.UrlContent;

/**
 * The app's Application: keeps the application context for code that has no activity at hand, and
 * takes the device id that login sends.
 */
public class WCApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        UrlContent.DEVICE_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static Context getContext() {
        return sContext;
    }
}
