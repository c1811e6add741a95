/*
 * Runs the settings screen of a logged-in driver: it shows the avatar, name and bound phone
 * number, and sends row taps to other screens, web pages or logout. The avatar row opens a bottom
 * dialog built by initPhotoSelect, whose two options reach onClick and start either a camera
 * capture (request CAMERA) or a gallery pick (request PHOTO). onActivityResult hands the chosen
 * image Uri to startImageAction, which launches a crop with request code 3. The cropped bitmap
 * comes back to saveCropAvator, which rounds it, writes a PNG, uploads it and then calls
 * requestUpdatePic to record the new server path. The shared loginResponse is set in initData and
 * read by onResume, the click handlers and requestUpdatePic, so initData must run before the
 * screen is shown.
 */
package cn.jalvalix.driver.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.base.BaseApplication;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.CameraUtils;
import cn.jalvalix.driver.common.tool.CookieUtils;
import cn.jalvalix.driver.common.tool.FileUtil;
import cn.jalvalix.driver.common.tool.GlideApp;
import cn.jalvalix.driver.common.tool.PermissionUtils;
import cn.jalvalix.driver.common.tool.PhotoUtils;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;
import cn.jalvalix.driver.common.tool.SystemUtil;
import cn.jalvalix.driver.common.tool.ToastUtil;
import cn.jalvalix.driver.common.ui.CircleImageView;
import cn.jalvalix.driver.module.LoginResponse;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the two text views inside the avatar dialog; the rows
 * of the main layout go through the ButterKnife-bound onViewClicked instead.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.civ_driver_avater)
    CircleImageView civDriverAvater;
    @BindView(R.id.rl_driver_avater)
    RelativeLayout rlDriverAvater;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.rl_driver_name)
    RelativeLayout rlDriverName;
    @BindView(R.id.tv_driver_bind_mobile)
    TextView tvDriverBindMobile;
    @BindView(R.id.rl_driver_bind_mobile)
    RelativeLayout rlDriverBindMobile;
    @BindView(R.id.tv_driver_password)
    TextView tvDriverPassword;
    @BindView(R.id.rl_driver_password)
    RelativeLayout rlDriverPassword;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    private int REQUEST_CODE_TAKE_PICTURE = 1;
    /**
     * Bottom dialog offering camera or album; it is built once in initView and dismissed at the
     * top of every onActivityResult.
     */
    private AlertDialog dialogImage;
    private CameraUtils utils;
    /**
     * Session data shared with the application; its pic field is replaced only after the server
     * accepts a new avatar.
     */
    private LoginResponse loginResponse;
    /**
     * Full-size camera output; the CAMERA branch reads this same file back to feed the crop.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "uploadImage.jpg");
    /**
     * Target of the rounded PNG that is written and then uploaded.
     */
    private String saveImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wlPicture" + File.separator + "headPic.jpg";
    /**
     * Request codes for capture and gallery pick; the crop result uses the literal 3.
     */
    private static final int CAMERA = 1;
    private static final int PHOTO = 2;

    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

    }

    @Override
    public void initView() {
        setTitleText(R.string.setting);
        setBackButVisibility(true);
        initPhotoSelect();
        utils = new CameraUtils(this);
        utils.getImageResource();
        String path = utils.getImageResource();
        File file = new File(path);
        if (file.exists()) {
            utils.setICoinView(civDriverAvater, path);
        } else {
            civDriverAvater.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_avater));
        }
    }

    @Override
    public void initData() {
        // The remote avatar URL is a fixed prefix plus loginResponse.pic; once Glide finishes it
        // replaces whatever initView drew.
        loginResponse = BaseApplication.context().getLoginResponse();
        GlideApp.with(this).load("https://image.driver-platform.example/" + loginResponse.pic).into(civDriverAvater);
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        tvDriverName.setText(loginResponse.name);
        tvDriverBindMobile.setText(loginResponse.munber);
    }

    @OnClick({R.id.rl_driver_avater, R.id.rl_driver_name, R.id.rl_driver_bind_mobile, R.id.rl_driver_password, R.id.rl_about_us, R.id.tv_login_out, R.id.rl_about_xieyi, R.id.rl_privacy_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_driver_avater:
                // Gravity and animation are set on the dialog window before show, and the dialog
                // is shown only when that window exists.
                Window window = dialogImage.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.dialogAnim);
                    dialogImage.show();
                }
                break;
            // The name row is bound but triggers nothing.
            case R.id.rl_driver_name:
                break;
            case R.id.rl_driver_bind_mobile:
                Intent intent = new Intent(this, BindMobileActivity.class);
                // The bind-mobile screen receives the current number under the "number" extra.
                intent.putExtra("number", loginResponse.munber);
                startActivity(intent);
                break;
            case R.id.rl_driver_password:
                Intent intentpass = new Intent(this, ChangePassWordActivity.class);
                startActivity(intentpass);
                break;
            case R.id.rl_about_us:
                Intent intentAboutUs = new Intent(this, AboutUsActivity.class);
                startActivity(intentAboutUs);
                break;
            case R.id.tv_login_out:
                requestLogout();
                break;
            case R.id.rl_about_xieyi:
                // Both agreement rows open WebActivity with a "url" and a "title" extra.
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("url", "http://www.partner-portal.example/userp.html");
                intent2.putExtra("title", getString(R.string.user_protocol));
                startActivity(intent2);
                break;
            case R.id.rl_privacy_protocol:
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("url", "http://www.driver-platform.example/secret.html");
                intent1.putExtra("title", getString(R.string.privacy_protocol));
                startActivity(intent1);
                break;
        }
    }

    private void refreshImage() {
        utils.useCamera();
    }


    private void initPhotoSelect() {
        // The inflated view has no parent; both option texts point back to this activity's
        // onClick.
        View viewPhoto = LayoutInflater.from(this).inflate(R.layout.item_select_head, null);
        TextView tvPhotoType = viewPhoto.findViewById(R.id.tv_photo_type);
        tvPhotoType.setText(R.string.choose_photo_change_type);
        TextView tvPhotoCamera = viewPhoto.findViewById(R.id.tv_select_camera);
        tvPhotoCamera.setText(R.string.camera_change);
        tvPhotoCamera.setOnClickListener(this);
        TextView tvPhonePhoto = viewPhoto.findViewById(R.id.tv_select_photo);
        tvPhonePhoto.setText(R.string.album_change);
        tvPhonePhoto.setOnClickListener(this);
        dialogImage = new AlertDialog.Builder(this).setView(viewPhoto).create();
    }

    /**
     * Sends the device IMEI to the logout endpoint. On success it drops the session object,
     * cookies and the stored password, token and working values, then starts LoginActivity with
     * NEW_TASK and CLEAR_TASK so the old back stack, this screen included, is removed. A false
     * flag shows a toast, a parse error is only logged, and a network failure does nothing.
     */
    private void requestLogout() {


        DriverApi.logout(SystemUtil.getIMEI(this), new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // optBoolean yields false when "success" is missing or not a boolean, so such
                    // replies count as a failed logout.
                    if (jsonObject.optBoolean("success")) {
                        BaseApplication.context().setLoginResponse(null);
                        CookieUtils.clearCookie(SettingActivity.this);
                        SharePreferenceUtil.getInstance().putStringValue("password", "");
                        SharePreferenceUtil.getInstance().putStringValue("token", "");
                        SharePreferenceUtil.getInstance().putStringValue("working", "");

                        Intent logoutIntent = new Intent(SettingActivity.this, LoginActivity.class);
                        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        startActivity(logoutIntent);

                    } else {
                        ToastUtil.showToast(R.string.logout_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {

            }
        });
    }


    /**
     * Picks the avatar source: a null path or the value "1" gives the default drawable, and
     * otherwise an existing file goes through CameraUtils with the default as fallback.
     */
    private void setIma() {
        CameraUtils utils = new CameraUtils(this);
        String path = utils.getImageResource();
        if (path == null || path.equals("1")) {
            civDriverAvater.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_avater));
        } else {
            File file = new File(path);
            if (file.exists()) {
                utils.setICoinView(civDriverAvater, path);
            } else {
                civDriverAvater.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_avater));
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each option only checks its permission and shows a toast when it is missing; no
        // permission request is made here.
        if (v != null) {
            switch (v.getId()) {
                case R.id.tv_select_camera:
                    if (PermissionUtils.checkCameraScanPermission(this)) {
                        autoObtainCameraPermission();
                    } else {
                        ToastUtil.showToast(R.string.unopened_photo_authority);
                    }
                    break;
                case R.id.tv_select_photo:
                    if (PermissionUtils.checkExternalStoragePermission(this)) {
                        // ACTION_PICK on the external images collection; the result comes back as
                        // PHOTO.
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, PHOTO);
                    } else {
                        ToastUtil.showToast(R.string.unopened_file_access_rights);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void autoObtainCameraPermission() {
        if (PhotoUtils.hasSdcard()) {
            imageUri = Uri.fromFile(fileUri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过FileProvider创建一个content类型的Uri
                imageUri = FileProvider.getUriForFile(this, "com.dashenmao.chidiansha.driver.fileProvider", fileUri);
            }
            PhotoUtils.takePicture(this, imageUri, CAMERA);
        } else {
            ToastUtil.showToast(R.string.no_sd_card);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dismissed before any branch, whichever request returned.
        if (dialogImage != null) {
            dialogImage.dismiss();
        }

        switch (requestCode) {
            // The capture result Intent is not read; the photo is in fileUri, so its Uri is
            // rebuilt the same way it was built for the capture.
            case CAMERA:
                // A cancelled capture ends silently.
                if (resultCode == RESULT_OK) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Uri tempUri = Uri.fromFile(fileUri);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri
                            tempUri = FileProvider.getUriForFile(this, "com.dashenmao.chidiansha.driver.fileProvider", fileUri);
                        }
                        // Asks for a 200×200 crop whose result returns as request 3.
                        startImageAction(tempUri, 200, 200, 3, true);
                    } else {
                        ToastUtil.showToast(R.string.sd_card_unuse);
                    }
                }
                break;
            case PHOTO:
                // A null Intent returns before resultCode is checked, so a cancelled pick with no
                // data shows no toast, while a cancel that carries data shows photo_get_fail.
                if (data == null)
                    return;
                if (resultCode == RESULT_OK) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        if(data.getData()== null){
                            return;
                        }
                        Uri tempUri = data.getData();
                        Log.d("filePath", "avatar - uriPhoto = " + tempUri);
                        startImageAction(tempUri, 200, 200, 3, true);
                    } else {
                        ToastUtil.showToast(R.string.sd_card_unuse);
                    }
                } else {
                    ToastUtil.showToast(R.string.photo_get_fail);
                }
                break;
            // The crop result carries the bitmap in its extras, so a missing Intent ends the flow.
            case 3:// 处理结果
                if (data == null) {
                    return;
                } else {
                    saveCropAvator(data, 130);
                }
                break;
        }
    }


    /*
     * 剪切图片
     */
    private void startImageAction(Uri uri, int outputX,
                                  int outputY, int requestCode, boolean isCrop) {
        // With isCrop set it uses the CROP action and, on N and later, grants read access to the
        // content Uri; otherwise it falls back to ACTION_GET_CONTENT. The extras ask for a 1:1
        // square at outputX×outputY and return-data true, so the cropped bitmap comes back in the
        // "data" extra that saveCropAvator reads. If no app handles the action, the user gets a
        // toast instead of a crash.
        Intent intent = null;
        if (isCrop) {
            intent = new Intent("com.android.camera.action.CROP");
            //点调用裁剪的意图，也添加访问模式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT, null);

        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); //人脸识别
        Log.d("filePath", "avatar - bitmap = intent");
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // no app on the device takes the crop action
            ToastUtil.showToast(R.string.photo_get_fail);
        }
    }


    /*
     * 保存剪切的图片
     */
    private void saveCropAvator(Intent data, int corner) {
        // Reads the "data" bitmap from the crop result, rounds its corners with radius corner, and
        // encodes it.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            Bitmap headPortrait = bundle.getParcelable("data");
            Log.d("life", "avatar - bitmap = " + headPortrait);

            if (headPortrait == null) {
                return;
            }
            headPortrait = toRoundCorner(headPortrait, corner);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG keeps the transparent corners that JPEG would fill in; the quality value 100 is
            // ignored for PNG.
            headPortrait.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] buffer = baos.toByteArray();
            Log.d("filePath", "avatar - bitmap = " + headPortrait);
            // Uploads only when the file write succeeds; otherwise the flow ends silently.
            if (FileUtil.writeFile(saveImagePath, buffer)) {
                Log.d("filePath", "filePath = " + saveImagePath);
                try {
                    uploadImage(saveImagePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Recycles the rounded copy once its bytes are on disk; the source bitmap from the
            // extras is not recycled here.
            if (null != headPortrait) {
                if (!headPortrait.isRecycled()) {
                    headPortrait.recycle();
                }
            }
        }
    }


    /*
     * 圆角图片
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int corner) {
        // Draws into a new ARGB_8888 bitmap of the same size. It clears it to transparent, paints
        // an opaque rounded rectangle as a mask, then draws the source with SRC_IN, which keeps
        // source pixels only where the mask is opaque. For a 200×200 input with corner 20, the
        // pixels outside a radius-20 quarter circle in each corner stay at alpha 0. Only the alpha
        // of color matters, because SRC_IN takes its colors from the source.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = corner;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }


    /**
     * A missing file gives a toast and no request. Otherwise the upload runs in two steps: the
     * upload reply's "data" field holds the server path, and requestUpdatePic then sets that path
     * as the user's picture. Failures and false flags are not reported.
     */
    private void uploadImage(String path) throws FileNotFoundException {
        Log.d("params", "path = " + path);
        final File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showToast(R.string.file_is_not_exist);
            return;
        }
        DriverApi.uploadImage(file, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.optBoolean("success")) {
                        final String imagePath = jsonObject.optString("data");
                        requestUpdatePic(imagePath);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {

            }
        });

    }

    private void requestUpdatePic(final String imagePath) {
        DriverApi.updateUserPic(imagePath, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.optBoolean("success")) {
                        // The shared pic is changed only after the server confirms, and the view
                        // reloads from the same URL prefix that initData uses.
                        loginResponse.pic = imagePath;
                        Glide.with(SettingActivity.this).load("https://image.driver-platform.example/" + imagePath).into(civDriverAvater);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {

            }
        });

    }
}
