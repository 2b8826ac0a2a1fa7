/*
 * Shows one lesson hour as a sequence of braille items and plays each item aloud, either from a
 * recorded sound or through text-to-speech. initView starts two downloads. The content download
 * fills courseHourContentListBeans and renders the current item through refleshUI, and the
 * hour-list download picks out this hour's entry for the test check. The previous and next buttons
 * move currentIndex and render again. Pressing next on the last item reports the hour as learned
 * and opens a dialog that offers the test or a return to the list. The fields speakStr, media_url
 * and ttsIsPlaying are shared between refleshUI, the play button and the MediaPlayer callbacks.
 */
package cn.tormebex.brailledisplay.ui.learning;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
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
import cn.tormebex.brailledisplay.http.bean.DownloadUserBrailleCourseHourContentBean;
import cn.tormebex.brailledisplay.http.bean.DownloadUserBrailleCourseHourListBean;
import cn.tormebex.brailledisplay.http.model.DownloadUserBrailleCourseHourContentModel;
import cn.tormebex.brailledisplay.http.model.DownloadUserBrailleCourseHourListModel;
import cn.tormebex.brailledisplay.http.model.UploadUserBrailleCourseHourIsLearnedModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.utils.DialogUtils;
import cn.tormebex.brailledisplay.utils.KrProcessBraille;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.brailledisplay.utils.SystemTTS;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.ArrayList;
import java.util.List;

public class LearningActivity extends BaseActivity implements SystemTTS.SystemTTSListener, UmengShare.UmengShareInterface, UploadUserShareModel.UploadUserShareInterface, DownloadUserBrailleCourseHourListModel.DownloadUserBrailleCourseHourListModelInterface, DownloadUserBrailleCourseHourContentModel.DownloadUserBrailleCourseHourContentModelInterface, UploadUserBrailleCourseHourIsLearnedModel.UploadUserBrailleCourseHourIsLearnedModelInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_braille_dot)
    TextView tvBrailleDot;
    @BindView(R.id.tv_braille_dot_bg)
    TextView tvBrailleDotBg;
    @BindView(R.id.tv_braille_dot_num)
    TextView tvBrailleDotNum;
    @BindView(R.id.ll_trans_result_play)
    LinearLayout llTransResultPlay;
    @BindView(R.id.ll_activity_learning)
    LinearLayout llActivityLearning;
    @BindView(R.id.iv_play_previous)
    ImageView ivPlayPrevious;
    @BindView(R.id.iv_play_next)
    ImageView ivPlayNext;


    /**
     * Index into courseHourContentListBeans of the item on screen; only the navigation buttons
     * change it, and the content download renders whatever it holds.
     */
    int currentIndex = 0;
    /**
     * True from onCreate until closeActivity or onDestroy; the delayed task in the next-button
     * branch checks it so that it does not update the view after the user has left.
     */
    boolean isScreen = false;
    /**
     * Text spoken for the current item, rebuilt by refleshUI: after the recording when there is
     * one, otherwise the content text followed by this text.
     */
    String speakStr = "";
    List<DownloadUserBrailleCourseHourContentBean.DataBean.CourseHourContentListBean> courseHourContentListBeans = new ArrayList<>();

    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Recorded sound URL of the current item; null or empty means the item is spoken by TTS only.
     */
    String media_url = "";
    SystemTTS systemTTS;
    UploadUserBrailleCourseHourIsLearnedModel uploadUserBrailleCourseHourIsLearnedModel;
    DownloadUserBrailleCourseHourContentModel downloadUserBrailleCourseHourContentModel;
    int course_hour_id;

    /**
     * Set once a recording has started; the completion listener speaks speakStr only while it is
     * true, so refleshUI, the play button and closeActivity clear it to stop a halted recording
     * from triggering speech.
     */
    boolean ttsIsPlaying = false;

    /**
     * Each call builds a new cache server; initView calls it once and onDestroy shuts that
     * instance down.
     */
    private HttpProxyCacheServer getHttpProxyCacheServer(Context context) {
        return new HttpProxyCacheServer(context);
    }

    DownloadUserBrailleCourseHourListModel downloadUserBrailleCourseHourListModel;
    /**
     * This hour's entry from the course hour list, holding the remaining test count and the share
     * flag; it stays null until the list download finds a matching id, and the test option refuses
     * to go on while it is null.
     */
    DownloadUserBrailleCourseHourListBean.DataBean.CourseHourListBean courseHourListBean;
    @Override
    public void initView() {
        tvTitle.setVisibility(View.GONE);

        httpProxyCacheServer = getHttpProxyCacheServer(this);

        // course_hour_id stays 0 when the extra is absent; it is used both to fetch the content
        // and to find this hour in the hour list.
        Intent intent = getIntent();
        if (intent!=null){
            course_hour_id = intent.getIntExtra("course_hour_id", 0);
        }

        uploadUserBrailleCourseHourIsLearnedModel = new UploadUserBrailleCourseHourIsLearnedModel(this, this);
        downloadUserBrailleCourseHourContentModel = new DownloadUserBrailleCourseHourContentModel(this, this);

        downloadUserBrailleCourseHourContentModel.KrZhiliaoDownloadUserBrailleCourseHourContent(course_hour_id);

        downloadUserBrailleCourseHourListModel = new DownloadUserBrailleCourseHourListModel(this, this);
        // The course id comes from SPUtils under the key course_id, not from the intent.
        downloadUserBrailleCourseHourListModel.KrZhiliaoDownloadUserBrailleCourseHourList(SPUtils.getInt("course_id", 0));

        umengShare = new UmengShare(this, this);
        uploadUserShareModel = new UploadUserShareModel(this,this);

        systemTTS = SystemTTS.getInstance();
        systemTTS.initSystemTTS(this, this);

        // Moves focus to the item text view; refleshUI repeats these three calls each time the
        // item changes.
        tvBrailleDotNum.setFocusableInTouchMode(true);
        tvBrailleDotNum.setFocusable(true);
        tvBrailleDotNum.requestFocus();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning;
    }



    @OnClick({R.id.iv_back, R.id.iv_play_previous, R.id.iv_play_next, R.id.ll_trans_result_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                // Stops all sound, returns result code 110 and finishes; the dialog's return
                // option uses 111 instead, so the caller can tell the two exits apart.
                closeActivity();
                setResult(110);
                finish();
                break;
            case R.id.iv_play_previous:
                // Index 1 moves to the first item, so the previous icon switches to its disabled
                // image. Higher indexes only reset the descriptions and the next icon, which may
                // still show the pass image from the last item.
                if (currentIndex==0){
                    KrUtils.toast("已经是第一题");
                }else if (currentIndex==1){
                    currentIndex --;
                    ivPlayPrevious.setImageResource(R.drawable.image_play_previous_null);
                    ivPlayNext.setImageResource(R.drawable.image_play_next);
                    ivPlayPrevious.setContentDescription("上一个，已是首个");
                    ivPlayNext.setContentDescription("下一个");
                    refleshUI(currentIndex);
                }else if (currentIndex >1 ){
                    ivPlayPrevious.setContentDescription("上一个");
                    ivPlayNext.setImageResource(R.drawable.image_play_next);
                    ivPlayNext.setContentDescription("下一个");
                    currentIndex --;
                    refleshUI(currentIndex);
                }
                break;
            case R.id.iv_play_next:
                // Example with five items, indexes 0 to 4: at 0 to 2 next just advances; at 3 it
                // moves to 4 and shows the pass image; at 4 it falls through to the final branch.
                // With one item size-2 is -1, so the first click goes straight to the final
                // branch.
                if (currentIndex< courseHourContentListBeans.size()-2){
                    currentIndex++;
                    ivPlayPrevious.setImageResource(R.drawable.image_play_previous);
                    ivPlayPrevious.setContentDescription("上一个");
                    ivPlayNext.setImageResource(R.drawable.image_play_next);
                    ivPlayNext.setContentDescription("下一个");
                    refleshUI(currentIndex);
                }else if (currentIndex == courseHourContentListBeans.size()-2){
                    currentIndex++;
                    ivPlayNext.setImageResource(R.drawable.image_pass);
                    refleshUI(currentIndex);
                    // After two seconds, and only if the activity has not been closed, the next
                    // button's description changes to the completion text.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isScreen) {
                                ivPlayNext.setContentDescription("完成");
                            }
                        }
                    }, 2000);
                }else {
                    // A click on the last item shows the choice dialog and reports the hour as
                    // learned at the same time; the upload's success callback does nothing more.
                    initDialog();
                    uploadUserBrailleCourseHourIsLearnedModel.KrZhiliaoUploadUserBrailleCourseHourIsLearned(course_hour_id);

                }
                break;
            case R.id.ll_trans_result_play:
                // Replays the current item: any recording and speech are stopped first, then the
                // recording is played again or speakStr is spoken, which refleshUI already built
                // with the content prefix when there is no recording.
                if (mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                }
                systemTTS.playingTTS(2, "");
                ttsIsPlaying = false;
                // Prefer the recorded sound; fall back to TTS when there is none
                if (media_url!=null && media_url.length()>0){
                    initMediaPlayer(media_url);
                }else {
                    systemTTS.playingTTS(2, speakStr);
                }
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler through ButterKnife, then marks the
        // activity as on screen.
        ButterKnife.bind(this);
        isScreen = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isScreen = false;
        // Releases the player, after which it cannot be used again, and stops the proxy cache
        // server created in initView.
        if (mediaPlayer!=null){
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        if (httpProxyCacheServer!=null){
            httpProxyCacheServer.shutdown();
        }

    }

    @Override
    public void onInitTtsSuccess() {

    }

    @Override
    public void onInitTtsError() {

    }

    @Override
    public void TtsPlayingEnd() {

    }


    @Override
    public void DownloadUserBrailleCourseHourContentSuccess(DownloadUserBrailleCourseHourContentBean.DataBean data) {
        // Replaces the list and renders the item at currentIndex. With a single item the buttons
        // start in first-and-last state, because the next-button code never takes the pass branch
        // when size-2 is -1.
        courseHourContentListBeans = data.getCourse_hour_content_list();
        if (courseHourContentListBeans.size()==1){
            ivPlayPrevious.setImageResource(R.drawable.image_play_previous_null);
            ivPlayPrevious.setContentDescription("上一个，已是首个");
            ivPlayNext.setImageResource(R.drawable.image_pass);
            ivPlayNext.setContentDescription("完成");
        }
        LogUtils.e("sunnn", "courseHourContentListBeans.size = "+courseHourContentListBeans.size());
        refleshUI(currentIndex);
    }

    @Override
    public void DownloadUserBrailleCourseHourContentFail(String msg) {
        KrUtils.toast("网络连接错误");
    }

    @Override
    public void DownloadUserBrailleCourseHourContentError() {
        KrUtils.toast("网络连接错误");
    }
    /**
     * Renders the item at position and starts its audio; the player is stopped and reset and TTS
     * is given an empty string first, so audio from the previous item does not overlap the new
     * one.
     */
    public void refleshUI(int position){
        if (mediaPlayer.isPlaying() ) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        systemTTS.playingTTS(2, "");
        ttsIsPlaying = false;
        speakStr = "";
        // The converted list is read at four positions: 0 and 1 feed the braille drawing, 2 is the
        // speech text and 3 is shown under the content.
        List<String> strList = KrProcessBraille.JsonArrayToDot(courseHourContentListBeans.get(position).getBraille_display());
        List<SpannableString> spannableStrings = KrProcessBraille.ProcessBrailleScreen(KrProcessBraille.revert(strList.get(0)), KrProcessBraille.revert(strList.get(1)));
        // The first span goes to the background view and the second to the dot view.
        tvBrailleDotBg.setText(spannableStrings.get(0));
        tvBrailleDot.setText(spannableStrings.get(1));
        tvBrailleDotNum.setText(courseHourContentListBeans.get(position).getContent() + "\n" + strList.get(3));

        tvBrailleDotNum.setFocusableInTouchMode(true);
        tvBrailleDotNum.setFocusable(true);
        tvBrailleDotNum.requestFocus();

        media_url = courseHourContentListBeans.get(position).getBraille_sound_url();
        speakStr = strList.get(2);
        // With a recording, speakStr holds only entry 2 and is spoken after the recording ends or
        // fails; without one, the content with polyphones replaced is put in front and spoken at
        // once.
        if (media_url!=null && media_url.length()>0){
            initMediaPlayer(media_url);
        }else {
            speakStr = KrProcessBraille.ReplacePolyphone(courseHourContentListBeans.get(position).getContent())+speakStr;
            systemTTS.playingTTS(2, speakStr);
        }



    }

    private HttpProxyCacheServer httpProxyCacheServer;

    /**
     * Plays url through the cache proxy so that a repeated item can come from the local cache.
     * Preparation is asynchronous and playback starts in onPrepared. An exception from setup is
     * printed, and nothing is played or spoken for that item.
     */
    private void initMediaPlayer(String url) {
        String proxyUrl = httpProxyCacheServer.getProxyUrl(url);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(proxyUrl);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();

                    // Marks that a recording is under way so that onCompletion follows it with
                    // speakStr.
                    ttsIsPlaying = true;
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // On a player error the TTS text is spoken instead; returning true marks the
                    // error as handled, so MediaPlayer does not also call onCompletion.
                    systemTTS.playingTTS(2, speakStr);
                    return true;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (ttsIsPlaying) {
                        systemTTS.playingTTS(2, speakStr);
                    }
                }
            });
            LogUtils.e("sunnn", "Here initMediaPlayer");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void UploadUserBrailleCourseHourIsLearnedSuccess() {

    }

    @Override
    public void UploadUserBrailleCourseHourIsLearnedFail(String msg) {
        KrUtils.toast("网络连接错误");
    }

    @Override
    public void UploadUserBrailleCourseHourIsLearnedError() {
        KrUtils.toast("网络连接错误");
    }

    /**
     * Builds a dialog that cannot be cancelled, with a close button and two options: start the
     * test for this hour, or finish with result 111 to return to the list.
     */
    public void initDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView =getLayoutInflater().inflate(R.layout.dialog_choose_learn_or_test, null);
        LinearLayout llClose = dialogView.findViewById(R.id.ll_choose_close);
        TextView tvTitle = dialogView.findViewById(R.id.tv_choose_title);
        LinearLayout llLearning = dialogView.findViewById(R.id.ll_choose_learning);
        LinearLayout llTesting = dialogView.findViewById(R.id.ll_choose_testing);
        TextView tvLearning = dialogView.findViewById(R.id.tv_choose_learning);
        TextView tvTesting = dialogView.findViewById(R.id.tv_choose_testing);
        builder.setView(dialogView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();

        tvTitle.setText("请选择下一步操作");
        tvLearning.setText("本课测验");
        tvTesting.setText("返回课程列表");
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        llLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A test starts only while remain_test_count is above 0. Otherwise one of two
                // limit dialogs is shown, chosen by whether the user has already shared. The
                // choice dialog is dismissed in every branch once the course hour entry is known.
                if (courseHourListBean == null){
                    KrUtils.toast("网络连接错误");
                    return;
                }
                if (courseHourListBean.getRemain_test_count()>0){
                    closeActivity();
                    startActivity(new Intent().putExtra("course_hour_id", course_hour_id).setClass(LearningActivity.this, TestingActivity.class));
                    finish();
                }else {
                    if (courseHourListBean.isIs_activity_shared()){
                        DialogUtils.getInstance().BrushUpperLimit0001Dialog(mContext, new DialogUtils.BrushUpperLimit0001Interface() {
                            @Override
                            public void BrushUpperLimitDetail() {

                            }
                        });
                    }else {
                        DialogUtils.getInstance().BrushUpperLimitDialog(LearningActivity.this,new DialogUtils.BrushUpperLimitInterface() {
                            @Override
                            public void BrushUpperLimitShare() {
                                // Builds the share link from the stored share_url with user id,
                                // platform and app version as query parameters, and opens the
                                // share panel on the root layout.
                                String version_name = MyUtils.getAppVersionName(MainApplication.getAppContext());
                                String url = SPUtils.getString("share_url","") +"?userId="+ SPUtils.getInt("user_id",0) + "&mobileType=Android&version=" + version_name;
                                ShareInfo info = new ShareInfo(url, SPUtils.getString("share_title", ""), SPUtils.getString("share_content", ""));
                                umengShare.showShareDialog(LearningActivity.this, llActivityLearning, info, 1);
                            }

                            @Override
                            public void BrushUpperLimitDetail() {

                            }
                        });
                    }
                }
                dialog.dismiss();

            }
        });
        llTesting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
                setResult(111);
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }

    /**
     * Stops speech and any playing recording and clears ttsIsPlaying and isScreen, so neither the
     * completion listener nor the delayed description update acts after the user leaves.
     */
    public void closeActivity(){
        LogUtils.e("sunnn", "closeActivity------------");
        ttsIsPlaying = false;
        isScreen = false;

        systemTTS.playingTTS(2, "");
        if (mediaPlayer!=null&&mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
    }

    @Override
    public void DownloadUserBrailleCourseHourListSuccess(DownloadUserBrailleCourseHourListBean.DataBean data) {
        // Linear scan of the hour list: if several entries share the id the last one wins, and
        // with no match courseHourListBean keeps its earlier value.
        for (int j = 0 ; j < data.getCourse_hour_list().size() ; j++){
            if (course_hour_id == data.getCourse_hour_list().get(j).getCourse_hour_id()){
                courseHourListBean = data.getCourse_hour_list().get(j);
            }
        }
    }

    @Override
    public void DownloadUserBrailleCourseHourListError() {

    }

    @Override
    public void DownloadUserBrailleCourseHourListFail(String msg) {

    }


    @Override
    public void getShareContentSuccess(String shareTitle, String shareContent) {

    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    UmengShare umengShare;
    UploadUserShareModel uploadUserShareModel;
    @Override
    public void ShareBotton() {
        // Records the share on the server through uploadUserShareModel, passing 2; the upload
        // callbacks below do nothing.
        uploadUserShareModel.KrZhiliaoUploadUserShare(2);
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
