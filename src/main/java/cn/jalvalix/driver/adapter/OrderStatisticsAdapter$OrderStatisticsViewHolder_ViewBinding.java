/*
 * Finds the order count, shop avatar, name, star rating bar and address views of one shop
 * statistics row and assigns them to the OrderStatisticsAdapter holder; unbind sets all five back
 * to null. The row layout must declare a ScaleRatingBar under srb_shop_star, or that lookup fails.
 */
package cn.jalvalix.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;

import com.willy.ratingbar.ScaleRatingBar;

public class OrderStatisticsAdapter$OrderStatisticsViewHolder_ViewBinding implements Unbinder {
    private OrderStatisticsAdapter.OrderStatisticsViewHolder target;

    public OrderStatisticsAdapter$OrderStatisticsViewHolder_ViewBinding(OrderStatisticsAdapter.OrderStatisticsViewHolder target, View source) {
        this.target = target;

        target.tvShopOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_num, "field 'tvShopOrderNum'", TextView.class);
        target.ivShopAvater = Utils.findRequiredViewAsType(source, R.id.iv_shop_avater, "field 'ivShopAvater'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.srbShopStar = Utils.findRequiredViewAsType(source, R.id.srb_shop_star, "field 'srbShopStar'", ScaleRatingBar.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderStatisticsAdapter.OrderStatisticsViewHolder target = this.target;
        // Unbind is single use: the target is copied to a local, checked and cleared before its
        // fields are nulled, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopOrderNum = null;
        target.ivShopAvater = null;
        target.tvShopName = null;
        target.srbShopStar = null;
        target.tvShopAddress = null;
    }
}
