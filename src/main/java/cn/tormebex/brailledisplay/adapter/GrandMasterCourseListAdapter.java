/*
 * Lists courses in rows of activity_grand_master_course_list_item, each with a cover image, name,
 * lesson count, price label and play count. The price label switches its text and colour depending
 * on whether the fee is zero. Tapping anywhere on a row reports its current position to a
 * GrandMasterCourseListAdapterFunc. One isClickEnabled flag shared by every row drops further taps
 * for one second.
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
import cn.tormebex.brailledisplay.http.bean.GrandMasterCourseListBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

/**
 * 大师课列表
 */
public class GrandMasterCourseListAdapter extends RecyclerView.Adapter<GrandMasterCourseListAdapter.ViewHolder> {
    private Context mContext;
    private List<GrandMasterCourseListBean> grandMasterListBeanList;
    /**
     * This field is package-private, unlike the others, and the click listener uses it without a
     * null check, so a listener must be supplied.
     */
    GrandMasterCourseListAdapterFunc grandMasterCourseListAdapterFunc;

    private boolean isClickEnabled = true;
    public GrandMasterCourseListAdapter(Context mContext, List<GrandMasterCourseListBean> grandMasterListBeanList, GrandMasterCourseListAdapterFunc grandMasterCourseListAdapterFunc) {
        this.mContext = mContext;
        this.grandMasterListBeanList = grandMasterListBeanList;
        this.grandMasterCourseListAdapterFunc = grandMasterCourseListAdapterFunc;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_grand_master_course_list_item,
                viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        GrandMasterCourseListBean grandMasterListBean = grandMasterListBeanList.get(i);

        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, grandMasterListBean.getCourse_img_url(), holder.ivCourseListIcon);
        holder.ivCourseListTitle.setText(grandMasterListBean.getCourse_name());
        // This view receives the lesson count. For example, total_course_hour 8 gives "8节".
        holder.ivCourseListAuthor.setText(grandMasterListBean.getTotal_course_hour() + "节");
        // Any non-zero fee, including a negative one, takes the paid branch: fee 30 shows "30知币"
        // in color_ffa842. A fee of 0 shows the fixed text "免费好课" in color_888888. Both branches
        // set the colour, so a recycled row does not keep the colour from its previous state.
        if (grandMasterListBean.getCourse_fee() != 0) {
            holder.ivCourseListHour.setText(grandMasterListBean.getCourse_fee() + "知币");
            holder.ivCourseListHour.setTextColor(mContext.getResources().getColor(R.color.color_ffa842));
        } else {
            holder.ivCourseListHour.setText("免费好课");
            holder.ivCourseListHour.setTextColor(mContext.getResources().getColor(R.color.color_888888));
        }
        // Both branches write the same text, the broadcast count followed by "次播放", so 120 gives
        // "120次播放". The payment count only decides which branch runs.
        if (grandMasterListBean.getPayment_count() != 0) {
            holder.tvCourseListPaymentCount.setText(grandMasterListBean.getBroadcast_count() + "次播放");
        } else {
            holder.tvCourseListPaymentCount.setText(grandMasterListBean.getBroadcast_count() + "次播放");
        }
    }

    @Override
    public int getItemCount() {
        return grandMasterListBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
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

            // The listener sits on the whole item view and is attached once per holder, so
            // getLayoutPosition is read at tap time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps during the one-second lock are dropped, including taps on other rows.
                    if (isClickEnabled){
                        grandMasterCourseListAdapterFunc.itemClick(getLayoutPosition());

                        isClickEnabled = false;
                        Handler handler = new Handler();
                        Runnable runnable =new Runnable() {
                            @Override
                            public void run() {
                                isClickEnabled = true;
                            }
                        };
                        // Delayed unlock on the looper of the thread that ran onClick.
                        handler.postDelayed(runnable, 1000);
                    }
                }
            });
        }
    }

    public interface GrandMasterCourseListAdapterFunc{
        void itemClick(int position);
    }
}
