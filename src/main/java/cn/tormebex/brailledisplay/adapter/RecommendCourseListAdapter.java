/*
 * Shows MasterCourseListBean entries as course cards with a cover image, name, lesson count, price
 * label and play count. A tap anywhere on a card is reported to
 * RecommendCourseListAdapterFunc.itemClick with its layout position. After an accepted tap, a flag
 * shared by all cards ignores taps for 1000 ms.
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
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.MasterCourseListBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

public class RecommendCourseListAdapter extends RecyclerView.Adapter<RecommendCourseListAdapter.ViewHolder> {

    private Context mContext;
    private List<MasterCourseListBean> recommendCourseLists;
    /**
     * Called from each card's click listener and never null-checked, so the constructor must
     * receive a non-null callback.
     */
    RecommendCourseListAdapterFunc recommendCourseListAdapterFunc;
    /**
     * One flag for the whole adapter, so a tap on one card also blocks taps on every other card
     * until the reset runs.
     */
    private boolean isClickEnabled = true;

    public RecommendCourseListAdapter(Context mContext, List<MasterCourseListBean> recommendCourseLists, RecommendCourseListAdapterFunc recommendCourseListAdapterFunc) {
        this.mContext = mContext;
        this.recommendCourseLists = recommendCourseLists;
        this.recommendCourseListAdapterFunc = recommendCourseListAdapterFunc;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_grand_master_course_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        MasterCourseListBean listBean = recommendCourseLists.get(i);
        // Passes the default course drawable and the bean's image reference to GlideUtils for the
        // cover view.
        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, listBean.getCourse_img(), holder.ivCourseListIcon);
        holder.ivCourseListTitle.setText(listBean.getCourse_name());
        // This view shows total_course_hour followed by a lessons suffix.
        holder.ivCourseListAuthor.setText(listBean.getTotal_course_hour() + "节");

        // Any non-zero fee counts as paid, including a negative one. A fee of 20 shows 20 with the
        // coin suffix in color_ffa842, while 0 shows the free label in color_888888. Both the text
        // and the color are set on every bind, so recycled cards never keep the other case's
        // color.
        if (listBean.getCourse_fee() != 0) {
            holder.ivCourseListHour.setText(listBean.getCourse_fee() + "知币");
            holder.ivCourseListHour.setTextColor(mContext.getResources().getColor(R.color.color_ffa842));
        } else {
            holder.ivCourseListHour.setText("免费好课");
            holder.ivCourseListHour.setTextColor(mContext.getResources().getColor(R.color.color_888888));
        }

        // Shows broadcast_count followed by a plays suffix.
        holder.tvCourseListPaymentCount.setText(listBean.getBroadcast_count() + "次播放");
    }

    @Override
    public int getItemCount() {
        return recommendCourseLists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCourseListIcon;
        private TextView ivCourseListTitle;
        private TextView ivCourseListAuthor;
        private TextView ivCourseListHour;
        private TextView tvCourseListPaymentCount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCourseListIcon = itemView.findViewById(R.id.iv_course_list_icon);
            ivCourseListTitle = itemView.findViewById(R.id.tv_course_list_title);
            ivCourseListAuthor = itemView.findViewById(R.id.tv_course_list_author);
            ivCourseListHour = itemView.findViewById(R.id.tv_course_list_hour);
            tvCourseListPaymentCount = itemView.findViewById(R.id.tv_course_list_payment_count);
            // The whole card is the click target, and getLayoutPosition() is read when the tap
            // happens, not when the card was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isClickEnabled){
                        recommendCourseListAdapterFunc.itemClick(getLayoutPosition());
                        isClickEnabled=false;
                        // Created on the main thread inside the click callback, so the flag is set
                        // back on the main looper one second later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isClickEnabled=true;
                            }
                        },1000);
                    }
                }
            });
        }

    }

    /**
     * itemClick receives the layout position of the tapped card.
     */
    public interface RecommendCourseListAdapterFunc {
        void itemClick(int position);
    }
}
