package cn.jalvalix.driver.common.tool;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class SystemUtil {

    /**
     * This device's identifier for the server: the phone's IMEI is no longer readable by apps, so
     * it is ANDROID_ID, or an id made once and kept in the app's preferences where there is none.
     */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharePreferenceUtil preferences = SharePreferenceUtil.getInstance();
        id = preferences.getStringValue("device_id");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            preferences.putStringValue("device_id", id);
        }
        return id;
    }
}
