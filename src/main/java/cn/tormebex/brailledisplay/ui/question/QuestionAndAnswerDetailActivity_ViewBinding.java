/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the back,
 * comment and share views to onViewClicked. The constructor looks up each view by id through
 * Utils, which fails when a required view is missing or of the wrong type. It keeps the three
 * clickable views in fields. unbind nulls the activity's view fields, removes those listeners and
 * clears target, so it may run only once.
 */
package cn.tormebex.brailledisplay.ui.question;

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

public class QuestionAndAnswerDetailActivity_ViewBinding<T extends QuestionAndAnswerDetailActivity> implements Unbinder {
    protected T target;

    /**
     * These hold the clickable views so unbind can remove their listeners; the back view gets no
     * field on the target.
     */
    private View view2131230919;
    private View view2131231142;
    private View view2131231140;

    @UiThread
    public QuestionAndAnswerDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_question_and_answer_share, "field 'llQuestionAndAnswerShare' and method 'onViewClicked'");
        target.llQuestionAndAnswerShare = Utils.castView(view, R.id.ll_question_and_answer_share, "field 'llQuestionAndAnswerShare'", LinearLayout.class);
        view2131231142 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, and doClick passes the view on so
        // onViewClicked can tell the three apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound without a listener; the activity uses it as the anchor for the popup and the share
        // dialog.
        target.llQuestionAndAnswerDetail = Utils.findRequiredViewAsType(source, R.id.ll_question_and_answer_detail, "field 'llQuestionAndAnswerDetail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_question_and_answer_comment, "field 'llQuestionAndAnswerComment' and method 'onViewClicked'");
        target.llQuestionAndAnswerComment = Utils.castView(view, R.id.ll_question_and_answer_comment, "field 'llQuestionAndAnswerComment'", LinearLayout.class);
        view2131231140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvActivityListItemAskAuthor = Utils.findRequiredViewAsType(source, R.id.tv_activity_list_item_ask_author, "field 'tvActivityListItemAskAuthor'", TextView.class);
        target.tvActivityListItemAskAuthorPay = Utils.findRequiredViewAsType(source, R.id.tv_activity_list_item_ask_author_pay, "field 'tvActivityListItemAskAuthorPay'", TextView.class);
        target.tvActivityListItemAskQuestion = Utils.findRequiredViewAsType(source, R.id.tv_activity_list_item_ask_question, "field 'tvActivityListItemAskQuestion'", TextView.class);
        target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
        target.tvQuestionAndAnswerComment = Utils.findRequiredViewAsType(source, R.id.tv_question_and_answer_comment, "field 'tvQuestionAndAnswerComment'", TextView.class);
        target.rvQuestionAndAnswerComment = Utils.findRequiredViewAsType(source, R.id.rv_question_and_answer_comment, "field 'rvQuestionAndAnswerComment'", RecyclerView.class);
        // The back view is only looked up for its click listener and is never assigned to the
        // target.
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
        // A second unbind throws, since the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.llQuestionAndAnswerShare = null;
        target.llQuestionAndAnswerDetail = null;
        target.llQuestionAndAnswerComment = null;
        target.tvActivityListItemAskAuthor = null;
        target.tvActivityListItemAskAuthorPay = null;
        target.tvActivityListItemAskQuestion = null;
        target.tvAnswerNum = null;
        target.tvQuestionAndAnswerComment = null;
        target.rvQuestionAndAnswerComment = null;

        // Removing the listeners drops their references to the target activity.
        view2131231142.setOnClickListener(null);
        view2131231142 = null;
        view2131231140.setOnClickListener(null);
        view2131231140 = null;
        view2131230919.setOnClickListener(null);
        view2131230919 = null;

        this.target = null;
    }
}
