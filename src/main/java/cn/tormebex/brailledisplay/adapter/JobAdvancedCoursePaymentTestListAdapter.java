/*
 * Binds a list of paid test subjects to RecyclerView rows and picks one of two row styles from the
 * block_id given at construction. When block_id is 3, each row shows a loaded subject image, the
 * question count and the fee in 知币. For any other block_id, the image is hidden and a status icon
 * is shown along with either the last score or the fee, depending on whether the subject has been
 * tested. Each holder's click listener passes the tapped row's layout position to the
 * JobAdvancedCoursePaymentTestListFunc callback. One adapter-wide flag then ignores further taps
 * for one second.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedPaymentSubjectListBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

/**
 * Description ：付费测试科目列表Adapter
 */
public class JobAdvancedCoursePaymentTestListAdapter extends RecyclerView.Adapter<JobAdvancedCoursePaymentTestListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime; onBindViewHolder compares it with 3 to choose the same
     * layout branch for every row.
     */
    private int block_id;
    /**
     * Held by reference as passed in; getItemCount and onBindViewHolder read it directly, so the
     * caller must notify the adapter after changing it.
     */
    private List<DownloadJobAdvancedPaymentSubjectListBean.DataBean.JobAdvancedSubjectList> grandMasterListBeanList;
    /**
     * Shared by all holders, so one tap on any row blocks taps on every row until the delayed
     * reset runs.
     */
    private boolean isClickEnabled = true;
    
    JobAdvancedCoursePaymentTestListFunc jobAdvancedCoursePaymentTestListFunc;
    
    /**
     * 点击条目的回调接口
     */
    public interface JobAdvancedCoursePaymentTestListFunc {
        public void itemClick(int position);
    }
    
    public JobAdvancedCoursePaymentTestListAdapter(Context mContext, int block_id, List<DownloadJobAdvancedPaymentSubjectListBean.DataBean.JobAdvancedSubjectList> grandMasterListBeanList, JobAdvancedCoursePaymentTestListFunc jobAdvancedCoursePaymentTestListFunc) {
        this.mContext = mContext;
        this.block_id = block_id;
        this.grandMasterListBeanList = grandMasterListBeanList;
        this.jobAdvancedCoursePaymentTestListFunc = jobAdvancedCoursePaymentTestListFunc;
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_grand_master_course_list_item, viewGroup, false);
        
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadJobAdvancedPaymentSubjectListBean.DataBean.JobAdvancedSubjectList grandMasterListBean = grandMasterListBeanList.get(position);
        // block_id 3 uses the image-and-fee style; any other value uses the status-icon style.
        if (block_id == 3) {
            GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, grandMasterListBean.getImage_url(), holder.ivCourseListIcon);
            holder.ivAdvancedCourseIcon.setVisibility(View.GONE);
            holder.ivCourseListTitle.setText(grandMasterListBean.getSubject_name());
            // The question count is followed by 题, e.g. a test_count of 20 shows 20题.
            holder.ivCourseListAuthor.setText(grandMasterListBean.getTest_count() + "题");
            holder.ivCourseListHour.setText(grandMasterListBean.getSubject_fee() + "知币");
            holder.ivCourseListHour.setTextColor(mContext.getResources().getColor(R.color.color_ffa842));
            // Only rows whose test_count is exactly 1000 get a solid color_ffa842 background. All
            // others get the background captured when the holder was built, so a recycled holder
            // does not keep the coloured one.
            if (grandMasterListBean.getTest_count() == 1000) {
                holder.llCourseListItem.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.color_ffa842)));
            } else {
                holder.llCourseListItem.setBackground(holder.defaultItemBackground);
            }
        } else {
            holder.ivAdvancedCourseIcon.setVisibility(View.VISIBLE);
            // Hides the image view used by the block_id 3 style; this branch never makes it
            // visible again.
            holder.ivCourseListIcon.setVisibility(View.GONE);
            holder.ivCourseListTitle.setText(grandMasterListBean.getSubject_name());
            holder.ivCourseListAuthor.setText(grandMasterListBean.getTest_count() + "题");
            // Tested subjects show the last score in this view; untested ones show the fee
            // instead.
            if (grandMasterListBean.isHas_tested()) {
                String str = "上次测试" + grandMasterListBean.getLast_score() + "分";
                SpannableString scoreText = new SpannableString(str);
                // The span starts at index 4, the length of 上次测试, so only the score and 分 are
                // coloured. E.g. a score of 85 gives 上次测试85分, and 85分 (indices 4 to 6) becomes
                // #E97B26.
                scoreText.setSpan(new ForegroundColorSpan(Color.parseColor("#E97B26")), 4, scoreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Restores the text colour captured at holder creation, because the untested
                // branch sets color_ffa842 on this same view and a recycled holder would otherwise
                // keep it.
                holder.ivCourseListHour.setTextColor(holder.defaultHourColors);
                holder.ivCourseListHour.setText(scoreText);
                holder.ivAdvancedCourseIcon.setImageResource(R.drawable.image_oval);
                // The content description lets screen readers announce the tested state that the
                // icon only shows visually.
                holder.ivAdvancedCourseIcon.setContentDescription("已测试");
            } else {
                holder.ivCourseListHour.setText(grandMasterListBean.getSubject_fee() + "知币");
                holder.ivCourseListHour.setTextColor(mContext.getResources().getColor(R.color.color_ffa842));
                holder.ivAdvancedCourseIcon.setImageResource(R.drawable.image_unchecked);
                holder.ivAdvancedCourseIcon.setContentDescription("未测试");
            }
        }
        
    }
    
    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor must be non-null.
        return grandMasterListBeanList.size();
    }
    
    /**
     * An inner, non-static class, so its click listener can read and write the adapter's
     * isClickEnabled flag and reach its callback.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llCourseListItem;
        private ImageView ivCourseListIcon;
        private ImageView ivAdvancedCourseIcon;
        private TextView tvCourseListPaymentCount;
        private TextView ivCourseListTitle;
        private TextView ivCourseListAuthor;
        private TextView ivCourseListHour;
        private Drawable defaultItemBackground;
        private ColorStateList defaultHourColors;
        
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            llCourseListItem = itemView.findViewById(R.id.ll_course_list_item);
            ivAdvancedCourseIcon = itemView.findViewById(R.id.iv_recycler_item_job_advanced_course_icon);
            ivCourseListIcon = itemView.findViewById(R.id.iv_course_list_icon);
            ivCourseListTitle = itemView.findViewById(R.id.tv_course_list_title);
            ivCourseListAuthor = itemView.findViewById(R.id.tv_course_list_author);
            ivCourseListHour = itemView.findViewById(R.id.tv_course_list_hour);
            // Captured before any binding, so onBindViewHolder can put back the layout's original
            // background and text colours when it reuses this holder.
            defaultItemBackground = llCourseListItem.getBackground();
            defaultHourColors = ivCourseListHour.getTextColors();
            tvCourseListPaymentCount = itemView.findViewById(R.id.tv_course_list_payment_count);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isClickEnabled) {
                        // The callback runs first and then the flag blocks taps. A Handler created
                        // on the UI thread turns taps back on 1000 ms later.
                        jobAdvancedCoursePaymentTestListFunc.itemClick(getLayoutPosition());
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
