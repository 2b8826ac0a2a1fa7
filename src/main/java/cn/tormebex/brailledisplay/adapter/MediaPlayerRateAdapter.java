/*
 * Shows a list of strings in pop_select_trans_type_item rows, each with a title and a separator
 * line view. Taps on the title container are reported by layout position to the
 * TranslateTypeAdapterFunc given at construction. A shared isClickEnabled flag drops every further
 * tap on any row for 1000 ms after one is accepted.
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

import java.util.List;

public class MediaPlayerRateAdapter extends RecyclerView.Adapter<MediaPlayerRateAdapter.TranslateTypeViewHolder> {

    private Context mContext;
    private List<String> portraitItemList;
    private TranslateTypeAdapterFunc translateTypeAdapterFunc;

    /**
     * Shared by all holders. It is false only during the 1000 ms after an accepted tap.
     */
    private boolean isClickEnabled = true;

    public MediaPlayerRateAdapter(Context mContext,
                                  List<String> portraitItemList,
                                  TranslateTypeAdapterFunc translateTypeAdapterFunc) {

        this.mContext = mContext;
        this.portraitItemList = portraitItemList;
        this.translateTypeAdapterFunc = translateTypeAdapterFunc;
    }


    @NonNull
    @Override
    public TranslateTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_select_trans_type_item, parent,false);
        return new TranslateTypeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull TranslateTypeViewHolder holder, int position) {

        // The string is shown as is, with no formatting. The callback receives only a position, so
        // the owner maps it back to its own list.
        String name = portraitItemList.get(position);
        holder.tvTransTypeItemTitle.setText(name);
        // Only the first row hides its line view. Other positions show it.
        if (position == 0){
            holder.tvTransTypeItemLine.setVisibility(View.GONE);
        } else {
            holder.tvTransTypeItemLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return portraitItemList.size();
    }

    public interface TranslateTypeAdapterFunc{
        void itemClick(int position);
    }

    class TranslateTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTransTypeItemTitle,tvTransTypeItemLine;
        private LinearLayout llTransTypeItemTitle;

        TranslateTypeViewHolder(@NonNull View item) {
            super(item);
            llTransTypeItemTitle = item.findViewById(R.id.ll_trans_type_item_title);
            tvTransTypeItemLine = item.findViewById(R.id.tv_trans_type_item_line);
            tvTransTypeItemTitle = item.findViewById(R.id.tv_trans_type_item_title);

            // The listener sits on llTransTypeItemTitle rather than the whole item view, so taps
            // on other parts of the row are not reported.
            llTransTypeItemTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isClickEnabled) {
                        // The position is read at tap time, so a row that moved since binding
                        // still reports its current index. translateTypeAdapterFunc must be
                        // non-null, since it is called without a check.
                        translateTypeAdapterFunc.itemClick(getLayoutPosition());
                        isClickEnabled = false;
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
