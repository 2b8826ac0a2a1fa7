/*
 * Shows downloadable apps, each row with a logo, a name and a description taken from
 * DownloadBlockAppListBean.AppList. The logo is loaded through GlideUtils with a default drawable.
 * A tap reports the layout position through AppDownloadItemAdapterFunc, and a shared flag drops
 * further taps on any row for one second.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.DownloadBlockAppListBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

public class AppDownloadItemAdapter extends RecyclerView.Adapter<AppDownloadItemAdapter.DocumentViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so the rows follow the caller's list after a notify call. An index past
     * its size throws in onBindViewHolder.
     */
    private List<DownloadBlockAppListBean.DataBean.AppList> appLists ;
    private AppDownloadItemAdapterFunc appDownloadItemAdapterFunc;

    /**
     * Adapter-wide rather than per row, so the one-second lockout covers the whole list.
     */
    private boolean isClickEnabled = true;

    public AppDownloadItemAdapter(Context context, List<DownloadBlockAppListBean.DataBean.AppList> mDataSet, AppDownloadItemAdapterFunc appDownloadItemAdapterFunc) {
        this.mContext = context;
        this.appLists = mDataSet;
        this.appDownloadItemAdapterFunc = appDownloadItemAdapterFunc;
    }


    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated from mContext rather than the parent's context. attachToRoot is false because
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_app_download_item, parent, false);
        DocumentViewHolder documentViewHolder = new DocumentViewHolder(itemView);
        return documentViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        DownloadBlockAppListBean.DataBean.AppList appList = appLists.get(position);
        // Hands GlideUtils the context, a default drawable, the logo address and the target view;
        // this happens on every bind, so a recycled holder gets its image request replaced with
        // the new row's.
        GlideUtils.getInstance().loadBannerImage(mContext,R.drawable.image_user_icon,appList.getApp_logo(),holder.ivAppDownloadIcon);
        holder.tvAppDownloadTitle.setText(appList.getApp_name());
        holder.tvAppDownloadContent.setText(appList.getApp_description());

    }

    @Override
    public int getItemCount() {
        return appLists.size();
    }

    class DocumentViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAppDownloadIcon;
        private TextView tvAppDownloadTitle;
        private TextView tvAppDownloadContent;

        DocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAppDownloadIcon = itemView.findViewById(R.id.iv_app_download_icon);
            tvAppDownloadTitle = itemView.findViewById(R.id.tv_app_download_title);
            tvAppDownloadContent = itemView.findViewById(R.id.tv_app_download_content);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isClickEnabled){
                        // The callback runs before the flag is cleared, so a tap that the callback
                        // handles synchronously still counts as the one accepted tap in the
                        // window.
                        appDownloadItemAdapterFunc.checkClick(getLayoutPosition());

                        isClickEnabled = false;
                        long delayMillis = 1000;
                        // The re-enable is posted to the looper of the thread running onClick; the
                        // click flag is cleared once 1000 ms have passed.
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

    public interface AppDownloadItemAdapterFunc{
        void checkClick(int position);
    }
}
