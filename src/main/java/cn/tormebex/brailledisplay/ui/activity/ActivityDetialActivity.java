/*
 * Shows an activity's detail page and reloads it from the server on every resume through
 * DownloadGotoCheckDetailModel. The reply decides between two layouts. When the reply's
 * enroll_status is 1 and the intent's activity_status is 2, the page asks for an invite code,
 * which UploadEnrollCodeModel submits. A successful code reply opens one of three live-room
 * screens and finishes this page. Otherwise the page shows the banner, name and topic, and the
 * enroll button opens ActivityEnrollActivity. The share button builds a link and hands it to
 * UmengShare with the title and content saved from the last detail reply.
 */
package cn.tormebex.brailledisplay.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.live.LiveRoomDetailAudienceActivity;
import cn.tormebex.brailledisplay.ui.live.LiveRoomDetailAuthor2Activity;
import cn.tormebex.brailledisplay.ui.live.LiveRoomDetailAuthorActivity;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

public class ActivityDetialActivity extends BaseActivity
        implements UmengShare.UmengShareInterface, UploadEnrollCodeModel.DownloadCouponListModelInterface,
        DownloadGotoCheckDetailModel.DownloadGotoCheckDetailInterface {


    @BindView(R.id.iv_course_list_icon)
    ImageView ivCourseListIcon;
    @BindView(R.id.btn_enroll)
    TextView btnEnroll;
    @BindView(R.id.ll_avtivity_activity_share)
    LinearLayout llActivityActivityShare;
    @BindView(R.id.tv_course_list_payment_count)
    TextView tvCourseListPaymentCount;
    @BindView(R.id.tv_course_list_hour)
    TextView tvCourseListHour;
    @BindView(R.id.tv_course_list_h_line)
    TextView tvCourseListHLine;
    @BindView(R.id.tv_course_list_title)
    TextView tvCourseListTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_list_author)
    TextView tvCourseListAuthor;
    @BindView(R.id.ll_activity_activity_detail)
    LinearLayout llActivityActivityDetail;
    @BindView(R.id.tv_enroll_status_code)
    TextView tvEnrollStatusCode;
    @BindView(R.id.tv_enroll_result_situation)
    TextView tvEnrollResultSituation;
    @BindView(R.id.tv_enroll_status)
    TextView tvEnrollStatus;
    @BindView(R.id.ll_enroll_result)
    LinearLayout llEnrollResult;
    @BindView(R.id.btn_enroll_status_code)
    TextView btnEnrollStatusCode;
    @BindView(R.id.tv_live_topic)
    TextView tvLiveTopic;
    @BindView(R.id.live_not_started)
    LinearLayout llLiveNotStarted;
    @BindView(R.id.et_enroll_code)
    EditText etEnrollCode;
    @BindView(R.id.live_is_started)
    LinearLayout llLiveIsStarted;

    UmengShare umengShare;
    /**
     * Null until the first detail reply arrives, so a share tapped before then goes out without a
     * title or description.
     */
    String shareTitle;
    String shareContent;
    boolean is_modify_info = false;
    DownloadGotoCheckDetailModel downloadGotoCheckDetailModel;
    UploadEnrollCodeModel uploadEnrollCodeModel;
    /**
     * 10 matches neither test against 1. Until a detail reply sets it to 1 (an event entered with an
     * invite code), the enrollment-form layout and click path are used.
     */
    int enroll_status=10;

    int live_id;
    int isAuthor;
    int activity_status;
    int activity_type;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_detail;
    }

    @Override
    public void initView() {
        tvTitle.setVisibility(View.GONE);
        tvCourseListPaymentCount.setVisibility(View.GONE);
        Intent extras = getIntent();
        if (extras != null) {
            // A missing extra defaults to 0, and that 0 is still sent as the id in the detail
            // request on resume.
            live_id = extras.getIntExtra("live_id", 0);
            isAuthor = extras.getIntExtra("is_author", 0);
            activity_status = extras.getIntExtra("activity_status", 0);
            activity_type = extras.getIntExtra("activity_type", 0);
        }
        // onResume calls this model, so it has to exist before the first resume.
        downloadGotoCheckDetailModel = new DownloadGotoCheckDetailModel(this, this);
        uploadEnrollCodeModel = new UploadEnrollCodeModel(this, this);
        umengShare = new UmengShare(this, this);


    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from ActivityEnrollActivity refreshes
        // enroll_status and the layout.
        downloadGotoCheckDetailModel.KrZhiliaoDownloadGotoCheckDetail(live_id);
    }

    @OnClick({R.id.iv_back, R.id.ll_avtivity_activity_share, R.id.btn_enroll_status_code, R.id.btn_enroll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The caller receives result code 1000 whether the page is left through this arrow
                // or through the back key.
                setResult(1000);
                finish();
                break;
            case R.id.btn_enroll:
                	LogUtil.e("sunnn", "enroll_status = " + enroll_status + "   activity_status = " + activity_status);

	            // This is the same test DownloadGotoCheckDetailSuccess uses to pick the layout, so
	            // the click path always matches what is shown.
	            if (enroll_status==1&&activity_status==2){
		            String enroll_code = etEnrollCode.getText().toString();
		            // The input is not trimmed, so a code made only of spaces passes this check
		            // and is submitted.
		            if (enroll_code.length() > 0) {
			            boolean hasEmoji=MyUtils.containsEmoji(enroll_code);
											if(hasEmoji==false) {
			            	// The code is sent with the live id and the device token. The reply
			            	// arrives in DownloadCouponListSuccess or DownloadCouponListFail.
			            	uploadEnrollCodeModel.KrZhiliaoUploadEnrollCode(live_id, SPUtils.getDeviceToken(), enroll_code);
										}else{
															KrUtils.toast("暂不支持表情输入");
										}
		            } else {
			            KrUtils.toast("邀请码不能为空");
		            }
	            }else {
		            // The enrollment form receives only the live id.
		            startActivity(new Intent()
                    .putExtra("live_id", live_id)
                    .setClass(this, ActivityEnrollActivity.class));
	            }
                break;
            case R.id.btn_enroll_status_code:
                if (is_modify_info){
                    startActivity(new Intent()
                            .putExtra("live_id", live_id)
                            .setClass(this, ActivityEnrollActivity.class));
                }
                break;
            case R.id.ll_avtivity_activity_share:
                String versionName = MyUtils.getAppVersionName(MainApplication.getAppContext());
                // The URL has the form BASE_URL_SHARE +
                // zhiliaoactivityshare.html?userId=42&mobileType=Android&version=2.1&liveId=7.
                // userId is 0 when none is stored, and the values are inserted without URL
                // encoding.
                String messageUrl = HttpConstant.BASE_URL_SHARE + "zhiliaoactivityshare.html?" +
                        "userId=" + SPUtils.getInt("user_id", 0) +
                        "&mobileType=Android" +
                        "&version=" + versionName +
                        "&liveId=" + live_id;
                ShareInfo shareInfo = new ShareInfo(messageUrl, shareTitle, shareContent);
                umengShare.showShareDialog(this,
                        llActivityActivityDetail,
                        shareInfo,
                        1);
                break;
        }
    }

    /**
     * No share outcome needs handling on this page, because UmengShare already shows the toasts.
     */
    @Override
    public void ShareBotton() {

    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    @Override
    public void getShareContentSuccess(String shareTitle, String shareContent) {

    }

    @Override
    public void DownloadGotoCheckDetailSuccess(DownloadGotoCheckDetailBean.DataBean dataBean) {
        is_modify_info=false;
        // This overwrites the default of 10, so from here on the enroll button follows the
        // server's status.
        enroll_status = dataBean.getEnroll_status();
        shareTitle = dataBean.getShare_title();
        shareContent = dataBean.getShare_content();
        if (enroll_status==1&&activity_status==2) {
            // The invite-code layout hides the share entry and relabels the enroll button. The
            // detail branch below does not restore that label.
            llActivityActivityShare.setVisibility(View.GONE);
            llLiveIsStarted.setVisibility(View.VISIBLE);
            llLiveNotStarted.setVisibility(View.GONE);
	        btnEnroll.setText("提交并进入直播间");
        }else {
            llActivityActivityShare.setVisibility(View.VISIBLE);
            llLiveIsStarted.setVisibility(View.GONE);
            llLiveNotStarted.setVisibility(View.VISIBLE);

            // image_braille_math is the placeholder shown while the image URL loads.
            GlideUtils.getInstance().loadBannerImage(this, R.drawable.image_braille_math,
                    dataBean.getImg_url(),
                    ivCourseListIcon);
            tvCourseListTitle.setText("" + dataBean.getLive_name());
            tvLiveTopic.setText(dataBean.getLive_topic());
            btnEnroll.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void DownloadGotoCheckDetailFail(String response) {
        // Only a reply of exactly no user leads to the logout dialog. Other failures leave the
        // page as it was.
        if (response.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadGotoCheckDetailError() {

    }

    /**
     * Despite its name, this is the success callback for the invite-code upload.
     */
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


        // is_author 2, 1 and 0 open the second author screen, the author screen and the audience
        // screen respectively.
        if (dataBean.getIs_author() == 2) {
            intent.setClass(this, LiveRoomDetailAuthor2Activity.class);
        } else if (dataBean.getIs_author() == 1) {
            intent.setClass(this, LiveRoomDetailAuthorActivity.class);
        } else if (dataBean.getIs_author() == 0) {
            intent.setClass(this, LiveRoomDetailAudienceActivity.class);
        }

        startActivity(intent);
        // Finishing here means backing out of the live room does not return to the invite-code
        // page.
        finish();
    }

    @Override
    public void DownloadCouponListFail(String response) {
        // Every failure reply is shown as a wrong invite code.
        KrUtils.toast("请输入正确邀请码");

    }

    @Override
    public void DownloadCouponListError() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This mirrors the back arrow by setting result 1000 before finishing. The event is still
        // passed on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1000);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
