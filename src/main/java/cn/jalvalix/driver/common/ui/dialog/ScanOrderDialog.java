/*
 * Shows one order's pickup state, timing, distance, shop and customer addresses and remark, and
 * lets the user open its details or try to accept it. setOrderInfo must be called before the
 * dialog is first shown, because onCreate binds the views and then initView reads orderInfo at
 * once, throwing if it is null. Accepting calls DriverApi.dealOrder with ORDER_FIGHT and shows the
 * server's msg as a toast. Fixed labels come from string resources read through mContext.
 */
package cn.jalvalix.driver.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.activity.OrderDetailActivity;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.ToastUtil;
import cn.jalvalix.driver.module.OrderInfo;

import java.text.DecimalFormat;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanOrderDialog extends Dialog {
    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;
    @BindView(R.id.icon_get)
    TextView iconGet;
    @BindView(R.id.tv_order_distance)
    TextView tvOrderDistance;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.look_order_detail)
    TextView lookOrderDetail;
    @BindView(R.id.accept_order)
    TextView acceptOrder;
    @BindView(R.id.remark)
    TextView remark;

    public OrderInfo orderInfo;

    /**
     * Kept apart from Dialog.getContext(), which may return a theme wrapper; it serves strings,
     * colors and startActivity.
     */
    public Context mContext;

    public ScanOrderDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ScanOrderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ScanOrderDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the default window background with a transparent color so only the layout
        // draws.
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        setContentView(R.layout.main_scan_result_dialog);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //设置dialog宽度为屏幕的90%
        layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
        getWindow().setAttributes(layoutParams);

        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        // Status 5 picks the has_picked label; every other status shows no_picked.
        if (orderInfo.getStatus() == 5) {
            iconGet.setText(mContext.getString(R.string.has_picked));
        } else {
            iconGet.setText(mContext.getString(R.string.no_picked));
        }
        if (orderInfo.getBooked() == 1) {
            // getBookTime is preferred over getBooktime, and substring(11, 16) takes the
            // characters at indexes 11 to 15, so the chosen string must hold at least 16
            // characters or it throws StringIndexOutOfBoundsException.
            if (orderInfo.getBookTime() == null && orderInfo.getBooktime() == null) {
                tvRemainingTime.setVisibility(View.GONE);
            } else if (orderInfo.getBookTime() != null) {
                tvRemainingTime.setText(mContext.getString(R.string.appointment_service_time) + orderInfo.getBookTime().substring(11, 16));
            } else {
                tvRemainingTime.setText(mContext.getString(R.string.appointment_service_time) + orderInfo.getBooktime().substring(11, 16));
            }
        } else {
            tvRemainingTime.setVisibility(View.VISIBLE);
            // The red threshold depends on status: 5 or less when status is 5, 10 or less
            // otherwise, so a returnTime of 7 is grey for status 5 but red for any other status.
            if (orderInfo.getStatus() == 5) {
                if (orderInfo.getReturnTime() <= 5) {
                    tvRemainingTime.setTextColor(ContextCompat.getColor(mContext, R.color.red_dot));
                } else {
                    tvRemainingTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
                }
            } else {
                if (orderInfo.getReturnTime() <= 10) {
                    tvRemainingTime.setTextColor(ContextCompat.getColor(mContext, R.color.red_dot));
                } else {
                    tvRemainingTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
                }
            }
            // Text and background are chosen apart from the color: a negative value shows its
            // absolute size after the timeout label, so -3 shows 3, on the red background; values
            // below 2 get the also/overtime wording, anything else the expect/service wording.
            if (orderInfo.getReturnTime() < 0) {
                tvRemainingTime.setText(mContext.getString(R.string.timeout) + Math.abs(orderInfo.getReturnTime()) + mContext.getString(R.string.minute) +
                        mContext.getString(R.string.please_deliver_in_time));
                tvRemainingTime.setBackgroundResource(R.color.red_bg);
            } else if (orderInfo.getReturnTime() < 2) {
                tvRemainingTime.setText(mContext.getString(R.string.also) + orderInfo.getReturnTime() + mContext.getString(R.string.minute)
                        + mContext.getString(R.string.overtim_please_in_time));
                tvRemainingTime.setBackgroundResource(R.color.bg_fbfbfb);
            } else {
                tvRemainingTime.setText(mContext.getString(R.string.expect) + orderInfo.getReturnTime() + mContext.getString(R.string.minute) +
                        mContext.getString(R.string.service));
                tvRemainingTime.setBackgroundResource(R.color.bg_fbfbfb);
            }
        }
        if (orderInfo.getDistance() != null) {
            // The value is scaled by 0.001 before formatting, so 1534 shows as 1.53 and 800 as
            // 0.80.
            tvOrderDistance.setText(doubleToString(Double.valueOf(orderInfo.getDistance()) * 0.001));
        }

        tvShopName.setText(orderInfo.getBusinessname());
        tvShopAddress.setText(orderInfo.getBusinessaddr());
        tvCustomerAddress.setText(orderInfo.getUseraddress());
        // TextUtils.isEmpty treats both null and an empty string as no remark, hiding the row.
        if (!TextUtils.isEmpty(orderInfo.getContent())) {
            remark.setVisibility(View.VISIBLE);
            remark.setText(mContext.getString(R.string.remark) + orderInfo.getContent());
        } else {
            remark.setVisibility(View.GONE);
        }
        lookOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the order id as a string under the extra key driver.
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("driver", orderInfo.getId() + ""));
            }
        });
        acceptOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 3 or higher counts as already taken: the toast says the order was
                // accepted already and the dialog closes without any request.
                if (orderInfo.getStatus() >= 3) {
                    ToastUtil.showToast("订单已被接单");
                    dismiss();
                } else {
                    DriverApi.dealOrder(orderInfo.getId() + "", DriverApi.ORDER_FIGHT, new MyTextHttpResponseHandler() {
                        @Override
                        public void onResponse(int statusCode, Header[] headers, String responseString) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseString);
                                // optString yields an empty string when msg is absent, so the
                                // toast may be blank.
                                ToastUtil.showToast(jsonObject.optString("msg"));
                                // Dismisses only when the response parses as JSON. On a parse
                                // error (which is told) or failed request, the dialog stays open.
                                ScanOrderDialog.this.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // The body that failed to parse is not shown; the user sees only
                                // the data_abnormity text.
                                ToastUtil.showToast(R.string.data_abnormity);
                            }
                        }

                        @Override
                        public void onFailResponse() {

                        }
                    });
                }
            }
        });
    }

    /**
     * Only stores the reference; initView reads it during onCreate, so setting it after the first
     * show does not refresh the views.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * The 0.00 pattern always prints two decimals, so 2.5 becomes 2.50 and 1.534 becomes 1.53;
     * digits and separator follow the default locale's format symbols.
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }
}
