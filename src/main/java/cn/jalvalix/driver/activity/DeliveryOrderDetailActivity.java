/*
 * Loads one order through DriverApi.getPaotuiDetail, using the "driver" extra as its id. It shows
 * the order as four two-line rows in fixed order: number with status and creation time, the pickup
 * side, the delivery side, and the remark. A reply with success false toasts the server's "msg"
 * and leaves the list empty.
 */
package cn.jalvalix.driver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.JsonUtil;
import cn.jalvalix.driver.common.tool.ToastUtil;
import cn.jalvalix.driver.common.tool.ViewUtils;
import cn.jalvalix.driver.module.DeliveryOrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows an errand order (extra "driver" = its id).
 */
public class DeliveryOrderDetailActivity extends BaseActivity {
    private ListView lvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
    }

    @Override
    public void initView() {
        setTitleText(R.string.order_detail);
        setBackButVisibility(true);
        lvList = findViewById(R.id.lv_list);
    }

    @Override
    public void initData() {
        DriverApi.getPaotuiDetail(getIntent().getStringExtra("driver"), new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (!object.optBoolean("success")) {
                        ToastUtil.showToast(object.optString("msg"));
                        return;
                    }
                    // The "data" object is read back as a string and parsed into DeliveryOrderInfo
                    // by JsonUtil.
                    DeliveryOrderInfo order = JsonUtil.fromJson(object.optString("data"), DeliveryOrderInfo.class);
                    List<String[]> rows = new ArrayList<>();
                    // For example, orderNo "12" gives the row title "#12".
                    rows.add(new String[]{"#" + order.orderNo, order.status + " " + order.createTime});
                    // TextUtils.isEmpty covers both null and "". A pickup with no name therefore
                    // shows its address as the title and again on the second line.
                    rows.add(new String[]{TextUtils.isEmpty(order.fromName) ? order.fromAddress : order.fromName, order.fromAddress + " " + order.fromPhone});
                    rows.add(new String[]{order.toName, order.toAddress + " " + order.toMobile});
                    // The remark is the only field mapped from null to an empty string before
                    // display.
                    rows.add(new String[]{getString(R.string.remark), order.remark == null ? "" : order.remark});
                    lvList.setAdapter(ViewUtils.twoLineAdapter(DeliveryOrderDetailActivity.this, rows));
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
