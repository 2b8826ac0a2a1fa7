/*
 * Shows goods entries as rows of activity_product_item with an image, the title and the price
 * description, and reports the position of a tapped row to a GoodsAdapterFunc. The click listener
 * is attached once in the view holder and reads getLayoutPosition at tap time, so it follows the
 * holder through recycling. One isClickEnabled flag shared by all rows turns taps off for one
 * second after each accepted tap.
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
import cn.tormebex.brailledisplay.http.bean.DownloadGoodsListBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsItemAdapter extends RecyclerView.Adapter<GoodsItemAdapter.DocumentViewHolder> {
    private Context mContext;
    private List<DownloadGoodsListBean.DataBean.GoodsBean> goodsBeans;
    private GoodsAdapterFunc goodsAdapterFunc;

    /**
     * Starts true. It is cleared when a tap is accepted and restored by a delayed Runnable, so
     * checkClick fires at most once per second across the whole list.
     */
    private boolean isClickEnabled = true;
    public GoodsItemAdapter(Context mContext, List<DownloadGoodsListBean.DataBean.GoodsBean> goodsBeans, GoodsAdapterFunc goodsAdapterFunc) {
        this.mContext = mContext;
        this.goodsBeans = goodsBeans;
        this.goodsAdapterFunc = goodsAdapterFunc;
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_product_item,
                viewGroup,false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder documentViewHolder, int i) {
        DownloadGoodsListBean.DataBean.GoodsBean goodsBean = goodsBeans.get(i);

        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, goodsBean.getGoods_image(), documentViewHolder.ivProductListIcon);
        // Prefixing "" turns a null title into the text "null" rather than passing null to
        // setText, and the next line does the same for the price description.
        documentViewHolder.tvProductListTitle.setText("" + goodsBean.getGoods_title());
        documentViewHolder.tvProductListAuthor.setText("" + goodsBean.getPrice_description());
    }

    @Override
    public int getItemCount() {
        return goodsBeans.size();
    }

    class DocumentViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivProductListIcon;
        private TextView tvProductListTitle;
        private TextView tvProductListAuthor;
        private TextView tvProductBuy;
        private LinearLayout llProductBuy;
        private LinearLayout llProductListItem;



        DocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            ivProductListIcon = itemView.findViewById(R.id.iv_product_list_icon);
            tvProductListTitle = itemView.findViewById(R.id.tv_product_list_title);
            tvProductListAuthor = itemView.findViewById(R.id.tv_product_list_author);
            tvProductBuy = itemView.findViewById(R.id.tv_product_buy);
            llProductBuy = itemView.findViewById(R.id.ll_product_buy);
            llProductListItem = itemView.findViewById(R.id.ll_product_list_item);
            // The listener is set in the constructor rather than on bind, so it lives as long as
            // the holder and has to look up the position when tapped.
            llProductListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled){
                        // goodsAdapterFunc is called without a null check, so the constructor
                        // needs a non-null listener. getLayoutPosition returns
                        // RecyclerView.NO_POSITION if the holder has no layout position at tap
                        // time.
                        goodsAdapterFunc.checkClick(getLayoutPosition());

                        isClickEnabled = false;
                        Handler handler = new Handler();
                        Runnable runnable =new Runnable() {
                            @Override
                            public void run() {
                                isClickEnabled = true;
                            }
                        };
                        // Runs the unlock one second later on the looper of the UI thread that
                        // handled the click. Without this post, the lock would stay off.
                        handler.postDelayed(runnable, 1000);
                    }
                }
            });
        }
    }

    public interface GoodsAdapterFunc{
        void checkClick(int position);
    }
}
