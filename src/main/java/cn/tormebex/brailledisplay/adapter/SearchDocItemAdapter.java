/*
 * Shows document search results in a RecyclerView, one row per SearchDocListBean, with the
 * document name as the row's title. The adapter keeps the caller's list by reference and reads it
 * for both the row count and each bind. A tap on a title reports the row position to the
 * TitleItemInterface, which looks the item up in the same list.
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
import cn.tormebex.brailledisplay.http.bean.SearchDocListBean;

import java.util.List;

public class SearchDocItemAdapter extends RecyclerView.Adapter<SearchDocItemAdapter.TitleViewHolder> {
    private Context mContext;
    private List<SearchDocListBean> searchDocListBeans;
    private TitleItemInterface titleItemInterface;
    /**
     * The list is stored, not copied, so changes the caller makes show up once the caller notifies
     * the adapter. A null listener is allowed; taps are then ignored.
     */
    public SearchDocItemAdapter(Context mContext, List<SearchDocListBean> searchDocListBeans,TitleItemInterface titleItemInterface){
        this.mContext = mContext;
        this.searchDocListBeans = searchDocListBeans;
        this.titleItemInterface = titleItemInterface;

    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot set to false lets the row take its layout
        // params from the RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_search_course_item, parent, false);
        TitleViewHolder holder = new TitleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        // RecyclerView passes positions from 0 to getItemCount()-1, so the position indexes the
        // list directly.
        SearchDocListBean searchDocListBean = searchDocListBeans.get(position);
        holder.mTitleTv.setText(searchDocListBean.getDoc_name());
        // A new listener is set on each bind, replacing the one from the item this recycled holder
        // showed before.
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
        return searchDocListBeans.size();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTv;

        TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.tv_search_course_item_title);

        }
    }

    public interface TitleItemInterface{
        void onItemClick(int position);
    }
}
