/*
 * Connects JobAdvancedBlockPaymentTestListActivity's view fields to views found in the source view
 * with ButterKnife. Taps on iv_back are routed to onViewClicked through a debouncing listener.
 * unbind reverses this once: it nulls the fields, detaches the listener and drops the target.
 */
package cn.tormebex.brailledisplay.ui.job;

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

public class JobAdvancedBlockPaymentTestListActivity_ViewBinding<T extends JobAdvancedBlockPaymentTestListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view2131230919;

  @UiThread
  public JobAdvancedBlockPaymentTestListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error that names the field if the view is missing or of
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llActivityProfessionGuide = Utils.findRequiredViewAsType(source, R.id.ll_activity_job_advanced_payment_block_list, "field 'llActivityProfessionGuide'", LinearLayout.class);
    target.rvProfessionList = Utils.findRequiredViewAsType(source, R.id.rv_profession_list, "field 'rvProfessionList'", RecyclerView.class);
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
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llActivityProfessionGuide = null;
    target.rvProfessionList = null;

    view2131230919.setOnClickListener(null);
    view2131230919 = null;

    this.target = null;
  }
}
