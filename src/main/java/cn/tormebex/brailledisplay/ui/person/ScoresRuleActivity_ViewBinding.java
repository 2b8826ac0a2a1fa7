/*
 * Binds the title field of ScoresRuleActivity and routes clicks on the back icon and the exchange
 * button to onViewClicked. Neither clickable view is a field on the activity, so both are kept
 * here only for unbind.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class ScoresRuleActivity_ViewBinding<T extends ScoresRuleActivity> implements Unbinder {
  protected T target;

  private View ivBackClickView;

  private View btnScoreExchangeClickView;

  @UiThread
  public ScoresRuleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tv_title or it is not a TextView, so an incompatible layout is
    // caught when the screen is bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same debouncing listener as the back icon, so repeated quick taps start
    // ScoresExchangeActivity once.
    view = Utils.findRequiredView(source, R.id.btn_score_exchange, "method 'onViewClicked'");
    btnScoreExchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btnScoreExchangeClickView.setOnClickListener(null);
    btnScoreExchangeClickView = null;

    this.target = null;
  }
}
