/*
 * Shows finished orders grouped by day. Each day row has its date, a count and a container that
 * receives the day's order rows. getView makes a HistoryOrderItemAdapter for the day and asks it
 * for every row view, so the inner rows are plain child views, not a nested list.
 */
package cn.jalvalix.driver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.module.OrderItem;

import java.util.List;

/**
 * The days of finished orders, each with its count and its orders' rows.
 */
public class HistoryOrderListAdapter extends BaseAdapter {
    private final Activity context;
    private final List<HistoryDay> days;

    public HistoryOrderListAdapter(Activity context, List<HistoryDay> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public int getCount() {
        return days == null ? 0 : days.size();
    }

    @Override
    public HistoryDay getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryDay day = days.get(position);
        HistoryViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history_order_list, parent, false);
            viewHolder = new HistoryViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled day view brings its holder in the tag, so its date, count and container
            // are found without new lookups.
            viewHolder = (HistoryViewHolder) convertView.getTag();
        }
        viewHolder.tvHistoryOrderDay.setText(day.day);
        // count is the server's figure shown as sent, not derived from the size of orders. It goes
        // through String.valueOf because an int passed to setText is read as a resource id.
        viewHolder.tvHistoryOrderDayNum.setText(String.valueOf(day.count));
        // A recycled day view still holds the previous day's rows. Clearing it first stops those
        // rows from piling up under the new day.
        viewHolder.llHistoryOrderContain.removeAllViews();
        HistoryOrderItemAdapter rows = new HistoryOrderItemAdapter(context, day.orders);
        for (int i = 0; i < rows.getCount(); i++) {
            // Passing null as the recycled view makes the inner adapter inflate a new row each
            // time, so a day's rows are rebuilt on every bind.
            viewHolder.llHistoryOrderContain.addView(rows.getView(i, null, viewHolder.llHistoryOrderContain));
        }
        return convertView;
    }

    /** One day of finished orders, as the server groups them. */
    public static class HistoryDay {
        public String day;
        public int count;
        /**
         * When orders is null the inner adapter reports no rows and the day's container stays
         * empty.
         */
        public List<OrderItem> orders;
    }

    class HistoryViewHolder {
        @BindView(R.id.tv_history_order_day)
        TextView tvHistoryOrderDay;
        @BindView(R.id.tv_history_order_day_num)
        TextView tvHistoryOrderDayNum;
        @BindView(R.id.ll_history_order_contain)
        LinearLayout llHistoryOrderContain;

        HistoryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
