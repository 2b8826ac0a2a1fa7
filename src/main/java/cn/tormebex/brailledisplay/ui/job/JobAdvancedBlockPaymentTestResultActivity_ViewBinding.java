/*
 * Binds JobAdvancedBlockPaymentTestResultActivity's ten view fields from the source view with
 * ButterKnife. It attaches a debouncing click listener to each of the three clickable views, and
 * all three forward to the activity's onViewClicked, which tells them apart by view id. The
 * clickable views are also kept in fields here so that unbind can remove their listeners. unbind
 * then clears every field and the target, and may run only once.
 */
package cn.tormebex.brailledisplay.ui.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class JobAdvancedBlockPaymentTestResultActivity_ViewBinding<T extends JobAdvancedBlockPaymentTestResultActivity> implements Unbinder {
  protected T target;

  /**
   * The back view has a listener but no field in the activity.
   */
  private View view2131230919;

  /**
   * The share button, stored here and in btnTestResultShare.
   */
  private View view2131230803;

  /**
   * The next-step button, stored here and in btnTestResultNextStep.
   */
  private View view2131230802;

  @UiThread
  public JobAdvancedBlockPaymentTestResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTestResult = Utils.findRequiredViewAsType(source, R.id.tv_test_result, "field 'tvTestResult'", TextView.class);
    target.ivTestResult = Utils.findRequiredViewAsType(source, R.id.iv_test_result, "field 'ivTestResult'", ImageView.class);
    target.tvResultRightNum = Utils.findRequiredViewAsType(source, R.id.tv_result_right_num, "field 'tvResultRightNum'", TextView.class);
    target.tvResultWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_result_wrong_num, "field 'tvResultWrongNum'", TextView.class);
    target.llResultRightNum = Utils.findRequiredViewAsType(source, R.id.ll_result_right_num, "field 'llResultRightNum'", LinearLayout.class);
    target.llResultWrongNum = Utils.findRequiredViewAsType(source, R.id.ll_result_wrong_num, "field 'llResultWrongNum'", LinearLayout.class);
    // A view that is both a field and a click target is found with findRequiredView and then cast
    // with castView; the description names both uses for the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_test_result_share, "field 'btnTestResultShare' and method 'onViewClicked'");
    target.btnTestResultShare = Utils.castView(view, R.id.btn_test_result_share, "field 'btnTestResultShare'", TextView.class);
    view2131230803 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_result_next_step, "field 'btnTestResultNextStep' and method 'onViewClicked'");
    target.btnTestResultNextStep = Utils.castView(view, R.id.btn_test_result_next_step, "field 'btnTestResultNextStep'", TextView.class);
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTestingResult = Utils.findRequiredViewAsType(source, R.id.ll_testing_result, "field 'llTestingResult'", LinearLayout.class);
    // The back view is only a click target, so it needs no cast.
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTestResult = null;
    target.ivTestResult = null;
    target.tvResultRightNum = null;
    target.tvResultWrongNum = null;
    target.llResultRightNum = null;
    target.llResultWrongNum = null;
    target.btnTestResultShare = null;
    target.btnTestResultNextStep = null;
    target.llTestingResult = null;

    // Listeners are removed before the fields are cleared, so the views stop holding listeners
    // that reference the activity.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;

    this.target = null;
  }
}
