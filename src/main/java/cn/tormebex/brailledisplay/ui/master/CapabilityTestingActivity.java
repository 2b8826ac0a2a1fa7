/*
 * Runs a four-choice ability test for the block id taken from the launching intent, then shows the
 * scored result and a list of recommended courses. initView asks the model for the questions, and
 * its success callback fills the question views. Each tap on an A–D option appends a letter to
 * answerList and calls JudgementResult, which pairs the letter with the current question's id and
 * then either shows the next question or uploads both lists after the last one. The upload success
 * callback swaps the question panel for the result panel and binds score rows and a
 * recommended-course list whose taps open course or audition screens. A failed download shows a
 * toast and closes the screen.
 */
package cn.tormebex.brailledisplay.ui.master;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.CapabilityTestScoreItemAdapter;
import cn.tormebex.brailledisplay.adapter.RecommendCourseListAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.bean.DownloadLearningAbilityTestBean;
import cn.tormebex.brailledisplay.http.bean.MasterCourseListBean;
import cn.tormebex.brailledisplay.http.bean.UploadLearningAbilityTestAnswerBean;
import cn.tormebex.brailledisplay.http.model.DownloadLearningAbilityTestModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockCourseHourListActivity;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CapabilityTestingActivity extends BaseActivity implements UmengShare.UmengShareInterface, DownloadLearningAbilityTestModel.DownloadLearningAbilityTestModelInterface {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_test)
    LinearLayout llTest;


    @BindView(R.id.tv_question)
    TextView tvQuestion;

    @BindView(R.id.tv_select_a)
    TextView tvSelectA;
    @BindView(R.id.iv_select_a)
    ImageView ivSelectA;
    @BindView(R.id.ll_select_a)
    LinearLayout llSelectA;
    @BindView(R.id.tv_select_b)
    TextView tvSelectB;
    @BindView(R.id.iv_select_b)
    ImageView ivSelectB;
    @BindView(R.id.ll_select_b)
    LinearLayout llSelectB;
    @BindView(R.id.tv_select_c)
    TextView tvSelectC;
    @BindView(R.id.iv_select_c)
    ImageView ivSelectC;
    @BindView(R.id.ll_select_c)
    LinearLayout llSelectC;
    @BindView(R.id.tv_select_d)
    TextView tvSelectD;
    @BindView(R.id.iv_select_d)
    ImageView ivSelectD;
    @BindView(R.id.ll_select_d)
    LinearLayout llSelectD;
    @BindView(R.id.ll_test_result)
    LinearLayout llTestResult;
    @BindView(R.id.ll_banner_detail_share)
    LinearLayout llBannerDetailShare;
    @BindView(R.id.rv_capability_score)
    RecyclerView rvCapabilityScore;
    @BindView(R.id.tv_test_result)
    TextView tvTestResult;
    @BindView(R.id.tv_recommend_course)
    TextView tvRecommendCourse;
    @BindView(R.id.rv_recommend_course)
    RecyclerView rvRecommendCourse;

    @BindView(R.id.ll_activity_capability_test)
    LinearLayout llActivityCapabilityTest;
    /**
     * Created at the end of initView and used only by the share click to open the share dialog.
     */
    private UmengShare umengShare;

    DownloadLearningAbilityTestModel downloadLearningAbilityTestModel;
    /**
     * Read from the "block_id" extra, which defaults to 0 when absent, and sent with both the
     * question download and the answer upload.
     */
    public int block_id;
    /**
     * Index of the question on screen. It equals the list size once the last answer is taken,
     * which is how later taps get rejected.
     */
    public int currentIndex = 0;
    /**
     * testIds and answerList grow in step, one entry per accepted tap, so entry i of each belongs
     * to the same question.
     */
    List<Integer> testIds = new ArrayList<>();
    List<String> answerList = new ArrayList<>();
    /**
     * Starts empty, so taps before the download arrives are rejected, and is replaced by the
     * downloaded list.
     */
    List<DownloadLearningAbilityTestBean.DataBean.AbilityTestListBean> abilityTestListBeans = new ArrayList<>();
    /**
     * Replaced by the upload result. onActivityResult indexes into it by the position stored in
     * SPUtils.
     */
    List<MasterCourseListBean> recommendCourseLists = new ArrayList<>();
   /**
    * Stays null until an upload result carries at least one recommended course.
    */
   RecommendCourseListAdapter recommendCourseListAdapter;


    @Override
    public void initPresenter() {

    }

    @Override
    public void getShareContentSuccess(String shareLogoUrl, String title) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capability_testing;
    }

    @Override
    public void initView() {
        // The title stays hidden while questions are shown and is set to the result heading in
        // UploadLearningAbilityTestAnswerModelSuccess.
        tvTitle.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            block_id = intent.getIntExtra("block_id", 0);

        }
        llTest.setVisibility(View.VISIBLE);
        llTestResult.setVisibility(View.GONE);
        // Resets the shared lists before the download starts, so ids and letters only ever belong
        // to this test run.
        abilityTestListBeans.clear();
        testIds.clear();
        answerList.clear();
        downloadLearningAbilityTestModel = new DownloadLearningAbilityTestModel(this, this);
        // The result comes back through DownloadLearningAbilityTestModelSuccess, or through the
        // Fail and Error callbacks, which both close the screen.
        downloadLearningAbilityTestModel.KrZhiliaoDownloadLearningAbilityTests(block_id);
        umengShare = new UmengShare(CapabilityTestingActivity.this, CapabilityTestingActivity.this);
    }

    @Override
    public void ShareBotton() {

    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    @OnClick({R.id.iv_back, R.id.ll_banner_detail_share, R.id.ll_select_a, R.id.ll_select_b, R.id.ll_select_c, R.id.ll_select_d})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Returns result code 100 to the caller before closing.
                setResult(100);
                finish();
                break;
            case R.id.ll_select_a:
                // The letter is added before JudgementResult runs, and JudgementResult removes it
                // again when the tap is rejected.
                answerList.add("A");
                JudgementResult();
                break;
            case R.id.ll_select_b:
                answerList.add("B");
                JudgementResult();
                break;
            case R.id.ll_select_c:
                answerList.add("C");
                JudgementResult();
                break;
            case R.id.ll_select_d:
                answerList.add("D");
                JudgementResult();
                break;
            case R.id.ll_banner_detail_share:
                String appVersionName = MyUtils.getAppVersionName(MainApplication.getAppContext());
                // The link carries the user id stored in SPUtils (0 if none) and the installed
                // app's version name.
                String shareUrl = HttpConstant.BASE_URL_SHARE + "zhiliaolearningabilityshare.html?userId=" + SPUtils.getInt("user_id", 0) + "&mobileType=Android&version=" + appVersionName;
                ShareInfo shareInfo = new ShareInfo(shareUrl,
                        "没想到我的技能测试结果是这样，你呢？",
                        "对方向你发出技能比拼邀请，快来测测你的分数");
                // The root layout is passed as the view the dialog is shown over.
                umengShare.showShareDialog(this, llActivityCapabilityTest, shareInfo, 1);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Records the current question's id. It then either shows the next question or, after the last
     * one, uploads both lists. With 3 questions, answers at index 0 and 1 advance, and the answer
     * at index 2 uploads 3 ids and 3 letters. A tap before the question list has loaded or after
     * the upload has started is dropped together with its letter.
     */
    public void JudgementResult() {
        if (abilityTestListBeans == null || currentIndex >= abilityTestListBeans.size()) {
            answerList.remove(answerList.size() - 1);
            return;
        }
        testIds.add(abilityTestListBeans.get(currentIndex).getTest_id());
        if (currentIndex < abilityTestListBeans.size() - 1) {
            currentIndex++;
            // runOnUiThread runs the task at once on the UI thread, where click handlers already
            // run, and posts it from any other thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ReflshUI(currentIndex);
                }
            });
        } else {
            // last question answered: send all answers
            currentIndex++;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadLearningAbilityTestModel.KrZhiliaoUploadLearningAbilityTestAnswer(block_id, testIds, answerList);
                }
            });
        }
    }

    /**
     * index must be below the list size. The content descriptions start with the option letter, so
     * a screen reader reads the letter before the choice text.
     */
    public void ReflshUI(int index) {
        tvQuestion.setText(abilityTestListBeans.get(index).getQuestion());
        tvSelectA.setText(abilityTestListBeans.get(index).getChoice_A());
        tvSelectB.setText(abilityTestListBeans.get(index).getChoice_B());
        tvSelectC.setText(abilityTestListBeans.get(index).getChoice_C());
        tvSelectD.setText(abilityTestListBeans.get(index).getChoice_D());
        llSelectA.setContentDescription("A，" + abilityTestListBeans.get(index).getChoice_A());
        llSelectB.setContentDescription("B，" + abilityTestListBeans.get(index).getChoice_B());
        llSelectC.setContentDescription("C，" + abilityTestListBeans.get(index).getChoice_C());
        llSelectD.setContentDescription("D，" + abilityTestListBeans.get(index).getChoice_D());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1100 is handled, whatever the request code. The stored position uses
        // 1000 to mean that no unpaid course was opened.
        if (resultCode == 1100) {
            int position = SPUtils.getInt("recommend_course_position", 1000);
            if (position != 1000) {
                // A position within the list also means the list was non-empty in the upload
                // callback, so the adapter exists. For example, position 2 with three courses
                // marks item 2 as paid and redraws just that row.
                if (position < recommendCourseLists.size()) {
                    recommendCourseLists.get(position).setHas_payed(true);
                    recommendCourseListAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public void DownloadLearningAbilityTestModelSuccess(DownloadLearningAbilityTestBean.DataBean dataBean) {
        // An empty or null list leaves the question views blank, and every tap is then rejected by
        // JudgementResult.
        abilityTestListBeans = dataBean.getTest_list();
        if (abilityTestListBeans != null && abilityTestListBeans.size() > 0) {
            ReflshUI(currentIndex);
        }
    }

    @Override
    public void UploadLearningAbilityTestAnswerModelSuccess(UploadLearningAbilityTestAnswerBean.DataBean dataBean) {
        llTest.setVisibility(View.GONE);
        llTestResult.setVisibility(View.VISIBLE);
        llBannerDetailShare.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("测评结果");
        tvTestResult.setText(dataBean.getComment());

        List<UploadLearningAbilityTestAnswerBean.DataBean.ScoreList> scoreList = dataBean.getScore_list();
        // With no scores, the score RecyclerView is left without an adapter.
        if (scoreList.size() > 0) {
            CapabilityTestScoreItemAdapter adapter = new CapabilityTestScoreItemAdapter(this, scoreList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvCapabilityScore.setLayoutManager(layoutManager);
            rvCapabilityScore.setAdapter(adapter);
        }
        recommendCourseLists = dataBean.getRecommend_course_list();
        if (recommendCourseLists.size() > 0) {
            tvRecommendCourse.setVisibility(View.VISIBLE);
             recommendCourseListAdapter = new RecommendCourseListAdapter(this, recommendCourseLists, new RecommendCourseListAdapter.RecommendCourseListAdapterFunc() {
                @Override
                public void itemClick(int position) {
                    // For a paid course the stored position is reset to 1000, so returning from it
                    // marks nothing. Course type 1 opens the hour list for a result with request
                    // 1050, type 2 opens the job hour list without a result, and any other type
                    // does nothing.
                    if (position < recommendCourseLists.size()) {
                        MasterCourseListBean masterCourseListBean = recommendCourseLists.get(position);
                        if (masterCourseListBean.isHas_payed()) {
                            SPUtils.putInt("recommend_course_position", 1000);
                            if (masterCourseListBean.getMaster_or_advanced_job_course() == 1) {
                                startActivityForResult(new Intent().putExtra("from_page", "1").putExtra("course_id", masterCourseListBean.getCourse_id()).setClass(mContext, GrandMasterCourseHourListActivity.class), 1050);

                            } else if (masterCourseListBean.getMaster_or_advanced_job_course() == 2) {
                                startActivity(new Intent().putExtra("course_id", masterCourseListBean.getCourse_id()).putExtra("is_reversed_order", masterCourseListBean.isIs_reversed_order()).setClass(mContext, JobAdvancedBlockCourseHourListActivity.class));
                            }
                        } else {
                            // remember the position so the item can be marked as paid on return
                            SPUtils.putInt("recommend_course_position", position);
                            // Type 1 opens the audition screen with in_type 0 and request 1802,
                            // and type 2 with in_type 3 and request 1101. onActivityResult ignores
                            // both request codes and looks only for result code 1100.
                            if (masterCourseListBean.getMaster_or_advanced_job_course() == 1) {
                                startActivityForResult(new Intent().putExtra("course_id", masterCourseListBean.getCourse_id()).putExtra("in_type", 0).setClass(mContext, GrandMasterCourseAuditionActivity.class), 1802);
                            } else if (masterCourseListBean.getMaster_or_advanced_job_course() == 2) {
                                startActivityForResult(new Intent().putExtra("course_id", masterCourseListBean.getCourse_id()).putExtra("in_type", 3).setClass(mContext, GrandMasterCourseAuditionActivity.class), 1101);
                            }
                        }
                    }

                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvRecommendCourse.setLayoutManager(layoutManager);
            rvRecommendCourse.setAdapter(recommendCourseListAdapter);
        } else {
            // With no recommended courses the heading is hidden and the adapter stays null.
            tvRecommendCourse.setVisibility(View.GONE);
        }
    }

    @Override
    public void DownloadLearningAbilityTestModelFail(String errorMessage) {
        // Fail and Error are handled the same way, since the test cannot run without its
        // questions.
        KrUtils.toast("网络连接错误");
        finish();
    }

    @Override
    public void DownloadLearningAbilityTestModelError() {
        KrUtils.toast("网络连接错误");
        finish();
    }
}
