/*
 * Shows short toasts through the application context, so no screen is needed; the resource-id
 * overload resolves the text first.
 */
package cn.jalvalix.driver.common.tool;

import android.widget.Toast;

import cn.jalvalix.driver.base.BaseApplication;

public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(BaseApplication.context(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(BaseApplication.context().getString(resId));
    }
}
