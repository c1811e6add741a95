/*
 * Shows reserved orders as two-line rows and opens OrderDetailActivity for the tapped one.
 * initData fetches the orders and turns each into a pair of strings for ViewUtils.twoLineAdapter.
 * It then sets a click listener that maps the tapped position back to the same order and passes
 * that order's id under the extra key "driver".
 */
package cn.jalvalix.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.JsonUtil;
import cn.jalvalix.driver.common.tool.ViewUtils;
import cn.jalvalix.driver.module.OrderItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reserved (booked) orders waiting for a driver; a row opens the order's detail.
 */
public class ReservationOrderActivity extends BaseActivity {
    private ListView lvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
    }

    @Override
    public void initView() {
        setTitleText(R.string.reservation_order);
        setBackButVisibility(true);
        lvList = findViewById(R.id.lv_list);
    }

    @Override
    public void initData() {
        DriverApi.getReservationOrders(new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    // A reply without success leaves the list empty and shows no message.
                    if (!object.optBoolean("success")) {
                        return;
                    }
                    final List<OrderItem> orders = JsonUtil.fromJson(object.optString("data"), new TypeToken<ArrayList<OrderItem>>() {
                    }.getType());
                    // rows is built in the same order as orders, so a row's position is also its
                    // order's index. The click listener depends on this.
                    List<String[]> rows = new ArrayList<>();
                    for (OrderItem order : orders) {
                        // For an ordernumber of 1024 the first line is "#1024 " followed by the
                        // business name. The second line is the reserve label, then the book time
                        // and the user address, separated by a space.
                        rows.add(new String[]{"#" + order.ordernumber + " " + order.businessname,
                                getString(R.string.reserve) + order.booktime + " " + order.useraddress});
                    }
                    lvList.setAdapter(ViewUtils.twoLineAdapter(ReservationOrderActivity.this, rows));
                    // orders is final so the lambda can capture it. The extra key is "driver" but
                    // the value is the order id, the same key and value HistoryOrderItemAdapter
                    // passes.
                    lvList.setOnItemClickListener((parent, view, position, id) -> startActivity(
                            new Intent(ReservationOrderActivity.this, OrderDetailActivity.class).putExtra("driver", orders.get(position).id)));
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
