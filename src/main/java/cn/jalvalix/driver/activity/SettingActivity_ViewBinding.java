/*
 * Wires SettingActivity to its layout in ButterKnife's generated form. The constructor looks up
 * each required view by id, stores it in the activity's annotated field, and gives the clickable
 * rows a debouncing listener that forwards to onViewClicked. Listener-bearing views are also kept
 * here so that unbind can detach them, clear the activity's fields and then let the superclass
 * release its own bindings.
 */
package cn.jalvalix.driver.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity_ViewBinding;
import cn.jalvalix.driver.common.ui.CircleImageView;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  private SettingActivity target;

  /**
   * These are kept separately from the activity's fields because the two agreement rows have
   * listeners but no field in the activity.
   */
  private View rlDriverAvaterView;
  private View rlDriverNameView;
  private View rlDriverBindMobileView;
  private View rlDriverPasswordView;
  private View rlAboutUsView;
  private View tvLoginOutView;
  private View rlAboutXieyiView;
  private View rlPrivacyProtocolView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The base binder binds BaseActivity's own views before these.
    super(target, source);

    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup throw with this description in
    // the message.
    target.civDriverAvater = Utils.findRequiredViewAsType(source, R.id.civ_driver_avater, "field 'civDriverAvater'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_driver_avater, "field 'rlDriverAvater' and method 'onViewClicked'");
    target.rlDriverAvater = Utils.castView(view, R.id.rl_driver_avater, "field 'rlDriverAvater'", RelativeLayout.class);
    rlDriverAvaterView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_driver_name, "field 'rlDriverName' and method 'onViewClicked'");
    target.rlDriverName = Utils.castView(view, R.id.rl_driver_name, "field 'rlDriverName'", RelativeLayout.class);
    rlDriverNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDriverBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_driver_bind_mobile, "field 'tvDriverBindMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_driver_bind_mobile, "field 'rlDriverBindMobile' and method 'onViewClicked'");
    target.rlDriverBindMobile = Utils.castView(view, R.id.rl_driver_bind_mobile, "field 'rlDriverBindMobile'", RelativeLayout.class);
    rlDriverBindMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDriverPassword = Utils.findRequiredViewAsType(source, R.id.tv_driver_password, "field 'tvDriverPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_driver_password, "field 'rlDriverPassword' and method 'onViewClicked'");
    target.rlDriverPassword = Utils.castView(view, R.id.rl_driver_password, "field 'rlDriverPassword'", RelativeLayout.class);
    rlDriverPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the activity declares no field for this row or the privacy
    // row.
    view = Utils.findRequiredView(source, R.id.rl_about_xieyi, "method 'onViewClicked'");
    rlAboutXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_protocol, "method 'onViewClicked'");
    rlPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.civDriverAvater = null;
    target.rlDriverAvater = null;
    target.tvDriverName = null;
    target.rlDriverName = null;
    target.tvDriverBindMobile = null;
    target.rlDriverBindMobile = null;
    target.tvDriverPassword = null;
    target.rlDriverPassword = null;
    target.rlAboutUs = null;
    target.tvLoginOut = null;

    // Removing each listener drops the view's reference back to the activity.
    rlDriverAvaterView.setOnClickListener(null);
    rlDriverAvaterView = null;
    rlDriverNameView.setOnClickListener(null);
    rlDriverNameView = null;
    rlDriverBindMobileView.setOnClickListener(null);
    rlDriverBindMobileView = null;
    rlDriverPasswordView.setOnClickListener(null);
    rlDriverPasswordView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    rlAboutXieyiView.setOnClickListener(null);
    rlAboutXieyiView = null;
    rlPrivacyProtocolView.setOnClickListener(null);
    rlPrivacyProtocolView = null;

    // The superclass is unbound last, after this class's bindings are cleared.
    super.unbind();
  }
}
