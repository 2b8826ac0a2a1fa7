/*
 * Wires a LiveDetailActivity to its layout: the constructor stores eleven views found under the
 * root into the activity's fields and routes taps on the join button, the back icon and the share
 * row to the activity's onViewClicked, which switches on the view id. It keeps the three tapped
 * views so unbind can take their listeners off again. unbind is single-use and throws when the
 * bindings are already cleared.
 */
package cn.tormebex.brailledisplay.ui.live;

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

public class LiveDetailActivity_ViewBinding<T extends LiveDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Only the join button also becomes a field on the activity; the back icon and share row are
     * reachable from here alone, and all three are held just for unbind.
     */
    private View view2131230790;
    private View view2131230919;
    private View view2131231082;

    @UiThread
    public LiveDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class makes these lookups throw at construction,
        // naming the quoted field in the error, so layout and activity must stay in step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCourseListIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_list_icon, "field 'ivCourseListIcon'", ImageView.class);
        target.tvCourseListTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_list_title, "field 'tvCourseListTitle'", TextView.class);
        target.tvCourseListAuthor = Utils.findRequiredViewAsType(source, R.id.tv_course_list_author, "field 'tvCourseListAuthor'", TextView.class);
        target.tvCourseListHLine = Utils.findRequiredViewAsType(source, R.id.tv_course_list_h_line, "field 'tvCourseListHLine'", TextView.class);
        target.tvCourseListHour = Utils.findRequiredViewAsType(source, R.id.tv_course_list_hour, "field 'tvCourseListHour'", TextView.class);
        target.tvCourseListPaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_course_list_payment_count, "field 'tvCourseListPaymentCount'", TextView.class);
        target.tvMasterGuideAuthorTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_author_title, "field 'tvMasterGuideAuthorTitle'", TextView.class);
        target.tvMasterGuideAuthorContent = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_author_content, "field 'tvMasterGuideAuthorContent'", TextView.class);
        target.llActivityLiveDetail = Utils.findRequiredViewAsType(source, R.id.ll_activity_live_detail, "field 'llActivityLiveDetail'", LinearLayout.class);
        // Fetching the join button once as a View serves both the field cast and the listener.
        view = Utils.findRequiredView(source, R.id.btn_join_live_room, "field 'btnJoinLiveRoom' and method 'onViewClicked'");
        target.btnJoinLiveRoom = Utils.castView(view, R.id.btn_join_live_room, "field 'btnJoinLiveRoom'", TextView.class);
        view2131230790 = view;
        // Debouncing lets through one tap until the main thread re-enables clicks, so a double tap
        // on join reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131230919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind hit the check above.
        this.target = null;

        target.tvTitle = null;
        target.ivCourseListIcon = null;
        target.tvCourseListTitle = null;
        target.tvCourseListAuthor = null;
        target.tvCourseListHLine = null;
        target.tvCourseListHour = null;
        target.tvCourseListPaymentCount = null;
        target.tvMasterGuideAuthorTitle = null;
        target.tvMasterGuideAuthorContent = null;
        target.llActivityLiveDetail = null;
        target.btnJoinLiveRoom = null;

        // Each listener closes over target, so detaching them stops the views from keeping the
        // finished activity alive.
        view2131230790.setOnClickListener(null);
        view2131230790 = null;
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
        view2131231082.setOnClickListener(null);
        view2131231082 = null;
    }
}
