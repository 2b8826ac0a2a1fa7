/*
 * Binds live-room comments into one TextView per row, as the nickname, a full-width colon, then
 * the comment text. Comments of type 1 are shown as plain text. Any other type gets the part after
 * the colon coloured #E97B26, so the nickname stays in the default colour. There is a single view
 * type, and rows are inflated against the parent without being attached.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.graphics.Color;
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
import cn.tormebex.brailledisplay.http.bean.DownloadStartLiveInteractCommentBean;

import java.util.List;

public class LivingCommentItemAdapter extends RecyclerView.Adapter<LivingCommentItemAdapter.ViewHolder> {

    private Context mContext;
    private List<DownloadStartLiveInteractCommentBean.DataBean.CommentList> portraitItemList;

    public LivingCommentItemAdapter(Context mContext,
                                    List<DownloadStartLiveInteractCommentBean.DataBean.CommentList> portraitItemList) {

        this.mContext = mContext;
        this.portraitItemList = portraitItemList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_live_room_detail_comment_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DownloadStartLiveInteractCommentBean.DataBean.CommentList commentList = portraitItemList.get(position);
        String commentName = commentList.getComment_user_nickname();
        // The separator is the single full-width character '：'. That one-character width is why
        // the span below starts at commentName.length() + 1.
        String commentTxt = commentName + "：" + commentList.getComment();

        if (commentList.getType() == 1) {
            holder.tvCommentItem.setText(commentTxt);
        }else {

            SpannableString ss = new SpannableString(commentTxt);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E97B26"));
            // Example: nickname "Ann" and comment "hi" give "Ann：hi" of length 6. The span covers
            // indices 4 to 6, colouring only "hi". A null nickname would print as "null" in the
            // text, but commentName.length() would throw a NullPointerException.
            ss.setSpan(colorSpan, commentName.length() + 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvCommentItem.setText(ss);
        }

    }

    @Override
    public int getItemCount() {
        return portraitItemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCommentItem;

        ViewHolder(@NonNull View item) {
            super(item);
            tvCommentItem = item.findViewById(R.id.tv_activity_live_room_detail_comment_item);
        }
    }
}
