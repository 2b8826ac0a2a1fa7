/*
 * Shows the outcome of a finished test: the right count, the time in seconds, a verdict text and
 * image, and two buttons whose roles depend on whether block_id is 3. For block 3, onResume
 * reloads the whole paid test list page by page, using the block and subject saved in SPUtils. It
 * then finds the test whose id equals course_hour_id and keeps the following test's id. Each
 * button either finishes with result code 1100 and a return_type, or opens a share dialog whose
 * button press reports the share through UploadUserShareModel.
 */
package cn.tormebex.brailledisplay.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedPaymentTestListBean;
import cn.tormebex.brailledisplay.http.bean.PaymentTestListBean;
import cn.tormebex.brailledisplay.http.model.DownloadJobAdvancedPaymentTestListModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class JobAdvancedBlockPaymentTestResultActivity extends BaseActivity implements UmengShare.UmengShareInterface, UploadUserShareModel.UploadUserShareInterface, DownloadJobAdvancedPaymentTestListModel.DownloadJobAdvancedPaymentTestListInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_test_result)
    TextView tvTestResult;
    @BindView(R.id.iv_test_result)
    ImageView ivTestResult;
    @BindView(R.id.tv_result_right_num)
    TextView tvResultRightNum;
    @BindView(R.id.tv_result_wrong_num)
    TextView tvResultWrongNum;
    @BindView(R.id.ll_result_right_num)
    LinearLayout llResultRightNum;
    @BindView(R.id.ll_result_wrong_num)
    LinearLayout llResultWrongNum;
    @BindView(R.id.btn_test_result_share)
    TextView btnTestResultShare;
    @BindView(R.id.btn_test_result_next_step)
    TextView btnTestResultNextStep;
    @BindView(R.id.ll_testing_result)
    LinearLayout llTestingResult;

    /**
     * Compared against each loaded test_id, and returned as test_id when the user retakes the
     * test.
     */
    public int course_hour_id;
    public int right_num;
    public int wrong_num;
    public int test_time;
    public int test_id;
    public int block_id;
    /**
     * This initial value stays unless the list search finds a following test; for block 3,
     * next-step returns whatever value this holds.
     */
    public int next_course_hour_id = 1000000;

    DownloadJobAdvancedPaymentTestListModel downloadJobAdvancedPaymentTestListModel;

    private UmengShare umengShare;
    private UploadUserShareModel uploadUserShareModel;
    public String shareTitle;
    public String shareContent;

    /**
     * Index of the test that matches course_hour_id; it starts at 0 and keeps its last value when
     * no id matches.
     */
    int currentPosition = 0;

    /**
     * Share type that ShareBotton reports; it is set to 1 before each share dialog opens.
     */
    int shareType = 1;

    /**
     * Zero-based page to request next while the test list loads.
     */
    int pageindex = 0;

    /**
     * All tests loaded in the current chain, in page order; the following test is taken from this
     * order.
     */
    List<PaymentTestListBean> paymentTestListBeans = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_testing_result;
    }

    @Override
    public void initView() {

        tvTitle.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null){
            course_hour_id = intent.getIntExtra("course_hour_id", 0);
            test_id = intent.getIntExtra("test_id", 0);
            right_num = intent.getIntExtra("right_num", 0);
            wrong_num = intent.getIntExtra("wrong_num", 0);
            test_time = intent.getIntExtra("test_time", 0);
            block_id = intent.getIntExtra("block_id", 3);
            shareTitle = intent.getStringExtra("share_title");
            shareContent = intent.getStringExtra("share_content");
        }

        downloadJobAdvancedPaymentTestListModel = new DownloadJobAdvancedPaymentTestListModel(this, this);

        umengShare = new UmengShare(this, this);
        uploadUserShareModel = new UploadUserShareModel(this, this);
        tvResultRightNum.setText(right_num + "");
        // The second counter shows test_time with an "s" suffix, not wrong_num; its content
        // description also announces the duration.
        tvResultWrongNum.setText(test_time + "s");
        llResultRightNum.setContentDescription("答题正确数" + right_num);
        llResultWrongNum.setContentDescription("答题时长" + test_time + "秒");

        // Verdict: 0 right and 0 wrong fails; no wrong with some right is a full-score pass;
        // otherwise the test passes only if right exceeds wrong, e.g. 6 to 4 passes and 5 to 5
        // fails. Failing turns the share button into retest and hides next-step.
        if (wrong_num == 0){
            if (right_num == 0){
                tvTestResult.setText("测试失败");
                ivTestResult.setImageResource(R.drawable.image_test_result_fail);
                btnTestResultShare.setText("重新测试");
                btnTestResultNextStep.setVisibility(View.GONE);
            }else {
                tvTestResult.setText("满分通过");
                ivTestResult.setImageResource(R.drawable.image_test_result_good);
                btnTestResultNextStep.setVisibility(View.VISIBLE);
            }
        }else{
            if (right_num > wrong_num){
                tvTestResult.setText("测试通过");
                ivTestResult.setImageResource(R.drawable.image_test_result_pass);
                btnTestResultNextStep.setVisibility(View.VISIBLE);
            }else {
                tvTestResult.setText("测试失败");
                ivTestResult.setImageResource(R.drawable.image_test_result_fail);
                btnTestResultShare.setText("重新测试");
                btnTestResultNextStep.setVisibility(View.GONE);
            }
        }
        // Outside block 3 the buttons swap roles: share becomes retest and next-step becomes
        // share, matching onViewClicked.
        if (block_id != 3){
            btnTestResultShare.setText("重新测试");
            btnTestResultNextStep.setText("分享成绩");
        }
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.iv_back, R.id.btn_test_result_next_step, R.id.btn_test_result_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back returns result code 1100 with return_type 0 and no test_id, as onKeyDown
                // does.
                setResult(1100, new Intent().putExtra("from_page", "100").putExtra("return_type", 0));
                finish();
                break;
            case R.id.btn_test_result_next_step:
                // For block 3, returns return_type 1 with the following test's id taken from
                // next_course_hour_id.
                if (block_id == 3){
                    setResult(1100, new Intent().putExtra("from_page", "100").putExtra("return_type", 1).putExtra("test_id", next_course_hour_id));
                    finish();
                }else {

                    // For other blocks, this button shares the score instead.
                    shareType = 1;
                    String app_version = MyUtils.getAppVersionName(MainApplication.getAppContext());
                    // The share link carries the stored user_id (0 if none), the app version name
                    // and this test_id as query parameters.
                    String url = HttpConstant.BASE_URL_SHARE + "zhiliaojobadvancedpaymentscoreshare.html?userId=" + SPUtils.getInt("user_id", 0)
                            + "&mobileType=Android&version=" + app_version + "&testId=" + test_id;
                    ShareInfo shareinfo = new ShareInfo(url, shareTitle, shareContent);
                    umengShare.showShareDialog(this, llTestingResult, shareinfo, 1);
                }
                break;
            case R.id.btn_test_result_share:
                if (block_id == 3){
                    // For block 3 this button retests after a failure (right not above wrong) and
                    // shares otherwise, matching the text initView set.
                    if (right_num <= wrong_num) {
                        setResult(1100, new Intent().putExtra("from_page", "100").putExtra("return_type", 1).putExtra("test_id", course_hour_id));
                        finish();
                    } else {
                        shareType = 1;
                        String app_version = MyUtils.getAppVersionName(MainApplication.getAppContext());
                        String url = HttpConstant.BASE_URL_SHARE + "zhiliaojobadvancedpaymentscoreshare.html?userId=" + SPUtils.getInt("user_id", 0)
                                + "&mobileType=Android&version=" + app_version + "&testId=" + test_id;
                        ShareInfo shareinfo = new ShareInfo(url, shareTitle, shareContent);
                        umengShare.showShareDialog(this, llTestingResult, shareinfo, 1);
                    }
                }else {
                    // For other blocks this button always retests and returns course_hour_id as
                    // test_id.
                    setResult(1100, new Intent().putExtra("from_page", "100").putExtra("return_type", 1).putExtra("test_id", course_hour_id));
                    finish();
                }

                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Only block 3 offers a next test, so only it loads the list; the block and subject come
        // from SPUtils as the list screen stored them, not from this Intent.
        if (block_id == 3){
            // Resetting the page and the list restarts the chain, so tests from an earlier resume
            // are not added twice.
            pageindex = 0;
            paymentTestListBeans.clear();
            downloadJobAdvancedPaymentTestListModel.KrZhiliaoDownloadJobAdvancedPaymentTestList(SPUtils.getInt("block_id", 3), SPUtils.getInt("subject_id", 1), pageindex, 20);

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getShareContentSuccess(String title, String content) {

    }

    @Override
    public void ShareBotton() {
        // Reports the share with shareType, which both share paths here set to 1.
        uploadUserShareModel.KrZhiliaoUploadUserShare(shareType);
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
    public void DownloadJobAdvancedPaymentTestListSuccess(DownloadJobAdvancedPaymentTestListBean.DataBean result) {
        if (result.getJob_advanced_test_list() != null){
            paymentTestListBeans.addAll(result.getJob_advanced_test_list());
        }

        // A full page of 20 requests the next page; a short page or a missing list ends loading
        // and runs the search below.
        if (result.getJob_advanced_test_list() != null && result.getJob_advanced_test_list().size() == 20){
            pageindex += 1;
            downloadJobAdvancedPaymentTestListModel.KrZhiliaoDownloadJobAdvancedPaymentTestList(SPUtils.getInt("block_id", 3), SPUtils.getInt("subject_id", 1), pageindex, 20);
        }else {
            // All pages loaded: find the current test and remember the one after it
            for (int i = 0; i < paymentTestListBeans.size(); i++){
                // Every entry is compared, so if the id appears twice the last match wins.
                if (course_hour_id == paymentTestListBeans.get(i).getTest_id()){
                    currentPosition = i;
                }
            }

            // If the match is not the last entry, the next entry's id is kept; e.g. with 5 tests
            // and the match at index 2, the id at index 3 is kept. A match at the end, or an empty
            // list (0 < -1 is false), hides next-step instead.
            if (currentPosition < paymentTestListBeans.size() - 1){
                next_course_hour_id = paymentTestListBeans.get(currentPosition + 1).getTest_id();
                LogUtils.e("jobtest", "next_course_hour_id = " + next_course_hour_id);
            }else {
                btnTestResultNextStep.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void DownloadJobAdvancedPaymentTestListFail(String message) {
        LogUtil.e("jobtest", "message is: " + message);
        // Only "no user" opens the logout dialog; after any failure next_course_hour_id keeps its
        // current value.
        if (message.equals("no user")){
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadJobAdvancedPaymentTestListError() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // The back key returns the same result as iv_back.
                setResult(1100, new Intent().putExtra("from_page", "100").putExtra("return_type", 0));
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
