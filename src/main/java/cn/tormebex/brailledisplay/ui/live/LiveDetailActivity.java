/*
 * Shows one live session's details and lets the user share it or join it. Every onResume asks
 * DownloadGotoCheckDetailModel for the session named by the live_id extra, and its success
 * callback fills the views, sets the join button from the paid flag and keeps the share title and
 * text. Joining opens the payment screen, or login first, and onActivityResult acts on their
 * result codes; when activity_status is 2, a paid result posts an enroll code whose success
 * callback opens a live room screen and finishes this one.
 */
package cn.tormebex.brailledisplay.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.tormebex.brailledisplay.http.bean.DownloadGotoCheckDetailBean;
import cn.tormebex.brailledisplay.http.bean.UploadEnrollCodeBean;
import cn.tormebex.brailledisplay.http.model.DownloadGotoCheckDetailModel;
import cn.tormebex.brailledisplay.http.model.UploadEnrollCodeModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCoursePayActivity;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

public class LiveDetailActivity extends BaseActivity implements UmengShare.UmengShareInterface, UploadUserShareModel.UploadUserShareInterface, UploadEnrollCodeModel.DownloadCouponListModelInterface, DownloadGotoCheckDetailModel.DownloadGotoCheckDetailInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_course_list_payment_count)
    TextView tvCourseListPaymentCount;
    @BindView(R.id.tv_master_guide_author_title)
    TextView tvMasterGuideAuthorTitle;
    @BindView(R.id.tv_master_guide_author_content)
    TextView tvMasterGuideAuthorContent;
    @BindView(R.id.ll_activity_live_detail)
    LinearLayout llActivityLiveDetail;
    @BindView(R.id.btn_join_live_room)
    TextView btnJoinLiveRoom;

    /**
     * Read from the launching intent in initView, both defaulting to 0 when the extra is absent;
     * live_id goes into the detail request, the share link and the payment and enroll calls.
     */
    int live_id;

    DownloadGotoCheckDetailModel downloadGotoCheckDetailModel;
    UploadUserShareModel uploadUserShareModel;
    /**
     * Set by each successful detail load; until the first one, both are null and a share built
     * then carries no title or text.
     */
    String shareTitle;
    String shareContent;
    UmengShare umengShare;
    UploadEnrollCodeModel uploadEnrollCodeModel;
    int activity_status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initView() {
        tvTitle.setText("知了直播");
        tvCourseListHLine.setVisibility(View.GONE);
        tvCourseListHour.setVisibility(View.GONE);
        tvCourseListHour.setTextColor(mContext.getResources().getColor(R.color.color_ffa842));
        Intent intent = getIntent();
        if (intent != null) {
            live_id = intent.getIntExtra("live_id", 0);
            activity_status = intent.getIntExtra("activity_status", 0);
        }
        // onResume calls downloadGotoCheckDetailModel, so it must exist before the activity first
        // resumes; every model here reports back through this activity's callbacks.
        downloadGotoCheckDetailModel = new DownloadGotoCheckDetailModel(this, this);
        umengShare = new UmengShare(this, this);
        uploadUserShareModel = new UploadUserShareModel(this, this);
        uploadEnrollCodeModel = new UploadEnrollCodeModel(mContext, this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the join button and texts after the user comes back
        // from login or payment.
        super.onResume();

        downloadGotoCheckDetailModel.KrZhiliaoDownloadGotoCheckDetail(live_id);
    }

    @OnClick({R.id.iv_back, R.id.btn_join_live_room, R.id.ll_grand_master_course_guide_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_grand_master_course_guide_share:

                String version = MyUtils.getAppVersionName(MainApplication.getAppContext());
                // The link carries the stored user id (0 when none is saved), the app version and
                // the session id; with user_id 42, version V and live_id 7 it ends in
                // ?userId=42&mobileType=Android&version=V&liveId=7.
                String shareUrl = HttpConstant.BASE_URL_SHARE + "zhiliaoactivityshare.html?userId=" + SPUtils.getInt("user_id", 0) + "&mobileType=Android&version=" + version+"&liveId="+live_id;
                ShareInfo shareInfo = new ShareInfo(shareUrl, shareTitle, shareContent);


                umengShare.showShareDialog(LiveDetailActivity.this, llActivityLiveDetail, shareInfo, 1);

                break;
            case R.id.btn_join_live_room:

                //判断用户是否登录
                if (SPUtils.getBoolean("isLogin", false) && SPUtils.getBoolean("is500Login", false)) {

                    // Both the isLogin and is500Login flags must be true to skip login; the
                    // payment screen then opens with input_type 2, has_start false and this
                    // live_id, under request code 1200.
                    startActivityForResult(new Intent().setClass(LiveDetailActivity.this, GrandMasterCoursePayActivity.class).putExtra("input_type", 2).putExtra("has_start", false).putExtra("live_id", live_id), 1200);

                } else {
                    // Without both flags, login opens under request code 2000; its outcome reaches
                    // onActivityResult.
                    startActivityForResult(new Intent().putExtra("input_type", 3).putExtra("btn_index", 1).setClass(mContext, LoginActivity.class), 2000);
                }
                break;
        }
    }

    @Override
    public void ShareBotton() {
        // Reports the share to the server with the value 8; the upload's callbacks below are
        // empty, so its outcome changes nothing on screen.
        uploadUserShareModel.KrZhiliaoUploadUserShare(8);
    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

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

    @Override
    public void DownloadGotoCheckDetailSuccess(DownloadGotoCheckDetailBean.DataBean dataBean) {

        // Since this runs after every resume, the server's paid flag settles the button's
        // visibility, overriding a hide made in onActivityResult.
        if (dataBean.isIs_payed()) {
            //已报名
            btnJoinLiveRoom.setVisibility(View.GONE);
        } else {
            //未报名
            btnJoinLiveRoom.setVisibility(View.VISIBLE);
        }

        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, dataBean.getImg_url(), ivCourseListIcon);
        shareTitle = dataBean.getShare_title();
        shareContent = dataBean.getShare_content();
        tvCourseListTitle.setText(dataBean.getLive_name());
        tvCourseListAuthor.setText("主讲人：" + dataBean.getAuthor_name());
        tvCourseListHour.setVisibility(View.GONE);
        tvCourseListPaymentCount.setText(dataBean.getPayed_count() + "人加入");
        // The introduction heading is made visible with its fixed text, and the topic set, only
        // when start_live_time is non-null and non-empty; otherwise both keep what the layout or
        // an earlier load set.
        if (dataBean.getStart_live_time() != null && dataBean.getStart_live_time().length() > 0) {
            tvMasterGuideAuthorTitle.setVisibility(View.VISIBLE);
            tvMasterGuideAuthorTitle.setText("直播介绍");
            tvMasterGuideAuthorContent.setText(dataBean.getLive_topic());
        }


    }

    @Override
    public void getShareContentSuccess(String share_title, String share_content) {

    }

    @Override
    public void DownloadGotoCheckDetailError() {

    }

    @Override
    public void DownloadGotoCheckDetailFail(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode only, so a code means the same whether it returns from login
        // (request 2000) or payment (request 1200); 1005 takes no action.
        switch (resultCode) {
            case 1005:
                break;
            case 1080:
                // 1080 reopens the payment screen with the same extras and request code as a
                // logged-in join tap.
                startActivityForResult(new Intent().setClass(LiveDetailActivity.this, GrandMasterCoursePayActivity.class).putExtra("input_type", 2).putExtra("has_start", false).putExtra("live_id", live_id), 1200);
                break;
            case 1100:
                // For 1100, an activity_status of 2 posts an enroll code with two empty strings
                // and leaves opening the room to DownloadCouponListSuccess; any other status just
                // hides the join button.
                if (activity_status == 2) {
                    uploadEnrollCodeModel.KrZhiliaoUploadEnrollCode(live_id, "", "");
                } else {
                    btnJoinLiveRoom.setVisibility(View.GONE);
                }

                break;
        }

    }


    @Override
    public void DownloadCouponListSuccess(UploadEnrollCodeBean.DataBean dataBean) {


        Intent intent = new Intent();
        intent.putExtra("live_id", dataBean.getLive_id());
        intent.putExtra("is_author", dataBean.getIs_author());
        intent.putExtra("img_url", dataBean.getImg_url());
        intent.putExtra("live_name", dataBean.getLive_name());
        intent.putExtra("author_name", dataBean.getAuthor_name());
        intent.putExtra("enter_count", dataBean.getEnter_count());
        intent.putExtra("net_ease_cid", dataBean.getNet_ease_cid());
        intent.putExtra("activity_type", dataBean.getActivity_type());
        intent.putExtra("share_title", dataBean.getShare_title());
        intent.putExtra("share_content", dataBean.getShare_content());

        // is_author chooses the room screen: 2 and 1 each pick an author screen, 0 the audience
        // one; the extras above come from the enroll response, including its own live_id.
        if (dataBean.getIs_author() == 2) {
            intent.setClass(mContext, LiveRoomDetailAuthor2Activity.class);

        } else if(dataBean.getIs_author() == 1){
            intent.setClass(mContext, LiveRoomDetailAuthorActivity.class);

        }else if(dataBean.getIs_author() == 0){
            intent.setClass(mContext, LiveRoomDetailAudienceActivity.class);
        }


        startActivity(intent);
        // Finishing removes this detail screen, so leaving the room does not return here.
        finish();
    }

    @Override
    public void DownloadCouponListFail(String msg) {

    }

    @Override
    public void DownloadCouponListError() {

    }


}
