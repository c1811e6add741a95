/*
 * Connects OrderDetailActivity to its layout, on top of BaseActivity_ViewBinding. The superclass
 * binds its own part first; then this class fills twenty-three display fields and wires six views
 * to target.onViewClicked through debouncing listeners. Four of the six also fill fields, while
 * the from-address and to-address rows only get a listener. unbind clears this class's fields and
 * listeners and then delegates to the superclass; a second call throws IllegalStateException.
 */
package cn.jalvalix.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity_ViewBinding;

/**
 * Binds OrderDetailActivity's fields and click handlers to views and releases them again in unbind.
 */
public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This class's own reference to the activity, nulled first thing in unbind so that a repeated
   * call is caught.
   */
  private OrderDetailActivity target;

  /**
   * Only the clickable views are kept, because unbind needs them to detach their listeners.
   */
  private View ivShopCallPhoneView;
  private View ivCustomerCallPhoneView;
  private View linearlayoutCustomerAddressView;
  private View linearlayoutShopAddressView;
  private View rlFromAddressView;
  private View rlToAddressView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view, so call it only after the content view is set; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The superclass constructor runs first, as Java requires, so the base bindings exist before
    // the order views are looked up.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in the error.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderEarn = Utils.findRequiredViewAsType(source, R.id.tv_order_earn, "field 'tvOrderEarn'", TextView.class);
    target.tvOrderDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_distance, "field 'tvOrderDistance'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'ivOrderType'", ImageView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tvOrderSendTime'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopMobile = Utils.findRequiredViewAsType(source, R.id.tv_shop_mobile, "field 'tvShopMobile'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    target.tvCustomerMobile = Utils.findRequiredViewAsType(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.llOrderContain = Utils.findRequiredViewAsType(source, R.id.ll_order_contain, "field 'llOrderContain'", LinearLayout.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvCreatOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_order_time, "field 'tvCreatOrderTime'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    // llRemark and llPossibleSendTime are bound as containers alongside their text views, so the
    // activity can reach the whole block as well as its text.
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvPossibleSendTime = Utils.findRequiredViewAsType(source, R.id.tv_possible_send_time, "field 'tvPossibleSendTime'", TextView.class);
    target.llPossibleSendTime = Utils.findRequiredViewAsType(source, R.id.ll_possible_send_time, "field 'llPossibleSendTime'", LinearLayout.class);
    // rlBg is bound only as a field, with no click handler.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // Both call-phone icons are ImageViews routed to the one onViewClicked; the activity tells
    // them apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.iv_shop_call_phone, "field 'ivShopCallPhone' and method 'onViewClicked'");
    target.ivShopCallPhone = Utils.castView(view, R.id.iv_shop_call_phone, "field 'ivShopCallPhone'", ImageView.class);
    ivShopCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_call_phone, "field 'ivCustomerCallPhone' and method 'onViewClicked'");
    target.ivCustomerCallPhone = Utils.castView(view, R.id.iv_customer_call_phone, "field 'ivCustomerCallPhone'", ImageView.class);
    ivCustomerCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field spelled linerlyoutCustomerAddress is bound to the id
    // linearlayout_customer_address; renaming either one means changing this line too.
    view = Utils.findRequiredView(source, R.id.linearlayout_customer_address, "field 'linerlyoutCustomerAddress' and method 'onViewClicked'");
    target.linerlyoutCustomerAddress = Utils.castView(view, R.id.linearlayout_customer_address, "field 'linerlyoutCustomerAddress'", LinearLayout.class);
    linearlayoutCustomerAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_shop_address, "field 'linerlyoutShopAddress' and method 'onViewClicked'");
    target.linerlyoutShopAddress = Utils.castView(view, R.id.linearlayout_shop_address, "field 'linerlyoutShopAddress'", LinearLayout.class);
    linearlayoutShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_from_address and rl_to_address have no field, so their only reference is the private view
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_from_address, "method 'onViewClicked'");
    rlFromAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_address, "method 'onViewClicked'");
    rlToAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws here, before any field is touched and before the superclass is
    // reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 27 fields set in the constructor, including the four clickable ones.
    target.tvOrderNum = null;
    target.tvOrderEarn = null;
    target.tvOrderDistance = null;
    target.tvRemainingTime = null;
    target.ivOrderType = null;
    target.tvOrderType = null;
    target.tvOrderSendTime = null;
    target.ivShopCallPhone = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopMobile = null;
    target.tvDistance = null;
    target.ivCustomerCallPhone = null;
    target.tvCustomerName = null;
    target.tvCustomerAddress = null;
    target.tvCustomerMobile = null;
    target.tvOrderPrice = null;
    target.llOrderContain = null;
    target.tvOrderRemark = null;
    target.tvCreatOrderTime = null;
    target.tvOrderCode = null;
    target.llRemark = null;
    target.linerlyoutCustomerAddress = null;
    target.tvPossibleSendTime = null;
    target.linerlyoutShopAddress = null;
    target.llPossibleSendTime = null;
    target.rlBg = null;
    // Each listener is removed before its view reference is dropped, so no view keeps the activity
    // reachable through its listener.
    ivShopCallPhoneView.setOnClickListener(null);
    ivShopCallPhoneView = null;
    ivCustomerCallPhoneView.setOnClickListener(null);
    ivCustomerCallPhoneView = null;
    linearlayoutCustomerAddressView.setOnClickListener(null);
    linearlayoutCustomerAddressView = null;
    linearlayoutShopAddressView.setOnClickListener(null);
    linearlayoutShopAddressView = null;
    rlFromAddressView.setOnClickListener(null);
    rlFromAddressView = null;
    rlToAddressView.setOnClickListener(null);
    rlToAddressView = null;

    // The superclass unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
