/*
 * Connects a LearnedBrailleActivity's title, list and two container fields to views found by id
 * under the given root, and forwards clicks on the back view to onViewClicked. unbind clears those
 * fields and the listener and may be called only once.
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

public class LearnedBrailleActivity_ViewBinding<T extends LearnedBrailleActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from the back view.
   */
  private View view2131230919;

  @UiThread
  public LearnedBrailleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.subtitleRv = Utils.findRequiredViewAsType(source, R.id.subtitle_rv, "field 'subtitleRv'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llMyLearningNull = Utils.findRequiredViewAsType(source, R.id.ll_my_learning_null, "field 'llMyLearningNull'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230919 = view;
    // Clicks arriving again before the debouncing listener re-enables itself on the main thread
    // are dropped.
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
    // Because target is set to null below, calling unbind twice ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.subtitleRv = null;
    target.llContent = null;
    target.llMyLearningNull = null;

    // Removing the listener releases the reference it holds to target.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;

    this.target = null;
  }
}
