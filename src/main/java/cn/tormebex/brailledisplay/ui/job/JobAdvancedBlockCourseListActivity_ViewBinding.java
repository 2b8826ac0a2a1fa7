/*
 * Attaches the course list screen's title, container and list views to a
 * JobAdvancedBlockCourseListActivity and forwards back-icon clicks to its onViewClicked. unbind,
 * called once afterwards, nulls those fields, removes the listener and clears the target, so a
 * second call throws.
 */
package cn.tormebex.brailledisplay.ui.job;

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

public class JobAdvancedBlockCourseListActivity_ViewBinding<T extends JobAdvancedBlockCourseListActivity>
        implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the back icon's listener.
     */
    private View view2131230919;

    @UiThread
    public JobAdvancedBlockCourseListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llActivityProfessionGuide = Utils.findRequiredViewAsType(source, R.id.ll_activity_job_advanced_block_list, "field 'llActivityProfessionGuide'", LinearLayout.class);
        target.rvProfessionList = Utils.findRequiredViewAsType(source, R.id.rv_profession_list, "field 'rvProfessionList'", RecyclerView.class);
        // The back icon has no field on the activity. Like every lookup here, this throws with its
        // description if the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131230919 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.llActivityProfessionGuide = null;
        target.rvProfessionList = null;

        view2131230919.setOnClickListener(null);
        view2131230919 = null;

        this.target = null;
    }
}
