/*
 * Connects ActivityEndDetialActivity to its layout. The constructor fetches each required view by
 * id under the source view, assigns it to the matching activity field, and gives the enroll
 * button, back arrow and share row a debouncing listener that forwards clicks to onViewClicked.
 * Those three clickable views are kept in private fields so unbind, which may run only once, can
 * clear the activity's fields, detach the listeners and release the target.
 */
package cn.tormebex.brailledisplay.ui.activity;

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

public class ActivityEndDetialActivity_ViewBinding<T extends ActivityEndDetialActivity> implements Unbinder {
    protected T target;

    /**
     * The back arrow and share row have no field on the activity, only a click method, so these
     * references alone let unbind reach their listeners.
     */
    private View btnEnrollView;
    private View ivBackView;
    private View llActivityActivityShareView;

    @UiThread
    public ActivityEndDetialActivity_ViewBinding(final T target, View source) {
        // Every lookup below throws if its id is missing under source or its view has the wrong
        // type, so the layout must provide all of them, including tv_live_topic_title.
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCourseListIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_list_icon, "field 'ivCourseListIcon'", ImageView.class);
        target.tvCourseListTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_list_title, "field 'tvCourseListTitle'", TextView.class);
        target.tvCourseListAuthor = Utils.findRequiredViewAsType(source, R.id.tv_course_list_author, "field 'tvCourseListAuthor'", TextView.class);
        target.tvCourseListHLine = Utils.findRequiredViewAsType(source, R.id.tv_course_list_h_line, "field 'tvCourseListHLine'", TextView.class);
        target.tvCourseListHour = Utils.findRequiredViewAsType(source, R.id.tv_course_list_hour, "field 'tvCourseListHour'", TextView.class);
        target.llEnrollResult = Utils.findRequiredViewAsType(source, R.id.ll_enroll_result, "field 'llEnrollResult'", LinearLayout.class);
        target.tvCourseListPaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_course_list_payment_count, "field 'tvCourseListPaymentCount'", TextView.class);
        // Fetched as a plain view first so the same instance serves the field, the stored
        // reference and the listener.
        View view = Utils.findRequiredView(source, R.id.btn_enroll, "field 'btnEnroll' and method 'onViewClicked'");
        target.btnEnroll = Utils.castView(view, R.id.btn_enroll, "field 'btnEnroll'", TextView.class);
        btnEnrollView = view;
        // The debouncing listener drops a click that repeats before the main thread has moved on,
        // so onViewClicked runs once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLiveTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_topic_title, "field 'tvLiveTopicTitle'", TextView.class);
        target.tvLiveTopic = Utils.findRequiredViewAsType(source, R.id.tv_live_topic, "field 'tvLiveTopic'", TextView.class);
        target.llActivityActivityDetail = Utils.findRequiredViewAsType(source, R.id.ll_activity_activity_detail, "field 'llActivityActivityDetail'", LinearLayout.class);
        // Only a method is bound to the back arrow and the share row, so these views are not cast
        // and are kept only in this class.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_avtivity_activity_share, "method 'onViewClicked'");
        llActivityActivityShareView = view;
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
        // A second call throws here, because this.target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivCourseListIcon = null;
        target.tvCourseListTitle = null;
        target.tvCourseListAuthor = null;
        target.tvCourseListHLine = null;
        target.tvCourseListHour = null;
        target.llEnrollResult = null;
        target.tvCourseListPaymentCount = null;
        target.btnEnroll = null;
        target.tvLiveTopicTitle = null;
        target.tvLiveTopic = null;
        target.llActivityActivityDetail = null;

        // Listeners are removed before the references go, since each listener captures the target
        // and would keep it reachable from its view.
        btnEnrollView.setOnClickListener(null);
        btnEnrollView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llActivityActivityShareView.setOnClickListener(null);
        llActivityActivityShareView = null;

        // Cleared last so the guard at the top rejects any later call.
        this.target = null;
    }
}
