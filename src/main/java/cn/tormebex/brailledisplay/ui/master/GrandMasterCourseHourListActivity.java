/*
 * Shows one master course: its header, hour list, paid or free tests, recommended comments and
 * guide text, and handles subscribe, thumb-up, share and list-order actions for it. initView reads
 * the course_id extra and builds the network models with this activity as their listener.
 * onResume, each successful thumb-up and each recorded share trigger a fresh download, and the
 * download success callback rebuilds every list and adapter from the returned data. Actions that
 * need a session go through btnClick, which either calls the matching model or opens LoginActivity
 * carrying the action index; onActivityResult replays that index when the login screen returns
 * result 1080.
 */
package cn.tormebex.brailledisplay.ui.master;

import android.content.Intent;
import android.os.Bundle;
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
import cn.tormebex.brailledisplay.adapter.GrandMasterCourseTestAdapter;
import cn.tormebex.brailledisplay.adapter.GrandMasterHourListItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.bean.CourseHourCommentListBean;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseHourAndDocBean;
import cn.tormebex.brailledisplay.http.model.DownloadMasterCourseHourAndDocModel;
import cn.tormebex.brailledisplay.http.model.UploadCourseSubscribeModel;
import cn.tormebex.brailledisplay.http.model.UploadMasterCourseThumbupModel;
import cn.tormebex.brailledisplay.http.model.UploadUserPageRoutineModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockPaymentTestDetailActivity;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each model below is constructed with this activity as its listener, so every network result
 * comes back through one of these interface methods on this class.
 */
public class GrandMasterCourseHourListActivity extends BaseActivity implements
        UploadUserPageRoutineModel.UploadUserPageRoutineInterface,
        UmengShare.UmengShareInterface,
        UploadUserShareModel.UploadUserShareInterface,
        UploadMasterCourseThumbupModel.UploadMasterCourseThumbupInterface,
        UploadCourseSubscribeModel.UploadCourseSubscribeInterface,
        DownloadMasterCourseHourAndDocModel.KrZhiliaoDownloadMasterCourseHourAndDocInterface {

    @BindView(R.id.ll_activity_grand_master_course_hour_list)
    LinearLayout llActivityGrandMasterCourseHourList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_course_list_icon)
    ImageView TvCourseListIcon;
    @BindView(R.id.tv_course_list_title)
    TextView TvCourseListTitle;
    @BindView(R.id.tv_course_list_author)
    TextView TvCourseListAuthor;
    @BindView(R.id.tv_course_list_h_line)
    TextView TvCourseListHour;
    @BindView(R.id.tv_course_list_payment_count)
    TextView TvCourseListPaymentCount;
    @BindView(R.id.tv_master_guide_author_about)
    TextView tvMasterGuideAuthorAbout;
    @BindView(R.id.tv_master_guide_result_content)
    TextView tvMasterGuideAuthorResultContent;
    @BindView(R.id.tv_master_guide_apply_crowd_content)
    TextView tvMasterGuideApplyCrowdContent;
    @BindView(R.id.tv_master_guide_author_title)
    TextView tvMasterGuideAuthortitle;
    @BindView(R.id.tv_master_guide_result_title)
    TextView tvMasterGuideAuthorResultTitle;
    @BindView(R.id.tv_master_guide_apply_crowd_title)
    TextView tvMasterGuideApplyCrowdTitle;
    @BindView(R.id.iv_thumps_up_num)
    ImageView ivThumpsUpNum;
    @BindView(R.id.tv_thumps_up_num)
    TextView tvThumpsUpNum;
    @BindView(R.id.ll_thumps_up_num)
    LinearLayout llThumpsUpNum;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.ll_share_num)
    LinearLayout llShareNum;
    @BindView(R.id.iv_subscribe)
    ImageView ivSubscribe;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.rv_grand_master_hour_course_list)
    RecyclerView rvGrandmasterHourCourseList;
    @BindView(R.id.iv_list_grade)
    ImageView ivListGrade;
    @BindView(R.id.rv_grand_master_hour_document_list)
    RecyclerView rvGrandmasterHourDocumentList;
    @BindView(R.id.tv_course_hour_count)
    TextView tvCourseHourCount;
    @BindView(R.id.ll_course_test)
    LinearLayout llCourseTest;
    @BindView(R.id.rv_course_hour_test)
    RecyclerView rvCourseHourTest;

    GrandMasterHourListItemAdapter grandMasterHourListItemAdapter;
    /**
     * Hour items for the hour list adapter; each download replaces this reference instead of
     * refilling it, which is why the hour adapter is rebuilt in the same callback.
     */
    List<DownloadMasterCourseHourAndDocBean.DataBean.MasterCourseHourList> masterCourseHourLists = new ArrayList<>();
    List<CourseHourCommentListBean> courseHourCommentListBeans = new ArrayList<>();
    List<DownloadMasterCourseHourAndDocBean.DataBean.MasterCourseTestList> masterCourseTestLists = new ArrayList<>();
    DownloadMasterCourseHourAndDocModel downloadMasterCourseHourAndDocModel;
    UploadUserPageRoutineModel uploadUserPageRoutineModel;
    UploadMasterCourseThumbupModel uploadMasterCourseThumbupModel;
    UploadCourseSubscribeModel uploadCourseSubscribeModel;
    /**
     * Hour ids kept index-aligned with masterCourseHourLists: filled in the same order on download
     * and reversed together with it, so the index and id list sent to GrandMasterCourseActivity
     * refer to the same hour.
     */
    ArrayList<Integer> courseHourIds = new ArrayList<>();
    GrandMasterCourseTestAdapter grandMasterCourseTestAdapter;
    /**
     * Index into masterCourseHourLists of the last tapped hour; the hour adapter click sets it
     * just before btnClick(3) reads it.
     */
    int selectPosition = 1;
    int course_id;
    /**
     * True when the hour list is in reversed order; overwritten from every download and toggled
     * locally when the user is not logged in.
     */
    boolean is_reversed_order = false;
    UmengShare umengShare;
    String shareTitle = "";
    String shareContent = "";
    UploadUserShareModel uploadUserShareModel;
    /**
     * Last requested action: 1 subscribe, 2 thumb-up, 3 open an hour. It is sent to LoginActivity
     * so the same action can be replayed after login.
     */
    int btnIndex = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grand_master_course_hour_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setVisibility(View.GONE);
        uploadUserPageRoutineModel = new UploadUserPageRoutineModel(this, this);
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, course_id stays 0 and that value is sent with every download and
            // upload from this screen.
            course_id = intent.getIntExtra("course_id", 0);
            String from_page = intent.getStringExtra("from_page");
            uploadUserPageRoutineModel.KrZhiliaoUploadUserPageRoutine(from_page, "3");
        }

        // This model must exist before onResume calls it, since onResume starts a download without
        // a null check.
        downloadMasterCourseHourAndDocModel = new DownloadMasterCourseHourAndDocModel(this, this);
        uploadMasterCourseThumbupModel = new UploadMasterCourseThumbupModel(this, this);
        uploadCourseSubscribeModel = new UploadCourseSubscribeModel(this, this);
        umengShare = new UmengShare(this, this);
        uploadUserShareModel = new UploadUserShareModel(this, this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch depends only on resultCode, not requestCode, so any child screen returning
        // one of these codes takes the same path.
        if (resultCode == 1200) {
            String from_page = data.getStringExtra("from_page");
            uploadUserPageRoutineModel.KrZhiliaoUploadUserPageRoutine(from_page, "3");
        } else if (resultCode == 1100) {
            // 1000 is the default when no test position was stored. A stored position is used only
            // if it still fits the current list, e.g. position 2 with three tests marks the third
            // test paid and redraws just that row.
            int position = SPUtils.getInt("payment_select_test_position", 1000);
            if (position != 1000) {
                if (position < masterCourseTestLists.size()) {
                    masterCourseTestLists.get(position).setHas_payed(true);
                    grandMasterCourseTestAdapter.notifyItemChanged(position);
                }
            }
        } else if (resultCode == 1080) {
            // This local shadows the field, so replaying the action leaves the field's last value
            // untouched.
            int btnIndex = data.getIntExtra("btn_index", 0);
            btnClick(btnIndex);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_list_grade, R.id.ll_share_num, R.id.ll_subscribe, R.id.ll_thumps_up_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(1100, new Intent().putExtra("from_page", "3"));
                finish();
                break;
            case R.id.iv_list_grade:
                // Logged-in users get the opposite order from the server: the flag passed is the
                // negation of the current order, and the success callback then reads the new order
                // back from the response.
                if (SPUtils.getBoolean("isLogin", false) && SPUtils.getBoolean("is500Login", false)) {
                    downloadMasterCourseHourAndDocModel.KrZhiliaoDownloadMasterCourseHourAndDoc(course_id, is_reversed_order == false);
                } else {
                    // Without a session the lists are reversed in place; both must be reversed
                    // together or selectPosition would point at a different id in courseHourIds.
                    Collections.reverse(masterCourseHourLists);
                    Collections.reverse(courseHourIds);
                    grandMasterHourListItemAdapter.notifyDataSetChanged();
                    is_reversed_order = !is_reversed_order;
                    if (is_reversed_order) {
                        ivListGrade.setImageResource(R.drawable.list_grade_down);
                        ivListGrade.setContentDescription("倒叙");
                    } else {
                        ivListGrade.setImageResource(R.drawable.list_grade_up);
                        ivListGrade.setContentDescription("正序");
                    }
                }
                break;
            case R.id.ll_share_num:
                String versionName = MyUtils.getAppVersionName(MainApplication.getAppContext());
                // The share link carries the stored user id (0 when absent), the app version name
                // and this course id as query parameters.
                final String url = HttpConstant.BASE_URL_SHARE + "zhiliaocourseshare.html?userId=" +
                        SPUtils.getInt("user_id", 0) +
                        "&mobileType=Android&version=" + versionName +
                        "&type=1&typeId=" + course_id;
                ShareInfo shareInfo = new ShareInfo(url, shareTitle, shareContent);
                // Share title and content come from the last download; before the first success
                // they are empty strings.
                umengShare.showShareDialog(this, llActivityGrandMasterCourseHourList, shareInfo, 1);
                break;
            case R.id.ll_subscribe:
                btnIndex = 1;
                btnClick(btnIndex);
                break;
            case R.id.ll_thumps_up_num:
                btnIndex = 2;
                btnClick(btnIndex);
                break;
        }
    }

    public void btnClick(int btnIndex) {
        // Both stored flags must be true; either one missing routes the action through
        // LoginActivity instead.
        if (SPUtils.getBoolean("isLogin", false) && SPUtils.getBoolean("is500Login", false)) {
            switch (btnIndex) {
                case 1:
                    uploadCourseSubscribeModel.KrZhiliaoUploadMasterCourseSubscribe(course_id);
                    break;
                case 2:
                    uploadMasterCourseThumbupModel.KrZhiliaoUploadMasterCourseThumbup(course_id);
                    break;
                case 3:
                    // The target screen receives both the tapped index and the full id list in
                    // current display order, so it can locate the hour among its neighbours.
                    startActivityForResult(new Intent().putExtra("in_type", 2)
                            .putExtra("course_hour_id", masterCourseHourLists.get(selectPosition).getCourse_hour_id())
                            .putExtra("selectPosition", selectPosition)
                            .putExtra("from_page", "3")
                            .putIntegerArrayListExtra("courseHourIds", courseHourIds)
                            .setClass(this, GrandMasterCourseActivity.class), 1150);
                    break;
            }
        } else {
            // btn_index travels with the login intent and is expected back under the same key,
            // where onActivityResult passes it to btnClick again.
            startActivityForResult(new Intent().putExtra("input_type", 3)
                    .putExtra("btn_index", btnIndex)
                    .setClass(mContext, LoginActivity.class), 2000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login, payment or the course screen always
        // redraws the page from fresh data.
        downloadMasterCourseHourAndDocModel.KrZhiliaoDownloadMasterCourseHourAndDoc(course_id);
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
    public void ShareBotton() {
        // Called from the share dialog; its success reloads the course so the share count updates.
        uploadUserShareModel.KrZhiliaoUploadUserShare(6, course_id, 1);
    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    @Override
    public void getShareContentSuccess(String share_title, String share_content) {

    }

    @Override
    public void KrZhiliaoDownloadMasterCourseHourAndDocSuccess(boolean is_reversed_order, DownloadMasterCourseHourAndDocBean.DataBean dataBean) {
        // The order comes from the response body rather than the callback parameter, so the icon
        // and content description follow the server's view.
        this.is_reversed_order = dataBean.isIs_reversed_order();
        if (this.is_reversed_order) {
            ivListGrade.setImageResource(R.drawable.list_grade_down);
            ivListGrade.setContentDescription("倒叙");
        } else {
            ivListGrade.setImageResource(R.drawable.list_grade_up);
            ivListGrade.setContentDescription("正序");
        }
        this.shareTitle = dataBean.getShare_title();
        this.shareContent = dataBean.getShare_content();


        // Same subscribe rendering as UploadCourseSubscribeSuccess; the two must stay in step or
        // the button would look different after a reload than after a tap.
        if (dataBean.isIs_subscribe()) {
            tvSubscribe.setText("已订阅");
            tvSubscribe.setTextColor(getResources().getColor(R.color.color_ffa842));
            ivSubscribe.setVisibility(View.GONE);
            llSubscribe.setContentDescription("已订阅，按钮");
        } else {
            tvSubscribe.setText("订阅");
            tvSubscribe.setTextColor(getResources().getColor(R.color.color_333333));
            ivSubscribe.setVisibility(View.VISIBLE);
            llSubscribe.setContentDescription("订阅，按钮");
        }
        TvCourseListTitle.setText(dataBean.getCourse_name());
        // Builds the line from two counts, e.g. total 12 and broadcast 340 give "12节 | 340次播放".
        TvCourseListAuthor.setText(dataBean.getTotal_course_hour() + "节 | " + dataBean.getBroadcast_count() + "次播放");
        TvCourseListHour.setVisibility(View.GONE);
        TvCourseListPaymentCount.setVisibility(View.GONE);
        tvCourseHourCount.setText("已更新" + dataBean.getCourse_hour_count() + "节");
        tvThumpsUpNum.setText(dataBean.getThumb_up_count() + "");
        // The latest thumb-up count is also saved in SPUtils under "thumb_up_count" on every
        // successful download.
        SPUtils.putInt("thumb_up_count", dataBean.getThumb_up_count());
        if (dataBean.isIs_thumb_up()) {
            llThumpsUpNum.setContentDescription("点赞数" + dataBean.getThumb_up_count() + "双击取消点赞");
            tvThumpsUpNum.setTextColor(getResources().getColor(R.color.color_ffa842));
            ivThumpsUpNum.setImageResource(R.drawable.good);
        } else {
            llThumpsUpNum.setContentDescription("点赞数" + dataBean.getThumb_up_count() + "双击点赞");
            tvThumpsUpNum.setTextColor(getResources().getColor(R.color.color_999999));
            ivThumpsUpNum.setImageResource(R.drawable.ungood);
        }
        tvShareNum.setText(dataBean.getShare_count() + "");
        llShareNum.setContentDescription("分享数" + dataBean.getShare_count() + "双击分享");
        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, dataBean.getCourse_img_url(), TvCourseListIcon);
        // The previous list is emptied before the reference is replaced with the list from the
        // response.
        if (masterCourseTestLists != null) {
            masterCourseTestLists.clear();
        }
        masterCourseTestLists = dataBean.getMaster_course_test_list();
        if (masterCourseTestLists != null && masterCourseTestLists.size() > 0) {
            llCourseTest.setVisibility(View.VISIBLE);
            // A new adapter is built on each download so it holds the list just received rather
            // than the emptied one.
            grandMasterCourseTestAdapter = new GrandMasterCourseTestAdapter(this, masterCourseTestLists,
                    new GrandMasterCourseTestAdapter.GrandMasterCourseTestAdapterFunc() {
                        @Override
                        public void itemClick(int position) {
                            // The click re-reads masterCourseTestLists at click time, so a later
                            // download changes which list the index is checked against.
                            if (position < masterCourseTestLists.size()) {
                                DownloadMasterCourseHourAndDocBean.DataBean.MasterCourseTestList masterCourseTestList = masterCourseTestLists.get(position);
                                // Free tests (fee 0) and already paid ones open directly; block_id
                                // -1 is passed with the test id.
                                if (masterCourseTestList.getFee() == 0 || masterCourseTestList.isHas_payed()) {
                                    startActivity(new Intent().putExtra("test_id", masterCourseTestList.getTest_id())
                                            .putExtra("block_id", -1)
                                            .setClass(GrandMasterCourseHourListActivity.this, JobAdvancedBlockPaymentTestDetailActivity.class));
                                } else {
                                    startActivityForResult(new Intent().putExtra("input_type", 5)
                                                    .putExtra("test_id", masterCourseTestList.getTest_id())
                                                    .setClass(GrandMasterCourseHourListActivity.this, GrandMasterCoursePayActivity.class),
                                            1600);
                                    // The position is stored after the pay screen is started;
                                    // result 1100 later reads it back to mark that test paid.
                                    SPUtils.putInt("payment_select_test_position", position);
                                }
                            }
                        }
                    });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvCourseHourTest.setLayoutManager(linearLayoutManager);
            rvCourseHourTest.setAdapter(grandMasterCourseTestAdapter);
        } else {
            llCourseTest.setVisibility(View.GONE);
        }

        // Both hour structures are reset together so courseHourIds is rebuilt in the same order as
        // the new hour list.
        masterCourseHourLists.clear();
        courseHourIds.clear();
        masterCourseHourLists = dataBean.getMaster_course_hour_list();
        for (int i = 0; i < masterCourseHourLists.size(); i++) {
            courseHourIds.add(masterCourseHourLists.get(i).getCourse_hour_id());
        }
        grandMasterHourListItemAdapter = new GrandMasterHourListItemAdapter(this, masterCourseHourLists,
                new GrandMasterHourListItemAdapter.MyOrderAdapterFunc() {
                    @Override
                    public void itemClick(int select) {
                        // The bound check guards against clicks delivered after the list has been
                        // replaced by a shorter one.
                        if (select < masterCourseHourLists.size()) {
                            selectPosition = select;
                            btnIndex = 3;
                            btnClick(btnIndex);
                        }
                    }
                });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGrandmasterHourCourseList.setLayoutManager(linearLayoutManager);
        rvGrandmasterHourCourseList.setAdapter(grandMasterHourListItemAdapter);

        // Comments are only rebound when the response has some; an empty response leaves whatever
        // adapter the document list already had.
        if (courseHourCommentListBeans != null) {
            courseHourCommentListBeans.clear();
        }
        courseHourCommentListBeans = dataBean.getRecommend_comment_list();
        if (courseHourCommentListBeans != null && courseHourCommentListBeans.size() > 0) {
            // Here the unqualified is_reversed_order is the callback parameter, which shadows the
            // field, so this adapter gets the value passed in rather than the one read from
            // dataBean.
            GrandMasterCourseCommentAdapter grandMasterCourseCommentAdapter = new GrandMasterCourseCommentAdapter(this, is_reversed_order,
                    courseHourCommentListBeans,
                    new GrandMasterCourseCommentAdapter.GrandMasterCourseCommentFunc() {
                        @Override
                        public void checkClick(int position) {

                        }
                    });
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
            linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            rvGrandmasterHourDocumentList.setLayoutManager(linearLayoutManager1);
            rvGrandmasterHourDocumentList.setAdapter(grandMasterCourseCommentAdapter);
        }

        // Each guide section is shown only when its text is non-empty; this code only ever
        // switches these views to visible, never back to hidden.
        if (dataBean.getMaster_brief() != null && dataBean.getMaster_brief().length() > 0) {
            tvMasterGuideAuthortitle.setVisibility(View.VISIBLE);
            tvMasterGuideAuthorAbout.setVisibility(View.VISIBLE);
            tvMasterGuideAuthorAbout.setText(dataBean.getMaster_brief());
        }
        if (dataBean.getWhat_will_you_achieve() != null && dataBean.getWhat_will_you_achieve().length() > 0) {
            tvMasterGuideAuthorResultTitle.setVisibility(View.VISIBLE);
            tvMasterGuideAuthorResultContent.setVisibility(View.VISIBLE);
            tvMasterGuideAuthorResultContent.setText(dataBean.getWhat_will_you_achieve());
        }
        if (dataBean.getWho_can_learn() != null && dataBean.getWho_can_learn().length() > 0) {
            tvMasterGuideApplyCrowdTitle.setVisibility(View.VISIBLE);
            tvMasterGuideApplyCrowdContent.setVisibility(View.VISIBLE);
            tvMasterGuideApplyCrowdContent.setText(dataBean.getWho_can_learn());
        }
    }

    @Override
    public void KrZhiliaoDownloadMasterCourseHourAndDocFail(String msg) {
        LogUtil.e("CourseHourList", "message is: " + msg);
        // Only the exact message "no user" triggers the logout dialog; other failures are just
        // logged.
        if (msg.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void KrZhiliaoDownloadMasterCourseHourAndDocError() {

    }

    @Override
    public void UploadUserShareSuccess() {
        // Reloading after a recorded share refreshes the share count and the rest of the page.
        downloadMasterCourseHourAndDocModel.KrZhiliaoDownloadMasterCourseHourAndDoc(course_id);
    }

    @Override
    public void UploadUserShareFail() {

    }

    @Override
    public void UploadUserShareError() {

    }

    @Override
    public void UploadMasterCourseThumbupSuccess(boolean is_thumb_up) {
        if (is_thumb_up) {
            KrUtils.toast("点赞成功");
        } else {
            KrUtils.toast("点赞取消");
        }
        // Thumb-up state and count are redrawn by the reload rather than set here.
        downloadMasterCourseHourAndDocModel.KrZhiliaoDownloadMasterCourseHourAndDoc(course_id);
    }

    @Override
    public void UploadMasterCourseThumbupFail(String msg) {

    }

    @Override
    public void UploadMasterCourseThumbupError() {

    }

    @Override
    public void UploadCourseSubscribeSuccess(boolean is_subscribe) {
        // Subscription state is drawn locally from the response flag; no reload follows, so other
        // counts stay as last downloaded.
        if (is_subscribe) {
            tvSubscribe.setText("已订阅");
            tvSubscribe.setTextColor(getResources().getColor(R.color.color_ffa842));
            ivSubscribe.setVisibility(View.GONE);
            llSubscribe.setContentDescription("已订阅，按钮");
            KrUtils.toast("订阅成功");
        } else {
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
        // Back sets the same result as the on-screen back arrow so the caller sees one outcome for
        // both ways out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1100, new Intent().putExtra("from_page", "3"));
            finish();
        }
        // The key event still goes to the base class after finish has been requested.
        return super.onKeyDown(keyCode, event);
    }


}
