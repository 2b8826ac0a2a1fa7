/*
 * Shows the signed-in user's documents in a vertical list, fetched 20 at a time from
 * DownloadUserDocListModel, whose success callback feeds initRecycleView. Page 0 builds the
 * adapter and chooses between the list and the empty layout. Each later page is appended to the
 * shared documentListBeans and the adapter is refreshed, and a full page triggers the next
 * request. Tapping an item either confirms and requests a deletion, which on success reloads from
 * page 0, or opens DocumentDetailActivity, whose result writes the new reading percentage into the
 * row remembered in selectPosition.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.DocumentItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadUserDocListBean;
import cn.tormebex.brailledisplay.http.model.DownloadUserDocListModel;
import cn.tormebex.brailledisplay.ui.trans.DocumentDetailActivity;
import cn.tormebex.brailledisplay.utils.DialogUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class UserDocumentActivity extends BaseActivity implements DownloadUserDocListModel.DownloadUserDocListModelInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    @BindView(R.id.ll_document_rv)
    LinearLayout llDocumentRv;
    @BindView(R.id.ll_document_null)
    LinearLayout llDocumentNull;

    /**
     * Created in initView and reused for every page request and every deletion, so all responses
     * come back through this activity's callbacks.
     */
    DownloadUserDocListModel downloadUserDocListModel;
    /**
     * Zero-based index of the page requested last; initRecycleView reads it to tell the first page
     * from later ones.
     */
    int pageIndex = 0;
    /**
     * Index of the item last opened for reading, kept so onActivityResult knows which row to
     * update.
     */
    int selectPosition = 0;
    DocumentItemAdapter documentItemAdapter;
    /**
     * Single backing list handed to the adapter; pages are appended to it, and it is cleared
     * before any reload from page 0.
     */
    List<DownloadUserDocListBean.DataBean.DocumentListBean> documentListBeans = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_document;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的文档");

        // Reset before the first request so that the first response goes through the page-0 branch
        // and builds the adapter.
        pageIndex = 0;
        documentListBeans.clear();
        downloadUserDocListModel = new DownloadUserDocListModel(this, this);
        downloadUserDocListModel.krZhiliaoDownloadUserDocList(pageIndex, 20);

    }

    /**
     * Appends the page's items, or nothing if the response list is null. On page 0 it then creates
     * the adapter and layout manager or shows the empty view; on later pages it only notifies the
     * existing adapter.
     */
    public void initRecycleView(DownloadUserDocListBean.DataBean documentBean){
        if(documentBean.getCoupon_list() != null){
            documentListBeans.addAll(documentBean.getCoupon_list());
        }
        // Only the first page creates an adapter; later pages rely on it already existing over the
        // same list.
        if(pageIndex == 0) {
            if( documentListBeans!= null && documentListBeans.size() > 0){

                llDocumentNull.setVisibility(View.GONE);
                llDocumentRv.setVisibility(View.VISIBLE);

                documentItemAdapter = new DocumentItemAdapter(this, documentListBeans, new DocumentItemAdapter.DocumentAdapterFunc() {
                    @Override
                    public void updateClick(int clickPosition) {
                        // The delete request is only sent after the user confirms, and the id is
                        // read from the list at the moment of the click.
                        DialogUtils.getInstance().DocumentHasReadDialog(UserDocumentActivity.this, "是否确定删除文档《" + documentListBeans.get(clickPosition).getDoc_title() + "》？", "确定", "取消",new DialogUtils.DocumentHasReadInterface() {
                            @Override
                            public void DocumentHasReadShare() {
                                downloadUserDocListModel.krZhiliaoDeleteUserDoc(documentListBeans.get(clickPosition).getDoc_id());
                            }

                            @Override
                            public void DocumentHasReadDetail() {

                            }
                        });
                    }

                    @Override
                    public void checkClick(int clickPosition) {
                        // Stored before launching so the returned percentage can be matched to
                        // this row; the request code 1000 is not checked when the result comes
                        // back.
                        selectPosition = clickPosition;
                        Log.e("sunnn", "selectPosition = " + selectPosition + "   documentListBeans.get(selectPosition) = " +  documentListBeans.get(selectPosition).getReading_percent());
                        startActivityForResult(new Intent().setClass(mContext, DocumentDetailActivity.class)
                                        .putExtra("in_type", 1)
                                        .putExtra("reading_percent", documentListBeans.get(clickPosition).getReading_percent())
                                        .putExtra("doc_name", documentListBeans.get(clickPosition).getDoc_title())
                                        .putExtra("doc_id", documentListBeans.get(clickPosition).getDoc_id())
                                        .putExtra("doc_url", documentListBeans.get(clickPosition).getStandard_doc_url()),
                                1000);
                    }
                });
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
                layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                rvDocument.setLayoutManager(layoutManager2);
                rvDocument.setAdapter(documentItemAdapter);

            } else {
                llDocumentNull.setVisibility(View.VISIBLE);
                llDocumentRv.setVisibility(View.GONE);
            }
        } else {
            documentItemAdapter.notifyDataSetChanged();
        }

        // A full page means there may be more documents to load
        if(documentBean.getCoupon_list() != null && documentBean.getCoupon_list().size() == 20){
            // With 45 documents, pages 0 and 1 return 20 each and each requests the next page,
            // while page 2 returns 5 and loading stops. A total that is an exact multiple of 20
            // costs one extra request that returns an empty page.
            pageIndex++;
            downloadUserDocListModel.krZhiliaoDownloadUserDocList(pageIndex, 20);
        }

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void DownloadUserDocListSuccess(DownloadUserDocListBean.DataBean documentBean) {
        initRecycleView(documentBean);
    }

    /**
     * Errors change nothing, so the list or empty view stays as it was last shown.
     */
    @Override
    public void DownloadUserDocListError() {

    }

    @Override
    public void DownloadUserDocListFail(String message) {
        LogUtil.e("sunnn", "message is: " + message );
        // A "no user" message hands off to the base class's logout dialog; any other message is
        // only logged.
        if (message.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DeleteUserDocSuccess() {
        // Clearing the list and resetting to page 0 sends the reload through the page-0 branch,
        // which rebuilds the adapter and rechecks the empty view.
        pageIndex = 0;
        documentListBeans.clear();
        downloadUserDocListModel.krZhiliaoDownloadUserDocList(pageIndex, 20);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 carries a reading percentage; other results, including a cancelled
        // detail screen, leave the list alone, and a missing extra reads as 0.
        if(resultCode == 1001){ // 更新进度
            int reading_percent = data.getIntExtra("reading_percent", 0);
            // Guards against the list having shrunk since the item was opened, for example after a
            // reload.
            if(selectPosition < documentListBeans.size()) {
                documentListBeans.get(selectPosition).setReading_percent(reading_percent);
                documentItemAdapter.notifyItemChanged(selectPosition);
                Log.e("sunnn", "selectPosition = " + selectPosition + "   documentListBeans.get(selectPosition) = " +  documentListBeans.get(selectPosition).getReading_percent());
            }

        }
    }
}
