/*
 * Connects the back button of the base title bar to BaseActivity.finishActivity, in the form
 * ButterKnife.bind expects for this class. The one-argument constructor searches the window's
 * decor view. The listener is debouncing, so a second tap that arrives before the first has been
 * handled is ignored. unbind removes the listener and drops both references; a second unbind
 * throws IllegalStateException.
 */
package cn.jalvalix.driver.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View titleBackButView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every layout bound this way must contain the
    // back button.
    view = Utils.findRequiredView(source, R.id.title_back_but, "method 'finishActivity'");
    titleBackButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    titleBackButView.setOnClickListener(null);
    titleBackButView = null;
  }
}
