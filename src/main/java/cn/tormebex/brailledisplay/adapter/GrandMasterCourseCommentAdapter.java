/*
 * Renders comments on a course lesson in rows of activity_grand_master_course_comment_item, each
 * with avatar, nickname, comment text and time. When an author reply exists, it appears in a panel
 * under the comment. The isAuthor flag passed at construction decides whether the reply icon can
 * appear at all, and tapping that icon reports the row's position to a
 * GrandMasterCourseCommentFunc. A single isClickEnabled flag shared by all rows blocks further
 * icon taps for one second after each accepted one.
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
import cn.tormebex.brailledisplay.http.bean.CourseHourCommentListBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

/**
 * 用户评论
 */
public class GrandMasterCourseCommentAdapter extends RecyclerView.Adapter<GrandMasterCourseCommentAdapter.ViewHolder> {
    private boolean isClickEnabled = true;
    private Context mContext;
    private List<CourseHourCommentListBean> courseHourCommentListBeans;
    private GrandMasterCourseCommentFunc grandMasterCourseCommentFunc;
    /**
     * Fixed for the adapter's lifetime. A true value only makes the reply icon possible, since the
     * per-comment checks in onBindViewHolder can still hide it.
     */
    private boolean isAuthor = false;
    public GrandMasterCourseCommentAdapter(Context mContext,boolean isAuthor, List<CourseHourCommentListBean> courseHourCommentListBeans, GrandMasterCourseCommentFunc grandMasterCourseCommentFunc) {
        this.mContext = mContext;
        this.isAuthor = isAuthor;
        this.courseHourCommentListBeans = courseHourCommentListBeans;
        this.grandMasterCourseCommentFunc = grandMasterCourseCommentFunc;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_grand_master_course_comment_item,
                viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        CourseHourCommentListBean courseHourCommentListBean = courseHourCommentListBeans.get(i);
        // Visibility is set on every path because holders are recycled. As a result, the icon
        // shows only when isAuthor is true, the comment is not by the author, and the comment has
        // no reply. For example, with isAuthor true, a listener's comment with author_reply ""
        // keeps the icon and hides the reply panel. The same comment with reply "Thanks" shows the
        // panel and hides the icon.
        if (isAuthor){
            holder.ivAuthorRecomment.setVisibility(View.VISIBLE);
        } else {
            holder.ivAuthorRecomment.setVisibility(View.GONE);
        }
        // Comments by the author get the suffix "（大师）" on the nickname and never show the icon or
        // a reply panel.
        if (courseHourCommentListBean.isIs_author()) {
            holder.tvCommentTitle.setText(courseHourCommentListBean.getComment_user_nickname() + "（大师）");
            holder.ivAuthorRecomment.setVisibility(View.GONE);
            holder.llReCommentContent.setVisibility(View.GONE);
        } else {
            // The "" prefix makes a null nickname display as "null".
            holder.tvCommentTitle.setText("" + courseHourCommentListBean.getComment_user_nickname());

            // A null reply and an empty reply are both treated as no reply.
            if (courseHourCommentListBean.getAuthor_reply() != null && courseHourCommentListBean.getAuthor_reply().length() > 0) {
                holder.llReCommentContent.setVisibility(View.VISIBLE);
                holder.tvReCommentContent.setText(courseHourCommentListBean.getAuthor_reply());
                holder.ivAuthorRecomment.setVisibility(View.GONE);
            } else {
                holder.llReCommentContent.setVisibility(View.GONE);
            }
        }
        holder.tvCommentContent.setText(courseHourCommentListBean.getComment());
        holder.tvCommentTime.setText(courseHourCommentListBean.getCreate_time());
        // The avatar goes through the same GlideUtils call, with image_user_icon passed as the
        // resource.
        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_user_icon, courseHourCommentListBean.getComment_user_image(), holder.ivCommentIcon);
    }

    @Override
    public int getItemCount() {
        return courseHourCommentListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivCommentIcon;
        private TextView tvCommentTitle;
        private TextView tvCommentContent;
        private TextView tvCommentTime;
        private ImageView ivAuthorRecomment;
        private LinearLayout llReCommentContent;
        private TextView tvReCommentContent;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCommentIcon = itemView.findViewById(R.id.iv_comment_icon);
            tvCommentTitle = itemView.findViewById(R.id.tv_comment_title);
            tvCommentContent = itemView.findViewById(R.id.tv_comment_content);
            tvCommentTime = itemView.findViewById(R.id.tv_comment_time);
            ivAuthorRecomment = itemView.findViewById(R.id.iv_author_recomment);
            llReCommentContent = itemView.findViewById(R.id.ll_re_comment_content);
            tvReCommentContent = itemView.findViewById(R.id.tv_re_comment_content);

            // The listener is set once per holder, and the position is read at tap time with
            // getLayoutPosition.
            ivAuthorRecomment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled){
                        // This is called without a null check, so the constructor must be given a
                        // listener.
                        grandMasterCourseCommentFunc.checkClick(getLayoutPosition());

                        isClickEnabled = false;
                        Handler handler = new Handler();
                        Runnable runnable =new Runnable() {
                            @Override
                            public void run() {
                                isClickEnabled = true;
                            }
                        };
                        // Re-enables taps one second later on the UI thread that ran onClick.
                        handler.postDelayed(runnable, 1000);
                    }
                }
            });
        }
    }

    public interface GrandMasterCourseCommentFunc{
        void checkClick(int position);
    }
}
