/*
 * Wires the views of a course audition screen into fields of a GrandMasterCourseAuditionActivity
 * and sends clicks from nine views to its single onViewClicked handler. The constructor finds each
 * view by id under source, casts it where the activity has a typed field, and gives every
 * clickable view a debounced listener that it also stores in a private field. unbind undoes this
 * in one call: it nulls the activity's fields, detaches each stored listener and drops the target.
 * Calling unbind twice throws, so the owner must call it exactly once after construction. The
 * constructor is marked @UiThread and takes views straight from the hierarchy.
 */
package cn.tormebex.brailledisplay.ui.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class GrandMasterCourseAuditionActivity_ViewBinding<T extends GrandMasterCourseAuditionActivity> implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, and unbind treats
   * null as meaning the bindings were already cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept here as a plain View so that unbind can remove its listener
   * without going through the activity's fields, which it nulls first.
   */
  private View tvGrandMasterCourseAuditionLearningView;

  private View tvPlayerRateView;

  private View exoPrevView;

  private View exoPlayView;

  private View exoNextView;

  /**
   * ivBack, exoRew, exoPause and exoFfwd are click targets only, with no activity field, so these
   * references are the only way unbind reaches them.
   */
  private View ivBackView;

  private View exoRewView;

  private View exoPauseView;

  private View exoFfwdView;

  @UiThread
  public GrandMasterCourseAuditionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception quoting its description string if the id is absent
    // under source or the view has the wrong class, so a layout mismatch surfaces at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCourseDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_detail_icon, "field 'ivCourseDetailIcon'", ImageView.class);
    target.tvCourseDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_title, "field 'tvCourseDetailTitle'", TextView.class);
    target.tvCourseDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_content, "field 'tvCourseDetailContent'", TextView.class);
    // A clickable field is found once as a plain View and then cast, so the typed field and the
    // listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_grand_master_course_audition_learning, "field 'tvGrandMasterCourseAuditionLearning' and method 'onViewClicked'");
    target.tvGrandMasterCourseAuditionLearning = Utils.castView(view, R.id.tv_grand_master_course_audition_learning, "field 'tvGrandMasterCourseAuditionLearning'", TextView.class);
    tvGrandMasterCourseAuditionLearningView = view;
    // The debouncing listener ignores a click that arrives before the reset posted by an earlier
    // debounced click has run. All nine listeners forward to the same onViewClicked, so the
    // activity has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_player_rate, "field 'tvPlayerRate' and method 'onViewClicked'");
    target.tvPlayerRate = Utils.castView(view, R.id.tv_player_rate, "field 'tvPlayerRate'", TextView.class);
    tvPlayerRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // tvProgress is bound as a SeekBar, so the layout view with this id must be one or the cast
    // fails.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", SeekBar.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exo_prev, "field 'exoPrev' and method 'onViewClicked'");
    target.exoPrev = Utils.castView(view, R.id.exo_prev, "field 'exoPrev'", ImageView.class);
    exoPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_play, "field 'exoPlay' and method 'onViewClicked'");
    target.exoPlay = Utils.castView(view, R.id.exo_play, "field 'exoPlay'", ImageView.class);
    exoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_next, "field 'exoNext' and method 'onViewClicked'");
    target.exoNext = Utils.castView(view, R.id.exo_next, "field 'exoNext'", ImageView.class);
    exoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here llShare is only a field, with no listener attached, so clicks on it never reach
    // onViewClicked from this binding.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvMasterGuideAuthorTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_author_title, "field 'tvMasterGuideAuthorTitle'", TextView.class);
    target.tvMasterGuideAuthorAbout = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_author_about, "field 'tvMasterGuideAuthorAbout'", TextView.class);
    target.tvMasterGuideResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_result_title, "field 'tvMasterGuideResultTitle'", TextView.class);
    target.tvMasterGuideResultContent = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_result_content, "field 'tvMasterGuideResultContent'", TextView.class);
    target.tvMasterGuideApplyCrowdTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_apply_crowd_title, "field 'tvMasterGuideApplyCrowdTitle'", TextView.class);
    target.tvMasterGuideApplyCrowdContent = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_apply_crowd_content, "field 'tvMasterGuideApplyCrowdContent'", TextView.class);
    // The audition screen's root uses its own id, ll_activity_grand_master_course_audition, so
    // this binding needs that id in the layout it is given.
    target.llActivityGrandMasterCourseAudition = Utils.findRequiredViewAsType(source, R.id.ll_activity_grand_master_course_audition, "field 'llActivityGrandMasterCourseAudition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_rew, "method 'onViewClicked'");
    exoRewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // exo_pause is bound as a separate click target alongside exo_play, so both ids must exist in
    // the layout or the lookup fails.
    view = Utils.findRequiredView(source, R.id.exo_pause, "method 'onViewClicked'");
    exoPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_ffwd, "method 'onViewClicked'");
    exoFfwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here instead of calling setOnClickListener on the private references
    // that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every activity field lets the views be released even if the activity object lives
    // on.
    target.tvTitle = null;
    target.ivCourseDetailIcon = null;
    target.tvCourseDetailTitle = null;
    target.tvCourseDetailContent = null;
    target.tvGrandMasterCourseAuditionLearning = null;
    target.tvPlayerRate = null;
    target.tvPosition = null;
    target.tvProgress = null;
    target.tvDuration = null;
    target.exoPrev = null;
    target.exoPlay = null;
    target.exoNext = null;
    target.llShare = null;
    target.tvMasterGuideAuthorTitle = null;
    target.tvMasterGuideAuthorAbout = null;
    target.tvMasterGuideResultTitle = null;
    target.tvMasterGuideResultContent = null;
    target.tvMasterGuideApplyCrowdTitle = null;
    target.tvMasterGuideApplyCrowdContent = null;
    target.llActivityGrandMasterCourseAudition = null;

    // The anonymous listeners capture target, so detaching them is what stops the views from
    // keeping the activity reachable.
    tvGrandMasterCourseAuditionLearningView.setOnClickListener(null);
    tvGrandMasterCourseAuditionLearningView = null;
    tvPlayerRateView.setOnClickListener(null);
    tvPlayerRateView = null;
    exoPrevView.setOnClickListener(null);
    exoPrevView = null;
    exoPlayView.setOnClickListener(null);
    exoPlayView = null;
    exoNextView.setOnClickListener(null);
    exoNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    exoRewView.setOnClickListener(null);
    exoRewView = null;
    exoPauseView.setOnClickListener(null);
    exoPauseView = null;
    exoFfwdView.setOnClickListener(null);
    exoFfwdView = null;

    // Set last, so the guard at the top of unbind rejects any further call.
    this.target = null;
  }
}
