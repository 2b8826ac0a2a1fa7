/*
 * Shows the paid advanced tests of one block and subject as a vertical list and opens a test's
 * detail screen when a row is tapped. initView reads the block and subject from the Intent and
 * also stores them through SPUtils, where the result screen reads them back. Each success callback
 * appends its page, rebuilds the adapter over the whole list and decides whether to request
 * another page. The back button and the back key both finish with the same result.
 */
package cn.tormebex.brailledisplay.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.JobAdvancedPaymentTestListAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedPaymentTestListBean;
import cn.tormebex.brailledisplay.http.bean.PaymentTestListBean;
import cn.tormebex.brailledisplay.http.model.DownloadJobAdvancedPaymentTestListModel;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paid advanced tests for one block and subject. It loads them 20 per page, chaining
 * requests until a short page arrives, and reloads from the start on resume unless a load is still running.
 */
public class JobAdvancedBlockPaymentTestListActivity extends BaseActivity implements DownloadJobAdvancedPaymentTestListModel.DownloadJobAdvancedPaymentTestListInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_activity_job_advanced_payment_block_list)
    LinearLayout llActivityProfessionGuide;
    @BindView(R.id.rv_profession_list)
    RecyclerView rvProfessionList;

    DownloadJobAdvancedPaymentTestListModel downloadJobAdvancedPaymentTestListModel;

    /**
     * Holds the tests of every page loaded so far; it is cleared before each reload so page 0
     * starts from empty.
     */
    List<PaymentTestListBean> testListBeans = new ArrayList<>();

    /**
     * Used only when there is no Intent; with an Intent, initView falls back to 3 and 1 instead.
     */
    int block_id = 3;
    int subject_id = 0;

    /**
     * Zero-based page number sent with each request; raised by one after each full page.
     */
    int pageIndex = 0;

    /**
     * True from the first request of a chain until it ends with a short page, a failure or an
     * error; while it is true, onResume returns without reloading.
     */
    boolean loading = false;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_advanced_payment_block_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("测试");
        tvTitle.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null){
            block_id = intent.getIntExtra("block_id", 3);
            subject_id = intent.getIntExtra("subject_id", 1);
            // Stored so JobAdvancedBlockPaymentTestResultActivity can reload this same list
            // through SPUtils without receiving these extras.
            SPUtils.putInt("block_id", block_id);
            SPUtils.putInt("subject_id", subject_id);
        }
        testListBeans.clear();
        // The model takes this activity as its callback and must exist before onResume sends the
        // first request.
        downloadJobAdvancedPaymentTestListModel = new DownloadJobAdvancedPaymentTestListModel(this, this);

    }

    @Override
    public void initPresenter() {

    }
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishes with result code 1100 and from_page "100", the same result onKeyDown
                // sends for the back key.
                setResult(1100, new Intent().putExtra("from_page", "100"));
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (loading) {
            return;
        }
        testListBeans.clear();
        pageIndex = 0;
        loading = true;
        // Requests page 0 with a page size of 20; the callbacks below either continue or end the
        // chain.
        downloadJobAdvancedPaymentTestListModel.KrZhiliaoDownloadJobAdvancedPaymentTestList(block_id, subject_id, pageIndex, 20);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void DownloadJobAdvancedPaymentTestListSuccess(DownloadJobAdvancedPaymentTestListBean.DataBean result) {
        if (result.getJob_advanced_test_list() != null) {
            testListBeans.addAll(result.getJob_advanced_test_list());
        }
        // A new adapter and layout manager are set on every page over the full accumulated list,
        // so the view always shows every row loaded so far.
        JobAdvancedPaymentTestListAdapter adapter = new JobAdvancedPaymentTestListAdapter(this, testListBeans, new JobAdvancedPaymentTestListAdapter.JobAdvancedTestListAdapterFunc() {
            @Override
            public void itemClick(int position) {
                // Passes the tapped row's test_id and this screen's block_id to the detail screen.
                startActivity(new Intent().putExtra("test_id", testListBeans.get(position).getTest_id())
                        .putExtra("block_id", block_id).setClass(JobAdvancedBlockPaymentTestListActivity.this, JobAdvancedBlockPaymentTestDetailActivity.class));
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProfessionList.setLayoutManager(manager);
        rvProfessionList.setAdapter(adapter);

        // A full page means more tests may follow, so fetch the next page
        if (result.getJob_advanced_test_list() != null && result.getJob_advanced_test_list().size() == 20){
            pageIndex += 1;
            downloadJobAdvancedPaymentTestListModel.KrZhiliaoDownloadJobAdvancedPaymentTestList(block_id, subject_id, pageIndex, 20);
        } else {
            // A page of fewer than 20 tests, or a missing list, ends the chain; for example, 45
            // tests arrive as pages of 20, 20 and 5.
            loading = false;
        }

    }

    @Override
    public void DownloadJobAdvancedPaymentTestListFail(String message) {
        loading = false;
        LogUtil.e("jobtest", "message is: " + message);
        // Only the message "no user" opens UserLogoutDialog; other failures are only logged.
        if (message.equals("no user")){
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadJobAdvancedPaymentTestListError() {
        // Clearing the flag lets the next onResume start a fresh load.
        loading = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                setResult(1100, new Intent().putExtra("from_page", "100"));
                finish();
                break;
        }
        // The key event still goes to the superclass after finish is called.
        return super.onKeyDown(keyCode, event);
    }
}
