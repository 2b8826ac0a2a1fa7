/*
 * Shows the description page of one master course whose id arrives as the "course_id" intent
 * extra. initView starts a description download, and the model's success callback fills the header
 * views, reveals up to three optional text sections and keeps the share title and text for later.
 * Clicks go through onViewClicked to close the page, open the share dialog, or start the pay or
 * audition screen for a result. onActivityResult then either closes this page or passes result
 * 1100 back to its own caller.
 */
package cn.tormebex.brailledisplay.ui.master;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseDescriptionBean;
import cn.tormebex.brailledisplay.http.model.DownloadMasterCourseDescriptionModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

public class GrandMasterCourseGuideActivity extends BaseActivity implements UmengShare.UmengShareInterface, UploadUserShareModel.UploadUserShareInterface, DownloadMasterCourseDescriptionModel.DownloadMasterCourseDescriptionModelInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_course_list_icon)
    ImageView ivCourseListIcon;
    @BindView(R.id.tv_course_list_title)
    TextView tvCourseListTitle;
    @BindView(R.id.tv_course_list_author)
    TextView tvCourseListAuthor;
    @BindView(R.id.tv_course_list_hour)
    TextView tvCourseListHour;
    @BindView(R.id.tv_course_list_payment_count)
    TextView tvCourseListPaymentCount;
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
    @BindView(R.id.ll_activity_grand_master_course_guide)
    LinearLayout llActivityGrandMasterCourseGuide;

    /**
     * Read from the intent in initView and 0 when the extra is absent; the same value is sent to
     * the download, the share link, the share upload and both child screens.
     */
    int course_id;
    boolean hasPay = false;
    /**
     * Start empty so a share opened before the download succeeds still has strings to pass; the
     * success callback replaces both with the bean's values as they come.
     */
    String shareTitle = "";
    String shareContent = "";

    DownloadMasterCourseDescriptionModel downloadMasterCourseDescriptionModel;
    UploadUserShareModel uploadUserShareModel;
    UmengShare umengShare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grand_master_course_guide;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * course_id must be read before the download call, which passes it on; the share and upload
     * models are only created here and are used later from clicks and callbacks.
     */
    @Override
    public void initView() {
        tvTitle.setVisibility(View.GONE);
        // Views are filled by position, not by name: on success the author view gets the lesson
        // count and this hour view gets the fee, which is why the fee colour is applied here.
        tvCourseListHour.setTextColor(mContext.getResources().getColor(R.color.color_ffa842));

        Intent intent = getIntent();
        if (intent != null) {
            course_id = intent.getIntExtra("course_id", 0);
        }
        downloadMasterCourseDescriptionModel = new DownloadMasterCourseDescriptionModel(this, this);
        // The result comes back through one of the DownloadMasterCourseDescriptionModel callbacks
        // near the end of this class.
        downloadMasterCourseDescriptionModel.KrZhiliaoDownloadMasterCourseDescription(course_id);
        umengShare = new UmengShare(this, this);
        uploadUserShareModel = new UploadUserShareModel(this, this);
    }

    @Override
    public void initPresenter() {
    }

    @OnClick({R.id.iv_back, R.id.ll_grand_master_course_guide_share, R.id.btn_master_guide_learning, R.id.btn_master_guide_audition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_grand_master_course_guide_share:
                String mAppVersionCode = MyUtils.getAppVersionName(MainApplication.getAppContext());
                // With user_id 42 stored, version name "1.2" and course 7 this gives
                // ...zhiliaocourseshare.html?userId=42&mobileType=Android&version=1.2&type=1&typeId=7;
                // a missing user_id becomes 0.
                String urlLink = HttpConstant.BASE_URL_SHARE + "zhiliaocourseshare.html?userId=" + SPUtils.getInt("user_id", 0) + "&mobileType=Android&version=" + mAppVersionCode + "&type=1&typeId=" + course_id;
                ShareInfo shareInfo = new ShareInfo(urlLink, shareTitle, shareContent);
                // The dialog is anchored to the page's root layout, and it uses whatever share
                // text is stored at click time.
                umengShare.showShareDialog(this, llActivityGrandMasterCourseGuide, shareInfo, 1);
                break;
            case R.id.btn_master_guide_learning:
                // Request code 1100 with input_type 0 and is_advertise false; the result code, not
                // this request code, decides what onActivityResult does.
                startActivityForResult(new Intent().putExtra("course_id", course_id).putExtra("input_type", 0).putExtra("is_advertise", false).setClass(this, GrandMasterCoursePayActivity.class), 1100);
                break;
            case R.id.btn_master_guide_audition:
                // This screen reads its mode from the "in_type" key, unlike the pay screen's
                // "input_type".
                startActivityForResult(new Intent().putExtra("course_id", course_id).putExtra("in_type", 0).setClass(this, GrandMasterCourseAuditionActivity.class), 1101);
                break;
        }
    }

    /**
     * Only resultCode is checked, so either child can end this page: 1000 just closes it, while
     * 1100 closes it after handing result 1100 with from_page "100" to the caller; any other code
     * leaves the page open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 1000){
            finish();
        }else if(resultCode == 1100){
            setResult(1100, new Intent().putExtra("from_page", "100"));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    /**
     * Records the share of this course through the upload model; the upload outcome callbacks
     * below take no action.
     */
    @Override
    public void ShareBotton() {
        uploadUserShareModel.KrZhiliaoUploadUserShare(6, course_id, 1);
    }

    @Override
    public void getShareContentSuccess(String content, String imgUrl) {

    }

    @Override
    public void UploadUserShareSuccess() {

    }

    @Override
    public void UploadUserShareFail() {

    }

    @Override
    public void UploadUserShareError() {

    }

    /**
     * Each of the three optional sections is shown only when its text is non-null and non-empty;
     * for a master_brief of "" its title and body keep the visibility the layout gives them.
     */
    @Override
    public void DownloadMasterCourseDescriptionModelSuccess(DownloadMasterCourseDescriptionBean.DataBean dataBean) {

        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, dataBean.getCourse_img_url(), ivCourseListIcon);
        tvCourseListTitle.setText(dataBean.getCourse_name());
        // Counts are shown with unit suffixes, e.g. a total of 12 becomes "12节" and 350 plays
        // becomes "350次播放".
        tvCourseListAuthor.setText(dataBean.getTotal_course_hour() + "节");
        tvCourseListHour.setText(dataBean.getCourse_fee() + "知币");
        tvCourseListPaymentCount.setText(dataBean.getBroadcast_count() + "次播放");
        shareTitle = dataBean.getShare_title();
        shareContent = dataBean.getShare_content();

        if (dataBean.getMaster_brief() != null && dataBean.getMaster_brief().length() > 0) {
            tvMasterGuideAuthorTitle.setVisibility(View.VISIBLE);
            tvMasterGuideAuthorAbout.setVisibility(View.VISIBLE);
            tvMasterGuideAuthorAbout.setText(dataBean.getMaster_brief());
        }

        if (dataBean.getWhat_will_you_achieve() != null && dataBean.getWhat_will_you_achieve().length() > 0) {
            tvMasterGuideResultTitle.setVisibility(View.VISIBLE);
            tvMasterGuideResultContent.setVisibility(View.VISIBLE);
            tvMasterGuideResultContent.setText(dataBean.getWhat_will_you_achieve());
        }

        if (dataBean.getWho_can_learn() != null && dataBean.getWho_can_learn().length() > 0) {
            tvMasterGuideApplyCrowdTitle.setVisibility(View.VISIBLE);
            tvMasterGuideApplyCrowdContent.setVisibility(View.VISIBLE);
            tvMasterGuideApplyCrowdContent.setText(dataBean.getWho_can_learn());
        }

    }

    @Override
    public void DownloadMasterCourseDescriptionModelFail(String message) {
        LogUtil.e("sunnn", "message is: " + message);
        // Only the exact message "no user" opens the logout dialog; any other failure is just
        // logged.
        if (message.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadMasterCourseDescriptionModelError() {

    }
}
