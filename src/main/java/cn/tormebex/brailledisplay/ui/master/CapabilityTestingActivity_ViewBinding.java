/*
 * Connects CapabilityTestingActivity's annotated fields to views looked up in a source view, and
 * routes clicks on the four option rows, the share row and the back button to its onViewClicked.
 * The constructor looks up each id as a required view, casts it to the field's type, and keeps
 * each clickable view in a private field so unbind can detach its listener later. unbind nulls
 * every bound field and listener and may run only once.
 */
package cn.tormebex.brailledisplay.ui.master;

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

public class CapabilityTestingActivity_ViewBinding<T extends CapabilityTestingActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View llSelectAView;

  private View llSelectBView;

  private View llSelectCView;

  private View llSelectDView;

  private View llBannerDetailShareView;

  private View ivBackView;

  @UiThread
  public CapabilityTestingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTest = Utils.findRequiredViewAsType(source, R.id.ll_test, "field 'llTest'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvSelectA = Utils.findRequiredViewAsType(source, R.id.tv_select_a, "field 'tvSelectA'", TextView.class);
    target.ivSelectA = Utils.findRequiredViewAsType(source, R.id.iv_select_a, "field 'ivSelectA'", ImageView.class);
    // The option row is looked up once, stored both in the activity field and here, and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_select_a, "field 'llSelectA' and method 'onViewClicked'");
    target.llSelectA = Utils.castView(view, R.id.ll_select_a, "field 'llSelectA'", LinearLayout.class);
    llSelectAView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables itself
    // on the main thread, which keeps a quick double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelectB = Utils.findRequiredViewAsType(source, R.id.tv_select_b, "field 'tvSelectB'", TextView.class);
    target.ivSelectB = Utils.findRequiredViewAsType(source, R.id.iv_select_b, "field 'ivSelectB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_b, "field 'llSelectB' and method 'onViewClicked'");
    target.llSelectB = Utils.castView(view, R.id.ll_select_b, "field 'llSelectB'", LinearLayout.class);
    llSelectBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelectC = Utils.findRequiredViewAsType(source, R.id.tv_select_c, "field 'tvSelectC'", TextView.class);
    target.ivSelectC = Utils.findRequiredViewAsType(source, R.id.iv_select_c, "field 'ivSelectC'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_c, "field 'llSelectC' and method 'onViewClicked'");
    target.llSelectC = Utils.castView(view, R.id.ll_select_c, "field 'llSelectC'", LinearLayout.class);
    llSelectCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelectD = Utils.findRequiredViewAsType(source, R.id.tv_select_d, "field 'tvSelectD'", TextView.class);
    target.ivSelectD = Utils.findRequiredViewAsType(source, R.id.iv_select_d, "field 'ivSelectD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_d, "field 'llSelectD' and method 'onViewClicked'");
    target.llSelectD = Utils.castView(view, R.id.ll_select_d, "field 'llSelectD'", LinearLayout.class);
    llSelectDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTestResult = Utils.findRequiredViewAsType(source, R.id.ll_test_result, "field 'llTestResult'", LinearLayout.class);
    // The share row is bound like the option rows, so its clicks reach the same onViewClicked
    // switch.
    view = Utils.findRequiredView(source, R.id.ll_banner_detail_share, "field 'llBannerDetailShare' and method 'onViewClicked'");
    target.llBannerDetailShare = Utils.castView(view, R.id.ll_banner_detail_share, "field 'llBannerDetailShare'", LinearLayout.class);
    llBannerDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvCapabilityScore = Utils.findRequiredViewAsType(source, R.id.rv_capability_score, "field 'rvCapabilityScore'", RecyclerView.class);
    target.tvTestResult = Utils.findRequiredViewAsType(source, R.id.tv_test_result, "field 'tvTestResult'", TextView.class);
    target.tvRecommendCourse = Utils.findRequiredViewAsType(source, R.id.tv_recommend_course, "field 'tvRecommendCourse'", TextView.class);
    target.rvRecommendCourse = Utils.findRequiredViewAsType(source, R.id.rv_recommend_course, "field 'rvRecommendCourse'", RecyclerView.class);
    target.llActivityCapabilityTest = Utils.findRequiredViewAsType(source, R.id.ll_activity_capability_test, "field 'llActivityCapabilityTest'", LinearLayout.class);
    // The back button has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the activity no longer holds these views after unbind.
    target.tvTitle = null;
    target.llTest = null;
    target.tvQuestion = null;
    target.tvSelectA = null;
    target.ivSelectA = null;
    target.llSelectA = null;
    target.tvSelectB = null;
    target.ivSelectB = null;
    target.llSelectB = null;
    target.tvSelectC = null;
    target.ivSelectC = null;
    target.llSelectC = null;
    target.tvSelectD = null;
    target.ivSelectD = null;
    target.llSelectD = null;
    target.llTestResult = null;
    target.llBannerDetailShare = null;
    target.rvCapabilityScore = null;
    target.tvTestResult = null;
    target.tvRecommendCourse = null;
    target.rvRecommendCourse = null;
    target.llActivityCapabilityTest = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // click callbacks.
    llSelectAView.setOnClickListener(null);
    llSelectAView = null;
    llSelectBView.setOnClickListener(null);
    llSelectBView = null;
    llSelectCView.setOnClickListener(null);
    llSelectCView = null;
    llSelectDView.setOnClickListener(null);
    llSelectDView = null;
    llBannerDetailShareView.setOnClickListener(null);
    llBannerDetailShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
