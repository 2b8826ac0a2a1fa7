/*
 * Shows the courses of one block as a vertical list, loading them in pages of 7 through
 * DownloadJobAdvancedCourseListModel and appending every page to one shared list. initView reads
 * block_id from the launching intent and sends the first request. Each success callback either
 * builds the adapter (page 0) or refreshes it, then asks for the next page while pages come back
 * full. Tapping a paid course opens its hour list. Tapping an unpaid one saves the position in
 * SPUtils and opens an audition screen for a result, which onActivityResult uses to mark that
 * course paid.
 */
package cn.tormebex.brailledisplay.ui.job;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.JobAdvancedCourseListAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedCourseListBean;
import cn.tormebex.brailledisplay.http.model.DownloadJobAdvancedCourseListModel;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseAuditionActivity;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class JobAdvancedBlockCourseListActivity extends BaseActivity implements DownloadJobAdvancedCourseListModel.DownloadJobAdvancedCourseListModelInterface{



    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_activity_job_advanced_block_list)
    LinearLayout llActivityProfessionGuide;
    @BindView(R.id.rv_profession_list)
    RecyclerView rvProfessionList;

    DownloadJobAdvancedCourseListModel downloadJobAdvancedCourseListModel;
    JobAdvancedCourseListAdapter jobAdvancedCourseListAdapter;
    /**
     * The adapter reads this list directly and is only notified of changes, so the list is cleared
     * or appended to, never replaced.
     */
    List<DownloadJobAdvancedCourseListBean.DataBean.JobAdvancedCourseListBean> jobAdvancedCourseListBeans = new ArrayList<>();
    /**
     * Stays 3 when the intent carries no block_id.
     */
    int block_id = 3;
    /**
     * Zero-based page sent with each request; it also decides whether the success callback creates
     * the adapter or only notifies it.
     */
    int pageIndex = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_job_advanced_block_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initView() {
        tvTitle.setText("课程");
        LogUtils.e("sunnn", " = " + System.currentTimeMillis());
        Intent intent = getIntent();
        if (intent != null){
            block_id = intent.getIntExtra("block_id", 3);
        }
        // Resetting the page and list before the first request keeps a repeated initView from
        // stacking pages onto old rows.
        pageIndex = 0;
        jobAdvancedCourseListBeans.clear();
        downloadJobAdvancedCourseListModel = new DownloadJobAdvancedCourseListModel(this, this);
        downloadJobAdvancedCourseListModel.KrZhiliaoDownloadJobAdvancedCourseList(pageIndex, 7, block_id);
        LogUtils.e("sunnn", " = " + System.currentTimeMillis());
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Example: 15 courses arrive as pages 0, 1 and 2 holding 7, 7 and 1 items. The two full pages
     * each trigger the next request, and the 1-item page ends the loop with 15 rows. With exactly
     * 14 courses a third request is still sent, and its shorter result ends the loop.
     */
    @Override
    public void DownloadJobAdvancedCourseListModelSuccess(DownloadJobAdvancedCourseListBean.DataBean data) {
        LogUtils.e("sunnn", " = " + System.currentTimeMillis());
        if (data.getJob_advanced_course_list() != null) {
            jobAdvancedCourseListBeans.addAll(data.getJob_advanced_course_list());
        }

        // Only the first page creates the adapter and layout manager; later pages rely on that
        // adapter already existing.
        if (pageIndex == 0) {
            jobAdvancedCourseListAdapter = new JobAdvancedCourseListAdapter(this, jobAdvancedCourseListBeans, new JobAdvancedCourseListAdapter.JobAdvancedCourseListAdapterFunc() {
                @Override
                public void itemClick(int position) {

                    // Ignores a position past the end of the list.
                    if (position < jobAdvancedCourseListBeans.size()){
                        // A paid course goes straight to its hour list with its course id and
                        // order flag.
                        if (jobAdvancedCourseListBeans.get(position).isHas_payed()) {
                            startActivity(new Intent().putExtra("course_id", jobAdvancedCourseListBeans.get(position).getCourse_id())
                                    .putExtra("is_reversed_order", jobAdvancedCourseListBeans.get(position).isIs_reversed_order())
                                    .setClass(JobAdvancedBlockCourseListActivity.this, JobAdvancedBlockCourseHourListActivity.class));
                        } else {
                            // The position travels through SPUtils rather than the intent and is
                            // read back in onActivityResult, which checks only the result code,
                            // not request code 1101.
                            SPUtils.putInt("job_advanced_block_course_position", position);
                            //用户没有购买
                            startActivityForResult(new Intent().putExtra("course_id", jobAdvancedCourseListBeans.get(position).getCourse_id())
                                    .putExtra("in_type", 3)
                                    .setClass(JobAdvancedBlockCourseListActivity.this, GrandMasterCourseAuditionActivity.class), 1101);
                        }
                    }

                }
            });
            LinearLayoutManager intervalIndex = new LinearLayoutManager(mContext);
            intervalIndex.setOrientation(LinearLayoutManager.VERTICAL);
            rvProfessionList.setLayoutManager(intervalIndex);
            rvProfessionList.setAdapter(jobAdvancedCourseListAdapter);
        } else {
            jobAdvancedCourseListAdapter.notifyDataSetChanged();
        }
        if (data.getJob_advanced_course_list() != null){
            // Only a full page of 7 means more may follow; a null or shorter list stops paging.
            if (data.getJob_advanced_course_list().size() == 7){
                pageIndex++;
                downloadJobAdvancedCourseListModel.KrZhiliaoDownloadJobAdvancedCourseList(pageIndex, 7, block_id);
            }
        }

    }

    @Override
    public void DownloadJobAdvancedCourseListModelFail(String msg) {
        LogUtils.e("sunnn", "message is: " + msg);
        // Only the "no user" message brings up the logout dialog; other failures are just logged.
        if (msg.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadJobAdvancedCourseListModelError() {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("sunnn", "block course resultCode = " + resultCode);
        // On result code 1100 the course at the saved position (0 if none was saved) is marked
        // paid, and only that row is redrawn.
        if (resultCode == 1100) {
            int selectPosition = SPUtils.getInt("job_advanced_block_course_position", 0);
            Log.e("sunnn", "block course selectPosition = " + selectPosition);
            if (selectPosition < jobAdvancedCourseListBeans.size()){
                jobAdvancedCourseListBeans.get(selectPosition).setHas_payed(true);
                jobAdvancedCourseListAdapter.notifyItemChanged(selectPosition);
            }

        }
    }
}
