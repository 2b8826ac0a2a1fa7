/*
 * Shows the signed-in user's orders in a vertical list, loaded page by page through
 * DownloadUserOrderListModel. initView resets paging and asks for page 0 with 20 items per page.
 * Each success callback appends the page to orderListBeans; the first response builds the adapter
 * or shows the empty view, and any later response only refreshes the list. A page with exactly 20
 * items triggers the next request, so every page loads one after another without user action.
 * Confirming receipt of an order sends an upload whose success callback marks that row as
 * received.
 */
package cn.tormebex.brailledisplay.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.UserOrderItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadUserOrderListBean;
import cn.tormebex.brailledisplay.http.model.DownloadUserOrderListModel;

import java.util.ArrayList;
import java.util.List;

public class UserOrderActivity extends BaseActivity implements DownloadUserOrderListModel.DownloadUserOrderListModelInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_order_null)
    LinearLayout llOrderNull;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;

    /**
     * Created only when the first page holds at least one order; later pages and the receipt
     * update use it.
     */
    UserOrderItemAdapter userOrderItemAdapter;

    DownloadUserOrderListModel downloadUserOrderListModel;

    /**
     * Every downloaded order across all pages, in arrival order; it is also the list handed to the
     * adapter.
     */
    List<DownloadUserOrderListBean.DataBean.OrderListBean> orderListBeans = new ArrayList<>();

    /**
     * Index of the page most recently requested; DownloadUserOrderListModelSuccess uses 0 to tell
     * the first response from later ones.
     */
    int pageIndex = 0;

    /**
     * Row whose receipt confirmation is in flight; -1 means none has been requested yet.
     */
    int selectPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的订单");

        downloadUserOrderListModel = new DownloadUserOrderListModel(this, this);
        // Paging state is reset before the first request, so a repeated initView starts again from
        // page 0 with an empty list.
        pageIndex = 0;
        orderListBeans.clear();
        downloadUserOrderListModel.KrZhiliaoDownloadUserOrderList(pageIndex, 20);

    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void DownloadUserOrderListModelSuccess(DownloadUserOrderListBean.DataBean data) {

        // A null order list adds nothing; on the first page this leads to the empty view.
        if (data.getOrder_list() != null) {
            orderListBeans.addAll(data.getOrder_list());
        }

      //UI界面显示
        if (pageIndex == 0) {

            // The first page fills the screen: with orders it hides the empty view and attaches a
            // new adapter, and with none it shows the empty view and creates no adapter.
            if (orderListBeans != null && orderListBeans.size() > 0) {
                llOrderNull.setVisibility(View.GONE);

                userOrderItemAdapter = new UserOrderItemAdapter(this, orderListBeans, new UserOrderItemAdapter.UserOrderAdapterFunc() {
                    @Override
                    public void checkClick(int position) {
                    }

                    @Override
                    public void confirmClick(int position) {
                        //发起API请求，点击确认收货
                        selectPosition = position;
                        // The tapped row is remembered before the upload, so
                        // UploadUserIsReceivedGoodsSuccess knows which order to update.
                        downloadUserOrderListModel.KrZhiliaoUploadUserIsReceivedGoods(orderListBeans.get(position).getOrder_id());
                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvOrderList.setLayoutManager(layoutManager);
                rvOrderList.setAdapter(userOrderItemAdapter);

            } else {
                llOrderNull.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages were already appended to the adapter's list above, so a full refresh
            // redraws them.
            userOrderItemAdapter.notifyDataSetChanged();
        }

        // Only a full page of 20 asks for more. For example, 45 orders load as pages 0, 1 and 2
        // with 20, 20 and 5 items, and the short page stops the chain; with exactly 40, page 2
        // comes back empty and stops it.
        if (data.getOrder_list()!=null&&data.getOrder_list().size() == 20) {
            pageIndex++;
            downloadUserOrderListModel.KrZhiliaoDownloadUserOrderList(pageIndex, 20);
        }

    }

    @Override
    public void DownloadUserOrderListModelError() {

    }

    @Override
    public void DownloadUserOrderListModelFail(String msg) {

    }

    @Override
    public void UploadUserIsReceivedGoodsSuccess() {
        // Once confirmed, the order's flag is set locally and only that row is redrawn, without
        // reloading the list.
        if (selectPosition != -1) {
            orderListBeans.get(selectPosition).setIs_received_goods(true);
            userOrderItemAdapter.notifyItemChanged(selectPosition);
        }
    }
}
