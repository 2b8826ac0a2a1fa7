/*
 * Turns SearchCourseListBean search results into tappable cards. onBindViewHolder fills the cover,
 * name, lesson count, price and play count. Each card's listener passes its layout position to
 * this class's own itemClick callback. Its isClickEnabled flag is separate from
 * RecommendCourseListAdapter's, so the two adapters throttle taps independently, each for 1000 ms
 * after an accepted tap.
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
import cn.tormebex.brailledisplay.http.bean.SearchCourseListBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

/**
 * This adapter uses the same card layout and binding as RecommendCourseListAdapter, but over
 * SearchCourseListBean items and with its own callback interface.
 */
public class RecommendCourseListAdapter0001 extends RecyclerView.Adapter<RecommendCourseListAdapter0001.ViewHolder> {

    private Context mContext;
    private List<SearchCourseListBean> recommendCourseLists;
    /**
     * Called on each accepted tap without a null check, so the constructor must receive a non-null
     * callback.
     */
    RecommendCourseListAdapterFunc recommendCourseListAdapterFunc;
    /**
     * Shared by every card of this adapter, so one accepted tap blocks taps on all of its cards
     * for one second.
     */
    private boolean isClickEnabled = true;
    public RecommendCourseListAdapter0001(Context mContext, List<SearchCourseListBean> recommendCourseLists, RecommendCourseListAdapterFunc recommendCourseListAdapterFunc) {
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
        // i stays between 0 and getItemCount() - 1 as long as changes to the list are notified to
        // the adapter.
        SearchCourseListBean listBean = recommendCourseLists.get(i);
        // Passes the default course drawable and the result's image reference to GlideUtils for
        // the cover view.
        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, listBean.getCourse_img(), holder.ivCourseListIcon);
        holder.ivCourseListTitle.setText(listBean.getCourse_name());
        holder.ivCourseListAuthor.setText(listBean.getTotal_course_hour() + "节");

        // A non-zero fee, such as 15, shows 15 with the coin suffix in color_ffa842, and 0 shows
        // the free label in color_888888. Setting the color on both paths stops recycled cards
        // from keeping the other state's color.
        if (listBean.getCourse_fee() != 0) {
            holder.ivCourseListHour.setText(listBean.getCourse_fee() + "知币");
            holder.ivCourseListHour.setTextColor(mContext.getResources().getColor(R.color.color_ffa842));
        } else {
            holder.ivCourseListHour.setText("免费好课");
            holder.ivCourseListHour.setTextColor(mContext.getResources().getColor(R.color.color_888888));
        }

        // Either branch writes broadcast_count followed by the plays suffix, so the shown text
        // does not depend on payment_count.
        if (listBean.getPayment_count() != 0) {
            holder.tvCourseListPaymentCount.setText(listBean.getBroadcast_count() + "次播放");
        } else {
            holder.tvCourseListPaymentCount.setText(listBean.getBroadcast_count() + "次播放");
        }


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
        /**
         * Finds the five child views once per card, so binding only sets their values.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCourseListIcon = itemView.findViewById(R.id.iv_course_list_icon);
            ivCourseListTitle = itemView.findViewById(R.id.tv_course_list_title);
            ivCourseListAuthor = itemView.findViewById(R.id.tv_course_list_author);
            ivCourseListHour = itemView.findViewById(R.id.tv_course_list_hour);
            tvCourseListPaymentCount = itemView.findViewById(R.id.tv_course_list_payment_count);
            // Each holder gets its listener once, and getLayoutPosition() gives the card's
            // position at the moment of the tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isClickEnabled){
                        recommendCourseListAdapterFunc.itemClick(getLayoutPosition());
                        isClickEnabled=false;
                        // The Handler is made on the main thread inside the click callback, so the
                        // flag is cleared on the main looper after 1000 ms.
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
     * itemClick receives the tapped card's layout position.
     */
    public interface RecommendCourseListAdapterFunc{
        void itemClick(int position);
    }
}
