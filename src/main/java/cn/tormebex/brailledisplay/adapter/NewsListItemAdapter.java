/*
 * Lists NewsListBean items in the course-hour list layout. Each row shows the news name, a line
 * joining MyUtils.getMinuteToSecond of the audio duration and the create time with " | ", and an
 * icon chosen by the is_learned flag. Taps go to MyOrderAdapterFunc by layout position. The shared
 * 1000 ms isClickEnabled throttle drops repeat taps on any row. getItemViewType and getItemId both
 * return the position itself.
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
import cn.tormebex.brailledisplay.http.bean.NewsListBean;
import cn.tormebex.brailledisplay.utils.MyUtils;

import java.util.List;

public class NewsListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NewsListBean> mList;
    private Context mContext;
    private MyOrderAdapterFunc func;

    private boolean isClickEnabled = true;

    public NewsListItemAdapter(Context mContext, List<NewsListBean> mList, MyOrderAdapterFunc func) {
        this.mList = mList;
        this.mContext = mContext;
        this.func = func;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_grand_master_course_hour_list_item, parent, false);
        return new NewsListItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns this class's ViewHolder, so this check passes for
        // every holder this adapter creates.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            NewsListBean dataBean = mList.get(position);

            viewHolder.tvBookName.setText(dataBean.getNews_name());
            // Example: a duration of d shown as MyUtils.getMinuteToSecond(d), then " | ", then the
            // create time string as the server sent it.
            viewHolder.tvBookAuthor.setText(MyUtils.getMinuteToSecond(dataBean.getAudio_during()) + " | " + dataBean.getCreate_time());

            // Both branches set an image, so a recycled holder never keeps the previous row's
            // icon.
            if (dataBean.isIs_learned()) {
                viewHolder.ivBookIcon.setImageResource(R.drawable.image_play_end);
            } else {
                viewHolder.ivBookIcon.setImageResource(R.drawable.image_unlocked);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type. RecyclerView's recycled pool is keyed by view type,
        // so a holder is reused only for the same position, and every distinct position inflates
        // its own row.
        return position;
    }

    public interface MyOrderAdapterFunc {
        void itemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBookName, tvBookAuthor;
        ImageView ivBookIcon;

        ViewHolder(View item) {
            super(item);
            tvBookName = item.findViewById(R.id.tv_recycler_item_book_name);
            tvBookAuthor = item.findViewById(R.id.tv_recycler_item_book_author);
            ivBookIcon = item.findViewById(R.id.iv_recycler_item_book_icon);

            // The listener is set once in the holder constructor. getLayoutPosition() is read at
            // tap time. func must be non-null, since it is called without a check.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled) {
                        func.itemClick(getLayoutPosition());
                        isClickEnabled = false;
                        new Handler().postDelayed(new Runnable() {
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
