/*
 * Presents the available translation input types, one row per TransTypeItemBean, with the bean's
 * input type as the row title. Binding only sets text. The click listener is wired once in each
 * view holder's constructor, on the row's LinearLayout, and reports getLayoutPosition to the
 * TranslateTypeAdapterFunc. A flag shared across the adapter drops every further click for one
 * second after each forwarded one, using a Handler to clear it.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.TransTypeItemBean;

import java.util.List;

public class TranslateTypeAdapter extends RecyclerView.Adapter<TranslateTypeAdapter.TranslateTypeViewHolder> {
    private Context mContext;


    private List<TransTypeItemBean> portraitItemList;
    private TranslateTypeAdapterFunc translateTypeAdapterFunc;
    /**
     * Shared by all holders: while it is false, taps on any row are ignored, not just the row that
     * was clicked.
     */
    private boolean isClickEnabled = true;
    /**
     * The list is kept by reference, so the row count and titles follow the caller's list once the
     * adapter is notified.
     */
    public TranslateTypeAdapter(Context mContext, List<TransTypeItemBean> portraitItemList,TranslateTypeAdapterFunc translateTypeAdapterFunc) {
        this.mContext = mContext;
        this.portraitItemList = portraitItemList;
        this.translateTypeAdapterFunc = translateTypeAdapterFunc;
    }

    @NonNull
    @Override
    public TranslateTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_select_trans_type_item, parent, false);
        TranslateTypeViewHolder holder = new TranslateTypeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TranslateTypeViewHolder holder, int position) {
        // No listener is set here, because the holder installed one at creation that stays valid
        // across recycling.
        TransTypeItemBean transTypeItemBean=portraitItemList.get(position);
        String itemTitle = transTypeItemBean.getInputType();
        holder.tvTransTypeItemTitle.setText(itemTitle);

    }

    @Override
    public int getItemCount() {
        return portraitItemList.size();
    }

    class TranslateTypeViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llTransTypeItemTitle;
        private TextView tvTransTypeItemTitle;


        TranslateTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            llTransTypeItemTitle =  itemView.findViewById(R.id.ll_trans_type_item_title);
            tvTransTypeItemTitle =  itemView.findViewById(R.id.tv_trans_type_item_title);

            // The listener sits on the LinearLayout container, so taps reach it wherever that
            // layout covers the row.
            llTransTypeItemTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isClickEnabled){
                        // getLayoutPosition is read when the tap happens, so a holder reused for
                        // another row reports that row.
                        translateTypeAdapterFunc.itemClick(getLayoutPosition());
                        // 设置一个变量，在点击事件处理后禁用点击事件
                        isClickEnabled = false;
                        // 使用一个Handler来延迟重新启用点击事件
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 恢复点击事件
                                isClickEnabled = true;
                            }
                        }, 1000);
                    }
                }
            });

        }
    }

    public interface TranslateTypeAdapterFunc {
        void itemClick(int poi);
    }

}
