/*
 * Opens the main screen at once when both "token" and "login_string" are saved; otherwise it shows
 * the shared form with mobile and password fields. Login hashes the password and sends it with the
 * app's versionCode, the device id from SystemUtil.getIMEI, and a fixed 5479. On success it stores
 * the raw "data" text, its token, the mobile, the typed password and versionCode in preferences.
 * It then sets the parsed LoginResponse on the application and opens MainActivity. Any
 * unsuccessful reply or failed request shows login_fail rather than the server's message.
 */
package cn.jalvalix.driver.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.base.BaseApplication;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.JsonUtil;
import cn.jalvalix.driver.common.tool.MD5Util;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;
import cn.jalvalix.driver.common.tool.SystemUtil;
import cn.jalvalix.driver.common.tool.ToastUtil;
import cn.jalvalix.driver.module.LoginResponse;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: logs the driver in with mobile and password and opens the main screen, at once
 * when a login is saved.
 */
public class LoginActivity extends BaseActivity {
    private EditText etMobile;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharePreferenceUtil preferences = SharePreferenceUtil.getInstance();
        // Both keys must be non-empty, so a saved token without login_string still shows the form.
        if (!TextUtils.isEmpty(preferences.getStringValue("token")) && !TextUtils.isEmpty(preferences.getStringValue("login_string"))) {
            openMain();
            // Returning here skips setContentView, so this finishing instance never gets the form
            // layout.
            return;
        }
        setContentView(R.layout.activity_form);
    }

    @Override
    public void initView() {
        setTitleText(R.string.login);
        etMobile = findViewById(R.id.et_one);
        etMobile.setHint(R.string.mobile_hint);
        etPassword = findViewById(R.id.et_two);
        etPassword.setHint(R.string.password_hint);
        etPassword.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_submit).setOnClickListener(v -> login());
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }

    private void login() {
        final String mobile = etMobile.getText().toString().trim();
        // Unlike the mobile, the password is not trimmed.
        final String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            ToastUtil.showToast(R.string.input_empty);
            return;
        }
        // The version code is read once, so the request and the stored "versionCode" hold the same
        // number.
        final int versionCode = versionCode();
        DriverApi.login(mobile, MD5Util.MD5(password), versionCode, SystemUtil.getIMEI(this), 5479, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (!object.optBoolean("success")) {
                        ToastUtil.showToast(R.string.login_fail);
                        return;
                    }
                    String data = object.optString("data");
                    LoginResponse loginResponse = JsonUtil.fromJson(data, LoginResponse.class);
                    SharePreferenceUtil preferences = SharePreferenceUtil.getInstance();
                    // The reply text is stored unparsed under login_string; BindMobileActivity
                    // later overwrites this key with a re-serialised LoginResponse.
                    preferences.putStringValue("login_string", data);
                    preferences.putStringValue("token", loginResponse.token);
                    preferences.putStringValue("mobile", mobile);
                    preferences.putStringValue("password", password);
                    preferences.putIntValue("versionCode", versionCode);
                    BaseApplication.context().setLoginResponse(loginResponse);
                    ToastUtil.showToast(R.string.login_success);
                    openMain();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {
                ToastUtil.showToast(R.string.login_fail);
            }
        });
    }

    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 1 when the app's own package cannot be looked up.
            return 1;
        }
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return to the login form.
        finish();
    }
}
