/*
 * Shows the paid subjects of one job-advanced block and lets the user subscribe to the block or
 * open a subject. initView reads block_id, resets paging and asks the model for page 0. The model
 * answers through the success and fail callbacks on this activity. Each full page of 20 triggers
 * the next request, and every page is appended to jobAdvancedSubjectLists. Item clicks and the
 * subscribe row both go through btnClick, which sends a logged-out user to login first.
 * onActivityResult either marks the remembered item as paid or replays the button the user pressed
 * before logging in.
 */
package cn.tormebex.brailledisplay.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.JobAdvancedCoursePaymentTestListAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedPaymentSubjectListBean;
import cn.tormebex.brailledisplay.http.model.DownloadJobAdvancedPaymentSubjectListModel;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCoursePayActivity;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class JobAdvancedBlockPaymentListActivity extends BaseActivity implements DownloadJobAdvancedPaymentSubjectListModel.DownloadJobAdvancedPaymentSubjectListInterface{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_order)
    TextView tvCourseOrder;
    @BindView(R.id.iv_course_subscribe)
    ImageView ivCourseSubscribe;
    @BindView(R.id.ll_course_order)
    LinearLayout llCourseOrder;
    @BindView(R.id.rv_profession_list)
    RecyclerView rvProfessionList;
    // model层请求对象
    DownloadJobAdvancedPaymentSubjectListModel downloadJobAdvancedPaymentSubjectListModel;
    // 专业列表
    JobAdvancedCoursePaymentTestListAdapter jobAdvancedCoursePaymentTestListAdapter;
    /**
     * Accumulates every page received since initView cleared it. Page 0 hands this list to the
     * adapter, and later pages are appended here before the adapter is notified.
     */
    List<DownloadJobAdvancedPaymentSubjectListBean.DataBean.JobAdvancedSubjectList> jobAdvancedSubjectLists = new ArrayList<>();
    /**
     * Item picked by the last list click and read by btnClick case 1. It stays null until an item
     * has been clicked.
     */
    DownloadJobAdvancedPaymentSubjectListBean.DataBean.JobAdvancedSubjectList jobAdvancedSubjectList;
    /**
     * Default only: initView overwrites it from the intent's block_id extra, which also defaults
     * to 3.
     */
    int block_id = 3; // 3:题库解析 4:初中试题 5:高中试题 6:模拟测试
    /**
     * Zero-based page counter. Page 0 builds the adapter; any later page only refreshes it.
     */
    int pageIndex = 0;
    boolean isSubscribe = false;
    /**
     * 获取的数据相关
     */
    @Override
    public void DownloadJobAdvancedPaymentSubjectListSuccess(DownloadJobAdvancedPaymentSubjectListBean.DataBean data) {
        // Items are appended before the adapter is built, so the first page's items are already in
        // the list the adapter receives.
        jobAdvancedSubjectLists.addAll(data.getJob_advanced_subject_list());
        // For example, the first response (pageIndex 0) creates the adapter and a vertical layout
        // manager. The responses for pages 1, 2 and so on reach the else branch and only call
        // notifyDataSetChanged.
        if (pageIndex == 0) {
            jobAdvancedCoursePaymentTestListAdapter = new JobAdvancedCoursePaymentTestListAdapter(
                    JobAdvancedBlockPaymentListActivity.this,
                    block_id,
                    jobAdvancedSubjectLists,
                    new JobAdvancedCoursePaymentTestListAdapter.JobAdvancedCoursePaymentTestListFunc() {
                        @Override
                        public void itemClick(int position) {
                            // Ignores positions beyond the current list size. Otherwise the click
                            // records the item and runs the same path as button index 1.
                            if (position < jobAdvancedSubjectLists.size()) {
                                selectPosition = position;
                                jobAdvancedSubjectList = jobAdvancedSubjectLists.get(position);
                                btnIndex = 1;
                                btnClick(btnIndex);
                            }
                        }
                    }
            );
            LinearLayoutManager llm = new LinearLayoutManager(mContext);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            rvProfessionList.setLayoutManager(llm);
            rvProfessionList.setAdapter(jobAdvancedCoursePaymentTestListAdapter);
        } else {
            if (jobAdvancedCoursePaymentTestListAdapter != null) {
                jobAdvancedCoursePaymentTestListAdapter.notifyDataSetChanged();
            }
        }
        // 每页20条，满页时继续请求下一页
        if (data.getJob_advanced_subject_list() != null && data.getJob_advanced_subject_list().size()==20) {
            // Example: 45 subjects arrive as pages of 20, 20 and 5. The first two responses raise
            // pageIndex to 1 and then 2, and the short third page stops the chain. When the total
            // is a multiple of 20, one extra request is sent.
            pageIndex++;
            downloadJobAdvancedPaymentSubjectListModel.KrZhiliaoDownloadJobAdvancedPaymentSubjectList(block_id,20,pageIndex);
        }
        // The subscription flag is reapplied from every page, so the last response wins. Unlike
        // the toggle callback below, this path changes neither the content description nor shows a
        // toast.
        this.isSubscribe = data.isIs_subscribe();
        if (isSubscribe) {
            tvCourseOrder.setText("已订阅");
            ivCourseSubscribe.setVisibility(View.GONE);
            tvCourseOrder.setTextColor(getResources().getColor(R.color.color_ffa842));
        } else {
            tvCourseOrder.setText("订阅");
            ivCourseSubscribe.setVisibility(View.VISIBLE);
            tvCourseOrder.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }
    @Override
    public void UploadJobAdvancedBlockSubjectSuccess(boolean subscribe) {
        // Result of the subscribe toggle sent by btnClick case 0. It updates the same views as the
        // list callback, sets the row's spoken description and confirms with a toast.
        this.isSubscribe = subscribe;
        if (isSubscribe) {
            tvCourseOrder.setText("已订阅");
            ivCourseSubscribe.setVisibility(View.GONE);
            tvCourseOrder.setTextColor(getResources().getColor(R.color.color_ffa842));
            llCourseOrder.setContentDescription("已订阅，按钮，双击切换");
            KrUtils.toast("订阅成功");
        } else {
            tvCourseOrder.setText("订阅");
            ivCourseSubscribe.setVisibility(View.VISIBLE);
            tvCourseOrder.setTextColor(getResources().getColor(R.color.color_333333));
            llCourseOrder.setContentDescription("订阅，按钮，双击切换");
            KrUtils.toast("已取消订阅");
        }
    }
    @Override
    public void DownloadJobAdvancedPaymentSubjectListFail(String reason) {
        LogUtil.e("devlog","message is: " + reason);
        // Only the exact reason "no user" opens the logout dialog; any other reason is just
        // logged.
        if (reason.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }
    @Override
    public void DownloadJobAdvancedPaymentSubjectListError() {
    }
    // 菜单相关
    int btnIndex = 0;
    /**
     * Position of the last clicked item. It is stored in SPUtils before payment and read back in
     * onActivityResult.
     */
    int selectPosition = 0;
    /**
     * Acts only when both the isLogin and is500Login preferences are true. Otherwise it opens
     * LoginActivity with request code 2000 and the pending btn_index, and a 1080 result later
     * calls this method again with that index.
     */
    public void btnClick(int btnIndex) {
        if (SPUtils.getBoolean("isLogin", false) && SPUtils.getBoolean("is500Login", false)) {
            switch (btnIndex) {
                case 0://订阅
                    downloadJobAdvancedPaymentSubjectListModel.KrZhiliaoUploadJobAdvancedBlockSubscribe(block_id);
                    break;
                case 1: // 点击列表中的试题
                    // A paid block-3 item opens the test list by subject_id. Paid items in other
                    // blocks open the detail screen by test_id.
                    if (jobAdvancedSubjectList.isHas_payed()) { // 已付费，直接进入试题界面
                        if (block_id == 3) {
                            startActivity(new Intent()
                                    .putExtra("subject_id", jobAdvancedSubjectList.getSubject_id())
                                    .putExtra("block_id", block_id)
                                    .setClass(JobAdvancedBlockPaymentListActivity.this, JobAdvancedBlockPaymentTestListActivity.class));
                        } else {
                            startActivity(new Intent()
                                    .putExtra("test_id", jobAdvancedSubjectList.getTest_id())
                                    .putExtra("block_id", block_id)
                                    .setClass(JobAdvancedBlockPaymentListActivity.this, JobAdvancedBlockPaymentTestDetailActivity.class));
                        }
                    } else { // 没有付费，进入付费界面
                        // An unpaid item opens the payment screen with request code 1600. Block 3
                        // sends input_type 1; other blocks send input_type 4 and also add test_id.
                        if (block_id == 3) {
                            startActivityForResult(new Intent()
                                    .putExtra("subject_id", jobAdvancedSubjectList.getSubject_id())
                                    .putExtra("input_type", 1)
                                    .putExtra("block_id", block_id)
                                    .setClass(JobAdvancedBlockPaymentListActivity.this, GrandMasterCoursePayActivity.class), 1600);
                        } else {
                            startActivityForResult(new Intent()
                                    .putExtra("subject_id", jobAdvancedSubjectList.getSubject_id())
                                    .putExtra("input_type", 4)
                                    .putExtra("block_id", block_id)
                                    .putExtra("test_id",jobAdvancedSubjectList.getTest_id())
                                    .setClass(JobAdvancedBlockPaymentListActivity.this, GrandMasterCoursePayActivity.class), 1600);
                        }
                        // 记住所选位置，支付返回后据此刷新该项
                        SPUtils.putInt("payment_select_position", selectPosition);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // 跳转去登录
            startActivityForResult(new Intent().putExtra("btn_index", btnIndex).putExtra("input_type",3).setClass(mContext,LoginActivity.class),2000);
        }
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_job_advanced_block_payment_list;
    }
    @Override
    public void initPresenter() {
    }
    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to block 3 when the extra is missing.
            block_id = intent.getIntExtra("block_id", 3);
        }
        // Only blocks 3 and 6 make the subscribe row visible. Blocks 4 and 5 keep the layout's
        // default visibility, and an unlisted id leaves the title unchanged.
        switch (block_id) {
            case 3:
                tvTitle.setText("题库解析");
                llCourseOrder.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvTitle.setText("初中试题");
                break;
            case 5:
                tvTitle.setText("高中试题");
                break;
            case 6:
                tvTitle.setText("模拟测试");
                llCourseOrder.setVisibility(View.VISIBLE);
                break;
        }
        // The model must exist before the request below. Passing this as the callback routes its
        // results into the methods above.
        downloadJobAdvancedPaymentSubjectListModel = new DownloadJobAdvancedPaymentSubjectListModel(this, this);
        // Resets paging and the list so that the page-0 response builds a fresh adapter.
        pageIndex = 0;
        jobAdvancedSubjectLists.clear();
        downloadJobAdvancedPaymentSubjectListModel.KrZhiliaoDownloadJobAdvancedPaymentSubjectList(block_id, 20, pageIndex);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @OnClick({R.id.iv_back, R.id.ll_course_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Uses the same result code and from_page extra as the hardware back key in
                // onKeyDown.
                setResult(1100, new Intent().putExtra("from_page","100"));
                finish();
                break;
            case R.id.ll_course_order:
                //点击订阅
                btnIndex = 0;
                btnClick(btnIndex);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("devlog","resultCode = " + resultCode);
        // Only resultCode is checked, not requestCode. A 1100 result reads the stored position
        // (default 0), flags that item as paid and redraws just that row.
        if (resultCode == 1100) {
            int mSelectPosition = SPUtils.getInt("payment_select_position", 0);
            Log.e("devlog", "selectPosition = " + mSelectPosition);
            // The bounds check guards against a stored position that is larger than the list now
            // loaded.
            if(mSelectPosition < jobAdvancedSubjectLists.size()){
                jobAdvancedSubjectLists.get(mSelectPosition).setHas_payed(true);
                jobAdvancedCoursePaymentTestListAdapter.notifyItemChanged(mSelectPosition);
            }
        } else if (resultCode == 1080) {
            // A 1080 result carries btn_index, which defaults to 0 (subscribe) when the extra is
            // absent.
            int mBtnIndex = data.getIntExtra("btn_index",0);
            btnClick(mBtnIndex);
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same result as the back icon before the default key handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1100, new Intent().putExtra("from_page","100"));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
