/*
 * Binds TestListBean entries to rows that show the test name and question count. The last score is
 * appended in a coloured span only for tested entries. A status icon with a spoken description
 * marks whether each entry has been tested. Row taps pass the layout position to the
 * JobAdvancedTestListAdapterFunc callback, and an adapter-wide flag ignores further taps for one
 * second. getItemId and getItemViewType both return the position.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.TestListBean;

import java.util.List;

/**
 * Description ：TODO:高级职业测试列表的item
 */
public class JobAdvancedTestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference; it must be non-null, because getItemCount calls size() on it.
     */
    private List<TestListBean> mList;
    private Context mContext;
    private JobAdvancedTestListAdapterFunc func;
    /**
     * Shared by every row's listener, so after any tap all rows ignore taps for 1000 ms.
     */
    private boolean isClickEnabled = true;
    
    /**
     * 点击条目的回调接口
     */
    public interface JobAdvancedTestListAdapterFunc {
        public void itemClick(int position);
    }
    
    public JobAdvancedTestListAdapter(Context context, List<TestListBean> list, JobAdvancedTestListAdapterFunc func) {
        this.mList = list;
        this.mContext = context;
        this.func = func;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_job_advanced_course_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is guarded because the adapter's declared holder type is the base
        // RecyclerView.ViewHolder.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            TestListBean entity = mList.get(position);
            viewHolder.tvBookName.setText(entity.getTest_name());
            if (entity.isHas_tested()) {
                // Only the length of this prefix is used, as the span's start index. E.g. a
                // test_count of 5 gives 5题 | 上次测试 of length 9, so in 5题 | 上次测试100分 the span
                // colours 100分 from index 9.
                String scoreStringAfter = entity.getTest_count() + "题 | 上次测试";
                String scoreText = entity.getTest_count() + "题 | 上次测试" + entity.getLast_score() + "分";
                SpannableString scoreStringBuilder = new SpannableString(scoreText);
                scoreStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#E97B26")), scoreStringAfter.length(), scoreStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvBookAuthor.setText(scoreStringBuilder);
            } else {
                // Without a test result, only the count is shown, e.g. 5题.
                viewHolder.tvBookAuthor.setText(entity.getTest_count() + "题");
            }
            // The same has_tested check selects image_oval with 已测试 or image_unchecked with 未测试,
            // so screen readers hear the state the icon shows.
            if (entity.isHas_tested()) {
                viewHolder.ivBookIcon.setImageResource(R.drawable.image_oval);
                viewHolder.ivBookIcon.setContentDescription("已测试");
            } else {
                viewHolder.ivBookIcon.setImageResource(R.drawable.image_unchecked);
                viewHolder.ivBookIcon.setContentDescription("未测试");
            }
        }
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
                public void onClick(View view) {
                    if (isClickEnabled) {
                        // Passes the row's layout position, then disables taps. A Handler on the
                        // UI thread re-enables them 1000 ms later.
                        func.itemClick(getLayoutPosition());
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
    
    @Override
    public int getItemCount() {
        return mList.size();
    }
    
    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids follow positions rather than items.
        return position;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Every position becomes its own view type, although onCreateViewHolder ignores viewType
        // and always inflates the same layout.
        return position;
    }
}
