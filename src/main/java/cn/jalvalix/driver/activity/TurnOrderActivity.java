/*
 * Lets the driver hand an order to another driver by entering that driver's mobile. initView
 * reuses a one-field form layout, titles it with the order code and wires the submit button to
 * requestTurnOrder. requestTurnOrder posts the order id and the trimmed mobile, and closes the
 * screen once the server reports success.
 */
package cn.jalvalix.driver.activity;

import android.os.Bundle;
import android.widget.EditText;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offers an order (extras "driver" = its id, "code" = its code) to another driver, named by mobile.
 */
public class TurnOrderActivity extends BaseActivity {
    private EditText etMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.turn_order) + " " + getIntent().getStringExtra("code"));
        setBackButVisibility(true);
        // The shared form layout's first field is used for the mobile, so its hint is set here
        // rather than in the layout.
        etMobile = findViewById(R.id.et_one);
        etMobile.setHint(R.string.turn_mobile);
        findViewById(R.id.btn_submit).setOnClickListener(v -> requestTurnOrder());
    }

    private void requestTurnOrder() {
        // The mobile is trimmed but not otherwise checked here, so an empty field is still sent.
        DriverApi.turnOrder(getIntent().getStringExtra("driver"), etMobile.getText().toString().trim(), new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    // The server's msg is shown whether or not the turn succeeded. Only success
                    // closes the screen, so after a failure the driver can change the number and
                    // submit again.
                    ToastUtil.showToast(object.optString("msg"));
                    if (object.optBoolean("success")) {
                        finish();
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

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }
}
