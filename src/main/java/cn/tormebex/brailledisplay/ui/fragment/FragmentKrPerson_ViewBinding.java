/*
 * Connects FragmentKrPerson's annotated fields to views in the inflated layout and sends clicks on
 * fourteen views to its onViewClicked, then undoes all of this in unbind. The constructor looks up
 * each view in source, and the findRequired helpers throw when an id is missing or the view has
 * the wrong type. Each clickable view is kept in its own field so that unbind can remove its
 * listener. unbind may run only once: it nulls the target's ten view fields, detaches all fourteen
 * listeners and drops the target, and a second call throws IllegalStateException.
 */
package cn.tormebex.brailledisplay.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class FragmentKrPerson_ViewBinding<T extends FragmentKrPerson> implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how unbind detects a repeated
   * call.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view only so unbind can detach its listener.
   */
  private View view2131230852;

  private View view2131231134;

  private View view2131231193;

  private View view2131230889;

  private View view2131230888;

  private View view2131231494;

  private View view2131231108;

  private View view2131231109;

  private View view2131231499;

  private View view2131230890;

  private View view2131231500;

  private View view2131231495;

  private View view2131231107;

  private View view2131231106;

  @UiThread
  public FragmentKrPerson_ViewBinding(T target, View source) {
    this.target = target;

    // Reused as a temporary slot for every lookup that also needs a click listener.
    View view;
    target.personNameTv = Utils.findRequiredViewAsType(source, R.id.person_name_tv, "field 'personNameTv'", TextView.class);
    // The description string names both the field and the method, and it appears in the exception
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.edit_ll, "field 'editLl' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before assigning it to the
    // field.
    target.editLl = Utils.castView(view, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
    view2131230852 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before its re-enable runnable runs
    // on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personImgIv = Utils.findRequiredViewAsType(source, R.id.person_img_iv, "field 'personImgIv'", RoundedImageView.class);
    target.tvPersonScores = Utils.findRequiredViewAsType(source, R.id.tv_person_scores, "field 'tvPersonScores'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_person_scores, "field 'llPersonScores' and method 'onViewClicked'");
    target.llPersonScores = Utils.castView(view, R.id.ll_person_scores, "field 'llPersonScores'", LinearLayout.class);
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKrPersonMasterRegistation = Utils.findRequiredViewAsType(source, R.id.tv_kr_person_master_registation, "field 'tvKrPersonMasterRegistation'", TextView.class);
    target.tvKrPersonMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_kr_person_msg_num, "field 'tvKrPersonMsgNum'", TextView.class);
    target.tvKrPersonAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_kr_person_app_version, "field 'tvKrPersonAppVersion'", TextView.class);
    target.llUserLogin = Utils.findRequiredViewAsType(source, R.id.ll_user_login, "field 'llUserLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user_no_login, "field 'llUserNoLogin' and method 'onViewClicked'");
    target.llUserNoLogin = Utils.castView(view, R.id.ll_user_no_login, "field 'llUserNoLogin'", LinearLayout.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no field in the fragment are looked up only to attach the listener. The
    // "method 'onViewClicked'" text is used in the error message if the view is absent.
    view = Utils.findRequiredView(source, R.id.fragment_person_learning, "method 'onViewClicked'");
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_person_account, "method 'onViewClicked'");
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kr_person_capability_report, "method 'onViewClicked'");
    view2131231494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kr_person_master_registation, "method 'onViewClicked'");
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kr_person_user_document, "method 'onViewClicked'");
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kr_person_user_coupon, "method 'onViewClicked'");
    view2131231499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_person_question, "method 'onViewClicked'");
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kr_zhiliao_shopping_center, "method 'onViewClicked'");
    view2131231500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kr_person_invite, "method 'onViewClicked'");
    view2131231495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kr_person_join_group, "method 'onViewClicked'");
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the fourteen listeners; together they cover every id listed in the
    // fragment's @OnClick annotation.
    view = Utils.findRequiredView(source, R.id.ll_kr_person_app_version, "method 'onViewClicked'");
    view2131231106 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment release its view references once its view is destroyed.
    // The fragment's null checks in onResume and the model callbacks depend on this.
    target.personNameTv = null;
    target.editLl = null;
    target.personImgIv = null;
    target.tvPersonScores = null;
    target.llPersonScores = null;
    target.tvKrPersonMasterRegistation = null;
    target.tvKrPersonMsgNum = null;
    target.tvKrPersonAppVersion = null;
    target.llUserLogin = null;
    target.llUserNoLogin = null;

    // Removing each listener cuts the link from a view that is still referenced elsewhere back to
    // the fragment, so later clicks no longer call onViewClicked.
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131231494.setOnClickListener(null);
    view2131231494 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231499.setOnClickListener(null);
    view2131231499 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131231500.setOnClickListener(null);
    view2131231500 = null;
    view2131231495.setOnClickListener(null);
    view2131231495 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;

    // The target is cleared last so that the check at the top of unbind throws on any second call.
    this.target = null;
  }
}
