/*
 * Connects JobAdvancedBlockPaymentListActivity's view fields to views found under the given source
 * view, and sends clicks on the subscribe row and the back icon to its onViewClicked through
 * debouncing listeners. A missing view or a view of the wrong type makes a lookup fail. unbind
 * clears the fields, detaches both listeners and releases the target, and a second unbind throws.
 */
package cn.tormebex.brailledisplay.ui.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class JobAdvancedBlockPaymentListActivity_ViewBinding<T extends JobAdvancedBlockPaymentListActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners.
   */
  private View llCourseOrderView;

  private View ivBackView;

  @UiThread
  public JobAdvancedBlockPaymentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseOrder = Utils.findRequiredViewAsType(source, R.id.tv_course_order, "field 'tvCourseOrder'", TextView.class);
    target.ivCourseSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_course_subscribe, "field 'ivCourseSubscribe'", ImageView.class);
    // One lookup serves both the llCourseOrder field and the click listener, so the view is
    // fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_course_order, "field 'llCourseOrder' and method 'onViewClicked'");
    target.llCourseOrder = Utils.castView(view, R.id.ll_course_order, "field 'llCourseOrder'", LinearLayout.class);
    llCourseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvProfessionList = Utils.findRequiredViewAsType(source, R.id.rv_profession_list, "field 'rvProfessionList'", RecyclerView.class);
    // The back icon has no field on the activity, only a listener. Its view is kept solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    // A null target means unbind already ran, so a second call throws instead of dereferencing the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvCourseOrder = null;
    target.ivCourseSubscribe = null;
    target.llCourseOrder = null;
    target.rvProfessionList = null;

    llCourseOrderView.setOnClickListener(null);
    llCourseOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
