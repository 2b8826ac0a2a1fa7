/*
 * Connects LoginActivity's annotated view fields to the views in a layout and routes clicks to its
 * onViewClicked handler. The constructor looks up each view by id under source, casts it to the
 * field's type and assigns it into target. The six clickable views get a DebouncingOnClickListener
 * whose doClick forwards to onViewClicked. unbind may run only once, and afterwards the activity's
 * view fields are null.
 */
package cn.tormebex.brailledisplay.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The clickable views are kept in these fields so that unbind can detach their listeners; each
   * holds one view found in the constructor.
   */
  private View view2131231604;

  private View view2131230775;

  private View view2131230760;

  private View view2131231558;

  private View view2131230791;

  private View view2131230919;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a layout mismatch shows up at bind time.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name_one, "field 'etUserName'", EditText.class);
    // Each clickable view is found once, cast into the activity field, kept here and given a
    // listener; the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131231604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etIdentifyCode'", EditText.class);
    target.llInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv' and method 'onViewClicked'");
    target.agreementTv = Utils.castView(view, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_jump, "field 'btnLoginJump' and method 'onViewClicked'");
    target.btnLoginJump = Utils.castView(view, R.id.btn_login_jump, "field 'btnLoginJump'", TextView.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLogin = Utils.findRequiredViewAsType(source, R.id.tv_title_login, "field 'tvTitleLogin'", TextView.class);
    // The back arrow has no activity field; only its listener is bound and tracked.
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
    // Throws when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitle = null;
    target.tvTitle = null;
    target.etUserName = null;
    target.tvSendCode = null;
    target.etIdentifyCode = null;
    target.llInviteCode = null;
    target.etInviteCode = null;
    target.btLogin = null;
    target.agreementTv = null;
    target.tvPrivacyPolicy = null;
    target.btnLoginJump = null;
    target.tvTitleLogin = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference target.
    view2131231604.setOnClickListener(null);
    view2131231604 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;

    // Clearing target last is what makes a repeated unbind throw.
    this.target = null;
  }
}
