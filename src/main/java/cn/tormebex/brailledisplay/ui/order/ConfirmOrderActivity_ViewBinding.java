/*
 * Wires the order-confirmation screen's views into a ConfirmOrderActivity. The constructor looks
 * up each required view in the source layout and assigns it to the matching activity field. It
 * also attaches a click listener to the WeChat-pay row, the Alipay row, tv_pay, btn_pay and the
 * back arrow, and each listener forwards the tap to the activity's single onViewClicked(View).
 * Those five clickable views are also kept in this binding's own view fields so that unbind() can
 * detach their listeners later. unbind() may run only once: it nulls the target first, then every
 * bound field, then each listener.
 */
package cn.tormebex.brailledisplay.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  /**
   * Set only between construction and unbind(); a null here marks the binding as already cleared.
   */
  protected T target;

  /**
   * Keeps the WeChat-pay row so unbind() can remove its listener; the other view fields below do
   * the same for the Alipay row, tv_pay, btn_pay and the back arrow.
   */
  private View view2131231199;

  private View view2131231023;

  private View view2131231547;

  private View view2131230795;

  private View view2131230919;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description when the id is missing or has the wrong type,
    // so the layout must contain every id bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'ivWechatPay'", ImageView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.ll_wechatPay, "field 'llWechatPay' and method 'onViewClicked'");
    target.llWechatPay = Utils.castView(view, R.id.ll_wechatPay, "field 'llWechatPay'", LinearLayout.class);
    view2131231199 = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled,
    // then passes the view to onViewClicked, which must tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivALiPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivALiPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_aliPay, "field 'llALiPay' and method 'onViewClicked'");
    target.llALiPay = Utils.castView(view, R.id.ll_aliPay, "field 'llALiPay'", LinearLayout.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131231547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrderMemberPay = Utils.findRequiredViewAsType(source, R.id.ll_order_member_pay, "field 'llOrderMemberPay'", LinearLayout.class);
    target.llOrderMemberPayFail = Utils.findRequiredViewAsType(source, R.id.ll_order_member_pay_fail, "field 'llOrderMemberPayFail'", LinearLayout.class);
    target.tvPayCoins = Utils.findRequiredViewAsType(source, R.id.tv_pay_coins, "field 'tvPayCoins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrderUsername = Utils.findRequiredViewAsType(source, R.id.et_order_username, "field 'etOrderUsername'", EditText.class);
    target.etOrderPhone = Utils.findRequiredViewAsType(source, R.id.et_order_phone, "field 'etOrderPhone'", EditText.class);
    target.etOrderAddress = Utils.findRequiredViewAsType(source, R.id.et_order_address, "field 'etOrderAddress'", EditText.class);
    target.tvPayResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_title, "field 'tvPayResultTitle'", TextView.class);
    target.tvPayResultContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_content, "field 'tvPayResultContent'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llOrderMsg = Utils.findRequiredViewAsType(source, R.id.ll_order_msg, "field 'llOrderMsg'", LinearLayout.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.tvOrderDescription = Utils.findRequiredViewAsType(source, R.id.tv_order_description, "field 'tvOrderDescription'", TextView.class);
    // The back arrow has no field on the activity; only its listener is bound, so this binding
    // holds the only reference needed to detach it.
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
    // A second unbind() fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivWechatPay = null;
    target.llWechatPay = null;
    target.ivALiPay = null;
    target.llALiPay = null;
    target.tvPay = null;
    target.llOrderMemberPay = null;
    target.llOrderMemberPayFail = null;
    target.tvPayCoins = null;
    target.btnPay = null;
    target.etOrderUsername = null;
    target.etOrderPhone = null;
    target.etOrderAddress = null;
    target.tvPayResultTitle = null;
    target.tvPayResultContent = null;
    target.llTitle = null;
    target.llOrderMsg = null;
    target.tvPayTitle = null;
    target.tvOrderDescription = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable after unbind().
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231547.setOnClickListener(null);
    view2131231547 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
  }
}
