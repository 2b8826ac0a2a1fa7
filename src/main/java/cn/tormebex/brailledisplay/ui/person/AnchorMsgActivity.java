/*
 * Lists messages page by page and, for master users, shows totals of likes and comments. initView
 * reads the is_master extra, requests message page 0, and creates the two models used to fetch
 * course hour lists. The first page builds the adapter; each full page of 20 asks for the next
 * page at once. Tapping a message either opens a screen directly or, for course types 1 and 2 with
 * a message type other than 1, stores the message's course_hour_id and downloads the course's full
 * hour list. That download's success callback finds the stored hour in the list and opens
 * GrandMasterCourseActivity with all hour ids and the matching index, so course_hour_id must be
 * set before each of those requests.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.AnchorMsgItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedCourseHourListBean;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseHourAndDocBean;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterMessageBean;
import cn.tormebex.brailledisplay.http.model.DownloadJobAdvancedCourseHourListModel;
import cn.tormebex.brailledisplay.http.model.DownloadMasterCourseHourAndDocModel;
import cn.tormebex.brailledisplay.http.model.DownloadMasterMessageModel;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockPaymentListActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.question.QuestionAndAnswerDetailActivity;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AnchorMsgActivity extends BaseActivity implements DownloadMasterCourseHourAndDocModel.KrZhiliaoDownloadMasterCourseHourAndDocInterface,
        DownloadJobAdvancedCourseHourListModel.DownloadJobAdvancedCourseHourListModelInterface,
        DownloadMasterMessageModel.DownloadMasterMessageInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_msg_null)
    LinearLayout llMsgNull;
    @BindView(R.id.ll_anchor_msg_receive)
    LinearLayout llAnchorMsgReceive;
    @BindView(R.id.ll_anchor_msg_receive_praise)
    LinearLayout llAnchorMsgReceivePraise;
    @BindView(R.id.tv_anchor_msg_receive_praise)
    TextView tvAnchorMsgReceivePraise;
    @BindView(R.id.ll_anchor_msg_comment)
    LinearLayout llAnchorMsgComment;
    @BindView(R.id.tv_anchor_msg_comment)
    TextView tvAnchorMsgComment;
    @BindView(R.id.rv_anchor_msg)
    RecyclerView rvAnchorMsg;

    AnchorMsgItemAdapter anchorMsgItemAdapter;

    /**
     * Read from the intent extra of the same name, false when absent; it decides whether the
     * receive section is shown.
     */
    boolean is_master;

    /**
     * Index of the last message page requested; DownloadMasterMessageSuccess treats 0 as the first
     * response.
     */
    int pageIndex = 0;
    /**
     * All message pages in arrival order; the adapter and the tap handler both index into it.
     */
    List<DownloadMasterMessageBean.DataBean.MessageList> messageLists = new ArrayList<>();

    /**
     * Filled by the master hour-list download; its entries give the ids and the index passed to
     * GrandMasterCourseActivity.
     */
    List<DownloadMasterCourseHourAndDocBean.DataBean.MasterCourseHourList> masterCourseHourLists = new ArrayList<>();
    List<DownloadJobAdvancedCourseHourListBean.DataBean.JobAdvancedCourseHourListBean> jobAdvancedCourseHourListBeans = new ArrayList<>();

    DownloadMasterCourseHourAndDocModel downloadMasterCourseHourAndDocModel;
    DownloadJobAdvancedCourseHourListModel downloadJobAdvancedCourseHourListModel;
    DownloadMasterMessageModel downloadMasterMessageModel;

    /**
     * Ids of every hour in the downloaded course, in list order, passed on as the courseHourIds
     * extra; each hour-list callback clears and refills it.
     */
    ArrayList<Integer> courseHourIds = new ArrayList<>();

    /**
     * Hour id of the most recently tapped message; the hour-list callbacks compare every entry
     * against it.
     */
    int course_hour_id = 0;
    /**
     * Index of course_hour_id in the downloaded list. It is reset before each lookup, so an id
     * that is not found sends index 0.
     */
    int selectPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_msg;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    public void initView() {
        tvTitle.setText("系统消息");

        Intent intent = getIntent();
        // The extra is read only when an intent exists; otherwise is_master keeps its default of
        // false.
        if (intent != null) {
            is_master = intent.getBooleanExtra("is_master", false);
        }

        if (is_master) {
            llAnchorMsgReceive.setVisibility(View.VISIBLE);
        }else{
            llAnchorMsgReceive.setVisibility(View.GONE);
        }
        downloadMasterMessageModel = new DownloadMasterMessageModel(this, this);
        // Only the message model is used right away; the hour-list models below are needed only
        // once a message is tapped.
        downloadMasterMessageModel.KrZhiliaoDownloadMasterMessage(pageIndex, 20);
        downloadMasterCourseHourAndDocModel = new DownloadMasterCourseHourAndDocModel(this, this);
        downloadJobAdvancedCourseHourListModel = new DownloadJobAdvancedCourseHourListModel(this, this);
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
    public void DownloadMasterMessageSuccess(DownloadMasterMessageBean.DataBean data) {

        if (data.getMessage_list() != null) {
            messageLists.addAll(data.getMessage_list());
        }

        if (pageIndex == 0) {

            if (messageLists != null && messageLists.size() > 0) {
                llMsgNull.setVisibility(View.GONE);
                anchorMsgItemAdapter = new AnchorMsgItemAdapter(AnchorMsgActivity.this, messageLists, new AnchorMsgItemAdapter.AnchorMsgItemAdapterFunc() {
                    @Override
                    public void checkClick(int position) {

                        // Ignores positions outside the list, so a tap that does not match a
                        // loaded message does nothing.
                        if (position < messageLists.size()){
                            DownloadMasterMessageBean.DataBean.MessageList message = messageLists.get(position);
                            // Routing depends on course_type first and then message_type; any
                            // combination not matched below leaves the tap without effect.
                            if (message.getCourse_type() == 1){
                               if (message.getMessage_type() == 1){
                                   startActivity(new Intent()
                                           .setClass(mContext, GrandMasterCourseHourListActivity.class)
                                           .putExtra("course_id", message.getCourse_id()));

                               }else{
                                   // The hour id is saved first because the download returns the
                                   // whole course and
                                   // KrZhiliaoDownloadMasterCourseHourAndDocSuccess needs it to
                                   // find the tapped hour.
                                   course_hour_id = message.getCourse_hour_id();
                                   LogUtil.e("msglog", "course_hour_id = " + course_hour_id);
                                   downloadMasterCourseHourAndDocModel.KrZhiliaoDownloadMasterCourseHourAndDoc(message.getCourse_id(), message.isIs_reversed_order());
                               }

                            }else if (message.getCourse_type() == 2){
                                if (message.getMessage_type() == 1){
                                    startActivity(new Intent()
                                            .putExtra("course_id", message.getCourse_id())
                                            .putExtra("is_reversed_order", message.isIs_reversed_order())
                                            .setClass(AnchorMsgActivity.this, JobAdvancedBlockCourseHourListActivity.class));
                                }else{
                                    // Same two-step path as course type 1, but through the
                                    // job-advanced hour list, handled in
                                    // DownloadJobAdvancedCourseHourListModelSuccess.
                                    course_hour_id = message.getCourse_hour_id();
                                    downloadJobAdvancedCourseHourListModel.KrZhiliaoDownloadJobAdvancedCourseHourList(message.getCourse_id());
                                }
                            }else if (message.getCourse_type() == 3){
                                startActivity(new Intent()
                                    .putExtra("question_id", message.getCourse_id())
                                    .putExtra("in_type", 4)
                                    .setClass(AnchorMsgActivity.this, QuestionAndAnswerDetailActivity.class));
                            }else if (message.getCourse_type() == 4){
                                // For course type 4, only message types 5 and 6 open a screen;
                                // they differ only in the block_id they pass.
                                if (message.getMessage_type() == 5){
                                    startActivity(new Intent()
                                            .putExtra("block_id", 3)
                                            .setClass(AnchorMsgActivity.this, JobAdvancedBlockPaymentListActivity.class));
                                }else if (message.getMessage_type() == 6){
                                    startActivity(new Intent()
                                            .putExtra("block_id", 6)
                                            .setClass(AnchorMsgActivity.this, JobAdvancedBlockPaymentListActivity.class));
                                }
                            }
                        }

                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvAnchorMsg.setLayoutManager(layoutManager);
                rvAnchorMsg.setAdapter(anchorMsgItemAdapter);

            } else {
                llMsgNull.setVisibility(View.VISIBLE);

            }
        } else {
            // Later pages were already added to messageLists above, so a full refresh shows them.
            anchorMsgItemAdapter.notifyDataSetChanged();
        }

        // The totals and their spoken descriptions are rewritten on every page response, each time
        // from that response's counts.
        tvAnchorMsgReceivePraise.setText("共" + data.getThumb_up_count() + "个");
        llAnchorMsgReceivePraise.setContentDescription("累计获赞" + data.getThumb_up_count() + "个");

        tvAnchorMsgComment.setText("共" + data.getComment_count() + "个");
        llAnchorMsgComment.setContentDescription("累计评论" + data.getComment_count() + "个");

        // The like and comment rows are only ever made visible here, never hidden again.
        if (data.isIs_master()) {
            llAnchorMsgReceivePraise.setVisibility(View.VISIBLE);
            llAnchorMsgComment.setVisibility(View.VISIBLE);
        }

        // Only a page of exactly 20 messages fetches the next one; a shorter, empty or null page
        // ends the chain.
        if (data.getMessage_list() != null && data.getMessage_list().size() == 20) {
            pageIndex++;
            downloadMasterMessageModel.KrZhiliaoDownloadMasterMessage(pageIndex, 20);
        }

    }

    @Override
    public void DownloadMasterMessageFail(String msg) {
        LogUtil.e("msglog", "message is: "+msg);
        // A failure message of "no user" opens the logout dialog; other failures are only logged.
        if (msg.equals("no user")) {
            UserLogoutDialog(mContext);
        }

    }

    @Override
    public void DownloadMasterMessageError() {

    }

    @Override
    public void KrZhiliaoDownloadMasterCourseHourAndDocSuccess(boolean is_master, DownloadMasterCourseHourAndDocBean.DataBean data) {

        // The old list is cleared and then replaced by the response's list, so later lookups use
        // only this course's hours.
        masterCourseHourLists.clear();
        courseHourIds.clear();

        masterCourseHourLists = data.getMaster_course_hour_list();


        // For example, with downloaded hour ids 11, 12 and 13 and course_hour_id 13, the loop
        // leaves selectPosition at 2 and courseHourIds holds all three ids.
        selectPosition = 0;
        for (int i = 0; i < masterCourseHourLists.size(); i++) {
            courseHourIds.add(masterCourseHourLists.get(i).getCourse_hour_id());
            if (masterCourseHourLists.get(i).getCourse_hour_id() == course_hour_id){
                selectPosition = i;
            }
        }


        // The course screen opens after every successful master download, including when the
        // tapped hour was not found.
        startActivity(new Intent()
                .putExtra("in_type", 2)
                .putExtra("course_hour_id", course_hour_id)
                .putExtra("selectPosition", selectPosition)
                .putExtra("from_page", "0000")
                .putIntegerArrayListExtra("courseHourIds", courseHourIds)
                .setClass(AnchorMsgActivity.this, GrandMasterCourseActivity.class));

    }

    @Override
    public void KrZhiliaoDownloadMasterCourseHourAndDocFail(String msg) {
    }

    @Override
    public void KrZhiliaoDownloadMasterCourseHourAndDocError() {

    }

    @Override
    public void DownloadJobAdvancedCourseHourListModelSuccess(boolean is_master, DownloadJobAdvancedCourseHourListBean.DataBean data) {
        // Unlike the master path, this loop does not reset selectPosition; when no id matches,
        // selectCourse stays null and nothing opens.
        courseHourIds.clear();
        jobAdvancedCourseHourListBeans.clear();
        DownloadJobAdvancedCourseHourListBean.DataBean.JobAdvancedCourseHourListBean selectCourse = null;
        jobAdvancedCourseHourListBeans.addAll(data.getJob_advanced_course_hour_list());
        for (int i = 0; i < jobAdvancedCourseHourListBeans.size(); i++) {
            courseHourIds.add(jobAdvancedCourseHourListBeans.get(i).getCourse_hour_id());
            if (jobAdvancedCourseHourListBeans.get(i).getCourse_hour_id() == course_hour_id){
                selectPosition = i;
                selectCourse = jobAdvancedCourseHourListBeans.get(i);
            }
        }

        // No matching hour in the downloaded list means no navigation at all.
        if (selectCourse == null) {
            return;
        }
        // The job path also passes the hour's name and uses in_type 1 where the master path uses
        // 2.
        startActivity(new Intent()
                .putExtra("in_type", 1)
                .putExtra("course_hour_id", selectCourse.getCourse_hour_id())
                .putExtra("course_hour_name", selectCourse.getCourse_hour_name())
                .putExtra("selectPosition", selectPosition)
                .putIntegerArrayListExtra("courseHourIds", courseHourIds)
                .setClass(AnchorMsgActivity.this, GrandMasterCourseActivity.class));

    }

    @Override
    public void DownloadJobAdvancedCourseHourListModelFail(String msg) {
    }

    @Override
    public void DownloadJobAdvancedCourseHourListModelError() {

    }
}
