/*
 * Shows a list of recharge packages as selectable rows. Each GoodsListBean supplies two numbers,
 * and its isChecked flag chooses the colours, background and spoken description. A row click only
 * reports the position through AccountLabelAdapterFunc. The adapter never changes isChecked
 * itself, so a row's look changes only after the caller updates the bean and asks the adapter to
 * rebind.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.GoodsListBean;

import java.util.List;

public class AccountLabelAdapter extends RecyclerView.Adapter<AccountLabelAdapter.LabelHolder> {

    private Context context;
    /**
     * Held by reference rather than copied, so the caller's edits appear only after a notify call
     * on this adapter.
     */
    private List<GoodsListBean> goodsListBeans;
    AccountLabelAdapterFunc accountLabelAdapterFunc;

    public AccountLabelAdapter(Context context,List<GoodsListBean> goodsListBeans, AccountLabelAdapterFunc accountLabelAdapterFunc){
        this.context = context;
        this.goodsListBeans = goodsListBeans;
        this.accountLabelAdapterFunc = accountLabelAdapterFunc;
    }

    @Override
    public AccountLabelAdapter.LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets layout params from the parent while RecyclerView
        // stays in charge of attaching it.
        LabelHolder holder = new LabelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_recharge_item, parent,
                false));
        return holder;
    }

    @Override
    public void onBindViewHolder(AccountLabelAdapter.LabelHolder holder, int position) {
        Log.e("sunnn","position = " +position);
        GoodsListBean goodsListBean = goodsListBeans.get(position);
        // The empty-string prefix turns the number into text; an int passed straight to setText
        // would be taken as a string resource id.
        holder.tvDiamondPrice.setText(""+goodsListBean.getDiamonds_number());
        holder.tvDiamondNum.setText(""+goodsListBean.getPrice());

        // Both branches set every styled property, so a recycled holder never keeps the other
        // state's colours or background. The content description is built by concatenation, for
        // example 60 and 6 give "60兑换6已选中" when checked and "60兑换6未选中" when not.
        if (goodsListBean.isChecked()) {
            holder.tvDiamondPrice.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            holder.tvDiamondNum.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            holder.llActivityRechargeItem.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
            holder.llActivityRechargeItem.setContentDescription(goodsListBean.getDiamonds_number()+"兑换"+goodsListBean.getPrice()+"已选中");
        } else {
            holder.tvDiamondPrice.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tvDiamondNum.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.llActivityRechargeItem.setBackgroundResource(R.drawable.button_background_f3f3f3_3dp);
            holder.llActivityRechargeItem.setContentDescription(goodsListBean.getDiamonds_number()+"兑换"+goodsListBean.getPrice()+"未选中");
        }
    }

    @Override
    public int getItemCount() {
        return goodsListBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant view type lets any holder be reused for any row.
        return 100;
    }

    class LabelHolder extends RecyclerView.ViewHolder {
        private LinearLayout llActivityRechargeItem;
        private TextView tvDiamondPrice;
        private TextView tvDiamondNum;

        public LabelHolder(View itemView) {
            super(itemView);
            llActivityRechargeItem = itemView.findViewById(R.id.ll_activity_recharge_item);
            tvDiamondPrice = itemView.findViewById(R.id.tv_recharge_diamond_price);
            tvDiamondNum = itemView.findViewById(R.id.tv_recharge_diamond_num);

            // The listener is set once per holder, and the position is read when the click
            // happens, so it follows the row after moves. getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) while a row is being removed, and that value is passed
            // on as is.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accountLabelAdapterFunc.checkClick(getAdapterPosition());
                }
            });
        }
    }

    public interface AccountLabelAdapterFunc {
        void checkClick(int position);
    }
}
