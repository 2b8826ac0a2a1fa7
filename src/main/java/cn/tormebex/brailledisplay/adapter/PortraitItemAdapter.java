/*
 * Shows PortraitItem rows, each with a name and either an icon image or a text value. An icon id
 * of -1 selects the text form. Binding also sets the row container's content description, so a
 * screen reader reads the name, plus the value for text rows. Taps on the container go to the
 * optional PortraitItemInterface, throttled by a flag shared across rows that blocks further taps
 * for 1000 ms. The click listener is set anew in every bind and reports the position passed to
 * that bind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.PortraitItem;
import cn.tormebex.brailledisplay.utils.LogUtils;

import java.util.List;

public class PortraitItemAdapter extends RecyclerView.Adapter<PortraitItemAdapter.PortraitViewHolder> {

    private Context mContext;
    private List<PortraitItem> portraitItemList;
    private PortraitItemInterface portraitItemInterface;

    /**
     * Adapter-wide. After an accepted tap on any row, taps on all rows are ignored until the
     * delayed reset runs.
     */
    private boolean isClickEnabled = true;

    public PortraitItemAdapter(Context mContext, List<PortraitItem> portraitItemList,
                               PortraitItemInterface portraitItemInterface) {

        this.mContext = mContext;
        this.portraitItemList = portraitItemList;
        this.portraitItemInterface = portraitItemInterface;
    }


    @NonNull
    @Override
    public PortraitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.portrait_item_recycler_view, parent,false);
        return new PortraitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PortraitViewHolder holder, final int position) {
        PortraitItem portraitItem = portraitItemList.get(position);
        holder.portraitNameTv.setText(portraitItem.getPortraitName());
        // -1 marks an item with no icon, and any other value is passed to setImageResource as a
        // resource id. Example: an item built with icon -1 and content "On" shows the text view
        // with "On" and hides the image.
        if (portraitItem.getPortraitIcon() != -1) {
            holder.portraitIconIv.setImageResource(portraitItem.getPortraitIcon());
            // Only the content view is hidden here, and only the icon view in the other branch. The
            // shown view is made visible again, since a recycled holder keeps an earlier visibility.
            holder.portraitIconIv.setVisibility(View.VISIBLE);
            holder.portraitContentTv.setVisibility(View.GONE);

            // 没有内容的item，使用内容描述覆盖按钮名称
            holder.portraitItemRl.setContentDescription(portraitItem.getPortraitName());
        }
        else {
            holder.portraitContentTv.setText(portraitItem.getPortraitContent());
            holder.portraitContentTv.setVisibility(View.VISIBLE);
            holder.portraitIconIv.setVisibility(View.GONE);

            // 有内容的按钮，直接覆盖item控件的内容描述
            String contentDescription = portraitItem.getPortraitName()
                    + " " + portraitItem.getPortraitContent();
            holder.portraitItemRl.setContentDescription(contentDescription);
        }

        // Logs every bound position under the tag "devlog" through LogUtils.e, once per bind.
        LogUtils.e("devlog", "position = " + position);

        // A new listener is attached on each bind. It captures that bind's position rather than
        // reading the holder's position at tap time.
        holder.portraitItemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isClickEnabled) {
                    // The interface may be null, so the adapter works without a listener. A tap
                    // still trips the 1000 ms throttle in that case.
                    if (portraitItemInterface != null) {
                        portraitItemInterface.onItemClick(position);
                    }

                    isClickEnabled = false;
                    // new Handler() uses the looper of the creating thread. Click callbacks run on
                    // the main thread, so the flag is reset there after 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            isClickEnabled = true;
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return portraitItemList.size();
    }

    public interface PortraitItemInterface {
        void onItemClick(int position);
    }

    class PortraitViewHolder extends RecyclerView.ViewHolder {

        private TextView portraitNameTv;
        private ImageView portraitIconIv;
        private TextView portraitContentTv;
        private RelativeLayout portraitItemRl;

        /**
         * All four views are looked up once here. The ids must exist in
         * portrait_item_recycler_view, or the later setText, setImageResource and setVisibility
         * calls throw on null.
         */
        PortraitViewHolder(@NonNull View item) {
            super(item);
            portraitNameTv = item.findViewById(R.id.portrait_item_name_tv);
            portraitIconIv = item.findViewById(R.id.portrait_item_iv);
            portraitContentTv = item.findViewById(R.id.portrait_item_content_tv);
            portraitItemRl = item.findViewById(R.id.portrait_item_rl);
        }
    }
}
