/*
 * Plays the audition audio of a course's first lesson hour and shows the course's description
 * sections, with play/pause, 15-second skips, a seek bar and a playback-speed popup. initView
 * reads the course id and in_type from the launching intent. Every onResume registers a fresh
 * headset receiver and requests the audition data and the description. The success callbacks start
 * playback through startVoice only when audio is neither playing nor manually paused. startVoice
 * builds the MediaPlayer and a Timer that copies the play position into the seek bar once a
 * second, and MediaStop tears both down. The player, timer, currentPosition and the two playing
 * flags are shared by the click handlers, headset callbacks and the timer thread.
 */
package cn.tormebex.brailledisplay.ui.master;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.MediaPlayerRateAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedAuditionBean;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseAuditionBean;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseDescriptionBean;
import cn.tormebex.brailledisplay.http.bean.AuditionCourseHourBean;
import cn.tormebex.brailledisplay.http.model.DownloadMasterCourseAuditionModel;
import cn.tormebex.brailledisplay.http.model.DownloadMasterCourseDescriptionModel;
import cn.tormebex.brailledisplay.http.model.UploadJobAdvancedCourseHourHasReadModel;
import cn.tormebex.brailledisplay.http.model.UploadMasterCourseHourHasReadModel;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GrandMasterCourseAuditionActivity extends BaseActivity implements DownloadMasterCourseAuditionModel.DownloadMasterCourseAuditionModelInterface, UploadMasterCourseHourHasReadModel.UploadMasterCourseHourHasReadModelInterface,UploadJobAdvancedCourseHourHasReadModel.UploadJobAdvancedCourseHourHasReadInterface,DownloadMasterCourseDescriptionModel.DownloadMasterCourseDescriptionModelInterface,HeadsetButtonReceiver.onHeadsetListener {
    /**
     * Created in initView with this activity as its callback target; its results arrive in
     * DownloadMasterCourseAuditionModelSuccess or DownloadJobAdvancedAuditionModelSuccess,
     * depending on which request onResume made.
     */
    DownloadMasterCourseAuditionModel downloadMasterCourseAuditionModel;
    DownloadMasterCourseDescriptionModel downloadMasterCourseDescriptionModel;      //大师部分
    @BindView(R.id.iv_course_detail_icon)
    ImageView ivCourseDetailIcon;
    @BindView(R.id.tv_course_detail_title)
    TextView tvCourseDetailTitle;
    @BindView(R.id.tv_course_detail_content)
    TextView tvCourseDetailContent;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_progress)
    SeekBar tvProgress;
    @BindView(R.id.exo_prev)
    ImageView exoPrev;
    @BindView(R.id.exo_play)
    ImageView exoPlay;
    @BindView(R.id.exo_next)
    ImageView exoNext;
    @BindView(R.id.tv_grand_master_course_audition_learning)
    TextView tvGrandMasterCourseAuditionLearning;
    @BindView(R.id.tv_master_guide_author_title)
    TextView tvMasterGuideAuthorTitle;                          //大师部分
    @BindView(R.id.tv_master_guide_author_about)
    TextView tvMasterGuideAuthorAbout;                          //大师部分
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_player_rate)
    TextView tvPlayerRate;
    @BindView(R.id.tv_master_guide_result_title)
    TextView tvMasterGuideResultTitle;
    @BindView(R.id.tv_master_guide_result_content)
    TextView tvMasterGuideResultContent;
    @BindView(R.id.tv_master_guide_apply_crowd_title)
    TextView tvMasterGuideApplyCrowdTitle;
    @BindView(R.id.tv_master_guide_apply_crowd_content)
    TextView tvMasterGuideApplyCrowdContent;
    @BindView(R.id.ll_activity_grand_master_course_audition)
    LinearLayout llActivityGrandMasterCourseAudition;
    /**
     * Null whenever no audio is loaded: intiMediaPlayer creates it, startVoice releases and nulls
     * it when loading fails, and MediaStop releases and nulls it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created lazily in startVoice and cancelled and nulled by MediaStop, so each loaded lesson
     * hour gets a new Timer.
     */
    private Timer timer;

    private int course_id;
    private int course_hour_id;
    /**
     * Only 0 and 3 are acted on: 0 selects the master-course requests and uploads, 3 the
     * job-advanced ones. Any other value fetches no audition and uploads nothing, though the
     * description is still requested.
     */
    private int in_type;

    HeadsetButtonReceiver headsetButtonReceiver;
    /**
     * Playback position in milliseconds, the same unit as the seek bar's progress and as seekTo.
     * MediaStop and the completion listener reset it to 0, so the next start plays from the
     * beginning.
     */
    private int currentPosition;
    boolean voicePlaying = false;       //正在播放时为true
    boolean voicePlayingPause = false;      //手动暂停后为true
    UploadMasterCourseHourHasReadModel uploadMasterCourseHourHasReadModel;
    UploadJobAdvancedCourseHourHasReadModel uploadJobAdvancedCourseHourHasReadModel;
    private PopupWindow popupWindow;
    /**
     * Rebuilt from sRate each time the speed popup opens, then handed to the popup's adapter.
     */
    List<String> mediaPlayerRate = new ArrayList<>();
    /**
     * sRate and fRate are parallel arrays indexed by the stored "rate_position". For example,
     * index 2 shows the label "1.5倍" and plays at 1.5f. Both arrays must keep the same length and
     * order.
     */
    String[] sRate = {"正常", "1.25倍", "1.5倍", "2.0倍", "2.5倍", "3.0倍"};
    float[] fRate = {(float) 1, (float) 1.25, (float) 1.5, (float) 2, (float) 2.5, (float) 3};

    @Override
    public int getLayoutId() {
        return R.layout.activity_grand_master_course_audition;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The speed control stays disabled until startVoice has a lesson hour to play.
        tvTitle.setVisibility(View.GONE);
        llShare.setVisibility(View.GONE);
        tvPlayerRate.setEnabled(false);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to course 1 and in_type 0.
            course_id = intent.getIntExtra("course_id", 1);
            in_type = intent.getIntExtra("in_type", 0);
        }

        downloadMasterCourseAuditionModel = new DownloadMasterCourseAuditionModel(this, this);
        uploadJobAdvancedCourseHourHasReadModel = new UploadJobAdvancedCourseHourHasReadModel(this, this);
        uploadMasterCourseHourHasReadModel = new UploadMasterCourseHourHasReadModel(this, this);
        downloadMasterCourseDescriptionModel = new DownloadMasterCourseDescriptionModel(this, this);    //大师部分
        // Previous and next stay disabled because only one lesson hour is ever loaded; the headset
        // next and previous callbacks are empty for the same reason.
        exoNext.setEnabled(false);
        exoPrev.setEnabled(false);
        tvGrandMasterCourseAuditionLearning.setVisibility(View.VISIBLE);
        // Index 0 shows the plain label. Any other stored index shows its sRate label with a
        // suffix appended, and the popup's item click builds the label the same way.
        if (SPUtils.getInt("rate_position", 0) == 0) {
            tvPlayerRate.setText("正常");
        } else {
            tvPlayerRate.setText(sRate[SPUtils.getInt("rate_position", 0)] + "速");
        }

        /**
         * 拖动进度
         */
        tvProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The timer's setProgress calls also reach this listener. Without the fromUser
                // check, every tick would seek the player to where it already is.
                if (fromUser) {
                    if (mediaPlayer != null) {
                        // Seeks first, then reads back the position the player actually reached
                        // and snaps the bar to it.
                        mediaPlayer.seekTo(seekBar.getProgress());
                        currentPosition = mediaPlayer.getCurrentPosition();
                        tvProgress.setProgress(currentPosition);
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The position text is refreshed only when the finger lifts. Example: a release at
                // 95000 ms shows the text for 95 seconds.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                    currentPosition = mediaPlayer.getCurrentPosition();
                    tvPosition.setText(MyUtils.secondToMinute(currentPosition / 1000) + " ");
                    tvPosition.setContentDescription(MyUtils.secondToMinuteContent(currentPosition / 1000) + " ");
                }
            }
        });

    }

    /**
     * Five of the six targets are plain dispatches. Only the buy/learn and back buttons also tear
     * down playback and the headset receiver before leaving the screen.
     */
    @OnClick({R.id.exo_rew, R.id.exo_play, R.id.exo_ffwd,
            R.id.tv_grand_master_course_audition_learning, R.id.iv_back, R.id.tv_player_rate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exo_rew:
                skipBackWard();
                break;
            case R.id.exo_play:
                playOrPause();
                break;
            case R.id.exo_ffwd:
                skipForWard();
                break;
            case R.id.tv_grand_master_course_audition_learning:
                // The manual-pause flag is cleared so that when this screen resumes, the download
                // callbacks start the audio again, from 0 because MediaStop resets the position.
                // The receiver is unregistered here, and onResume registers a new one.
                MediaStop();
                voicePlayingPause = false;
                if (headsetButtonReceiver != null) {
                    unregisterReceiver(headsetButtonReceiver);
                    headsetButtonReceiver = null;
                }
                // Both login flags must be true to reach the pay screen with request code 1105.
                // Otherwise the login screen opens with request code 2000, and its result is
                // handled in onActivityResult.
                if (!SPUtils.getBoolean("isLogin", false) || !SPUtils.getBoolean("is500Login", false)) {
                    startActivityForResult(new Intent().putExtra("input_type", 3).putExtra("btn_index", 0).setClass(mContext, LoginActivity.class), 2000);
                } else {
                    startActivityForResult(new Intent().putExtra("course_id", course_id).putExtra("input_type", in_type).putExtra("is_advertise", false).setClass(GrandMasterCourseAuditionActivity.this, GrandMasterCoursePayActivity.class), 1105);
                }
                break;
            case R.id.iv_back:
                MediaStop();
                voicePlayingPause = false;
                if (headsetButtonReceiver != null) {
                    unregisterReceiver(headsetButtonReceiver);
                    headsetButtonReceiver = null;
                }
                // Result code 1010 tells the caller that the user backed out of the audition.
                setResult(1010);
                finish();
                break;
            case R.id.tv_player_rate:
                initRatePopupWindows();
                break;
        }
    }

    public void initRatePopupWindows() {
        // Returns early while a popup is already showing, so repeated taps never stack popups.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        } else {
            RelativeLayout v = (RelativeLayout) getLayoutInflater().inflate(R.layout.pop_select_media_rate, null);
            popupWindow = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
            // Dims the activity window behind the popup. The dismiss listener undoes this.
            layoutParams.alpha = 0.4f;
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(layoutParams);

            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setAnimationStyle(R.style.Popupwindow);
            int[] location = new int[2];
            llActivityGrandMasterCourseAudition.getLocationOnScreen(location);
            // Anchors the popup at the bottom-left of the root layout's window, offset by the
            // layout's on-screen top coordinate.
            popupWindow.showAtLocation(llActivityGrandMasterCourseAudition, Gravity.LEFT | Gravity.BOTTOM, 0, -location[1]);
            mediaPlayerRate.clear();
            for (int i = 0; i < sRate.length; i++) {
                mediaPlayerRate.add(sRate[i]);
            }
            RecyclerView rvPopTrans = v.findViewById(R.id.rv_pop_select_trans_type);
            MediaPlayerRateAdapter adapter = new MediaPlayerRateAdapter(mContext, mediaPlayerRate, new MediaPlayerRateAdapter.TranslateTypeAdapterFunc() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.M)
                public void itemClick(int position) {
                    // Persists the chosen index so that startVoice and playOrPause read the same
                    // speed later. The label is then built from the stored index, which equals
                    // position.
                    SPUtils.putInt("rate_position", position);
                    if (position == 0) {
                        tvPlayerRate.setText("正常");
                    } else {
                        tvPlayerRate.setText(sRate[SPUtils.getInt("rate_position", 0)] + "速");
                    }

                    try {
                        // Speed changes right away only while audio is playing on API 23 or later.
                        // The try block also absorbs any failure here, so the popup still closes.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mediaPlayer.isPlaying()) {     //如果播放中
                            PlaybackParams myPlayParams = mediaPlayer.getPlaybackParams();
                            myPlayParams.setSpeed(fRate[position]);
                            mediaPlayer.setPlaybackParams(myPlayParams);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // While audio is paused nothing changes here. The stored speed takes effect
                    // when playOrPause resumes playback or startVoice loads a new hour.
                    popupWindow.dismiss();
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvPopTrans.setLayoutManager(manager);
            rvPopTrans.setAdapter(adapter);
            TextView tvCancel = v.findViewById(R.id.text_cancel);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window alpha and clears the dim flag. This runs on every way
                    // the popup closes, whether an item click, cancel or outside dismissal.
                    WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
                    layoutParams.alpha = 1f;
                    mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    mContext.getWindow().setAttributes(layoutParams);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unregisters any receiver still held from an earlier resume before creating a new one, so
        // at most one is registered. The leave paths null the field after unregistering, so it is
        // never unregistered twice.
        if (headsetButtonReceiver != null) {
            unregisterReceiver(headsetButtonReceiver);
        }
        headsetButtonReceiver = new HeadsetButtonReceiver(this);    //创建一个HeadsetButtonReceiver
        headsetButtonReceiver.setOnHeadsetListener(this);           //将GrandMasterCourseAuditionActivity设置给HeadsetButtonReceiver对象
        IntentFilter headsetFilter = new IntentFilter();                    //接收蓝牙连接状态及耳机插拔广播
        // Listens for Bluetooth connection-state changes and wired headset plug events. The
        // receiver reports back through the onHeadsetListener methods of this activity.
        headsetFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetButtonReceiver, headsetFilter);     //注册广播

        // The audition is requested again on every resume. The voicePlaying/voicePlayingPause
        // check in the success callbacks keeps a resume from restarting audio that is playing or
        // was paused by the user.
        if(in_type == 0) {
            downloadMasterCourseAuditionModel.KrZhiliaoDownloadMasterCourseAudition(course_id);
        }else if(in_type == 3){
            downloadMasterCourseAuditionModel.KrZhiliaoDownloadJobAdvancedCourseAudition(course_id);
        }
        // The description is requested whatever in_type is, and its callback reveals the text
        // sections.
        downloadMasterCourseDescriptionModel.KrZhiliaoDownloadMasterCourseDescription(course_id);       //获取大师部分详情
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("AuditionLog", "audition resultCode = " + resultCode);
        // Codes 1000 and 1100 are passed on to this activity's caller before finishing, and 1100
        // also carries a from_page extra. Code 1080 reopens the pay screen with the same extras.
        // Any other code leaves the screen open, and onResume then refetches and replays.
        if (resultCode == 1000) {
            setResult(1000);
            finish();
        } else if (resultCode == 1100) {
            setResult(1100, new Intent().putExtra("from_page", "100"));
            finish();
        } else if (resultCode == 1080) {    //跳转到支付界面
            startActivityForResult(new Intent().putExtra("course_id", course_id).putExtra("input_type", in_type).putExtra("is_advertise", false).setClass(GrandMasterCourseAuditionActivity.this, GrandMasterCoursePayActivity.class), 1105);
        }
    }

    @Override
    public void DownloadMasterCourseAuditionModelSuccess(DownloadMasterCourseAuditionBean.DataBean bean) {
        // Only the first lesson hour is used. A null or empty list, or a first hour with no audio
        // URL, leaves the header and player untouched.
        List<AuditionCourseHourBean> master_course_hour_list = bean.getMaster_course_hour_list();
        if (master_course_hour_list != null && master_course_hour_list.size() > 0) {
            AuditionCourseHourBean bean1 = master_course_hour_list.get(0);
            if (bean1.getAudio_url() != null) {
                course_hour_id = bean1.getCourse_hour_id();
                // Loads the course image into the header, with a bundled drawable given as the
                // placeholder.
                GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, bean.getCourse_img_url(), ivCourseDetailIcon);
                tvCourseDetailTitle.setText(bean1.getCourse_hour_name());
                // The subtitle is the hour's formatted reading time, a bar separator, then the
                // course name.
                tvCourseDetailContent.setText(MyUtils.getMinuteToSecond(bean1.getReading_time()) + "  " + "|" + "  " + bean.getCourse_name());
                if ((!voicePlaying) && (!voicePlayingPause)) {
                    startVoice(bean.getMaster_course_hour_list().get(0).getAudio_url(), bean.getMaster_course_hour_list().get(0).getCourse_hour_id());
                    // Chooses the icon from the outcome of startVoice. On success voicePlaying is
                    // true, so false is passed and the pause icon shows. If the URL is empty or
                    // loading failed, voicePlaying stays false and the play icon shows.
                    ImageplayOrPause(!voicePlaying);
                }
            }
        }
    }

    @Override
    public void DownloadJobAdvancedAuditionModelSuccess(DownloadJobAdvancedAuditionBean.DataBean bean) {
        // Same flow as the master callback, but over the job-advanced hour list. This bean also
        // carries the description fields, so the sections below are filled from it as well.
        List<AuditionCourseHourBean> job_advanced_course_hour_list = bean.getJob_advanced_course_hour_list();
        if (job_advanced_course_hour_list != null && job_advanced_course_hour_list.size() > 0) {
            AuditionCourseHourBean bean1 = job_advanced_course_hour_list.get(0);
            if (bean1.getAudio_url() != null) {
                course_hour_id = bean1.getCourse_hour_id();
                GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, bean.getCourse_img_url(), ivCourseDetailIcon);
                tvCourseDetailTitle.setText(bean1.getCourse_hour_name());
                tvCourseDetailContent.setText(MyUtils.getMinuteToSecond(bean1.getReading_time()) + "  " + "|" + "  " + bean.getCourse_name());
                if ((!voicePlaying) && (!voicePlayingPause)) {
                    startVoice(bean.getJob_advanced_course_hour_list().get(0).getAudio_url(), bean.getJob_advanced_course_hour_list().get(0).getCourse_hour_id());
                    ImageplayOrPause(!voicePlaying);
                }
            }
        }

        //初始化数据，显示隐藏大师信息布局
        if(bean.getMaster_brief() != null && bean.getMaster_brief().length() > 0){
            // Each section is revealed only when its text is non-empty. Nothing here hides a
            // section again.
            tvMasterGuideAuthorTitle.setVisibility(View.VISIBLE);
            tvMasterGuideAuthorAbout.setVisibility(View.VISIBLE);
            tvMasterGuideAuthorAbout.setText(bean.getMaster_brief());
        }
        if(bean.getWhat_will_you_achieve() != null && bean.getWhat_will_you_achieve().length() > 0){
            tvMasterGuideResultTitle.setVisibility(View.VISIBLE);
            tvMasterGuideResultContent.setVisibility(View.VISIBLE);
            tvMasterGuideResultContent.setText(bean.getWhat_will_you_achieve());
        }
        if(bean.getWho_can_learn() != null && bean.getWho_can_learn().length() > 0){
            tvMasterGuideApplyCrowdTitle.setVisibility(View.VISIBLE);
            tvMasterGuideApplyCrowdContent.setVisibility(View.VISIBLE);
            tvMasterGuideApplyCrowdContent.setText(bean.getWho_can_learn());
        }
    }

    @Override
    public void DownloadMasterCourseAuditionModelError() {

    }

    @Override
    public void DownloadMasterCourseAuditionModelFail(String message) {
        // Only the exact message "no user" leads to the logout dialog; any other failure is just
        // logged.
        LogUtil.e("AuditionLog", "message is: " + message);
        if (message.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    /**
     * Marks the hour as read for the current in_type before the URL check, so the upload is sent
     * even when url is empty. Then it replaces any old player, prepares the new source
     * synchronously, applies the stored speed and starts playback. A successful load also resets
     * the seek bar and texts and starts the position timer.
     */
    private void startVoice(String url, int course_hour_id) {
        this.course_hour_id = course_hour_id;
        tvPlayerRate.setEnabled(true);
        if(in_type == 0) {
            uploadMasterCourseHourHasReadModel.KrZhiliaoUploadMasterCourseHourHasRead(course_hour_id);
        }else if(in_type == 3){
            uploadJobAdvancedCourseHourHasReadModel.KrZhiliaoUploadJobAdvancedCourseHourHasRead(course_hour_id);
        }
        if (url == null || url.length() == 0) return;
        // MediaStop releases the old player and timer and sets currentPosition to 0. Because it
        // nulls mediaPlayer, intiMediaPlayer then builds a fresh player.
        MediaStop();
        intiMediaPlayer();
        // The player reads the URL returned by MainApplication's proxy, not the raw URL.
        String audioUrl = MainApplication.getProxy().getProxyUrl(url);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            // prepare() blocks the calling thread until the source is ready or fails. A failure
            // goes to the catch block.
            mediaPlayer.prepare();
            // On API 23 or later the stored speed is applied before start. Below API 23 the audio
            // plays at normal speed whatever is chosen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams myPlayParams = mediaPlayer.getPlaybackParams();
                myPlayParams.setSpeed(fRate[SPUtils.getInt("rate_position", 0)]);
                mediaPlayer.setPlaybackParams(myPlayParams);
            }
            // After MediaStop this seeks to 0.
            mediaPlayer.seekTo(currentPosition);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // An hour whose audio does not load is not shown as playing, and no timer polls it.
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        ImageplayOrPause(false);
        tvProgress.setEnabled(true);
        // The bar's maximum is the duration in milliseconds, so progress values map directly to
        // seekTo positions.
        tvProgress.setMax(mediaPlayer.getDuration());
        tvProgress.setProgress(0);
        tvDuration.setText("" + MyUtils.secondToMinute(mediaPlayer.getDuration() / 1000));
        tvDuration.setContentDescription("" + MyUtils.secondToMinuteContent(mediaPlayer.getDuration() / 1000));
        tvPosition.setText("0");
        voicePlaying = true;

        if (timer == null) {
            timer = new Timer();
        }
        // The first tick runs after 5 ms and the next ones every 1000 ms on the Timer's own
        // thread.
        timer.schedule(new timerTaskScanning(), 5, 1000);
    }

    public void skipBackWard() {
        // Steps back 15000 ms and clamps at 0. Example: from 9000 the result is -6000, which
        // becomes 0.
        currentPosition = currentPosition - 15000;
        if (currentPosition < 0) currentPosition = 0;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(currentPosition);
            // While playing, the timer refreshes the bar. While paused the timer skips updates, so
            // the else branch updates the bar and texts directly.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                voicePlaying = true;
                ImageplayOrPause(false);
            } else {
                tvProgress.setProgress(mediaPlayer.getCurrentPosition());
                tvPosition.setText("" + MyUtils.secondToMinute(currentPosition / 1000));
                tvPosition.setContentDescription("" + MyUtils.secondToMinuteContent(currentPosition / 1000));
            }
        }
    }

    public void skipForWard() {     //快进15秒
        // Steps forward 15000 ms, capped at the duration only when a player exists. Example: with
        // a 120000 ms duration, 110000 becomes 125000 and then 120000.
        currentPosition = currentPosition + 15000;
        if (mediaPlayer != null) {
            if (currentPosition > mediaPlayer.getDuration()) {
                currentPosition = mediaPlayer.getDuration();
            }
            mediaPlayer.seekTo(currentPosition);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                voicePlaying = true;
                ImageplayOrPause(false);
            } else {
                tvProgress.setProgress(mediaPlayer.getCurrentPosition());
                tvPosition.setText("" + MyUtils.secondToMinute(currentPosition / 1000));
                tvPosition.setContentDescription("" + MyUtils.secondToMinuteContent(currentPosition / 1000));
            }
        }
    }

    /**
     * Headset next, previous and skip commands are ignored on this screen.
     */
    @Override
    public void headsetPlayNext() {

    }

    @Override
    public void headsetPlayPrevious() {

    }

    @Override
    public void headsetPlaySkipBackward() {

    }

    @Override
    public void headsetPlaySkipForward() {

    }


    @Override
    public void headsetPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying() && voicePlaying) {
            mediaPlayer.pause();
            voicePlaying = false;
            ImageplayOrPause(true);
            currentPosition = mediaPlayer.getCurrentPosition();
        }
    }

    @Override
    public void headsetPlayOrPause() {
        playOrPause();
    }

    @Override
    public void UploadMasterCourseHourHasReadModelSuccess(int course_hour_id) {

    }

    @Override
    public void UploadMasterCourseHourHasReadModelFail(String message) {

    }

    @Override
    public void UploadMasterCourseHourHasReadModelError() {

    }

    @Override
    public void DownloadMasterCourseDescriptionModelSuccess(DownloadMasterCourseDescriptionBean.DataBean bean) {
        if(bean.getMaster_brief() != null && bean.getMaster_brief().length() > 0){
            tvMasterGuideAuthorTitle.setVisibility(View.VISIBLE);
            tvMasterGuideAuthorAbout.setVisibility(View.VISIBLE);
            tvMasterGuideAuthorAbout.setText(bean.getMaster_brief());
        }
        if(bean.getWhat_will_you_achieve() != null && bean.getWhat_will_you_achieve().length() > 0){
            tvMasterGuideResultTitle.setVisibility(View.VISIBLE);
            tvMasterGuideResultContent.setVisibility(View.VISIBLE);
            tvMasterGuideResultContent.setText(bean.getWhat_will_you_achieve());
        }
        if(bean.getWho_can_learn() != null && bean.getWho_can_learn().length() > 0){
            tvMasterGuideApplyCrowdTitle.setVisibility(View.VISIBLE);
            tvMasterGuideApplyCrowdContent.setVisibility(View.VISIBLE);
            tvMasterGuideApplyCrowdContent.setText(bean.getWho_can_learn());
        }
    }

    @Override
    public void DownloadMasterCourseDescriptionModelFail(String message) {

    }

    @Override
    public void DownloadMasterCourseDescriptionModelError() {

    }

    @Override
    public void UploadJobAdvancedCourseHourHasReadSuccess(int course_hour_id) {

    }

    @Override
    public void UploadJobAdvancedCourseHourHasReadFail(String message) {

    }

    @Override
    public void UploadJobAdvancedCourseHourHasReadError() {

    }

    /**
     * Pauses only when the player and voicePlaying both say it is playing; every other state
     * resumes. On resume it starts, then seeks to the saved position and reapplies the stored
     * speed. After completion, currentPosition is 0, so playback restarts from the beginning.
     */
    private void playOrPause() {   //播放或者暂停
        if (mediaPlayer == null) return;
        if ((mediaPlayer.isPlaying()) && voicePlaying) {
            mediaPlayer.pause();
            voicePlaying = false;
            voicePlayingPause = true;
            ImageplayOrPause(true);
            currentPosition = mediaPlayer.getCurrentPosition();
        } else {
            mediaPlayer.start();
            voicePlaying = true;
            voicePlayingPause = false;
            mediaPlayer.seekTo(currentPosition);
            ImageplayOrPause(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PlaybackParams myPlayParams = mediaPlayer.getPlaybackParams();
                    myPlayParams.setSpeed(fRate[SPUtils.getInt("rate_position", 0)]);
                    mediaPlayer.setPlaybackParams(myPlayParams);
                }
        }
    }

    /**
     * true shows the play icon and its spoken description, and false shows the pause icon.
     */
    public void ImageplayOrPause(boolean isPause) {  //如果为true，则图标显示播放
        if (isPause) {  //如果是暂停状态，则显示播放图标
            exoPlay.setImageResource(R.drawable.image_media_play);
            exoPlay.setContentDescription("播放");
        } else {
            exoPlay.setImageResource(R.drawable.image_media_pause);
            exoPlay.setContentDescription("暂停");
        }
    }

    /**
     * Does nothing while a player exists. The error listener returns false, which makes
     * MediaPlayer call the completion listener after an error.
     */
    public void intiMediaPlayer() {
        if (mediaPlayer == null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });

                //设置mediaplayer异常监听器
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return false;
                    }
                });

                //播放媒体文件结束监听器
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Completion resets the position and flag and shows the play icon. The
                        // timer keeps running, but its ticks skip updates while the player is not
                        // playing.
                        voicePlaying = false;
                        currentPosition = 0;
                        ImageplayOrPause(true);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void MediaStop() {
        // The timer is cancelled before the player is released, and a tick already under way
        // tolerates a released player.
        // A cancelled Timer cannot be scheduled again, hence the null that makes startVoice create
        // a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Also resets currentPosition and voicePlaying. voicePlayingPause is left for the caller
        // to clear.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            currentPosition = 0;
            mediaPlayer = null;
            voicePlaying = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same teardown as the on-screen back button, with result 1010. Other
        // keys get the default handling.
        LogUtils.e("AuditionLog", "onKeyDown = " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            MediaStop();
            if (headsetButtonReceiver != null) {
                unregisterReceiver(headsetButtonReceiver);
                headsetButtonReceiver = null;
            }
            setResult(1010);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleans up even when the activity ends another way. The leave paths already null the
        // receiver, so it is never unregistered twice.
        MediaStop();
        if (headsetButtonReceiver != null) {
            unregisterReceiver(headsetButtonReceiver);
            headsetButtonReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Runs on the Timer thread every second and copies the live play position into currentPosition
     * and the seek bar. playingPosition reads the field once into a local, so the null check and
     * the calls use the same player object. A player that MediaStop has already released gives -1
     * through the caught IllegalStateException.
     */
    class timerTaskScanning extends TimerTask {
        private int playingPosition() {
            MediaPlayer player = mediaPlayer;
            try {
                return (player != null && player.isPlaying()) ? player.getCurrentPosition() : -1;
            } catch (IllegalStateException e) {
                return -1;
            }
        }

        @Override
        public void run() {
            int position = playingPosition();
            // Updates only while the player is playing and voicePlaying is true. The view changes
            // are posted to the UI thread, since views are touched only there.
            if (position >= 0 && voicePlaying) {
                currentPosition = position;
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvProgress != null)
                            tvProgress.setProgress(currentPosition);
                        if (tvPosition != null) {
                            tvPosition.setText("" + MyUtils.secondToMinute(currentPosition / 1000));
                            tvPosition.setContentDescription("" + MyUtils.secondToMinuteContent(currentPosition / 1000));
                        }

                    }
                });
            }
        }
    }
}
