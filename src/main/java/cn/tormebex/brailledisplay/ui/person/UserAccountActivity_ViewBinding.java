/*
 * The constructor stores thirty views from source in the activity's fields and then sends clicks
 * on eleven ids to onViewClicked, keeping those eleven views in clickViews. unbind undoes both,
 * nulling every stored field and detaching every listener, then clears target; the activity must
 * not use these fields after unbind, and unbind may run only once.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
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
 * Binds the views of UserAccountActivity and routes the clicks of its eleven @OnClick ids to
 * onViewClicked, as ButterKnife's generated binding does.
 */
public class UserAccountActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  private UserAccountActivity target;

  /**
   * The eleven clickable views, in the order their ids are listed; used only by unbind.
   */
  private final List<View> clickViews = new ArrayList<>();

  /**
   * target is final because every listener created below captures it; the activity's fields are
   * written directly, so they cannot be private.
   */
  @UiThread
  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType fails when source lacks the id or holds a view of another type,
    // naming the field from the quoted text.
    target.gvExchangeList = Utils.findRequiredViewAsType(source, R.id.gv_exchange_list, "field 'gvExchangeList'", GridView.class);
    target.tvExchargeZhiAccount = Utils.findRequiredViewAsType(source, R.id.tv_excharge_zhi_account, "field 'tvExchargeZhiAccount'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // The exchange views come in six numbered sets, 01 to 06, each of two text views and a
    // LinearLayout; only the LinearLayouts are among the click ids.
    target.tvScoreExcharge01 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_01, "field 'tvScoreExcharge01'", TextView.class);
    target.tvScoreExcharge02 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_02, "field 'tvScoreExcharge02'", TextView.class);
    target.tvScoreExcharge03 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_03, "field 'tvScoreExcharge03'", TextView.class);
    target.tvScoreExcharge04 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_04, "field 'tvScoreExcharge04'", TextView.class);
    target.tvScoreExcharge05 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_05, "field 'tvScoreExcharge05'", TextView.class);
    target.tvScoreExcharge06 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_06, "field 'tvScoreExcharge06'", TextView.class);
    target.tvScoreExchargeScore01 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_score01, "field 'tvScoreExchargeScore01'", TextView.class);
    target.tvScoreExchargeScore02 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_score02, "field 'tvScoreExchargeScore02'", TextView.class);
    target.tvScoreExchargeScore03 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_score03, "field 'tvScoreExchargeScore03'", TextView.class);
    target.tvScoreExchargeScore04 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_score04, "field 'tvScoreExchargeScore04'", TextView.class);
    target.tvScoreExchargeScore05 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_score05, "field 'tvScoreExchargeScore05'", TextView.class);
    target.tvScoreExchargeScore06 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_score06, "field 'tvScoreExchargeScore06'", TextView.class);
    target.llScoreExcharge01 = Utils.findRequiredViewAsType(source, R.id.ll_score_excharge_01, "field 'llScoreExcharge01'", LinearLayout.class);
    target.llScoreExcharge02 = Utils.findRequiredViewAsType(source, R.id.ll_score_excharge_02, "field 'llScoreExcharge02'", LinearLayout.class);
    target.llScoreExcharge03 = Utils.findRequiredViewAsType(source, R.id.ll_score_excharge_03, "field 'llScoreExcharge03'", LinearLayout.class);
    target.llScoreExcharge04 = Utils.findRequiredViewAsType(source, R.id.ll_score_excharge_04, "field 'llScoreExcharge04'", LinearLayout.class);
    target.llScoreExcharge05 = Utils.findRequiredViewAsType(source, R.id.ll_score_excharge_05, "field 'llScoreExcharge05'", LinearLayout.class);
    target.llScoreExcharge06 = Utils.findRequiredViewAsType(source, R.id.ll_score_excharge_06, "field 'llScoreExcharge06'", LinearLayout.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.llAccountNum = Utils.findRequiredViewAsType(source, R.id.ll_account_num, "field 'llAccountNum'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The two payment rows are clickable, while the image views ivWechatPay and ivALiPay are
    // stored but take no clicks here.
    target.llWechatPay = Utils.findRequiredViewAsType(source, R.id.ll_wechatPay, "field 'llWechatPay'", LinearLayout.class);
    target.llALiPay = Utils.findRequiredViewAsType(source, R.id.ll_aliPay, "field 'llALiPay'", LinearLayout.class);
    target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'ivWechatPay'", ImageView.class);
    target.ivALiPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivALiPay'", ImageView.class);
    // The two order views and the account-number views are stored only; none of them is a click
    // id.
    target.llOrderMemberPay = Utils.findRequiredViewAsType(source, R.id.ll_order_member_pay, "field 'llOrderMemberPay'", LinearLayout.class);
    target.llOrderMemberPayFail = Utils.findRequiredViewAsType(source, R.id.ll_order_member_pay_fail, "field 'llOrderMemberPayFail'", LinearLayout.class);
    // iv_back is the only click id not also stored as a field; tv_excharge_zhi_account and tv_pay
    // are both stored and clickable. The ids need not follow field order, since each is looked up
    // on its own.
    for (int id : new int[]{R.id.iv_back, R.id.tv_excharge_zhi_account, R.id.tv_pay, R.id.ll_score_excharge_01, R.id.ll_wechatPay,
        R.id.ll_aliPay, R.id.ll_score_excharge_02, R.id.ll_score_excharge_03, R.id.ll_score_excharge_04,
        R.id.ll_score_excharge_05, R.id.ll_score_excharge_06}) {
      // findRequiredView fails the same way when an id is missing; the text names onViewClicked in
      // that failure.
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      // The debouncing listener ignores a click arriving too soon after another, which helps keep
      // a quick double tap on a pay row from reaching onViewClicked twice.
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
    UserAccountActivity target = this.target;
    // Reading target into a local first lets the check and the clearing work on one value before
    // the field itself is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all thirty fields stops the activity from keeping these views alive through them
    // after unbind.
    target.gvExchangeList = null;
    target.tvExchargeZhiAccount = null;
    target.tvPay = null;
    target.tvScoreExcharge01 = null;
    target.tvScoreExcharge02 = null;
    target.tvScoreExcharge03 = null;
    target.tvScoreExcharge04 = null;
    target.tvScoreExcharge05 = null;
    target.tvScoreExcharge06 = null;
    target.tvScoreExchargeScore01 = null;
    target.tvScoreExchargeScore02 = null;
    target.tvScoreExchargeScore03 = null;
    target.tvScoreExchargeScore04 = null;
    target.tvScoreExchargeScore05 = null;
    target.tvScoreExchargeScore06 = null;
    target.llScoreExcharge01 = null;
    target.llScoreExcharge02 = null;
    target.llScoreExcharge03 = null;
    target.llScoreExcharge04 = null;
    target.llScoreExcharge05 = null;
    target.llScoreExcharge06 = null;
    target.tvAccountNum = null;
    target.llAccountNum = null;
    target.tvTitle = null;
    target.llWechatPay = null;
    target.llALiPay = null;
    target.ivWechatPay = null;
    target.ivALiPay = null;
    target.llOrderMemberPay = null;
    target.llOrderMemberPayFail = null;
    // Detaching each listener breaks the link from view to activity that its captured target
    // formed.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Emptying the list means the views are no longer held here either.
    clickViews.clear();

    this.target = null;
  }
}
