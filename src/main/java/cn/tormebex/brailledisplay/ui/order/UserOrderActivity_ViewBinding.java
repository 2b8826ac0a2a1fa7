/*
 * Binds UserOrderActivity's title, empty-state layout and order list to views found under the
 * given root, and sends back-button clicks to target.onViewClicked. unbind clears those fields and
 * removes the back button's listener.
 */
package cn.tormebex.brailledisplay.ui.order;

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

public class UserOrderActivity_ViewBinding<T extends UserOrderActivity> implements Unbinder {
    protected T target;

    private View view2131230919;

    @UiThread
    public UserOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llOrderNull = Utils.findRequiredViewAsType(source, R.id.ll_order_null, "field 'llOrderNull'", LinearLayout.class);
        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
        // The back button has no activity field; it is kept here only so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131230919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // Calling unbind a second time throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.llOrderNull = null;
        target.rvOrderList = null;

        // Detaching the listener stops later clicks from reaching the released activity.
        view2131230919.setOnClickListener(null);
        view2131230919 = null;

        this.target = null;
    }
}
