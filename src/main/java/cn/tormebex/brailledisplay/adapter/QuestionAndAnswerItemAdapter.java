/*
 * Turns question summaries into list cards. Each card shows the asker, the reward amount, the
 * question, a preview of the first comment and an answer count line. The wording of that line
 * depends on whether the reward is finished and whether any reward was offered. A top badge
 * appears only when the question is recommended and the adapter was built with in_type 1. Only
 * taps on the sign-up area are reported, as the layout position, to DocumentAdapterFunc. A flag
 * shared by all rows ignores any further tap for 1000 ms.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.DownloadQuestionAndAnswerListBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

public class QuestionAndAnswerItemAdapter extends RecyclerView.Adapter<QuestionAndAnswerItemAdapter.QuestionAndAnswerViewHolder> {

    private Context mContext;
    private List<DownloadQuestionAndAnswerListBean.DataBean.QuestionAndAnswer> portraitItemList;
    private DocumentAdapterFunc documentAdapterFunc;
    /**
     * Shared by every card's listener, so one accepted tap on any card blocks taps on all cards
     * for one second.
     */
    private boolean isClickEnabled = true;
    /**
     * Compared only with 1 in onBindViewHolder, and any other value keeps the top badge hidden on
     * every row.
     */
    int in_type;

    public QuestionAndAnswerItemAdapter(Context mContext, List<DownloadQuestionAndAnswerListBean.DataBean.QuestionAndAnswer> portraitItemList, int in_type,DocumentAdapterFunc documentAdapterFunc) {
        this.mContext = mContext;
        this.portraitItemList = portraitItemList;
        this.in_type = in_type;
        this.documentAdapterFunc = documentAdapterFunc;
    }

    @NonNull
    @Override
    public QuestionAndAnswerItemAdapter.QuestionAndAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_kr_official_item, viewGroup, false);
        return new QuestionAndAnswerItemAdapter.QuestionAndAnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionAndAnswerItemAdapter.QuestionAndAnswerViewHolder questionAndAnswerViewHolder, int i) {
        DownloadQuestionAndAnswerListBean.DataBean.QuestionAndAnswer questionAndAnswerBean = portraitItemList.get(i);

        questionAndAnswerViewHolder.tvActivityListItemAskAuthor.setText(questionAndAnswerBean.getAuthor_nickname());

        // The non-reward branch sets empty text rather than leaving the view alone, so a recycled
        // card does not keep the previous question's amount. For example, a total_reward of 30
        // shows 30 between the prefix and the suffix, while 0 shows nothing.
        if (questionAndAnswerBean.getTotal_reward() > 0) {
            questionAndAnswerViewHolder.tvActivityListItemAskAuthorPay.setText("悬赏"+questionAndAnswerBean.getTotal_reward()+"知币");
        } else {
            questionAndAnswerViewHolder.tvActivityListItemAskAuthorPay.setText("");
        }

        // The "" + concatenation turns a null question into the text "null".
        questionAndAnswerViewHolder.tvActivityListItemAskQuestion.setText("" + questionAndAnswerBean.getQuestion());

        // Only element 0 of the comment list is previewed. A null or empty list hides the whole
        // preview block, so its old contents from a recycled card are not shown.
        if (questionAndAnswerBean.getComment_list() != null && questionAndAnswerBean.getComment_list().size() > 0) {
            DownloadQuestionAndAnswerListBean.DataBean.QuestionAndAnswer.CommentList commentListBean = questionAndAnswerBean.getComment_list().get(0);
            questionAndAnswerViewHolder.llActivityListItemComment.setVisibility(View.VISIBLE);

            questionAndAnswerViewHolder.tvActivityListItemAnswerAuthor.setText(commentListBean.getComment_user_nickname());
            questionAndAnswerViewHolder.tvActivityListItemComment.setText(commentListBean.getComment());

            // Passes the default user drawable and the first commenter's image reference to
            // GlideUtils for the preview icon.
            GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_user_icon, commentListBean.getComment_user_image(), questionAndAnswerViewHolder.ivCommentIcon);
        } else {
            questionAndAnswerViewHolder.llActivityListItemComment.setVisibility(View.GONE);

        }

        // Chooses one of three wordings. A finished reward with a total above 0 adds a prefix
        // before the count. A finished question with no reward shows only the count. An unfinished
        // one shows the days left and then the count. For example, unfinished with left_days 3 and
        // answer_count 5 gives the remaining-days text with 3, two spaces, then 5 and the answers
        // suffix.
        if (questionAndAnswerBean.isHas_finished_reward()) {
            if (questionAndAnswerBean.getTotal_reward() > 0) {
                questionAndAnswerViewHolder.tvAnswerNum.setText("已打赏  " + questionAndAnswerBean.getAnswer_count() + "个回答");
            } else {
                questionAndAnswerViewHolder.tvAnswerNum.setText(questionAndAnswerBean.getAnswer_count() + "个回答");
            }
        } else {
            questionAndAnswerViewHolder.tvAnswerNum.setText("剩余" + questionAndAnswerBean.getLeft_days() + "天  " + questionAndAnswerBean.getAnswer_count() + "个回答");
        }

        // The badge is reset to GONE before the check so that a recycled card that showed it does
        // not keep it when the new question is not eligible.
        questionAndAnswerViewHolder.btnActivityListItemTop.setVisibility(View.GONE);
        // Both conditions must hold. is_recommend 1 with in_type 0, or in_type 1 with is_recommend
        // 0, leaves the badge hidden.
        if(questionAndAnswerBean.getIs_recommend() == 1 && in_type == 1){
            questionAndAnswerViewHolder.btnActivityListItemTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {

        return portraitItemList.size();
    }

    /**
     * Caches the child views of a card once, when the holder is created.
     */
    class QuestionAndAnswerViewHolder extends RecyclerView.ViewHolder {
        private TextView btnActivityListItemTop;
        private TextView tvActivityListItemAskAuthor;
        private TextView tvActivityListItemAskAuthorPay;
        private TextView tvActivityListItemAskQuestion;
        private LinearLayout llActivityListItemComment;
        private ImageView ivCommentIcon;
        private TextView tvActivityListItemAnswerAuthor;
        private TextView tvActivityListItemComment;
        private TextView tvAnswerNum;
        private LinearLayout llActivityListItemSignUp;
        private TextView btnAnswerMore;

        QuestionAndAnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            btnActivityListItemTop = itemView.findViewById(R.id.btn_activity_list_item_top);
            tvActivityListItemAskAuthor = itemView.findViewById(R.id.tv_activity_list_item_ask_author);
            tvActivityListItemAskAuthorPay = itemView.findViewById(R.id.tv_activity_list_item_ask_author_pay);
            tvActivityListItemAskQuestion = itemView.findViewById(R.id.tv_activity_list_item_ask_question);
            llActivityListItemComment = itemView.findViewById(R.id.ll_activity_list_item_comment);
            ivCommentIcon = itemView.findViewById(R.id.iv_comment_icon);
            tvActivityListItemAnswerAuthor = itemView.findViewById(R.id.tv_activity_list_item_answer_author);
            tvActivityListItemComment = itemView.findViewById(R.id.tv_activity_list_item_comment);
            tvAnswerNum = itemView.findViewById(R.id.tv_answer_num);
            btnAnswerMore = itemView.findViewById(R.id.btn_answer_more);
            llActivityListItemSignUp = itemView.findViewById(R.id.ll_activity_list_item_sign_up);

            // The listener is attached once per holder, not per bind, and getLayoutPosition()
            // below gives the card's current position when it is tapped.
            llActivityListItemSignUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled) {
                        documentAdapterFunc.checkClick(getLayoutPosition());
                        isClickEnabled = false;
                        // The Handler is created in a click callback on the main thread, so the
                        // flag is set back on the main looper after 1000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isClickEnabled = true;
                            }
                        }, 1000);

                    }
                }
            });
        }
    }

    /**
     * item的点击事件
     */
    public interface DocumentAdapterFunc {
        /**
         * The position passed in is the tapped card's layout position at the moment of the tap.
         */
        void checkClick(int position);
    }
}
