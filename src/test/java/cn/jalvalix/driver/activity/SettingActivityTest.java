/*
 * Exercises the settings screen opened from the main screen's settings entry. It covers the driver
 * shown, the title-bar buttons, changing the avatar by camera or album with crop and upload,
 * binding a new mobile, changing the password, the about and protocol pages, and logout. Screens
 * started from settings are taken in order from the started-activity queue and built by next, and
 * forms are typed and submitted through fill. The mobile and password tests end by logging in
 * again with the new values, to prove the server kept them.
 */
package cn.jalvalix.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.ServerTest;
import cn.jalvalix.driver.base.BaseApplication;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends ServerTest {
    private SettingActivity setting;

    @Before
    public void openSetting() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.ll_setting));
        // Built from the intent the main screen started, so the settings screen opens with every
        // extra that launch carries.
        setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private <T extends Activity> T next(Class<T> type) {
        // Each call consumes the next started intent, so calls must follow the clicks in the same
        // order.
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void fill(Activity form, String... values) {
        int[] ids = {R.id.et_one, R.id.et_two, R.id.et_three};
        // Values fill et_one, et_two and et_three in that order. Fields with no value keep their
        // text, and more than three values would run past the id array.
        for (int i = 0; i < values.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        click(form.findViewById(R.id.btn_submit));
    }

    /** Logging in anew from the launcher works with these. */
    private static void logsInWith(String mobile, String password) {
        // Emptying the stored token means the check does not rest on the session saved earlier in
        // the test.
        SharePreferenceUtil.getInstance().putStringValue("token", "");
        assertEquals(MainActivity.class.getName(), logIn(mobile, password).getComponent().getClassName());
    }

    @Test
    public void showsTheDriver() {
        assertEquals("张师傅", text(setting.findViewById(R.id.tv_driver_name)));
        assertEquals("13800000001", text(setting.findViewById(R.id.tv_driver_bind_mobile)));
    }

    @Test
    public void titleBarShowsTheHistoryAndWithdrawButtons() {
        List<String> clicked = new ArrayList<>();
        // Each listener records its own label, so the list order proves each click reached its own
        // button.
        setting.setCheckHistoryImageButtonVisibility(true, R.drawable.jiantou, v -> clicked.add("history"));
        setting.showRightTixian(true, v -> clicked.add("withdraw"));
        click(setting.findViewById(R.id.title_check_history_ib));
        click(setting.findViewById(R.id.title_right_tixian_tv));
        assertEquals(Arrays.asList("history", "withdraw"), clicked);
        // Hiding accepts a null listener and leaves the view GONE rather than INVISIBLE.
        setting.showRightTixian(false, null);
        assertEquals(View.GONE, setting.findViewById(R.id.title_right_tixian_tv).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPhotoIsCroppedUploadedAndSetAsAvatar() throws Exception {
        // Native graphics mode lets the rounded avatar be checked pixel by pixel. Mounted storage
        // and the camera permission are set up before the camera choice is clicked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(setting.findViewById(R.id.rl_driver_avater));
        Dialog photo = ShadowDialog.getLatestDialog();
        click(photo.findViewById(R.id.tv_select_camera));
        Intent camera = shadowOf(setting).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture output is a content URI under the app's FileProvider authority rather than a
        // file path.
        assertEquals("com.dashenmao.chidiansha.driver.fileProvider", camera.<android.net.Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getAuthority());

        // With EXTRA_OUTPUT set the camera returns no data intent, and a RESULT_OK alone moves on
        // to the crop request.
        shadowOf(setting).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(setting).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The crop result hands back a 200 by 200 red bitmap under data, which the screen uploads
        // as the avatar.
        shadowOf(setting).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // The first stored picture is named pic-1.png, and the driver's pic field switches to it
        // once the upload finishes.
        waitFor(() -> server.driver("13800000001").get("pic").getAsString().equals("pic-1.png"));
        byte[] stored = server.picture("pic-1.png");
        // A PNG file starts with one signature byte followed by the letters PNG, so bytes 1 to 3
        // show the upload was encoded as PNG.
        assertEquals("PNG", new String(stored, 1, 3));
        // rounded: the corners are cut away
        Bitmap avatar = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // A fully transparent top-left pixel against a red centre at 100,100 shows the corners
        // were cut away while the middle kept the photo.
        assertEquals(0, Color.alpha(avatar.getPixel(0, 0)));
        assertEquals(Color.RED, avatar.getPixel(100, 100));
    }

    @Test
    public void albumPicksAnImageAndMissingPermissionsLaunchNothing() {
        click(setting.findViewById(R.id.rl_driver_avater));
        Dialog photo = ShadowDialog.getLatestDialog();
        click(photo.findViewById(R.id.tv_select_camera));
        // With no permission granted, the camera choice and the album choice each show their own
        // toast and start nothing.
        assertEquals(setting.getString(R.string.unopened_photo_authority), ShadowToast.getTextOfLatestToast());
        click(photo.findViewById(R.id.tv_select_photo));
        assertEquals(setting.getString(R.string.unopened_file_access_rights), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(setting).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(photo.findViewById(R.id.tv_select_photo));
        Intent pick = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // a phone with no crop app: the picked photo gets the failure toast
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With checkActivities(true), starting an intent that no installed activity handles fails,
        // and the crop request that follows the picked image is such an intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/1")));
        assertEquals(setting.getString(R.string.photo_get_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindsANewMobile() {
        click(setting.findViewById(R.id.rl_driver_bind_mobile));
        BindMobileActivity bind = next(BindMobileActivity.class);
        fill(bind, "");
        assertEquals(bind.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());
        fill(bind, "13800000009");
        waitFor(bind::isFinishing);
        assertEquals("13800000009", server.driver("13800000009").get("mobile").getAsString());
        // after a restart the main screen restores the login from what was stored
        BaseApplication.context().setLoginResponse(null);
        MainActivity restarted = Robolectric.setupActivity(MainActivity.class);
        assertEquals("13800000009", text(restarted.findViewById(R.id.tv_account_mobile)));
        logsInWith("13800000009", "123456");
    }

    @Test
    public void changesThePassword() {
        click(setting.findViewById(R.id.rl_driver_password));
        ChangePassWordActivity change = next(ChangePassWordActivity.class);
        // Checks run in this order: empty fields, then mismatched new passwords, both toasted
        // right after submit, then a wrong old password that the server rejects. Only the right
        // old password finishes the screen.
        fill(change, "123456", "", "");
        assertEquals(change.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());
        fill(change, "123456", "654321", "654322");
        assertEquals(change.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());
        fill(change, "000000", "654321", "654321");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(change, "123456", "654321", "654321");
        waitFor(change::isFinishing);
        // The new password must now work for a fresh login.
        logsInWith("13800000001", "654321");
    }

    @Test
    public void aboutUsAndTheProtocolPages() {
        click(setting.findViewById(R.id.rl_about_us));
        AboutUsActivity about = next(AboutUsActivity.class);
        ListView rows = about.findViewById(R.id.lv_list);
        TextView version = rows.getAdapter().getView(0, null, rows).findViewById(android.R.id.text2);
        assertEquals("版本 19.11.14.0", text(version));

        click(setting.findViewById(R.id.rl_privacy_protocol));
        WebActivity web = next(WebActivity.class);
        // The privacy page opens in WebActivity under the privacy_protocol title and loads its
        // page into the web view.
        assertEquals(setting.getString(R.string.privacy_protocol), text(web.findViewById(R.id.title_text)));
        assertEquals("http://www.driver-platform.example/secret.html", shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
        click(setting.findViewById(R.id.rl_about_xieyi));
        // The user agreement entry is checked only by the url extra of the intent it starts.
        assertEquals("http://www.partner-portal.example/userp.html", shadowOf(setting).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void logoutEndsTheSessionAndClearsTheStoredLogin() throws Exception {
        String token = SharePreferenceUtil.getInstance().getStringValue("token");
        click(setting.findViewById(R.id.tv_login_out));
        // Logout completes asynchronously, so the test peeks until an intent appears before taking
        // it.
        waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must be exactly NEW_TASK plus CLEAR_TASK, so the login screen replaces the
        // whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        SharePreferenceUtil preferences = SharePreferenceUtil.getInstance();
        // Joining the three stored values gives an empty string only if each one is empty; a null
        // would add the text null.
        assertEquals("", preferences.getStringValue("password") + preferences.getStringValue("token") + preferences.getStringValue("working"));
        // The token read before logout is now refused by the server, which answers with its login
        // prompt.
        assertTrue(post("waimaiCount", "token=" + token).contains("请先登录"));
    }
}
