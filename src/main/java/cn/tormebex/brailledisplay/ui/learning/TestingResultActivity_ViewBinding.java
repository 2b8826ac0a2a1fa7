/*
 * Binds the testing-result layout to a TestingResultActivity: the constructor finds each required
 * view under the given root, stores it in the activity's fields, and routes taps on the share
 * button, next-step button and back icon to the activity's one onViewClicked handler. The three
 * tapped views are also kept here so that unbind, which may run only once, can detach their
 * listeners.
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

public class TestingResultActivity_ViewBinding<T extends TestingResultActivity> implements Unbinder {
    protected T target;

    /**
     * Held only for unbind; the back icon is bound by listener alone and has no field on the
     * activity, so this is its only stored reference.
     */
    private View view2131230803;
    private View view2131230802;
    private View view2131230919;

    @UiThread
    public TestingResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or names a view of another class,
        // with the quoted field in the message, so the layout must provide every one of these
        // views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTestResult = Utils.findRequiredViewAsType(source, R.id.tv_test_result, "field 'tvTestResult'", TextView.class);
        target.ivTestResult = Utils.findRequiredViewAsType(source, R.id.iv_test_result, "field 'ivTestResult'", ImageView.class);
        target.tvResultRightNum = Utils.findRequiredViewAsType(source, R.id.tv_result_right_num, "field 'tvResultRightNum'", TextView.class);
        target.tvResultWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_result_wrong_num, "field 'tvResultWrongNum'", TextView.class);
        target.llResultRightNum = Utils.findRequiredViewAsType(source, R.id.ll_result_right_num, "field 'llResultRightNum'", LinearLayout.class);
        target.llResultWrongNum = Utils.findRequiredViewAsType(source, R.id.ll_result_wrong_num, "field 'llResultWrongNum'", LinearLayout.class);
        target.rvTestResultErrorList = Utils.findRequiredViewAsType(source, R.id.rv_test_result_error_list, "field 'rvTestResultErrorList'", RecyclerView.class);
        // Looked up once as a plain View because it needs both the typed field below and a click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_test_result_share, "field 'btnTestResultShare' and method 'onViewClicked'");
        target.btnTestResultShare = Utils.castView(view, R.id.btn_test_result_share, "field 'btnTestResultShare'", TextView.class);
        view2131230803 = view;
        // Debouncing drops a tap that arrives before the main thread re-enables clicks, so a quick
        // double tap reaches onViewClicked once; the handler tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_test_result_next_step, "field 'btnTestResultNextStep' and method 'onViewClicked'");
        target.btnTestResultNextStep = Utils.castView(view, R.id.btn_test_result_next_step, "field 'btnTestResultNextStep'", TextView.class);
        view2131230802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTestingResult = Utils.findRequiredViewAsType(source, R.id.ll_testing_result, "field 'llTestingResult'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131230919 = view;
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
        // Because target is cleared before the fields, a repeated call stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTestResult = null;
        target.ivTestResult = null;
        target.tvResultRightNum = null;
        target.tvResultWrongNum = null;
        target.llResultRightNum = null;
        target.llResultWrongNum = null;
        target.rvTestResultErrorList = null;
        target.btnTestResultShare = null;
        target.btnTestResultNextStep = null;
        target.llTestingResult = null;

        // Each anonymous listener captures target, so removing them keeps the views from holding
        // the activity after unbind.
        view2131230803.setOnClickListener(null);
        view2131230803 = null;
        view2131230802.setOnClickListener(null);
        view2131230802 = null;
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
    }
}
