/*
 * Info and debug logging; one overload falls back to the fixed tag "driver" when no tag is given.
 */
package cn.jalvalix.driver.common.tool;

import android.util.Log;

public class TLog {
    private static final String LOG_TAG = "driver";

    public static void log(String msg) {
        Log.i(LOG_TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
