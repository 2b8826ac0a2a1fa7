/*
 * Binds AnchorMsgActivity's title, empty-message view, receive section with its like and comment
 * rows and counts, and message list to views found under the given root. Only the back button gets
 * a click listener, which calls target.onViewClicked. unbind nulls all eight activity fields,
 * detaches the back button's listener and marks the binding as cleared, so it can succeed only
 * once.
 */
package cn.tormebex.brailledisplay.ui.person;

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

public class AnchorMsgActivity_ViewBinding<T extends AnchorMsgActivity> implements Unbinder {
    protected T target;

    private View view2131230919;

    @UiThread
    public AnchorMsgActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or its view has the wrong type; the quoted text
        // names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llMsgNull = Utils.findRequiredViewAsType(source, R.id.ll_msg_null, "field 'llMsgNull'", LinearLayout.class);
        target.llAnchorMsgReceive = Utils.findRequiredViewAsType(source, R.id.ll_anchor_msg_receive, "field 'llAnchorMsgReceive'", LinearLayout.class);
        target.llAnchorMsgReceivePraise = Utils.findRequiredViewAsType(source, R.id.ll_anchor_msg_receive_praise, "field 'llAnchorMsgReceivePraise'", LinearLayout.class);
        target.tvAnchorMsgReceivePraise = Utils.findRequiredViewAsType(source, R.id.tv_anchor_msg_receive_praise, "field 'tvAnchorMsgReceivePraise'", TextView.class);
        target.llAnchorMsgComment = Utils.findRequiredViewAsType(source, R.id.ll_anchor_msg_comment, "field 'llAnchorMsgComment'", LinearLayout.class);
        target.tvAnchorMsgComment = Utils.findRequiredViewAsType(source, R.id.tv_anchor_msg_comment, "field 'tvAnchorMsgComment'", TextView.class);
        target.rvAnchorMsg = Utils.findRequiredViewAsType(source, R.id.rv_anchor_msg, "field 'rvAnchorMsg'", RecyclerView.class);
        // The back button has no activity field; holding it here lets unbind remove its listener
        // later.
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
        // A repeated unbind throws at once, because this.target was already cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.llMsgNull = null;
        target.llAnchorMsgReceive = null;
        target.llAnchorMsgReceivePraise = null;
        target.tvAnchorMsgReceivePraise = null;
        target.llAnchorMsgComment = null;
        target.tvAnchorMsgComment = null;
        target.rvAnchorMsg = null;

        // Removing the listener before dropping the reference keeps later clicks from calling the
        // released activity.
        view2131230919.setOnClickListener(null);
        view2131230919 = null;

        this.target = null;
    }
}
