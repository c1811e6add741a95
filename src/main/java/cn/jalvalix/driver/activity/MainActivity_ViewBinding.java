/*
 * Connects MainActivity to its layout. The constructor looks up each id in the source view and
 * stores the typed view in the matching MainActivity field. For thirteen views it also installs a
 * DebouncingOnClickListener that calls target.onViewClicked. Every click lands in that one method,
 * so MainActivity has to tell the views apart by the View passed in. unbind undoes all of this
 * once: it drops the target, nulls each bound field and detaches each listener; a second call
 * throws IllegalStateException.
 */
package cn.jalvalix.driver.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.common.ui.CircleImageView;

/**
 * Binds MainActivity's fields and click handlers to views and releases them again in unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener, even where
   * MainActivity holds no field for it.
   */
  private View ivWorkingView;
  private View ivDontWorkView;
  private View llTestView;
  private View tvReservationView;
  private View mainTopTagView;
  private View llHistoryJobView;
  private View llSettingView;
  private View tvPaotuiView;
  private View tvWaimaiView;
  private View llCommissionReportView;
  private View llOrderStatisticsView;
  private View mainScanImgView;
  private View flBackButView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view in turn; its value is copied to the matching
    // private field before the next lookup replaces it.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.civAccountAvater = Utils.findRequiredViewAsType(source, R.id.civ_account_avater, "field 'civAccountAvater'", CircleImageView.class);
    // Views bound this way, up to tv_xiaxian, only fill fields and get no click handler.
    target.dlDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_drawer_layout, "field 'dlDrawerLayout'", DrawerLayout.class);
    target.mViewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'mViewpagerOrder'", ViewPager.class);
    target.rl_xiaxian = Utils.findRequiredViewAsType(source, R.id.rl_xiaxian, "field 'rl_xiaxian'", RelativeLayout.class);
    target.tvAccountMobile = Utils.findRequiredViewAsType(source, R.id.tv_account_mobile, "field 'tvAccountMobile'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvDontWork = Utils.findRequiredViewAsType(source, R.id.tv_dont_work, "field 'tvDontWork'", TextView.class);
    target.tvPaotuiCount = Utils.findRequiredViewAsType(source, R.id.tv_paotui_count, "field 'tvPaotuiCount'", TextView.class);
    target.tvWaimaiCount = Utils.findRequiredViewAsType(source, R.id.tv_waimai_count, "field 'tvWaimaiCount'", TextView.class);
    target.tvWorking = Utils.findRequiredViewAsType(source, R.id.tv_working, "field 'tvWorking'", TextView.class);
    target.tv_xiaxian = Utils.findRequiredViewAsType(source, R.id.tv_xiaxian, "field 'tv_xiaxian'", TextView.class);
    // Clickable views are first found as plain Views, then cast for the field, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_working, "field 'ivWorking' and method 'onViewClicked'");
    target.ivWorking = Utils.castView(view, R.id.iv_working, "field 'ivWorking'", ImageView.class);
    ivWorkingView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dont_work, "field 'ivDontWork' and method 'onViewClicked'");
    target.ivDontWork = Utils.castView(view, R.id.iv_dont_work, "field 'ivDontWork'", ImageView.class);
    ivDontWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named ll_test, and the field names here follow MainActivity as written;
    // renaming one there means changing its line here too.
    view = Utils.findRequiredView(source, R.id.ll_test, "field 'll_test' and method 'onViewClicked'");
    target.ll_test = Utils.castView(view, R.id.ll_test, "field 'll_test'", LinearLayout.class);
    llTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its name, tvReservation is cast to ImageView, so the view under this id has to be an
    // ImageView or the cast throws.
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onViewClicked'");
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", ImageView.class);
    tvReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mainTopTag is a TextView that is both displayed through its field and clickable.
    view = Utils.findRequiredView(source, R.id.main_top_tag, "field 'mainTopTag' and method 'onViewClicked'");
    target.mainTopTag = Utils.castView(view, R.id.main_top_tag, "field 'mainTopTag'", TextView.class);
    mainTopTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history_job, "field 'llHistoryJob' and method 'onViewClicked'");
    target.llHistoryJob = Utils.castView(view, R.id.ll_history_job, "field 'llHistoryJob'", LinearLayout.class);
    llHistoryJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paotui, "field 'tvPaotui' and method 'onViewClicked'");
    target.tvPaotui = Utils.castView(view, R.id.tv_paotui, "field 'tvPaotui'", TextView.class);
    tvPaotuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waimai, "field 'tvWaimai' and method 'onViewClicked'");
    target.tvWaimai = Utils.castView(view, R.id.tv_waimai, "field 'tvWaimai'", TextView.class);
    tvWaimaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commission_report, "field 'llCommissionReport' and method 'onViewClicked'");
    target.llCommissionReport = Utils.castView(view, R.id.ll_commission_report, "field 'llCommissionReport'", LinearLayout.class);
    llCommissionReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_statistics, "field 'llOrderStatistics' and method 'onViewClicked'");
    target.llOrderStatistics = Utils.castView(view, R.id.ll_order_statistics, "field 'llOrderStatistics'", LinearLayout.class);
    llOrderStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // main_scan_img gets a click handler but fills no MainActivity field; only the private view
    // reference here keeps hold of it.
    view = Utils.findRequiredView(source, R.id.main_scan_img, "method 'onViewClicked'");
    mainScanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back-button area is a FrameLayout stored as titleBack and routed to the same
    // onViewClicked as every other clickable view.
    view = Utils.findRequiredView(source, R.id.fl_back_but, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.fl_back_but, "field 'titleBack'", FrameLayout.class);
    flBackButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the fields, so a second call stops here before touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 23 MainActivity fields set by the constructor, so the activity no longer
    // holds these views after unbind.
    target.civAccountAvater = null;
    target.dlDrawerLayout = null;
    target.ivDontWork = null;
    target.ivWorking = null;
    target.llCommissionReport = null;
    target.llHistoryJob = null;
    target.llOrderStatistics = null;
    target.llSetting = null;
    target.ll_test = null;
    target.mViewpagerOrder = null;
    target.mainTopTag = null;
    target.rl_xiaxian = null;
    target.titleBack = null;
    target.tvAccountMobile = null;
    target.tvAccountName = null;
    target.tvDontWork = null;
    target.tvPaotui = null;
    target.tvPaotuiCount = null;
    target.tvReservation = null;
    target.tvWaimai = null;
    target.tvWaimaiCount = null;
    target.tvWorking = null;
    target.tv_xiaxian = null;
    // Removing each listener drops the views' references to target through the anonymous
    // listeners; each private reference is then nulled.
    ivWorkingView.setOnClickListener(null);
    ivWorkingView = null;
    ivDontWorkView.setOnClickListener(null);
    ivDontWorkView = null;
    llTestView.setOnClickListener(null);
    llTestView = null;
    tvReservationView.setOnClickListener(null);
    tvReservationView = null;
    mainTopTagView.setOnClickListener(null);
    mainTopTagView = null;
    llHistoryJobView.setOnClickListener(null);
    llHistoryJobView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    tvPaotuiView.setOnClickListener(null);
    tvPaotuiView = null;
    tvWaimaiView.setOnClickListener(null);
    tvWaimaiView = null;
    llCommissionReportView.setOnClickListener(null);
    llCommissionReportView = null;
    llOrderStatisticsView.setOnClickListener(null);
    llOrderStatisticsView = null;
    mainScanImgView.setOnClickListener(null);
    mainScanImgView = null;
    flBackButView.setOnClickListener(null);
    flBackButView = null;
  }
}
