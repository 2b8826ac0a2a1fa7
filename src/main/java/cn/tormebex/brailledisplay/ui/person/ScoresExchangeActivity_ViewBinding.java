/*
 * Connects the fields of ScoresExchangeActivity to views found under a root view, and routes
 * clicks on the exchange button, the three tier rows and the back icon to onViewClicked. The
 * constructor does the lookups and attaches the listeners. unbind clears the activity's fields,
 * detaches each listener, and may be called only once.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class ScoresExchangeActivity_ViewBinding<T extends ScoresExchangeActivity> implements Unbinder {
  protected T target;

  /**
   * These five references exist so that unbind can detach listeners. That includes the back icon,
   * which has no field on the activity.
   */
  private View btnExchangeClickView;

  private View llScoreExcharge01ClickView;

  private View llScoreExcharge02ClickView;

  private View llScoreExcharge03ClickView;

  private View ivBackClickView;

  /**
   * The required-view helpers throw if an id is missing from the layout or is the wrong widget
   * type. A layout change therefore fails here at binding time, not later at first use.
   */
  @UiThread
  public ScoresExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llScoreScore = Utils.findRequiredViewAsType(source, R.id.ll_score_score, "field 'llScoreScore'", LinearLayout.class);
    target.tvScoreScore = Utils.findRequiredViewAsType(source, R.id.tv_score_score, "field 'tvScoreScore'", TextView.class);
    target.llClockInOrRule = Utils.findRequiredViewAsType(source, R.id.ll_clock_in_or_rule, "field 'llClockInOrRule'", LinearLayout.class);
    target.tvClockInOrRule = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_or_rule, "field 'tvClockInOrRule'", TextView.class);
    // Views that are both fields and click targets are looked up once as plain Views, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    btnExchangeClickView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_excharge_01, "field 'llScoreExcharge01' and method 'onViewClicked'");
    target.llScoreExcharge01 = Utils.castView(view, R.id.ll_score_excharge_01, "field 'llScoreExcharge01'", LinearLayout.class);
    llScoreExcharge01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScoreExcharge01 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_01, "field 'tvScoreExcharge01'", TextView.class);
    target.tvScoreExchargeScore01 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_score01, "field 'tvScoreExchargeScore01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_score_excharge_02, "field 'llScoreExcharge02' and method 'onViewClicked'");
    target.llScoreExcharge02 = Utils.castView(view, R.id.ll_score_excharge_02, "field 'llScoreExcharge02'", LinearLayout.class);
    llScoreExcharge02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScoreExcharge02 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_02, "field 'tvScoreExcharge02'", TextView.class);
    target.tvScoreExchargeScore02 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_score02, "field 'tvScoreExchargeScore02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_score_excharge_03, "field 'llScoreExcharge03' and method 'onViewClicked'");
    target.llScoreExcharge03 = Utils.castView(view, R.id.ll_score_excharge_03, "field 'llScoreExcharge03'", LinearLayout.class);
    llScoreExcharge03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScoreExcharge03 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_03, "field 'tvScoreExcharge03'", TextView.class);
    target.tvScoreExchargeScore03 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_score03, "field 'tvScoreExchargeScore03'", TextView.class);
    // The back icon is bound only for its click, so nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called a second time, since target is cleared at the end.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the views be released. Code in the activity that
    // runs after this and touches them will hit null.
    target.tvTitle = null;
    target.llScoreScore = null;
    target.tvScoreScore = null;
    target.llClockInOrRule = null;
    target.tvClockInOrRule = null;
    target.btnExchange = null;
    target.llScoreExcharge01 = null;
    target.tvScoreExcharge01 = null;
    target.tvScoreExchargeScore01 = null;
    target.llScoreExcharge02 = null;
    target.tvScoreExcharge02 = null;
    target.tvScoreExchargeScore02 = null;
    target.llScoreExcharge03 = null;
    target.tvScoreExcharge03 = null;
    target.tvScoreExchargeScore03 = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the activity.
    btnExchangeClickView.setOnClickListener(null);
    btnExchangeClickView = null;
    llScoreExcharge01ClickView.setOnClickListener(null);
    llScoreExcharge01ClickView = null;
    llScoreExcharge02ClickView.setOnClickListener(null);
    llScoreExcharge02ClickView = null;
    llScoreExcharge03ClickView.setOnClickListener(null);
    llScoreExcharge03ClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;

    this.target = null;
  }
}
