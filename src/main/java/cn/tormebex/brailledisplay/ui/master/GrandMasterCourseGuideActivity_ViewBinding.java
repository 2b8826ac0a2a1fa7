/*
 * Connects GrandMasterCourseGuideActivity to its layout. The constructor looks up thirteen views
 * by id into the activity's fields and gives four more views a debouncing click listener that
 * forwards to onViewClicked. Those four views are kept in fields of this class so that unbind can
 * detach their listeners. unbind clears every field and listener, then drops target, so a second
 * call throws.
 */
package cn.tormebex.brailledisplay.ui.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class GrandMasterCourseGuideActivity_ViewBinding<T extends GrandMasterCourseGuideActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Click views are kept only so unbind can remove their listeners; this one is the R.id.iv_back
   * view.
   */
  private View view2131230919;

  /**
   * The R.id.ll_grand_master_course_guide_share view.
   */
  private View view2131231082;

  /**
   * The R.id.btn_master_guide_learning view.
   */
  private View view2131230793;

  /**
   * The R.id.btn_master_guide_audition view.
   */
  private View view2131230792;

  /**
   * Each required lookup fails with a message naming the field or method when its id is missing or
   * has another view type, so a layout change shows up here instead of as a null later.
   */
  @UiThread
  public GrandMasterCourseGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the four click views in turn before being saved to its own field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCourseListIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_list_icon, "field 'ivCourseListIcon'", ImageView.class);
    target.tvCourseListTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_list_title, "field 'tvCourseListTitle'", TextView.class);
    target.tvCourseListAuthor = Utils.findRequiredViewAsType(source, R.id.tv_course_list_author, "field 'tvCourseListAuthor'", TextView.class);
    target.tvCourseListHour = Utils.findRequiredViewAsType(source, R.id.tv_course_list_hour, "field 'tvCourseListHour'", TextView.class);
    target.tvCourseListPaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_course_list_payment_count, "field 'tvCourseListPaymentCount'", TextView.class);
    target.tvMasterGuideAuthorTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_author_title, "field 'tvMasterGuideAuthorTitle'", TextView.class);
    target.tvMasterGuideAuthorAbout = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_author_about, "field 'tvMasterGuideAuthorAbout'", TextView.class);
    target.tvMasterGuideResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_result_title, "field 'tvMasterGuideResultTitle'", TextView.class);
    target.tvMasterGuideResultContent = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_result_content, "field 'tvMasterGuideResultContent'", TextView.class);
    target.tvMasterGuideApplyCrowdTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_apply_crowd_title, "field 'tvMasterGuideApplyCrowdTitle'", TextView.class);
    target.tvMasterGuideApplyCrowdContent = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_apply_crowd_content, "field 'tvMasterGuideApplyCrowdContent'", TextView.class);
    target.llActivityGrandMasterCourseGuide = Utils.findRequiredViewAsType(source, R.id.ll_activity_grand_master_course_guide, "field 'llActivityGrandMasterCourseGuide'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230919 = view;
    // The debouncing listener ignores a click that follows a handled one too closely, so a quick
    // double tap starts one child screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grand_master_course_guide_share, "method 'onViewClicked'");
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_master_guide_learning, "method 'onViewClicked'");
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_master_guide_audition, "method 'onViewClicked'");
    view2131230792 = view;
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
    // target is nulled at the end of this method, so reaching here a second time means the
    // bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivCourseListIcon = null;
    target.tvCourseListTitle = null;
    target.tvCourseListAuthor = null;
    target.tvCourseListHour = null;
    target.tvCourseListPaymentCount = null;
    target.tvMasterGuideAuthorTitle = null;
    target.tvMasterGuideAuthorAbout = null;
    target.tvMasterGuideResultTitle = null;
    target.tvMasterGuideResultContent = null;
    target.tvMasterGuideApplyCrowdTitle = null;
    target.tvMasterGuideApplyCrowdContent = null;
    target.llActivityGrandMasterCourseGuide = null;

    // Listeners are removed through the saved views because the activity's fields hold only the
    // thirteen found views, not these four.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;

    // Dropping target last lets the guard above catch any later call.
    this.target = null;
  }
}
