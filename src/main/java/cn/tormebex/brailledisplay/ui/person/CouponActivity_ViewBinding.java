/*
 * Connects a CouponActivity's four view fields to views found by id under the given root and
 * routes clicks on the back view to onViewClicked. unbind reverses this, clearing the fields and
 * the listener so the views no longer reach the activity.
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

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it sets on the back view.
   */
  private View view2131230919;

  @UiThread
  public CouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.llConpouRv = Utils.findRequiredViewAsType(source, R.id.ll_conpou_rv, "field 'llConpouRv'", LinearLayout.class);
    target.llConpouNull = Utils.findRequiredViewAsType(source, R.id.ll_conpou_null, "field 'llConpouNull'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230919 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked once.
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
    // target is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.rvCoupon = null;
    target.llConpouRv = null;
    target.llConpouNull = null;

    // Dropping the listener also drops the anonymous class's reference to target.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;

    this.target = null;
  }
}
