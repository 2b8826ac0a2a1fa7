/*
 * Shows the detail page of a live session that has ended, fetched by id, and lets the user share
 * it or open the hours of its course. initView reads live_id from the launching intent, builds the
 * two download models and requests the session detail. Its success callback fills the views,
 * stores the share text and the course and hour ids, then requests that course's hour list. The
 * hour-list callback records every hour id and the index of the current hour, which the enroll
 * button passes to GrandMasterCourseActivity. Leaving by the back arrow or the back key returns
 * result code 1000.
 */
package cn.tormebex.brailledisplay.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.bean.DownloadGotoOverDetailBean;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseHourAndDocBean;
import cn.tormebex.brailledisplay.http.model.DownloadGotoOverDetailModel;
import cn.tormebex.brailledisplay.http.model.DownloadMasterCourseHourAndDocModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseActivity;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 过期直播的详情
 */

public class ActivityEndDetialActivity extends BaseActivity implements UmengShare.UmengShareInterface, DownloadGotoOverDetailModel.DownloadGotoOverDetailInterface, DownloadMasterCourseHourAndDocModel.KrZhiliaoDownloadMasterCourseHourAndDocInterface {
    /**
     * These view fields are assigned by ActivityEndDetialActivity_ViewBinding from the matching
     * ids in the layout.
     */
    @BindView(R.id.iv_course_list_icon)
    ImageView ivCourseListIcon;
    @BindView(R.id.tv_course_list_title)
    TextView tvCourseListTitle;
    @BindView(R.id.tv_course_list_author)
    TextView tvCourseListAuthor;
    @BindView(R.id.tv_course_list_h_line)
    TextView tvCourseListHLine;
    @BindView(R.id.tv_course_list_hour)
    TextView tvCourseListHour;
    @BindView(R.id.ll_enroll_result)
    LinearLayout llEnrollResult;
    @BindView(R.id.tv_course_list_payment_count)
    TextView tvCourseListPaymentCount;
    @BindView(R.id.btn_enroll)
    TextView btnEnroll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_live_topic_title)
    TextView tvLiveTopicTitle;
    @BindView(R.id.tv_live_topic)
    TextView tvLiveTopic;
    @BindView(R.id.ll_activity_activity_detail)
    LinearLayout llActivityActivityDetail;

    DownloadGotoOverDetailModel downloadGotoOverDetailModel;

    /**
     * Starts from the intent extra, 0 when absent, and is then replaced by the id returned with
     * the detail; the share link uses the latest value.
     */
    int live_id;
    String shareTitle;
    String shareContent;
    UmengShare umengShare;
    DownloadMasterCourseHourAndDocModel downloadMasterCourseHourAndDocModel;

    boolean is_reversed_order;

    int course_id;
    int course_hour_id;

    boolean is_modify_info = false;

    /**
     * The hour list and courseHourIds are rebuilt together on each hour-list response, so an index
     * into one matches the other.
     */
    List<DownloadMasterCourseHourAndDocBean.DataBean.MasterCourseHourList> masterCourseHourLists = new ArrayList<>();
    ArrayList<Integer> courseHourIds = new ArrayList<>();
    /**
     * Index of the hour whose id equals course_hour_id; it stays 1, or at its previous value, when
     * no hour in the list matches.
     */
    int selectPosition = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("知了直播");
        llEnrollResult.setVisibility(View.GONE);
        tvCourseListPaymentCount.setVisibility(View.GONE);
        tvLiveTopicTitle.setText("直播介绍");

        Intent intent = getIntent();
        if (intent != null) {
            live_id = intent.getIntExtra("live_id", 0);
        }
        // Both models are built before the detail request, because the detail success callback
        // immediately calls the hour-list model.
        downloadMasterCourseHourAndDocModel = new DownloadMasterCourseHourAndDocModel(this, this);
        downloadGotoOverDetailModel = new DownloadGotoOverDetailModel(this, this);
        downloadGotoOverDetailModel.KrZhiliaoDownloadGotoOverDetail(live_id);
        umengShare = new UmengShare(this, this);
    }

    @Override
    public void getShareContentSuccess(String shareTitle, String shareContent) {

    }

    @Override
    public void DownloadGotoOverDetailSuccess(DownloadGotoOverDetailBean.DataBean bean) {
        // Server values overwrite live_id and the course and hour ids, which the share link and
        // the enroll button then read.
        is_modify_info = false;
        GlideUtils.getInstance().loadBannerImage(this, R.drawable.image_braille_math, bean.getImg_url(), ivCourseListIcon);
        shareTitle = bean.getShare_title();
        shareContent = bean.getShare_content();
        is_reversed_order = bean.isIs_reversed_order();
        course_id = bean.getCourse_id();
        course_hour_id = bean.getCourse_hour_id();
        live_id = bean.getLive_id();

        tvCourseListTitle.setText(bean.getLive_name() + "");
        tvCourseListAuthor.setText("报名截止");
        tvCourseListHLine.setVisibility(View.GONE);
        tvCourseListHour.setVisibility(View.GONE);
        tvLiveTopic.setText(bean.getLive_topic());
        // A course id of 0 means no course is attached, so the audio button is hidden and the
        // enroll click cannot be reached.
        if (bean.getCourse_id() != 0) {
            btnEnroll.setVisibility(View.VISIBLE);
            btnEnroll.setText("收听直播音频");
            btnEnroll.setBackgroundResource(R.color.color_FFB258);

        } else {
            btnEnroll.setVisibility(View.GONE);
        }

        // Requested even when course_id is 0; the hour list only feeds the extras of the enroll
        // button, which is hidden in that case.
        downloadMasterCourseHourAndDocModel.KrZhiliaoDownloadMasterCourseHourAndDoc(course_id);
    }

    @Override
    public void DownloadGotoOverDetailFail(String errorStr) {
        // Only the "no user" error is handled, by showing the logout dialog; any other failure
        // leaves the page as it is.
        if (errorStr.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadGotoOverDetailError() {

    }

    @Override
    public void KrZhiliaoDownloadMasterCourseHourAndDocSuccess(boolean is_enrolled, DownloadMasterCourseHourAndDocBean.DataBean bean) {
        // The old list object is emptied before the field is pointed at the response's list.
        // Example: hour ids 11, 12, 13 with course_hour_id 12 give courseHourIds [11, 12, 13] and
        // selectPosition 1; with duplicate ids the last match wins.
        masterCourseHourLists.clear();
        courseHourIds.clear();
        masterCourseHourLists = bean.getMaster_course_hour_list();
        for (int i = 0; i < masterCourseHourLists.size(); i++) {
            courseHourIds.add(masterCourseHourLists.get(i).getCourse_hour_id());
            if (masterCourseHourLists.get(i).getCourse_hour_id() == (course_hour_id)) {
                selectPosition = i;
            }
        }
    }


    @Override
    public void KrZhiliaoDownloadMasterCourseHourAndDocFail(String errorStr) {

    }

    @Override
    public void KrZhiliaoDownloadMasterCourseHourAndDocError() {

    }


    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    @Override
    public void ShareBotton() {

    }


    @OnClick({R.id.iv_back, R.id.ll_avtivity_activity_share, R.id.btn_enroll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Result code 1000 is returned to the caller both here and on the back key.
                setResult(1000);
                finish();
                break;
            case R.id.ll_avtivity_activity_share:
                String versionName = MyUtils.getAppVersionName(MainApplication.getAppContext());
                // Example: stored user_id 7 and live_id 42 give a query of
                // ?userId=7&mobileType=Android&version=<app version name>&liveId=42 after the
                // share page name; user_id falls back to 0 when none is stored.
                String url = HttpConstant.BASE_URL_SHARE + "zhiliaoactivityshare.html" + "?userId=" + SPUtils.getInt("user_id", 0) + "&mobileType=Android&version=" + versionName + "&liveId=" + live_id;
                ShareInfo shareInfo = new ShareInfo(url, shareTitle, shareContent);
                umengShare.showShareDialog(ActivityEndDetialActivity.this, llActivityActivityDetail, shareInfo, 1); //活动分享 type为1;
                break;
            // Opens the course hour list with request code 1155, passing the current hour id, its
            // index and every hour id of the course, plus in_type 2 and from_page "3" as given.
            case R.id.btn_enroll:
                //跳转到课程列表
                startActivityForResult(new Intent().putExtra("in_type", 2)
                        .putExtra("course_hour_id", course_hour_id)
                        .putExtra("selectPosition", selectPosition)
                        .putExtra("from_page", "3")
                        .putIntegerArrayListExtra("courseHourIds", courseHourIds)
                        .setClass(ActivityEndDetialActivity.this, GrandMasterCourseActivity.class), 1155);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets result 1000 and finishes; since the case has no return, every key,
        // back included, is still passed to the superclass afterward.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(1000);
                finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
