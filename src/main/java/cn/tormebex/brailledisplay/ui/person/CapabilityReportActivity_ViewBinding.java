/*
 * Connects CapabilityReportActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view in source, stores it in the matching activity field, and
 * puts debouncing click listeners on iv_back and ll_capability_to_be_improve that both call
 * onViewClicked. It keeps the activity and the two clickable views so that unbind can later null
 * every field, detach both listeners and drop its own reference. A second unbind call throws.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.custom.RadarView;

public class CapabilityReportActivity_ViewBinding<T extends CapabilityReportActivity> implements Unbinder {
  /**
   * This is non-null from construction until unbind, which uses it to detect a repeated unbind.
   */
  protected T target;

  /**
   * The clickable views are stored only so that unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewLlCapabilityToBeImprove;

  @UiThread
  public CapabilityReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view has a different class; the quoted description names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llViewCapabilityReport = Utils.findRequiredViewAsType(source, R.id.ll_view_capability_report, "field 'llViewCapabilityReport'", LinearLayout.class);
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'mRadarView'", RadarView.class);
    target.tvLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_level_title, "field 'tvLevelTitle'", TextView.class);
    target.tvLevel0001 = Utils.findRequiredViewAsType(source, R.id.tv_level0001, "field 'tvLevel0001'", TextView.class);
    target.tvLevel0002 = Utils.findRequiredViewAsType(source, R.id.tv_level0002, "field 'tvLevel0002'", TextView.class);
    target.tvLevel0003 = Utils.findRequiredViewAsType(source, R.id.tv_level0003, "field 'tvLevel0003'", TextView.class);
    target.tvLevel0004 = Utils.findRequiredViewAsType(source, R.id.tv_level0004, "field 'tvLevel0004'", TextView.class);
    target.tvLevel0005 = Utils.findRequiredViewAsType(source, R.id.tv_level0005, "field 'tvLevel0005'", TextView.class);
    target.tvLevel0006 = Utils.findRequiredViewAsType(source, R.id.tv_level0006, "field 'tvLevel0006'", TextView.class);
    target.tvLevel0007 = Utils.findRequiredViewAsType(source, R.id.tv_level0007, "field 'tvLevel0007'", TextView.class);
    target.tvLevel0008 = Utils.findRequiredViewAsType(source, R.id.tv_level0008, "field 'tvLevel0008'", TextView.class);
    target.tvCapabilityRanking = Utils.findRequiredViewAsType(source, R.id.tv_capability_ranking, "field 'tvCapabilityRanking'", TextView.class);
    target.tvCapabilityRankingDes = Utils.findRequiredViewAsType(source, R.id.tv_capability_ranking_des, "field 'tvCapabilityRankingDes'", TextView.class);
    target.tvCapabilityToBeImprove = Utils.findRequiredViewAsType(source, R.id.tv_capability_to_be_improve, "field 'tvCapabilityToBeImprove'", TextView.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.rvCapabilityCourseList = Utils.findRequiredViewAsType(source, R.id.rv_capability_course_list, "field 'rvCapabilityCourseList'", RecyclerView.class);
    // This lookup is untyped, because only a listener is attached; the description names the
    // handler method for the error message.
    viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the view to
    // onViewClicked, which tells the two ids apart with a switch.
    viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    viewLlCapabilityToBeImprove = Utils.findRequiredView(source, R.id.ll_capability_to_be_improve, "method 'onViewClicked'");
    viewLlCapabilityToBeImprove.setOnClickListener(new DebouncingOnClickListener() {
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
    // Once the bindings are cleared, target is null, so any further unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llViewCapabilityReport = null;
    target.mRadarView = null;
    target.tvLevelTitle = null;
    target.tvLevel0001 = null;
    target.tvLevel0002 = null;
    target.tvLevel0003 = null;
    target.tvLevel0004 = null;
    target.tvLevel0005 = null;
    target.tvLevel0006 = null;
    target.tvLevel0007 = null;
    target.tvLevel0008 = null;
    target.tvCapabilityRanking = null;
    target.tvCapabilityRankingDes = null;
    target.tvCapabilityToBeImprove = null;
    target.tvRecommendTitle = null;
    target.rvCapabilityCourseList = null;

    // Each listener is detached before its view reference is dropped, so the views no longer hold
    // listeners that reach the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlCapabilityToBeImprove.setOnClickListener(null);
    viewLlCapabilityToBeImprove = null;

    // This is cleared last, which arms the check at the top of unbind.
    this.target = null;
  }
}
