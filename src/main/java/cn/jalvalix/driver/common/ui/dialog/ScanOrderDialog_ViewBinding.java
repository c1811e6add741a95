/*
 * Assigns each of the nine @BindView fields of ScanOrderDialog from the view tree and nulls them
 * on unbind, for use by ButterKnife.bind. The one-argument constructor searches the dialog
 * window's decor view, which holds the layout only once setContentView has run, so binding must
 * follow it as onCreate does.
 */
package cn.jalvalix.driver.common.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;

public class ScanOrderDialog_ViewBinding implements Unbinder {
  private ScanOrderDialog target;

  @UiThread
  public ScanOrderDialog_ViewBinding(ScanOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanOrderDialog_ViewBinding(ScanOrderDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view is not a TextView, naming the field in
    // the message, so a layout change surfaces as a crash here rather than as a later null.
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.iconGet = Utils.findRequiredViewAsType(source, R.id.icon_get, "field 'iconGet'", TextView.class);
    target.tvOrderDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_distance, "field 'tvOrderDistance'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    target.lookOrderDetail = Utils.findRequiredViewAsType(source, R.id.look_order_detail, "field 'lookOrderDetail'", TextView.class);
    target.acceptOrder = Utils.findRequiredViewAsType(source, R.id.accept_order, "field 'acceptOrder'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanOrderDialog target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemainingTime = null;
    target.iconGet = null;
    target.tvOrderDistance = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvCustomerAddress = null;
    target.lookOrderDetail = null;
    target.acceptOrder = null;
    target.remark = null;
  }
}
