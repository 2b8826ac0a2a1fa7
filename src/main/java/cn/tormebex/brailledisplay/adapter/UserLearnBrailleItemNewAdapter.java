/*
 * Shows a list of learned-course records as rows with an image, a title and a subtitle line, and
 * reports row taps to the owning screen through MyOrderAdapterFunc. The constructor's
 * selectPosition decides, for every row, whether the subtitle shows the author and lesson count or
 * a question count. The list is kept by reference, so the caller owns it and must notify the
 * adapter after changing it. All row click listeners share the adapter-wide isClickEnabled flag,
 * so a tap on any row blocks taps on every row for one second.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.UserSubscribeMasterCourseListBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

public class UserLearnBrailleItemNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UserSubscribeMasterCourseListBean.DataBean.LearnedCourseList> mTestResultList;
    private MyOrderAdapterFunc func;
    /**
     * Fixed for the adapter's lifetime; only the value 2 switches rows to the question-count
     * subtitle.
     */
    private int selectPosition;
    private Context mContext;
    /**
     * Shared by every view holder of this adapter; cleared when a tap is handled and set back by a
     * delayed runnable.
     */
    private boolean isClickEnabled = true;

    public UserLearnBrailleItemNewAdapter(Context context, int selectPosition,
                                          List<UserSubscribeMasterCourseListBean.DataBean.LearnedCourseList> testResultList, MyOrderAdapterFunc myOrderAdapterFunc) {
        mTestResultList = testResultList;
        this.selectPosition = selectPosition;
        mContext = context;
        func = myOrderAdapterFunc;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_grand_master_course_list_item, parent, false);
        return new UserLearnBrailleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UserLearnBrailleViewHolder myViewHolder = (UserLearnBrailleViewHolder) holder;
        final UserSubscribeMasterCourseListBean.DataBean.LearnedCourseList documentBean = mTestResultList.get(position);
        // Loads the course image URL into the icon and also passes the course drawable resource to
        // the loader.
        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_profession_course, documentBean.getCourse_img_url(), myViewHolder.ivCourseListIcon);
        myViewHolder.ivCourseListTitle.setText(documentBean.getCourse_name());
        // Hidden on every bind, so recycled rows never show the divider.
        myViewHolder.ivCourseListHLine.setVisibility(View.GONE);
        // Example: with selectPosition 0, author name A and 12 hours the subtitle reads "A |
        // 12个课时"; with selectPosition 2 and 30 tests it reads "30题".
        if (selectPosition != 2) {
            myViewHolder.ivCourseListAuthor.setText(documentBean.getAuthor_name() + " | " + documentBean.getCourse_hour_count() + "个课时");
        } else {
            myViewHolder.ivCourseListAuthor.setText(documentBean.getTest_count() + "题");
        }

    }

    @Override
    public int getItemCount() {
        return mTestResultList.size();
    }

    class UserLearnBrailleViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCourseListIcon;
        private TextView ivCourseListTitle;
        private TextView ivCourseListAuthor;
        private TextView ivCourseListHour;
        private TextView ivCourseListHLine;

        UserLearnBrailleViewHolder(View itemView) {
            super(itemView);
            ivCourseListIcon = itemView.findViewById(R.id.iv_course_list_icon);
            ivCourseListTitle = itemView.findViewById(R.id.tv_course_list_title);
            ivCourseListAuthor = itemView.findViewById(R.id.tv_course_list_author);
            ivCourseListHLine = itemView.findViewById(R.id.tv_course_list_h_line);
            ivCourseListHour = itemView.findViewById(R.id.tv_course_list_hour);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled){
                        // getLayoutPosition reports the row's position as laid out at tap time,
                        // which is the index the caller uses against its own list.
                        func.itemClick(getLayoutPosition());
                        isClickEnabled = false;
                        //设置一秒内按钮只能点击一次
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


    public interface MyOrderAdapterFunc {
        void itemClick(int position);
    }
}
