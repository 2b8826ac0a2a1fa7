/*
 * Shows one job-advanced course as a list of course hours, with its subscribe, share and thumb-up
 * counters, recommended comments and optional author and audience sections. The course id comes
 * from the launching intent, and every visit to the foreground reloads the course through
 * DownloadJobAdvancedCourseHourListModel, whose success callback rebuilds the whole screen from
 * the returned DataBean. Subscribe, thumb-up and opening a course hour all go through btnClick,
 * which runs the action only when both login flags are set. Otherwise it opens LoginActivity and
 * replays the same action from onActivityResult. Thumb-up and share results reload the course to
 * refresh the counts, while a subscribe result updates the button in place.
 */
package cn.tormebex.brailledisplay.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.GrandMasterCourseCommentAdapter;
import cn.tormebex.brailledisplay.adapter.JobAdvancedCourseHourListAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.bean.CourseHourCommentListBean;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedCourseHourListBean;
import cn.tormebex.brailledisplay.http.model.DownloadJobAdvancedCourseHourListModel;
import cn.tormebex.brailledisplay.http.model.UploadCourseSubscribeModel;
import cn.tormebex.brailledisplay.http.model.UploadMasterCourseThumbupModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseActivity;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class JobAdvancedBlockCourseHourListActivity extends BaseActivity implements UploadMasterCourseThumbupModel.UploadMasterCourseThumbupInterface, UmengShare.UmengShareInterface, UploadUserShareModel.UploadUserShareInterface, UploadCourseSubscribeModel.UploadCourseSubscribeInterface, DownloadJobAdvancedCourseHourListModel.DownloadJobAdvancedCourseHourListModelInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_list_title)
    TextView TvCourseListTitle;
    @BindView(R.id.tv_course_list_author)
    TextView TvCourseListAuthor;
    @BindView(R.id.iv_course_list_icon)
    ImageView TvCourseListIcon;
    @BindView(R.id.tv_course_list_hour)
    TextView TvCourseListHour;
    @BindView(R.id.tv_master_guide_author_title)
    TextView tvMasterGuideAuthorTitle;
    @BindView(R.id.tv_master_guide_author_about)
    TextView tvMasterGuideAuthorAbout;
    @BindView(R.id.tv_master_guide_result_title)
    TextView tvMasterGuideResultTitle;
    @BindView(R.id.tv_master_guide_result_content)
    TextView tvMasterGuideResultContent;
    @BindView(R.id.tv_master_guide_apply_crowd_title)
    TextView tvMasterGuideApplyCrowdTitle;
    @BindView(R.id.tv_master_guide_apply_crowd_content)
    TextView tvMasterGuideApplyCrowdContent;
    @BindView(R.id.tv_course_hour_count)
    TextView tvCourseHourCount;
    @BindView(R.id.iv_list_grade)
    ImageView ivListGrade;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.iv_subscribe)
    ImageView ivSubscribe;

    @BindView(R.id.ll_activity_job_advanced_course_hour_list)
    LinearLayout llActivityProfessionGuide;
    @BindView(R.id.rv_job_advanced_hour_course_comment_list)
    RecyclerView rvJobAdvancedHourCourseCommentList;

    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_thumps_up_num)
    TextView tvThumpsUpNum;
    @BindView(R.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.ll_share_num)
    LinearLayout llShareNum;
    @BindView(R.id.ll_thumps_up_num)
    LinearLayout llThumpsUpNum;

    /**
     * Replaced in DownloadJobAdvancedCourseHourListModelSuccess by the list reference from the
     * latest response, so it can become null when the response has no comments.
     */
    List<CourseHourCommentListBean> courseHourCommentListBeans = new ArrayList<>();

    UploadMasterCourseThumbupModel uploadMasterCourseThumbupModel;
    /**
     * Filled only in the download success callback; itemClick and btnClick case 3 index into it
     * with selectPosition, so it must still match the list the adapter shows.
     */
    List<DownloadJobAdvancedCourseHourListBean.DataBean.JobAdvancedCourseHourListBean> jobAdvancedCourseHourListBeans = new ArrayList<>();
    JobAdvancedCourseHourListAdapter jobAdvancedCourseHourListAdapter;
    DownloadJobAdvancedCourseHourListModel downloadJobAdvancedCourseHourListModel;
    UmengShare umengShare;
    UploadUserShareModel uploadUserShareModel;
    UploadCourseSubscribeModel uploadCourseSubscribeModel;

    /**
     * Stays 0 when the intent carries no "course_id", and that 0 is then sent in every download,
     * subscribe, thumb-up and share request.
     */
    int course_id = 0;
    String course_name = "";
    String shareTitle = "";
    String shareContent = "";

    @BindView(R.id.rv_job_advanced_hour_course_list)
    RecyclerView rvProfessionList;

    @BindView(R.id.iv_thumps_up_num)
    ImageView ivThumpsUpNum;

    /**
     * Position of the last tapped course hour, set only in itemClick before btnClick(3) reads it.
     */
    int selectPosition = 0;
    /**
     * Reflects the order the server reports, and is refreshed on each successful load; the sort
     * button asks for the opposite of this value.
     */
    boolean is_reversed_order = false;
    /**
     * Course hour ids kept in the same order as jobAdvancedCourseHourListBeans, so selectPosition
     * is also a valid index here for the next screen.
     */
    ArrayList<Integer> courseHourIds = new ArrayList<>();
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_advanced_course_hour_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setVisibility(View.GONE);
        // Reads the id once at creation; onResume relies on it already being set when it
        // downloads.
        Intent intent =getIntent();
        if (intent!=null) {
            course_id =intent.getIntExtra("course_id",0);
        }

        downloadJobAdvancedCourseHourListModel = new DownloadJobAdvancedCourseHourListModel(this,this);
        uploadMasterCourseThumbupModel = new UploadMasterCourseThumbupModel(this,this);
        uploadCourseSubscribeModel = new UploadCourseSubscribeModel(this,this);
        umengShare = new UmengShare(this,this);
        uploadUserShareModel = new UploadUserShareModel(this,this);
    }

    @OnClick({R.id.iv_back, R.id.ll_subscribe,R.id.ll_share_num,R.id.ll_thumps_up_num,R.id.iv_list_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Result code 1100 with from_page "100" is what the caller receives on leaving
                // through the back icon; onKeyDown sends the same result for the hardware back
                // key.
                setResult(1100,new Intent().putExtra("from_page","100"));
                finish();
                break;
            case R.id.iv_list_grade:
                // Requests the list in the opposite order, for example false becomes true. The
                // icon only changes once the success callback reads is_reversed_order back from
                // the response.
                downloadJobAdvancedCourseHourListModel.KrZhiliaoDownloadJobAdvancedCourseHourList(course_id,!is_reversed_order);
                break;
            case R.id.ll_subscribe:
                // Recording the index lets a login detour know which action to replay.
                btnIndex = 1;
                btnClick(btnIndex);
                break;
            case R.id.ll_share_num:
                String appVersionName = MyUtils.getAppVersionName(MainApplication.getAppContext());
                // The link carries the stored user id (0 when none is stored), the app version
                // name, type=2 and the course id as typeId. The dialog is anchored to the root
                // layout.
                String shareUrl = HttpConstant.BASE_URL_SHARE + "zhiliaocourseshare.html?userId=" +
                        SPUtils.getInt("user_id",0) + "&mobileType=Android&version=" + appVersionName + "&type=2&typeId=" +
                        course_id;
                ShareInfo shareInfo = new ShareInfo(shareUrl,shareTitle,shareContent);
                umengShare.showShareDialog(JobAdvancedBlockCourseHourListActivity.this, llActivityProfessionGuide,shareInfo, 1);
                break;
            case R.id.ll_thumps_up_num:
                btnIndex = 2;
                btnClick(btnIndex);
                break;
        }
    }
    /**
     * Last requested action: 1 subscribe, 2 thumb-up, 3 open the selected course hour.
     */
    int btnIndex = 0;
    /**
     * Runs the action only when both "isLogin" and "is500Login" are true. Otherwise it starts
     * LoginActivity with request code 2000 and passes the type as "btn_index", so the action can
     * be retried once login returns. Any type other than 1 to 3 does nothing while logged in.
     */
    public void btnClick(int type){
        if (SPUtils.getBoolean("isLogin",false)&&SPUtils.getBoolean("is500Login",false)){//已登录
            switch (type) {
                case 1:
                    uploadCourseSubscribeModel.KrZhiliaoUploadJobAdvancedSubscribe(course_id);
                    break;
                case 2:
                    uploadMasterCourseThumbupModel.KrZhiliaoUploadJobAdvancedThumbup(course_id);
                    break;
                case 3:
                    // Passes the tapped hour's id, its name (held in course_name), its position
                    // and the full id list, so the next screen knows the neighbouring hours.
                    startActivity(
                            new Intent().
                                    putExtra("in_type",1).
                                    putExtra("course_hour_id",jobAdvancedCourseHourListBeans.get(selectPosition).getCourse_hour_id()).
                                    putExtra("course_hour_name",course_name).
                                    putExtra("selectPosition",selectPosition).
                                    putIntegerArrayListExtra("courseHourIds",courseHourIds).
                                    setClass(JobAdvancedBlockCourseHourListActivity.this,GrandMasterCourseActivity.class));
                    break;
            }
        }else{//未登录
            startActivityForResult(new Intent().putExtra("input_type",3).putExtra("btn_index",type).setClass(mContext,LoginActivity.class),
                    2000);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1080 replays the action, and the request code is not checked. The index
        // comes back through "btn_index", for example 2 replays the thumb-up.
        if (resultCode==1080){
            btnClick(data.getIntExtra("btn_index",0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also covers returning from login or from a course hour page, so counts
        // and subscribe state are refreshed after either.
        downloadJobAdvancedCourseHourListModel.KrZhiliaoDownloadJobAdvancedCourseHourList(course_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void DownloadJobAdvancedCourseHourListModelSuccess(boolean isRefresh, DownloadJobAdvancedCourseHourListBean.DataBean dataBean) {
        // The server's flag drives both the icon and the next request from the sort button.
        is_reversed_order = dataBean.isIs_reversed_order();
        if (is_reversed_order){
            ivListGrade.setImageResource(R.drawable.list_grade_down);
            ivListGrade.setContentDescription("倒叙");
        }else{
            ivListGrade.setImageResource(R.drawable.list_grade_up);
            ivListGrade.setContentDescription("正序");
        }
        if (dataBean.isIs_subscribe()){
            tvSubscribe.setText("已订阅");
            tvSubscribe.setTextColor(getResources().getColor(R.color.color_ffa842));
            ivSubscribe.setVisibility(View.GONE);
            llSubscribe.setContentDescription("已订阅，按钮");
        }else{
            tvSubscribe.setText("订阅");
            tvSubscribe.setTextColor(getResources().getColor(R.color.color_333333));
            ivSubscribe.setVisibility(View.VISIBLE);
            llSubscribe.setContentDescription("订阅，按钮");
        }
        TvCourseListTitle.setText(dataBean.getCourse_name());
        TvCourseListAuthor.setText(dataBean.getAuthor_name());
        TvCourseListHour.setText(dataBean.getBroadcast_count() + "次播放");
        tvCourseHourCount.setText("已更新" + dataBean.getCourse_hour_count() + "节");
        TvCourseListIcon.setImageResource(R.drawable.image_profession_course);

        shareTitle = dataBean.getShare_title();
        shareContent = dataBean.getShare_content();

        tvShareNum.setText("" + dataBean.getShare_count());
        tvThumpsUpNum.setText("" + dataBean.getThumb_up_count());
        // The latest thumb-up count is also written to SPUtils under "thumb_up_count", overwriting
        // the value from any earlier load.
        SPUtils.putInt("thumb_up_count",dataBean.getThumb_up_count());
        if (dataBean.isIs_thumb_up()){
            llThumpsUpNum.setContentDescription("点赞数" + dataBean.getThumb_up_count() + "双击取消点赞");
            tvThumpsUpNum.setTextColor(getResources().getColor(R.color.color_ffa842));
            ivThumpsUpNum.setImageResource(R.drawable.good);
        }else{
            llThumpsUpNum.setContentDescription("点赞数" + dataBean.getThumb_up_count() + "双击点赞");
            tvThumpsUpNum.setTextColor(getResources().getColor(R.color.color_999999));
            ivThumpsUpNum.setImageResource(R.drawable.ungood);
        }

        // Both lists are cleared before refilling, so a reload replaces the rows instead of
        // appending to them. A null hour list leaves both empty.
        courseHourIds.clear();
        jobAdvancedCourseHourListBeans.clear();
        if (dataBean.getJob_advanced_course_hour_list() != null) {
            jobAdvancedCourseHourListBeans.addAll(dataBean.getJob_advanced_course_hour_list());
        }

        if (jobAdvancedCourseHourListBeans != null) {
            for (int i=0;i<jobAdvancedCourseHourListBeans.size();i++){
                courseHourIds.add(jobAdvancedCourseHourListBeans.get(i).getCourse_hour_id());
            }
            // A new adapter and layout manager are built on every successful load rather than
            // updating the existing adapter.
            jobAdvancedCourseHourListAdapter = new JobAdvancedCourseHourListAdapter(JobAdvancedBlockCourseHourListActivity.this,
                    jobAdvancedCourseHourListBeans,
                    new JobAdvancedCourseHourListAdapter.JobAdvancedCourseHourListAdapterFunc() {
                        @Override
                        public void itemClick(int position) {
                             // The bound check stops a stale position from indexing past a list
                             // that a reload has just shrunk.
                             if (position<jobAdvancedCourseHourListBeans.size()){
                                 selectPosition = position;
                                 course_name = jobAdvancedCourseHourListBeans.get(position).getCourse_hour_name();
                                 btnIndex = 3;
                                 btnClick(btnIndex);
                             }
                        }
                    });
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
            layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            rvProfessionList.setLayoutManager(layoutManager1);
            rvProfessionList.setAdapter(jobAdvancedCourseHourListAdapter);
        }

        // Clears whatever list the field held from the previous load before pointing the field at
        // the new response's list.
        if (courseHourCommentListBeans != null) {
            courseHourCommentListBeans.clear();
        }
        courseHourCommentListBeans = dataBean.getRecommend_comment_list();
        // The comment RecyclerView gets an adapter only when the response has at least one
        // comment. With none, it keeps whatever adapter it had before.
        if (courseHourCommentListBeans!=null&&courseHourCommentListBeans.size()>0){
            GrandMasterCourseCommentAdapter grandMasterCourseCommentAdapter =
                    new GrandMasterCourseCommentAdapter(this,isRefresh,courseHourCommentListBeans, new GrandMasterCourseCommentAdapter.GrandMasterCourseCommentFunc() {
                        @Override
                        public void checkClick(int position) {

                        }
                    });
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvJobAdvancedHourCourseCommentList.setLayoutManager(layoutManager);
            rvJobAdvancedHourCourseCommentList.setAdapter(grandMasterCourseCommentAdapter);
        }

        // Each optional section's title and body are made visible only when the text is non-empty.
        // Nothing here hides them again on a later load.
        if (dataBean.getMaster_brief()!=null&&dataBean.getMaster_brief().length()>0) {
            tvMasterGuideAuthorTitle.setVisibility(View.VISIBLE);
            tvMasterGuideAuthorAbout.setVisibility(View.VISIBLE);
            tvMasterGuideAuthorAbout.setText(dataBean.getMaster_brief());
        }
        if (dataBean.getWhat_will_you_achieve()!=null&&dataBean.getWhat_will_you_achieve().length()>0){
            tvMasterGuideResultTitle.setVisibility(View.VISIBLE);
            tvMasterGuideResultContent.setVisibility(View.VISIBLE);
            tvMasterGuideResultContent.setText(dataBean.getWhat_will_you_achieve());
        }
        if (dataBean.getWho_can_learn()!=null&&dataBean.getWho_can_learn().length()>0){
            tvMasterGuideApplyCrowdTitle.setVisibility(View.VISIBLE);
            tvMasterGuideApplyCrowdContent.setVisibility(View.VISIBLE);
            tvMasterGuideApplyCrowdContent.setText(dataBean.getWho_can_learn());
        }
    }

    @Override
    public void DownloadJobAdvancedCourseHourListModelFail(String  message) {
        LogUtil.e("sunnn","message is: " + message);
        // Only the exact message "no user" triggers the logout dialog. Other failure messages are
        // just logged.
        if (message.equals("no user")){
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadJobAdvancedCourseHourListModelError() {

    }

    @Override
    public void UploadUserShareSuccess() {
        // Reloads after a recorded share so the displayed share count comes from the server.
        downloadJobAdvancedCourseHourListModel.KrZhiliaoDownloadJobAdvancedCourseHourList(course_id);
    }

    @Override
    public void UploadUserShareFail() {

    }

    @Override
    public void UploadUserShareError() {

    }

    @Override
    public void getShareContentSuccess(String content, String title) {

    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareBotton() {
        // Called from the share dialog through UmengShareInterface. It records a share with 6, the
        // course id and 2, and that upload's success triggers the reload above.
        uploadUserShareModel.KrZhiliaoUploadUserShare(6, course_id, 2);
    }

    @Override
    public void ShareFail() {

    }

    @Override
    public void UploadMasterCourseThumbupSuccess(boolean isThumbup) {
        if (isThumbup){
            KrUtils.toast("点赞成功");
        }else{
            KrUtils.toast("点赞取消");
        }
        // Reloads instead of adjusting the counter locally, so the count, colour, icon and
        // accessibility text all follow the server state.
        downloadJobAdvancedCourseHourListModel.KrZhiliaoDownloadJobAdvancedCourseHourList(course_id);
    }

    @Override
    public void UploadMasterCourseThumbupFail(String  message) {

    }

    @Override
    public void UploadMasterCourseThumbupError() {

    }

    @Override
    public void UploadCourseSubscribeSuccess(boolean isSubscribe) {
        // Subscribe state is applied directly from the result, using the same texts and colours as
        // the download callback, without reloading the course.
        if (isSubscribe) {
            tvSubscribe.setText("已订阅");
            tvSubscribe.setTextColor(getResources().getColor(R.color.color_ffa842));
            ivSubscribe.setVisibility(View.GONE);
            llSubscribe.setContentDescription("已订阅，按钮");
            KrUtils.toast("订阅成功");
        }else{
            tvSubscribe.setText("订阅");
            tvSubscribe.setTextColor(getResources().getColor(R.color.color_333333));
            ivSubscribe.setVisibility(View.VISIBLE);
            llSubscribe.setContentDescription("订阅，按钮");
            KrUtils.toast("已取消订阅");
        }
    }

    @Override
    public void UploadCourseSubscribeFail(String message) {

    }


    @Override
    public void UploadCourseSubscribeError() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the same 1100 result as the back icon before finishing. The key is still passed on
        // to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1100,new Intent().putExtra("from_page","100"));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
