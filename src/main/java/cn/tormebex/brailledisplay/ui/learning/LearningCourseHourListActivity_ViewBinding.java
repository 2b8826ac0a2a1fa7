/*
 * Fills the activity's view fields from an inflated layout and routes back-icon clicks to
 * onViewClicked, then clears both in unbind. The constructor looks up each view by id and fails if
 * a required view is missing. It keeps the back view so unbind can detach its listener. unbind
 * works once: a second call throws because target has already been cleared.
 */
package cn.tormebex.brailledisplay.ui.learning;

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

public class LearningCourseHourListActivity_ViewBinding<T extends LearningCourseHourListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon so unbind can remove the listener attached in the constructor.
   */
  private View view7f0800c7;

  @UiThread
  public LearningCourseHourListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0800c7 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDetailContentTitle = Utils.findRequiredViewAsType(source, R.id.detail_content_title_tv, "field 'tvDetailContentTitle'", TextView.class);
    target.tvLearningHourNum = Utils.findRequiredViewAsType(source, R.id.tv_learning_hour_num, "field 'tvLearningHourNum'", TextView.class);
    target.llActivityTeachingDetail = Utils.findRequiredViewAsType(source, R.id.ll_activity_teaching_detail, "field 'llActivityTeachingDetail'", LinearLayout.class);
    target.testDataRv = Utils.findRequiredViewAsType(source, R.id.rv_learning_data, "field 'testDataRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.ivBack = null;
    target.tvDetailContentTitle = null;
    target.tvLearningHourNum = null;
    target.llActivityTeachingDetail = null;
    target.testDataRv = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view7f0800c7.setOnClickListener(null);
    view7f0800c7 = null;

    this.target = null;
  }
}
