/*
 * Connects a MyAskActivity's title, empty-state container and list fields to views found by id
 * under the given root, and forwards back-view clicks to onViewClicked. unbind clears those fields
 * and the listener, and fails if run a second time.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class MyAskActivity_ViewBinding<T extends MyAskActivity> implements Unbinder {
  protected T target;

  /**
   * Stored so unbind can take the listener off the back view again.
   */
  private View view2131230919;

  @UiThread
  public MyAskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llAskNull = Utils.findRequiredViewAsType(source, R.id.ll_ask_null, "field 'llAskNull'", LinearLayout.class);
    target.rvActivitysList = Utils.findRequiredViewAsType(source, R.id.rv_activitys_list, "field 'rvActivitysList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230919 = view;
    // Repeat clicks are dropped until the debouncing listener re-enables itself on the main
    // thread.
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
    // target is nulled at the end of unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.llAskNull = null;
    target.rvActivitysList = null;

    // Clearing the listener releases its hold on target.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;

    this.target = null;
  }
}
