/*
 * Shows job-advanced courses as RecyclerView rows with the course name, its hour count, a fee or
 * free label and a learned-state icon. Rows are filled from the constructor's list by position.
 * Taps forward the row's layout position to the JobAdvancedCourseListAdapterFunc callback. All
 * rows share one isClickEnabled flag, which blocks further taps for one second after a tap is
 * accepted.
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
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedCourseListBean;

import java.util.List;

public class JobAdvancedCourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DownloadJobAdvancedCourseListBean.DataBean.JobAdvancedCourseListBean> mList;
    private Context mContext;
    private JobAdvancedCourseListAdapterFunc func;


    public JobAdvancedCourseListAdapter(Context context, List<DownloadJobAdvancedCourseListBean.DataBean.JobAdvancedCourseListBean> mList, JobAdvancedCourseListAdapterFunc func) {
        this.mList = mList;
        this.mContext = context;
        this.func = func;
    }

    /**
     * This flag is shared across all rows. A tap clears it, and a Handler Runnable restores it
     * after 1000 ms.
     */
    private boolean isClickEnabled = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_job_advanced_course_list_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            DownloadJobAdvancedCourseListBean.DataBean.JobAdvancedCourseListBean bean = mList.get(position);
            mHolder.tvBookName.setText(bean.getCourse_name() + "");
            // The trailing bar separates the hour count from the fee text held in tvBookPay. For
            // example, 12 hours and a fee of 30 give "12个课时 | " and "30知币".
            mHolder.tvBookAuthor.setText(bean.getCourse_hour_count() + "个课时 | ");
            // Only a fee of exactly 0 is treated as free and shown in the color_999999 resource.
            // Any other value, including a negative one, is shown as the number plus 知币 in
            // color_ffa842.
            if (bean.getCourse_fee() == 0) {
                mHolder.tvBookPay.setText("免费好课");
                mHolder.tvBookPay.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            } else {
                mHolder.tvBookPay.setText(bean.getCourse_fee() + "知币");
                mHolder.tvBookPay.setTextColor(mContext.getResources().getColor(R.color.color_ffa842));
            }

            // A content description is set on the icon so that the learned state is announced in
            // words, not only shown as image_oval or image_unchecked.
            if (bean.isIs_learned()) {
                mHolder.ivBookIcon.setImageResource(R.drawable.image_oval);
                mHolder.ivBookIcon.setContentDescription("已学习");
            } else {
                mHolder.ivBookIcon.setImageResource(R.drawable.image_unchecked);
                mHolder.ivBookIcon.setContentDescription("未学习");
            }
        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the index, so it follows the row slot rather than the course.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With one view type per position, holders are never reused across positions, and
        // onCreateViewHolder runs for each new position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBookName;
        TextView tvBookAuthor;
        TextView tvBookPay;
        ImageView ivBookIcon;


        ViewHolder(View itemView) {
            super(itemView);

            tvBookName = itemView.findViewById(R.id.tv_recycler_item_job_advanced_course_title);

            tvBookAuthor = itemView.findViewById(R.id.tv_recycle_item_job_advanced_course_content);
            tvBookPay = itemView.findViewById(R.id.tv_recycle_item_job_advanced_course_pay);
            ivBookIcon = itemView.findViewById(R.id.iv_recycler_item_job_advanced_course_icon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled) {
                        // The callback receives the current layout position. The shared flag then
                        // rejects taps on any row until the one-second reset.
                        func.itemClick(getLayoutPosition());
                        isClickEnabled = false;

                        //按钮点击事件 1000为1000毫秒 为1秒 这里设置几秒 就是点击按钮几秒后才可以进行下一次点击 防止过快点击！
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


    public interface JobAdvancedCourseListAdapterFunc {
        void itemClick(int position);
    }
}
