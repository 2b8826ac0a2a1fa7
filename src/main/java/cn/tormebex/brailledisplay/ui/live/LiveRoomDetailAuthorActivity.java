/*
 * Runs the host screen of an audio-only live room. It takes the room details from the launching
 * intent, fetches the comment history and the promoted-course panel, logs the host into NetEase
 * IM, and then requests an RTMP push URL. The start button builds an lsMediaCapture and streams
 * microphone audio. Each captured buffer goes into KrAudioMix as channel A and, while a call is
 * connected, is also pushed into the NetEase call, whose remote frames come back through
 * onPlayAudioFrame as channel B. Comments, gifts, viewer counts and panel changes arrive over MQTT
 * in setMessage, while isLiving and the call flags tie the SDK message codes, the call listener
 * and the buttons together.
 */
package cn.tormebex.brailledisplay.ui.live;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.audiomix.KrAudioMix;
import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.LivingCommentItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadAdvertiseInLiveBean;
import cn.tormebex.brailledisplay.http.bean.DownloadStartLiveInteractCommentBean;
import cn.tormebex.brailledisplay.http.bean.RequestAtartLiveRoomBean;
import cn.tormebex.brailledisplay.http.model.CreateorRefreshUserNeteaseAccountModel;
import cn.tormebex.brailledisplay.http.model.DownloadAdvertiseInLiveModel;
import cn.tormebex.brailledisplay.http.model.RequestAtartLiveRoomModel;
import cn.tormebex.brailledisplay.http.model.StartLiveInteractCommentModel;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.live.mqtt.IGetMessageCallBack;
import cn.tormebex.brailledisplay.ui.live.mqtt.MQTTService;
import cn.tormebex.brailledisplay.ui.live.mqtt.MqttCommentMessageBean;
import cn.tormebex.brailledisplay.ui.live.mqtt.MyServiceConnection;
import cn.tormebex.brailledisplay.ui.live.nim.NIMChatVideo;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCoursePayActivity;
import cn.tormebex.brailledisplay.ui.order.ConfirmOrderActivity;
import cn.tormebex.brailledisplay.utils.DialogUtils;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.LSMediaCapture.lsAudioCaptureCallback;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.netease.neliveplayer.playerkit.common.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.IAVChatPlayAudioCallBack;
import com.netease.nrtc.sdk.audio.AudioFrame;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//主播
public class LiveRoomDetailAuthorActivity extends BaseActivity implements StartLiveInteractCommentModel.StartLiveInteractCommentInterface, RequestAtartLiveRoomModel.RequestAtartLiveRoomInterface, CreateorRefreshUserNeteaseAccountModel.CreateorRefreshUserNeteaseAccountInterface, DownloadAdvertiseInLiveModel.DownloadAdvertiseInLiveInterface, lsMessageHandler, IGetMessageCallBack, IAVChatPlayAudioCallBack {
    @BindView(R.id.ll_author_status)
    LinearLayout llAuthorStatus;
    @BindView(R.id.iv_living_room_icon)
    RoundedImageView ivLivingRoomIcon;
    @BindView(R.id.tv_living_room_name)
    TextView tvLivingRoomName;
    @BindView(R.id.tv_living_room_author)
    TextView tvLivingRoomAuthor;
    @BindView(R.id.tv_living_room_count)
    TextView tvLivingRoomCount;
    @BindView(R.id.ll_living_room_close)
    LinearLayout llLivingRoomClose;
    @BindView(R.id.btn_start_living)
    TextView btnStartLiving;
    @BindView(R.id.rv_living_content)
    RecyclerView rvLivingContent;
    @BindView(R.id.iv_living_course_icon)
    ImageView ivLivingCourseIcon;
    @BindView(R.id.tv_living_course_title)
    TextView tvLivingCourseTitle;
    @BindView(R.id.tv_living_course_pay_fee)
    TextView tvLivingCoursePayFee;
    @BindView(R.id.ll_living_course_dialog)
    LinearLayout llLivingCourseDialog;
    @BindView(R.id.ll_live_share)
    LinearLayout llLiveShare;
    @BindView(R.id.tv_author_status)
    TextView tvAuthorStatus;

    /**
     * Created in initView and used only once, to load the comment history whose success callback
     * binds the MQTT service.
     */
    StartLiveInteractCommentModel startLiveInteractCommentModel;
    LivingCommentItemAdapter livingCommentItemAdapter;
    /**
     * Purchase state of the promoted item, taken from the advertise response and cleared by an "a"
     * MQTT message; it decides whether a panel click opens the hour list or the pay screen.
     */
    boolean hasPayed = false;

    List<DownloadStartLiveInteractCommentBean.DataBean.CommentList> commentLists = new ArrayList<>();
    /**
     * True while audio is being pushed. startAV sets it, and SDK message 24 sets it too unless a
     * hang-up is pending; the error codes, message 25 and reflshUI's callers clear it. reflshUI
     * reads it to choose button text and whether to notify the server of a stop.
     */
    boolean isLiving = false;
    RequestAtartLiveRoomModel requestAtartLiveRoomModel;

    int live_id;
    /**
     * Read from the "is_author" extra: any non-zero value starts the NetEase login path in
     * initView, only 1 lets the start button begin streaming, and 2 hides that button once a call
     * is established.
     */
    int isAuthor = 0;
    int enterCount = 0;
    int activityType = 0;


    CreateorRefreshUserNeteaseAccountModel createorRefreshUserNeteaseAccountModel;
    String liveName;
    String authorName;
    String imgUrl;

    DownloadAdvertiseInLiveModel downloadAdvertiseInLiveModel;

    /**
     * Filled by DownloadAdvertiseInLiveSuccess: type picks the panel's click target (1 and 2 are
     * courses, 3 an order, 4 an install) and its price unit, and typeId is sent as the course or
     * goods id.
     */
    int type;
    int typeId;
    float goodsFee;
    int goodsType;

    /***********************************************/
    private lsMediaCapture.LiveStreamingPara mLiveStreamingPara;
    /**
     * Stays null until RequestAtartLiveRoomSuccess stores the push URL, which is requested only
     * after a NIM login succeeds; startAV passes whatever value it holds to initLiveStream.
     */
    private String mliveStreamingURL = null;
    private lsMediaCapture mLSMediaCapture = null;

    /**
     * Result of the last initLiveStream call. onDestroy and initAudioLiving pass its negation to
     * uninitLsMediaCapture, so a capture whose init never succeeded is released with true.
     */
    private boolean m_liveStreamingInitFinished = false;

    /**
     * Non-null only between binding the MQTT service in DownloadStartLiveInteractCommentSuccess
     * and the first unbind. Each exit path nulls it after unbinding, so a later path does not
     * unbind it a second time, which Android rejects with an IllegalArgumentException.
     */
    private MyServiceConnection serviceConnection;

    String appDownloadUrl = "";
    KrAudioMix krAudioMix;

    /**
     * Holds the pending NIM login future; every callback outcome resets it to null.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    /*********************************************/

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room_detail;
    }

    @Override
    public void initView() {
        // Intent extras default to 0 or null when absent, so a missing live_id makes every later
        // request use room 0.
        Intent intent = getIntent();
        if (intent != null) {
            live_id = intent.getIntExtra("live_id", 0);
            isAuthor = intent.getIntExtra("is_author", 0);
            enterCount = intent.getIntExtra("enter_count", 0);
            liveName = intent.getStringExtra("live_name");
            authorName = intent.getStringExtra("author_name");
            imgUrl = intent.getStringExtra("img_url");
            activityType = intent.getIntExtra("activity_type", 0);
        }

        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, imgUrl, ivLivingRoomIcon);

        tvLivingRoomName.setText(liveName);
        tvLivingRoomAuthor.setText("主播：" + authorName);
        tvLivingRoomCount.setText(enterCount + "人在线");

        // Stores the room id in shared preferences, where other code can read it back.
        SPUtils.putInt("live_id", live_id);
        initSoundPool();

        // The list is emptied before the history request so that
        // DownloadStartLiveInteractCommentSuccess appends to an empty list.
        commentLists.clear();

        startLiveInteractCommentModel = new StartLiveInteractCommentModel(this, this);
        startLiveInteractCommentModel.KrZhiliaoDownloadStartLiveInteractComment(live_id, 0);

        requestAtartLiveRoomModel = new RequestAtartLiveRoomModel(this, this);
        createorRefreshUserNeteaseAccountModel = new CreateorRefreshUserNeteaseAccountModel(this, this);
        downloadAdvertiseInLiveModel = new DownloadAdvertiseInLiveModel(this, this);
        downloadAdvertiseInLiveModel.KrZhiliaoDownloadAdvertiseInLive(live_id);

        krAudioMix = new KrAudioMix();
        // Only a host logs into NIM: without a stored account it asks the server to create one,
        // whose success callback calls loginNIM; otherwise it logs in with the stored account and
        // token.
        if (isAuthor != 0) {
            btnStartLiving.setVisibility(View.VISIBLE);
            if (SPUtils.getString("netease_account", "").length() == 0) {
                createorRefreshUserNeteaseAccountModel.KrZhiliaoCreateorRefreshUserNeteaseAccount();
            } else {
                loginNIM(SPUtils.getString("netease_account", ""), SPUtils.getString("netease_token", ""));
            }
        }
    }

    //初始化提示音
    public void initSoundPool() {
        // A pool of at most 2 simultaneous streams, so a third gift sound played while two are
        // still sounding has to compete with them by priority. The four sample ids are kept in the
        // public fields that playAudio receives.
        soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 10);
        love = soundPool.load(this, R.raw.love, 1);
        lollies = soundPool.load(this, R.raw.lollies, 2);
        plane = soundPool.load(this, R.raw.plane, 3);
        rocket = soundPool.load(this, R.raw.rocket, 4);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the promoted-course panel each time the screen comes back to the foreground,
        // including on return from the pay or order screens, so hasPayed and the panel follow the
        // server's current state.
        downloadAdvertiseInLiveModel.KrZhiliaoDownloadAdvertiseInLive(live_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // There are three paths. While living, it stops and then uninits with false. If init never
        // finished, it uninits with true when a capture object exists. An initialized but idle
        // capture uninits with false.
        if (mLSMediaCapture != null && isLiving) {
            stopAV();
            mLSMediaCapture.uninitLsMediaCapture(false);
            mLSMediaCapture = null;
        } else if (!m_liveStreamingInitFinished) {
            if (mLSMediaCapture != null) {
                mLSMediaCapture.uninitLsMediaCapture(true);
            }
        } else if (mLSMediaCapture != null) {
            mLSMediaCapture.uninitLsMediaCapture(false);
            mLSMediaCapture = null;
        }
        if (isLiving) {
            isLiving = false;
        }
        // Ends any NIM call and drops the MQTT binding even if the close button or back key
        // already did; the null check keeps unbindService from being called twice.
        NIMChatVideo.getInstance().hangUp();
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        // Releasing the pool frees the loaded gift sounds; playAudio must not run after this.
        if (soundPool != null) {
            soundPool.release();
        }
    }

    // 推流 SDK 的消息码
    @Override
    public void handleMessage(int msgId, Object param) {
        // Message ids come from the streaming SDK. The failure cases all toast, clear isLiving and
        // call reflshUI, which stops streaming and tells the server that the live has stopped.
        switch (msgId) {
            case 2:
                KrUtils.toast("初始化直播失败，请检查网络");
                isLiving = false;
                reflshUI();
                break;
            case 3:
                KrUtils.toast("开始直播出错，请检查网络");
                isLiving = false;
                reflshUI();
                break;
            case 4:
                KrUtils.toast("停止直播出错，请检查网络");
                isLiving = false;
                reflshUI();
                break;
            case 5:
                KrUtils.toast("音频处理出错，请检查网络");
                isLiving = false;
                reflshUI();
                break;
            // This case and 17 leave isLiving unchanged until the user answers the dialog; either
            // button then stops the live through reflshUI.
            case 8: {
                DialogUtils.getInstance().DocumentHasReadDialog(this, "当前网络环境差，请检查你的网络！", "确定", "取消", new DialogUtils.DocumentHasReadInterface() {
                    @Override
                    public void DocumentHasReadShare() {
                        isLiving = false;
                        reflshUI();
                    }

                    @Override
                    public void DocumentHasReadDetail() {
                        isLiving = false;
                        reflshUI();
                    }
                });
                break;
            }
            case 12:
                KrUtils.toast("请检查麦克风的使用权限");
                isLiving = false;
                reflshUI();
                break;
            case 17: {
                KrUtils.toast("当前网络环境差");
                DialogUtils.getInstance().DocumentHasReadDialog(this, "当前网络环境差，请检查你的网络！", "确定", "取消", new DialogUtils.DocumentHasReadInterface() {
                    @Override
                    public void DocumentHasReadShare() {
                        isLiving = false;
                        reflshUI();
                    }

                    @Override
                    public void DocumentHasReadDetail() {
                        isLiving = false;
                        reflshUI();
                    }
                });
                break;
            }
            // Marks the stream live only when no call hang-up is pending; after a hang-up,
            // isVideoHangUp stays true until startAV runs again.
            case 24:
                if (!isVideoHangUp) {
                    isLiving = true;
                    reflshUI();
                }
                break;
            // After onVideoHangUp calls stopAV, the SDK's stop report arrives here with
            // isVideoHangUp true and streaming is restarted through startAV, which clears the
            // flag. Without a hang-up, the stop is treated as the end of the live.
            case 25:
                if (isVideoHangUp) {
                    if (mLSMediaCapture != null) {
                        startAV();
                    }
                } else {
                    KrUtils.toast("直播已停止");
                    isLiving = false;
                    reflshUI();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Brings the button and close control in line with isLiving. The view null checks let it run
     * safely whether or not the bound views are present.
     */
    public void reflshUI() {
        if (isLiving) {
            if (btnStartLiving != null) {
                btnStartLiving.setClickable(true);
                btnStartLiving.setText("结束直播");
                btnStartLiving.setBackgroundResource(R.drawable.button_background_e3e3e3_5dp);
            }

            if (llLivingRoomClose != null) {
                llLivingRoomClose.setVisibility(View.INVISIBLE);
            }

        } else {
            // The not-living branch also stops the capture and sends the stop-live request, so
            // every error path reaching here ends the stream both locally and on the server.
            if (mLSMediaCapture != null) {
                mLSMediaCapture.stopLiveStreaming();
            }

            if (btnStartLiving != null) {
                btnStartLiving.setClickable(true);
                btnStartLiving.setText("开始直播");
                btnStartLiving.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
            }
            if (llLivingRoomClose != null) {
                llLivingRoomClose.setVisibility(View.VISIBLE);
            }
            requestAtartLiveRoomModel.KrZhiliaoUploadStopLive(live_id);

        }
    }


    @OnClick({R.id.ll_living_room_close, R.id.btn_start_living, R.id.ll_living_course_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_living:
                // Only hosts with is_author equal to 1 can start or stop streaming; other values
                // leave the button inert.
                if (isAuthor == 1) {
                    initAudioLiving();
                }
                break;
            case R.id.ll_living_course_dialog:
                // Type 1 opens the hour list (request 1130) once paid, or the pay screen with
                // input_type 0 (request 1200). Type 2 opens the job hour list once paid, or the
                // pay screen with input_type 3 (request 1101). Type 3 goes straight to order
                // confirmation, passing typeId as both goods and course id. Type 4 downloads and
                // installs an app.
                if (type == 1) {
                    if (hasPayed) {
                        startActivityForResult(new Intent().setClass(this, GrandMasterCourseHourListActivity.class).putExtra("from_page", "30").putExtra("course_id", typeId), 1130);
                    } else {
                        startActivityForResult(new Intent().setClass(this, GrandMasterCoursePayActivity.class).putExtra("input_type", 0).putExtra("is_advertise", true).putExtra("course_id", typeId), 1200);
                    }
                } else if (type == 2) {
                    if (hasPayed) {
                        startActivity(new Intent().putExtra("course_id", typeId).setClass(this, JobAdvancedBlockCourseHourListActivity.class));
                    } else {
                        startActivityForResult(new Intent().setClass(this, GrandMasterCoursePayActivity.class).putExtra("input_type", 3).putExtra("is_advertise", true).putExtra("course_id", typeId), 1101);
                    }
                } else if (type == 3) {
                    startActivity(new Intent().putExtra("goods_id", typeId).putExtra("goods_type", goodsType).putExtra("course_type", type).putExtra("course_id", typeId).putExtra("price", goodsFee).setClass(this, ConfirmOrderActivity.class));
                } else if (type == 4) {
                    MyUtils.DownloadAndInstall(this, "https://downloads.example/app/app_package/reader.apk");
                }
                break;
            case R.id.ll_living_room_close:
                // Closing ends any NIM call and unbinds MQTT before returning result code 1000 to
                // the caller.
                NIMChatVideo.getInstance().hangUp();
                if (serviceConnection != null) {
                    unbindService(serviceConnection);
                    serviceConnection = null;
                }
                setResult(1000);
                finish();
                break;
        }
    }

    String nowPlstart = "0";

    @Override
    public void RequestAtartLiveRoomSuccess(RequestAtartLiveRoomBean.DataBean dataBean) {
        // The push URL stored here is what startAV streams to; until this response arrives,
        // mliveStreamingURL is null.
        mliveStreamingURL = dataBean.getNet_ease_pushUrl();
    }

    long clickTime = 0;

    private void initAudioLiving() {
        //使用外部音频源
        AVChatManager.getInstance().setExternalAudioSource(true);

        // Ignores a second press within one second: with clickTime 5000 and a press at 5600, the
        // 600 ms gap is under 1000 and the method returns. The button is then made unclickable
        // until a result or a dialog answer re-enables it.
        long nowTime = System.currentTimeMillis();
        if ((nowTime - clickTime) < 1000) {
            return;
        }
        clickTime = nowTime;
        btnStartLiving.setClickable(false);
        if (!isLiving) {
            lsMediaCapture.LsMediaCapturePara capture_para = new lsMediaCapture.LsMediaCapturePara();

            capture_para.setContext(getApplicationContext());
            capture_para.setMessageHandler(this);

            // Releases a capture left from an earlier start, passing true when its initLiveStream
            // never succeeded, before a new one is created.
            if (mLSMediaCapture != null) {
                mLSMediaCapture.uninitLsMediaCapture(!m_liveStreamingInitFinished);
            }
            mLSMediaCapture = new lsMediaCapture(capture_para);
            // Configures the stream as audio-only over RTMP; startAV reads these parameters.
            mLiveStreamingPara = new lsMediaCapture.LiveStreamingPara();
            mLiveStreamingPara.setStreamType(lsMediaCapture.StreamType.AUDIO);
            mLiveStreamingPara.setFormatType(lsMediaCapture.FormatType.RTMP);

            // startAV runs off the main thread. The toast is posted to the UI thread because
            // Android toasts need a looper, and on success startAV itself sets isLiving.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!startAV()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KrUtils.toast("直播开启失败，请检查你的网络");
                            }
                        });
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 1000 * 10);
                    }
                }
            }).start();
            // The button is switched to the stop state right away, before the background start
            // reports back; a failure later reaches reflshUI through the SDK message codes.
            btnStartLiving.setText("结束直播");
            btnStartLiving.setBackgroundResource(R.drawable.button_background_e3e3e3_5dp);
            llLivingRoomClose.setVisibility(View.INVISIBLE);
        } else {
            // When already live, the host must confirm. Confirming stops the capture, resets the
            // controls, tells the server the live stopped and turns the external NIM audio source
            // off. Cancelling only makes the button clickable again.
            DialogUtils.getInstance().DocumentHasReadDialog(this, "是否确定结束本次直播？", "确定", "取消", new DialogUtils.DocumentHasReadInterface() {
                @Override
                public void DocumentHasReadShare() {
                    KrUtils.toast("停止直播中，请稍等。。。");
                    stopAV();
                    btnStartLiving.setText("开始直播");
                    llLivingRoomClose.setVisibility(View.VISIBLE);
                    btnStartLiving.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
                    btnStartLiving.setClickable(true);
                    requestAtartLiveRoomModel.KrZhiliaoUploadStopLive(live_id);
                    AVChatManager.getInstance().setExternalAudioSource(false);
                }

                @Override
                public void DocumentHasReadDetail() {
                    btnStartLiving.setClickable(true);
                }
            });
        }
    }

    private boolean startAV() {
        // Reads mLSMediaCapture before the null check below, so callers must have built the
        // capture first, as initAudioLiving and message 25 do. The result is stored so that
        // onDestroy can tell an initialized capture from one that is not.
        m_liveStreamingInitFinished = mLSMediaCapture.initLiveStream(mLiveStreamingPara, mliveStreamingURL);
        if (mLSMediaCapture != null && m_liveStreamingInitFinished) {

            // The callback runs for each captured microphone buffer. While a call is connected the
            // raw buffer goes to NIM, and len/2 turns bytes into 16-bit mono samples (4096 bytes
            // give 2048) at 44100 Hz. The same buffer is then pushed to KrAudioMix as channel A
            // and passed to getMixSample, while channel B is filled by onPlayAudioFrame from the
            // call.
            mLSMediaCapture.setAudioRawDataCB(new lsAudioCaptureCallback() {
                @Override
                public void onAudioCapture(byte[] data, int len) {
                    if (isCalling) {//接通状态
                        AVChatManager.getInstance().pushExternalAudioData(data, len/2,44100,1,2 , true);
                    }
                    krAudioMix.pushChannelA(data, 44100);
                    krAudioMix.getMixSample(data);
                }
            });
            mLSMediaCapture.startLiveStreaming();
            // A successful start clears any pending hang-up and marks the stream live, so message
            // 24 and reflshUI see the new state.
            isVideoHangUp = false;
            isLiving = true;
            return true;
        } else {
            return m_liveStreamingInitFinished;
        }

    }

    /**
     * Set while a NIM call is ringing or connected; it decides whether captured audio is pushed
     * into the call.
     */
    boolean isCalling = false;
    /**
     * Raised by onVideoHangUp so that SDK message 25 restarts the stream instead of ending it;
     * startAV clears it.
     */
    boolean isVideoHangUp = false;
    boolean isUserHangUp = false;
    /**
     * Toggled by the call listener to tell a real remote hang-up, which toasts, from the one that
     * follows a reconnect; an MQTT "8" message sets it back to true.
     */
    boolean isUserRecalling = true;

    /**
     * Only asks the capture to stop; isLiving and the UI are updated later by the SDK message or
     * by the caller.
     */
    private void stopAV() {
        if (mLSMediaCapture != null) {
            mLSMediaCapture.stopLiveStreaming();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same cleanup as the close button and returns result 1000 before
        // passing the event on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            NIMChatVideo.getInstance().hangUp();
            if (serviceConnection != null) {
                unbindService(serviceConnection);
                serviceConnection = null;
            }
            setResult(1000);
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void DownloadStartLiveInteractCommentSuccess(DownloadStartLiveInteractCommentBean.DataBean dataBean) {
        tvLivingRoomCount.setText(dataBean.getEnter_count() + "人在线");
        List<DownloadStartLiveInteractCommentBean.DataBean.CommentList> data = dataBean.getComment_list();
        // The history list is reversed in place before it is appended, so the newest entry sits
        // last and the scroll below lands on it.
        Collections.reverse(data);
        commentLists.addAll(data);

        livingCommentItemAdapter = new LivingCommentItemAdapter(this, commentLists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLivingContent.setLayoutManager(linearLayoutManager);
        rvLivingContent.setAdapter(livingCommentItemAdapter);
        rvLivingContent.scrollToPosition(livingCommentItemAdapter.getItemCount() - 1);

        // The MQTT service is bound only after the adapter exists, so the setMessage callbacks
        // that come through this connection always find an adapter to notify.
        serviceConnection = new MyServiceConnection();
        serviceConnection.setIGetMessageCallBack(this);
        Intent service = new Intent(this, MQTTService.class);
        bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void UpStartLiveInteractCommentSuccess() {

    }

    @Override
    public void RequestAtartLiveRoomError() {

    }

    @Override
    public void RequestAtartLiveRoomFail(String message) {

    }

    @Override
    public void UploadStopLiveSuccess() {

    }

    @Override
    public void StartLiveInteractCommentFail(String message) {
        LogUtil.e("LiveRoomLog", "StartLiveInteractCommentFail message = " + message);
    }

    @Override
    public void StartLiveInteractCommentError() {
        LogUtil.e("LiveRoomLog", "StartLiveInteractCommentError message = ");
    }

    @Override
    public void setMessage(String message) { // 接受到留言了
        LogUtil.e("LiveRoomLog", "message = " + message);
        try {
            // Malformed JSON throws inside the try and is only printed, so one bad message cannot
            // stop later ones from being handled.
            MqttCommentMessageBean mqttCommentMessageBean = new Gson().fromJson(message, MqttCommentMessageBean.class);
            if (mqttCommentMessageBean != null) {
                String plstart = "";
                String pl = "";
                String comment = mqttCommentMessageBean.getPl();
                if (comment != null && comment.length() > 0) {
                    plstart = comment.substring(0, 1);
                    pl = comment.substring(1);
                }
                DownloadStartLiveInteractCommentBean.DataBean.CommentList commentList = null;
                LogUtil.e("LiveRoomLog", "plStart = " + plstart);
                nowPlstart = plstart;
                switch (plstart) {
                    // Tags 1 to 5 build a comment row: 1 carries the user's text, while 2 to 5 are
                    // gifts that play their sound and show fixed text. Tags 6, 7, 8 and "a" change
                    // state without adding a row, and any other tag is ignored.
                    case "1":
                        commentList = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, mqttCommentMessageBean.getNc(), 1, pl);
                        break;
                    case "2":
                        playAudio(love);
                        commentList = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, mqttCommentMessageBean.getNc(), 2, "送了一个喜欢");
                        break;
                    case "3":
                        playAudio(lollies);
                        commentList = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, mqttCommentMessageBean.getNc(), 3, "送了一个棒棒糖");
                        break;
                    case "4":
                        playAudio(plane);
                        commentList = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, mqttCommentMessageBean.getNc(), 4, "送了一个拖拉机");
                        break;
                    case "5":
                        playAudio(rocket);
                        commentList = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, mqttCommentMessageBean.getNc(), 5, "送了一个火箭");
                        break;
                    case "6":
                        tvLivingRoomCount.setText(pl + "人在线");
                        break;
                    case "7":
                        downloadAdvertiseInLiveModel.KrZhiliaoDownloadAdvertiseInLive(live_id);
                        break;
                    case "8":
                        LogUtil.e("LiveRoomLog", "Here!!!!!!!!!!888888888888");
                        isUserRecalling = true;
                        break;
                    case "a":
                        llLivingCourseDialog.setVisibility(View.GONE);
                        hasPayed = false;
                        break;
                    default:
                        break;
                }
                // Only comment and gift messages add a row. Notifying just the inserted position
                // and scrolling to the end keeps the newest message visible.
                if (commentList != null) {
                    commentLists.add(commentList);
                    livingCommentItemAdapter.notifyItemInserted(commentLists.size() - 1);
                    rvLivingContent.scrollToPosition(livingCommentItemAdapter.getItemCount() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /***********************************播放音效**********************************************/
    public SoundPool soundPool;

    public int love;

    public int lollies;
    public int plane;
    public int rocket;

    public void playAudio(int id) {
        // Plays the given sample once (loop 0) at normal rate 1 and volume 0.2 in both channels
        // with priority 1. The id must be one returned by initSoundPool's loads.
        soundPool.play(id, 0.2f, 0.2f, 1, 0, 1f);
    }
    /************************************************************************/

    /*************************************NIM视频连线*****************************************/


    @Override
    public boolean onPlayAudioFrame(AudioFrame audioFrame) {
        // The frame size in bytes is channels × samples per channel × bytes per sample; a mono
        // frame of 441 samples at 2 bytes gives 1 × 441 × 2 = 882. Those bytes are copied out of
        // the buffer and fed to the mixer as channel B at the frame's own sample rate, and the
        // frame is reported as handled.
        int length = audioFrame.getChannels() * audioFrame.getSamplesPerChannel() * audioFrame.getBytesPerSample();

        byte[] remote = new byte[length];
        ByteBuffer byteBuffer = audioFrame.getData();
        byteBuffer.get(remote, 0, length);
        krAudioMix.pushChannelB(remote, audioFrame.getSamplesPerSec());
        return true;
    }


    /**
     * Drives the call state. An incoming call is accepted automatically and raises isCalling. An
     * established call updates the status text and registers this activity for remote audio
     * frames. Losing the channel resets the flags and re-initializes NIM so the host can take the
     * next call.
     */
    NIMChatVideo.NIMVideoEventListener nimVideoEventListener = new NIMChatVideo.NIMVideoEventListener() {
        @Override
        public void onVideoCalling() {
            isCalling = true;
            NIMChatVideo.getInstance().receiveInComingCall();
        }

        @Override
        public void onCallingError(int code) {
            Log.e("LiveRoomLog", "onCallingError code = " + code);

        }

        @Override
        public void onCallEstablished() {
            if (tvAuthorStatus != null) {
                tvAuthorStatus.setText("主播已连麦");
            }
            if (llAuthorStatus != null) {
                llAuthorStatus.setContentDescription("主播已连麦");
            }
            if (isAuthor == 2 && btnStartLiving != null) {
                btnStartLiving.setVisibility(View.INVISIBLE);
            }
            // 通话建立
            isUserRecalling = false;

            AVChatManager.getInstance().registerPlayAudioCallBack(LiveRoomDetailAuthorActivity.this);
        }

        @Override
        public void onLeaveChannel() {
            if (tvAuthorStatus != null) {
                tvAuthorStatus.setText("等待主播连麦");
            }
            if (llAuthorStatus != null) {
                llAuthorStatus.setContentDescription("等待主播连麦");
            }
            KrUtils.toast("对方已断开，请检查网络");
            isCalling = false;
            isUserRecalling = true;
            NIMChatVideo.getInstance().hangUp();
            NIMChatVideo.getInstance().init(nimVideoEventListener);

        }

        @Override
        public void onVideoHangUp() {
            if (tvAuthorStatus != null) {
                tvAuthorStatus.setText("等待主播连麦");
            }
            if (llAuthorStatus != null) {
                llAuthorStatus.setContentDescription("等待主播连麦");
            }
            // The hang-up stops the stream; with isVideoHangUp set, the stop message from the SDK
            // restarts it through startAV. After an established call, isUserRecalling is false, so
            // the toast shows and the flag returns to true; otherwise it is flipped to false.
            isVideoHangUp = true;
            isUserHangUp = true;
            isCalling = false;
            // 通话结束
            if (!isUserRecalling) {
                KrUtils.toast("对方已挂断");
                isUserRecalling = true;
            } else {
                isUserRecalling = false;
            }
            stopAV();

        }
    };

    @Override
    public void CreateorRefreshUserNeteaseAccountSuccess(String accid, String token) {
        // A newly created or refreshed account is used at once, and loginNIM stores it on success.
        loginNIM(accid, token);
    }

    @Override
    public void CreateorRefreshUserNeteaseAccountFail(String message) {
        LogUtil.e("LiveRoomLog", "message is" + message);
    }

    @Override
    public void CreateorRefreshUserNeteaseAccountError() {

    }


    public void loginNIM(final String netease_account, final String netease_token) {
        // 登录
        loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(netease_account, netease_token));
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                loginRequest = null;
                SPUtils.putString("netease_account", netease_account);
                SPUtils.putString("netease_token", netease_token);
                llAuthorStatus.setVisibility(View.VISIBLE);
                NIMChatVideo.getInstance().init(nimVideoEventListener);
                requestAtartLiveRoomModel.KrZhiliaoRequestStartLiveRoom(live_id);
                NIMClient.toggleNotification(SPUtils.getBoolean("sb_notify_toggle", true));
                NIMClient.updateStatusBarNotificationConfig(SPUtils.getConfig("KEY_STATUS_BAR_NOTIFICATION_CONFIG"));
            }

            @Override
            public void onFailed(int code) {
                loginRequest = null;
                if (code == 302 || code == 404) {
                    createorRefreshUserNeteaseAccountModel.KrZhiliaoCreateorRefreshUserNeteaseAccount();
                }
            }

            @Override
            public void onException(Throwable exception) {
                loginRequest = null;
            }
        });
    }

    /************************************************************************/

    @Override
    public void DownloadAdvertiseInLiveSuccess(DownloadAdvertiseInLiveBean.DataBean dataBean) {
        // The panel is shown only when a course name is present. The fields are stored even when
        // it is hidden, so a click handler still sees the latest type and ids.
        if (dataBean.getCourse_name() != null && dataBean.getCourse_name().length() > 0) {
            llLivingCourseDialog.setVisibility(View.VISIBLE);
        } else {
            llLivingCourseDialog.setVisibility(View.GONE);
        }
        hasPayed = dataBean.isHas_payed();
        type = dataBean.getType();
        typeId = dataBean.getType_id();
        goodsFee = dataBean.getCourse_fee();
        goodsType = dataBean.getGoods_type();
        appDownloadUrl = dataBean.getApp_download_url();
        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, dataBean.getImage_url(), ivLivingCourseIcon);
        tvLivingCourseTitle.setText(dataBean.getCourse_name());
        // Types 3 and 4 show the price in yuan and types 1 and 2 in 知币; a fee of 9.9 with type 3
        // reads "直播价9.9元". Other types leave the fee text and description unchanged.
        if (type == 3 || type == 4) {
            tvLivingCoursePayFee.setText("直播价" + dataBean.getCourse_fee() + "元");
            llLivingCourseDialog.setContentDescription(dataBean.getCourse_name() + "直播价" + dataBean.getCourse_fee() + "元, 双击立即购买");
        } else if (type == 1 || type == 2) {
            tvLivingCoursePayFee.setText("直播价" + dataBean.getCourse_fee() + "知币");
            llLivingCourseDialog.setContentDescription(dataBean.getCourse_name() + "直播价" + dataBean.getCourse_fee() + "知币, 双击立即购买");
        }
    }

    @Override
    public void DownloadAdvertiseInLiveFail(String message) {
        LogUtil.e("LiveRoomLog", "message is: " + message);
        // The server message "no user" opens the logout dialog from BaseActivity; other failures
        // are only logged.
        if (message.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadAdvertiseInLiveError() {

    }

}
