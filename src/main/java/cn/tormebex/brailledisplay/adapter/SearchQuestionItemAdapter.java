/*
 * Shows the questions from a course search as RecyclerView rows, using each QuestionAndAnswer's
 * question text as the title. It uses the same row layout and title view as the document search
 * list. The caller's list is held by reference and read for the row count and each bind. Title
 * taps report the row position to an optional TitleItemInterface, and the receiver maps it back to
 * a QuestionAndAnswer.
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
import cn.tormebex.brailledisplay.http.bean.SearchCourseBean;

import java.util.List;

public class SearchQuestionItemAdapter extends RecyclerView.Adapter<SearchQuestionItemAdapter.TitleViewHolder> {
    private Context mContext;
    private List<SearchCourseBean.DataBean.QuestionAndAnswer> translateResultBeans;
    private TitleItemInterface titleItemInterface;
    /**
     * The list is not copied, so the caller must notify the adapter after changing it. The
     * listener may be null, which turns title taps into no-ops.
     */
    public SearchQuestionItemAdapter(Context mContext, List<SearchCourseBean.DataBean.QuestionAndAnswer> translateResultBeans, TitleItemInterface titleItemInterface){
        this.mContext = mContext;
        this.translateResultBeans = translateResultBeans;
        this.titleItemInterface = titleItemInterface;

    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_search_course_item, parent, false);
        TitleViewHolder holder = new TitleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        // Only the question is displayed; the answer half of the bean is not read here.
        SearchCourseBean.DataBean.QuestionAndAnswer translateResultBean = translateResultBeans.get(position);
        holder.mTitleTv.setText(translateResultBean.getQuestion());
        // The listener is replaced on every bind, so a recycled holder reports the position it was
        // most recently bound to.
        holder.mTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This null check is the only thing between a tap and the callback; without a
                // listener the click is consumed silently.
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
            mTitleTv = itemView.findViewById(R.id.tv_search_course_item_title);

        }
    }

    public interface TitleItemInterface{
        void onItemClick(int position);
    }
}
