/*
 * Checks, without asking the user, whether the camera or external-storage write permission is
 * already held; both checks go through one helper.
 */
package cn.jalvalix.driver.common.tool;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean checkCameraScanPermission(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    public static boolean checkExternalStoragePermission(Context context) {
        return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Any result other than PERMISSION_GRANTED counts as not granted.
     */
    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
