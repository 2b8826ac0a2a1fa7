/*
 * Lists activities, each with a status label and a name. onBindViewHolder turns the numeric status
 * into the time-line text. Clicks report the layout position through ActivitysItemAdapterFunc,
 * with a one-second lockout between accepted clicks.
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
import cn.tormebex.brailledisplay.http.bean.DownloadLastestActivityBean;

import java.util.List;

public class ActivitysItemAdapter extends RecyclerView.Adapter<ActivitysItemAdapter.DocumentViewHolder> {

    private Context mContext;
    private List<DownloadLastestActivityBean.DataBean.ActivityList> activityLists ;
    private ActivitysItemAdapterFunc activitysItemAdapterFunc;

    /**
     * One flag shared by every holder of this adapter: after a click on any row, all rows ignore
     * clicks for the next 1000 ms.
     */
    private boolean isClickEnabled = true;

    public ActivitysItemAdapter(Context context, List<DownloadLastestActivityBean.DataBean.ActivityList> mDataSet, ActivitysItemAdapterFunc activitysItemAdapterFunc) {
        this.mContext = context;
        this.activityLists = mDataSet;
        this.activitysItemAdapterFunc = activitysItemAdapterFunc;
    }


    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_activitys_list_item, parent, false);
        DocumentViewHolder documentViewHolder = new DocumentViewHolder(itemView);
        return documentViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        DownloadLastestActivityBean.DataBean.ActivityList activityList = activityLists.get(position);
        // Status 1 shows 直播中 when the description contains it, and otherwise the start time.
        // Status 2 shows 直播中 and status 3 shows 已结束. Any other status leaves the time view
        // untouched, so a recycled holder keeps the text from the row it showed before.
        if(activityList.getActivity_status() == 1){
            if(activityList.getActivity_description().contains("直播中")){
                holder.tvHeadlineTime.setText("直播中");
            }else{
                holder.tvHeadlineTime.setText(""+activityList.getStart_live_time());
            }
        }else if(activityList.getActivity_status() == 2){
            holder.tvHeadlineTime.setText("直播中");
        }else if(activityList.getActivity_status() == 3){
            holder.tvHeadlineTime.setText("已结束");
        }
        // The name is set for every status, unlike the time text above.
        holder.tvHeadlineName.setText(activityList.getActivity_name());
    }

    @Override
    public int getItemCount() {
        return activityLists.size();
    }

    class DocumentViewHolder extends RecyclerView.ViewHolder {
        private TextView tvHeadlineTime;
        private TextView tvHeadlineName;

        DocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHeadlineTime = itemView.findViewById(R.id.tv_headline_time);
            tvHeadlineName = itemView.findViewById(R.id.tv_headline_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isClickEnabled){
                        // getLayoutPosition gives the position as of the last layout pass, which
                        // is what the user saw when tapping.
                        activitysItemAdapterFunc.checkClick(getLayoutPosition());

                        isClickEnabled = false;
                        long delayMillis = 1000;
                        // The Handler binds to the looper of the thread running onClick, the main
                        // thread, so the flag is reset on that same thread.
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

    public interface ActivitysItemAdapterFunc{
        void checkClick(int position);
    }
}
