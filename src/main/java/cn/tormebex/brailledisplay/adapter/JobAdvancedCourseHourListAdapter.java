/*
 * Lists the course hours of a job-advanced course, showing each hour's name, its formatted reading
 * time and whether it has been learned. It inflates the same row layout and view ids as the
 * master-course hour list. A tap reports the row's layout position to the
 * JobAdvancedCourseHourListAdapterFunc given to the constructor. A single isClickEnabled flag
 * shared by all rows drops further taps for one second.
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
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedCourseHourListBean;
import cn.tormebex.brailledisplay.utils.MyUtils;

import java.util.List;

public class JobAdvancedCourseHourListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DownloadJobAdvancedCourseHourListBean.DataBean.JobAdvancedCourseHourListBean> mList;
    private Context mContext;
    private JobAdvancedCourseHourListAdapterFunc func;


    public JobAdvancedCourseHourListAdapter(Context context, List<DownloadJobAdvancedCourseHourListBean.DataBean.JobAdvancedCourseHourListBean> mList, JobAdvancedCourseHourListAdapterFunc func) {
        this.mList = mList;
        this.mContext = context;
        this.func = func;
    }

    /**
     * There is one flag for the whole adapter. It is false from an accepted tap until the Runnable
     * posted in onClick runs 1000 ms later.
     */
    private boolean isClickEnabled = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_grand_master_course_hour_list_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            DownloadJobAdvancedCourseHourListBean.DataBean.JobAdvancedCourseHourListBean bean = mList.get(position);
            mHolder.tvBookName.setText(bean.getCourse_hour_name());
            // The learned state chooses the icon and the text suffix together. A learned hour gets
            // image_play_end with " | 已学习", and any other hour gets image_unlocked with " | 未学习".
            // Both use the same getMinuteToSecond text for the reading time.
            if (bean.isIs_learned()) {
                mHolder.ivBookIcon.setImageResource(R.drawable.image_play_end);
                mHolder.tvBookAuthor.setText(MyUtils.getMinuteToSecond(bean.getReading_time()) + " | 已学习");
            } else {
                mHolder.ivBookIcon.setImageResource(R.drawable.image_unlocked);
                mHolder.tvBookAuthor.setText(MyUtils.getMinuteToSecond(bean.getReading_time()) + " | 未学习");
            }
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the index, so it identifies the slot and not the course hour.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A view type per position means onCreateViewHolder, which ignores viewType, builds a
        // holder for every new position. Recycled holders only return to the same position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBookName;
        TextView tvBookAuthor;
        ImageView ivBookIcon;


        ViewHolder(View itemView) {
            super(itemView);

            tvBookName = itemView.findViewById(R.id.tv_recycler_item_book_name);

            tvBookAuthor = itemView.findViewById(R.id.tv_recycler_item_book_author);
            ivBookIcon = itemView.findViewById(R.id.iv_recycler_item_book_icon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled) {
                        // The tap position is the current layout position. The flag then stays off
                        // so that taps within the next second on any row are ignored.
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


    public interface JobAdvancedCourseHourListAdapterFunc {
        void itemClick(int position);
    }
}
