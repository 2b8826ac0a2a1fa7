/*
 * Binds a list of learning-course entries to rows of activity_main_learning_rv_item. Each row
 * shows the course image, the course name, the lesson name, two status badges and a lesson summary
 * line. Two tappable areas in the row pass the bound position to a
 * FragmentKrBookLearningInterface, one through onItemClick and one through onItemCourse. Both
 * areas share one isClickEnabled flag, so an accepted tap on any row blocks taps on every row of
 * this adapter for one second.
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
import cn.tormebex.brailledisplay.http.bean.DownloadUserBrailleCourseListBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

/**
 * 课程列表
 */
public class FragmentKrBookLearningItemAdapter extends RecyclerView.Adapter<FragmentKrBookLearningItemAdapter.FragmentKrBookLearningViewHolder> {
    private Context mContext;
    /**
     * The list is kept by reference, not copied, and getItemCount and onBindViewHolder read it
     * directly, so a caller that changes it must notify the adapter itself.
     */
    private List<DownloadUserBrailleCourseListBean.DataBean.LearningCourseListBean>   learningCourseListBeans;
    private FragmentKrBookLearningItemAdapter.FragmentKrBookLearningInterface briefBookInterface;
    /**
     * Tap lock shared by all rows and by both tap areas. It starts true, is cleared when a tap is
     * accepted, and is set back to true by a Runnable posted one second later.
     */
    private boolean isClickEnabled = true;
    public FragmentKrBookLearningItemAdapter(Context mContext, List<DownloadUserBrailleCourseListBean.DataBean.LearningCourseListBean> learningCourseListBeans, FragmentKrBookLearningItemAdapter.FragmentKrBookLearningInterface briefBookInterface) {
        this.mContext = mContext;
        this.learningCourseListBeans = learningCourseListBeans;
        this.briefBookInterface = briefBookInterface;
    }

    @NonNull
    @Override
    public FragmentKrBookLearningItemAdapter.FragmentKrBookLearningViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but with attachToRoot false gives the row its layout params
        // from the RecyclerView and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_main_learning_rv_item,
                viewGroup,false);
        return new FragmentKrBookLearningItemAdapter.FragmentKrBookLearningViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentKrBookLearningItemAdapter.FragmentKrBookLearningViewHolder fragmentKrBookLearningViewHolder, final int position) {
        // position is final so the click listeners below can capture it. They report the position
        // this row had when it was bound, not the position at tap time.
        final DownloadUserBrailleCourseListBean.DataBean.LearningCourseListBean learningCourseListBean = learningCourseListBeans.get(position);

        // GlideUtils loads the course image into the icon view, and image_braille_math is passed
        // along as the drawable resource.
        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, learningCourseListBean.getCourse_img(), fragmentKrBookLearningViewHolder.tvLearningCourseIcon);
        fragmentKrBookLearningViewHolder.tvLearningCourseTitle.setText(learningCourseListBean.getCourse_name());
        fragmentKrBookLearningViewHolder.tvLearningCourseHourTitle.setText(learningCourseListBean.getCourse_hour_name());
        // Each badge is recoloured in both branches because holders are recycled, and skipping the
        // else would keep the previous item's colour. The background is ffa842 when the flag is
        // true and e3e3e3 otherwise.
        if (learningCourseListBean.isIs_learning()) {
            fragmentKrBookLearningViewHolder.tvLearningCourseHourLearningStatus.setBackgroundResource(R.drawable.button_background_ffa842_2dp);
        } else {
            fragmentKrBookLearningViewHolder.tvLearningCourseHourLearningStatus.setBackgroundResource(R.drawable.button_background_e3e3e3_2dp);
        }
        if (learningCourseListBean.isIs_tested()) {
            fragmentKrBookLearningViewHolder.tvLearningCourseHourTestStatus.setBackgroundResource(R.drawable.button_background_ffa842_2dp);
        } else {
            fragmentKrBookLearningViewHolder.tvLearningCourseHourTestStatus.setBackgroundResource(R.drawable.button_background_e3e3e3_2dp);
        }
        // For example, description "Unit 1" with count 12 gives "Unit 1    12题", with four spaces
        // between the two parts.
        fragmentKrBookLearningViewHolder.tvLearningCourseHourContent.setText(learningCourseListBean.getCourse_hour_description() + "    " + learningCourseListBean.getCourse_hour_content_count() + "题");

        // A new listener is set on every bind, and it replaces the one left from the item this
        // holder showed before.
        fragmentKrBookLearningViewHolder.llFragmentLearningMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive while the lock is off are dropped, not queued, so a double tap
                // within one second produces a single callback.
                if (isClickEnabled) {
                    // The callback is optional. With a null interface, the tap still takes the
                    // lock.
                    if (briefBookInterface != null) {
                        briefBookInterface.onItemClick(position);
                    }

                    isClickEnabled = false;
                    // new Handler() binds to the looper of the calling thread, which is the UI
                    // thread running onClick, so the unlock also runs there.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            isClickEnabled = true;
                        }
                    };
                    handler.postDelayed(runnable, 1000);
                }
            }
        });
        // This area uses the same one-second lock but reports through onItemCourse. Because the
        // flag is shared, a tap here also blocks the other area.
        fragmentKrBookLearningViewHolder.llLearningCourseHourTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickEnabled) {
                    if (briefBookInterface != null) {
                        briefBookInterface.onItemCourse(position);
                    }

                    isClickEnabled = false;
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            isClickEnabled = true;
                        }
                    };
                    handler.postDelayed(runnable, 1000);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, and a null list passed to the constructor makes this call
        // throw.
        return learningCourseListBeans.size();
    }

    /**
     * Looks up each child view once per inflated row, so every later bind reuses the same
     * references.
     */
    class FragmentKrBookLearningViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout llFragmentLearningMore;
        private ImageView tvLearningCourseIcon;
        private TextView tvLearningCourseTitle;
        private LinearLayout llLearningCourseHourTitle;
        private TextView tvLearningCourseHourTitle;
        private TextView tvLearningCourseHourLearningStatus;
        private TextView tvLearningCourseHourTestStatus;
        private TextView tvLearningCourseHourContent;


        FragmentKrBookLearningViewHolder(@NonNull View itemView) {
            super(itemView);
            llFragmentLearningMore = itemView.findViewById(R.id.ll_fragment_learning_more);
            tvLearningCourseIcon = itemView.findViewById(R.id.tv_learning_course_icon);
            tvLearningCourseTitle = itemView.findViewById(R.id.tv_learning_course_title);
            llLearningCourseHourTitle = itemView.findViewById(R.id.ll_learning_course_hour_title);
            tvLearningCourseHourTitle = itemView.findViewById(R.id.tv_learning_course_hour_title);
            tvLearningCourseHourLearningStatus = itemView.findViewById(R.id.tv_learning_course_hour_learning_status);
            tvLearningCourseHourTestStatus = itemView.findViewById(R.id.tv_learning_course_hour_test_status);
            tvLearningCourseHourContent = itemView.findViewById(R.id.tv_learning_course_hour_content);
        }
    }

    /**
     * Both callbacks receive the position captured when the row was bound.
     */
    public interface FragmentKrBookLearningInterface{
        void onItemClick(int position);
        void onItemCourse(int position);
    }
}
