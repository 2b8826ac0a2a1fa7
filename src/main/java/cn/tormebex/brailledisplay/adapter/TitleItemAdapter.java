/*
 * Shows translated content entries as a list of titles, one per TranslateResultBean, using that
 * bean's content as the row text. Unlike the search lists, it inflates its own
 * title_item_recycler_view layout and binds the title_tv view. The adapter reads the caller's list
 * by reference for the count and each bind. A tap on a title forwards the row position to an
 * optional TitleItemInterface.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.UploadVersion11TranslateContentBean;

import java.util.List;

public class TitleItemAdapter extends RecyclerView.Adapter<TitleItemAdapter.TitleViewHolder> {
    private Context mContext;
    private List<UploadVersion11TranslateContentBean.DataBean.TranslateResultBean> translateResultBeans;
    private TitleItemInterface titleItemInterface;
    /**
     * The list is shared with the caller, so any change must be followed by a notify call. The
     * listener may be null, in which case taps are ignored.
     */
    public TitleItemAdapter(Context mContext, List<UploadVersion11TranslateContentBean.DataBean.TranslateResultBean> translateResultBeans,TitleItemInterface titleItemInterface){
        this.mContext = mContext;
        this.translateResultBeans = translateResultBeans;
        this.titleItemInterface = titleItemInterface;

    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // adds the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.title_item_recycler_view, parent, false);
        TitleViewHolder holder = new TitleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        // The position is guaranteed to lie in 0..getItemCount()-1, so it indexes the list
        // directly.
        UploadVersion11TranslateContentBean.DataBean.TranslateResultBean translateResultBean = translateResultBeans.get(position);
        holder.mTitleTv.setText(translateResultBean.getContent());
        // The click listener is set on the title view, not the whole row, and is replaced on every
        // bind.
        holder.mTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(titleItemInterface!=null){
                    titleItemInterface.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return translateResultBeans.size();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTv;

        TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.title_tv);

        }
    }

    public interface TitleItemInterface{
        void onItemClick(int position);
    }
}
