/*
 * Shows one delivery order in full. initData takes the order id from the launching intent's
 * "driver" extra, and requestOrderDetail sends it to DriverApi.getOrdersDetail together with
 * coordinates saved in the "zhongtai_info" preferences. A successful reply fills orderDetailInfo
 * and goodsInfoList, and fillView writes them into the ButterKnife-bound views, including a
 * colored countdown to the delivery time and one row per item. onViewClicked uses the loaded
 * orderDetailInfo to dial the shop or customer or to open RideRouteActivity toward either address,
 * and shows a toast instead while no order has loaded.
 */
package cn.jalvalix.driver.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.adapter.OrderGoodsAdapter;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.base.BaseApplication;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.JsonUtil;
import cn.jalvalix.driver.common.tool.ToastUtil;
import cn.jalvalix.driver.module.GoodsInfo;
import cn.jalvalix.driver.module.LoginResponse;
import cn.jalvalix.driver.module.OrderDetailInfo;

import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_earn)
    TextView tvOrderEarn;
    @BindView(R.id.tv_order_distance)
    TextView tvOrderDistance;
    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;
    @BindView(R.id.iv_order_type)
    ImageView ivOrderType;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_send_time)
    TextView tvOrderSendTime;
    @BindView(R.id.iv_shop_call_phone)
    ImageView ivShopCallPhone;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_mobile)
    TextView tvShopMobile;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_customer_call_phone)
    ImageView ivCustomerCallPhone;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.tv_customer_mobile)
    TextView tvCustomerMobile;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.ll_order_contain)
    LinearLayout llOrderContain;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_creat_order_time)
    TextView tvCreatOrderTime;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.linearlayout_customer_address)
    LinearLayout linerlyoutCustomerAddress;
    @BindView(R.id.tv_possible_send_time)
    TextView tvPossibleSendTime;
    @BindView(R.id.linearlayout_shop_address)
    LinearLayout linerlyoutShopAddress;
    @BindView(R.id.ll_possible_send_time)
    LinearLayout llPossibleSendTime;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    /**
     * Taken from the intent's "driver" extra and sent unchanged to getOrdersDetail.
     */
    private String orderId;
    /**
     * Null until a successful reply is parsed; onViewClicked checks for that before using it.
     */
    private OrderDetailInfo orderDetailInfo;
    private LoginResponse loginResponse;
    /**
     * Item rows parsed from GoodsSellRecordChildren; fillView skips the rows when this is null.
     */
    private ArrayList<GoodsInfo> goodsInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must follow setContentView so that the @BindView fields can find their views in
        // the inflated layout.
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        setTitleText(R.string.order_detail);
        setBackButVisibility(true);

    }

    @Override
    public void initData() {
        loginResponse = BaseApplication.context().getLoginResponse();

        Intent intent = getIntent();
        orderId = intent.getStringExtra("driver");

        requestOrderDetail();

    }

    private void requestOrderDetail() {
        Log.d("OrderDetailActivity", "requestOrderDetail: " + orderId);

        // A key that was never saved yields "0", so the empty check below only catches a stored
        // empty string, and the request is sent whether or not the toast appears.
        SharedPreferences sharedPreferences = getSharedPreferences("zhongtai_info",MODE_PRIVATE);
        String lat = sharedPreferences.getString("lat","0");
        String lng = sharedPreferences.getString("lng","0");
        if (lat.isEmpty()||lng.isEmpty()){
            Toast.makeText(OrderDetailActivity.this,R.string.coordinate_empty,Toast.LENGTH_SHORT).show();
        }
        // Longitude is passed ahead of latitude in this call.
        DriverApi.getOrdersDetail(orderId, lng,lat, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int code, Header[] headers, String body) {
                try {
                    JSONObject response = new JSONObject(body);
                    Log.d("OrderDetailActivity", "" + response);
                    if (response.optBoolean("success")) {
                        //设置起始地址距离配送员的距离
                        if (tvOrderDistance != null) {
                            // shopbdis is read from the top level of the reply and shown with the
                            // meter suffix.
                            tvOrderDistance.setText(response.optString("shopbdis") + getString(R.string.meter));
                        }
                        //订单详情
                        String data = response.optString("waimaiordermsg");
                        Log.d("OrderDetailActivity", "onResponse:----------shopbdis----------- " + response.optString("shopbdis"));
                        Log.d("OrderDetailActivity", "onResponse:--------------------------- " + data);
                        // waimaiordermsg and GoodsSellRecordChildren both sit at the top level as
                        // JSON strings and are parsed a second time by JsonUtil.
                        orderDetailInfo = JsonUtil.fromJson(data, OrderDetailInfo.class);
                        //商品列表
                        String goodsSellRecordChildren = response.optString("GoodsSellRecordChildren");
                        // The anonymous TypeToken subclass keeps the full ArrayList<GoodsInfo>
                        // type, which a plain class literal would lose to erasure, so Gson can
                        // build GoodsInfo elements.
                        goodsInfoList = JsonUtil.fromJson(goodsSellRecordChildren, new TypeToken<ArrayList<GoodsInfo>>() {
                        }.getType());
                        fillView();
                    } else {
                        ToastUtil.showToast(response.optString("msg"));
                    }


                } catch (JSONException e) {
                    // On a parse error only the stack trace is printed, so the views stay unfilled
                    // and clicks keep showing the data-error toast.
                    e.printStackTrace();
                }
            }

            // A failed request leaves the screen unchanged, with no message.
            @Override
            public void onFailResponse() {

            }
        });
    }

    /**
     * 填充视图
     */
    private void fillView() {
        // Branches are checked in order: status 8 shows the finished text, then a booking time
        // shows that time, and only otherwise is a countdown computed.
        if (orderDetailInfo.status == 8) {
            tvRemainingTime.setText(R.string.order_is_finish);

        } else if (!TextUtils.isEmpty(orderDetailInfo.bookTime) || !TextUtils.isEmpty(orderDetailInfo.booktime)) {
            ivOrderType.setVisibility(View.GONE);
            // booktime is used when it is non-empty, and bookTime only when booktime is empty.
            if (TextUtils.isEmpty(orderDetailInfo.booktime)) {
                // In a "yyyy-MM-dd HH:mm:ss" value, characters 11 to 15 are the HH:mm part, for
                // example 14:30. A shorter string throws StringIndexOutOfBoundsException.
                tvRemainingTime.setText(getString(R.string.appointment_service_time) + orderDetailInfo.bookTime.substring(11, 16));
            } else {
                tvRemainingTime.setText(getString(R.string.appointment_service_time) + orderDetailInfo.booktime.substring(11, 16));
            }
        } else {

            ivOrderType.setVisibility(View.VISIBLE);
            tvOrderType.setVisibility(View.GONE);
            ivOrderType.setImageResource(R.drawable.waimaidindan);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // distime must match the format above; otherwise a ParseException skips the whole
                // countdown block, leaving the time text and color as they were.
                Date d1 = format.parse(orderDetailInfo.distime);
                Date d2 = new Date();
                // 剩余分钟数
                long diff = (d1.getTime() - d2.getTime()) / 1000 / 60;
                tvRemainingTime.setVisibility(View.VISIBLE);
                // Status 5 turns red at 5 minutes or less and other statuses at 10 or less, so
                // diff = 7 is grey for status 5 and red otherwise.
                if (orderDetailInfo.status == 5) {
                    if (diff <= 5) {
                        tvRemainingTime.setTextColor(ContextCompat.getColor(this, R.color.red_dot));
                    } else {
                        tvRemainingTime.setTextColor(ContextCompat.getColor(this, R.color.text_666666));
                    }

                } else {
                    if (diff <= 10) {
                        tvRemainingTime.setTextColor(ContextCompat.getColor(this, R.color.red_dot));
                    } else {
                        tvRemainingTime.setTextColor(ContextCompat.getColor(this, R.color.text_666666));
                    }
                }

                // Only an overdue order, with diff negative, gets the red background, and Math.abs
                // makes -12 read as 12 minutes. Diff 0 or 1 uses the "also" text, and 2 or more
                // uses the "expect" text.
                if (diff < 0) {
                    tvRemainingTime.setText(getString(R.string.timeout) + Math.abs(diff) + getString(R.string.minute) + getString(R.string.please_deliver_in_time));
                    rlBg.setBackgroundResource(R.color.red_bg);

                } else if (diff < 2) {
                    rlBg.setBackgroundResource(R.color.bg_fbfbfb);
                    tvRemainingTime.setText(getString(R.string.also) + diff + getString(R.string.minute) + getString(R.string.overtim_please_in_time));

                } else {
                    rlBg.setBackgroundResource(R.color.bg_fbfbfb);
                    tvRemainingTime.setText(getString(R.string.expect) + diff + getString(R.string.minute) + getString(R.string.service));

                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        tvOrderNum.setText("#" + orderDetailInfo.ordernumber);
        tvOrderEarn.setText(getString(R.string.rmb) + orderDetailInfo.shoppermoney);
        // Same HH:mm slice as the booking time, so createtime needs at least 16 characters.
        tvOrderSendTime.setText(orderDetailInfo.createtime.substring(11, 16));
        tvDistance.setText(orderDetailInfo.distance + getString(R.string.meter));
        tvShopName.setText(orderDetailInfo.businessname);
        tvShopAddress.setText(orderDetailInfo.businessaddr);
        tvShopMobile.setText(orderDetailInfo.businessmobile);
        String sex;
        // useraddressgender is a nullable number: null and any value other than 0 give the
        // gentleman label, and 0 gives the lady label.
        if (orderDetailInfo.useraddressgender == null) {
            sex = getString(R.string.gentleman);
        } else {
            sex = orderDetailInfo.useraddressgender == 0 ? getString(R.string.lady) : getString(R.string.gentleman);
        }
        tvCustomerName.setText(orderDetailInfo.username + " " + sex);
        // The two address parts are joined with no separator.
        tvCustomerAddress.setText(orderDetailInfo.useraddress + orderDetailInfo.address);

        tvCustomerMobile.setText(orderDetailInfo.userphone);
        tvOrderPrice.setText(orderDetailInfo.totalpay + getString(R.string.rmb_unit));
        if (!TextUtils.isEmpty(orderDetailInfo.content)) {
            llRemark.setVisibility(View.VISIBLE);
            tvOrderRemark.setText(orderDetailInfo.content);
        } else {
            llRemark.setVisibility(View.GONE);
        }
        tvCreatOrderTime.setText(orderDetailInfo.paytime);
        tvOrderCode.setText(orderDetailInfo.ordercode);
        // The possible send time row appears only for status 5, the same status that uses the
        // 5-minute red threshold.
        if (orderDetailInfo.status == 5) {
            llPossibleSendTime.setVisibility(View.VISIBLE);
            tvPossibleSendTime.setText(orderDetailInfo.distime);
        } else {
            llPossibleSendTime.setVisibility(View.GONE);
        }
        //商品列表
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(this, goodsInfoList);
        llOrderContain.removeAllViews();
        if (goodsInfoList != null) {
            for (int i = 0; i < goodsInfoList.size(); i++) {
                // Each row is inflated fresh, since no convertView or parent is passed.
                llOrderContain.addView(orderGoodsAdapter.getView(i, null, null));
            }
        }

    }

    @Override
    public void setListener() {

    }


    @OnClick({R.id.iv_shop_call_phone, R.id.iv_customer_call_phone, R.id.linearlayout_customer_address, R.id.linearlayout_shop_address, R.id.rl_from_address, R.id.rl_to_address})
    public void onViewClicked(View view) {

        // Every action below reads orderDetailInfo, so all of them wait until the detail request
        // has succeeded.
        if (orderDetailInfo == null) {
            ToastUtil.showToast(R.string.data_abnormity);
            return;
        }


        switch (view.getId()) {
            case R.id.iv_shop_call_phone:
                // ACTION_DIAL opens the dialer with the number filled in but doesn't place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + orderDetailInfo.businessmobile));
                startActivity(intent);
                break;
            case R.id.iv_customer_call_phone:
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(Uri.parse("tel:" + orderDetailInfo.userphone));
                startActivity(intent2);
                break;
            // rl_from_address and linearlayout_shop_address both route to the shop, and
            // rl_to_address and linearlayout_customer_address both route to the customer. The rl_
            // variants convert the coordinates with String.valueOf, while the others put the
            // fields in as they are.
            case R.id.rl_from_address:
                Intent startIntent = new Intent(this, RideRouteActivity.class);
                startIntent.putExtra("endsLat", String.valueOf(orderDetailInfo.businessaddresslat));
                startIntent.putExtra("endLng", String.valueOf(orderDetailInfo.businessaddresslng));
                startActivity(startIntent);
                break;
            case R.id.rl_to_address:
                Intent intent3 = new Intent(this, RideRouteActivity.class);
                intent3.putExtra("endsLat", String.valueOf(orderDetailInfo.useraddresslat));
                intent3.putExtra("endLng", String.valueOf(orderDetailInfo.useraddresslng));
                startActivity(intent3);
                break;
            case R.id.linearlayout_customer_address:
                Intent intent4 = new Intent(this, RideRouteActivity.class);
                intent4.putExtra("endsLat", orderDetailInfo.useraddresslat);
                intent4.putExtra("endLng", orderDetailInfo.useraddresslng);
                startActivity(intent4);
                break;
            case R.id.linearlayout_shop_address:
                Intent intent5 = new Intent(this, RideRouteActivity.class);
                intent5.putExtra("endsLat", orderDetailInfo.businessaddresslat);
                intent5.putExtra("endLng", orderDetailInfo.businessaddresslng);
                // Only the shop route from this layout also passes the shop address text, under
                // "shop_address_name".
                intent5.putExtra("shop_address_name", orderDetailInfo.businessaddr);
                startActivity(intent5);
                break;

        }

    }

}
