/*
 * Shows a list of messages, each row with its content and creation time. Taps report the row's
 * layout position through AnchorMsgItemAdapterFunc. A flag shared by all rows ignores further taps
 * for one second after each accepted one.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterMessageBean;

import java.util.List;

public class AnchorMsgItemAdapter extends RecyclerView.Adapter<AnchorMsgItemAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Held by reference, so the caller's changes show after notify calls. A null list makes
     * getItemCount throw.
     */
    private List<DownloadMasterMessageBean.DataBean.MessageList> portraitItemList ;
    private AnchorMsgItemAdapterFunc anchorMsgItemAdapterFunc;

    private boolean isClickEnabled = true;

    public AnchorMsgItemAdapter(Context context, List<DownloadMasterMessageBean.DataBean.MessageList> mDataSet, AnchorMsgItemAdapterFunc anchorMsgItemAdapterFunc) {
        this.mContext = context;
        this.portraitItemList = mDataSet;
        this.anchorMsgItemAdapterFunc = anchorMsgItemAdapterFunc;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_anchor_msg_item, parent, false);
        // The local variable shadows the class name, so ViewHolder refers to the instance from
        // here to the return.
        ViewHolder ViewHolder = new ViewHolder(itemView);
        return ViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadMasterMessageBean.DataBean.MessageList messageList = portraitItemList.get(position);

        holder.tvAnchorMsgItemTitle.setText(messageList.getMessage_content());
        // The empty-string prefix makes the time text, whatever its numeric or object type,
        // instead of letting an int be read as a resource id.
        holder.tvAnchorMsgItemTime.setText(""+messageList.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return portraitItemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAnchorMsgItemTitle;
        private TextView tvAnchorMsgItemTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAnchorMsgItemTitle = itemView.findViewById(R.id.tv_anchor_msg_item_title);
            tvAnchorMsgItemTime = itemView.findViewById(R.id.tv_anchor_msg_item_time);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because the flag belongs to the adapter, a tap on one row also blocks taps
                    // on every other row until the delayed reset runs 1000 ms later.
                    if(isClickEnabled){
                        anchorMsgItemAdapterFunc.checkClick(getLayoutPosition());

                        isClickEnabled = false;
                        long delayMillis = 1000;
                        // The reset is posted to the looper of the clicking thread, so it runs on
                        // the same thread that reads the flag.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isClickEnabled = true;
                            }
                        }, delayMillis);
                    }
                }
            });
        }
    }

    public interface AnchorMsgItemAdapterFunc{
        void checkClick(int position);
    }
}
