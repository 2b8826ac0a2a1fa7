/*
 * Lists course-hour entries. Each row shows its title, a lock-state icon with a spoken
 * description, two progress bars for learned and tested, and a line combining the description with
 * the question count. onBindViewHolder reads every field from the entry at the row's position in
 * the list given to the constructor. Taps go to LearningDetailAdapterFunc with the row's layout
 * position. An adapter-wide flag then drops further taps for one second.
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
import cn.tormebex.brailledisplay.http.bean.DownloadUserBrailleCourseHourListBean;

import java.util.List;

/**
 * Description ：TODO<学习详情的数据展示Adapter>
 */
public class LearningDetailItemAdapter extends RecyclerView.Adapter<LearningDetailItemAdapter.LearningDetailViewHolder> {
    /**
     * One flag for the whole adapter, so a tap on any row blocks taps on all rows until the
     * delayed reset runs.
     */
    private boolean isClickEnabled = true;
    private Context mContext;
    /**
     * Read directly on every bind and count, so it must be non-null and the caller must notify the
     * adapter after changing it.
     */
    private List<DownloadUserBrailleCourseHourListBean.DataBean.CourseHourListBean> mTestResultList;
    /**
     * A public field, so it can be replaced after construction; the click listener reads it when
     * the tap happens, not when the holder is built.
     */
    public LearningDetailItemAdapter.LearningDetailAdapterFunc learningDetailAdapterFunc;
    
    /**
     * 点击条目的回调接口
     */
    public interface LearningDetailAdapterFunc {
        public void itemClick(int position);
    }
    
    public LearningDetailItemAdapter(Context mContext
      , List<DownloadUserBrailleCourseHourListBean.DataBean.CourseHourListBean> mTestResultList
      , LearningDetailAdapterFunc learningDetailAdapterFunc) {
        this.mContext = mContext;
        this.mTestResultList = mTestResultList;
        this.learningDetailAdapterFunc = learningDetailAdapterFunc;
    }
    
    @NonNull
    @Override
    public LearningDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.learning_item_recycler_view, viewGroup, false);
        
        return new LearningDetailViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull LearningDetailViewHolder holder, int position) {
        String title = mTestResultList.get(position).getCourse_hour_name();
        holder.tvLearningCourseHourTitle.setText(title);
        // Unlocked entries get image_play_end and a description ending in 已通过. Locked ones get
        // image_unlocked and a description saying the lesson unlocks after the previous lesson's
        // test is passed. The description is set on the row layout, so screen readers announce the
        // state together with the title.
        if (!mTestResultList.get(position).isIs_locked()){
            holder.ivLearningCourseHourIcon.setImageResource(R.drawable.image_play_end);
            holder.llLearningItemRecyclerView.setContentDescription(title+"已通过");
        }else {
            holder.ivLearningCourseHourIcon.setImageResource(R.drawable.image_unlocked);
            holder.llLearningItemRecyclerView.setContentDescription(title+"未解锁,通过上一课测试后解锁");
        }
        // Each bar switches on its own flag between the ffa842 and e3e3e3 backgrounds. E.g. a
        // learned but untested entry shows the first bar in ffa842 and the second in e3e3e3.
        if (mTestResultList.get(position).isIs_learned()) {
            holder.tvLearningCourseHourProcess01.setBackgroundResource(R.drawable.button_background_ffa842_2dp);
            
        } else {
            holder.tvLearningCourseHourProcess01.setBackgroundResource(R.drawable.button_background_e3e3e3_2dp);
        }
        if (mTestResultList.get(position).isIs_tested()) {
            holder.tvLearningCourseHourProcess02.setBackgroundResource(R.drawable.button_background_ffa842_2dp);
        } else {
            holder.tvLearningCourseHourProcess02.setBackgroundResource(R.drawable.button_background_e3e3e3_2dp);
        }
        // Joins the description and count with four spaces, e.g. a description 基础 and a count of
        // 12 give 基础    12题.
        holder.tvLearningCourseHourNum.setText(mTestResultList.get(position).getCourse_hour_description() + "    " + mTestResultList.get(position).getCourse_hour_content_count() + "题");
        
        
    }
    
    @Override
    public int getItemCount() {
        return mTestResultList.size();
    }
    
    /**
     * An inner class, so its listener uses the adapter's flag and current callback.
     */
    class LearningDetailViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llLearningItemRecyclerView;
        private ImageView ivLearningCourseHourIcon;
        private TextView tvLearningCourseHourTitle;
        private TextView tvLearningCourseHourProcess01;
        private TextView tvLearningCourseHourProcess02;
        private TextView tvLearningCourseHourNum;
        
        LearningDetailViewHolder(@NonNull View view) {
            super(view);
            tvLearningCourseHourTitle = view.findViewById(R.id.tv_learning_course_hour_title);
            tvLearningCourseHourProcess01 = view.findViewById(R.id.tv_learning_course_hour_process01);
            tvLearningCourseHourProcess02 = view.findViewById(R.id.tv_learning_course_hour_process02);
            tvLearningCourseHourNum = view.findViewById(R.id.tv_learning_course_hour_num);
            ivLearningCourseHourIcon = view.findViewById(R.id.tv_learning_course_hour_icon);
            llLearningItemRecyclerView = view.findViewById(R.id.ll_learning_item_recycler_view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isClickEnabled) {
                        // The callback fires with the layout position, then taps pause until a
                        // Handler created on the UI thread resets the flag after 1000 ms.
                        learningDetailAdapterFunc.itemClick(getLayoutPosition());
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
}
