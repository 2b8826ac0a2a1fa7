/*
 * Attaches the course-hour list screen's views to the fields of a
 * JobAdvancedBlockCourseHourListActivity and sends clicks on five of them to its onViewClicked.
 * The constructor finds each view in source, checks its type, and stores it on the target. The
 * five clickable views are also kept in private fields so unbind can later detach their listeners.
 * unbind must follow construction exactly once: it nulls the target's fields, removes the
 * listeners and drops the target.
 */
package cn.tormebex.brailledisplay.ui.job;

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

/**
 * Because the target's fields are assigned directly, they must be visible from this package. T
 * lets the binding accept subclasses of the activity.
 */
public class JobAdvancedBlockCourseHourListActivity_ViewBinding<T extends JobAdvancedBlockCourseHourListActivity>
        implements Unbinder {
    /**
     * A null target marks the bindings as cleared, and unbind checks this first.
     */
    protected T target;
    /**
     * Each of these five fields keeps a view that got a click listener, only so unbind can set
     * that listener back to null.
     */
    private View view2131231176;
    private View view2131231168;
    private View view2131231170;
    private View view2131230945;
    private View view2131230919;

    /**
     * Runs on the UI thread. Each lookup throws with its description string when the id is absent
     * from source or the view has another type. So a layout that drops any of these ids stops the
     * screen here instead of leaving a null field.
     */
    @UiThread
    public JobAdvancedBlockCourseHourListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast into the target's field,
        // saved for unbind, then given a listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llActivityProfessionGuide = Utils.findRequiredViewAsType(source, R.id.ll_activity_job_advanced_course_hour_list, "field 'llActivityProfessionGuide'", LinearLayout.class);
        target.rvProfessionList = Utils.findRequiredViewAsType(source, R.id.rv_job_advanced_hour_course_list, "field 'rvProfessionList'", RecyclerView.class);
        target.rvJobAdvancedHourCourseCommentList = Utils.findRequiredViewAsType(source, R.id.rv_job_advanced_hour_course_comment_list, "field 'rvJobAdvancedHourCourseCommentList'", RecyclerView.class);
        target.TvCourseListTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_list_title, "field 'TvCourseListTitle'", TextView.class);
        target.TvCourseListAuthor = Utils.findRequiredViewAsType(source, R.id.tv_course_list_author, "field 'TvCourseListAuthor'", TextView.class);
        target.TvCourseListHour = Utils.findRequiredViewAsType(source, R.id.tv_course_list_hour, "field 'TvCourseListHour'", TextView.class);
        target.TvCourseListIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_list_icon, "field 'TvCourseListIcon'", ImageView.class);
        // The thumbs-up row both fills a field and forwards clicks, so its description names both
        // uses.
        view = Utils.findRequiredView(source, R.id.ll_thumps_up_num, "field 'llThumpsUpNum' and method 'onViewClicked'");
        target.llThumpsUpNum = Utils.castView(view, R.id.ll_thumps_up_num, "field 'llThumpsUpNum'", LinearLayout.class);
        view2131231176 = view;
        // The debouncing listener runs doClick for a click and ignores further clicks until that
        // event is handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five views share this one handler, so the activity must tell them apart by
                // the id of p0.
                target.onViewClicked(p0);
            }
        });
        target.tvThumpsUpNum = Utils.findRequiredViewAsType(source, R.id.tv_thumps_up_num, "field 'tvThumpsUpNum'", TextView.class);
        target.ivThumpsUpNum = Utils.findRequiredViewAsType(source, R.id.iv_thumps_up_num, "field 'ivThumpsUpNum'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_share_num, "field 'llShareNum' and method 'onViewClicked'");
        target.llShareNum = Utils.castView(view, R.id.ll_share_num, "field 'llShareNum'", LinearLayout.class);
        view2131231168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
        target.ivSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'onViewClicked'");
        target.llSubscribe = Utils.castView(view, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
        view2131231170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_list_grade, "field 'ivListGrade' and method 'onViewClicked'");
        target.ivListGrade = Utils.castView(view, R.id.iv_list_grade, "field 'ivListGrade'", ImageView.class);
        view2131230945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCourseHourCount = Utils.findRequiredViewAsType(source, R.id.tv_course_hour_count, "field 'tvCourseHourCount'", TextView.class);
        target.tvMasterGuideAuthorTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_author_title, "field 'tvMasterGuideAuthorTitle'", TextView.class);
        target.tvMasterGuideAuthorAbout = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_author_about, "field 'tvMasterGuideAuthorAbout'", TextView.class);
        target.tvMasterGuideResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_result_title, "field 'tvMasterGuideResultTitle'", TextView.class);
        target.tvMasterGuideResultContent = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_result_content, "field 'tvMasterGuideResultContent'", TextView.class);
        target.tvMasterGuideApplyCrowdTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_apply_crowd_title, "field 'tvMasterGuideApplyCrowdTitle'", TextView.class);
        target.tvMasterGuideApplyCrowdContent = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_apply_crowd_content, "field 'tvMasterGuideApplyCrowdContent'", TextView.class);
        // The back icon gets a listener but no field on the target; only the private field keeps
        // it for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131230919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Call once after the constructor; a second call finds target null and throws. An override
     * must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity holds no references to these views, and code that reads these
        // fields sees null.
        target.tvTitle = null;
        target.llActivityProfessionGuide = null;
        target.rvProfessionList = null;
        target.rvJobAdvancedHourCourseCommentList = null;
        target.TvCourseListTitle = null;
        target.TvCourseListAuthor = null;
        target.TvCourseListHour = null;
        target.TvCourseListIcon = null;
        target.llThumpsUpNum = null;
        target.tvThumpsUpNum = null;
        target.ivThumpsUpNum = null;
        target.llShareNum = null;
        target.tvShareNum = null;
        target.ivSubscribe = null;
        target.tvSubscribe = null;
        target.llSubscribe = null;
        target.ivListGrade = null;
        target.tvCourseHourCount = null;
        target.tvMasterGuideAuthorTitle = null;
        target.tvMasterGuideAuthorAbout = null;
        target.tvMasterGuideResultTitle = null;
        target.tvMasterGuideResultContent = null;
        target.tvMasterGuideApplyCrowdTitle = null;
        target.tvMasterGuideApplyCrowdContent = null;

        // The anonymous listeners capture target. Removing them before dropping the views stops
        // any view that outlives the screen from keeping the activity reachable.
        view2131231176.setOnClickListener(null);
        view2131231176 = null;
        view2131231168.setOnClickListener(null);
        view2131231168 = null;
        view2131231170.setOnClickListener(null);
        view2131231170 = null;
        view2131230945.setOnClickListener(null);
        view2131230945 = null;
        view2131230919.setOnClickListener(null);
        view2131230919 = null;

        // Cleared last, so any later unbind throws.
        this.target = null;
    }
}
