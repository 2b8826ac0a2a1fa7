/*
 * Lists subject search results, showing each SubJectListBean's subject name as a clickable title
 * row. It reuses the course-search row layout and title id. The adapter reads the caller's list
 * directly for the count and each bind. A title tap passes the row position to an optional
 * TitleItemInterface, which resolves the subject from its own reference to the list.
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
import cn.tormebex.brailledisplay.http.bean.SubJectListBean;

import java.util.List;

public class SearchTestItemAdapter extends RecyclerView.Adapter<SearchTestItemAdapter.TitleViewHolder> {
    private Context mContext;
    private List<SubJectListBean> subJectListBeans;
    private TitleItemInterface titleItemInterface;
    /**
     * The subject list is shared with the caller, not copied. A null listener is accepted, and
     * taps then do nothing.
     */
    public SearchTestItemAdapter(Context mContext, List<SubJectListBean> subJectListBeans,TitleItemInterface titleItemInterface){
        this.mContext = mContext;
        this.subJectListBeans = subJectListBeans;
        this.titleItemInterface = titleItemInterface;

    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_search_course_item, parent, false);
        TitleViewHolder holder = new TitleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        SubJectListBean subJectListBean = subJectListBeans.get(position);
        holder.mTitleTv.setText(subJectListBean.getSubject_name());
        // The listener is set again on every bind, so each recycled holder reports its latest
        // position.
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
        return subJectListBeans.size();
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
