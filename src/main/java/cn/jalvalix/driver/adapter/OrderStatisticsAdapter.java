/*
 * Turns a list of per-shop figures into rows showing the shop's picture, name, address, star
 * rating and order count. getView reuses a recycled row through the holder kept in its tag and
 * rebinds every field, so nothing from an earlier shop stays on screen. ShopStatistics holds one
 * row's data, which OrderStatisticsActivity parses from the server's reply.
 */
package cn.jalvalix.driver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.common.api.ApiHttpClient;
import cn.jalvalix.driver.common.tool.GlideApp;

import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

/**
 * The shops this driver served, with their order counts.
 */
public class OrderStatisticsAdapter extends BaseAdapter {
    private final Activity context;
    private final List<ShopStatistics> shops;

    public OrderStatisticsAdapter(Activity context, List<ShopStatistics> shops) {
        this.context = context;
        this.shops = shops;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the direct indexing in getItem and getView is not
        // reached without a list.
        return shops == null ? 0 : shops.size();
    }

    @Override
    public ShopStatistics getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopStatistics shop = shops.get(position);
        OrderStatisticsViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_statistics, parent, false);
            viewHolder = new OrderStatisticsViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderStatisticsViewHolder) convertView.getTag();
        }
        viewHolder.tvShopName.setText(shop.businessname);
        viewHolder.tvShopAddress.setText(shop.businessaddr);
        // count is an int, so it goes through String.valueOf; an int passed to setText would be
        // read as a resource id.
        viewHolder.tvShopOrderNum.setText(String.valueOf(shop.count));
        // star goes to the rating bar unchanged, with no rounding here.
        viewHolder.srbShopStar.setRating(shop.star);
        // The picture address is PIC_URL with its format placeholder filled by businesspic. Glide
        // loads it asynchronously, and a new load into the same recycled ImageView replaces any
        // earlier pending one.
        GlideApp.with(context).load(String.format(ApiHttpClient.PIC_URL, shop.businesspic)).into(viewHolder.ivShopAvater);
        return convertView;
    }

    /** One shop's figures, as the server computes them. */
    public static class ShopStatistics {
        public String businessname;
        public String businessaddr;
        public String businesspic;
        /**
         * Kept as a float so a fractional rating reaches the rating bar.
         */
        public float star;
        public int count;
    }

    class OrderStatisticsViewHolder {
        @BindView(R.id.tv_shop_order_num)
        TextView tvShopOrderNum;
        @BindView(R.id.iv_shop_avater)
        ImageView ivShopAvater;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.srb_shop_star)
        ScaleRatingBar srbShopStar;
        @BindView(R.id.tv_shop_address)
        TextView tvShopAddress;

        OrderStatisticsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
