/*
 * Binds the views of the ask-question screen to the fields of an AskQuestionActivity and sends
 * clicks on seven views to its single onViewClicked handler, which must tell them apart by view
 * id. The constructor looks up each view in the given source view, casts and assigns it, and
 * installs a debounced click listener. The private View fields keep a reference to each clickable
 * view so unbind can detach those listeners later. unbind clears the target's fields and listeners
 * and may run only once per binding.
 */
package cn.tormebex.brailledisplay.ui.question;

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

public class AskQuestionActivity_ViewBinding<T extends AskQuestionActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener; the same object is also assigned to
   * target.llAnonymous.
   */
  private View llAnonymousView;

  private View llScoreExcharge01View;

  private View llScoreExcharge02View;

  private View llScoreExcharge03View;

  private View btnSubmitView;

  private View ivBackView;

  private View tvAskQuestionRuleView;

  @UiThread
  public AskQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivAnonymous = Utils.findRequiredViewAsType(source, R.id.iv_anonymous, "field 'ivAnonymous'", ImageView.class);
    // Looked up once as a plain View and then cast, because the same view is both a field on the
    // target and a click source.
    view = Utils.findRequiredView(source, R.id.ll_anonymous, "field 'llAnonymous' and method 'onViewClicked'");
    target.llAnonymous = Utils.castView(view, R.id.ll_anonymous, "field 'llAnonymous'", LinearLayout.class);
    llAnonymousView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // produces one onViewClicked call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScoreExcharge01 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_01, "field 'tvScoreExcharge01'", TextView.class);
    target.tvScoreExcharge02 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_02, "field 'tvScoreExcharge02'", TextView.class);
    target.tvScoreExcharge03 = Utils.findRequiredViewAsType(source, R.id.tv_score_excharge_03, "field 'tvScoreExcharge03'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_score_excharge_01, "field 'llScoreExcharge01' and method 'onViewClicked'");
    target.llScoreExcharge01 = Utils.castView(view, R.id.ll_score_excharge_01, "field 'llScoreExcharge01'", LinearLayout.class);
    llScoreExcharge01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_excharge_02, "field 'llScoreExcharge02' and method 'onViewClicked'");
    target.llScoreExcharge02 = Utils.castView(view, R.id.ll_score_excharge_02, "field 'llScoreExcharge02'", LinearLayout.class);
    llScoreExcharge02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_excharge_03, "field 'llScoreExcharge03' and method 'onViewClicked'");
    target.llScoreExcharge03 = Utils.castView(view, R.id.ll_score_excharge_03, "field 'llScoreExcharge03'", LinearLayout.class);
    llScoreExcharge03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon and the rule link get no field on the target, only a click listener, so the
    // private View field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_question_rule, "method 'onViewClicked'");
    tvAskQuestionRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Calling this twice throws IllegalStateException, because the first call leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etContent = null;
    target.ivAnonymous = null;
    target.llAnonymous = null;
    target.tvScoreExcharge01 = null;
    target.tvScoreExcharge02 = null;
    target.tvScoreExcharge03 = null;
    target.llScoreExcharge01 = null;
    target.llScoreExcharge02 = null;
    target.llScoreExcharge03 = null;
    target.btnSubmit = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold a path to the activity.
    llAnonymousView.setOnClickListener(null);
    llAnonymousView = null;
    llScoreExcharge01View.setOnClickListener(null);
    llScoreExcharge01View = null;
    llScoreExcharge02View.setOnClickListener(null);
    llScoreExcharge02View = null;
    llScoreExcharge03View.setOnClickListener(null);
    llScoreExcharge03View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAskQuestionRuleView.setOnClickListener(null);
    tvAskQuestionRuleView = null;

    // Cleared last so that the guard at the top catches any later call.
    this.target = null;
  }
}
