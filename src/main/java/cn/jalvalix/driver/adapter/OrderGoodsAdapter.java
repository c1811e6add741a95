/*
 * Supplies list rows for the goods of an order. getView inflates item_order_goods only for a row
 * that has no recycled view, keeps its ViewHolder in the row's tag, and fills the name, quantity
 * and gift label from the GoodsInfo at that position. The list passed in is stored as given, not
 * copied.
 */
package cn.jalvalix.driver.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.module.GoodsInfo;

import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter {

    private List<GoodsInfo> orderGoodsList;
    private Activity context = null;

    public OrderGoodsAdapter(Activity context, List<GoodsInfo> orderGoodsList) {
        this.context = context;
        this.orderGoodsList = orderGoodsList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView, which do not check for null, are
        // not called.
        return orderGoodsList == null ? 0 : orderGoodsList.size();
    }

    @Override
    public GoodsInfo getItem(int position) {
        return orderGoodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsInfo orderGoods = orderGoodsList.get(position);
        ViewHolder viewHolder;
        // A recycled row reuses the holder from its tag, so the views are looked up only once per
        // row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goods, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Example: name Milk, standard option 1L and sell option Cold give "Milk (1L) Cold"; with
        // an empty sell option the trailing space stays, giving "Milk (1L) ".
        String goodsName = orderGoods.goodssellname + " (" + orderGoods.standarOptionName + ") ";
        if (!TextUtils.isEmpty(orderGoods.goodsselloptionname)) {
            goodsName += orderGoods.goodsselloptionname;
        }
        viewHolder.tvOrderGoodsName.setText(goodsName);
        viewHolder.tvOrderGoodsNum.setText("x" + orderGoods.num);
        // Only activity type 3 shows the gift line, which is the gift string followed by the goods
        // field. Every other value, null included, hides it, so a recycled row never keeps an
        // earlier gift line.
        if (orderGoods.activitytype != null && orderGoods.activitytype.intValue() == 3) {
            viewHolder.tvOrderGoodsAct.setVisibility(View.VISIBLE);
            viewHolder.tvOrderGoodsAct.setText(context.getString(R.string.gift) + orderGoods.goods);
        } else {
            viewHolder.tvOrderGoodsAct.setVisibility(View.GONE);
        }
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.tv_order_goods_name)
        TextView tvOrderGoodsName;
        @BindView(R.id.tv_order_goods_desc)
        TextView tvOrderGoodsDesc;
        @BindView(R.id.tv_order_goods_num)
        TextView tvOrderGoodsNum;
        @BindView(R.id.tv_order_goods_act)
        TextView tvOrderGoodsAct;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
