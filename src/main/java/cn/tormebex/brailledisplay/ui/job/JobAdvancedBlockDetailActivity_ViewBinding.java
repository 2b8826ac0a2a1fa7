/*
 * Connects JobAdvancedBlockDetailActivity to its layout. The constructor looks up each view in the
 * given source and stores it in the activity's package-visible fields. It also keeps the click
 * views in a list so their listeners can be detached later. unbind clears every field and listener
 * and may run only once: a second call finds target null and throws.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of JobAdvancedBlockDetailActivity and routes the clicks of its six @OnClick ids to
 * onViewClicked, as ButterKnife's generated binding does.
 */
public class JobAdvancedBlockDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private JobAdvancedBlockDetailActivity target;

  /**
   * Every view given a click listener, kept so unbind can remove them without looking them up
   * again.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public JobAdvancedBlockDetailActivity_ViewBinding(final JobAdvancedBlockDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llActivityJobAdvancedBlockDetail = Utils.findRequiredViewAsType(source, R.id.ll_activity_job_advanced_block_detail, "field 'llActivityJobAdvancedBlockDetail'", LinearLayout.class);
    target.tvJobAdvancedBlockDetailName = Utils.findRequiredViewAsType(source, R.id.tv_job_advanced_block_detail_name, "field 'tvJobAdvancedBlockDetailName'", TextView.class);
    target.tvJobAdvancedBlockDetailDescription = Utils.findRequiredViewAsType(source, R.id.tv_job_advanced_block_detail_description, "field 'tvJobAdvancedBlockDetailDescription'", TextView.class);
    target.tvJobAdvancedBlockDetailCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_job_advanced_block_detail_course_count, "field 'tvJobAdvancedBlockDetailCourseCount'", TextView.class);
    target.tvJobAdvancedBlockDetailDocCount = Utils.findRequiredViewAsType(source, R.id.tv_job_advanced_block_detail_doc_count, "field 'tvJobAdvancedBlockDetailDocCount'", TextView.class);
    target.tvJobAdvancedBlockDetailTestCount = Utils.findRequiredViewAsType(source, R.id.tv_job_advanced_block_detail_test_count, "field 'tvJobAdvancedBlockDetailTestCount'", TextView.class);
    target.tvJobAdvancedBlockDetailPayTestCount = Utils.findRequiredViewAsType(source, R.id.tv_job_advanced_block_detail_pay_test_count, "field 'tvJobAdvancedBlockDetailPayTestCount'", TextView.class);
    // Each of the six ids gets its own listener that passes the clicked view to onViewClicked.
    for (int id : new int[]{R.id.iv_back, R.id.ll_job_advanced_block_detail_course_count, R.id.ll_job_advanced_block_detail_doc_count, R.id.ll_job_advanced_block_detail_pay_test_count, R.id.ll_job_advanced_block_detail_share, R.id.ll_job_advanced_block_detail_test_count}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      // DebouncingOnClickListener ignores further clicks until the current one has been handled,
      // so a quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // This uses the constructor's final target, which the listener keeps even after unbind
          // nulls the field; removing the listeners in unbind is what stops these calls.
          target.onViewClicked(p0);
        }
      });
      clickViews.add(view);
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    JobAdvancedBlockDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so that the activity no longer holds its views once unbound.
    target.tvTitle = null;
    target.llActivityJobAdvancedBlockDetail = null;
    target.tvJobAdvancedBlockDetailName = null;
    target.tvJobAdvancedBlockDetailDescription = null;
    target.tvJobAdvancedBlockDetailCourseCount = null;
    target.tvJobAdvancedBlockDetailDocCount = null;
    target.tvJobAdvancedBlockDetailTestCount = null;
    target.tvJobAdvancedBlockDetailPayTestCount = null;
    // Detaching the listeners also drops their captured reference to the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Emptying the list releases this binding's references to the views.
    clickViews.clear();

    this.target = null;
  }
}
