/*
 * Thin wrappers over android.util.Log; ui writes debug lines under the fixed tag "ui", so screen
 * logs can be filtered together.
 */
package cn.jalvalix.driver.common.tool;

import android.util.Log;

public class LogUtil {
    private static final String UI = "ui";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void ui(String msg) {
        Log.d(UI, msg);
    }
}
