/*
 * Binds a list of order records to rows showing the goods image, title, price description, amount
 * paid and shipping state, and forwards taps on each row's status button to
 * UserOrderAdapterFunc.confirmClick. Binding picks one of three shipping states from the express
 * number and the received flag. One isClickEnabled flag, shared by all rows, limits the status
 * button to one handled tap per second across the whole list. The order list is kept by reference,
 * so changes the caller makes appear after a notify call.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.DownloadUserOrderListBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

public class UserOrderItemAdapter extends RecyclerView.Adapter<UserOrderItemAdapter.DocumentViewHolder> {
    private List<DownloadUserOrderListBean.DataBean.OrderListBean> orderListBeans;
    private UserOrderAdapterFunc userOrderAdapterFunc;
    private Context mContext;
    /**
     * Cleared when a status tap is handled and restored by a delayed runnable; a single flag
     * serves all holders.
     */
    private boolean isClickEnabled = true;

    public UserOrderItemAdapter(Context context, List<DownloadUserOrderListBean.DataBean.OrderListBean> orderListBeans
            , UserOrderAdapterFunc userOrderAdapterFunc) {
        mContext = context;
        this.orderListBeans = orderListBeans;
        this.userOrderAdapterFunc = userOrderAdapterFunc;
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_order_item, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        final DownloadUserOrderListBean.DataBean.OrderListBean orderListBean = orderListBeans.get(position);
        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, orderListBean.getGoods_image(), holder.ivOrderListIcon);
        holder.tvOrderListTitle.setText("" + orderListBean.getGoods_title());
        holder.tvOrderListAuthor.setText("" + orderListBean.getPrice_description());
        // Example: an order fee of 99.5 is shown as "实付：99.5元".
        holder.tvOrderListPay.setText("实付：" + orderListBean.getOrder_fee() + "元");
        // A null or empty express number means the order has not shipped; any non-empty number is
        // shown and the status button is made visible.
        if (orderListBean.getExpress_number() != null && orderListBean.getExpress_number().length() > 0) {
            holder.tvOrderListExpress.setText("物流单号：" + orderListBean.getExpress_number());
            holder.tvOrderStatus.setVisibility(View.VISIBLE);
            // Received orders get a disabled "已收货" button; a disabled view does not report clicks,
            // so confirmClick cannot fire from that button.
            if (orderListBean.isIs_received_goods()) {
                holder.tvOrderStatus.setText("已收货");
                holder.tvOrderStatus.setEnabled(false);
                holder.tvOrderStatus.setBackground(mContext.getResources().getDrawable(R.drawable.button_background_d8d8d8_2dp));
            } else {
                // Shipped but not yet received: the button is enabled so the user can confirm
                // receipt, and it is drawn with the second background drawable.
                holder.tvOrderStatus.setText("确认收货");
                holder.tvOrderStatus.setEnabled(true);
                holder.tvOrderStatus.setBackground(mContext.getResources().getDrawable(R.drawable.button_background_ffa842_2dp));
            }
        } else {
            // Unshipped orders show the pending text in place of an express number.
            holder.tvOrderListExpress.setText("待发货");
        }
    }

    @Override
    public int getItemCount() {
        return orderListBeans.size();
    }


    class DocumentViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivOrderListIcon;
        private TextView tvOrderListTitle;
        private TextView tvOrderListAuthor;
        private TextView tvOrderListPay;
        private TextView tvOrderListExpress;
        private TextView tvOrderStatus;
        private LinearLayout llOrderListItem;

        DocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            ivOrderListIcon = itemView.findViewById(R.id.iv_order_list_icon);
            tvOrderListTitle = itemView.findViewById(R.id.tv_order_list_title);
            tvOrderListAuthor = itemView.findViewById(R.id.tv_order_list_author);
            tvOrderListPay = itemView.findViewById(R.id.tv_order_list_pay);
            tvOrderListExpress = itemView.findViewById(R.id.tv_order_express);
            tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            llOrderListItem = itemView.findViewById(R.id.ll_order_list_item);


            // Only the status button takes taps here, not the whole row.
            tvOrderStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled){
                        // The layout position at tap time identifies which order the caller should
                        // confirm.
                        userOrderAdapterFunc.confirmClick(getLayoutPosition());
                        isClickEnabled = false;
                        //设置一秒内按钮只能点击一次
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isClickEnabled = true;
                            }
                        }, 1000);
                    }
                }
            });
        }
    }


    /**
     * Callbacks implemented by the owning screen; this adapter calls only confirmClick.
     */
    public interface UserOrderAdapterFunc {
        void confirmClick(int position);

        void checkClick(int position);
    }
}
