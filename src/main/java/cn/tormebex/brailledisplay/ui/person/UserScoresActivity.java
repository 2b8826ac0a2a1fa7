/*
 * Shows the user's points balance and daily tasks, each with a button that is grey and disabled
 * once done or orange and enabled otherwise. Every onResume downloads the score detail, and the
 * success callback sets the balance, the streak, the button states, isShared and krnaviScore.
 * Tapping the red packet or collect button uploads an award, plays the loaded sound and shows a
 * congratulation dialog at once; the matching upload success disables the button and downloads the
 * detail again. Sharing goes through UmengShare, whose ShareBotton callback uploads the share
 * award only while isShared is false.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.bean.DownloadUserScoreDetailBean;
import cn.tormebex.brailledisplay.http.model.DownloadUserScoreDetailModel;
import cn.tormebex.brailledisplay.http.model.UploadKrnaviUserAchieveScoreModel;
import cn.tormebex.brailledisplay.http.model.UploadUserDailyAchieveScoreModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.main.MainActivity;
import cn.tormebex.brailledisplay.utils.DialogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

public class UserScoresActivity extends BaseActivity implements DownloadUserScoreDetailModel.DownloadUserScoreDetailModelInterface,
        UploadUserDailyAchieveScoreModel.UploadUserDailyAchieveScoreModelInterface,
        UploadKrnaviUserAchieveScoreModel.UploadKrnaviUserAchieveScoreInterface,
        UploadUserShareModel.UploadUserShareInterface,
        UmengShare.UmengShareInterface{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_score_score)
    TextView tvScoreScore;
    @BindView(R.id.btn_open_red_packet)
    TextView btnOpenRedPacket;
    @BindView(R.id.tv_clock_in_day)
    TextView tvClockInDay;
    @BindView(R.id.btn_to_learn)
    TextView btnToLearn;
    @BindView(R.id.btn_to_comment)
    TextView btnToComment;
    @BindView(R.id.btn_score_share)
    TextView btnScoreShare;
    @BindView(R.id.ll_score_score)
    LinearLayout llScoreScore;
    @BindView(R.id.ll_to_collect)
    LinearLayout llToCollect;
    @BindView(R.id.btn_to_collect)
    TextView btnToCollect;
    @BindView(R.id.ll_user_score)
    LinearLayout llUserScore;
    @BindView(R.id.btn_to_learn_paid_course)
    TextView btnToLearnPaidCourse;

    /**
     * Mirrors the server's share flag from the last detail download and is set locally after a
     * share award, so the award is requested at most once until a later download says otherwise.
     */
    boolean isShared = false;

    DownloadUserScoreDetailModel downloadUserScoreDetailModel;
    UploadUserDailyAchieveScoreModel uploadUserDailyAchieveScoreModel;
    UploadKrnaviUserAchieveScoreModel uploadKrnaviUserAchieveScoreModel;
    UploadUserShareModel uploadUserShareModel;
    UmengShare umengShare;
    /**
     * Created by initSoundPool during initView, then released and set to null in onDestroy.
     */
    public SoundPool soundPool;
    /**
     * Sound id returned by SoundPool.load for the score sound; every play call passes it, not the
     * raw resource id.
     */
    public int Fling;
    /**
     * Points offered by the collect task, taken from the last detail download and sent back
     * unchanged on collect; it is 0 until a download succeeds.
     */
    int krnaviScore;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_scores;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的积分");

        initSoundPool();

        // Each model gets this activity as its callback target, so every response arrives through
        // the interface methods below.
        downloadUserScoreDetailModel = new DownloadUserScoreDetailModel(this, this);
        uploadUserDailyAchieveScoreModel = new UploadUserDailyAchieveScoreModel(this, this);
        uploadKrnaviUserAchieveScoreModel = new UploadKrnaviUserAchieveScoreModel(this, this);
        uploadUserShareModel = new UploadUserShareModel(this, this);
        umengShare = new UmengShare(this, this);

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Downloading on every resume refreshes the balance and buttons after returning from
        // MainActivity, the rules screen or the share dialog.
        downloadUserScoreDetailModel.KrZhiliaoDownloadUserScoreDetail();

    }



    public void initSoundPool(){
        // Allows at most two sounds playing at once, on the system stream.
        soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 10);
        Fling = soundPool.load(this, R.raw.score, 1);
    }

    @OnClick({R.id.iv_back,R.id.btn_open_red_packet,R.id.btn_to_learn,R.id.btn_to_comment, R.id.btn_to_collect, R.id.tv_score_rule, R.id.btn_score_share, R.id.btn_to_learn_paid_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_open_red_packet:
                //拆红包
                int user_score = (int)((Math.random() * 3) + 1);
                uploadUserDailyAchieveScoreModel.KrZhiliaoUploadUserDailyAchieveScore(user_score);
                // Plays at volume 0.5 on both channels, priority 1, no loop and normal rate;
                // neither the sound nor the dialog waits for the upload result.
                soundPool.play(Fling, 0.5f, 0.5f, 1, 0, 1.0f);
                DialogUtils.getInstance().ScoresDialog(UserScoresActivity.this, "恭喜你获得"+ user_score + "积分", "确定", new DialogUtils.ScoresDialogInterface() {
                    @Override
                    public void ScoresDialogDetail() {

                    }
                });

                break;
            case R.id.btn_to_learn:
                //打卡
                startActivity(new Intent().setClass(mContext, MainActivity.class));
                break;
            case R.id.btn_to_collect:
                // 领取积分
                uploadKrnaviUserAchieveScoreModel.KrZhiliaoUploadKrnaviUserAchieveScore(krnaviScore);
                soundPool.play(Fling, 0.5f, 0.5f, 1, 0, 1.0f);
                DialogUtils.getInstance().ScoresDialog(UserScoresActivity.this, "恭喜你获得"+ krnaviScore + "积分", "确定", new DialogUtils.ScoresDialogInterface() {
                    @Override
                    public void ScoresDialogDetail() {

                    }
                });
                break;
            case R.id.btn_score_share:
                //分享
                String versionName = MyUtils.getAppVersionName(MainApplication.getAppContext());
                // The link carries the stored user id (0 if none is saved), the platform name and
                // the installed version name as query parameters.
                String sharedUrl = HttpConstant.BASE_URL_SHARE + "zhiliaoappshare.html?userId="
                        + SPUtils.getInt("user_id", 0) + "&mobileType=Android&version=" + versionName;
                ShareInfo shareInfo = new ShareInfo(sharedUrl, "知了APP——盲人学习神器，快去下载吧！", "学盲文，上知了，知了叫，知识到");
                // No points are awarded here; that happens in ShareBotton when UmengShare calls
                // back.
                umengShare.showShareDialog(UserScoresActivity.this, llUserScore, shareInfo, 1);
                break;
            case R.id.btn_to_comment:
                //评论
                startActivity(new Intent().setClass(mContext, MainActivity.class));
                break;
            case R.id.tv_score_rule:
                //积分规则
                startActivity(new Intent().setClass(mContext, ScoresRuleActivity.class));
                break;

            case R.id.btn_to_learn_paid_course:
                //去学习
                startActivity(new Intent().setClass(mContext, MainActivity.class));
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the loaded sound, and the null assignment marks the pool as gone.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

    }

    @Override
    public void DownloadUserScoreDetailModelSuccess(DownloadUserScoreDetailBean.DataBean scoreBean) {
        // Concatenating with "" turns the numeric score into text.
        tvScoreScore.setText("" + scoreBean.getUser_score());
        // The content description gives screen readers the balance followed by the points word.
        llScoreScore.setContentDescription(scoreBean.getUser_score()+"积分");
        tvClockInDay.setText("已连续打卡 " + scoreBean.getClock_in_days() + " 天");
        // Each task flag picks between the grey, disabled "done" state and the orange, enabled "to
        // do" state.
        if(scoreBean.isIs_achieve_daily_score()){
            btnOpenRedPacket.setText("已完成");
            btnOpenRedPacket.setBackgroundResource(R.drawable.button_background_e3e3e3_2dp);
            btnOpenRedPacket.setEnabled(false);
        } else {
            btnOpenRedPacket.setText("拆红包");
            btnOpenRedPacket.setBackgroundResource(R.drawable.button_background_ffa842_2dp);
            btnOpenRedPacket.setEnabled(true);
        }

        if(scoreBean.isIs_clock_in()){
            btnToLearn.setText("已学习");
            btnToLearn.setBackgroundResource(R.drawable.button_background_e3e3e3_2dp);
            btnToLearn.setEnabled(false);
        } else {
            btnToLearn.setText("去学习");
            btnToLearn.setBackgroundResource(R.drawable.button_background_ffa842_2dp);
            btnToLearn.setEnabled(true);
        }

        if(scoreBean.isIs_comment()){
            btnToComment.setText("已学习");
            btnToComment.setBackgroundResource(R.drawable.button_background_e3e3e3_2dp);
            btnToComment.setEnabled(false);
        } else {
            btnToComment.setText("去学习");
            btnToComment.setBackgroundResource(R.drawable.button_background_ffa842_2dp);
            btnToComment.setEnabled(true);
        }

        // Both branches set the same enabled orange button, so sharing stays available; isShared,
        // set below, decides whether a share earns points.
        if(scoreBean.isIs_share_app()){
            btnScoreShare.setText("去分享");
            btnScoreShare.setBackgroundResource(R.drawable.button_background_ffa842_2dp);
            btnScoreShare.setEnabled(true);
        } else {
            btnScoreShare.setText("去分享");
            btnScoreShare.setBackgroundResource(R.drawable.button_background_ffa842_2dp);
            btnScoreShare.setEnabled(true);
        }

        isShared = scoreBean.isIs_share_app();

        krnaviScore = scoreBean.getKrnavi_score();
        // The collect row is shown only when the server sets isIs_krnavi_user; its button state is
        // set below either way.
        if(scoreBean.isIs_krnavi_user()) llToCollect.setVisibility(View.VISIBLE);
        else llToCollect.setVisibility(View.GONE);

        if(scoreBean.isIs_krnavi_achieve_score()){
            btnToCollect.setText("已领取");
            btnToCollect.setBackgroundResource(R.drawable.button_background_e3e3e3_2dp);
            btnToCollect.setEnabled(false);
        } else {
            btnToCollect.setText("去领取");
            btnToCollect.setBackgroundResource(R.drawable.button_background_ffa842_2dp);
            btnToCollect.setEnabled(true);
        }

    }

    @Override
    public void DownloadUserScoreDetailModelError() {

    }

    @Override
    public void DownloadUserScoreDetailModelFail(String message) {
        LogUtil.e("sunnn", "message is: " + message );
        // Same handling as on the document screen: the logout dialog for "no user", and only a log
        // entry otherwise.
        if (message.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void UploadUserDailyAchieveScoreModelSuccess() {
        // 完成“拆红包”
        btnOpenRedPacket.setBackgroundResource(R.drawable.button_background_e3e3e3_2dp);
        // Disabled at once so the red packet cannot be claimed twice while the refresh is pending.
        btnOpenRedPacket.setEnabled(false);

        // The fresh download replaces this temporary grey state with the server's flags, text and
        // updated balance.
        downloadUserScoreDetailModel.KrZhiliaoDownloadUserScoreDetail();

    }

    @Override
    public void UploadUserDailyAchieveScoreModelError() {

    }

    @Override
    public void UploadUserDailyAchieveScoreModelFail() {

    }

    @Override
    public void UploadKrnaviUserAchieveScoreSuccess() {
        // 完成“积分领取”
        btnToCollect.setBackgroundResource(R.drawable.button_background_e3e3e3_2dp);
        // Disabled at once so the collect award cannot be requested twice while the refresh is
        // pending.
        btnToCollect.setEnabled(false);

        downloadUserScoreDetailModel.KrZhiliaoDownloadUserScoreDetail();
    }

    @Override
    public void UploadKrnaviUserAchieveScoreError() {

    }

    @Override
    public void UploadKrnaviUserAchieveScoreFail() {

    }


    @Override
    public void UploadUserShareSuccess() {
        // 完成“分享”
        btnScoreShare.setBackgroundResource(R.drawable.button_background_e3e3e3_2dp);
        // The refresh that follows re-enables this button, because the detail success callback
        // always leaves the share button enabled.
        btnScoreShare.setEnabled(false);

        downloadUserScoreDetailModel.KrZhiliaoDownloadUserScoreDetail();

    }


    @Override
    public void UploadUserShareError() {

    }

    @Override
    public void UploadUserShareFail() {

    }


    @Override
    public void getShareContentSuccess(String shareUrl, String shareTitle) {

    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    /**
     * UmengShare calls this from its share dialog. A share earns points only while isShared is
     * false: it uploads with the argument 3, plays the score sound and shows a fixed 10-point
     * message.
     */
    @Override
    public void ShareBotton() {

        if(!isShared){
            uploadUserShareModel.KrZhiliaoUploadUserShare(3);
            soundPool.play(Fling, 0.5f, 0.5f, 1, 0, 1.0f);
            DialogUtils.getInstance().ScoresDialog(UserScoresActivity.this, "恭喜你获得 10 积分", "确定", new DialogUtils.ScoresDialogInterface() {
                @Override
                public void ScoresDialogDetail() {

                }
            });
            // Set locally without waiting for the upload, so a quick second share cannot request
            // the award again before the next download.
            isShared = true;
        }
    }
}
