/*
 * Builds the row views for one day's finished orders. Each row shows the shop, the customer
 * address, the order code and the driver's earning, and a tap opens OrderDetailActivity with the
 * order id under the extra "driver". HistoryOrderListAdapter creates one adapter per day and calls
 * getView directly with no recycled view, so each of those calls inflates a new row. When a list
 * does recycle, the ViewHolder kept in the view's tag saves repeating the view lookups.
 */
package cn.jalvalix.driver.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.activity.OrderDetailActivity;
import cn.jalvalix.driver.module.OrderItem;

import java.util.List;

/**
 * The rows of one day of finished orders; a row opens the order's detail.
 */
public class HistoryOrderItemAdapter extends BaseAdapter {
    private final Activity context;
    private final List<OrderItem> orders;

    public HistoryOrderItemAdapter(Activity context, List<OrderItem> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index the list directly, so with a null
        // list they are not asked for any row.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public OrderItem getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderItem order = orders.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history_order, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvHistoryShopName.setText(order.businessname);
        viewHolder.tvHistoryCustomerAddress.setText(order.useraddress);
        viewHolder.tvOrderCode.setText(order.ordercode);
        // The earning is the rmb string with the money appended. For example, a shoppermoney of
        // 12.5 gives that string followed by "12.5".
        viewHolder.tvOrderEarn.setText(context.getString(R.string.rmb) + order.shoppermoney);
        // The listener is set on every bind, not once per inflate, so a recycled row opens the
        // order it now shows rather than the one it was first built for.
        viewHolder.llHistoryOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("driver", order.id));
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.ll_history_order)
        LinearLayout llHistoryOrder;
        @BindView(R.id.tv_history_shop_name)
        TextView tvHistoryShopName;
        @BindView(R.id.tv_history_customer_address)
        TextView tvHistoryCustomerAddress;
        @BindView(R.id.tv_order_code)
        TextView tvOrderCode;
        @BindView(R.id.tv_order_earn)
        TextView tvOrderEarn;

        /**
         * ButterKnife fills the annotated fields from the view's children by id, so each of those
         * ids must exist in the inflated layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
