/*
 * Shows the blind-school study block: initView asks DownloadBlindSchoolBlockDetailModel for the
 * detail of block 3, and the success callback fills the name, description and count labels and
 * keeps the share title and text. Taps on the bound views go to onViewClicked, which either closes
 * the screen, opens the share dialog, opens the braille study treasure screen, or opens a
 * payment-test or document list with block_id 4 for middle school or 5 for high school. After the
 * user presses share, the ShareBotton callback reports the share through UploadUserShareModel. The
 * Fail, Error and share/upload result callbacks other than ShareBotton only log or do nothing.
 */
package cn.tormebex.brailledisplay.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.bean.DownloadBlindSchoolBlockDetailBean;
import cn.tormebex.brailledisplay.http.model.DownloadBlindSchoolBlockDetailModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.study.BrailleStudyTreasureActivity;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

/**盲校学习板块详情
 */
public class BlindSchoolBlockDetailActivity extends BaseActivity implements DownloadBlindSchoolBlockDetailModel.DownloadBlindSchoolBlockDetailModelInterface, UmengShare.UmengShareInterface, UploadUserShareModel.UploadUserShareInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_blind_school_block_detail_name)
    TextView tvBlindSchoolBlockDetailName;
    @BindView(R.id.tv_blind_school_block_detail_description)
    TextView tvBlindSchoolBlockDetailDescription;
    @BindView(R.id.tv_blind_school_braille_study_treasure_count)
    TextView tvBlindSchoolBrailleStudyTreasureCount;
    @BindView(R.id.tv_blind_school_middle_test_count)
    TextView tvBlindSchoolMiddleTestCount;
    @BindView(R.id.tv_blind_school_middle_doc_count)
    TextView tvBlindSchoolMiddleDocCount;
    @BindView(R.id.tv_blind_school_high_test_count)
    TextView tvBlindSchoolHighTestCount;
    @BindView(R.id.tv_blind_school_high_doc_count)
    TextView tvBlindSchoolHighDocCount;
    @BindView(R.id.ll_activity_blind_school_block_detail)
    LinearLayout llActivityBlindSchoolBlockDetail;
    /**
     * Fixed block id sent as the only argument of the detail download; getBundleExtras is empty,
     * so no intent extra overrides it.
     */
    int block_id = 3;//盲校学习id
    DownloadBlindSchoolBlockDetailModel downloadBlindSchoolBlockDetailModel;
    UmengShare umengShare;
    UploadUserShareModel uploadUserShareModel;
    /**
     * Start empty so that a share tapped before the download succeeds still builds a ShareInfo
     * with empty title and text; the success callback replaces both.
     */
    String shareTitle = "", shareContent = "";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blind_school_block_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setVisibility(View.GONE);

        // The activity is passed for both constructor arguments and implements the model's
        // interface, so the result comes back through the DownloadBlindSchoolBlockDetailModel*
        // methods below.
        downloadBlindSchoolBlockDetailModel = new DownloadBlindSchoolBlockDetailModel(this, this);
        downloadBlindSchoolBlockDetailModel.KrZhiliaoDownloadBlindSchoolBlockDetail(block_id);

        //初始化友盟分享
        umengShare = new UmengShare(this, this);
        // Built once here and reused by ShareBotton for every share report.
        uploadUserShareModel = new UploadUserShareModel(this, this);
    }

    @OnClick({R.id.iv_back, R.id.ll_blind_school_block_detail_share, R.id.ll_blind_school_braille_study_treasure, R.id.ll_blind_school_middle_test_count, R.id.ll_blind_school_middle_doc_count, R.id.ll_blind_school_high_test_count, R.id.ll_blind_school_high_doc_count})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_blind_school_block_detail_share:
                // Builds the share link from the stored user id (0 when none is saved) and the app
                // version name, e.g. user 12 with version name v gives
                // ...zhiliaoblindschoolshare.html?userId=12&mobileType=Android&version=v.
                String version = MyUtils.getAppVersionName(MainApplication.getAppContext());//获取版本号
                String shareUrl = HttpConstant.BASE_URL_SHARE + "zhiliaoblindschoolshare.html?userId="
                        + SPUtils.getInt("user_id", 0) + "&mobileType=Android&version=" + version;
                ShareInfo shareInfo = new ShareInfo(shareUrl, shareTitle, shareContent);//创建自己的分享内容对象
                // The root layout and the value 1 are handed to UmengShare along with the link,
                // title and text.
                umengShare.showShareDialog(this, llActivityBlindSchoolBlockDetail, shareInfo, 1);
                break;
            case R.id.ll_blind_school_braille_study_treasure:
                //盲文学习宝典
                intent = new Intent().setClass(mContext, BrailleStudyTreasureActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_blind_school_middle_test_count:
                //初中收费模拟测试
                intent = new Intent().putExtra("block_id", 4).setClass(this, JobAdvancedBlockPaymentListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_blind_school_middle_doc_count:
                //初中文档
                intent = new Intent().putExtra("block_id", 4).setClass(this, JobAdvancedBlockDocListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_blind_school_high_test_count:
                //高中收费模拟测试
                intent = new Intent().putExtra("block_id", 5).setClass(this, JobAdvancedBlockPaymentListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_blind_school_high_doc_count:
                //高中文档
                intent = new Intent().putExtra("block_id", 5).setClass(this, JobAdvancedBlockDocListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers; until this runs after super.onCreate,
        // those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void DownloadBlindSchoolBlockDetailModelSuccess(DownloadBlindSchoolBlockDetailBean.DataBean dataBean) {
        // The heading is a fixed string, not taken from the bean; each count gets a Chinese unit
        // suffix, e.g. a course count of 12 shows as "12个课程".
        tvBlindSchoolBlockDetailName.setText("盲校学习");
        tvBlindSchoolBlockDetailDescription.setText(dataBean.getBlock_description());
        tvBlindSchoolBrailleStudyTreasureCount.setText(dataBean.getBraille_course_count() + "个课程");
        tvBlindSchoolMiddleTestCount.setText(dataBean.getMiddle_school_payment_test_count() + "套模拟测试");
        tvBlindSchoolMiddleDocCount.setText(dataBean.getMiddle_school_doc_count() + "个文档");
        tvBlindSchoolHighTestCount.setText(dataBean.getHigh_school_payment_test_count() + "套模拟测试");
        tvBlindSchoolHighDocCount.setText(dataBean.getHigh_school_doc_count() + "个文档");
        // Stores the server's share title and text for the next tap on the share view.
        shareTitle = dataBean.getShare_title();
        shareContent = dataBean.getShare_content();
    }

    @Override
    public void DownloadBlindSchoolBlockDetailModelFail(String message) {
        LogUtil.e("devtag", "message is: " + message);
        // Only the exact message "no user" opens the logout dialog; every other failure message is
        // only logged.
        if (message.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadBlindSchoolBlockDetailModelError() {

    }

    @Override
    public void getShareContentSuccess(String shareContent, String shareTitle) {

    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    @Override
    public void ShareBotton() {
        //用户分享行为上报
        uploadUserShareModel.KrZhiliaoUploadUserShare(5);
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
}
