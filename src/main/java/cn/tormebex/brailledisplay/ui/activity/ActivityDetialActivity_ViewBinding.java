/*
 * Binds the views of an activity detail screen into the fields of an ActivityDetialActivity and
 * routes its clicks, then undoes both on request. The constructor looks up each required view by
 * id under the given source view, casts it and stores it on the target. Four clickable views are
 * also kept in private fields so that unbind can later detach their listeners. Clicks on all four
 * go to the target's single onViewClicked method, which tells them apart by view id. unbind may
 * run only once: it clears the target's view fields, removes the listeners and drops the target
 * reference.
 */
package cn.tormebex.brailledisplay.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

/**
 * The type parameter lets the same binding serve subclasses of ActivityDetialActivity, since every
 * field is assigned through T.
 */
public class ActivityDetialActivity_ViewBinding<T extends ActivityDetialActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind, so a null value marks bindings that
     * were already cleared.
     */
    protected T target;

    /**
     * Each of these holds the raw view of a clickable element so unbind can still remove its
     * listener after the target's own field has been nulled.
     */
    private View btnEnrollStatusCodeView;
    private View llActivityActivityShareView;
    private View btnEnrollView;
    /**
     * The back arrow has no field on the target, so this reference is the only handle unbind has
     * to its listener.
     */
    private View ivBackView;

    @UiThread
    public ActivityDetialActivity_ViewBinding(final T target, View source) {
        // Each lookup below throws if the id is missing under source or the view has the wrong
        // type, so the layout must contain every id used here; the text argument only describes
        // the binding in that error.
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCourseListIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_list_icon, "field 'ivCourseListIcon'", ImageView.class);
        target.tvCourseListTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_list_title, "field 'tvCourseListTitle'", TextView.class);
        target.tvCourseListAuthor = Utils.findRequiredViewAsType(source, R.id.tv_course_list_author, "field 'tvCourseListAuthor'", TextView.class);
        target.tvCourseListHLine = Utils.findRequiredViewAsType(source, R.id.tv_course_list_h_line, "field 'tvCourseListHLine'", TextView.class);
        target.tvCourseListHour = Utils.findRequiredViewAsType(source, R.id.tv_course_list_hour, "field 'tvCourseListHour'", TextView.class);
        target.tvEnrollStatus = Utils.findRequiredViewAsType(source, R.id.tv_enroll_status, "field 'tvEnrollStatus'", TextView.class);
        target.tvEnrollResultSituation = Utils.findRequiredViewAsType(source, R.id.tv_enroll_result_situation, "field 'tvEnrollResultSituation'", TextView.class);
        target.tvEnrollStatusCode = Utils.findRequiredViewAsType(source, R.id.tv_enroll_status_code, "field 'tvEnrollStatusCode'", TextView.class);
        // Clickable views are first fetched as plain views so the same instance can be cast into
        // the field, remembered for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.btn_enroll_status_code, "field 'btnEnrollStatusCode' and method 'onViewClicked'");
        target.btnEnrollStatusCode = Utils.castView(view, R.id.btn_enroll_status_code, "field 'btnEnrollStatusCode'", TextView.class);
        btnEnrollStatusCodeView = view;
        // The debouncing listener drops a click that arrives again before the main thread has
        // moved on, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEnrollResult = Utils.findRequiredViewAsType(source, R.id.ll_enroll_result, "field 'llEnrollResult'", LinearLayout.class);
        target.llLiveIsStarted = Utils.findRequiredViewAsType(source, R.id.live_is_started, "field 'llLiveIsStarted'", LinearLayout.class);
        target.llLiveNotStarted = Utils.findRequiredViewAsType(source, R.id.live_not_started, "field 'llLiveNotStarted'", LinearLayout.class);
        target.etEnrollCode = Utils.findRequiredViewAsType(source, R.id.et_enroll_code, "field 'etEnrollCode'", EditText.class);
        target.llActivityActivityDetail = Utils.findRequiredViewAsType(source, R.id.ll_activity_activity_detail, "field 'llActivityActivityDetail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_avtivity_activity_share, "field 'llActivityActivityShare' and method 'onViewClicked'");
        target.llActivityActivityShare = Utils.castView(view, R.id.ll_avtivity_activity_share, "field 'llActivityActivityShare'", LinearLayout.class);
        llActivityActivityShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCourseListPaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_course_list_payment_count, "field 'tvCourseListPaymentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_enroll, "field 'btnEnroll' and method 'onViewClicked'");
        target.btnEnroll = Utils.castView(view, R.id.btn_enroll, "field 'btnEnroll'", TextView.class);
        btnEnrollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLiveTopic = Utils.findRequiredViewAsType(source, R.id.tv_live_topic, "field 'tvLiveTopic'", TextView.class);
        // Only a method is bound to the back arrow, so the view is not cast and is stored only in
        // ivBackView.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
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
        // A second call throws here instead of failing later on a null, because this.target is
        // cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity no longer holds these views, so any later use of these fields in
        // the activity sees null.
        target.tvTitle = null;
        target.ivCourseListIcon = null;
        target.tvCourseListTitle = null;
        target.tvCourseListAuthor = null;
        target.tvCourseListHLine = null;
        target.tvCourseListHour = null;
        target.tvEnrollStatus = null;
        target.tvEnrollResultSituation = null;
        target.tvEnrollStatusCode = null;
        target.btnEnrollStatusCode = null;
        target.llEnrollResult = null;
        target.llLiveIsStarted = null;
        target.llLiveNotStarted = null;
        target.etEnrollCode = null;
        target.llActivityActivityDetail = null;
        target.llActivityActivityShare = null;
        target.tvCourseListPaymentCount = null;
        target.btnEnroll = null;
        target.tvLiveTopic = null;

        // Listeners are removed before the references are dropped, since each anonymous listener
        // captures the target and would keep it reachable from its view.
        btnEnrollStatusCodeView.setOnClickListener(null);
        btnEnrollStatusCodeView = null;
        llActivityActivityShareView.setOnClickListener(null);
        llActivityActivityShareView = null;
        btnEnrollView.setOnClickListener(null);
        btnEnrollView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        // Cleared last so the guard at the top rejects any later call.
        this.target = null;
    }
}
