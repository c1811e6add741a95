/*
 * Sends the typed mobile number to DriverApi.bindMobile. When the server reports success, it saves
 * the number under "mobile", sets it on the application's login response, writes that response
 * back as JSON under "login_string", and closes. The server's "msg" is toasted for every parsed
 * reply. A refusal, failed request or unparsable reply leaves the screen open and changes nothing.
 */
package cn.jalvalix.driver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.base.BaseApplication;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;
import cn.jalvalix.driver.common.tool.ToastUtil;

import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds a new mobile to the driver (extra "number" = the present one); the new one logs in then.
 */
public class BindMobileActivity extends BaseActivity {
    private EditText etMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
    }

    @Override
    public void initView() {
        setTitleText(R.string.bind_mobile);
        setBackButVisibility(true);
        etMobile = findViewById(R.id.et_one);
        // The present number is only a hint, so the field starts empty and submitting it untouched
        // hits the input_empty check.
        etMobile.setHint(getIntent().getStringExtra("number"));
        findViewById(R.id.btn_submit).setOnClickListener(v -> requestBindMobile());
    }

    private void requestBindMobile() {
        // The input is trimmed, so spaces alone count as empty.
        final String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast(R.string.input_empty);
            return;
        }
        DriverApi.bindMobile(mobile, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    ToastUtil.showToast(object.optString("msg"));
                    if (object.optBoolean("success")) {
                        SharePreferenceUtil.getInstance().putStringValue("mobile", mobile);
                        // This must run before the response is serialised just below, or the saved
                        // JSON would still carry the old number.
                        BaseApplication.context().getLoginResponse().munber = mobile;
                        SharePreferenceUtil.getInstance().putStringValue("login_string", new Gson().toJson(BaseApplication.context().getLoginResponse()));
                        // Finishing only on success keeps the form open for another try after a
                        // refusal.
                        finish();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only logged, so the user sees no toast.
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
