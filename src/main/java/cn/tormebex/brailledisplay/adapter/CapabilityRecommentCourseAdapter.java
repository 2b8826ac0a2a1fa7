/*
 * Shows recommended course blocks as rows with a title, a course count and an image. Each position
 * is given its own view type. A tap reports the layout position through
 * MyOrderAdapterFunc.itemClick, after which taps on every row are ignored for one second.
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
import cn.tormebex.brailledisplay.http.bean.DownloadUserAbilityReportBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

public class CapabilityRecommentCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private MyOrderAdapterFunc func;
    /**
     * The caller's list, used directly for binding and counting, so edits need a notify call to
     * show.
     */
    private List<DownloadUserAbilityReportBean.DataBean.RecommendBlockList> recommendBlockLists ;

    private boolean isClickEnabled = true;

    public CapabilityRecommentCourseAdapter(Context context, List<DownloadUserAbilityReportBean.DataBean.RecommendBlockList> dataSet,MyOrderAdapterFunc func) {
        this.recommendBlockLists = dataSet;
        this.mContext = context;
        this.func = func;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.activity_main_rv_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created here is a ViewHolder, so the check always passes. It only guards
        // the cast from the generic RecyclerView.ViewHolder type.
        if(holder instanceof ViewHolder){
            ViewHolder girlHolder = (ViewHolder) holder;
            DownloadUserAbilityReportBean.DataBean.RecommendBlockList recommendBlockList = recommendBlockLists.get(position);
            girlHolder.tvBookName.setText(recommendBlockList.getBlock_title());
            // Appends the unit to the count, for example 5 gives "5门课".
            girlHolder.tvBookAuthor.setText(recommendBlockList.getBlock_course_number() + "门课");

            // Passes a default drawable and the block's image address to GlideUtils on each bind.
            GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math,recommendBlockList.getImg_url(),girlHolder.ivBookIcon);
        }

    }

    @Override
    public int getItemCount() {
        return recommendBlockLists.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot in the list rather than a particular block.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so onCreateViewHolder runs at least once per
        // position and a holder is only ever rebound to the same position.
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
                    // The flag belongs to the adapter, so one accepted tap disables every row
                    // until the delayed reset runs.
                    if(isClickEnabled){
                        func.itemClick(getLayoutPosition());

                        isClickEnabled = false;
                        long delayMillis = 1000;
                        // Posted to the looper of the thread running onClick, so the reset happens
                        // on the thread that reads the flag.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isClickEnabled = true;
                            }
                        }, delayMillis);
                    }
                }
            });
        }
    }



    public interface MyOrderAdapterFunc{
        void itemClick(int position);
    }
}
