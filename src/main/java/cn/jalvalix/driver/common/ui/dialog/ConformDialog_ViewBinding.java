/*
 * Looks up each view annotated in ConformDialog by id, assigns it to the matching field, and
 * clears those fields again on unbind. ButterKnife.bind on the dialog reaches this class, using
 * the dialog window's decor view as the search root.
 */
package cn.jalvalix.driver.common.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;

public class ConformDialog_ViewBinding implements Unbinder {
  private ConformDialog target;

  @UiThread
  public ConformDialog_ViewBinding(ConformDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConformDialog_ViewBinding(ConformDialog target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at bind time; the quoted field name goes into
    // that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'tvCancel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    target.lineMessage = Utils.findRequiredViewAsType(source, R.id.line_message, "field 'lineMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConformDialog target = this.target;
    // A second unbind throws, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.tvContent = null;
    target.lineMessage = null;
  }
}
