/*
 * Lists the shop's goods. initView shows the order entry in the header, underlines the buy-notes
 * link and asks DownloadGoodsListModel for the goods list. The success callback builds a
 * GoodsItemAdapter over the returned goods and installs it with a vertical layout manager. A tap
 * on an item comes back as a position: types 2 and 4 open GoodsDetailActivity with the item's
 * goods_id and price, type 3 starts a download-and-install through MyUtils, and other types do
 * nothing. The header links open UserOrderActivity and NoteToBuyActivity.
 */
package cn.tormebex.brailledisplay.ui.order;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.GoodsItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadGoodsListBean;
import cn.tormebex.brailledisplay.http.model.DownloadGoodsListModel;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

                                                                                                    /**知了商城*/
public class ShoppingCenterActivity extends BaseActivity implements
        DownloadGoodsListModel.DownloadGoodsListModelInterface{

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.ll_course_order)
    LinearLayout llCourseOrder;
    @BindView(R.id.tv_course_order)
    TextView tvCourseOrder;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.tv_notes_to_buy)
    TextView tvNotesToBuy;

    GoodsItemAdapter goodsItemAdapter;
    /**
     * Starts empty and is replaced, not appended to, on each list response; the item-click
     * callback reads whatever list this field holds at tap time.
     */
    List<DownloadGoodsListBean.DataBean.GoodsBean> goodsBeans = new ArrayList<>();

    DownloadGoodsListModel downloadGoodsListModel;//下载商品列表数据

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_center;
    }

    @Override
    public void initView() {
        tvTitle.setText("知了商城");
        // Made visible so the header's order entry, labelled 我的订单, leads to UserOrderActivity.
        llCourseOrder.setVisibility(View.VISIBLE);
        tvCourseOrder.setText("我的订单");
        // Underlines the buy-notes link; setFlags replaces the paint's whole flag set rather than
        // adding to it.
        tvNotesToBuy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        downloadGoodsListModel = new DownloadGoodsListModel(this,this);
        //下载商城商品列表
        downloadGoodsListModel.KrZhiliaoDownloadShoppingMallList();
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.iv_back, R.id.ll_course_order, R.id.ll_notes_to_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_course_order:
                startActivity(new Intent().setClass(ShoppingCenterActivity.this, UserOrderActivity.class));
                break;
            case R.id.ll_notes_to_buy:
                startActivity(new Intent().setClass(ShoppingCenterActivity.this, NoteToBuyActivity.class));
                break;
        }
    }

    /*商品列表数据返回*/
    @Override
    public void DownloadGoodsListModelSuccess(DownloadGoodsListBean.DataBean data) {
        // The returned list becomes the one field that both the adapter and the click callback
        // use.
        goodsBeans = data.getGoods_list();

        goodsItemAdapter = new GoodsItemAdapter(this, goodsBeans, new GoodsItemAdapter.GoodsAdapterFunc() {
            @Override
            public void checkClick(int pos) {
                // Ignores a position past the current list; for example, pos 5 with 5 goods is
                // dropped.
                if (pos < goodsBeans.size()){
                    // Types 2 and 4 lead to the same detail screen, sending the same two extras.
                    if (goodsBeans.get(pos).getGoods_type() == 2){
                        startActivity(new Intent()
                                .putExtra("goods_id",goodsBeans.get(pos).getGoods_id())
                                .putExtra("price",goodsBeans.get(pos).getPrice())
                                .setClass(ShoppingCenterActivity.this, GoodsDetailActivity.class));
                    }else if (goodsBeans.get(pos).getGoods_type() == 3){
                        // Type 3 is not opened as a detail page; it shows the toast 开始下载 and hands
                        // a fixed package address to MyUtils to download and install.
                        KrUtils.toast("开始下载");
                        MyUtils.DownloadAndInstall(ShoppingCenterActivity.this,"https://files.example/app/app_package/reader.apk");
                    }else if (goodsBeans.get(pos).getGoods_type() == 4){
                        startActivity(new Intent()
                                .putExtra("goods_id",goodsBeans.get(pos).getGoods_id())
                                .putExtra("price",goodsBeans.get(pos).getPrice())
                                .setClass(ShoppingCenterActivity.this, GoodsDetailActivity.class));
                    }
                }
            }
        });

        // A new layout manager and adapter are set on every successful response, so a repeat
        // response replaces the shown list instead of merging into it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProductList.setLayoutManager(layoutManager);
        rvProductList.setAdapter(goodsItemAdapter);

    }

    @Override
    public void DownloadGoodsListModelError() {

    }

    @Override
    public void DownloadGoodsListModelFail(String msg) {

    }
}
