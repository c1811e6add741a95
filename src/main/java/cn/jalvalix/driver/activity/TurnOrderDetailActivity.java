/*
 * Shows an order offered by another driver and lets this driver accept or refuse it. initView
 * reads the order code from the extra "driver" and wires both buttons to requestDeal. initData
 * relies on that code, so initView has to run before it. The detail reply fills a three-row list
 * and only then makes the action bar visible, and a successful accept or refuse closes the screen.
 */
package cn.jalvalix.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.ToastUtil;
import cn.jalvalix.driver.common.tool.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order another driver offers this one (extra "driver" = the order's code), to accept or refuse.
 */
public class TurnOrderDetailActivity extends BaseActivity {
    private String orderCode;
    private ListView lvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
    }

    @Override
    public void initView() {
        // The detail request and both answers all use this code, which the extra named "driver"
        // carries.
        orderCode = getIntent().getStringExtra("driver");
        setTitleText(R.string.turn_order);
        setBackButVisibility(true);
        lvList = findViewById(R.id.lv_list);
        findViewById(R.id.btn_accept).setOnClickListener(v -> requestDeal(true));
        findViewById(R.id.btn_refuse).setOnClickListener(v -> requestDeal(false));
    }

    @Override
    public void initData() {
        DriverApi.getTurnOrderDetail(orderCode, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    // On failure the server's msg is shown and the list stays empty.
                    if (!object.optBoolean("success")) {
                        ToastUtil.showToast(object.optString("msg"));
                        return;
                    }
                    // Unlike the opt calls, getJSONObject throws when data is absent or not an
                    // object. The catch then only logs, so the list stays empty and the actions
                    // are not made visible.
                    JSONObject order = object.getJSONObject("data");
                    List<String[]> rows = new ArrayList<>();
                    // The rows are: shop name over shop address, customer name over customer
                    // address, and order code over the name of the driver who offered the order.
                    rows.add(new String[]{order.optString("businessname"), order.optString("businessaddr")});
                    rows.add(new String[]{order.optString("username"), order.optString("useraddress")});
                    rows.add(new String[]{order.optString("ordercode"), order.optString("turnFromName")});
                    lvList.setAdapter(ViewUtils.twoLineAdapter(TurnOrderDetailActivity.this, rows));
                    // This container holds the accept and refuse buttons. It is made visible only
                    // after the rows are set, so the buttons appear together with the order they
                    // act on.
                    findViewById(R.id.ll_actions).setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {
            }
        });
    }

    private void requestDeal(boolean accept) {
        // accept is sent as "true" or "false". The msg toast shows either way and only success
        // closes the screen, so a failed answer can be tried again.
        DriverApi.dealTurnOrder(orderCode, accept, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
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
    public void setListener() {
    }
}
