/*
 * A singleton over one private preferences file: strings are read with an empty default, and each
 * put commits before it returns, so a read right after a put sees the new value.
 */
package cn.jalvalix.driver.common.tool;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jalvalix.driver.base.BaseApplication;

/**
 * The app's stored values, in the "zhongtai_info" preferences that the screens also read directly.
 */
public class SharePreferenceUtil {
    public static final String NAME = "zhongtai_info";
    private static SharePreferenceUtil instance;
    private final Context context;
    private final SharedPreferences preferences;

    private SharePreferenceUtil(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharePreferenceUtil getInstance() {
        // The instance is rebuilt whenever BaseApplication.context() is a different object from
        // the one it was made with, so it never reads through an old context.
        if (instance == null || instance.context != BaseApplication.context()) {
            instance = new SharePreferenceUtil(BaseApplication.context());
        }
        return instance;
    }

    public String getStringValue(String key) {
        return preferences.getString(key, "");
    }

    public void putStringValue(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void putIntValue(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }
}
