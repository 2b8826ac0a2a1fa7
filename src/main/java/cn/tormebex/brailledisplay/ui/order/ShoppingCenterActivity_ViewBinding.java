/*
 * Connects a ShoppingCenterActivity to its layout: the constructor finds each required view under
 * the given root, stores it in the matching activity field, and attaches click listeners. Three
 * views (the course-order row, the back button and the notes-to-buy row) all send their clicks to
 * the single target.onViewClicked, which tells them apart by view id. Each clickable view is kept
 * in a field of its own so that unbind can later detach its listener and drop the reference.
 * unbind clears every activity field and may run only once per binding.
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

public class ShoppingCenterActivity_ViewBinding<T extends ShoppingCenterActivity> implements Unbinder {
    protected T target;

    /**
     * Together with the two fields below, holds a view whose click listener was set in the
     * constructor; unbind needs all three references to remove the listeners.
     */
    private View view2131231058;
    private View view2131230919;
    private View view2131231122;

    @UiThread
    public ShoppingCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // ll_course_order is both stored in a field and clickable, so it is found as a plain View
        // first and then cast, letting the same reference also take the listener.
        view = Utils.findRequiredView(source, R.id.ll_course_order, "field 'llCourseOrder' and method 'onViewClicked'");
        target.llCourseOrder = Utils.castView(view, R.id.ll_course_order, "field 'llCourseOrder'", LinearLayout.class);
        view2131231058 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCourseOrder = Utils.findRequiredViewAsType(source, R.id.tv_course_order, "field 'tvCourseOrder'", TextView.class);
        target.tvNotesToBuy = Utils.findRequiredViewAsType(source, R.id.tv_notes_to_buy, "field 'tvNotesToBuy'", TextView.class);
        target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
        // The back button and the notes-to-buy row below are bound only for clicks and have no
        // activity field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131230919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notes_to_buy, "method 'onViewClicked'");
        view2131231122 = view;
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
        // A second unbind finds target already null and throws instead of clearing the bindings
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.llCourseOrder = null;
        target.tvCourseOrder = null;
        target.tvNotesToBuy = null;
        target.rvProductList = null;

        // The listeners are removed before the references are dropped, so the views no longer call
        // into the released activity.
        view2131231058.setOnClickListener(null);
        view2131231058 = null;
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
        view2131231122.setOnClickListener(null);
        view2131231122 = null;

        this.target = null;
    }
}
