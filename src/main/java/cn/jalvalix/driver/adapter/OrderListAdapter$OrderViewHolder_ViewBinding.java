/*
 * Connects one order row's views to the fields of an OrderListAdapter.OrderViewHolder and sends
 * taps on nine of those views to its onClick. The constructor finds every view by resource id
 * under the row's root, casts it to the field's declared type and stores it in the holder. For
 * clickable ids it also keeps the raw view and attaches a debounced listener. unbind undoes all of
 * this in one pass: it nulls the holder fields, removes the listeners and drops its own
 * references, and it may run only once.
 */
package cn.jalvalix.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;

/**
 * Implements Unbinder so the owner can release every view reference and listener with a single
 * unbind call.
 */
public class OrderListAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses a null value here to detect a second
   * call.
   */
  private OrderListAdapter.OrderViewHolder target;

  /**
   * Each clickable view is kept as the raw View found by id, so unbind can detach its listener.
   * This includes tv_shop_call_phone, which has no holder field.
   */
  private View llToOrderDetailClickView;
  private View ivShopCallPhoneClickView;
  private View ivCustomerCallPhoneClickView;
  private View tvTurnOrderClickView;
  private View tvOrderSignClickView;
  private View tvGetOrderGoodsClickView;
  private View tvGrabOrderClickView;
  private View tvSendOrderClickView;
  private View tvShopCallPhoneClickView;

  /**
   * Lookups run one after another, and the first id that is absent or of the wrong type throws.
   * The holder is then left only partly filled, and the constructor never completes.
   */
  public OrderListAdapter$OrderViewHolder_ViewBinding(final OrderListAdapter.OrderViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts the view to the given class. If
    // the view is absent it throws IllegalStateException, and the quoted description naming the
    // holder field goes into that message.
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.ll_quhuo = Utils.findRequiredViewAsType(source, R.id.ll_quhuo, "field 'll_quhuo'", LinearLayout.class);
    target.icon_get = Utils.findRequiredViewAsType(source, R.id.icon_get, "field 'icon_get'", TextView.class);
    target.ll_order_item = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'll_order_item'", LinearLayout.class);
    // Clickable views are first found as a plain View, because the same object serves both as the
    // cast field value and as the view that carries the listener. The description names the field
    // and the onClick method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_to_order_detail, "field 'llToOrderDetail' and method 'onClick'");
    // castView casts the found view to the field type and throws IllegalStateException naming the
    // field when the type does not match.
    target.llToOrderDetail = Utils.castView(view, R.id.ll_to_order_detail, "field 'llToOrderDetail'", LinearLayout.class);
    llToOrderDetailClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A click clears
    // the flag, and a post to the main thread sets it again, so a second tap in the same frame on
    // this or any other debounced view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view through, so the holder's single onClick can tell the buttons
        // apart by getId.
        target.onClick(clicked);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.iv_order_yichang = Utils.findRequiredViewAsType(source, R.id.iv_order_yichang, "field 'iv_order_yichang'", ImageView.class);
    target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'ivOrderType'", ImageView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvNearBy = Utils.findRequiredViewAsType(source, R.id.tv_near_by, "field 'tvNearBy'", ImageView.class);
    target.llDistance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.tvOrderDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_distance, "field 'tvOrderDistance'", TextView.class);
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_call_phone, "field 'ivShopCallPhone' and method 'onClick'");
    // The class argument must match the holder field's declared type. Here the field is a
    // TextView, so the layout's view with this id must be a TextView or the cast throws.
    target.ivShopCallPhone = Utils.castView(view, R.id.iv_shop_call_phone, "field 'ivShopCallPhone'", TextView.class);
    ivShopCallPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_userphone, "field 'tvCustomerPhone'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvorderTips = Utils.findRequiredViewAsType(source, R.id.tv_order_tips, "field 'tvorderTips'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'tvRemark'", TextView.class);
    target.tvCustomerRemark = Utils.findRequiredViewAsType(source, R.id.tv_customer_remark, "field 'tvCustomerRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_customer_call_phone, "field 'ivCustomerCallPhone' and method 'onClick'");
    target.ivCustomerCallPhone = Utils.castView(view, R.id.iv_customer_call_phone, "field 'ivCustomerCallPhone'", TextView.class);
    ivCustomerCallPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCreatOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_order_time, "field 'tvCreatOrderTime'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvPossibleSendTime = Utils.findRequiredViewAsType(source, R.id.tv_possible_send_time, "field 'tvPossibleSendTime'", TextView.class);
    target.llPossibleSendTime = Utils.findRequiredViewAsType(source, R.id.ll_possible_send_time, "field 'llPossibleSendTime'", LinearLayout.class);
    target.llTurnOrder = Utils.findRequiredViewAsType(source, R.id.ll_turn_order, "field 'llTurnOrder'", LinearLayout.class);
    target.tv_IsCancel = Utils.findRequiredViewAsType(source, R.id.tv_iscancle, "field 'tv_IsCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_turn_order, "field 'tvTurnOrder' and method 'onClick'");
    target.tvTurnOrder = Utils.castView(view, R.id.tv_turn_order, "field 'tvTurnOrder'", TextView.class);
    tvTurnOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_sign, "field 'tvOrderSign' and method 'onClick'");
    target.tvOrderSign = Utils.castView(view, R.id.tv_order_sign, "field 'tvOrderSign'", TextView.class);
    tvOrderSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_qiandao = Utils.findRequiredViewAsType(source, R.id.ll_qiandao, "field 'll_qiandao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_order_goods, "field 'tvGetOrderGoods' and method 'onClick'");
    target.tvGetOrderGoods = Utils.castView(view, R.id.tv_get_order_goods, "field 'tvGetOrderGoods'", TextView.class);
    tvGetOrderGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grab_order, "field 'tvGrabOrder' and method 'onClick'");
    target.tvGrabOrder = Utils.castView(view, R.id.tv_grab_order, "field 'tvGrabOrder'", TextView.class);
    tvGrabOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_order, "field 'tvSendOrder' and method 'onClick'");
    target.tvSendOrder = Utils.castView(view, R.id.tv_send_order, "field 'tvSendOrder'", TextView.class);
    tvSendOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llCancle = Utils.findRequiredViewAsType(source, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
    target.ivIscancle = Utils.findRequiredViewAsType(source, R.id.iv_iscancle, "field 'ivIscancle'", TextView.class);
    // This id binds only a click. The holder has no field for it, so only the listener and the
    // kept view are set up.
    view = Utils.findRequiredView(source, R.id.tv_shop_call_phone, "method 'onClick'");
    tvShopCallPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases the bindings. A second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    OrderListAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes means any later unbind call fails the check above
    // instead of running the releases again.
    this.target = null;

    // Nulling every bound field lets the holder outlive its views without keeping them reachable.
    target.rl_bg = null;
    target.ll_quhuo = null;
    target.icon_get = null;
    target.ll_order_item = null;
    target.llToOrderDetail = null;
    target.tvOrderNum = null;
    target.iv_order_yichang = null;
    target.ivOrderType = null;
    target.tvOrderType = null;
    target.tvNearBy = null;
    target.llDistance = null;
    target.tvRemainingTime = null;
    target.tvOrderDistance = null;
    target.rlShop = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.ivShopCallPhone = null;
    target.tvCustomerAddress = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.llTips = null;
    target.tvorderTips = null;
    target.tvWarning = null;
    target.tvRemark = null;
    target.tvCustomerRemark = null;
    target.ivCustomerCallPhone = null;
    target.tvCreatOrderTime = null;
    target.tvOrderCode = null;
    target.tvPossibleSendTime = null;
    target.llPossibleSendTime = null;
    target.llTurnOrder = null;
    target.tv_IsCancel = null;
    target.tvTurnOrder = null;
    target.tvOrderSign = null;
    target.ll_qiandao = null;
    target.tvGetOrderGoods = null;
    target.tvGrabOrder = null;
    target.tvSendOrder = null;
    target.llCancle = null;
    target.ivIscancle = null;

    // Each listener is an anonymous class that holds the holder. Removing it from its view breaks
    // that link before the stored view reference is dropped.
    llToOrderDetailClickView.setOnClickListener(null);
    llToOrderDetailClickView = null;
    ivShopCallPhoneClickView.setOnClickListener(null);
    ivShopCallPhoneClickView = null;
    ivCustomerCallPhoneClickView.setOnClickListener(null);
    ivCustomerCallPhoneClickView = null;
    tvTurnOrderClickView.setOnClickListener(null);
    tvTurnOrderClickView = null;
    tvOrderSignClickView.setOnClickListener(null);
    tvOrderSignClickView = null;
    tvGetOrderGoodsClickView.setOnClickListener(null);
    tvGetOrderGoodsClickView = null;
    tvGrabOrderClickView.setOnClickListener(null);
    tvGrabOrderClickView = null;
    tvSendOrderClickView.setOnClickListener(null);
    tvSendOrderClickView = null;
    tvShopCallPhoneClickView.setOnClickListener(null);
    tvShopCallPhoneClickView = null;
  }
}
