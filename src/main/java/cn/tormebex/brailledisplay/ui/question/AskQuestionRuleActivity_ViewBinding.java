/*
 * Binds the title TextView of AskQuestionRuleActivity and sends debounced clicks on the back icon
 * to its onViewClicked. unbind clears the title field, detaches that listener and then marks the
 * binding cleared, so a second unbind call throws IllegalStateException.
 */
package cn.tormebex.brailledisplay.ui.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class AskQuestionRuleActivity_ViewBinding<T extends AskQuestionRuleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, since the back icon has no field on the
   * activity.
   */
  private View ivBackView;

  @UiThread
  public AskQuestionRuleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
