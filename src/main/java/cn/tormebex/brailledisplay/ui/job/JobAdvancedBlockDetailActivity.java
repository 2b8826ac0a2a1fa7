/*
 * Shows a summary of one block: its name, its description, and counts of courses, documents, mock
 * tests and exercise sets, fetched once in initView through DownloadJobAdvancedBlockDetailModel.
 * The success callback fills the text views and keeps the share title and content. The share row
 * later passes these, with a built link, to the share dialog. Other rows open the course, document
 * or payment list screens with a block_id extra. When the share helper calls ShareBotton, the
 * activity records the share through UploadUserShareModel; the remaining share and upload
 * callbacks do nothing.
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
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedBlockDetailBean;
import cn.tormebex.brailledisplay.http.model.DownloadJobAdvancedBlockDetailModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

public class JobAdvancedBlockDetailActivity extends BaseActivity implements DownloadJobAdvancedBlockDetailModel.DownloadJobAdvancedBlockDetailModelInterface, UmengShare.UmengShareInterface, UploadUserShareModel.UploadUserShareInterface{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_activity_job_advanced_block_detail)
    LinearLayout llActivityJobAdvancedBlockDetail;
    @BindView(R.id.tv_job_advanced_block_detail_name)
    TextView tvJobAdvancedBlockDetailName;
    @BindView(R.id.tv_job_advanced_block_detail_description)
    TextView tvJobAdvancedBlockDetailDescription;
    @BindView(R.id.tv_job_advanced_block_detail_course_count)
    TextView tvJobAdvancedBlockDetailCourseCount;
    @BindView(R.id.tv_job_advanced_block_detail_doc_count)
    TextView tvJobAdvancedBlockDetailDocCount;
    @BindView(R.id.tv_job_advanced_block_detail_test_count)
    TextView tvJobAdvancedBlockDetailTestCount;
    @BindView(R.id.tv_job_advanced_block_detail_pay_test_count)
    TextView tvJobAdvancedBlockDetailPayTestCount;
    DownloadJobAdvancedBlockDetailModel downloadJobAdvancedBlockDetailModel;
    /**
     * Used both for the detail request and as the block_id extra handed to the list screens.
     */
    int block_id = 3;
    String block_name = "";
    /**
     * Empty until the detail request succeeds, so a share made before then sends empty title and
     * content.
     */
    String shareTitle = "";
    String shareContent = "";
    UmengShare umengShare;
    UploadUserShareModel uploadUserShareModel;
    @Override
    public int getLayoutId() {
        return R.layout.activity_job_advanced_block_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initView() {
        // The title bar is hidden; the block name shows in its own view once loaded.
        tvTitle.setVisibility(View.GONE);
        downloadJobAdvancedBlockDetailModel = new DownloadJobAdvancedBlockDetailModel(this, this);
        downloadJobAdvancedBlockDetailModel.KrZhiliaoDownloadJobAdvancedBlockDetail(block_id);
        // Both share helpers are created only here, so the share row and ShareBotton depend on
        // initView having run.
        umengShare = new UmengShare(this, this);
        uploadUserShareModel = new UploadUserShareModel(this, this);
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.iv_back, R.id.ll_job_advanced_block_detail_course_count, R.id.ll_job_advanced_block_detail_doc_count, R.id.ll_job_advanced_block_detail_pay_test_count, R.id.ll_job_advanced_block_detail_share, R.id.ll_job_advanced_block_detail_test_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_job_advanced_block_detail_course_count:
                // Each list row forwards the same block_id, so the list screens load the block
                // shown here.
                startActivity(new Intent().putExtra("block_id", block_id).setClass(this, JobAdvancedBlockCourseListActivity.class));
                break;
            case R.id.ll_job_advanced_block_detail_doc_count:
                startActivity(new Intent().putExtra("block_id", block_id).setClass(this, JobAdvancedBlockDocListActivity.class));
                break;
            case R.id.ll_job_advanced_block_detail_pay_test_count:
                startActivity(new Intent().putExtra("block_id", block_id).setClass(this, JobAdvancedBlockPaymentListActivity.class));
                break;
            case R.id.ll_job_advanced_block_detail_test_count:
                // This row differs: it opens the payment list with block_id fixed at 6 rather than
                // this block's id.
                startActivity(new Intent().putExtra("block_id", 6).setClass(this, JobAdvancedBlockPaymentListActivity.class));
                break;
            case R.id.ll_job_advanced_block_detail_share:
                //分享
                String version2 = MyUtils.getAppVersionName(MainApplication.getAppContext());
                // The link carries the saved user_id (0 if none), the platform name and the app's
                // version name as query parameters.
                String url2 = HttpConstant.BASE_URL_SHARE + "zhiliaomedicalexaminationshare.html?userId=" + SPUtils.getInt("user_id", 0) + "&mobileType=Android&version=" + version2;
                ShareInfo shareInfo = new ShareInfo(url2, shareTitle, shareContent);
                umengShare.showShareDialog(this, llActivityJobAdvancedBlockDetail, shareInfo, 1);
                break;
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

    /**
     * Called back by the share helper. It records the share with the value 5 through
     * uploadUserShareModel, whose result callbacks below are empty.
     */
    @Override
    public void ShareBotton() {
        uploadUserShareModel.KrZhiliaoUploadUserShare(5);
    }

    @Override
    public void getShareContentSuccess(String shareTitle, String shareContent) {

    }

    @Override
    public void ShareFail() {

    }

    @Override
    public void ShareSuccess() {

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
    public void DownloadJobAdvancedBlockDetailModelSuccess(DownloadJobAdvancedBlockDetailBean.DataBean dataBean) {
        tvJobAdvancedBlockDetailName.setText(dataBean.getBlock_name());
        tvJobAdvancedBlockDetailDescription.setText(dataBean.getBlock_description());
        // Each count is joined to a fixed unit label, so a course count of 12 shows as 12 followed
        // by the course label.
        tvJobAdvancedBlockDetailCourseCount.setText(dataBean.getCourse_count() + "个课程");
        tvJobAdvancedBlockDetailDocCount.setText(dataBean.getDoc_count() + "个文档");
        tvJobAdvancedBlockDetailTestCount.setText(dataBean.getMock_test_count() + "套模拟测试");
        tvJobAdvancedBlockDetailPayTestCount.setText(dataBean.getPayment_test_count() + "套习题");
        block_name = dataBean.getBlock_name();
        // Kept for the share row, which reads these on each tap.
        shareTitle = dataBean.getShare_title();
        shareContent = dataBean.getShare_content();
    }

    @Override
    public void DownloadJobAdvancedBlockDetailModelFail(String msg) {
        LogUtil.e("sunnn", "message is: " + msg);
        // Only the "no user" message brings up the logout dialog; other failures are only logged.
        if (msg.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadJobAdvancedBlockDetailModelError() {

    }
}
