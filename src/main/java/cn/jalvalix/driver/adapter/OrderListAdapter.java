/*
 * Shows driver orders in a RecyclerView and turns taps on each row into screen launches, dial
 * intents or DriverApi calls. Each OrdersBean carries errand data (deliveryOrderInfo) or takeaway
 * data (orderItem), and the list-wide isPaotui flag set by setOrderItemsList picks which one
 * onBindViewHolder hands to fillPaoTuiView or fillWaiMaiView. Those methods fill texts, colors and
 * countdowns, then ShowHidePaoTuiButton or ShowHideWaiMaiButton choose the action buttons from
 * orderStatus.name. OrderViewHolder.onClick reads the tapped row's bean at click time. On success,
 * requestDealOrder and requestGetOrderGoods call onRefreshListener.onRef so the owner reloads the
 * list.
 */
package cn.jalvalix.driver.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.activity.DeliveryOrderDetailActivity;
import cn.jalvalix.driver.activity.MainActivity;
import cn.jalvalix.driver.activity.OrderDetailActivity;
import cn.jalvalix.driver.activity.TurnOrderActivity;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.ToastUtil;
import cn.jalvalix.driver.common.ui.dialog.ConformDialog;
import cn.jalvalix.driver.module.DeliveryOrderInfo;
import cn.jalvalix.driver.module.OrderItem;
import cn.jalvalix.driver.module.OrderStatus;
import cn.jalvalix.driver.module.OrdersBean;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives the base ViewHolder type and
 * casts it. onCreateViewHolder makes only OrderViewHolder, which keeps that cast valid.
 */
public class OrderListAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, strings, colors, toasts and startActivity. requestDealOrder and
     * requestGetOrderGoods cast it to MainActivity for the wait dialog, so any row action that
     * reaches them throws ClassCastException under another Activity.
     */
    private Activity context = null;
    /**
     * Only its name is read. The ShowHide button methods compare it with the localized new,
     * wait-get, wait-send and unusual-order strings, and a name that matches none leaves the
     * action buttons as the row last had them.
     */
    private OrderStatus orderStatus;
    /**
     * The adapter keeps the list reference it is given, and positions index straight into it.
     * Changes the owner makes to the list appear only after a notify call such as the one in
     * setOrderItemsList.
     */
    private List<OrdersBean> ordersBeanList;
    private onRefreshListener mOnRefreshListener;
    /**
     * Applies to every row at once: each bind and each click reads deliveryOrderInfo when this is
     * true and orderItem when it is false. It starts false, so rows built from the constructor
     * alone show as takeaway orders.
     */
    private boolean isPaotui;
    private onOrderCountRefreshListener mOnOrderCountRefreshListener;

    /**
     * Stores the list and status. isPaotui keeps its default of false until setOrderItemsList is
     * called.
     */
    public OrderListAdapter(Activity context, OrderStatus orderStatus, List<OrdersBean> ordersBeanList) {
        this.context = context;
        this.orderStatus = orderStatus;
        this.ordersBeanList = ordersBeanList;
    }

    /**
     * Replaces the list and the row mode together, then redraws all rows, since the flag changes
     * how every bean is read. Each bean in the new list must carry the field that matches
     * isPaotui.
     */
    public void setOrderItemsList(List<OrdersBean> ordersBeanList, boolean isPaotui) {
        this.ordersBeanList = ordersBeanList;
        this.isPaotui = isPaotui;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent so the row gets the right layout params, but with attachToRoot
        // false, since RecyclerView attaches the row itself. The cast requires item_orders to have
        // a LinearLayout root.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_orders, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        OrdersBean ordersBean = ordersBeanList.get(position);
        // The bean field not chosen by the flag is never read here, so it may be null.
        if (isPaotui) {
            fillPaoTuiView(orderViewHolder, ordersBean.deliveryOrderInfo);
        } else {
            fillWaiMaiView(orderViewHolder, ordersBean.orderItem);
        }
    }

    /**
     * Fills one errand row. deliveryOrderInfo and its status must be non-null, because status is
     * logged and compared before any null check.
     */
    private void fillPaoTuiView(final OrderViewHolder orderViewHolder, final DeliveryOrderInfo deliveryOrderInfo) {
        Log.d("OrderListAdapter", deliveryOrderInfo.status);
        // Only the exact value PICKED selects the picked label. Any other status, including a
        // lowercase spelling, selects the not-picked label.
        if (deliveryOrderInfo.status.equals("PICKED"))//已取货
        {
            orderViewHolder.icon_get.setText(R.string.has_picked);
        } else {

            orderViewHolder.icon_get.setText(R.string.no_picked);
        }
        //设置 订单的信息
        orderViewHolder.tvOrderNum.setText("#" + deliveryOrderInfo.orderNo);
        Log.d("OrderListAdapter", "deliveryOrderInfo: --------------------" + deliveryOrderInfo.toString());
        if (null != deliveryOrderInfo) {
            Log.d("OrderListAdapter", "deliveryOrderInfo: --------------------" + deliveryOrderInfo.toString());


            orderViewHolder.tvShopName.setText(deliveryOrderInfo.fromName);
            orderViewHolder.tvShopAddress.setText(deliveryOrderInfo.fromAddress);
            // Scales distance by 0.001 and formats it with two decimals; for example, 1500 becomes
            // 1.5 and shows as 1.50.
            orderViewHolder.tvOrderDistance.setText(doubleToString(deliveryOrderInfo.distance * 0.001));

            orderViewHolder.tvShopAddress.setText(deliveryOrderInfo.fromAddress);
            orderViewHolder.tvCustomerPhone.setText(context.getString(R.string.phone) + deliveryOrderInfo.toMobile);//客户电话

            // The agree button sends action code 2 and the refuse button code 3, as in the refund
            // dialog. When a refresh listener is set, each reply reloads the list and toasts its
            // msg, whether success is true or false.
            orderViewHolder.tv_IsCancel.setText(R.string.agree);//取消订单
            // A new listener is set on every bind, so a tap sends the id of the order now shown in
            // this row, not one bound earlier.
            orderViewHolder.tv_IsCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DriverApi.isCancelOrder(deliveryOrderInfo.id, 2, new MyTextHttpResponseHandler() {
                        @Override
                        public void onResponse(int statusCode, Header[] headers, String json) {
                            try {
                                JSONObject response = new JSONObject(json);
                                if (mOnRefreshListener != null) {
                                    mOnRefreshListener.onRef();
                                    Log.d("OrderListAdapter", "deliveryOrderInfo 取消 id: --------------------" + response.getString("msg"));
                                    Toast.makeText(context, response.getString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // On a network failure nothing happens: no toast appears and the list is
                        // not reloaded.
                        @Override
                        public void onFailResponse() {
                        }
                    });
                }
            });
            orderViewHolder.ivIscancle.setText(R.string.disagree);//拒绝订单
            orderViewHolder.ivIscancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DriverApi.isCancelOrder(deliveryOrderInfo.id, 3, new MyTextHttpResponseHandler() {
                        @Override
                        public void onResponse(int statusCode, Header[] headers, String json) {
                            try {
                                JSONObject response = new JSONObject(json);
                                if (mOnRefreshListener != null) {
                                    mOnRefreshListener.onRef();
                                    Log.d("OrderListAdapter", "deliveryOrderInfo 取消 id: --------------------" + response.getString("msg"));
                                    Toast.makeText(context, response.getString("msg"), Toast.LENGTH_SHORT).show();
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
            });
            // The countdown is hidden when returnTime is empty or the order is still CREATED.
            // Otherwise returnTime must parse as a decimal integer, or Integer.valueOf throws
            // NumberFormatException and the bind fails.
            if (TextUtils.isEmpty(deliveryOrderInfo.returnTime) ||
                    TextUtils.equals("CREATED", deliveryOrderInfo.status)) {
                orderViewHolder.tvRemainingTime.setVisibility(View.GONE);
            } else {
                orderViewHolder.tvRemainingTime.setVisibility(View.VISIBLE);
                // Ten minutes or less, including any negative value, turns the countdown red;
                // above ten it is grey.
                if (Integer.valueOf(deliveryOrderInfo.returnTime) <= 10) {
                    orderViewHolder.tvRemainingTime.setTextColor(ContextCompat.getColor(context, R.color.red_dot));
                } else {
                    orderViewHolder.tvRemainingTime.setTextColor(ContextCompat.getColor(context, R.color.text_666666));
                }

                if (Integer.valueOf(deliveryOrderInfo.returnTime) < 0)//超时显示
                {
                    // substring(1) strips the leading minus sign, so -7 shows as 7 with the
                    // timeout wording. The row background and the order number also turn red.
                    String substring = deliveryOrderInfo.returnTime.substring(1);
                    orderViewHolder.tvRemainingTime.setText(context.getString(R.string.timeout) + substring + context.getString(R.string.minute) + context.getString(R.string.please_deliver_in_time));
                    orderViewHolder.rl_bg.setBackgroundResource(R.color.red_bg);
                    orderViewHolder.tvOrderNum.setTextColor(ContextCompat.getColor(context, R.color.red_dot));


                } else {
                    // Zero and above use the expect wording and restore the normal background and
                    // grey order number, undoing any red state an earlier bind left on this view.
                    orderViewHolder.tvRemainingTime.setText(context.getString(R.string.expect) + deliveryOrderInfo.returnTime + context.getString(R.string.minute) + context.getString(R.string.service));
                    orderViewHolder.rl_bg.setBackgroundResource(R.color.bg_fbfbfb);
                    orderViewHolder.tvOrderNum.setTextColor(ContextCompat.getColor(context, R.color.text_666666));
                }
            }
            if (deliveryOrderInfo.fromgender != null) {
                if (deliveryOrderInfo.fromgender == 0) {
                    context.getString(R.string.lady);
                } else {
                    context.getString(R.string.gentleman);
                }
            }
            // DAIGOU rows show the order number. Any other type is drawn as a pick-up-and-send
            // row, which hides the number and puts the sender address in the shop name line.
            if (TextUtils.equals(deliveryOrderInfo.type, "DAIGOU")) {//代购
                orderViewHolder.tvOrderNum.setVisibility(View.VISIBLE);
                Log.e("fromName", "" + deliveryOrderInfo.fromName);
                // A NEARBY source has no fixed shop, so fixed strings stand in for the name and
                // address.
                if (deliveryOrderInfo.fromType != null && "NEARBY".equals(deliveryOrderInfo.fromType)) {
                    orderViewHolder.tvShopName.setText(R.string.purchase_nearby);
                    orderViewHolder.tvShopAddress.setText(R.string.within_kilometers);
                    orderViewHolder.ivOrderType.setImageResource(R.drawable.jiujingoumai);
                } else {
                    orderViewHolder.tvShopName.setText(deliveryOrderInfo.fromName);
                    orderViewHolder.tvShopAddress.setVisibility(View.VISIBLE);
                    orderViewHolder.tvShopAddress.setText(deliveryOrderInfo.fromAddress);
                    orderViewHolder.ivOrderType.setImageResource(R.drawable.icon_paotui_daigou);
                }
                orderViewHolder.ivShopCallPhone.setVisibility(View.VISIBLE);
            } else {//取送件
                // A fixed 30-pixel left padding is set on the countdown view for this row type.
                orderViewHolder.tvRemainingTime.setPadding(30, 0, 0, 0);
                orderViewHolder.tvOrderNum.setVisibility(View.GONE);
                orderViewHolder.ivShopCallPhone.setVisibility(View.VISIBLE);
                orderViewHolder.tvShopName.setText(deliveryOrderInfo.fromAddress);

                // post defers the check until after layout; before layout getLineCount returns 0.
                // A one-line name keeps the address view INVISIBLE so its space stays. A two-line
                // name makes the address GONE, since both views hold the same fromAddress here.
                // A row rebound as a takeaway row before this runs keeps its address.
                orderViewHolder.tvShopName.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPaotui) return;
                        //判断TextView是单行还是多行
                        Log.e("getMaxLines1", "" + orderViewHolder.tvShopName.getLineCount());
                        if (orderViewHolder.tvShopName.getLineCount() == 1) {
                            orderViewHolder.tvShopName.setLines(1);
                            orderViewHolder.tvShopAddress.setVisibility(View.INVISIBLE);
                        } else {
                            orderViewHolder.tvShopName.setLines(2);
                            orderViewHolder.tvShopAddress.setVisibility(View.GONE);
                        }
                    }
                });
                // This runs before the posted check above, which decides only later whether the
                // address stays shown.
                orderViewHolder.tvShopAddress.setText(deliveryOrderInfo.fromAddress);
                orderViewHolder.ivOrderType.setImageResource(R.drawable.icon_paotui_qusongjian);
                orderViewHolder.rlShop.setVisibility(View.VISIBLE);
            }
            //客户收货 信息
            String gender = "";
            // A null gender adds no title, 0 adds the lady title and any other value adds the
            // gentleman title, joined to toName by two spaces.
            if (null != deliveryOrderInfo.gender) {
                if (deliveryOrderInfo.gender == 0) {
                    gender = context.getString(R.string.lady);//女士
                } else {
                    gender = context.getString(R.string.gentleman);//先生
                }
            }
            orderViewHolder.tvCustomerName.setText(deliveryOrderInfo.toName + "  " + gender);

            orderViewHolder.tvCustomerAddress.setText(deliveryOrderInfo.toAddress);
            orderViewHolder.ivCustomerCallPhone.setTag(deliveryOrderInfo.toMobile);
            //订单信息
            orderViewHolder.tvCreatOrderTime.setText(deliveryOrderInfo.createTime);
            orderViewHolder.tvOrderCode.setText(deliveryOrderInfo.orderNo);
            //如果小费为空 那么隐藏
            orderViewHolder.llTips.setVisibility(null != deliveryOrderInfo.tip && deliveryOrderInfo.tip != 0 ? View.VISIBLE : View.GONE);
            // The tips bar shows only for a non-null, non-zero tip. A null tip still writes 0 with
            // the currency unit into the hidden text.
            orderViewHolder.tvorderTips.setText((null != deliveryOrderInfo.tip ? deliveryOrderInfo.tip : 0) + context.getString(R.string.rmb_unit));
            //客户备注
            orderViewHolder.tvRemark.setVisibility(TextUtils.isEmpty(deliveryOrderInfo.remark) ? View.GONE : View.VISIBLE);
            // The remark label and the remark text follow one emptiness test, so an empty or null
            // remark hides both.
            orderViewHolder.tvCustomerRemark.setVisibility(TextUtils.isEmpty(deliveryOrderInfo.remark) ? View.GONE : View.VISIBLE);
            orderViewHolder.tvCustomerRemark.setText(deliveryOrderInfo.remark);
            //隐藏预警文字
            orderViewHolder.tvWarning.setVisibility(View.GONE);
            //控制订单操作的按钮的状态
            ShowHidePaoTuiButton(orderViewHolder, deliveryOrderInfo);

            // This runs after the countdown code, so a non-empty overTime replaces the countdown
            // text even when the countdown was made visible. The countdown color chosen above is
            // kept.
            if (!TextUtils.isEmpty(deliveryOrderInfo.overTime)) {
                orderViewHolder.llPossibleSendTime.setVisibility(View.VISIBLE);
                orderViewHolder.tvPossibleSendTime.setText(deliveryOrderInfo.overTime);
                orderViewHolder.tvRemainingTime.setText(context.getString(R.string.possible_send) + deliveryOrderInfo.overTime);
            } else {
                orderViewHolder.llPossibleSendTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The 0.00 pattern always gives two fraction digits and at least one integer digit; for
     * example, 0.5 gives 0.50 and 12 gives 12.00. Rounding uses DecimalFormat's default half-even
     * mode, and the decimal separator comes from the default locale.
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * Refund dialog. Agree sends code 2 and disagree code 3; each refreshes only on success. The
     * dialog closes only then, and only with a refresh listener set.
     */
    private void isCancelOrder(final DeliveryOrderInfo deliveryOrderInfo) {
        deliveryOrderInfo.isCancel.intValue();
        final String id = deliveryOrderInfo.id;
        new ConformDialog(context);
        // The cancel button is relabelled disagree and given its own listener, so pressing it
        // sends code 3 instead of just closing the dialog.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getString(R.string.refund_application))
                .setContentText(context.getString(R.string.click_select))
                .setConfirmText(context.getString(R.string.agree))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sDialog) {
                        DriverApi.isCancelOrder(id, 2, new MyTextHttpResponseHandler() {
                            @Override
                            public void onResponse(int statusCode, Header[] headers, String json) {
                                try {
                                    JSONObject response = new JSONObject(json);
                                    if (mOnRefreshListener != null) {
                                        // optBoolean returns false when success is absent or not a
                                        // boolean, so such a reply leaves the dialog open and
                                        // shows no toast.
                                        if (response.optBoolean("success")) {
                                            mOnRefreshListener.onRef();
                                            sDialog.dismissWithAnimation();
                                            Toast.makeText(context, response.getString("msg"), Toast.LENGTH_SHORT).show();
                                        }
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
                })
                .setCancelText(context.getString(R.string.disagree))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog dialog) {
                        DriverApi.isCancelOrder(id, 3, new MyTextHttpResponseHandler() {
                            @Override
                            public void onResponse(int statusCode, Header[] headers, String json) {
                                try {
                                    Log.d("OrderListAdapter", "deliveryOrderInfo 取消 id: --------------------" + id);
                                    JSONObject response = new JSONObject(json);
                                    if (mOnRefreshListener != null) {
                                        if (response.optBoolean("success")) {
                                            mOnRefreshListener.onRef();
                                            Log.d("OrderListAdapter", "deliveryOrderInfo 取消 id: --------------------" + response.getString("msg"));
                                            dialog.dismissWithAnimation();
                                            Toast.makeText(context, response.getString("msg"), Toast.LENGTH_SHORT).show();
                                        }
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
                });
        sweetAlertDialog.show();
    }


    /**
     * Fills one takeaway row. A null orderItem returns at once, leaving the row as its last bind
     * left it. Several views are reset here because the row may last have held errand data.
     */
    private void fillWaiMaiView(final OrderViewHolder orderViewHolder, final OrderItem orderItem) {

        if (null != orderItem) {

            Log.d("OrderListAdapter", "外卖orderItem  : --------------------" + orderItem.shopperid);

            orderViewHolder.rlShop.setVisibility(View.VISIBLE);
            orderViewHolder.tvShopAddress.setVisibility(View.VISIBLE);
            orderViewHolder.ivShopCallPhone.setVisibility(View.VISIBLE);
            // An errand's agree and refuse controls do not belong on a takeaway row.
            orderViewHolder.tv_IsCancel.setVisibility(View.GONE);
            orderViewHolder.llCancle.setVisibility(View.GONE);
            orderViewHolder.tvOrderNum.setText("#" + orderItem.ordernumber);
            Log.e("异常", "" + orderItem.iscancel);

            // Status 5 selects the picked label; every other status selects the not-picked label.
            if (orderItem.status == 5) {
                orderViewHolder.icon_get.setText(R.string.has_picked);
            } else {
                orderViewHolder.icon_get.setText(R.string.no_picked);
            }
            //如果是预约单
            if (orderItem.booked != null && orderItem.booked == 1) {
                // Booked orders show the type label with the booking time and replace the
                // countdown with the appointment time, so returnTime is not read for them.
                orderViewHolder.ivOrderType.setVisibility(View.VISIBLE);
                orderViewHolder.tvOrderType.setVisibility(View.VISIBLE);
                // a recycled row may still carry a hidden or overdue countdown
                orderViewHolder.tvRemainingTime.setVisibility(View.VISIBLE);
                orderViewHolder.tvRemainingTime.setTextColor(ContextCompat.getColor(context, R.color.text_666666));
                orderViewHolder.rl_bg.setBackgroundResource(R.color.bg_fbfbfb);
                orderViewHolder.ivOrderType.setImageResource(R.drawable.waimaidindan);
                // booktime is used first, and bookTime only when booktime is empty. substring(11,
                // 16) takes characters 11 to 15, the HH:mm part of a yyyy-MM-dd HH:mm:ss string,
                // so the chosen field needs at least 16 characters.
                if (TextUtils.isEmpty(orderItem.booktime)) {
                    try {
                        Log.d("OrderListAdapter", "fillWaiMaiView: ---------->" + orderItem.bookTime.substring(11, 16));
                        orderViewHolder.tvOrderType.setText(context.getString(R.string.reserve) + orderItem.bookTime.substring(11, 16));
                    } catch (Exception ignore) {

                    }
                    orderViewHolder.tvRemainingTime.setText(context.getString(R.string.appointment_service_time) + orderItem.bookTime.substring(11, 16));
                } else {
                    try {
                        Log.d("OrderListAdapter", "fillWaiMaiView: ---------->" + orderItem.booktime.substring(11, 16));
                        orderViewHolder.tvOrderType.setText(context.getString(R.string.reserve) + orderItem.booktime.substring(11, 16));
                    } catch (Exception ignore) {

                    }
                    orderViewHolder.tvRemainingTime.setText(context.getString(R.string.appointment_service_time) + orderItem.booktime.substring(11, 16));
                }
            } else {
                // Non-booked orders hide the type label and show a countdown built from
                // returnTime, which must parse as an integer when it is non-empty.
                orderViewHolder.ivOrderType.setVisibility(View.VISIBLE);
                orderViewHolder.tvOrderType.setVisibility(View.GONE);
                orderViewHolder.ivOrderType.setImageResource(R.drawable.waimaidindan);

                if (TextUtils.isEmpty(orderItem.returnTime)) {
                    orderViewHolder.tvRemainingTime.setVisibility(View.GONE);
                } else {
                    orderViewHolder.tvRemainingTime.setVisibility(View.VISIBLE);
                    // The red threshold depends on status: 5 minutes or less at status 5, and 10
                    // or less for any other status. For example, a returnTime of 8 is grey at
                    // status 5 and red otherwise.
                    if (orderItem.status == 5) { // 小于6分钟显示红色
                        if (Integer.valueOf(orderItem.returnTime) <= 5) {
                            orderViewHolder.tvRemainingTime.setTextColor(ContextCompat.getColor(context, R.color.red_dot));
                        } else {
                            orderViewHolder.tvRemainingTime.setTextColor(ContextCompat.getColor(context, R.color.text_666666));
                        }
                    } else {
                        if (Integer.valueOf(orderItem.returnTime) <= 10) {
                            orderViewHolder.tvRemainingTime.setTextColor(ContextCompat.getColor(context, R.color.red_dot));
                        } else {
                            orderViewHolder.tvRemainingTime.setTextColor(ContextCompat.getColor(context, R.color.text_666666));
                        }
                    }
                    //超时显示
                    if (Integer.valueOf(orderItem.returnTime) < 0) {
                        // Negative values drop the minus sign and use the timeout wording on a red
                        // background. 0 and 1 use the near-overtime wording, and 2 or more use the
                        // expect wording. For example, -3 shows 3, 1 shows the warning and 12
                        // shows the expect text.
                        String substring = orderItem.returnTime.substring(1);
                        orderViewHolder.tvRemainingTime.setText(context.getString(R.string.timeout) + substring + context.getString(R.string.minute) + context.getString(R.string.please_deliver_in_time));
                        orderViewHolder.rl_bg.setBackgroundResource(R.color.red_bg);
                    } else if (Integer.valueOf(orderItem.returnTime) < 2) {//小于两分钟

                        orderViewHolder.rl_bg.setBackgroundResource(R.color.bg_fbfbfb);
                        orderViewHolder.tvRemainingTime.setText(context.getString(R.string.also) + orderItem.returnTime + context.getString(R.string.minute) + context.getString(R.string.overtim_please_in_time));
                    } else {
                        orderViewHolder.rl_bg.setBackgroundResource(R.color.bg_fbfbfb);
                        orderViewHolder.tvRemainingTime.setText(context.getString(R.string.expect) + orderItem.returnTime + context.getString(R.string.minute) + context.getString(R.string.service));
                    }
                }
            }
            //距离
            orderViewHolder.tvOrderDistance.setText(doubleToString(Double.valueOf(orderItem.distance) * 0.001));
            //商铺信息
            orderViewHolder.tvShopName.setText(orderItem.businessname);
            orderViewHolder.tvShopAddress.setText(orderItem.businessaddr);
            orderViewHolder.ivShopCallPhone.setVisibility(View.VISIBLE);
            orderViewHolder.ivShopCallPhone.setTag(orderItem.businessmobile);
            //客户信息
            String sex = orderItem.userAddressGender == null ?
                    context.getString(R.string.gentleman) :
                    orderItem.userAddressGender == 0 ? context.getString(R.string.lady) :
                            context.getString(R.string.gentleman);
            // A null userAddressGender falls back to the gentleman title here, whereas errand rows
            // add no title for null.
            orderViewHolder.tvCustomerName.setText(orderItem.username + "  " + sex);
            orderViewHolder.tvCustomerPhone.setText(context.getString(R.string.phone) + orderItem.userphone);
            orderViewHolder.tvCustomerAddress.setText(orderItem.useraddress);
            orderViewHolder.ivCustomerCallPhone.setTag(orderItem.userphone);
            //订单信息
            orderViewHolder.tvCreatOrderTime.setText(orderItem.paytime);
            orderViewHolder.tvOrderCode.setText(orderItem.ordercode);
            //客户备注
            if (!TextUtils.isEmpty(orderItem.content)) {
                orderViewHolder.tvRemark.setVisibility(View.VISIBLE);
                orderViewHolder.tvCustomerRemark.setVisibility(View.VISIBLE);
                orderViewHolder.tvCustomerRemark.setText(orderItem.content);
            } else {
                orderViewHolder.tvRemark.setVisibility(View.GONE);
                orderViewHolder.tvCustomerRemark.setVisibility(View.GONE);
            }
            //设置提示文字内容
            orderViewHolder.tvWarning.setText(context.getString(R.string.warning));
            // The warning text starts as the general string and switches to the cancel warning
            // only when iscancel equals 1.
            if (orderItem.iscancel != null) {
                if (orderItem.iscancel == 1) {
                    orderViewHolder.tvWarning.setText(context.getString(R.string.warning_cancel));
                }
            }
            //取货按钮的显示 默认是隐藏状态
            if (orderItem.iscancel != null) {
                // iscancel 1 shows the abnormal icon and the pick-up bar. Any other value, or
                // null, hides both and gives the order number a 38-pixel left padding.
                // ShowHideWaiMaiButton runs afterwards and may set the pick-up bar again.
                if (orderItem.iscancel == 1) {
                    orderViewHolder.iv_order_yichang.setVisibility(View.VISIBLE);
                    orderViewHolder.ll_quhuo.setVisibility(View.VISIBLE);
                } else {
                    orderViewHolder.iv_order_yichang.setVisibility(View.GONE);
                    orderViewHolder.tvOrderNum.setPadding(38, 0, 0, 0);
                    orderViewHolder.ll_quhuo.setVisibility(View.GONE);
                }
            } else {
                orderViewHolder.iv_order_yichang.setVisibility(View.GONE);
                orderViewHolder.tvOrderNum.setPadding(38, 0, 0, 0);
                orderViewHolder.ll_quhuo.setVisibility(View.GONE);
            }

            //小费
            orderViewHolder.llTips.setVisibility(View.GONE);
            // After layout the shop name is forced to one line, replacing any two-line setting an
            // earlier errand bind left on this view.
            orderViewHolder.tvShopName.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("getMaxLines1", "" + orderViewHolder.tvShopName.getLineCount());
                    orderViewHolder.tvShopName.setLines(1);
                }
            });
            // Called last so its button visibilities take precedence over those set above.
            ShowHideWaiMaiButton(orderViewHolder, orderItem);
        }
    }

    /**
     * Picks the errand buttons from the list's status name. Each of the four branches sets every
     * action view it touches, and a name that matches none changes no buttons. In every case the
     * order number gets a 38-pixel left padding.
     */
    private void ShowHidePaoTuiButton(OrderViewHolder orderViewHolder, DeliveryOrderInfo deliveryOrderInfo) {
        // Status names are compared with localized strings, so orderStatus.name must come from the
        // same string resources under the same locale.
        if (TextUtils.equals(orderStatus.name, context.getString(R.string.new_order))) {
            orderViewHolder.tvGrabOrder.setVisibility(View.VISIBLE);
            orderViewHolder.ll_qiandao.setVisibility(View.GONE);
            orderViewHolder.tvTurnOrder.setVisibility(View.GONE);
            orderViewHolder.tvOrderSign.setVisibility(View.GONE);
            orderViewHolder.tvSendOrder.setVisibility(View.GONE);
            orderViewHolder.ll_order_item.setVisibility(View.GONE);
            orderViewHolder.tvGetOrderGoods.setVisibility(View.GONE);
            orderViewHolder.ll_quhuo.setVisibility(View.GONE);
            orderViewHolder.llTurnOrder.setVisibility(View.GONE);
        } else if (TextUtils.equals(orderStatus.name, context.getString(R.string.wait_get_goods))) {
            // canceled is text, and only the exact value true counts. Null or false shows the
            // pick-up button and bar, while true hides them and shows the agree and refuse
            // controls.
            orderViewHolder.tvGetOrderGoods.setVisibility(TextUtils.equals(deliveryOrderInfo.canceled, "true") ? View.GONE : View.VISIBLE);
            orderViewHolder.ll_quhuo.setVisibility(TextUtils.equals(deliveryOrderInfo.canceled, "true") ? View.GONE : View.VISIBLE);
            Log.d("ShowHidePaoTuiButton", "deliveryOrderInfo.canceled:-------------------------- " + deliveryOrderInfo.canceled);
            orderViewHolder.tv_IsCancel.setVisibility(View.VISIBLE);//异常单
            // This overrides the line above, so the agree control follows canceled instead of
            // always showing.
            orderViewHolder.tv_IsCancel.setVisibility(TextUtils.equals(deliveryOrderInfo.canceled, "true") ? View.VISIBLE : View.GONE);//异常单
            orderViewHolder.llCancle.setVisibility(TextUtils.equals(deliveryOrderInfo.canceled, "true") ? View.VISIBLE : View.GONE);//异常单

            orderViewHolder.tvTurnOrder.setVisibility(View.GONE);
            orderViewHolder.tvOrderSign.setVisibility(View.GONE);
            orderViewHolder.ll_qiandao.setVisibility(View.GONE);
            orderViewHolder.tvGrabOrder.setVisibility(View.GONE);
            orderViewHolder.tvSendOrder.setVisibility(View.GONE);
            orderViewHolder.ll_order_item.setVisibility(View.GONE);
            orderViewHolder.llTurnOrder.setVisibility(View.GONE);
        } else if (TextUtils.equals(orderStatus.name, context.getString(R.string.wait_send_goods))) {
            // Wait-send rows show the arrive button and the ll_order_item bar; every other action
            // view is hidden.
            orderViewHolder.tvSendOrder.setVisibility(View.VISIBLE);//到达
            orderViewHolder.ll_order_item.setVisibility(View.VISIBLE);
            orderViewHolder.tvGrabOrder.setVisibility(View.GONE);
            orderViewHolder.tvTurnOrder.setVisibility(View.GONE);
            orderViewHolder.tvOrderSign.setVisibility(View.GONE);
            orderViewHolder.ll_qiandao.setVisibility(View.GONE);
            orderViewHolder.tvGetOrderGoods.setVisibility(View.GONE);
            orderViewHolder.ll_quhuo.setVisibility(View.GONE);
            orderViewHolder.llTurnOrder.setVisibility(View.GONE);
        } else if (TextUtils.equals(orderStatus.name, context.getString(R.string.unusual_order))) {
            orderViewHolder.tv_IsCancel.setVisibility(View.VISIBLE);//异常单
            orderViewHolder.ll_order_item.setVisibility(View.GONE);
            orderViewHolder.tvSendOrder.setVisibility(View.GONE);
            orderViewHolder.tvGrabOrder.setVisibility(View.GONE);
            orderViewHolder.tvTurnOrder.setVisibility(View.GONE);
            orderViewHolder.tvOrderSign.setVisibility(View.GONE);
            orderViewHolder.ll_qiandao.setVisibility(View.GONE);
            orderViewHolder.tvGetOrderGoods.setVisibility(View.GONE);
            orderViewHolder.ll_quhuo.setVisibility(View.GONE);
            orderViewHolder.llTurnOrder.setVisibility(View.GONE);
        }
        orderViewHolder.tvOrderNum.setPadding(38, 0, 0, 0);
        Log.d("OrderListAdapter", "ShowHidePaoTuiButton: ----------------->" + orderStatus.name);
    }


    /**
     * Picks the takeaway buttons from the status name. Afterwards it shows the expected send time
     * (distime) whenever that is non-empty, whatever the status.
     */
    private void ShowHideWaiMaiButton(OrderViewHolder orderViewHolder, OrderItem orderItem) {
        boolean isNewOrder = TextUtils.equals(orderStatus.name, context.getString(R.string.new_order));
        if (isNewOrder) {
            orderViewHolder.tvGrabOrder.setVisibility(View.VISIBLE);//抢单
            orderViewHolder.tvTurnOrder.setVisibility(View.GONE);//转单
            orderViewHolder.tvOrderSign.setVisibility(View.GONE);
            orderViewHolder.ll_qiandao.setVisibility(View.GONE);
            orderViewHolder.tvSendOrder.setVisibility(View.GONE);
            orderViewHolder.ll_order_item.setVisibility(View.GONE);
            orderViewHolder.tvGetOrderGoods.setVisibility(View.GONE);
            orderViewHolder.ll_quhuo.setVisibility(View.GONE);
            orderViewHolder.llTurnOrder.setVisibility(View.GONE);
        } else if (TextUtils.equals(orderStatus.name, context.getString(R.string.wait_get_goods))) {
            // In this branch the shoppersign lines run after the iscancel checks, so they decide
            // the final state. A value of 1 shows pick-up and hides sign-in; any other value, or
            // null, shows sign-in and hides pick-up.
            orderViewHolder.tvTurnOrder.setVisibility(View.GONE);//转单
            if (orderItem.iscancel != null) {
                if (orderItem.iscancel == 1) {//订单异常到取货
                    orderViewHolder.tvGetOrderGoods.setVisibility(View.VISIBLE);
                    orderViewHolder.ll_quhuo.setVisibility(View.VISIBLE);
                    orderViewHolder.tvOrderSign.setVisibility(View.GONE);
                    orderViewHolder.ll_qiandao.setVisibility(View.GONE);

                } else if (orderItem.iscancel == 3) {
                    orderViewHolder.ll_qiandao.setVisibility(View.VISIBLE);//签到 未签到
                    orderViewHolder.tvOrderSign.setVisibility(View.VISIBLE);//签到 未签到
                }
                orderViewHolder.ll_qiandao.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.GONE : View.VISIBLE);
                orderViewHolder.tvOrderSign.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.GONE : View.VISIBLE);//签到 未签到
                orderViewHolder.tvGetOrderGoods.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.VISIBLE : View.GONE);
                orderViewHolder.ll_quhuo.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.VISIBLE : View.GONE);
            } else {
                orderViewHolder.ll_qiandao.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.GONE : View.VISIBLE);//签到 未签到
                orderViewHolder.tvOrderSign.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.GONE : View.VISIBLE);//签到 未签到
                orderViewHolder.tvGetOrderGoods.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.VISIBLE : View.GONE);
                orderViewHolder.ll_quhuo.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.VISIBLE : View.GONE);
            }
            orderViewHolder.tvGrabOrder.setVisibility(View.GONE);
            orderViewHolder.tvSendOrder.setVisibility(View.GONE);
            orderViewHolder.ll_order_item.setVisibility(View.GONE);
            orderViewHolder.llTurnOrder.setVisibility(View.GONE);

        } else if (TextUtils.equals(orderStatus.name, context.getString(R.string.wait_send_goods))) {
            orderViewHolder.tvSendOrder.setVisibility(View.VISIBLE);//到达
            orderViewHolder.ll_order_item.setVisibility(View.VISIBLE);
            orderViewHolder.tvGrabOrder.setVisibility(View.GONE);
            orderViewHolder.tvTurnOrder.setVisibility(View.GONE);
            orderViewHolder.tvOrderSign.setVisibility(View.GONE);
            orderViewHolder.ll_qiandao.setVisibility(View.GONE);
            orderViewHolder.tvGetOrderGoods.setVisibility(View.GONE);
            orderViewHolder.ll_quhuo.setVisibility(View.GONE);
            orderViewHolder.llTurnOrder.setVisibility(View.GONE);
        } else if (TextUtils.equals(orderStatus.name, context.getString(R.string.unusual_order))) {
            // The unusual-order branch follows the same rule: once its lines have run, shoppersign
            // alone decides between sign-in and pick-up.
            orderViewHolder.tvTurnOrder.setVisibility(View.GONE);//转单

            if (orderItem.iscancel != null) {
                if (orderItem.iscancel == 1) {
                    orderViewHolder.tvGetOrderGoods.setVisibility(View.VISIBLE);
                    orderViewHolder.ll_quhuo.setVisibility(View.VISIBLE);
                    orderViewHolder.tvOrderSign.setVisibility(View.GONE);
                    orderViewHolder.ll_qiandao.setVisibility(View.GONE);

                }

                orderViewHolder.ll_qiandao.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.GONE : View.VISIBLE);//签到 未签到
                orderViewHolder.tvOrderSign.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.GONE : View.VISIBLE);//签到 未签到
                orderViewHolder.tvGetOrderGoods.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.VISIBLE : View.GONE);
                orderViewHolder.ll_quhuo.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.VISIBLE : View.GONE);
            } else {
                orderViewHolder.ll_qiandao.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.GONE : View.VISIBLE);//签到 未签到
                orderViewHolder.tvOrderSign.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.GONE : View.VISIBLE);//签到 未签到
                orderViewHolder.tvGetOrderGoods.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.VISIBLE : View.GONE);
                orderViewHolder.ll_quhuo.setVisibility(TextUtils.equals(orderItem.shoppersign, "1") ? View.VISIBLE : View.GONE);
            }
            orderViewHolder.tvGrabOrder.setVisibility(View.GONE);
            orderViewHolder.tvSendOrder.setVisibility(View.GONE);
            orderViewHolder.ll_order_item.setVisibility(View.GONE);
            orderViewHolder.llTurnOrder.setVisibility(View.GONE);


        }

        if (!TextUtils.isEmpty(orderItem.distime)) {
            orderViewHolder.llPossibleSendTime.setVisibility(View.VISIBLE);
            orderViewHolder.tvPossibleSendTime.setText(orderItem.distime);
        } else {
            orderViewHolder.llPossibleSendTime.setVisibility(View.GONE);
        }
        Log.d("OrderListAdapter", "ShowHideWaiMaiButton: ----------------->" + orderStatus.name);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return ordersBeanList == null ? 0 : ordersBeanList.size();
    }

    /**
     * 获取订单商品
     *
     * @param id 订单ID
     */
    private void requestGetOrderGoods(final String id) {
        ((MainActivity) context).showWaitDialog();
        // The wait dialog opened above is hidden in both callbacks, before any parsing, so a
        // malformed reply still clears it.
        DriverApi.getOrderGoods(id, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String json) {
                ((MainActivity) context).hideWaitDialog();
                try {
                    JSONObject response = new JSONObject(json);

                    // The server msg is toasted whatever the outcome; optString gives an empty
                    // string when msg is missing.
                    ToastUtil.showToast(response.optString("msg"));

                    // The reload runs only when success is true and a listener is set.
                    if (mOnRefreshListener != null && response.optBoolean("success"))
                        mOnRefreshListener.onRef();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure only the wait dialog is closed; there is no toast and no reload.
            @Override
            public void onFailResponse() {
                ((MainActivity) context).hideWaitDialog();
            }
        });
    }

    /**
     * 处理订单
     *
     * @param id         订单ID
     * @param actionType 要处理的动作
     */
    private void requestDealOrder(final String id, final String actionType) {
        ((MainActivity) context).showWaitDialog();
        // Follows the same flow as requestGetOrderGoods: wait dialog, toast of msg, and a reload
        // only on success. actionType picks the server action, such as SHOPPER_SIGN or
        // PAOTUI_TAKE.
        DriverApi.dealOrder(id, actionType, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String json) {
                ((MainActivity) context).hideWaitDialog();
                try {
                    JSONObject response = new JSONObject(json);

                    ToastUtil.showToast(response.optString("msg"));

                    if (mOnRefreshListener != null && response.optBoolean("success"))
                        mOnRefreshListener.onRef();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {
                ((MainActivity) context).hideWaitDialog();
            }
        });
    }


    /**
     * A non-static inner class, so onClick reads the adapter's current ordersBeanList and isPaotui
     * at tap time.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;
        @BindView(R.id.iv_order_yichang)
        ImageView iv_order_yichang;
        @BindView(R.id.ll_quhuo)
        LinearLayout ll_quhuo;
        @BindView(R.id.icon_get)
        TextView icon_get;
        @BindView(R.id.ll_order_item)
        LinearLayout ll_order_item;

        @BindView(R.id.ll_to_order_detail)
        LinearLayout llToOrderDetail;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.iv_order_type)
        ImageView ivOrderType;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_near_by)
        ImageView tvNearBy;
        @BindView(R.id.ll_distance)
        LinearLayout llDistance;
        @BindView(R.id.tv_remaining_time)
        TextView tvRemainingTime;
        @BindView(R.id.tv_order_distance)
        TextView tvOrderDistance;
        @BindView(R.id.rl_shop)
        LinearLayout rlShop;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_address)
        TextView tvShopAddress;
        @BindView(R.id.iv_shop_call_phone)
        TextView ivShopCallPhone;


        @BindView(R.id.tv_customer_address)
        TextView tvCustomerAddress;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_customer_userphone)
        TextView tvCustomerPhone;

        @BindView(R.id.ll_tips)
        LinearLayout llTips;
        @BindView(R.id.tv_order_tips)
        TextView tvorderTips;
        @BindView(R.id.tv_warning)
        TextView tvWarning;
        @BindView(R.id.text_remark)
        TextView tvRemark;
        @BindView(R.id.tv_customer_remark)
        TextView tvCustomerRemark;
        @BindView(R.id.iv_customer_call_phone)
        TextView ivCustomerCallPhone;

        @BindView(R.id.tv_creat_order_time)
        TextView tvCreatOrderTime;
        @BindView(R.id.tv_order_code)
        TextView tvOrderCode;
        @BindView(R.id.tv_possible_send_time)
        TextView tvPossibleSendTime;
        @BindView(R.id.ll_possible_send_time)
        LinearLayout llPossibleSendTime;
        @BindView(R.id.ll_turn_order)
        LinearLayout llTurnOrder;
        @BindView(R.id.tv_iscancle)
        TextView tv_IsCancel;
        @BindView(R.id.tv_turn_order)
        TextView tvTurnOrder;
        @BindView(R.id.tv_order_sign)
        TextView tvOrderSign;
        @BindView(R.id.ll_qiandao)
        LinearLayout ll_qiandao;

        @BindView(R.id.tv_get_order_goods)
        TextView tvGetOrderGoods;
        @BindView(R.id.tv_grab_order)
        TextView tvGrabOrder;
        @BindView(R.id.tv_send_order)
        TextView tvSendOrder;
        @BindView(R.id.ll_cancle)
        LinearLayout llCancle;
        @BindView(R.id.iv_iscancle)
        TextView ivIscancle;


        OrderViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills each @BindView field and attaches the @OnClick listeners. An
            // id absent from the row layout throws here, when the holder is created.
            ButterKnife.bind(this, view);
        }

        /**
         * Nine ids share this handler, and the switch picks the action by id. Adding an id here
         * needs a matching case below.
         */
        @OnClick({R.id.ll_to_order_detail, R.id.tv_shop_call_phone, R.id.iv_customer_call_phone,
                 R.id.tv_turn_order, R.id.tv_order_sign
                , R.id.tv_get_order_goods, R.id.tv_grab_order, R.id.tv_send_order, R.id.iv_shop_call_phone})
        public void onClick(View view) {
            // The position is read at click time, not captured at bind time, so a row that has
            // moved since binding still maps to its current entry. A row that has no position
            // while the list changes takes no click.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            final OrdersBean ordersBean = ordersBeanList.get(getAdapterPosition());
            switch (view.getId()) {
                case R.id.ll_to_order_detail:
                    if (isPaotui) {
                        // Both detail screens receive the order id under the extra key driver.
                        context.startActivity(new Intent(context, DeliveryOrderDetailActivity.class).putExtra("driver", ordersBean.deliveryOrderInfo.id));
                    } else {
                        context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("driver", ordersBean.orderItem.id));
                    }
                    break;
                // The customer line dials the receiver (toMobile) on errand rows and the customer
                // (userphone) on takeaway rows.
                case R.id.iv_customer_call_phone:
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + (isPaotui ? ordersBean.deliveryOrderInfo.toMobile : ordersBean.orderItem.userphone)));
                    context.startActivity(intent);
                    break;
                case R.id.tv_shop_call_phone:
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    // On errand rows this dials fromPhone, or toMobile when fromPhone is null. On
                    // takeaway rows it dials userphone.
                    Uri data = isPaotui ?
                            ordersBean.deliveryOrderInfo.fromPhone == null ?
                                    Uri.parse("tel:" + ordersBean.deliveryOrderInfo.toMobile) : Uri.parse("tel:" + ordersBean.deliveryOrderInfo.fromPhone) : Uri.parse("tel:" + ordersBean.orderItem.userphone);
                    dialIntent.setData(data);
                    context.startActivity(dialIntent);
                    break;
                // The shop line dials the sender (fromPhone) on errand rows and the shop
                // (businessmobile) on takeaway rows.
                case R.id.iv_shop_call_phone:
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    intent1.setData(Uri.parse("tel:" + (isPaotui ? ordersBean.deliveryOrderInfo.fromPhone : ordersBean.orderItem.businessmobile)));
                    context.startActivity(intent1);
                    break;
                case R.id.tv_turn_order:


                    // Transfer exists only for takeaway orders, so a tap on an errand row does
                    // nothing. The transfer screen gets the order id and the order code.
                    if (isPaotui) return;

                    Intent intent2 = new Intent(context, TurnOrderActivity.class);
                    intent2.putExtra("driver", ordersBean.orderItem.id);
                    intent2.putExtra("code", ordersBean.orderItem.ordercode);
                    context.startActivity(intent2);


                    break;
                case R.id.tv_order_sign://签到
                    if (isPaotui) return;
                    // Sends the sign-in request for the takeaway order; errand rows return above
                    // without a request.
                    requestDealOrder(ordersBean.orderItem.id, DriverApi.SHOPPER_SIGN);
                    // Redraws all rows at once, before the reply arrives. The reload after a
                    // successful reply comes later through onRef.
                    notifyDataSetChanged();
                    break;
                case R.id.tv_get_order_goods://取货完成
                    if (isPaotui) {
                        // Errand pick-up goes through dealOrder with PAOTUI_TAKE, while takeaway
                        // pick-up uses the separate getOrderGoods request.
                        requestDealOrder(ordersBean.deliveryOrderInfo.id, DriverApi.PAOTUI_TAKE);
                    } else
                        requestGetOrderGoods(ordersBean.orderItem.id);
                    break;
                case R.id.tv_grab_order:
                    // Grabbing uses the bean field and the action constant that match the list
                    // mode.
                    requestDealOrder(isPaotui ? ordersBean.deliveryOrderInfo.id : ordersBean.orderItem.id, isPaotui ? DriverApi.PAOTUI_FIGHT : DriverApi.ORDER_FIGHT);
                    break;
                case R.id.tv_send_order://确认送达
                    // Delivery needs confirmation: the request is sent only from the positive
                    // button. The negative button has no listener and just closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    TextView textView = new TextView(context);
                    textView.setText(context.getString(R.string.wether_arrive));
                    textView.setTextSize(16f);
                    textView.setPadding(30, 30, 30, 30);
                    textView.setTextColor(Color.parseColor("#757575"));

                    // The title is the custom TextView built above, with 30-pixel padding and grey
                    // text, in place of a plain title.
                    AlertDialog alertDialog =
                            builder.setNegativeButton(R.string.cancle_title, null)
                                    .setCustomTitle(textView)
                                    .setPositiveButton(R.string.make_sure, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            requestDealOrder(isPaotui ? ordersBean.deliveryOrderInfo.id : ordersBean.orderItem.id, isPaotui ? DriverApi.PAOTUI_ARRIVED : DriverApi.ORDER_ARRIVED);
                                        }
                                    })
                                    .show();

                    // getButton is called after show(), because AlertDialog creates its buttons
                    // only when shown and returns null before that.
                    Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    negativeButton.setTextColor(ContextCompat.getColor(context, R.color.red));
                    negativeButton.setTypeface(Typeface.DEFAULT_BOLD);
                    Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    positiveButton.setTextColor(ContextCompat.getColor(context, R.color.red));
                    positiveButton.setTypeface(Typeface.DEFAULT_BOLD);
                    break;
            }
        }
    }

    /**
     * Called after a successful server action so the owner can reload the orders. Every caller
     * checks for null, so leaving it unset skips reloads.
     */
    public interface onRefreshListener {
        void onRef();
    }

    /**
     * Replaces any earlier listener; passing null stops reloads after actions.
     */
    public void setOnRefreshListener(onRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    public void SetOnOrderCountRefreshListener(onOrderCountRefreshListener onOrderCountRefreshListener) {
        mOnOrderCountRefreshListener = onOrderCountRefreshListener;
    }

    public interface onOrderCountRefreshListener {
        void onRefreshCount();
    }
}
