/*
 * Fetches the commission report for the "driver" extra, which also prefixes the title. It lists
 * one two-line row per element of the reply's "data" array: the element's "month", then
 * commission_row formatted with its order count and commission text. The list stays empty until
 * the reply arrives.
 */
package cn.jalvalix.driver.activity;

import android.os.Bundle;
import android.widget.ListView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One year's months (extra "driver" = the year) with the driver's finished orders and commission.
 */
public class CommissionReportDetailActivity extends BaseActivity {
    private ListView lvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
    }

    @Override
    public void initView() {
        setTitleText(getIntent().getStringExtra("driver") + getString(R.string.commission_report));
        setBackButVisibility(true);
        lvList = findViewById(R.id.lv_list);
    }

    @Override
    public void initData() {
        DriverApi.getCommissionReport(getIntent().getStringExtra("driver"), new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    // optJSONArray returns null when "data" is missing or not an array, and the
                    // loop guard turns that into an empty list.
                    JSONArray months = new JSONObject(responseString).optJSONArray("data");
                    List<String[]> rows = new ArrayList<>();
                    for (int i = 0; months != null && i < months.length(); i++) {
                        JSONObject month = months.getJSONObject(i);
                        // Missing fields fall back to 0 orders and an empty commission string,
                        // through optInt and optString.
                        rows.add(new String[]{month.optString("month"), getString(R.string.commission_row,
                                month.optInt("orders"), month.optString("commission"))});
                    }
                    // The adapter is set inside the callback, so it replaces whatever the list
                    // showed before.
                    lvList.setAdapter(ViewUtils.twoLineAdapter(CommissionReportDetailActivity.this, rows));
                } catch (JSONException e) {
                    // If an element is not an object, getJSONObject throws, so no adapter is set
                    // at all, not even for the earlier rows.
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
