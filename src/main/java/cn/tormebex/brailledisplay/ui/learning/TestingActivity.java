/*
 * Runs a multiple-choice test for one course hour. initView reads course_hour_id from the intent,
 * requests that hour's question list and starts TTS; when the list arrives, ReflshUI shows the
 * question at currentIndex and plays its audio through a caching proxy, or speaks its content.
 * Tapping an option calls JudgementResult. A right answer sets answerSelect, and TtsPlayingEnd
 * then counts it and moves on. A wrong answer is counted and recorded at once and reveals the next
 * button. After the last question the tallies and elapsed seconds are uploaded: success opens
 * TestingResultActivity with them, failure re-enables the button so the upload can be sent again.
 */
package cn.tormebex.brailledisplay.ui.learning;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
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
import cn.tormebex.brailledisplay.http.bean.DownloadUserBrailleCourseHourTestBean;
import cn.tormebex.brailledisplay.http.bean.TestErrorResult;
import cn.tormebex.brailledisplay.http.bean.UploadUserBrailleCourseHourTestResultBean;
import cn.tormebex.brailledisplay.http.model.DownloadUserBrailleCourseHourTestModel;
import cn.tormebex.brailledisplay.http.model.UploadUserBrailleCourseHourTestResultModel;
import cn.tormebex.brailledisplay.utils.KrProcessBraille;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SystemTTS;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 课时考试页面
 */
public class TestingActivity extends BaseActivity implements SystemTTS.SystemTTSListener , DownloadUserBrailleCourseHourTestModel.DownloadUserBrailleCourseHourTestModelInterface, UploadUserBrailleCourseHourTestResultModel.UploadUserBrailleCourseHourTestResultModelInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_test_next)
    TextView tvTestNext;
    @BindView(R.id.ll_select_a)
    LinearLayout llSelectA;
    @BindView(R.id.tv_select_a)
    TextView tvSelectA;
    @BindView(R.id.ll_select_b)
    LinearLayout llSelectB;
    @BindView(R.id.tv_select_b)
    TextView tvSelectB;
    @BindView(R.id.ll_select_c)
    LinearLayout llSelectC;
    @BindView(R.id.tv_select_c)
    TextView tvSelectC;
    @BindView(R.id.ll_select_d)
    LinearLayout llSelectD;
    @BindView(R.id.tv_select_d)
    TextView tvSelectD;
    @BindView(R.id.iv_select_d)
    ImageView ivSelectD;
    @BindView(R.id.iv_select_a)
    ImageView ivSelectA;
    @BindView(R.id.iv_select_b)
    ImageView ivSelectB;
    @BindView(R.id.iv_select_c)
    ImageView ivSelectC;
    @BindView(R.id.tv_testing_content_dot_num)
    TextView tvTestingContentDotNum;
    @BindView(R.id.iv_testing_content_voice)
    ImageView ivTestingContentVoice;
    @BindView(R.id.ll_testing_content)
    LinearLayout llTestingContent;



    /**
     * Letter ("A" to "D") of the option tapped most recently; it is only passed straight on to
     * JudgementResult.
     */
    public String selectResult = "";
    /**
     * Index into courseHourTestListBeans of the question on screen. It starts at 0 and is advanced
     * either by the next button or by TtsPlayingEnd after a right answer; it is never advanced
     * past the last index.
     */
    public int currentIndex = 0;
    /**
     * Counted in TtsPlayingEnd, after the "回答正确" prompt finishes, not in JudgementResult.
     */
    public int rightChoiceNum = 0;
    /**
     * Counted in JudgementResult as soon as a wrong option is tapped.
     */
    public int wrongChoiceNum = 0;
    /**
     * Both times are truncated to int the same way and int subtraction wraps, so durationTime
     * stays the elapsed milliseconds for any run shorter than about 24 days.
     */
    int startTime = 0 ;
    int durationTime = 0;
    public int course_hour_id;
    /**
     * Set only by a right answer in JudgementResult and cleared by TtsPlayingEnd, so only the end
     * of the "回答正确" utterance advances the test.
     */
    boolean answerSelect = false;
    /**
     * Replaced wholesale by the server's list in the download success callback; the list created
     * here is only a placeholder until then.
     */
    List<DownloadUserBrailleCourseHourTestBean.DataBean.CourseHourTestListBean> courseHourTestListBeans = new ArrayList<>();
    /**
     * One entry per wrongly answered question, holding its content, the correct option's text and
     * its sound URL; handed to the result page as a Serializable extra.
     */
    List<TestErrorResult> testErrorResults = new ArrayList<>();
    SystemTTS systemTTS;
    DownloadUserBrailleCourseHourTestModel downloadUserBrailleCourseHourTestModel;
    UploadUserBrailleCourseHourTestResultModel uploadUserBrailleCourseHourTestResultModel;
    /**
     * Question text last spoken by TTS when the question has no audio URL; the voice button speaks
     * it again.
     */
    String speakStr = "";

    //获取代理缓存服务器
    private HttpProxyCacheServer httpProxyCacheServer;
    //媒体播放器
    MediaPlayer mediaPlayer = new MediaPlayer();
    //音频地址
    String media_url = "";

    /**
     * AndroidVideoCache代理服务器
     */
    private HttpProxyCacheServer getHttpProxyCacheServer(Context context) {
        // Builds a new proxy on each call; initView calls this once and onDestroy shuts that
        // instance down.
        return new HttpProxyCacheServer(context);
    }



    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_testing;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initView() {
        //将标题栏隐藏
        tvTitle.setVisibility(View.GONE);

        // Created before any question is shown, because initMediaPlayer needs the proxy to turn an
        // audio URL into a cached one.
        httpProxyCacheServer = getHttpProxyCacheServer(TestingActivity.this);

        Intent intent = getIntent();
        if (intent != null){
            // Falls back to 0 when the extra is missing; that id is then used for both the
            // download and the upload.
            course_hour_id = intent.getIntExtra("course_hour_id",0);
        }
        courseHourTestListBeans.clear();
        testErrorResults.clear();
        downloadUserBrailleCourseHourTestModel = new DownloadUserBrailleCourseHourTestModel(this,this);
        downloadUserBrailleCourseHourTestModel.KrZhiliaoDownloadUserBrailleCourseHourTest(course_hour_id);
        uploadUserBrailleCourseHourTestResultModel = new UploadUserBrailleCourseHourTestResultModel(this,this);
        // Timing starts when the question list is requested, so the reported duration includes
        // loading time.
        startTime = (int) System.currentTimeMillis();
        //启动TTS播放语音
        systemTTS = SystemTTS.getInstance();
        // ReflshUI, JudgementResult and closeActivity all speak through this instance, so it must
        // be set before any of them runs.
        systemTTS.initSystemTTS(this,this);

        //进入页面将焦点定位到题目上面
        tvTestingContentDotNum.setFocusable(true);
        tvTestingContentDotNum.setFocusableInTouchMode(true);
        tvTestingContentDotNum.requestFocus();
    }

    @OnClick({R.id.iv_back,R.id.ll_select_a, R.id.ll_select_b, R.id.ll_select_c, R.id.ll_select_d,R.id.tv_test_next, R.id.iv_testing_content_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Stops speech and audio first, then reports result code 100 to the caller.
                closeActivity();
                setResult(100);
                finish();
                break;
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
            //进入下一题，最后一题时上传考试结果
            case R.id.tv_test_next:
                // This button is visible only after a wrong answer or a failed upload, since right
                // answers advance by themselves in TtsPlayingEnd. The counts are not touched here
                // because the wrong answer was already counted.
                if(currentIndex < courseHourTestListBeans.size() - 1){
                    currentIndex++;
                    ReflshUI(currentIndex,"","");
                }else {
                    // Disabled so a second tap cannot send another upload while one is pending;
                    // showUploadRetry re-enables it if the upload fails.
                    tvTestNext.setEnabled(false);
                    durationTime = (int) System.currentTimeMillis() - startTime;
                    LogUtils.e("sunnn", "durationTime = " + durationTime + "course_hour_id   = " + course_hour_id);
                    // Duration is sent in whole seconds, e.g. 83500 ms becomes 83.
                    uploadUserBrailleCourseHourTestResultModel.KrZhiliaoUploadUserBrailleCourseHourTestResult(course_hour_id,rightChoiceNum,wrongChoiceNum,durationTime/1000);
                }
                break;
            case R.id.iv_testing_content_voice:
                // Replays the current question: its audio when it has a URL, otherwise the TTS
                // text saved in speakStr.
                if (media_url != null && media_url.length() > 0){
                    initMediaPlayer(media_url);
                }else {
                    systemTTS.playingTTS(2,speakStr);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback, then releases the player and the cache proxy server.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            // Nulling the player makes the null checks in closeActivity skip it after destruction.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (httpProxyCacheServer != null) {
            httpProxyCacheServer.shutdown();
        }
    }

    @Override
    public void onInitTtsSuccess() {

    }

    @Override
    public void onInitTtsError() {

    }


    //课时考试数据获取成功
    @Override
    public void DownloadUserBrailleCourseHourTestSuccess(DownloadUserBrailleCourseHourTestBean.DataBean dataBean) {
        //课时考试数据获取成功
        courseHourTestListBeans = dataBean.getCourse_hour_test_list();
        // With a null or empty list nothing is shown, and the options keep their layout defaults.
        if (courseHourTestListBeans != null && courseHourTestListBeans.size() > 0) {
            ReflshUI(currentIndex,"","");
        }
    }

    //课时考试数据获取失败
    @Override
    public void DownloadUserBrailleCourseHourTestFail(String message) {
        //课时考试数据获取失败
        KrUtils.toast("网络连接错误");
        // Without questions the test cannot run, so the page is closed.
        finish();
    }

    //课时考试数据获取错误
    @Override
    public void DownloadUserBrailleCourseHourTestError() {
        //课时考试数据获取错误
        KrUtils.toast("网络连接错误");
        finish();
    }

    //判断所选答案，并显示正确或错误
    public void JudgementResult(String light) {
        llSelectA.setEnabled(false);
        llSelectB.setEnabled(false);
        llSelectC.setEnabled(false);
        llSelectD.setEnabled(false);
        // Compares the tapped letter with the question's right_choice; e.g. tapping "B" when
        // right_choice is "B" takes this branch. Only the chosen icon changes, and the test then
        // waits for the prompt to end.
        if (courseHourTestListBeans != null && currentIndex < courseHourTestListBeans.size() && light.equals(courseHourTestListBeans.get(currentIndex).getRight_choice())) {
                switch (light) {
                case "A":
                    ivSelectA.setImageResource(R.drawable.image_select_right);
                    break;
                case "B":
                    ivSelectB.setImageResource(R.drawable.image_select_right);
                    break;
                case "C":
                    ivSelectC.setImageResource(R.drawable.image_select_right);
                    break;
                case "D":
                    ivSelectD.setImageResource(R.drawable.image_select_right);
                    break;
                default:
                    break;
            }
            //语音提示答题正确
            systemTTS.playingTTS(2, "回答正确");
            answerSelect = true;
        } else if (courseHourTestListBeans != null && currentIndex < courseHourTestListBeans.size() && !light.equals(courseHourTestListBeans.get(currentIndex).getRight_choice())) {
            wrongChoiceNum++;
            //显示跳过按钮
            tvTestNext.setVisibility(View.VISIBLE);
            //语音提示答题错误
            systemTTS.playingTTS(2, "回答错误");
            //修改跳过按钮为完成测试
            if (currentIndex == courseHourTestListBeans.size() - 1) {
                tvTestNext.setText("完成测试");
            }

            switch (light) {
                case "A":
                    ivSelectA.setImageResource(R.drawable.image_select_wrong);
                    // The content description puts the letter and 错误 first, so a screen reader
                    // announces the mistake before the option text.
                    llSelectA.setContentDescription("A错误" +KrProcessBraille.ReplaceBracketsAndDot(courseHourTestListBeans.get(currentIndex).getChoice_A().toString()));
                    break;
                case "B":
                    ivSelectB.setImageResource(R.drawable.image_select_wrong);
                    llSelectB.setContentDescription("B错误" +KrProcessBraille.ReplaceBracketsAndDot(courseHourTestListBeans.get(currentIndex).getChoice_B().toString()));
                    break;
                case "C":
                    ivSelectC.setImageResource(R.drawable.image_select_wrong);
                    llSelectC.setContentDescription("C错误" +KrProcessBraille.ReplaceBracketsAndDot(courseHourTestListBeans.get(currentIndex).getChoice_C().toString()));
                    break;
                case "D":
                    ivSelectD.setImageResource(R.drawable.image_select_wrong);
                    llSelectD.setContentDescription("D错误" +KrProcessBraille.ReplaceBracketsAndDot(courseHourTestListBeans.get(currentIndex).getChoice_D().toString()));
                    break;
                default:
                    break;
            }
            // The correct option is also marked, and only its text goes into testErrorResults, so
            // the result page shows what should have been chosen.
            String s = courseHourTestListBeans.get(currentIndex).getRight_choice();
            switch (s) {
                case "A":
                    ivSelectA.setImageResource(R.drawable.image_select_right);
                    llSelectA.setContentDescription("A正确" +KrProcessBraille.ReplaceBracketsAndDot(courseHourTestListBeans.get(currentIndex).getChoice_A().toString()));
                    testErrorResults.add(new TestErrorResult(courseHourTestListBeans.get(currentIndex).getContent(),courseHourTestListBeans.get(currentIndex).getChoice_A().toString(),courseHourTestListBeans.get(currentIndex).getBraille_sound_url()));
                    break;
                case "B":
                    ivSelectB.setImageResource(R.drawable.image_select_right);
                    llSelectB.setContentDescription("B正确" +KrProcessBraille.ReplaceBracketsAndDot(courseHourTestListBeans.get(currentIndex).getChoice_B().toString()));
                    testErrorResults.add(new TestErrorResult(courseHourTestListBeans.get(currentIndex).getContent(),courseHourTestListBeans.get(currentIndex).getChoice_B().toString(),courseHourTestListBeans.get(currentIndex).getBraille_sound_url()));
                    break;
                case "C":
                    ivSelectC.setImageResource(R.drawable.image_select_right);
                    llSelectC.setContentDescription("C正确" +KrProcessBraille.ReplaceBracketsAndDot(courseHourTestListBeans.get(currentIndex).getChoice_C().toString()));
                    testErrorResults.add(new TestErrorResult(courseHourTestListBeans.get(currentIndex).getContent(),courseHourTestListBeans.get(currentIndex).getChoice_C().toString(),courseHourTestListBeans.get(currentIndex).getBraille_sound_url()));
                    break;
                case "D":
                    ivSelectD.setImageResource(R.drawable.image_select_right);
                    llSelectD.setContentDescription("D正确" +KrProcessBraille.ReplaceBracketsAndDot(courseHourTestListBeans.get(currentIndex).getChoice_D().toString()));
                    testErrorResults.add(new TestErrorResult(courseHourTestListBeans.get(currentIndex).getContent(),courseHourTestListBeans.get(currentIndex).getChoice_D().toString(),courseHourTestListBeans.get(currentIndex).getBraille_sound_url()));
                    break;
                default:
                    break;
            }
        } else {
            // Reached when the list is null or currentIndex is out of range; the options stay
            // disabled.
            KrUtils.toast("没有测试数据");
        }
    }

    /**
     * 刷新页面显示内容
     */
    public void ReflshUI(int index,String addStr, String cutStr){
        //在答题中隐藏跳过按钮
        tvTestNext.setVisibility(View.GONE);

        // Stored so the voice button can replay the same question's audio.
        media_url = courseHourTestListBeans.get(index).getBraille_sound_url();
        if (cutStr.length() == 0 && addStr.length() == 0) {
            // A non-empty sound URL takes priority; otherwise the content is passed through
            // ReplacePolyphone before TTS speaks it.
            if (media_url != null && media_url.length() > 0){
                initMediaPlayer(media_url);
            }else{
                speakStr = KrProcessBraille.ReplacePolyphone(courseHourTestListBeans.get(index).getContent());
                systemTTS.playingTTS(2, speakStr);
            }

            // The visible text uses ReplaceBrackets, while the content descriptions below use
            // ReplaceBracketsAndDot and add a letter prefix, so the screen reader hears different
            // text from what is shown.
            tvSelectA.setText(KrProcessBraille.ReplaceBrackets(courseHourTestListBeans.get(index).getChoice_A().toString()));
            tvSelectB.setText(KrProcessBraille.ReplaceBrackets(courseHourTestListBeans.get(index).getChoice_B().toString()));
            tvSelectC.setText(KrProcessBraille.ReplaceBrackets(courseHourTestListBeans.get(index).getChoice_C().toString()));
            tvSelectD.setText(KrProcessBraille.ReplaceBrackets(courseHourTestListBeans.get(index).getChoice_D().toString()));
            llSelectA.setContentDescription("A，" +KrProcessBraille.ReplaceBracketsAndDot(courseHourTestListBeans.get(index).getChoice_A().toString()));
            llSelectB.setContentDescription("B，" +KrProcessBraille.ReplaceBracketsAndDot(courseHourTestListBeans.get(index).getChoice_B().toString()));
            llSelectC.setContentDescription("C，" +KrProcessBraille.ReplaceBracketsAndDot(courseHourTestListBeans.get(index).getChoice_C().toString()));
            llSelectD.setContentDescription("D，" +KrProcessBraille.ReplaceBracketsAndDot(courseHourTestListBeans.get(index).getChoice_D().toString()));
            // Restores the plain letter icons in place of the right/wrong marks that
            // JudgementResult set on the previous question.
            ivSelectA.setImageResource(R.drawable.image_select_a);
            ivSelectB.setImageResource(R.drawable.image_select_b);
            ivSelectC.setImageResource(R.drawable.image_select_c);
            ivSelectD.setImageResource(R.drawable.image_select_d);

            // Re-enables the options that JudgementResult disabled.
            llSelectA.setEnabled(true);
            llSelectB.setEnabled(true);
            llSelectC.setEnabled(true);
            llSelectD.setEnabled(true);
            // The question content is shown inside square brackets.
            tvTestingContentDotNum.setText("[" + courseHourTestListBeans.get(index).getContent() + "]");

            //进入页面将焦点定位到题目上面
            tvTestingContentDotNum.setFocusable(true);
            tvTestingContentDotNum.setFocusableInTouchMode(true);
            tvTestingContentDotNum.requestFocus();
        }

    }


    //初始化媒体播放
    private void initMediaPlayer(String playUrl) {
        //获取代理缓存服务器的播放地址
        String proxyUrl = httpProxyCacheServer.getProxyUrl(playUrl);

        try {
            //停止当前的播放
            mediaPlayer.stop();
            //将当前活动状态复位到空闲状态
            mediaPlayer.reset();
            //为媒体播放指定播放路径,存在代理缓存服务器
            mediaPlayer.setDataSource(proxyUrl);
            //设置是否循环播放
            mediaPlayer.setLooping(false);
            //异步的方式缓冲流数据
            mediaPlayer.prepareAsync();
            //监听播放前的缓冲
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //开始播放
                    mediaPlayer.start();
                }
            });

            //当出现播放错误时，提示网络连接错误
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    KrUtils.toast("网络连接错误");
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call an OnCompletionListener.
                    return true;
                }
            });

        } catch (Exception e) {
            // Any exception from stop, reset or setDataSource is only printed, and that question
            // stays silent.
            e.printStackTrace();
        }
    }


    //考试成绩上传成功，跳转到考试结果页面
    @Override
    public void UploadUserBrailleCourseHourTestResultSuccess(UploadUserBrailleCourseHourTestResultBean.DataBean resultData) {
        //考试成绩上传成功
        closeActivity();
        LogUtils.e("sunnn","testID = " + resultData.getTest_id());
        //携带数据跳转到考试结果页面
        Intent intent = new Intent();
        intent.putExtra("test_id", resultData.getTest_id());
        intent.putExtra("right_num", rightChoiceNum);
        intent.putExtra("wrong_num", wrongChoiceNum);
        // Sends the same seconds value that was uploaded.
        intent.putExtra("test_time", durationTime / 1000);
        intent.putExtra("error_result_list", (Serializable) testErrorResults);
        intent.putExtra("course_hour_id", course_hour_id);
        intent.putExtra("is_first_passed", resultData.isIs_first_passed());
        intent.setClass(TestingActivity.this, TestingResultActivity.class);
        // Opens the result page with request code 2 and then closes this page straight away.
        startActivityForResult(intent, 2);
        finish();
    }

    //考试结果上传失败
    @Override
    public void UploadUserBrailleCourseHourTestResultFail(String message) {
        //考试结果上传失败
        showUploadRetry();
    }

    private void showUploadRetry() {
        // Shows the button as 完成测试 and enables it; because currentIndex is still the last index,
        // tapping it takes the upload branch again with the same counts.
        KrUtils.toast("网络连接错误");
        tvTestNext.setText("完成测试");
        tvTestNext.setVisibility(View.VISIBLE);
        tvTestNext.setEnabled(true);
    }

    //考试结果上传失败
    @Override
    public void UploadUserBrailleCourseHourTestResultError() {
        //考试结果上传失败
        showUploadRetry();
    }


    /**
     * 语音朗读播放结束回调
     *
     */
    @Override
    public void TtsPlayingEnd() {
        // TTS calls this whenever any utterance ends, including question reading and "回答错误"; the
        // flag limits the work to the end of "回答正确". It is cleared first, so the next question's
        // reading does not count a second right answer.
        if (answerSelect) {
            answerSelect = false;
            if(currentIndex < courseHourTestListBeans.size() - 1){
                currentIndex++;
                rightChoiceNum++;
                // Posted to the UI thread because ReflshUI changes views.
                runOnUiThread( new Runnable (){
                    @Override
                    public void run() {
                        ReflshUI(currentIndex,"","");
                    }
                });
            }else {
                // The last question answered right: e.g. with 5 questions and currentIndex 4, the
                // count is raised and the result is uploaded, with no next button shown.
                rightChoiceNum++;
                durationTime = (int) System.currentTimeMillis() - startTime;
                LogUtils.e("sunnn", "durationTime = " + durationTime + "course_hour_id   = " + course_hour_id);
                runOnUiThread( new Runnable (){
                    @Override
                    public void run() {
                        uploadUserBrailleCourseHourTestResultModel.KrZhiliaoUploadUserBrailleCourseHourTestResult(course_hour_id, rightChoiceNum, wrongChoiceNum, durationTime / 1000);
                    }
                });
            }
        }
    }

    /**
     * 请求码与数据传递
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from the launched page closes this one as well, reporting 100 the
        // same way as the back button.
        if (resultCode == 1) {
            closeActivity();
            setResult(100);
            finish();
        }
    }

    //取消语音播放
    public void closeActivity() {
        // Asks TTS to speak an empty text in place of whatever is being spoken.
        systemTTS.playingTTS(2,"");
        // The null check covers calls after onDestroy has released the player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

}
