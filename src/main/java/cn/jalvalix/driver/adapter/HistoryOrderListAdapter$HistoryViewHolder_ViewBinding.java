/*
 * Binds the day label, day count and order container views of one history day group from a row
 * view into its HistoryViewHolder, and sets them back to null on unbind.
 */
package cn.jalvalix.driver.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;

public class HistoryOrderListAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
    private HistoryOrderListAdapter.HistoryViewHolder target;

    public HistoryOrderListAdapter$HistoryViewHolder_ViewBinding(HistoryOrderListAdapter.HistoryViewHolder target, View source) {
        this.target = target;

        target.tvHistoryOrderDay = Utils.findRequiredViewAsType(source, R.id.tv_history_order_day, "field 'tvHistoryOrderDay'", TextView.class);
        target.tvHistoryOrderDayNum = Utils.findRequiredViewAsType(source, R.id.tv_history_order_day_num, "field 'tvHistoryOrderDayNum'", TextView.class);
        target.llHistoryOrderContain = Utils.findRequiredViewAsType(source, R.id.ll_history_order_contain, "field 'llHistoryOrderContain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryOrderListAdapter.HistoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields means any later unbind hits the null
        // check above and throws, so the holder is released only once.
        this.target = null;

        target.tvHistoryOrderDay = null;
        target.tvHistoryOrderDayNum = null;
        target.llHistoryOrderContain = null;
    }
}
