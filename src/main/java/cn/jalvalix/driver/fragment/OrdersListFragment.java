/*
 * Each instance lists one order state, read from its arguments, in a RecyclerView whose adapter
 * starts empty and is filled by refreshData. refreshData runs when the view is built, when the tab
 * becomes visible, and when the adapter reports an order action, which also posts a MessageEvent.
 * Each reply updates the adapter, the tab title through MainActivity's static setTitle, and, for
 * tab 0 in takeaway mode, the booked count. The adapter field doubles as the sign that the view
 * exists: it is null before onCreateView and after onDestroyView, and refreshData does nothing
 * then.
 */
package cn.jalvalix.driver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.adapter.OrderListAdapter;
import cn.jalvalix.driver.activity.MainActivity;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.JsonUtil;
import cn.jalvalix.driver.module.OrderStatus;
import cn.jalvalix.driver.module.OrdersBean;
import cn.jalvalix.driver.recevier.MessageEvent;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tab of the main screen: the driver's orders of one state, takeaway or errand as the main
 * screen has chosen. After an order action it reloads and has the main screen refresh its counts.
 */
public class OrdersListFragment extends Fragment {
    /**
     * Comes from the "serializable" argument; its status is sent to the server and its name titles
     * the tab.
     */
    private OrderStatus orderStatus;
    /**
     * The tab position from the "driver" argument: it picks which title setTitle changes, and 0
     * alone enables the booked count.
     */
    private int index;
    private OrderListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whoever creates the fragment must set its arguments; without them this line throws.
        orderStatus = (OrderStatus) getArguments().getSerializable("serializable");
        index = getArguments().getInt("driver");
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_orders, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter(getActivity(), orderStatus, new ArrayList<OrdersBean>());
        // Both steps are needed: the reload fixes only this tab, while the event reaches the main
        // screen.
        adapter.setOnRefreshListener(new OrderListAdapter.onRefreshListener() {
            @Override
            public void onRef() {
                refreshData();
                EventBus.getDefault().post(new MessageEvent());
            }
        });
        recyclerView.setAdapter(adapter);
        refreshData();
        return recyclerView;
    }

    /**
     * This can be called before onCreateView; the adapter check in refreshData makes that early
     * call a no-op, and onCreateView does the first load itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshData();
        }
    }

    /**
     * The same reload under another name, for callers outside this class.
     */
    public void refreshNewOrder() {
        refreshData();
    }

    /**
     * Loads this tab's orders; its title shows their count, and the new tab's takeaway orders
     * give the reservation badge its count of booked orders.
     */
    public void refreshData() {
        // Returns early when there is no view (adapter null) or when the fragment isn't attached
        // to MainActivity, whose mode and static setters are needed below.
        if (adapter == null || !(getActivity() instanceof MainActivity)) {
            return;
        }
        // Read once and captured, so the list and the badge use the mode that was current when the
        // request went out, even if the user switches mode before the reply.
        final boolean isPaotui = ((MainActivity) getActivity()).isPaotui();
        DriverApi.getOrderList(orderStatus.status, isPaotui, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    // A reply without success true is ignored; a null adapter here means the view
                    // was destroyed while the request was in flight.
                    if (!object.optBoolean("success") || adapter == null) {
                        return;
                    }
                    // The anonymous TypeToken subclass keeps the generic list type that erasure
                    // would drop, so Gson builds OrdersBean items.
                    List<OrdersBean> orders = JsonUtil.fromJson(object.optString("data"), new TypeToken<ArrayList<OrdersBean>>() {
                    }.getType());
                    adapter.setOrderItemsList(orders, isPaotui);
                    // A name of "A" with 4 orders, for example, makes the title "A(4)".
                    MainActivity.setTitle(orderStatus.name + "(" + orders.size() + ")", index);
                    if (index == 0 && !isPaotui) {
                        int booked = 0;
                        for (OrdersBean order : orders) {
                            // booked is an Integer that may be absent, so it is null-checked
                            // before the compare; orders with booked 1, null, 0 and 1 give a count
                            // of 2.
                            if (order.orderItem.booked != null && order.orderItem.booked == 1) booked++;
                        }
                        // The count is set even when it is 0, so an earlier non-zero count is
                        // replaced.
                        MainActivity.setCount(booked);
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
    public void onDestroyView() {
        // Nulling the adapter marks the view as gone for late replies and for later refresh calls.
        adapter = null;
        super.onDestroyView();
    }
}
