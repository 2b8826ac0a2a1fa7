/*
 * Binds a list of strings, one per row, into the single TextView of
 * activity_payment_analysis_title_item. It is display only: there are no click handling, view
 * types or per-row state beyond the text.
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

public class PaymentTestAnalysisAdapter extends RecyclerView.Adapter<PaymentTestAnalysisAdapter.ViewHolder> {

    private Context mContext;
    private List<String> portraitItemList;

    public PaymentTestAnalysisAdapter(Context mContext,
                                      List<String> portraitItemList) {

        this.mContext = mContext;
        this.portraitItemList = portraitItemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_payment_analysis_title_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The string is set directly. A null entry shows as empty text in the TextView rather than
        // throwing.
        holder.tvCourseContent.setText(portraitItemList.get(position));

    }

    @Override
    public int getItemCount() {
        return portraitItemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCourseContent;

        ViewHolder(@NonNull View item) {
            super(item);
            tvCourseContent = item.findViewById(R.id.tv_payment_test_analysis_content);
        }
    }

}
