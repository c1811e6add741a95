/*
 * Looks up the five widgets of one history order row inside a given row view and stores them into
 * the fields of that row's HistoryOrderItemAdapter.ViewHolder, then clears them again on unbind.
 * The constructor has to run before unbind, and unbind works only once.
 */
package cn.jalvalix.driver.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;

public class HistoryOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HistoryOrderItemAdapter.ViewHolder target;

    public HistoryOrderItemAdapter$ViewHolder_ViewBinding(HistoryOrderItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in its message, if the id is absent from
        // source or the found view has another type.
        target.llHistoryOrder = Utils.findRequiredViewAsType(source, R.id.ll_history_order, "field 'llHistoryOrder'", LinearLayout.class);
        target.tvHistoryShopName = Utils.findRequiredViewAsType(source, R.id.tv_history_shop_name, "field 'tvHistoryShopName'", TextView.class);
        target.tvHistoryCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_history_customer_address, "field 'tvHistoryCustomerAddress'", TextView.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
        target.tvOrderEarn = Utils.findRequiredViewAsType(source, R.id.tv_order_earn, "field 'tvOrderEarn'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryOrderItemAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHistoryOrder = null;
        target.tvHistoryShopName = null;
        target.tvHistoryCustomerAddress = null;
        target.tvOrderCode = null;
        target.tvOrderEarn = null;
    }
}
