package cn.jalvalix.driver.common.tool;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

/**
 * The avatar kept on this phone: the settings screen writes the cropped picture to
 * getImageResource(), and the screens show it from there.
 */
public class CameraUtils {
    public static final int REQUEST_CAMERA = 1;
    private final Activity activity;

    public CameraUtils(Activity activity) {
        this.activity = activity;
    }

    public String getImageResource() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wlPicture" + File.separator + "headPic.jpg";
    }

    public void setICoinView(ImageView view, String path) {
        view.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    public void useCamera() {
        PhotoUtils.takePicture(activity, Uri.fromFile(new File(getImageResource())), REQUEST_CAMERA);
    }
}
