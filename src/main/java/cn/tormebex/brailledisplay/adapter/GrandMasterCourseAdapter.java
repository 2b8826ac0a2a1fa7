/*
 * Shows a list of strings, one per row of activity_grand_master_course_item, each set as the text
 * of tv_course_content. No click handling is attached.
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

import java.util.List;

/**
 * 大师课内容Item
 */
public class GrandMasterCourseAdapter extends RecyclerView.Adapter<GrandMasterCourseAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, so changes the caller makes appear only after the caller notifies the
     * adapter.
     */
    private List<String> portraitItemList;
    public GrandMasterCourseAdapter(Context mContext, List<String> portraitItemList) {
        this.mContext = mContext;
        this.portraitItemList = portraitItemList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_grand_master_course_item,
                viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Position i indexes straight into the list, and a null entry leaves the text view empty.
        String courseContent = portraitItemList.get(i);
        holder.tvCourseContent.setText(courseContent);
    }

    @Override
    public int getItemCount() {
        return portraitItemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvCourseContent;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCourseContent = itemView.findViewById(R.id.tv_course_content);
        }
    }
}
