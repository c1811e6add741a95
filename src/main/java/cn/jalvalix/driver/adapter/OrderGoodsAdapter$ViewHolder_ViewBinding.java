/*
 * Fills the four text view fields of one ordered goods row in OrderGoodsAdapter.ViewHolder from
 * its row view and releases them on unbind. The holder's constructor reaches this binding by
 * calling ButterKnife.bind with itself and the row view.
 */
package cn.jalvalix.driver.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;

public class OrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderGoodsAdapter.ViewHolder target;

    public OrderGoodsAdapter$ViewHolder_ViewBinding(OrderGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        // All four ids must exist in the inflated item_order_goods layout, or the lookup throws
        // while the row is being created.
        target.tvOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'", TextView.class);
        target.tvOrderGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_desc, "field 'tvOrderGoodsDesc'", TextView.class);
        target.tvOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_num, "field 'tvOrderGoodsNum'", TextView.class);
        target.tvOrderGoodsAct = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_act, "field 'tvOrderGoodsAct'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderGoodsAdapter.ViewHolder target = this.target;
        // A repeated unbind throws IllegalStateException, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderGoodsName = null;
        target.tvOrderGoodsDesc = null;
        target.tvOrderGoodsNum = null;
        target.tvOrderGoodsAct = null;
    }
}
