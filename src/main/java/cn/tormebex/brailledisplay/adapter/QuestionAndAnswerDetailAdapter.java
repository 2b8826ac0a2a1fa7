/*
 * Binds the comment list of one question into rows that show the commenter, the comment text and
 * time, an optional reward label and the author's reply. Each row has two action icons. The
 * constructor flags isAuthor and hasFinishedReward set their first visibility, and the fields of
 * each comment can then hide them again. Taps on either icon send the row's layout position to
 * QuestionAndAnswerDetailFunc. One flag on the adapter then ignores any further icon tap, on any
 * row, for 1000 ms. getItemCount reads the size of the list it was given each time it is called,
 * so the caller must notify the adapter after changing that list.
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
import cn.tormebex.brailledisplay.http.bean.DownloadQuestionAndAnswerBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

public class QuestionAndAnswerDetailAdapter extends RecyclerView.Adapter<QuestionAndAnswerDetailAdapter.ViewHolder> {

    private Context mContext;
    /**
     * When true, every row starts with the recommend icon visible. The reward icon's visibility is
     * set only on this path and follows hasFinishedReward.
     */
    private boolean isAuthor;
    private boolean hasFinishedReward;
    private List<DownloadQuestionAndAnswerBean.DataBean.CommentList> courseHourCommentListBeans;
    private QuestionAndAnswerDetailFunc questionAndAnswerDetailFunc;
    /**
     * Every ViewHolder of this adapter reads and writes this one field, so one accepted tap blocks
     * both icons on all rows until the delayed reset runs.
     */
    private boolean isClickEnabled = true;

    public QuestionAndAnswerDetailAdapter(Context mContext, boolean isAuthor, boolean hasFinishedReward, List<DownloadQuestionAndAnswerBean.DataBean.CommentList> courseHourCommentListBeans, QuestionAndAnswerDetailFunc questionAndAnswerDetailFunc) {
        this.mContext = mContext;
        this.isAuthor = isAuthor;
        this.hasFinishedReward = hasFinishedReward;
        this.courseHourCommentListBeans = courseHourCommentListBeans;
        this.questionAndAnswerDetailFunc = questionAndAnswerDetailFunc;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so that the layout params of the inflated view are applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_grand_master_course_comment_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // i comes from RecyclerView and lies between 0 and getItemCount() - 1, so get(i) does not
        // go out of range while the list and the adapter's notifications agree.
        DownloadQuestionAndAnswerBean.DataBean.CommentList commentListBean = courseHourCommentListBeans.get(i);

        // The isAuthor visibility is set before the checks on each comment because those checks
        // may hide the recommend icon again. For example, isAuthor true and a comment with a
        // non-empty author_reply first sets it VISIBLE, then sets it GONE.
        if (isAuthor) {
            holder.ivAuthorRecomment.setVisibility(View.VISIBLE);

            if (hasFinishedReward) {
                holder.ivAuthorReward.setVisibility(View.GONE);
            } else {
                holder.ivAuthorReward.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivAuthorRecomment.setVisibility(View.GONE);
        }


        // For a comment written by the author, a fixed suffix is added to the nickname, and both
        // the recommend icon and the reply block are hidden.
        if (commentListBean.isIs_author()) {
            holder.tvCommentTitle.setText(commentListBean.getComment_user_nickname() + "（大师）");
            holder.ivAuthorRecomment.setVisibility(View.GONE);
            holder.llReCommentContent.setVisibility(View.GONE);
        } else {
            // Concatenating with "" turns a null nickname into the text "null" instead of passing
            // null to setText.
            holder.tvCommentTitle.setText(commentListBean.getComment_user_nickname() + "");

            // A null or zero-length reply hides the reply block and leaves the recommend icon as
            // the isAuthor block set it.
            if(commentListBean.getAuthor_reply() != null && commentListBean.getAuthor_reply().length() > 0){
                holder.llReCommentContent.setVisibility(View.VISIBLE);
                holder.tvReCommentContent.setText(commentListBean.getAuthor_reply());
                holder.ivAuthorRecomment.setVisibility(View.GONE);
            }else {
                holder.llReCommentContent.setVisibility(View.GONE);
            }
        }

        // The label appears only for rewards above 1. For example, a reward of 5 produces the text
        // with 5 inserted, while 0 or 1 hides the label.
        if (commentListBean.getReward() > 1) {
            holder.tvCommentTitle01.setVisibility(View.VISIBLE);
            holder.tvCommentTitle01.setText("获得" + commentListBean.getReward() + "知币打赏");
        } else {
            holder.tvCommentTitle01.setVisibility(View.GONE);
        }


        holder.tvCommentContent.setText(commentListBean.getComment());
        holder.tvCommentTime.setText(commentListBean.getCreate_time());

        // Passes the default user drawable and the commenter's image reference to GlideUtils for
        // this row's icon view.
        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_user_icon, commentListBean.getComment_user_image(), holder.ivCommentIcon);
    }

    @Override
    public int getItemCount() {
        return courseHourCommentListBeans.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values on the cached
     * views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCommentIcon;
        private TextView tvCommentTitle;
        private TextView tvCommentTitle01;
        private TextView tvCommentContent;
        private TextView tvCommentTime;
        private ImageView ivAuthorRecomment;
        private ImageView ivAuthorReward;
        private LinearLayout llReCommentContent;
        private TextView tvReCommentContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCommentIcon = itemView.findViewById(R.id.iv_comment_icon);
            tvCommentTitle = itemView.findViewById(R.id.tv_comment_title);
            tvCommentTitle01 = itemView.findViewById(R.id.tv_comment_title01);
            tvCommentContent = itemView.findViewById(R.id.tv_comment_content);
            tvCommentTime = itemView.findViewById(R.id.tv_comment_time);
            ivAuthorRecomment = itemView.findViewById(R.id.iv_author_recomment);
            ivAuthorReward = itemView.findViewById(R.id.iv_author_reward);
            llReCommentContent = itemView.findViewById(R.id.ll_re_comment_content);
            tvReCommentContent = itemView.findViewById(R.id.tv_re_comment_content);

            // getLayoutPosition() is read at tap time, so the callback gets the row's current
            // place in the layout, not the index it was bound with.
            ivAuthorRecomment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled) {
                        questionAndAnswerDetailFunc.checkClick(getLayoutPosition());
                        isClickEnabled = false;
                        // The Handler is created inside a click callback, which runs on the main
                        // thread, so the reset runs on the main looper after 1000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isClickEnabled = true;
                            }
                        }, 1000);

                    }
                }
            });

            // Shares the same isClickEnabled gate as the recommend icon, so a reward tap also
            // blocks recommend taps for that second.
            ivAuthorReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled) {
                        questionAndAnswerDetailFunc.rewardClick(getLayoutPosition());
                        isClickEnabled = false;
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
     * Both callbacks take the layout position of the tapped row, which the caller can use to index
     * the list it passed in.
     */
    public interface QuestionAndAnswerDetailFunc {
        void checkClick(int position);

        void rewardClick(int position);
    }
}
