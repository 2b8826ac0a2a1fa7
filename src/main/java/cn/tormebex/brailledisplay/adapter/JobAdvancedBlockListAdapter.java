/*
 * Shows job-advanced blocks as RecyclerView rows, each with the block name, the fixed label 课程体系
 * and an image loaded through GlideUtils. A tap passes the row's layout position to the
 * JobAdvancedBlockListAdapterFunc given to the constructor. One adapter-wide isClickEnabled flag
 * blocks all rows for one second after a tap is accepted.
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
import cn.tormebex.brailledisplay.http.bean.JobAdvancedBlockListBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

public class JobAdvancedBlockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<JobAdvancedBlockListBean> mList;
    private Context mContext;
    private JobAdvancedBlockListAdapterFunc func;


    public JobAdvancedBlockListAdapter(Context context, List<JobAdvancedBlockListBean> mList, JobAdvancedBlockListAdapterFunc func) {
        this.mList = mList;
        this.mContext = context;
        this.func = func;
    }

    /**
     * This flag is adapter-wide, so a tap on one block also disables taps on every other block
     * until the delayed reset runs 1000 ms later.
     */
    private boolean isClickEnabled = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_job_advanced_block_list_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            final JobAdvancedBlockListBean bean = mList.get(position);

            mHolder.tvBookName.setText(bean.getBlock_name());
            // The second line of a row is the same label for every block and does not depend on
            // the bean.
            mHolder.tvBookAuthor.setText("课程体系");
            //图片展示
            GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, bean.getBlock_img(), mHolder.ivBookIcon);
        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the index, so it follows the row slot rather than the block.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type. As a result, holders are not shared between
        // positions, and onCreateViewHolder is called for each position the first time it appears.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBookName;
        TextView tvBookAuthor;
        ImageView ivBookIcon;


        ViewHolder(View itemView) {
            super(itemView);

            tvBookName = itemView.findViewById(R.id.tv_recycler_item_job_advanced_block_title);

            tvBookAuthor = itemView.findViewById(R.id.tv_recycler_item_job_advanced_block_content);
            ivBookIcon = itemView.findViewById(R.id.iv_recycler_item_job_advanced_block_icon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled) {
                        // The callback runs before the flag is cleared. A quick second tap is
                        // ignored until the Runnable resets the flag.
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


    public interface JobAdvancedBlockListAdapterFunc {
        void itemClick(int position);
    }
}
