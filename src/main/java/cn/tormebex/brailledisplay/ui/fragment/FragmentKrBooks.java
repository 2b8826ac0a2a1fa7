/*
 * Runs a home tab that loads banners, two course lists, the latest activities, an app-update check
 * and a coupon pop-up. Each load goes through a model object that calls back into the matching
 * Success, Fail or Error method here. initView creates every model with this fragment as listener
 * and sends the first requests. onResume records the tab index, may start location tracking and
 * reloads the activity list. Taps on banners, list rows, pop-ups and tiles end in activity
 * launches, mostly through BannerJump, and btnClick sends logged-out users to LoginActivity first.
 * Row positions and the location flag live in SPUtils, so onActivityResult can mark a just-bought
 * course as paid.
 */
package cn.tormebex.brailledisplay.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.ActivitysItemAdapter;
import cn.tormebex.brailledisplay.adapter.RecommendCourseListAdapter;
import cn.tormebex.brailledisplay.banner.BannerViewPager;
import cn.tormebex.brailledisplay.banner.DensityUtil;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.bean.CouponPopwindowsBean;
import cn.tormebex.brailledisplay.http.bean.DownloadAppVersionBean;
import cn.tormebex.brailledisplay.http.bean.DownloadBannerListBean;
import cn.tormebex.brailledisplay.http.bean.DownloadGotoCheckDetailBean;
import cn.tormebex.brailledisplay.http.bean.DownloadLastestActivityBean;
import cn.tormebex.brailledisplay.http.bean.DownloadUserRecommendCourseListBean;
import cn.tormebex.brailledisplay.http.bean.MasterCourseListBean;
import cn.tormebex.brailledisplay.http.bean.UploadEnrollCodeBean;
import cn.tormebex.brailledisplay.http.model.DownloadAppVersionModel;
import cn.tormebex.brailledisplay.http.model.DownloadBannerListModel;
import cn.tormebex.brailledisplay.http.model.DownloadCouponPopwindowsModel;
import cn.tormebex.brailledisplay.http.model.DownloadGotoCheckDetailModel;
import cn.tormebex.brailledisplay.http.model.DownloadLatestActivityModel;
import cn.tormebex.brailledisplay.http.model.DownloadNewCourseListModel;
import cn.tormebex.brailledisplay.http.model.DownloadUserRecommendCourseListModel;
import cn.tormebex.brailledisplay.http.model.UploadEnrollCodeModel;
import cn.tormebex.brailledisplay.http.model.UploadUserPageRoutineModel;
import cn.tormebex.brailledisplay.http.model.UploadUserRegionModel;
import cn.tormebex.brailledisplay.ui.activity.ActivityEndDetialActivity;
import cn.tormebex.brailledisplay.ui.html.UserClockInActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockDetailActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockPaymentListActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockPaymentTestListActivity;
import cn.tormebex.brailledisplay.ui.live.LiveDetailActivity;
import cn.tormebex.brailledisplay.ui.live.LiveRoomDetailAudienceActivity;
import cn.tormebex.brailledisplay.ui.live.LiveRoomDetailAuthor2Activity;
import cn.tormebex.brailledisplay.ui.live.LiveRoomDetailAuthorActivity;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseAuditionActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseListActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCoursePayActivity;
import cn.tormebex.brailledisplay.ui.order.ShoppingCenterActivity;
import cn.tormebex.brailledisplay.ui.person.CouponActivity;
import cn.tormebex.brailledisplay.ui.question.QuestionAndAnswerDetailActivity;
import cn.tormebex.brailledisplay.ui.search.SearchCourseActivity;
import cn.tormebex.brailledisplay.ui.study.BrailleStudyTreasureActivity;
import cn.tormebex.brailledisplay.ui.trans.TransDocumentActivity;
import cn.tormebex.brailledisplay.utils.DialogUtils;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LocationUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.allenliu.versionchecklib.utils.AllenEventBusUtil;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentKrBooks extends BaseFragment implements UploadUserPageRoutineModel.UploadUserPageRoutineInterface, UploadUserRegionModel.UploadUserRegionInterface, UploadEnrollCodeModel.DownloadCouponListModelInterface, DownloadBannerListModel.DownloadBannerListModelInterface
        , DownloadUserRecommendCourseListModel.DownloadUserRecommendCourseListModelInterface, DownloadAppVersionModel.DownloadAppVersionModelInterface, DownloadNewCourseListModel.DownloadNewCourseListModelInterface
        , DownloadLatestActivityModel.DownloadLatestActivityInterface, DownloadCouponPopwindowsModel.DownloadCouponPopwindowsInterface, DownloadGotoCheckDetailModel.DownloadGotoCheckDetailInterface {

    /**
     * Set in onCreateView and released in onDestroyView. After unbind, ButterKnife sets the bound
     * views back to null, and DownloadBannerListSuccess checks for that.
     */
    Unbinder unbinder;

    /**
     * Each model below is built in initView with this fragment as its callback target, so every
     * result arrives through the interface methods this class implements.
     */
    UploadEnrollCodeModel uploadEnrollCodeModel;
    DownloadBannerListModel downloadBannerListModel;
    DownloadUserRecommendCourseListModel downloadUserRecommendCourseListModel;
    DownloadNewCourseListModel downloadNewCourseListModel;
    DownloadAppVersionModel downloadAppVersionModel;
    DownloadLatestActivityModel downloadLatestActivityModel;
    UploadUserPageRoutineModel uploadUserPageRoutineModel;
    UploadUserRegionModel uploadUserRegionModel;
    DownloadCouponPopwindowsModel downloadCouponPopwindowsModel;
    DownloadGotoCheckDetailModel downloadGotoCheckDetailModel;

    /**
     * Each successful load replaces this reference instead of filling it in place. The row click
     * handlers and onActivityResult read the field when they run, not when the adapter was built.
     */
    List<MasterCourseListBean> recommendCourseLists = new ArrayList<>();
    List<MasterCourseListBean> newCourseLists = new ArrayList<>();
    /**
     * Stays in step with the banner pages by index: the pager's click position and bannerPosition
     * both index into this list.
     */
    List<DownloadBannerListBean.DataBean.BannerListBean> mBannerListBeans = new ArrayList<>();

    RecommendCourseListAdapter recommendCourseListAdapter;
    RecommendCourseListAdapter newCourseListAdapter;

    /**
     * Course opened by the review headline. It stays 0 until DownloadLatestActivitySuccess
     * supplies one.
     */
    int review_course_id = 0;

    /**
     * These three lists run in parallel: entry i of each comes from banner i, and all three are
     * cleared together on every banner load.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();//轮播的图片的数据源
    private ArrayList<String> imageDescription = new ArrayList<String>();//轮播的图片的名字（头部，底部）
    private ArrayList<String> detailUrls = new ArrayList<String>();//轮播的图片的点击的地址
    /**
     * Dot views handed to the banner pager. initDot assigns a new list each time instead of
     * clearing this one.
     */
    private List<View> dotList = new ArrayList<>();

    /**
     * Index of the last tapped banner. btnClick(3) reads it, possibly only after a login round
     * trip.
     */
    int bannerPosition = 0;
    int isAuthor = 0;
    /**
     * Status of the last tapped activity-list row. Only that list's click handler writes it, and
     * DownloadGotoCheckDetailSuccess passes it to LiveDetailActivity.
     */
    int activity_status;

    /**
     * Set to 2 when the tapped activity row's description contains the marker text tested in
     * checkClick, otherwise 1. BannerJump forwards it for activities whose status is neither 2 nor
     * 3.
     */
    int living_status = 0;

    public FragmentKrBooks() {
    }

    /**
     * These views are bound by ButterKnife in onCreateView. They are null before binding and again
     * after onDestroyView.
     */
    @BindView(R.id.rl_viewpager)
    RelativeLayout rlViewpager;
    @BindView(R.id.dots_ll)
    LinearLayout llDots;
    @BindView(R.id.ll_viewpager)
    LinearLayout llViewpager;
    @BindView(R.id.rv_activitys_list)
    RecyclerView rvActivitysList;
    @BindView(R.id.learning_books_rv)
    RecyclerView rvRecommendCourseList;
    @BindView(R.id.new_learning_books_rv)
    RecyclerView rvGrandmasterCourseList;
    @BindView(R.id.ll_zhiliao_headline)
    LinearLayout llZhiliaoHeadline;
    @BindView(R.id.ll_no_activity)
    LinearLayout llNoActivity;

    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;

    @BindView(R.id.ll_fragment_kr_books)
    LinearLayout llFragmentKrBooks;

    @BindView(R.id.tv_kr_book_recommend_course)
    TextView tvKrBookRecommendCourse;
    @BindView(R.id.tv_kr_book_new_course)
    TextView tvKrBookNewCourse;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kr_books;
    }

    @Override
    public void initView() {
        // Every model is created before any request is sent. onResume later uses
        // downloadLatestActivityModel, which is built here.
        downloadBannerListModel = new DownloadBannerListModel(mContext, this);
        downloadAppVersionModel = new DownloadAppVersionModel(mContext, this);
        downloadUserRecommendCourseListModel = new DownloadUserRecommendCourseListModel(mContext, this);
        downloadNewCourseListModel = new DownloadNewCourseListModel(mContext, this);
        downloadLatestActivityModel = new DownloadLatestActivityModel(mContext, this);
        uploadEnrollCodeModel = new UploadEnrollCodeModel(mContext, this);
        uploadUserPageRoutineModel = new UploadUserPageRoutineModel(mContext, this);
        uploadUserRegionModel = new UploadUserRegionModel(mContext, this);
        downloadCouponPopwindowsModel = new DownloadCouponPopwindowsModel(mContext, this);
        downloadGotoCheckDetailModel = new DownloadGotoCheckDetailModel(mContext, this);

        // No request waits for another: each result comes back through its own callback, so any of
        // them may finish first. The first page-routine upload sends an empty from_page, while
        // later ones forward the from_page returned by a child screen.
        uploadUserPageRoutineModel.KrZhiliaoUploadUserPageRoutine("", "1");
        downloadUserRecommendCourseListModel.KrZhiliaoDownloadUserRecommendCourseList();
        downloadNewCourseListModel.KrZhiliaoDownloadNewCourseList();
        downloadAppVersionModel.KrHomeDownloadAppVersion();
        downloadBannerListModel.KrZhiliaoDownloadBannerList();
        downloadCouponPopwindowsModel.KrZhiliaoDownloadCouponPopwindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records index 1 as the current tab each time the fragment becomes visible.
        SPUtils.putInt("fragment_index", 1);

        // The flag defaults to true, so location is requested until the upload in initLocation
        // clears it. A newer server version in DownloadAppVersionSuccess sets it true again.
        if (SPUtils.getBoolean("is_update_location", true)) {
            mayRequestLocation();
        }
        // Reloaded on every resume, unlike the lists loaded once in initView, so the activities
        // and the review course id are fresh after returning from a child screen.
        downloadLatestActivityModel.KrZhiliaoDownloadLatestActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Locating stops while the tab is away; onResume starts it again while the flag is set.
        LocationUtils.unregister(mContext);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after the base class inflates the view, because ButterKnife looks the
        // ids up in it. All @BindView fields are null until this line runs.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. After this the banner callback finds
        // rlViewpager null and returns early.
        unbinder.unbind();
    }

    /**
     * Each block tile opens the course list with its block_id, a block name and from_page "1",
     * under its own request code between 1001 and 1006. The block ids are: software 2, medical 1,
     * music 4, live 3, train 7, more 5. onActivityResult branches on resultCode, so these request
     * codes do not change what happens on return.
     */
    @OnClick({R.id.iv_more_translate,
            R.id.iv_master_course_medical,
            R.id.iv_master_course_test,
            R.id.iv_master_course_more,
            R.id.iv_master_course_music,
            R.id.iv_master_course_train,
            R.id.iv_master_course_software,
            R.id.iv_master_course_braille,
            R.id.iv_master_course_live,
            R.id.ll_study_translate,
            R.id.tv_headline_course_review,
          })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_master_course_braille:
                startActivity(new Intent().setClass(mContext, BrailleStudyTreasureActivity.class));
                break;
            case R.id.iv_more_translate:
                startActivity(new Intent().setClass(mContext, TransDocumentActivity.class));
                break;
            case R.id.iv_master_course_medical:
                startActivityForResult(new Intent().putExtra("block_id", 1).putExtra("from_page", "1").putExtra("block_name", "医学推拿").setClass(mContext, GrandMasterCourseListActivity.class), 1002);
                break;
            case R.id.iv_master_course_music:
                startActivityForResult(new Intent().putExtra("block_id", 4).putExtra("from_page", "1").putExtra("block_name", "兴趣娱乐").setClass(mContext, GrandMasterCourseListActivity.class), 1003);
                break;
            case R.id.iv_master_course_test:
                startActivity(new Intent().setClass(mContext, JobAdvancedBlockDetailActivity.class));
                break;
            case R.id.iv_master_course_software:
                startActivityForResult(new Intent().putExtra("block_id", 2).putExtra("from_page", "1").putExtra("block_name", "工作软件").setClass(mContext, GrandMasterCourseListActivity.class), 1001);
                break;
            case R.id.iv_master_course_train:
                startActivityForResult(new Intent().putExtra("block_id", 7).putExtra("from_page", "1").putExtra("block_name", "无障碍").setClass(mContext, GrandMasterCourseListActivity.class), 1005);

                break;
            case R.id.iv_master_course_more:
                startActivityForResult(new Intent().putExtra("block_id", 5).putExtra("from_page", "1").putExtra("block_name", "出行能力").setClass(mContext, GrandMasterCourseListActivity.class), 1006);

                break;
            case R.id.iv_master_course_live:
                startActivityForResult(new Intent().putExtra("block_id", 3).putExtra("from_page", "1").putExtra("block_name", "社交生活").setClass(mContext, GrandMasterCourseListActivity.class), 1004);

                break;
            case R.id.ll_study_translate:
                startActivity(new Intent().setClass(mContext, SearchCourseActivity.class));
                break;
            case R.id.tv_headline_course_review:

                // Opens the hour list of review_course_id, which is still 0 if the latest-activity
                // load has not succeeded yet.
                startActivityForResult(new Intent().setClass(mContext, GrandMasterCourseHourListActivity.class)
                        .putExtra("from_page", "1")
                        .putExtra("course_id", review_course_id), 1100);
                break;
        }
    }

    @Override
    public void DownloadAppVersionSuccess(DownloadAppVersionBean.DataBean dataBean) {

        // A negative result from comparing the installed version name with the server's
        // app_version starts the update path. Any other result only shows the server's pop-up
        // content. In both pop-up branches, null or empty pop_content shows nothing.
        if (MyUtils.compareVersion(MyUtils.getAppVersionName(mContext), dataBean.getApp_version()) < 0) {

            // Turns location reporting back on, so the next onResume requests location again.
            SPUtils.putBoolean("is_update_location", true);

            // The request URL and the download URL point at the same package path under
            // BASE_URL_SHARE. The listener returns fixed UI text and ignores failures.
            DownloadBuilder builder = AllenVersionChecker
                    .getInstance()
                    .requestVersion()
                    .setRequestUrl(HttpConstant.BASE_URL_SHARE + "files/app/app_package/app.apk")
                    .request(new RequestVersionListener() {
                        @Nullable
                        @Override
                        public UIData onRequestVersionSuccess(String result) {
                            UIData uiData = UIData.create();
                            uiData.setTitle("知了");
                            uiData.setDownloadUrl(HttpConstant.BASE_URL_SHARE + "files/app/app_package/app.apk");
                            uiData.setContent("知了");

                            return uiData;
                        }

                        @Override
                        public void onRequestVersionFailure(String message) {


                        }

                    });
            // Downloads directly with the notification, progress and failure dialogs all off, so
            // the fragment's own UpdateDialog below is the only UI shown.
            builder.setDirectDownload(true)
                    .setShowNotification(false)
                    .setShowDownloadingDialog(false)
                    .setShowDownloadFailDialog(false);
            // getExternalFilesDir returns null when shared storage is not available, so the
            // internal files directory is used instead. The APK goes into a tormebex subfolder of
            // whichever directory was chosen.
            File apkDir = mContext.getExternalFilesDir(null);
            if (apkDir == null) {
                apkDir = mContext.getFilesDir();
            }
            builder.setDownloadAPKPath(apkDir.getAbsolutePath() + "/tormebex/");
            // The download mission starts before the dialog is shown. The dialog's confirm
            // callback then sends event 98 through the library's event bus.
            builder.executeMission(mContext);
            DialogUtils.getInstance().UpdateDialog(mContext, dataBean.getApp_version() + "实用新功能上线", dataBean.getApp_version_content(), new DialogUtils.UpdateInterface() {
                @Override
                public void Updatesccess() {
                    AllenEventBusUtil.sendEventBus(98);
                }
            });
        } else {
            // Pop type 6 shows the content as a web dialog with a single dismiss button. Every
            // other type adds a second button that jumps through BannerJump, reusing pop_type as
            // the target kind and pop_type_id as the id, with block_id -1.
            if (dataBean.getPop_type() == 6) {
                if (dataBean.getPop_content() != null && dataBean.getPop_content().length() > 0) {
                    DialogUtils.getInstance().WebAlertDialog(getActivity(), dataBean.getPop_content(), "知道了", new DialogUtils.ScoresDialogInterface() {
                        @Override
                        public void ScoresDialogDetail() {

                        }
                    });
                }
            } else {
                if (dataBean.getPop_content() != null && dataBean.getPop_content().length() > 0) {
                    DialogUtils.getInstance().DocumentHasReadDialog(getActivity(), dataBean.getPop_content(), "去查看", "知道了", new DialogUtils.DocumentHasReadInterface() {
                        @Override
                        public void DocumentHasReadShare() {
                            BannerJump(dataBean.getH5_url(), dataBean.getActivity_status(), dataBean.getPop_type_id(), dataBean.getPop_type(), dataBean.isHas_payed(), dataBean.getIs_author(), dataBean.getActivity_type(), -1);
                        }

                        @Override
                        public void DocumentHasReadDetail() {

                        }
                    });
                }
            }

        }

    }

    /**
     * Errors and failures of the version check are ignored, so no update dialog or pop-up appears.
     */
    @Override
    public void DownloadAppVersionError() {

    }

    @Override
    public void DownloadAppVersionFail(String failmessage) {

    }

    @Override
    public void DownloadUserRecommendCourseListModelSuccess(DownloadUserRecommendCourseListBean.DataBean data) {
        // The old list is emptied before the field is replaced, and a missing list leaves it
        // empty, which hides the header. The click handler reads the field at click time, so positions
        // are checked against its current size.
        this.recommendCourseLists.clear();
        if (data.getRecommend_course_list() != null) {
            this.recommendCourseLists = data.getRecommend_course_list();
        }

        // Only a non-empty list gets a new adapter and layout manager. Otherwise only the header
        // text is hidden.
        if (this.recommendCourseLists != null && this.recommendCourseLists.size() > 0) {
            tvKrBookRecommendCourse.setVisibility(View.VISIBLE);
            // A new adapter is built for each load. Its click callback reads recommendCourseLists
            // at the moment of the tap.
            recommendCourseListAdapter = new RecommendCourseListAdapter(mContext, this.recommendCourseLists, new RecommendCourseListAdapter.RecommendCourseListAdapterFunc() {
                @Override
                public void itemClick(int position) {
                    if (position < recommendCourseLists.size()) {

                        MasterCourseListBean masterCourseListBean = recommendCourseLists.get(position);

                        // A paid course opens its hour list directly and sets both remembered
                        // positions to 1000, the value onActivityResult treats as no row to mark.
                        // Value 1 opens GrandMasterCourseHourListActivity with request 1050, value
                        // 2 opens JobAdvancedBlockCourseHourListActivity without a result, and
                        // other values open nothing.
                        if (masterCourseListBean.isHas_payed()) {
                            SPUtils.putInt("recommend_course_position", 1000);
                            SPUtils.putInt("new_course_position", 1000);

                            if (masterCourseListBean.getMaster_or_advanced_job_course() == 1) {
                                startActivityForResult(new Intent().setClass(mContext, GrandMasterCourseHourListActivity.class).putExtra("from_page", "1").putExtra("course_id", masterCourseListBean.getCourse_id()), 1050);
                            } else if (masterCourseListBean.getMaster_or_advanced_job_course() == 2) {
                                startActivity(new Intent().putExtra("course_id", masterCourseListBean.getCourse_id()).putExtra("is_reversed_order", masterCourseListBean.isIs_reversed_order()).setClass(mContext, JobAdvancedBlockCourseHourListActivity.class));
                            }
                        } else {
                            // An unpaid row is remembered so that a 1100 result can mark it paid.
                            // The other list's key is set to 1000 so only one row is marked.
                            // Example: tapping row 2 stores 2 here and 1000 under
                            // new_course_position.
                            SPUtils.putInt("recommend_course_position", position);
                            SPUtils.putInt("new_course_position", 1000);

                            if (masterCourseListBean.getMaster_or_advanced_job_course() == 1) {
                                // Both kinds open the audition screen with request 1101 and differ
                                // only in in_type, 0 or 3.
                                startActivityForResult(new Intent().putExtra("course_id", masterCourseListBean.getCourse_id()).putExtra("in_type", 0).setClass(mContext, GrandMasterCourseAuditionActivity.class), 1101);
                            } else if (masterCourseListBean.getMaster_or_advanced_job_course() == 2) {
                                startActivityForResult(new Intent().putExtra("course_id", masterCourseListBean.getCourse_id()).putExtra("in_type", 3).setClass(mContext, GrandMasterCourseAuditionActivity.class), 1101);
                            }

                        }
                    }
                }
            });
            // A new vertical LinearLayoutManager is set on every load, replacing the previous one.
            LinearLayoutManager recommendCourseList = new LinearLayoutManager(mContext);
            recommendCourseList.setOrientation(LinearLayoutManager.VERTICAL);
            rvRecommendCourseList.setLayoutManager(recommendCourseList);
            rvRecommendCourseList.setAdapter(recommendCourseListAdapter);
        } else {
            tvKrBookRecommendCourse.setVisibility(View.GONE);
        }

    }

    @Override
    public void DownloadUserRecommendCourseListModelFail(String failmessage) {
        Log.e("sunnn", "message is: " + failmessage);

        // Only the failure message "no user" shows the logout dialog. Other failures are just
        // logged.
        if (failmessage.equals("no user")) {
            BaseActivity.UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadUserRecommendCourseListModelError() {

    }

    /**
     * Follows the same flow as the recommended list, using the same bean type and its
     * getRecommend_course_list. The result is bound to the second RecyclerView and its header.
     */
    @Override
    public void DownloadNewCourseListModelSuccess(DownloadUserRecommendCourseListBean.DataBean data) {
        this.newCourseLists.clear();
        if (data.getRecommend_course_list() != null) {
            this.newCourseLists = data.getRecommend_course_list();
        }

        if (this.newCourseLists != null && this.newCourseLists.size() > 0) {
            tvKrBookNewCourse.setVisibility(View.VISIBLE);
            newCourseListAdapter = new RecommendCourseListAdapter(mContext, this.newCourseLists, new RecommendCourseListAdapter.RecommendCourseListAdapterFunc() {
                @Override
                public void itemClick(int position) {
                    MasterCourseListBean masterCourseListBean = newCourseLists.get(position);

                    // Mirrors the recommended-list click. Paid rows reset both keys to 1000.
                    // Unpaid rows store their position under new_course_position and 1000 under
                    // recommend_course_position, so a 1100 result marks only this list's row.
                    if (masterCourseListBean.isHas_payed()) {
                        SPUtils.putInt("new_course_position", 1000);
                        SPUtils.putInt("recommend_course_position", 1000);

                        if (masterCourseListBean.getMaster_or_advanced_job_course() == 1) {
                            startActivityForResult(new Intent().setClass(mContext, GrandMasterCourseHourListActivity.class).putExtra("from_page", "1").putExtra("course_id", masterCourseListBean.getCourse_id()), 1050);
                        } else if (masterCourseListBean.getMaster_or_advanced_job_course() == 2) {
                            startActivity(new Intent().putExtra("course_id", masterCourseListBean.getCourse_id()).putExtra("is_reversed_order", masterCourseListBean.isIs_reversed_order()).setClass(mContext, JobAdvancedBlockCourseHourListActivity.class));
                        }
                    } else {
                        SPUtils.putInt("new_course_position", position);
                        SPUtils.putInt("recommend_course_position", 1000);

                        if (masterCourseListBean.getMaster_or_advanced_job_course() == 1) {
                            startActivityForResult(new Intent().putExtra("course_id", masterCourseListBean.getCourse_id()).putExtra("in_type", 0).setClass(mContext, GrandMasterCourseAuditionActivity.class), 1101);
                        } else if (masterCourseListBean.getMaster_or_advanced_job_course() == 2) {
                            startActivityForResult(new Intent().putExtra("course_id", masterCourseListBean.getCourse_id()).putExtra("in_type", 3).setClass(mContext, GrandMasterCourseAuditionActivity.class), 1101);
                        }

                    }
                }
            });
            LinearLayoutManager grandmasterCourseList = new LinearLayoutManager(mContext);
            grandmasterCourseList.setOrientation(LinearLayoutManager.VERTICAL);
            rvGrandmasterCourseList.setLayoutManager(grandmasterCourseList);
            rvGrandmasterCourseList.setAdapter(newCourseListAdapter);
        } else {
            tvKrBookNewCourse.setVisibility(View.GONE);
        }
    }

    @Override
    public void DownloadNewCourseListModelFail(String failmessage) {

    }

    @Override
    public void DownloadNewCourseListModelError() {

    }

    @Override
    public void DownloadBannerListSuccess(List<DownloadBannerListBean.DataBean.BannerListBean> mBannerList) {
        // The three parallel lists are emptied before the null and size checks, so a null or empty
        // response leaves no old URLs behind.
        imageUrls.clear();
        imageDescription.clear();
        detailUrls.clear();
        // clear() empties the previous list object before the field is pointed at the new one. A
        // null response keeps the old list object, which is now empty.
        this.mBannerListBeans.clear();
        if (mBannerList != null) {
            this.mBannerListBeans = mBannerList;
        }
        // Returns when the views are unbound, for instance when a response arrives after
        // onDestroyView. The bean list above is still updated, so later clicks can use it.
        if (rlViewpager == null) {
            return;
        }

        if (mBannerList != null && mBannerList.size() > 0) {
            // Only the first banner's is_author is kept.
            isAuthor = mBannerList.get(0).getIs_author();

            rlViewpager.setVisibility(View.VISIBLE);
            for (int i = 0; i < mBannerList.size(); i++) {
                //轮播的图片的地址
                imageUrls.add(mBannerList.get(i).getImage_url());
                //轮播的图片的描述
                imageDescription.add(mBannerList.get(i).getImage_description());
                //轮播的图片点击的地址
                detailUrls.add(mBannerList.get(i).getH5_url());

            }

            // Dots are built in both branches, so dotList always matches the page count. They are
            // shown only when there is more than one page.
            if (mBannerList.size() > 1) {
                initDot(imageUrls.size());

                llDots.setVisibility(View.VISIBLE);
            } else {
                initDot(imageUrls.size());

                llDots.setVisibility(View.GONE);
            }
            // A new pager is created for every response and takes the place of the previous one in
            // llViewpager through removeAllViews.
            BannerViewPager bannerViewPager = new BannerViewPager(mContext);
            bannerViewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bannerViewPager.setImageUrlLists(
                    imageUrls,
                    imageDescription,
                    detailUrls,
                    new BannerViewPager.BannerClickListener() {
                        @Override
                        public void bannerclick(int position) {
                            // Saves the tapped index before btnClick(3) reads it. If a login is
                            // needed first, the index survives until a 1080 result replays the
                            // click. The click is reported with the banner's type_id whatever the
                            // login state.
                            bannerPosition = position;
                            downloadBannerListModel.KrZhiliaoUploadUserClickBanner(mBannerListBeans.get(position).getType_id());
                            btnClick(3);
                        }
                    });


            ///给bannerViewPager设置点的集合
            bannerViewPager.setDotList(dotList);
            bannerViewPager.setisRoll(false);
            bannerViewPager.showBanner();

            // Marks the pager view itself as not important for accessibility. This flag does not
            // hide its children.
            bannerViewPager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            llViewpager.removeAllViews();
            llViewpager.addView(bannerViewPager);
        } else {
            rlViewpager.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds one dot per banner and highlights the first. Width and height are 6 dp converted
     * through DensityUtil, while the side margins of 5 are raw pixels, because setMargins takes
     * pixels.
     */
    private void initDot(int szie) {
        llDots.removeAllViews();
        dotList = new ArrayList<>();

        // 添加底部点
        for (int i = 0; i < szie; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 6), DensityUtil.dip2px(mContext, 6));
            params.setMargins(5, 0, 5, 0);

            View dotView = new View(mContext);
            dotView.setLayoutParams(params);

            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.dot_focused);
            } else {
                dotView.setBackgroundResource(R.drawable.dot_normal);
            }


            dotList.add(dotView);

            llDots.addView(dotView);
        }
    }

    /**
     * Banner errors and failures leave the previous pager and dots in place.
     */
    @Override
    public void DownloadBannerListError() {

    }

    @Override
    public void DownloadBannerListFail(String failmessage) {

    }

    /**
     * Id of the most recent BannerJump target. btnClick cases 1 and 2 send it, so BannerJump must
     * run before those cases.
     */
    int typeId = 0;

    /**
     * Needs both isLogin and is500Login. Otherwise it opens LoginActivity with request 2000 and
     * passes index as btn_index, and a 1080 result calls this method again with it. Case 1 sends
     * an enroll request for typeId, case 2 fetches the live's detail state, and case 3 replays the
     * tapped banner.
     */
    public void btnClick(int index) {

        if (SPUtils.getBoolean("isLogin", false) && SPUtils.getBoolean("is500Login", false)) {
            switch (index) {
                case 1://报名页面
                    uploadEnrollCodeModel.KrZhiliaoUploadEnrollCode(typeId, "", "");
                    break;
                case 2://详情页面
                    downloadGotoCheckDetailModel.KrZhiliaoDownloadGotoCheckDetail(typeId);

                    break;
                case 3: //在banner上点击时

                    // The bound check matters because a reload, such as the one in
                    // onActivityResult, can replace the banner list between the tap and this call.
                    if (bannerPosition < mBannerListBeans.size()) {
                        BannerJump(mBannerListBeans.get(bannerPosition).getH5_url(), mBannerListBeans.get(bannerPosition).getActivity_status(), mBannerListBeans.get(bannerPosition).getType_id(), mBannerListBeans.get(bannerPosition).getType(), mBannerListBeans.get(bannerPosition).isHas_payed(), mBannerListBeans.get(bannerPosition).getIs_author(), mBannerListBeans.get(bannerPosition).getActivity_type(), mBannerListBeans.get(bannerPosition).getBlock_id());
                    }
                    break;
            }
        } else {
            startActivityForResult(new Intent().putExtra("input_type", 3).putExtra("btn_index", index).setClass(mContext, LoginActivity.class), 2000);
        }
    }

    /**
     * Counts the location callbacks in this fragment instance. It is never reset.
     */
    int locationIndex = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every return from any child screen reloads the banners, whatever the request or result
        // code.
        downloadBannerListModel.KrZhiliaoDownloadBannerList();
        Log.e("sunnn", "resultCode = " + resultCode);

        // Branches on the resultCode set by the child screen, not on the request code. Results
        // 1000 and 1100 both report the child's from_page, and 1100 also marks the remembered row
        // as paid.
        if (resultCode == 1000) {
            String from_page = data.getStringExtra("from_page");
            uploadUserPageRoutineModel.KrZhiliaoUploadUserPageRoutine(from_page, "1");

        } else if (resultCode == 1100) {
            String from_page = data.getStringExtra("from_page");
            uploadUserPageRoutineModel.KrZhiliaoUploadUserPageRoutine(from_page, "1");

            // Example: an audition opened from recommended row 2 stored 2, so row 2 is marked paid
            // and only that row redraws, while new_course_position holds 1000 and is skipped. The
            // size check covers a reload that shortened the list.
            int recommend_course_position = SPUtils.getInt("recommend_course_position", 1000);
            if (recommend_course_position != 1000 && recommend_course_position < recommendCourseLists.size()) {
                recommendCourseLists.get(recommend_course_position).setHas_payed(true);
                recommendCourseListAdapter.notifyItemChanged(recommend_course_position);
            }

            int new_course_position = SPUtils.getInt("new_course_position", 1000);
            if (new_course_position != 1000 && new_course_position < newCourseLists.size()) {
                newCourseLists.get(new_course_position).setHas_payed(true);
                newCourseListAdapter.notifyItemChanged(new_course_position);
            }
        } else if (resultCode == 1080) {
            // 1080 replays the click that needed a login. btn_index defaults to 0, which matches
            // no btnClick case.
            int btn_index = data.getIntExtra("btn_index", 0);
            btnClick(btn_index);
        }
    }

    /**
     * Takes the enroll-code result and opens the live room chosen by is_author. Values 2 and 1
     * open the two author rooms and 0 opens the audience room, each with the same extras.
     */
    @Override
    public void DownloadCouponListSuccess(UploadEnrollCodeBean.DataBean data) {
        Intent intent = new Intent();
        intent.putExtra("live_id", data.getLive_id());
        intent.putExtra("is_author", data.getIs_author());
        intent.putExtra("img_url", data.getImg_url());
        intent.putExtra("live_name", data.getLive_name());
        intent.putExtra("author_name", data.getAuthor_name());
        intent.putExtra("enter_count", data.getEnter_count());
        intent.putExtra("net_ease_cid", data.getNet_ease_cid());
        intent.putExtra("activity_type", data.getActivity_type());
        intent.putExtra("share_title", data.getShare_title());
        intent.putExtra("share_content", data.getShare_content());

        if (data.getIs_author() == 2) {
            intent.setClass(mContext, LiveRoomDetailAuthor2Activity.class);
        } else if (data.getIs_author() == 1) {
            intent.setClass(mContext, LiveRoomDetailAuthorActivity.class);
        } else if (data.getIs_author() == 0) {
            intent.setClass(mContext, LiveRoomDetailAudienceActivity.class);
        }

        startActivity(intent);
    }

    @Override
    public void DownloadCouponListError() {

    }

    @Override
    public void DownloadCouponListFail(String failmessage) {

    }

    /**
     * The result of the banner click report is not used. Navigation does not wait for it.
     */
    @Override
    public void UploadClickBannerSuccess(int type_id) {

    }

    @Override
    public void UploadUserPageRoutineSuccess() {

    }

    @Override
    public void UploadUserPageRoutineError() {

    }

    @Override
    public void UploadUserPageRoutineFail(String failmessage) {

    }

    @Override
    public void DownloadGotoCheckDetailSuccess(DownloadGotoCheckDetailBean.DataBean data) {
        // A paid live goes straight to enrolment, which ends in DownloadCouponListSuccess.
        // Otherwise the detail screen opens under request 1500, using activity_status from the
        // last activity-list tap.
        if (data.isIs_payed()) {

            uploadEnrollCodeModel.KrZhiliaoUploadEnrollCode(data.getLive_id(), "", "");
        } else {
            startActivityForResult(new Intent()
                    .putExtra("live_id", data.getLive_id())
                    .putExtra("activity_status", activity_status)
                    .setClass(mContext, LiveDetailActivity.class), 1500);
        }
    }

    @Override
    public void DownloadGotoCheckDetailError() {

    }

    @Override
    public void DownloadGotoCheckDetailFail(String failmessage) {

    }


    /**
     * Dispatches banner, pop-up and activity-list taps. https_type_id picks the kind of target,
     * type_id gives its id, and type carries the activity status, which is logged as such. type_id
     * goes into typeId first so any btnClick case called below uses the same id. Kinds outside 1
     * to 8 do nothing.
     */
    public void BannerJump(String h5_url, int type, int type_id, int https_type_id, boolean has_payed, int is_author, int activity_type, int block_id) {
        typeId = type_id;
        // A jump from here leaves no list row for a 1100 result to mark.
        SPUtils.putInt("recommend_course_position", 1000);
        SPUtils.putInt("new_course_position", 1000);
        LogUtils.e("sunnn", "activity_type = " + activity_type);
        LogUtils.e("sunnn", "activity_status = " + type);
        switch (https_type_id) {
            case 1://实用课程
                if (has_payed) {//已经购买
                    // A paid course opens the hour list under 1051. An unpaid one opens the
                    // audition with in_type 0 under 1101, and because both position keys were just
                    // set to 1000, a 1100 result marks no list row.
                    startActivityForResult(new Intent().setClass(mContext, GrandMasterCourseHourListActivity.class).putExtra("from_page", "1").putExtra("course_id", type_id), 1051);
                } else {
                    startActivityForResult(new Intent().putExtra("course_id", type_id).putExtra("in_type", 0).setClass(mContext, GrandMasterCourseAuditionActivity.class), 1101);
                }

                break;
            case 2://活动
                // Status 3 shows the ended-activity page. Status 2 with activity_type 3 enrols
                // through btnClick(1). Other status-2 activities enrol directly when is_author is
                // 1 or 2, skipping the login check, and go to the detail lookup through
                // btnClick(2) otherwise. Any other status opens the live detail with
                // living_status.
                if (type == 3) { //已经结束

                    startActivity(new Intent().putExtra("live_id", type_id).setClass(mContext, ActivityEndDetialActivity.class));
                } else if (type == 2) {
                    if (activity_type == 3) {//培训活动
                        btnClick(1);
                    } else {
                        if (is_author == 1 || is_author == 2) {//已经报名了
                            uploadEnrollCodeModel.KrZhiliaoUploadEnrollCode(type_id, "", "");
                        } else { //去详情页

                            btnClick(2);
                        }
                    }
                } else {
                    startActivityForResult(new Intent()
                            .putExtra("live_id", type_id)
                            .putExtra("activity_status", living_status)
                            .setClass(mContext, LiveDetailActivity.class), 1501);

                }
                break;
            case 3://优惠券
                startActivity(new Intent().putExtra("input_type", 1).setClass(getContext(), CouponActivity.class));

                break;
            case 4://进阶课程
                if (has_payed) {//已经购买
                    // A paid advanced course opens its hour list without a result. An unpaid one
                    // opens the audition with in_type 3 under 1101.
                    startActivity(new Intent().setClass(mContext, JobAdvancedBlockCourseHourListActivity.class).putExtra("course_id", type_id));
                } else {
                    startActivityForResult(new Intent().putExtra("course_id", type_id).putExtra("in_type", 3).setClass(mContext, GrandMasterCourseAuditionActivity.class), 1101);
                }
                break;
            case 5://签到
                // Check-in is the only kind that uses h5_url, which is passed on as http_url.
                startActivity(new Intent().putExtra("http_url", h5_url).setClass(mContext, UserClockInActivity.class));
                break;
            case 6://试卷
                // block_id 3 uses the subject-level screens with type_id as subject_id, and other
                // blocks use block-level screens. The unpaid block-level path sends input_type 4
                // and test_id -1 instead of input_type 1. Callers that pass block_id -1 reach the
                // block-level branches.
                if (has_payed) {//已经购买
                    if (block_id == 3) {
                        startActivity(new Intent().putExtra("subject_id", type_id).putExtra("block_id", block_id).setClass(mContext, JobAdvancedBlockPaymentTestListActivity.class));
                    } else {
                        startActivity(new Intent().putExtra("block_id", block_id).setClass(mContext, JobAdvancedBlockPaymentListActivity.class));
                    }
                } else {
                    if (block_id == 3) {
                        startActivityForResult(new Intent().putExtra("subject_id", type_id).putExtra("input_type", 1).putExtra("block_id", block_id).setClass(mContext, GrandMasterCoursePayActivity.class), 1600);
                    } else {
                        startActivityForResult(new Intent().putExtra("subject_id", type_id).putExtra("input_type", 4).putExtra("block_id", block_id).putExtra("test_id", -1).setClass(mContext, GrandMasterCoursePayActivity.class), 1600);
                    }
                }
                break;
            case 7://答疑
                startActivity(new Intent().putExtra("question_id", type_id).putExtra("in_type", 5).setClass(mContext, QuestionAndAnswerDetailActivity.class));

                break;
            case 8://积分商城
                startActivity(new Intent().putExtra("input_type", 1000).setClass(mContext, ShoppingCenterActivity.class));
                break;

        }
    }

    @Override
    public void DownloadLatestActivitySuccess(DownloadLastestActivityBean.DataBean data) {
        // The review course id is updated even when the activity list is empty.
        review_course_id = data.getReview_course_id();
        List<DownloadLastestActivityBean.DataBean.ActivityList> activityList = data.getActivity_list();
        if (activityList != null && activityList.size() > 0) {
            llNoActivity.setVisibility(View.GONE);
            rvActivitysList.setVisibility(View.VISIBLE);
            // checkClick sets activity_status and living_status before calling BannerJump, because
            // BannerJump and the detail callback read them. The call always uses kind 2, has_payed
            // false and block_id -1.
            ActivitysItemAdapter activitysItemAdapter = new ActivitysItemAdapter(mContext, activityList, new ActivitysItemAdapter.ActivitysItemAdapterFunc() {
                @Override
                public void checkClick(int position) {
                    if (position < activityList.size()) {
                        activity_status = activityList.get(position).getActivity_status();

                        if (activityList.get(position).getActivity_description().contains("直播中")) {
                            living_status = 2;
                        } else {
                            living_status = 1;
                        }

                        BannerJump("", activityList.get(position).getActivity_status(), activityList.get(position).getLive_id(), 2, false, activityList.get(position).getIs_author(), activityList.get(position).getActivity_type(), -1);
                    }
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvActivitysList.setLayoutManager(linearLayoutManager);
            rvActivitysList.setAdapter(activitysItemAdapter);

            // The headline is only made visible here. The empty branch leaves its visibility as it
            // was.
            llZhiliaoHeadline.setVisibility(View.VISIBLE);
        } else {
            llNoActivity.setVisibility(View.VISIBLE);
            rvActivitysList.setVisibility(View.GONE);
        }
    }

    /**
     * On error or failure, the activity list and the placeholder keep their current visibility.
     */
    @Override
    public void DownloadLatestActivityError() {

    }

    @Override
    public void DownloadLatestActivityFail(String failmessage) {

    }

    private void mayRequestLocation() {
        // Below Android 6.0 the location permission is granted at install, so location starts at
        // once. On newer versions a missing grant sends a request with code 0 and the method
        // returns, and onRequestPermissionsResult starts location when the grant arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                //判断是否需要 向用户解释，为什么要申请该权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION))
                    KrUtils.toast("动态请求权限");
                // The request goes through mContext as the host activity, and code 0 is the one
                // matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(mContext, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                return;
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 0 && grantResults.length > 0) {
            // A denial sends the user to the home screen; request codes other than 0, and a
            // request cancelled while another was under way (empty results), go to the superclass.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户允许改权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
                KrUtils.toast("权限被授予");
                initLocation();
            } else {
                //用户拒绝之后,回到桌面
                KrUtils.toast("请手动开启权限");
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Both callers shown reach this only on a pre-6.0 device or after the permission is granted.
     * The annotation silences lint, which cannot follow that check.
     */
    @SuppressLint("MissingPermission")
    public void initLocation() {
        // The listener stays registered until onPause unregisters it.
        LocationUtils.register(mContext, 0, 0, new LocationUtils.OnLocationChangeListener() {

            @Override
            public void getLastKnownLocation(Location location) {

            }

            @Override
            public void onLocationChanged(Location location) {
                // Coordinates are narrowed to float before upload, which keeps about seven
                // significant digits.
                float lat = (float) location.getLatitude();
                float lng = (float) location.getLongitude();

                // 只在第 6 次定位回调时上传一次
                if (locationIndex == 5) {

                    // Clearing is_update_location stops later resumes from locating. Because
                    // locationIndex is never reset, a new registration in this same instance sends
                    // no further upload, for example after an update turns the flag back on.
                    uploadUserRegionModel.KrZhiliaoUploadUserRegion(lat, lng);

                    SPUtils.putBoolean("is_update_location", false);
                }

                locationIndex++;
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }
        });
    }

    @Override
    public void UploadUserRegionSuccess() {

    }

    @Override
    public void UploadUserRegionError() {

    }

    @Override
    public void UploadUserRegionFail(String failmessage) {

    }

    @Override
    public void DownloadCouponPopwindowsSuccess(CouponPopwindowsBean.DataBean dataBean) {

        // The dialog appears only when the server sets is_pop. Tapping use sends coupon_type minus
        // 2 with the content id, so coupon type 3 is sent as 1.
        if (dataBean.isIs_pop()) {
            DialogUtils.getInstance().CouponDiolog(getActivity(), "知了送你超值优惠券啦", dataBean.getCoupon_money(), dataBean.getCoupon_description(), new DialogUtils.CouponDiologInterface() {
                @Override
                public void CouponUse() {
                    downloadCouponPopwindowsModel.KrZhiliaoRequestCourseHasPayed(dataBean.getCoupon_type() - 2, dataBean.getCoupon_pay_content_id());
                }
            });
        }
    }

    @Override
    public void DownloadCouponPopwindowsError() {

    }

    @Override
    public void DownloadCouponPopwindowsFail(String failmessage) {

    }

    /**
     * Type 1 opens the master hour list under 1050 when paid, or its audition with in_type 0 when
     * not. Type 2 opens the advanced hour list when paid, or its audition with in_type 3 when not.
     * Any other type opens nothing, and both audition launches use request 1101.
     */
    @Override
    public void RequestCourseHasPayedSuccess(int type, int course_id, boolean has_payed) {

        if (has_payed) {
            switch (type) {
                case 1:
                    startActivityForResult(new Intent().setClass(mContext, GrandMasterCourseHourListActivity.class).putExtra("from_page", "1").putExtra("course_id", course_id), 1050);

                    break;
                case 2:
                    startActivity(new Intent().putExtra("course_id", course_id).setClass(mContext, JobAdvancedBlockCourseHourListActivity.class));

                    break;

            }
        } else {

            if (type == 1) {
                startActivityForResult(new Intent().putExtra("course_id", course_id).putExtra("in_type", 0).setClass(mContext, GrandMasterCourseAuditionActivity.class), 1101);

            } else if (type == 2) {
                startActivityForResult(new Intent().putExtra("course_id", course_id).putExtra("in_type", 3).setClass(mContext, GrandMasterCourseAuditionActivity.class), 1101);
            }
        }

    }
}
