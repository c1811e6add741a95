/*
 * Reuses the shared form layout for three fields: the old password, the new one and its
 * confirmation, with the second and third made visible. Submitting checks that old and new are
 * non-empty and that the confirmation matches exactly, then sends both MD5 hashes through
 * DriverApi.changePassword. A reply with success true stores the new password under "password" and
 * closes the screen. The server's "msg" is toasted for every parsed reply.
 */
package cn.jalvalix.driver.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.MD5Util;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;
import cn.jalvalix.driver.common.tool.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets a new password once the server has checked the old one.
 */
public class ChangePassWordActivity extends BaseActivity {
    private EditText etOld;
    private EditText etNew;
    private EditText etConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
    }

    @Override
    public void initView() {
        setTitleText(R.string.change_password);
        setBackButVisibility(true);
        etOld = findViewById(R.id.et_one);
        etOld.setHint(R.string.old_password);
        etOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etNew = findViewById(R.id.et_two);
        etNew.setHint(R.string.new_password);
        etNew.setVisibility(View.VISIBLE);
        etConfirm = findViewById(R.id.et_three);
        etConfirm.setHint(R.string.confirm_password);
        etConfirm.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_submit).setOnClickListener(v -> requestChangePassword());
    }

    private void requestChangePassword() {
        // Passwords are not trimmed, so leading or trailing spaces are part of the password and of
        // its hash.
        String oldPassword = etOld.getText().toString();
        final String newPassword = etNew.getText().toString();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            ToastUtil.showToast(R.string.input_empty);
            return;
        }
        // The comparison is exact, so an empty confirmation fails here whenever the new password
        // is non-empty.
        if (!newPassword.equals(etConfirm.getText().toString())) {
            ToastUtil.showToast(R.string.password_mismatch);
            return;
        }
        // Only the hashes go to the server; for example, the old password "abc" is sent as
        // MD5Util.MD5("abc").
        DriverApi.changePassword(MD5Util.MD5(oldPassword), MD5Util.MD5(newPassword), new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    ToastUtil.showToast(object.optString("msg"));
                    if (object.optBoolean("success")) {
                        // The typed text is kept, not its hash, in the same form that
                        // LoginActivity stores under this key.
                        SharePreferenceUtil.getInstance().putStringValue("password", newPassword);
                        finish();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only logged, so the user sees no toast and stays
                    // on the form.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }
}
