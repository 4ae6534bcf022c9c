package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's JPushInterface (a push service; sends nothing): it only keeps the alias the
 * app sets, so runs and tests can read it with {@link #currentAlias()}.
 */
public class JPushInterface {
    private static String sAlias;

    public static void setAlias(Context context, int sequence, String alias) {
        // Stored at once; JPush registers asynchronously.
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    /** The stand-in's own view for runs and tests: the alias kept by setAlias, or null. */
    public static String currentAlias() {
        return sAlias;
    }
}
