/*
 * Binding happens once, in the constructor: it looks up fifteen views in source and stores them in
 * the activity's fields, then sets a click listener on each of the five ids, keeping those views
 * for unbind. unbind reverses both steps and forgets the target, so a second call throws.
 */
package cn.tormebex.brailledisplay.ui.master;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of GrandMasterCoursePayActivity and routes the clicks of its five @OnClick ids
 * to onViewClicked, as ButterKnife's generated binding does.
 */
public class GrandMasterCoursePayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the marker that the bindings were cleared.
   */
  private GrandMasterCoursePayActivity target;

  /**
   * Views given a click listener in the constructor, in the order of their ids, kept only so
   * unbind can detach them.
   */
  private final List<View> clickViews = new ArrayList<>();

  /**
   * target is final because the listeners made below capture it; the activity's bound fields
   * cannot be private, since this class writes them directly.
   */
  @UiThread
  public GrandMasterCoursePayActivity_ViewBinding(final GrandMasterCoursePayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source lacks the id or holds a view of another type; the
    // quoted text names the field in that failure.
    target.llPayResult = Utils.findRequiredViewAsType(source, R.id.ll_pay_result, "field 'llPayResult'", LinearLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
    target.ivCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivCourseImage'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseCoins = Utils.findRequiredViewAsType(source, R.id.tv_course_coins, "field 'tvCourseCoins'", TextView.class);
    target.btnPayResult = Utils.findRequiredViewAsType(source, R.id.btn_pay_result, "field 'btnPayResult'", TextView.class);
    target.tvPayResultContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_content, "field 'tvPayResultContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_title, "field 'tvPayResultTitle'", TextView.class);
    target.btnCoursePayRecharge = Utils.findRequiredViewAsType(source, R.id.btn_course_pay_recharge, "field 'btnCoursePayRecharge'", TextView.class);
    target.tvUserPayCoupon = Utils.findRequiredViewAsType(source, R.id.tv_user_pay_coupon, "field 'tvUserPayCoupon'", TextView.class);
    target.llUserPayCoupon = Utils.findRequiredViewAsType(source, R.id.ll_user_pay_coupon, "field 'llUserPayCoupon'", LinearLayout.class);
    target.tvUserCoins = Utils.findRequiredViewAsType(source, R.id.tv_user_coins, "field 'tvUserCoins'", TextView.class);
    target.tvPayCoins = Utils.findRequiredViewAsType(source, R.id.tv_pay_coins, "field 'tvPayCoins'", TextView.class);
    target.llGrandMasterCoursePay = Utils.findRequiredViewAsType(source, R.id.ll_grand_master_course_pay, "field 'llGrandMasterCoursePay'", LinearLayout.class);
    // btn_pay, btn_pay_result, btn_course_pay_recharge and ll_user_pay_coupon are also stored as
    // fields above, while iv_back is found only to take clicks.
    for (int id : new int[]{R.id.iv_back, R.id.btn_pay_result, R.id.btn_course_pay_recharge, R.id.ll_user_pay_coupon, R.id.btn_pay}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      // The debouncing listener ignores a click that follows too closely on another and passes on
      // the clicked view, which is all onViewClicked gets to tell the five ids apart.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      clickViews.add(view);
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    GrandMasterCoursePayActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llPayResult = null;
    target.btnPay = null;
    target.ivCourseImage = null;
    target.tvCourseTitle = null;
    target.tvCourseCoins = null;
    target.btnPayResult = null;
    target.tvPayResultContent = null;
    target.tvTitle = null;
    target.tvPayResultTitle = null;
    target.btnCoursePayRecharge = null;
    target.tvUserPayCoupon = null;
    target.llUserPayCoupon = null;
    target.tvUserCoins = null;
    target.tvPayCoins = null;
    target.llGrandMasterCoursePay = null;
    // Removing the listeners drops their references to the activity, which each captured when it
    // was made.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();

    this.target = null;
  }
}
