/*
 * Binds NoteToBuyActivity's title field and forwards back-arrow clicks to its onViewClicked(View).
 * unbind() may run only once; it clears the title field and removes the listener, so the view no
 * longer refers to the activity.
 */
package cn.tormebex.brailledisplay.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class NoteToBuyActivity_ViewBinding<T extends NoteToBuyActivity> implements Unbinder {
  protected T target;

  private View view2131230919;

  @UiThread
  public NoteToBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back arrow has no field on the activity, so this binding keeps the only reference needed
    // to remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view2131230919.setOnClickListener(null);
    view2131230919 = null;
  }
}
