/*
 * Turns a scanned code into an order lookup. handleDecode reads the driver's coordinates from the
 * login response held by BaseApplication and the saved token, then sends the scanned text to
 * DriverApi.getOrderInfo. A successful reply is parsed into OrderInfo and shown in a
 * ScanOrderDialog, unless it is a self-pickup or shop-delivered order, which gets an alert
 * instead. Every branch of the callback ends by sending message 6 to the handler inherited from
 * CaptureActivity, either at once or when the dialog or alert is dismissed.
 */
package cn.jalvalix.driver.activity;

import android.content.DialogInterface;
import android.os.Message;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseApplication;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.JsonUtil;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;
import cn.jalvalix.driver.common.tool.ToastUtil;
import cn.jalvalix.driver.common.ui.dialog.ScanOrderDialog;
import cn.jalvalix.driver.module.OrderInfo;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.zxing.Result;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCaptureActivity extends CaptureActivity {
   /**
    * Refreshed on each decode and only passed into the request; nothing else here reads them.
    */
   private String lat, lng;

    @Override
    public void handleDecode(Result result) {
        lat = BaseApplication.context().getLoginResponse().lat;
        lng = BaseApplication.context().getLoginResponse().lng;
        String token = SharePreferenceUtil.getInstance().getStringValue("token");
        // The raw scanned text identifies the order, and longitude is passed ahead of latitude in
        // this call.
        DriverApi.getOrderInfo(result.getText(), token, lng, lat, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int code, Header[] headers, String body) {
                try {
                    JSONObject response = new JSONObject(body);
                    // When success is false, the reply's message is shown and scanning resumes.
                    if (response.optBoolean("success")) {
                        // The order is a JSON string nested under data.waimaiordermsg, so it is
                        // read as text and then parsed again into OrderInfo.
                        OrderInfo info = JsonUtil.fromJson(response.optJSONObject("data").optString("waimaiordermsg"), OrderInfo.class);
                        if (info.isSuportself() || info.getIsdeliver() == 1) {//判断是否是自配送/自取订单
                            // The button's click handler is empty, so the alert affects scanning
                            // only through its dismiss listener.
                            AlertView alertView = new AlertView("提示", "自取订单和商家自配送订单不可查看", null, new String[]{getString(R.string.make_sure)}, null, MyCaptureActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {

                                }
                            });
                            alertView.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(Object o) {
                                    Message message = new Message();
                                    message.what = 6;
                                    getHandler().sendMessage(message);

                                }
                            });
                            alertView.show();
                            // Returning here keeps these orders out of ScanOrderDialog.
                            return;
                        }
                        ScanOrderDialog scanOrderDialog = new ScanOrderDialog(MyCaptureActivity.this);
                        scanOrderDialog.setOrderInfo(info);
                        // A touch outside the dialog can't dismiss it, so a stray tap doesn't send
                        // message 6.
                        scanOrderDialog.setCanceledOnTouchOutside(false);
                        scanOrderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Message message = new Message();
                                message.what = 6;
                                getHandler().sendMessage(message);
                            }
                        });
                        scanOrderDialog.show();
                    } else {
                        ToastUtil.showToast(response.optString("msg"));
                        getHandler().sendEmptyMessage(6);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that isn't valid JSON gets the data-error toast and still sends
                    // message 6.
                    ToastUtil.showToast(R.string.data_abnormity);
                    getHandler().sendEmptyMessage(6);
                }
            }

            @Override
            public void onFailResponse() {
                // A failed request also sends message 6, after the request-failed toast.
                ToastUtil.showToast(R.string.request_fail);
                getHandler().sendEmptyMessage(6);
            }
        });


    }


}
