package cn.jalvalix.driver.common.tool;

import android.content.Context;

import com.loopj.android.http.PersistentCookieStore;

public class CookieUtils {

    /**
     * Drops the cookies the HTTP client kept.
     */
    public static void clearCookie(Context context) {
        new PersistentCookieStore(context).clear();
    }
}
