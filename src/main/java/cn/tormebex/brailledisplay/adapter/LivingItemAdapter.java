/*
 * Lists author comments as nickname, an ASCII colon, then the comment, with the nickname coloured
 * #E97B26. Row taps are reported by layout position to the LivingItemAdapterFunc passed to the
 * constructor. All rows share one isClickEnabled flag, so after a tap any further tap on any row
 * is ignored for 1000 ms.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.DownloadStartLiveAuthorCommentBean;

import java.util.List;

public class LivingItemAdapter extends RecyclerView.Adapter<LivingItemAdapter.ViewHolder> {

    private Context mContext;
    private List<DownloadStartLiveAuthorCommentBean.DataBean.AuthorCommentList> portraitItemList;
    private LivingItemAdapterFunc livingItemAdapterFunc;

    /**
     * Adapter-wide, not per row. One tap blocks every row until the delayed reset sets it back to
     * true.
     */
    private boolean isClickEnabled = true;


    public LivingItemAdapter(Context mContext,
                             List<DownloadStartLiveAuthorCommentBean.DataBean.AuthorCommentList> portraitItemList,
                             LivingItemAdapterFunc livingItemAdapterFunc) {

        this.mContext = mContext;
        this.portraitItemList = portraitItemList;
        this.livingItemAdapterFunc = livingItemAdapterFunc;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_live_room_detail_comment_item, parent,false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DownloadStartLiveAuthorCommentBean.DataBean.AuthorCommentList commentList = portraitItemList.get(position);

        SpannableString ss = new SpannableString(commentList.getComment_user_nickname() + ":" + commentList.getComment());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E97B26"));
        // The span covers characters 0 up to the nickname's length. For example, "Bo:ok" colours
        // only "Bo" and leaves the colon and comment in the default colour.
        ss.setSpan(colorSpan, 0, commentList.getComment_user_nickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvCommentItem.setText(ss);

    }

    @Override
    public int getItemCount() {
        return portraitItemList.size();
    }

    public interface LivingItemAdapterFunc{
        void checkClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCommentItem;

        ViewHolder(@NonNull View item) {
            super(item);
            tvCommentItem = item.findViewById(R.id.tv_activity_live_room_detail_comment_item);

            // The listener is set once per holder in the constructor, so it survives rebinding.
            // getLayoutPosition() is read at tap time, so it gives the row's current position.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isClickEnabled) {
                        // livingItemAdapterFunc is called without a null check, so the constructor
                        // must receive a non-null callback before any row is tapped.
                        livingItemAdapterFunc.checkClick(getLayoutPosition());
                        isClickEnabled = false;
                        // new Handler() binds to the looper of the thread that creates it; click
                        // callbacks run on the main thread. The reset therefore runs on the main
                        // thread, 1000 ms later.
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
