/*
 * Shows the outcome of a finished test and lets the user move on, retry or share. initView reads
 * the scores, the timing and the list of wrong answers from the launching intent, fills the
 * summary views and the error list, and requests the course hour list. The result icon and text
 * are set only by showTestResult, which runs once that request succeeds, fails or errors. The
 * success path also finds the next course hour, so the next-step button can open it in
 * LearningActivity. Tapping a wrong answer plays its audio through a caching proxy, or falls back
 * to speech, and both paths speak the correct answer built by requestSpeakStr.
 */
package cn.tormebex.brailledisplay.ui.learning;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.TestingWrongResultItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.bean.DownloadUserBrailleCourseHourListBean;
import cn.tormebex.brailledisplay.http.bean.TestErrorResult;
import cn.tormebex.brailledisplay.http.model.DownloadUserBrailleCourseHourListModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.html.UserClockInActivity;
import cn.tormebex.brailledisplay.utils.DialogUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.brailledisplay.utils.SystemTTS;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TestingResultActivity extends BaseActivity implements UmengShare.UmengShareInterface,
        DownloadUserBrailleCourseHourListModel.DownloadUserBrailleCourseHourListModelInterface,
        SystemTTS.SystemTTSListener, DialogUtils.ClockInDialogInterface, UploadUserShareModel.UploadUserShareInterface {
    private UmengShare umengShare;
    private UploadUserShareModel uploadUserShareModel;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_testing_result)
    LinearLayout llTestingResult;
    @BindView(R.id.iv_test_result)
    ImageView ivTestResult;
    @BindView(R.id.tv_test_result)
    TextView tvTestResult;

    @BindView(R.id.tv_result_right_num)
    TextView tvResultRightNum;
    @BindView(R.id.ll_result_right_num)
    LinearLayout llResultRightNum;
    @BindView(R.id.tv_result_wrong_num)
    TextView tvResultWrongNum;
    @BindView(R.id.ll_result_wrong_num)
    LinearLayout llResultWrongNum;
    @BindView(R.id.rv_test_result_error_list)
    RecyclerView rvTestResultErrorList;
    @BindView(R.id.btn_test_result_next_step)
    TextView btnTestResultNextStep;
    @BindView(R.id.btn_test_result_share)
    TextView btnTestResultShare;

    /**
     * Copied from the intent in initView; right_num versus wrong_num decides pass or fail in
     * showTestResult, the share button's behaviour and the clock-in dialog.
     */
    public int right_num;
    public int wrong_num;
    public int test_time;
    public int course_hour_id;

    /**
     * Course hour opened by the next-step button; it keeps this initial value unless the course
     * list success callback finds an entry after the current one.
     */
    public int next_course_hour_id = 1000000;
    public List<TestErrorResult> testErrorResults = new ArrayList<>();
    private TestingWrongResultItemAdapter testingWrongResultItemAdapter;
    /**
     * Together with a passing score, this triggers the clock-in dialog.
     */
    private boolean is_first_passed;
    DownloadUserBrailleCourseHourListModel downloadUserBrailleCourseHourListModel;

    private SystemTTS systemTTS;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private HttpProxyCacheServer httpProxyCacheServer;
    /**
     * media_url and speakStr hold the most recently tapped wrong answer; the player's error and
     * completion listeners read speakStr, so they speak the answer from that tap.
     */
    private String media_url = "";
    private String speakStr = "";
    public int test_id;

    private HttpProxyCacheServer getHttpProxyCacheServer(Context context) {
        return new HttpProxyCacheServer(context);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_testing_result;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Every intent extra falls back to 0 or false when absent. systemTTS is assigned at the end,
     * after the adapter callback that uses it is created; the callback only reads it when an item
     * is tapped.
     */
    @Override
    public void initView() {
        tvTitle.setVisibility(View.GONE);

        httpProxyCacheServer = getHttpProxyCacheServer(this);

        Intent intent = getIntent();
        if (intent != null) {
            course_hour_id =  intent.getIntExtra("course_hour_id", 0);
            test_id =  intent.getIntExtra("test_id", 0);
            right_num =  intent.getIntExtra("right_num", 0);
            wrong_num = intent.getIntExtra("wrong_num", 0);
            test_time = intent.getIntExtra("test_time", 0);
            is_first_passed = intent.getBooleanExtra("is_first_passed", false);
            testErrorResults = (List<TestErrorResult>) intent.getSerializableExtra("error_result_list");
        }

        //获取课程列表
        downloadUserBrailleCourseHourListModel = new DownloadUserBrailleCourseHourListModel(this, this);
        // Requests the hour list of the course stored under course_id (0 if unset); the callbacks
        // decide the next hour and draw the pass or fail result.
        downloadUserBrailleCourseHourListModel.KrZhiliaoDownloadUserBrailleCourseHourList(SPUtils.getInt("course_id", 0));

        umengShare = new UmengShare(this, this);
        uploadUserShareModel = new UploadUserShareModel(this, this);

        //答题正确数
        tvResultRightNum.setText(right_num + "");
        //答题耗时
        tvResultWrongNum.setText(test_time + "s");

        // Content descriptions give accessibility services the number of correct answers and the
        // duration in seconds; the view named tvResultWrongNum shows test_time with an s suffix.
        llResultRightNum.setContentDescription("答题正确数" + right_num);
        llResultWrongNum.setContentDescription("答题时长" + test_time + "秒");

        //错题列表
        testingWrongResultItemAdapter = new TestingWrongResultItemAdapter(this, testErrorResults,
                new TestingWrongResultItemAdapter.TestingWrongResultAdapterFunc() {
                    @Override
                    public void itemClick(int viewId) {
                        // viewId is used as the index into testErrorResults. For example, an item
                        // whose right choice is ["12"] gives speakStr 一，二，点， .
                        speakStr = requestSpeakStr(testErrorResults.get(viewId).getRight_choice());
                        media_url = testErrorResults.get(viewId).getMedia_url();

                        // A null or empty media URL falls back to speaking the question content
                        // followed by the correct answer.
                        if (media_url != null && media_url.length() > 0) {
                            initMediaPlayer(media_url);
                        } else {
                            // Only the spoken text gets these two substitutions (行 to 航, 重 to 虫)
                            // within the two named terms.
                            systemTTS.playingTTS(2, testErrorResults.get(viewId).getContent()
                                    .replace("行分隔号", "航分隔号").replace("重绝对值号", "虫绝对值号") + speakStr);
                        }
                    }
                });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTestResultErrorList.setLayoutManager(manager);
        rvTestResultErrorList.setAdapter(testingWrongResultItemAdapter);

        systemTTS = SystemTTS.getInstance();
        systemTTS.initSystemTTS(this, this);
    }

    @OnClick({R.id.iv_back, R.id.btn_test_result_next_step, R.id.btn_test_result_share})
    public void onViewClicked(View view) {
        // Back returns result code 1 to the caller. Next-step, and the retry branch of share,
        // start LearningActivity with a course hour id and finish this screen; closeActivity runs
        // first in each path to stop speech and audio.
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(1);
                closeActivity();
                finish();
                break;
            case R.id.btn_test_result_next_step:
                closeActivity();
                Intent intent = new Intent();
                intent.putExtra("course_hour_id", next_course_hour_id);
                intent.setClass(this, LearningActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_test_result_share:
                // A failed test (for example 2 right, 3 wrong) makes this button a retry that
                // reopens the same course hour, matching the 重新学习 label set in showTestResult; a
                // tie or better opens the share dialog.
                if (right_num < wrong_num){
                    closeActivity();
                    intent = new Intent();
                    intent.putExtra("course_hour_id", course_hour_id);
                    intent.setClass(this, LearningActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    shareType = 1;
                    String appVersionName = MyUtils.getAppVersionName(MainApplication.getAppContext());
                    // The link carries user_id from preferences, the app version name and test_id.
                    String shareUrl = HttpConstant.BASE_URL_SHARE + "zhiliaoscoreshare.html?userId=" + SPUtils.getInt("user_id", 0)
                            + "&mobileType=Android&version=" + appVersionName +"&testId=" + test_id;

                    ShareInfo shareInfo = new ShareInfo(shareUrl,
                            "我通过了本次盲文考试，你也来测测看！",
                            "学盲文，上知了");
                    umengShare.showShareDialog(this, llTestingResult, shareInfo, 1);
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
    protected void onDestroy() {
        super.onDestroy();

        // Releases the player and shuts down the caching proxy created in initView.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        if (httpProxyCacheServer != null) {
            httpProxyCacheServer.shutdown();
        }
    }

    /**
     * Routes the URL through HttpProxyCacheServer, which returns a local proxy address for the
     * audio. It stops and resets the shared player so it accepts a new data source, then prepares
     * it asynchronously; playback starts in onPrepared.
     */
    private void initMediaPlayer(String url) {
        final String newUrl = httpProxyCacheServer.getProxyUrl(url);
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(newUrl);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });

            // Returning true marks the error as handled, so the completion listener is not also
            // called and speakStr is spoken once; on normal completion, speakStr is spoken after
            // the audio.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    systemTTS.playingTTS(2, speakStr);
                    return true;
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    systemTTS.playingTTS(2, speakStr);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses right_choice as a JSON array and, for each element, appends the numerals for the
     * digits 1 to 6 that its text contains, in ascending order whatever their order in the
     * element, then appends 点. For example, ["31","5"] gives 一，三，点， 五，点， . Other digits are
     * ignored. Malformed JSON prints a trace and returns whatever was built so far, which is empty
     * if the array itself fails to parse. The method also overwrites the speakStr field.
     */
    public String requestSpeakStr(String right_choice) {
        speakStr = "";
        try {
            JSONArray jsonArray = new JSONArray(right_choice);
            for (int i = 0; i < jsonArray.length(); i++) {
                String jsonObject = jsonArray.get(i).toString();

                if (jsonObject.contains("1")) {
                    speakStr = speakStr + "一，";
                }
                if (jsonObject.contains("2")) {
                    speakStr = speakStr + "二，";
                }
                if (jsonObject.contains("3")) {
                    speakStr = speakStr + "三，";
                }
                if (jsonObject.contains("4")) {
                    speakStr = speakStr + "四，";
                }
                if (jsonObject.contains("5")) {
                    speakStr = speakStr + "五，";
                }
                if (jsonObject.contains("6")) {
                    speakStr = speakStr + "六，";
                }
                speakStr = speakStr + "点， ";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return speakStr;
    }

    /**
     * Passes an empty string to playingTTS and stops the player if it is playing; it runs before
     * this screen is left and before the clock-in page opens.
     */
    public void closeActivity() {
        systemTTS.playingTTS(2, "");

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }

    @Override
    public void TtsPlayingEnd() {

    }

    @Override
    public void onInitTtsSuccess() {

    }

    @Override
    public void onInitTtsError() {

    }

    /**
     * Opens UserClockInActivity without finishing this screen.
     */
    @Override
    public void ClockInDialogDetail() {
        closeActivity();
        startActivity(new Intent().setClass(mContext, UserClockInActivity.class));
    }

    @Override
    public void ClockInDialogShare() {
        // Builds the same share link as the share button.
        String appVersionName = MyUtils.getAppVersionName(MainApplication.getAppContext());
        shareType = 1;
        String shareUrl = HttpConstant.BASE_URL_SHARE + "zhiliaoscoreshare.html?userId=" + SPUtils.getInt("user_id", 0)
                + "&mobileType=Android&version=" + appVersionName +"&testId=" + test_id;

        ShareInfo shareInfo = new ShareInfo(shareUrl,
                "我通过了本次盲文考试，你也来测测看！",
                "学盲文，上知了");
        umengShare.showShareDialog(this, llTestingResult, shareInfo, 1);
    }

    @Override
    public void DownloadUserBrailleCourseHourListSuccess(DownloadUserBrailleCourseHourListBean.DataBean dataBean) {
        // Scans the whole list, so if the id appears more than once the last index wins. With ids
        // [5, 8, 9] and course_hour_id 8, currentPosition becomes 1 and next_course_hour_id
        // becomes 9; with 9, the position is the last index and no next hour is set.
        for (int i = 0; i < dataBean.getCourse_hour_list().size(); i++) {
            if (course_hour_id == dataBean.getCourse_hour_list().get(i).getCourse_hour_id()) {
                currentPosition = i;
            }
        }

        if (currentPosition < dataBean.getCourse_hour_list().size() - 1) {
            next_course_hour_id = dataBean.getCourse_hour_list().get(currentPosition + 1).getCourse_hour_id();
            LogUtils.e("sunnn", "next_course_hour_id = " + next_course_hour_id);
            btnTestResultNextStep.setVisibility(View.VISIBLE);
        }

        //测试通过 提示分享学习
        if (is_first_passed && right_num >= wrong_num) {
            // The dialog appears only on this success path, so a failed course list request never
            // shows it.
            DialogUtils.getInstance().ClockInDialog(this, "", "", this);
        }

        // Runs after the next-step button is made visible, so a failed test hides it again.
        showTestResult();
    }

    private void showTestResult() {
        // The zero-wrong check comes before the ratio test, so 0 right and 0 wrong shows full
        // marks; equal counts such as 4 and 4 count as a pass.
        if (wrong_num==0){
            tvTestResult.setText("满分通过");
            ivTestResult.setImageResource(R.drawable.image_test_result_good);
        }else if (right_num >= wrong_num) {
            tvTestResult.setText("测试通过");
            ivTestResult.setImageResource(R.drawable.image_test_result_pass);
        } else {
            tvTestResult.setText("测试失败");
            ivTestResult.setImageResource(R.drawable.image_test_result_fail);
            btnTestResultShare.setText("重新学习");
            btnTestResultNextStep.setVisibility(View.GONE);
        }
    }

    @Override
    public void DownloadUserBrailleCourseHourListFail(String errorMsg) {
        showTestResult();
    }

    @Override
    public void DownloadUserBrailleCourseHourListError() {
        showTestResult();
    }

    /**
     * currentPosition is written only by the course list callback; shareType is set to 1 before
     * each share dialog and sent with the share upload.
     */
    int currentPosition = 0;
    int shareType = 1;
    @Override
    public void ShareBotton() {
        uploadUserShareModel.KrZhiliaoUploadUserShare(shareType);
    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    @Override
    public void getShareContentSuccess(String url, String title) {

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
