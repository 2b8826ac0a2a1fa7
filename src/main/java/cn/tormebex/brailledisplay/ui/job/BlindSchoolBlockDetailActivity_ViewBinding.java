/*
 * Connects BlindSchoolBlockDetailActivity to its layout: the constructor looks up nine views in
 * the given root and assigns them to the activity's fields, then finds seven clickable views and
 * routes their clicks to target.onViewClicked through DebouncingOnClickListener. Each clickable
 * view is also kept in its own field so unbind can detach its listener later. unbind clears the
 * activity fields, the listeners and the target in that order, and calling it a second time throws
 * IllegalStateException.
 */
package cn.tormebex.brailledisplay.ui.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class BlindSchoolBlockDetailActivity_ViewBinding<T extends BlindSchoolBlockDetailActivity> implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings are already cleared.
   */
  protected T target;

  /**
   * This and the six fields below each keep one clickable view so unbind can remove its listener.
   */
  private View view2131230919;

  private View view2131231036;

  private View view2131231037;

  private View view2131231041;

  private View view2131231040;

  private View view2131231039;

  private View view2131231038;

  @UiThread
  public BlindSchoolBlockDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the view is missing or has the wrong
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBlindSchoolBlockDetailName = Utils.findRequiredViewAsType(source, R.id.tv_blind_school_block_detail_name, "field 'tvBlindSchoolBlockDetailName'", TextView.class);
    target.tvBlindSchoolBlockDetailDescription = Utils.findRequiredViewAsType(source, R.id.tv_blind_school_block_detail_description, "field 'tvBlindSchoolBlockDetailDescription'", TextView.class);
    target.tvBlindSchoolBrailleStudyTreasureCount = Utils.findRequiredViewAsType(source, R.id.tv_blind_school_braille_study_treasure_count, "field 'tvBlindSchoolBrailleStudyTreasureCount'", TextView.class);
    target.tvBlindSchoolMiddleTestCount = Utils.findRequiredViewAsType(source, R.id.tv_blind_school_middle_test_count, "field 'tvBlindSchoolMiddleTestCount'", TextView.class);
    target.tvBlindSchoolMiddleDocCount = Utils.findRequiredViewAsType(source, R.id.tv_blind_school_middle_doc_count, "field 'tvBlindSchoolMiddleDocCount'", TextView.class);
    target.tvBlindSchoolHighTestCount = Utils.findRequiredViewAsType(source, R.id.tv_blind_school_high_test_count, "field 'tvBlindSchoolHighTestCount'", TextView.class);
    target.tvBlindSchoolHighDocCount = Utils.findRequiredViewAsType(source, R.id.tv_blind_school_high_doc_count, "field 'tvBlindSchoolHighDocCount'", TextView.class);
    target.llActivityBlindSchoolBlockDetail = Utils.findRequiredViewAsType(source, R.id.ll_activity_blind_school_block_detail, "field 'llActivityBlindSchoolBlockDetail'", LinearLayout.class);
    // The local view is reused for each lookup; it is copied into its own field before the
    // listener is set, so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230919 = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a double
    // tap does not, for example, start two list screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the tapped view, and onViewClicked chooses the action by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blind_school_block_detail_share, "method 'onViewClicked'");
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blind_school_braille_study_treasure, "method 'onViewClicked'");
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blind_school_middle_test_count, "method 'onViewClicked'");
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blind_school_middle_doc_count, "method 'onViewClicked'");
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blind_school_high_test_count, "method 'onViewClicked'");
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blind_school_high_doc_count, "method 'onViewClicked'");
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Uses a local copy so the null check and the clearing below act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping views after unbind.
    target.tvTitle = null;
    target.tvBlindSchoolBlockDetailName = null;
    target.tvBlindSchoolBlockDetailDescription = null;
    target.tvBlindSchoolBrailleStudyTreasureCount = null;
    target.tvBlindSchoolMiddleTestCount = null;
    target.tvBlindSchoolMiddleDocCount = null;
    target.tvBlindSchoolHighTestCount = null;
    target.tvBlindSchoolHighDocCount = null;
    target.llActivityBlindSchoolBlockDetail = null;

    // Removing each listener drops the anonymous handler, which holds the target.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;

    // Cleared last; a later unbind then fails the null check above.
    this.target = null;
  }
}
