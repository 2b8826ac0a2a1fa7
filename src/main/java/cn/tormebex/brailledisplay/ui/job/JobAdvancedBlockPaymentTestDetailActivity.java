/*
 * Runs a paged quiz screen that shows one question at a time, judges the answers and keeps the
 * user's progress so the quiz can be resumed. Questions arrive page by page from
 * DownloadJobAdvancedPaymentTestDetailListModel into testDetailBeans. Each page that comes back
 * full requests the next one. ReflshUI draws the question at currentIndex, and JudgementResult
 * marks a tapped choice, updating the right and wrong counters. Leaving early saves an offset and
 * the counters in SPUtils under keys suffixed with course_hour_id, and initView reads them back.
 * Finishing clears those keys, uploads the totals through UploadUserJobAdvancedTestResultModel and
 * opens the result screen from the upload callback.
 */
package cn.tormebex.brailledisplay.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.tormebex.brailledisplay.adapter.PaymentTestAnalysisAdapter;
import cn.tormebex.brailledisplay.adapter.PaymentTestTitleAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedPaymentTestDetailBean;
import cn.tormebex.brailledisplay.http.bean.PaymentTestDetailBean;
import cn.tormebex.brailledisplay.http.bean.UploadJobAdvancedCourseHourTestResultBean;
import cn.tormebex.brailledisplay.http.bean.UploadMasterHourTestResultBean;
import cn.tormebex.brailledisplay.http.model.DownloadJobAdvancedPaymentTestDetailListModel;
import cn.tormebex.brailledisplay.http.model.UploadUserJobAdvancedTestResultModel;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.brailledisplay.utils.SystemTTS;
import cn.tormebex.brailledisplay.constant.Constants;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class JobAdvancedBlockPaymentTestDetailActivity extends BaseActivity implements SystemTTS.SystemTTSListener, DownloadJobAdvancedPaymentTestDetailListModel.DownloadJobAdvancedTestDetailListInterface, UploadUserJobAdvancedTestResultModel.UploadUserBrailleCourseHourTestResultModelInterface {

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
    @BindView(R.id.tv_testing_content_dot_num)
    TextView tvTestingContentDotNum;
    @BindView(R.id.btn_exercises_analysis)
    TextView btnExercisesAnalysis;
    @BindView(R.id.tv_select_d)
    TextView tvSelectD;
    @BindView(R.id.iv_select_d)
    ImageView ivSelectD;
    @BindView(R.id.ll_select_d)
    LinearLayout llSelectD;
    @BindView(R.id.tv_select_e)
    TextView tvSelectE;
    @BindView(R.id.iv_select_e)
    ImageView ivSelectE;
    @BindView(R.id.ll_select_e)
    LinearLayout llSelectE;
    @BindView(R.id.tv_test_next)
    TextView tvTestNext;
    @BindView(R.id.ll_exercises_analysis)
    LinearLayout llExercisesAnalysis;
    @BindView(R.id.tv_exercises_analysis)
    TextView tvExercisesAnalysis;
    @BindView(R.id.rv_testing_content_dot_num)
    RecyclerView rvTestingContentDotNum;
    @BindView(R.id.rv_exercises_analysis)
    RecyclerView rvExercisesAnalysis;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Last tapped choice letter ("A" to "E"). JudgementResult also stores it under "select_result"
     * plus course_hour_id so the mark can be replayed when the quiz resumes.
     */
    public String selectResult = "";
    /**
     * Index into testDetailBeans, not into the whole test. testDetailBeans starts at the saved
     * page, so a resumed quiz starts this at the offset within that page.
     */
    public int currentIndex = 0;
    public int rightChoiceNum = 0;
    public int wrongChoiceNum = 0;
    /**
     * Counts question_type 1 items the user has moved past. Together with the right and wrong
     * counts, it makes up the saved resume offset.
     */
    public int questionNum = 0;
    public int lastScore = 0;
    /**
     * Wall-clock milliseconds narrowed to int. Only the difference from a later reading is used,
     * giving durationTime in milliseconds. That value is divided by 1000 when uploaded.
     */
    int startTime = 0;
    int durationTime = 0;

    SystemTTS systemTTS;
    List<PaymentTestDetailBean> testDetailBeans = new ArrayList<>();

    DownloadJobAdvancedPaymentTestDetailListModel downloadJobAdvancedTestDetailListModel;
    UploadUserJobAdvancedTestResultModel uploadUserJobAdvancedTestResultModel;

    public int course_hour_id;
    PaymentTestTitleAdapter paymentTestTitleAdapter;
    List<String> questionLines = new ArrayList<>();
    List<String> analysisLines = new ArrayList<>();
    PaymentTestAnalysisAdapter paymentTestAnalysisAdapter;

    /**
     * Page number passed to the download calls. It is advanced by each full page in
     * DownloadJobAdvancedTestDetailListSuccess and stepped back by
     * DownloadJobAdvancedTestDetailListFail.
     */
    int pageIndex = 0;
    /**
     * Lets only the first successful page draw the screen. Later pages are appended silently.
     */
    boolean isFirst = true;
    /**
     * Set when the saved index lies past the loaded questions. JudgementResult then redraws a
     * stored answer without counting it again or speaking feedback.
     */
    boolean isLast = false;
    /**
     * Set when the analysis of a question_type 1 item was opened. The next-question handler then
     * skips its own increment of questionNum and clears this flag, so the item is counted once.
     */
    boolean isClick = false;
    /**
     * Chooses the endpoints. With -1, the master-course download and upload calls are used; with
     * any other value, the job-advanced payment ones are used. It defaults to 3 when the extra is
     * absent.
     */
    public int block_id;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_advanced_payment_testing;
    }

    /**
     * Reads the test and block ids, then restores saved progress. It starts the first page
     * download, creates the upload model, records the start time and sets up SystemTTS with this
     * activity as listener.
     */
    @Override
    public void initView() {
        tvTitle.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            course_hour_id = intent.getIntExtra("test_id", 0);
            block_id = intent.getIntExtra("block_id", 3);
        }
        // Counters resume from the values saved by the back handlers, or from 0 when nothing is
        // saved.
        rightChoiceNum = SPUtils.getInt("test_right_num" + course_hour_id, 0);
        wrongChoiceNum = SPUtils.getInt("test_wrong_num" + course_hour_id, 0);
        questionNum = SPUtils.getInt("question_num" + course_hour_id, 0);
        // The saved "test_id" value is an absolute question offset, split into a page and a
        // position in it. For example, with a page size of 10 an offset of 23 gives pageIndex 2
        // and currentIndex 3.
        currentIndex = SPUtils.getInt("test_id" + course_hour_id, 0) % Constants.PAGE_SIZE;

        pageIndex = SPUtils.getInt("test_id" + course_hour_id, 0) / Constants.PAGE_SIZE;
        testDetailBeans.clear();
        downloadJobAdvancedTestDetailListModel = new DownloadJobAdvancedPaymentTestDetailListModel(this, this);

        // The same -1 test on block_id is repeated before every download and upload call in this
        // class.
        if (block_id == -1) {

            downloadJobAdvancedTestDetailListModel.KrZhiliaoDownloadMasterCourseTestDetailList(course_hour_id, pageIndex, Constants.PAGE_SIZE);

        } else {

            downloadJobAdvancedTestDetailListModel.KrZhiliaoDownloadJobAdvancedPaymentTestDetailList(course_hour_id, pageIndex, Constants.PAGE_SIZE);
        }
        uploadUserJobAdvancedTestResultModel = new UploadUserJobAdvancedTestResultModel(this, this);
        startTime = (int) System.currentTimeMillis();

        systemTTS = SystemTTS.getInstance();
        systemTTS.initSystemTTS(this, this);
        // Focus is placed on the single-line question view so it is the first element to receive
        // focus on this screen.
        tvTestingContentDotNum.setFocusable(true);
        tvTestingContentDotNum.setFocusableInTouchMode(true);
        tvTestingContentDotNum.requestFocus();

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Choice taps all go through JudgementResult. The back arrow saves progress and leaves, "view
     * analysis" opens the explanation, and the next button either advances or ends the test.
     */
    @OnClick({R.id.ll_select_a, R.id.ll_select_b, R.id.ll_select_c, R.id.ll_select_d, R.id.ll_select_e, R.id.iv_back, R.id.tv_test_next, R.id.btn_exercises_analysis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_a:
                selectResult = "A";
                JudgementResult(selectResult);
                break;
            case R.id.ll_select_b:
                selectResult = "B";
                JudgementResult(selectResult);
                break;
            case R.id.ll_select_c:
                selectResult = "C";
                JudgementResult(selectResult);
                break;
            case R.id.ll_select_d:
                selectResult = "D";
                JudgementResult(selectResult);
                break;
            case R.id.ll_select_e:
                selectResult = "E";
                JudgementResult(selectResult);
                break;
            case R.id.iv_back:

                // Saved offset equals the number of questions handled: right plus wrong answers
                // plus passed question_type 1 items. initView turns it back into a page and an
                // index.
                SPUtils.putInt("test_id" + course_hour_id, rightChoiceNum + wrongChoiceNum + questionNum);
                SPUtils.putInt("test_right_num" + course_hour_id, rightChoiceNum);
                SPUtils.putInt("test_wrong_num" + course_hour_id, wrongChoiceNum);
                SPUtils.putInt("question_num" + course_hour_id, questionNum);

                closeActivity();
                // Result code 1100 with from_page "100" is the same reply the hardware back key
                // and onActivityResult send when leaving.
                setResult(1100, new Intent()  .putExtra("from_page", "100"));
                finish();
                break;

            case R.id.btn_exercises_analysis:   //查看解析

                // Guards the lookup. A question_type 1 item counts as handled the moment its
                // analysis is opened, and isClick records this for the next-question step.
                if (currentIndex < testDetailBeans.size()) {
                    if (testDetailBeans.get(currentIndex).getQuestion_type() == 1) {
                        questionNum = questionNum + 1;
                        isClick = true;

                    }
                }
                // Shows the explanation panel and moves focus to it. The grey-style next button
                // switches to the highlighted background here.
                llExercisesAnalysis.setVisibility(View.VISIBLE);
                llExercisesAnalysis.requestFocus();
                btnExercisesAnalysis.setVisibility(View.GONE);
                tvTestNext.setBackgroundResource(R.drawable.button_background_ffa842_5dp);

                break;
            case R.id.tv_test_next:    //下一题 //完成测试

                // Any question other than the last advances and redraws. On the last one, progress
                // is cleared, results are uploaded and a score is worked out.
                if (currentIndex < testDetailBeans.size() - 1) {
                    // Counts a question_type 1 item passed without opening its analysis. If the
                    // analysis was opened, the count was already taken, so only the flag is
                    // cleared.
                    if (testDetailBeans.get(currentIndex).getQuestion_type() == 1) {
                        if (!isClick) {
                            questionNum = questionNum + 1;
                        } else {
                            isClick = false;
                        }
                    }
                    currentIndex = currentIndex + 1;

                    ReflshUI("", "");

                } else {


                    // Zeroing the saved offset and counters makes the next entry into this test
                    // start from the first question.
                    SPUtils.putInt("test_id" + course_hour_id, 0);
                    SPUtils.putInt("test_right_num" + course_hour_id, 0);
                    SPUtils.putInt("test_wrong_num" + course_hour_id, 0);
                    SPUtils.putInt("question_num" + course_hour_id, 0);

                    // Elapsed milliseconds since startTime. For example, 95000 ms is uploaded as
                    // 95 seconds.
                    durationTime = (int) System.currentTimeMillis() - startTime;
                    if (block_id == -1) {

                        uploadUserJobAdvancedTestResultModel.KrZhiliaoUploadMasterCourseTestResult(course_hour_id, rightChoiceNum,
                                wrongChoiceNum, durationTime / 1000);
                    } else {
                        uploadUserJobAdvancedTestResultModel.KrZhiliaoUploadJobAdvencedPaymentTestResult(course_hour_id, rightChoiceNum,
                                wrongChoiceNum, durationTime / 1000);

                    }

                    // Integer percentage of answered choice questions. For example, 7 right and 3
                    // wrong gives 70, and 2 right and 1 wrong gives 66. If no choice was answered,
                    // the score is 100.
                    if (rightChoiceNum + wrongChoiceNum != 0) {
                        lastScore = rightChoiceNum * 100 / (rightChoiceNum + wrongChoiceNum);

                    } else {
                        lastScore = 100;

                    }

                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Redraws the question at currentIndex. A question or analysis containing "\n" goes to a
     * RecyclerView with one row per line, and single-line text goes to the plain TextView. The
     * choices are filled only when both arguments are empty, which is the case for every call in
     * this class.
     */
    public void ReflshUI(String selectResult, String analysisResult) {

        // The explanation panel starts hidden for each new question. It is opened later by
        // JudgementResult or by the analysis button.
        llExercisesAnalysis.setVisibility(View.GONE);

        if (testDetailBeans.get(currentIndex).getQuestion() != null) {
            questionLines.clear();
            String[] lines = testDetailBeans.get(currentIndex).getQuestion().split("\n");
            if (lines != null) {

                if (lines.length > 1) {
                    tvTestingContentDotNum.setVisibility(View.GONE);
                    rvTestingContentDotNum.setVisibility(View.VISIBLE);

                    for (int i = 0; i < lines.length; i++) {
                        questionLines.add(lines[i]);
                    }

                    // A new adapter and layout manager are built on every redraw, wrapping the
                    // refilled questionLines list.
                    paymentTestTitleAdapter = new PaymentTestTitleAdapter(mContext, questionLines);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvTestingContentDotNum.setLayoutManager(linearLayoutManager);
                    rvTestingContentDotNum.setAdapter(paymentTestTitleAdapter);

                } else {
                    rvTestingContentDotNum.setVisibility(View.GONE);
                    tvTestingContentDotNum.setVisibility(View.VISIBLE);
                    tvTestingContentDotNum.setText(testDetailBeans.get(currentIndex).getQuestion());

                }
            }
        }

        // Same one-row-per-line rule as the question, applied to the explanation text.
        if (testDetailBeans.get(currentIndex).getAnalysis() != null) {
            analysisLines.clear();

            String[] lines = testDetailBeans.get(currentIndex).getAnalysis().split("\n");
            if (lines != null) {

                if (lines.length > 1) {
                    tvExercisesAnalysis.setVisibility(View.GONE);
                    rvExercisesAnalysis.setVisibility(View.VISIBLE);

                    for (int i = 0; i < lines.length; i++) {
                        analysisLines.add(lines[i]);
                    }
                    paymentTestAnalysisAdapter = new PaymentTestAnalysisAdapter(mContext, analysisLines);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvExercisesAnalysis.setLayoutManager(linearLayoutManager);
                    rvExercisesAnalysis.setAdapter(paymentTestAnalysisAdapter);

                } else {
                    rvExercisesAnalysis.setVisibility(View.GONE);
                    tvExercisesAnalysis.setVisibility(View.VISIBLE);
                    tvExercisesAnalysis.setText(testDetailBeans.get(currentIndex).getAnalysis());
                }
            }

        }

        // question_type 0 is a choice question. The next button stays hidden until JudgementResult
        // shows it after an answer.
        if (testDetailBeans.get(currentIndex).getQuestion_type() == 0) {

            tvTestNext.setVisibility(View.GONE);
            tvTestNext.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
            btnExercisesAnalysis.setVisibility(View.GONE);

            llSelectA.setVisibility(View.VISIBLE);
            llSelectB.setVisibility(View.VISIBLE);
            llSelectC.setVisibility(View.VISIBLE);

            if (selectResult.length() == 0 && analysisResult.length() == 0) {
                //题目选项

                tvSelectA.setText(testDetailBeans.get(currentIndex).getChoice_A());
                tvSelectB.setText(testDetailBeans.get(currentIndex).getChoice_B());
                tvSelectC.setText(testDetailBeans.get(currentIndex).getChoice_C());

                // Content descriptions prefix the letter to the choice text, so each option is
                // read out with its letter.
                llSelectA.setContentDescription("A，" + testDetailBeans.get(currentIndex).getChoice_A());
                llSelectB.setContentDescription("B，" + testDetailBeans.get(currentIndex).getChoice_B());
                llSelectC.setContentDescription("C，" + testDetailBeans.get(currentIndex).getChoice_C());

                // Resets the letter icons, which JudgementResult may have replaced with right or
                // wrong marks on the previous question.
                ivSelectA.setImageResource(R.drawable.image_select_a);
                ivSelectB.setImageResource(R.drawable.image_select_b);
                ivSelectC.setImageResource(R.drawable.image_select_c);

                // Choices D and E are optional. Each is shown only when its text is non-null and
                // non-empty.
                if (testDetailBeans.get(currentIndex).getChoice_D() != null && testDetailBeans.get(currentIndex).getChoice_D().length() != 0) {
                    llSelectD.setVisibility(View.VISIBLE);
                    llSelectD.setContentDescription("D，" + testDetailBeans.get(currentIndex).getChoice_D());
                    ivSelectD.setImageResource(R.drawable.image_select_d);
                    tvSelectD.setText(testDetailBeans.get(currentIndex).getChoice_D());

                } else {
                    llSelectD.setVisibility(View.GONE);
                }
                if (testDetailBeans.get(currentIndex).getChoice_E() != null && testDetailBeans.get(currentIndex).getChoice_E().length() != 0) {

                    llSelectE.setVisibility(View.VISIBLE);
                    llSelectE.setContentDescription("E，" + testDetailBeans.get(currentIndex).getChoice_E());
                    ivSelectE.setImageResource(R.drawable.image_select_e);
                    tvSelectE.setText(testDetailBeans.get(currentIndex).getChoice_E());

                } else {

                    llSelectE.setVisibility(View.GONE);
                }
                // Re-enables the options that JudgementResult disabled after the previous answer.
                llSelectA.setEnabled(true);
                llSelectB.setEnabled(true);
                llSelectC.setEnabled(true);
                llSelectD.setEnabled(true);
                llSelectE.setEnabled(true);

            }

        } else if (testDetailBeans.get(currentIndex).getQuestion_type() == 1) {
            // question_type 1 has no choices. The user opens the analysis or moves on, and the
            // next button starts with the grey background until the analysis is opened.
            llSelectA.setVisibility(View.GONE);
            llSelectB.setVisibility(View.GONE);
            llSelectC.setVisibility(View.GONE);

            llSelectD.setVisibility(View.GONE);
            llSelectE.setVisibility(View.GONE);

            btnExercisesAnalysis.setVisibility(View.VISIBLE);
            tvTestNext.setVisibility(View.VISIBLE);
            tvTestNext.setBackgroundResource(R.drawable.button_background_c8c8c8_5dp);


            // On the last loaded item, the next button gets the finish-test label.
            if (currentIndex == testDetailBeans.size() - 1) {
                tvTestNext.setText("完成测试");

            }

        }
    }

    /**
     * The TTS listener callbacks are required by SystemTTS.SystemTTSListener but take no action
     * here.
     */
    @Override
    public void onInitTtsSuccess() {

    }

    @Override
    public void onInitTtsError() {

    }

    @Override
    public void TtsPlayingEnd() {

    }

    /**
     * Appends each downloaded page to testDetailBeans. The first page that covers currentIndex
     * draws the screen once. When the saved index lies past everything loaded, it is clamped to
     * the last item and the earlier answer is redrawn.
     */
    @Override
    public void DownloadJobAdvancedTestDetailListSuccess(DownloadJobAdvancedPaymentTestDetailBean.DataBean dataBean) {

        testDetailBeans.addAll(dataBean.getTest_detail_list());
        LogUtils.e("sunnn", "dataBean.getJob_advanced_test_list().size() = " + dataBean.getTest_detail_list().size());

        if (currentIndex < testDetailBeans.size()) {

            if (isFirst) {
                isFirst = false;
                LogUtil.e("sunnn", "currentIndex < testDetailBeans.size()");

                ReflshUI("", "");
            }
        } else {

            isLast = true;
            // Clamps to the last loaded question. This branch is also reached after
            // DownloadJobAdvancedTestDetailListFail sets currentIndex to the page size, which is
            // past any page.
            currentIndex = testDetailBeans.size() - 1;

            LogUtils.e("sunnnn", "currentIndex = " + currentIndex);

            if (currentIndex < 0) {
                currentIndex = 0;
            }
            LogUtils.e("sunnnn", "currentIndex ===== " + currentIndex);
            LogUtils.e("sunnnn", "testDetailBeans.get(currentIndex).getQuestion_type() ===== " + testDetailBeans.get(currentIndex).getQuestion_type());


            ReflshUI("", "");

            // Replays the stored choice letter so the answered question shows its marks again.
            // isLast keeps this replay from changing the counters. The current selectResult is the
            // fallback when nothing is stored.
            if (testDetailBeans.get(currentIndex).getQuestion_type() == 0) {
                JudgementResult(SPUtils.getString("select_result" + course_hour_id, selectResult));
            } else if (testDetailBeans.get(currentIndex).getQuestion_type() == 1) {

                // For a question_type 1 item, it restores the state of an opened analysis instead
                // of judging anything.
                llExercisesAnalysis.setVisibility(View.VISIBLE);
                llExercisesAnalysis.requestFocus();
                btnExercisesAnalysis.setVisibility(View.GONE);
                tvTestNext.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
            }


        }
        // A page holding exactly PAGE_SIZE items may have more after it, so the next page is
        // requested. A shorter page ends the chain.
        if (dataBean.getTest_detail_list() != null) {

            if (dataBean.getTest_detail_list().size() == Constants.PAGE_SIZE) {
                pageIndex = pageIndex + 1;

                if (block_id == -1) {
                    downloadJobAdvancedTestDetailListModel.KrZhiliaoDownloadMasterCourseTestDetailList(course_hour_id, pageIndex, Constants.PAGE_SIZE);

                } else {
                    downloadJobAdvancedTestDetailListModel.KrZhiliaoDownloadJobAdvancedPaymentTestDetailList(course_hour_id, pageIndex, Constants.PAGE_SIZE);
                }
            }
        }
    }

    /**
     * When a page fails and nothing is loaded yet, it retries one page earlier. This happens only
     * at index 0 of a page after the first.
     */
    @Override
    public void DownloadJobAdvancedTestDetailListFail(String msg) {

        if (testDetailBeans == null || testDetailBeans.size() == 0) {

            if (currentIndex == 0) {

                if (pageIndex > 0) {

                    pageIndex = pageIndex - 1;
                    // PAGE_SIZE is past the end of any single page, so the success callback takes
                    // its clamping branch and shows the last question of the previous page. For
                    // example, with a page size of 10 and a saved offset of 20, page 2 fails, page
                    // 1 is requested, and index 10 is clamped to 9.
                    currentIndex = Constants.PAGE_SIZE;
                    if (block_id == -1) {

                        downloadJobAdvancedTestDetailListModel.KrZhiliaoDownloadMasterCourseTestDetailList(course_hour_id, pageIndex, Constants.PAGE_SIZE);

                    } else {
                        downloadJobAdvancedTestDetailListModel.KrZhiliaoDownloadJobAdvancedPaymentTestDetailList(course_hour_id, pageIndex, Constants.PAGE_SIZE);

                    }
                }
            }
        }
    }

    @Override
    public void DownloadJobAdvancedTestDetailListError() {

    }

    /**
     * Marks a choice answer. It stores the letter, locks all options, shows the next button and
     * any non-empty explanation, then compares with getRight_choice. A right answer marks that
     * option. A wrong answer marks the chosen option as wrong and the correct one as right.
     * Counting and spoken feedback happen only while isLast is false.
     */
    public void JudgementResult(String selectResult) {
        // Saved before judging, so a later resume can replay this exact selection.
        SPUtils.putString("select_result" + course_hour_id, selectResult);
        llSelectA.setEnabled(false);
        llSelectB.setEnabled(false);
        llSelectC.setEnabled(false);
        llSelectD.setEnabled(false);
        llSelectE.setEnabled(false);

        if (testDetailBeans != null) {
            tvTestNext.setVisibility(View.VISIBLE);
            if (testDetailBeans.get(currentIndex).getAnalysis() != null) {
                if (testDetailBeans.get(currentIndex).getAnalysis().length() > 0) {
                    llExercisesAnalysis.setVisibility(View.VISIBLE);
                    llExercisesAnalysis.setContentDescription("本题解析" + testDetailBeans.get(currentIndex).getAnalysis());
                    llExercisesAnalysis.setFocusable(true);
                }

            }
            // The last loaded item gets the finish label here too, because choice questions only
            // reveal the next button after an answer.
            if (currentIndex == testDetailBeans.size() - 1) {
                tvTestNext.setText("完成测试");
            }
            if (selectResult.equals(testDetailBeans.get(currentIndex).getRight_choice())) {

                switch (selectResult) {
                    case "A":
                        ivSelectA.setImageResource(R.drawable.image_select_right);
                        llSelectA.setContentDescription("已选定，A" + testDetailBeans.get(currentIndex).getChoice_A() + "，正确");
                        break;
                    case "B":
                        ivSelectB.setImageResource(R.drawable.image_select_right);
                        llSelectB.setContentDescription("已选定，B" + testDetailBeans.get(currentIndex).getChoice_B() + "，正确");

                        break;
                    case "C":
                        ivSelectC.setImageResource(R.drawable.image_select_right);
                        llSelectC.setContentDescription("已选定，C" + testDetailBeans.get(currentIndex).getChoice_C() + "，正确");

                        break;
                    case "D":
                        ivSelectD.setImageResource(R.drawable.image_select_right);
                        llSelectD.setContentDescription("已选定，D" + testDetailBeans.get(currentIndex).getChoice_D() + "，正确");
                        break;
                    case "E":
                        ivSelectE.setImageResource(R.drawable.image_select_right);
                        llSelectE.setContentDescription("已选定，E" + testDetailBeans.get(currentIndex).getChoice_E() + "，正确");
                        break;
                }
                if (!isLast) {
                    rightChoiceNum = rightChoiceNum + 1;  //答案正确
                    systemTTS.playingTTS(2, "回答正确");

                }

            } else if (!selectResult.equals(testDetailBeans.get(currentIndex).getRight_choice())) {
                if (!isLast) {
                    wrongChoiceNum = wrongChoiceNum + 1;
                    systemTTS.playingTTS(2, "回答错误");

                }

                switch (selectResult) {
                    case "A":
                        ivSelectA.setImageResource(R.drawable.image_select_wrong);
                        llSelectA.setContentDescription("已选定，A，" + testDetailBeans.get(currentIndex).getChoice_A() + "，错误");

                        break;
                    case "B":
                        ivSelectB.setImageResource(R.drawable.image_select_wrong);
                        llSelectB.setContentDescription("已选定，B，" + testDetailBeans.get(currentIndex).getChoice_B() + "，错误");

                        break;
                    case "C":
                        ivSelectC.setImageResource(R.drawable.image_select_wrong);
                        llSelectC.setContentDescription("已选定，C，" + testDetailBeans.get(currentIndex).getChoice_C() + "，错误");

                        break;
                    case "D":
                        ivSelectD.setImageResource(R.drawable.image_select_wrong);
                        llSelectD.setContentDescription("已选定，D，" + testDetailBeans.get(currentIndex).getChoice_D() + "，错误");

                        break;
                    case "E":
                        ivSelectE.setImageResource(R.drawable.image_select_wrong);
                        llSelectE.setContentDescription("已选定，E，" + testDetailBeans.get(currentIndex).getChoice_E() + "，错误");

                        break;
                }


                // After a wrong answer, the correct option is also given the right icon and a
                // description ending in the correct marker.
                String result = testDetailBeans.get(currentIndex).getRight_choice();
                switch (result) {
                    case "A":
                        ivSelectA.setImageResource(R.drawable.image_select_right);
                        llSelectA.setContentDescription("A，" + testDetailBeans.get(currentIndex).getChoice_A() + "，正确");
                        break;
                    case "B":
                        ivSelectB.setImageResource(R.drawable.image_select_right);
                        llSelectB.setContentDescription("B，" + testDetailBeans.get(currentIndex).getChoice_B() + "，正确");

                        break;
                    case "C":
                        ivSelectC.setImageResource(R.drawable.image_select_right);
                        llSelectC.setContentDescription("C，" + testDetailBeans.get(currentIndex).getChoice_C() + "，正确");

                        break;
                    case "D":
                        ivSelectD.setImageResource(R.drawable.image_select_right);
                        llSelectD.setContentDescription("D，" + testDetailBeans.get(currentIndex).getChoice_D() + "，正确");

                        break;
                    case "E":
                        ivSelectE.setImageResource(R.drawable.image_select_right);
                        llSelectE.setContentDescription("E，" + testDetailBeans.get(currentIndex).getChoice_E() + "，正确");

                        break;
                }


            }
        } else {
            KrUtils.toast("没有测试数据");
        }
    }

    /**
     * Called after the job-advanced upload succeeds. It opens the result screen with request code
     * 1, passing the server test id, the counts, the duration in seconds, the share texts and both
     * ids.
     */
    @Override
    public void UploadUserBrailleCourseHourTestResultSuccess(UploadJobAdvancedCourseHourTestResultBean.DataBean dataBean) {

        closeActivity();
        LogUtils.e("sunnn", "testID = " + dataBean.getTest_id());
        startActivityForResult(new Intent().putExtra("test_id", dataBean.getTest_id()).putExtra("right_num", rightChoiceNum)
                .putExtra("wrong_num", wrongChoiceNum).putExtra("test_time", durationTime / 1000)
                .putExtra("share_title", dataBean.getShare_title())
                .putExtra("share_content", dataBean.getShare_content())
                .putExtra("course_hour_id", course_hour_id)
                .putExtra("block_id", block_id)
                .setClass(JobAdvancedBlockPaymentTestDetailActivity.this, JobAdvancedBlockPaymentTestResultActivity.class), 1);
    }

    @Override
    public void UploadUserBrailleCourseHourTestResultFail(String msg) {

    }

    @Override
    public void UploadUserBrailleCourseHourTestResultError() {

    }

    /**
     * Master-course counterpart of the upload success. It sends the same extras with empty share
     * fields.
     */
    @Override
    public void UploadMasterCourseHourTestResultSuccess(UploadMasterHourTestResultBean.DataBean dataBean) {

        closeActivity();
        LogUtils.e("sunnn", "testID = " + dataBean.getTest_id());
        startActivityForResult(new Intent().putExtra("test_id", dataBean.getTest_id()).putExtra("right_num", rightChoiceNum)
                .putExtra("wrong_num", wrongChoiceNum).putExtra("test_time", durationTime / 1000)
                .putExtra("share_title", "")
                .putExtra("share_content", "")
                .putExtra("course_hour_id", course_hour_id)
                .putExtra("block_id", block_id)
                .setClass(JobAdvancedBlockPaymentTestDetailActivity.this, JobAdvancedBlockPaymentTestResultActivity.class), 1);

    }

    /**
     * Handles the reply from the result screen. return_type 0 leaves with code 1100. Any other
     * value restarts the quiz for the returned test id from its saved progress, which is zero for
     * a test just finished.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1100) {

            // Reads extras from data without a null check, so a 1100 reply is expected to carry an
            // Intent.
            int type = data.getIntExtra("return_type", 0);
            if (type == 0) {
                closeActivity();
                setResult(1100, new Intent()  .putExtra("from_page", "100"));
                finish();
            } else {
                course_hour_id = data.getIntExtra("test_id", 0);
                startTime = (int) System.currentTimeMillis();

                rightChoiceNum = SPUtils.getInt("test_right_num" + course_hour_id, 0);
                wrongChoiceNum = SPUtils.getInt("test_wrong_num" + course_hour_id, 0);
                questionNum = SPUtils.getInt("question_num" + course_hour_id, 0);
                currentIndex = SPUtils.getInt("test_id" + course_hour_id, 0) % Constants.PAGE_SIZE;

                pageIndex = SPUtils.getInt("test_id" + course_hour_id, 0) / Constants.PAGE_SIZE;
                lastScore = 0;

                // The finish label set on the last question is put back to the normal next label
                // for the restarted quiz.
                tvTestNext.setText("下一题");
                // isFirst, isLast, isClick and the list are reset so the reloaded first page
                // redraws the screen and answers are counted again.
                isFirst = true;
                isLast = false;
                isClick = false;

                testDetailBeans.clear();


                if (block_id == -1) {

                    downloadJobAdvancedTestDetailListModel.KrZhiliaoDownloadMasterCourseTestDetailList(course_hour_id, pageIndex, Constants.PAGE_SIZE);

                } else {

                    downloadJobAdvancedTestDetailListModel.KrZhiliaoDownloadJobAdvancedPaymentTestDetailList(course_hour_id, pageIndex, Constants.PAGE_SIZE);
                }

            }
        }
    }

    /**
     * Hands SystemTTS an empty utterance in mode 2, as every exit path and the upload callbacks do
     * before leaving this screen.
     */
    public void closeActivity() {
        systemTTS.playingTTS(2, "");

    }

    /**
     * The hardware back key saves progress exactly as the back arrow does. The event is still
     * passed to the superclass afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Same resume offset as the back-arrow case: right plus wrong plus passed
            // question_type 1 items.
            SPUtils.putInt("test_id" + course_hour_id, rightChoiceNum + wrongChoiceNum + questionNum);
            SPUtils.putInt("test_right_num" + course_hour_id, rightChoiceNum);
            SPUtils.putInt("test_wrong_num" + course_hour_id, wrongChoiceNum);
            SPUtils.putInt("question_num" + course_hour_id, questionNum);

            closeActivity();
            setResult(1100, new Intent()  .putExtra("from_page", "100"));
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

}
