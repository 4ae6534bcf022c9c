package com.xu.xbase.tools;

import android.content.Context;

/**
 * Stand-in for the xbase library's SharedPreferences helper.
 */
public class SPUtils {
    private static final String FILE_NAME = "xbase_share_data";

    public static void put(Context context, String key, Object value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(value)).apply();
    }

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
