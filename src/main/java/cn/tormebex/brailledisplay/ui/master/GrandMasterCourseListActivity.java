/*
 * Shows the master courses of one block, chosen by the block_id extra. It also logs page use and
 * routes taps to the course, test, download and login screens. initView sets the title from a
 * fixed id-to-name table and requests page 0 with 20 items. Each successful page is appended to
 * masterCourseListBeans: the first builds the adapter, and later pages only notify it. A full page
 * of 20 triggers the next request, so every page is fetched in a chain. An item tap saves its
 * position in SPUtils, and a later result code 1100 marks that saved item as paid.
 */
package cn.tormebex.brailledisplay.ui.master;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.GrandMasterCourseListAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseListBean;
import cn.tormebex.brailledisplay.http.bean.GrandMasterCourseListBean;
import cn.tormebex.brailledisplay.http.model.DownloadMasterCourseListModel;
import cn.tormebex.brailledisplay.http.model.UploadUserPageRoutineModel;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GrandMasterCourseListActivity extends BaseActivity implements
        UploadUserPageRoutineModel.UploadUserPageRoutineInterface,
        DownloadMasterCourseListModel.DownloadMasterCourseListModelInterface {
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grand_master_course_list;
    }

    @Override
    public void initPresenter() {

    }

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rv_grand_master_course_list) RecyclerView rvGrandmasterCourseList;

    /**
     * Stays 0 when the intent is missing or lacks block_id. It selects both the title and the
     * course list that is requested.
     */
    int blockId;
    /**
     * Remains null for any id outside the switch below, such as 0, 6 or anything above 7.
     */
    String blockName;
    GrandMasterCourseListAdapter grandMasterCourseCommentAdapter;
    /**
     * The adapter holds this same list object, so appending to it and notifying makes new rows
     * appear. Saved positions index into it.
     */
    List<GrandMasterCourseListBean> masterCourseListBeans = new ArrayList<>();

    DownloadMasterCourseListModel downloadMasterCourseListModel;
    /**
     * Zero-based page number. While it is 0, the next success creates the adapter instead of
     * notifying it.
     */
    int pageIndex = 0;
    UploadUserPageRoutineModel uploadUserPageRoutineModel;

    @Override
    public void initView() {
        //上传用户课程列表使用记录
        uploadUserPageRoutineModel = new UploadUserPageRoutineModel(this,this);
        //获取从上级界面传过来的类型id
        Intent intent = getIntent();
        // Without an intent, blockId stays 0 and no usage record is uploaded.
        if (intent != null) {
            blockId = intent.getIntExtra("block_id", 0);
            String from_page_str = intent.getStringExtra("from_page");
            //上传用户课程列表使用记录
            uploadUserPageRoutineModel.KrZhiliaoUploadUserPageRoutine(from_page_str, "2");
        }
        // Maps the block id to its title; for example, blockId 3 gives "社交生活". Id 6 and any other
        // value fall to default and leave blockName unset.
        switch (blockId) {
            case 1:
                blockName = "医学推拿";
                break;
            case 2:
                blockName = "工作软件";
                break;
            case 3:
                blockName = "社交生活";
                break;
            case 4:
                blockName = "兴趣娱乐";
                break;
            case 5:
                blockName = "出行能力";
                break;
            case 7:
                blockName = "无障碍";
                break;
            default:
                break;
        }
        tvTitle.setText(blockName);

        // Resets the paging state so the chain restarts from page 0 and the first success builds a
        // fresh adapter.
        pageIndex = 0;
        masterCourseListBeans.clear();
        downloadMasterCourseListModel = new DownloadMasterCourseListModel(this,this);
        // The page size of 20 must match the 20 checked in DownloadMasterCourseListModelSuccess,
        // or the chain stops early or runs on.
        downloadMasterCourseListModel.KrZhiliaoDownloadMasterCourseList(blockId,pageIndex, 20);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code, and expects the returning screen to
        // supply an intent with from_page.
        if (resultCode == 1100){
            String from_page_str = data.getStringExtra("from_page");
            //上传用户页面使用记录
            uploadUserPageRoutineModel.KrZhiliaoUploadUserPageRoutine(from_page_str, "2");
            // Reads the position saved when a course was tapped. The size check skips stale
            // values; for example, a saved 5 with only 3 items does nothing.
            int master_course_position = SPUtils.getInt("master_course_position",0);
            if (master_course_position < masterCourseListBeans.size()){
                masterCourseListBeans.get(master_course_position).setHas_payed(true);
                // The adapter exists here, because the list only gains items inside the success
                // handler, which creates the adapter on page 0.
                grandMasterCourseCommentAdapter.notifyItemChanged(master_course_position);
            }

        }else if (resultCode == 1080){
            //去测试
            startActivity(new Intent()
                    .putExtra("block_id",blockId)
                    .setClass(this,CapabilityTestingActivity.class));
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_capability_report, R.id.ll_app_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Result 1000 with from_page "2" tells the caller which page returned; the back
                // key sends the same result.
                setResult(1000,new Intent().putExtra("from_page","2"));
                finish();
                break;
            case R.id.ll_capability_report:
                boolean isLogin = SPUtils.getBoolean("isLogin",false);
                boolean is500Login = SPUtils.getBoolean("is500Login",false);
                // Both login flags must be true. Otherwise the login screen opens with input_type
                // 3 and btn_index 1, under request code 2000.
                if (isLogin && is500Login){
                    //如果已经登录
                    startActivity(new Intent()
                            .putExtra("block_id",blockId)
                            .setClass(this,CapabilityTestingActivity.class));
                }else{
                    //登录
                    startActivityForResult(new Intent()
                            .putExtra("input_type",3)
                            .putExtra("btn_index",1)
                            .setClass(mContext,LoginActivity.class),
                            2000);
                }
                break;
            case R.id.ll_app_download:
                startActivity(new Intent()
                        .putExtra("block_id",blockId)
                        .setClass(this,AppDownloadActicity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void UploadUserPageRoutineSuccess() {

    }

    @Override
    public void UploadUserPageRoutineFail(String message) {

    }

    @Override
    public void UploadUserPageRoutineError() {

    }

    @Override
    public void DownloadMasterCourseListModelSuccess(DownloadMasterCourseListBean.DataBean bean) {
        // A null list adds nothing, but on page 0 the adapter is still built, so an empty list is
        // shown.
        if (bean.getMaster_course_list() != null){
            masterCourseListBeans.addAll(bean.getMaster_course_list());
        }

        if (pageIndex == 0){
            grandMasterCourseCommentAdapter = new GrandMasterCourseListAdapter(this, masterCourseListBeans,
                    new GrandMasterCourseListAdapter.GrandMasterCourseListAdapterFunc() {
                        @Override
                        public void itemClick(int position) {
                            //跳转到课程详情页面
                            if (position < masterCourseListBeans.size()){
                                //记录点击课程的位置
                                SPUtils.putInt("master_course_position",position);
                                // A paid course opens the hour list with its reversed-order flag,
                                // under request 1100. An unpaid one opens the audition page with
                                // in_type 0, under request 1200.
                                if (masterCourseListBeans.get(position).isHas_payed()){
                                    startActivityForResult(new Intent()
                                                    .setClass(GrandMasterCourseListActivity.this, GrandMasterCourseHourListActivity.class)
                                                    .putExtra("from_page", "2")
                                                    .putExtra("is_reversed_order", masterCourseListBeans.get(position).isIs_reversed_order())
                                                    .putExtra("course_id", masterCourseListBeans.get(position).getCourse_id()),
                                            1100);
                                }else{
                                    //没有支付,进入试听页
                                    startActivityForResult(new Intent()
                                                    .putExtra("course_id", masterCourseListBeans.get(position).getCourse_id())
                                                    .putExtra("in_type", 0)
                                                    .setClass(mContext, GrandMasterCourseAuditionActivity.class),
                                            1200);
                                }
                            }

                        }
                    });
            // The RecyclerView gets its layout manager and adapter only once, on the first page.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

            rvGrandmasterCourseList.setLayoutManager(linearLayoutManager);
            rvGrandmasterCourseList.setAdapter(grandMasterCourseCommentAdapter);
        }else{
            grandMasterCourseCommentAdapter.notifyDataSetChanged();
        }

        if (bean.getMaster_course_list() != null){
            //如果本页已满，继续请求下一页
            if (bean.getMaster_course_list().size() == 20){
                pageIndex = pageIndex + 1;
                downloadMasterCourseListModel.KrZhiliaoDownloadMasterCourseList(blockId,pageIndex, 20);
            }
        }

    }

    @Override
    public void DownloadMasterCourseListModelFail(String message) {
        LogUtil.e("sunnn", "message is: " + message);
        // Only the exact message "no user" triggers the logout dialog; other failures are only
        // logged.
        if(message.equals("no user")){
            //用户无效，弹出登出提示
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadMasterCourseListModelError() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets result 1000 and finishes, then still passes the event on to the
        // superclass.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            setResult(1000,new Intent().putExtra("from_page","2"));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
