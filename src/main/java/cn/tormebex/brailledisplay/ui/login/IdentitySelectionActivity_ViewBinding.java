/*
 * Binds IdentitySelectionActivity's annotated fields to views from a layout and routes clicks to
 * its handler, in the form ButterKnife uses. The constructor finds each required view by id,
 * assigns it to the target field, and attaches debouncing click listeners to the select and back
 * views, both calling onViewClicked. unbind clears those fields, removes both listeners and drops
 * the target, after which a second call throws.
 */
package cn.tormebex.brailledisplay.ui.login;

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

public class IdentitySelectionActivity_ViewBinding<T extends IdentitySelectionActivity> implements Unbinder {
    protected T target;

    /**
     * The two views given click listeners, kept so unbind can detach them.
     */
    private View view2131230919;
    private View view2131230799;

    @UiThread
    public IdentitySelectionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUesrJob = Utils.findRequiredViewAsType(source, R.id.tv_uesr_job, "field 'tvUesrJob'", TextView.class);
        // The select view is looked up once and serves both as a field and as a click source; the
        // description names both uses for the error raised when the view is absent.
        View view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
        target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", TextView.class);
        view2131230799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewJob = Utils.findRequiredViewAsType(source, R.id.rv_identity_selection_job, "field 'recyclerViewJob'", RecyclerView.class);
        target.recyclerViewInterest = Utils.findRequiredViewAsType(source, R.id.rv_identity_selection_interest, "field 'recyclerViewInterest'", RecyclerView.class);
        target.llIdentitySelectionJob = Utils.findRequiredViewAsType(source, R.id.ll_identity_selection_job, "field 'llIdentitySelectionJob'", LinearLayout.class);
        target.llIdentitySelectionInterest = Utils.findRequiredViewAsType(source, R.id.ll_identity_selection_interest, "field 'llIdentitySelectionInterest'", LinearLayout.class);

        // The back view has no field in the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131230919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.llTitle = null;
        target.tvTitle = null;
        target.tvUesrJob = null;
        target.btnSelect = null;
        target.recyclerViewJob = null;
        target.recyclerViewInterest = null;
        target.llIdentitySelectionJob = null;
        target.llIdentitySelectionInterest = null;

        // Removing the listeners keeps the views from holding on to the activity after unbinding.
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
        view2131230799.setOnClickListener(null);
        view2131230799 = null;

        this.target = null;
    }
}
