/*
 * Lists per-shop order statistics for the driver. onCreate sets the shared list layout, initView
 * finds its ListView, and initData asks the server for the figures and hands the parsed list to
 * OrderStatisticsAdapter. The ListView must be found before the reply arrives, because the
 * callback sets the adapter on lvList.
 */
package cn.jalvalix.driver.activity;

import android.os.Bundle;
import android.widget.ListView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.adapter.OrderStatisticsAdapter;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.JsonUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shops the driver served, with their order counts.
 */
public class OrderStatisticsActivity extends BaseActivity {
    private ListView lvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
    }

    @Override
    public void initView() {
        setTitleText(R.string.order_statistics);
        setBackButVisibility(true);
        lvList = findViewById(R.id.lv_list);
    }

    @Override
    public void initData() {
        // On a transport failure, or a reply whose success is false, nothing is shown and the list
        // stays empty.
        DriverApi.getOrderStatistics(new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.optBoolean("success")) {
                        // The data field holds a JSON array. The TypeToken carries the generic
                        // list type, which erasure would otherwise lose, so each element becomes a
                        // ShopStatistics.
                        List<OrderStatisticsAdapter.ShopStatistics> days = JsonUtil.fromJson(object.optString("data"),
                                new TypeToken<ArrayList<OrderStatisticsAdapter.ShopStatistics>>() {
                                }.getType());
                        // The adapter is set only once the reply is parsed, so a malformed reply
                        // ends in the catch below with the list left empty.
                        lvList.setAdapter(new OrderStatisticsAdapter(OrderStatisticsActivity.this, days));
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
