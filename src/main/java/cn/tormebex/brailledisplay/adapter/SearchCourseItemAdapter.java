/*
 * Lists search results as single title lines made of the course name, a hyphen and the author
 * name. A tap on a title is forwarded to TitleItemInterface with the index the row was bound with.
 * Unlike the course card adapters, it does not throttle taps and does accept a null callback.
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
import cn.tormebex.brailledisplay.http.bean.SearchCourseListBean;

import java.util.List;

public class SearchCourseItemAdapter extends RecyclerView.Adapter<SearchCourseItemAdapter.TitleViewHolder> {

    private Context mContext;
    private List<SearchCourseListBean> translateResultBeans;
    /**
     * May be null. The click handler checks for null before calling it, so taps are then ignored.
     */
    private TitleItemInterface titleItemInterface;

    public SearchCourseItemAdapter(Context mContext, List<SearchCourseListBean> translateResultBeans, TitleItemInterface titleItemInterface) {
        this.mContext = mContext;
        this.translateResultBeans = translateResultBeans;
        this.titleItemInterface = titleItemInterface;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_search_course_item, viewGroup, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder titleViewHolder, int i) {
        SearchCourseListBean bean = translateResultBeans.get(i);
        // A course named "A" by author "B" shows as "A-B", and a null name in either place appears
        // as the text "null".
        titleViewHolder.mTitleTv.setText(bean.getCourse_name() + "-" + bean.getAuthor_name());

        // A new listener is set on every bind and replaces the previous one on the recycled view.
        // It captures the bind-time index i rather than reading the holder's position when tapped.
        titleViewHolder.mTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleItemInterface != null) {
                    titleItemInterface.onItemClick(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list's size on each call, so changes made by the caller show up only after the
        // adapter is notified.
        return translateResultBeans.size();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitleTv;

        TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.tv_search_course_item_title);
        }
    }

    public interface TitleItemInterface {
        void onItemClick(int position);
    }
}
