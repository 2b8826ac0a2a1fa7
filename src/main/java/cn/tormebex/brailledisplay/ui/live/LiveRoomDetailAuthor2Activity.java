/*
 * Shows a live room to a viewer who joins the host over an audio call and follows comments, gifts
 * and a promoted product. initView reads the room details from the Intent, fetches the comment
 * history and the promotion, and logs into the IM service. Login uses an account cached in SPUtils
 * or one the server creates, and a successful login asks the server for the partner account, which
 * outGoingCalling then calls. Once the history arrives, the activity binds MQTTService, and
 * setMessage handles each live message according to the first character of its payload. Call state
 * lives in avChatData and isCalling. The close button, the back key and onDestroy each hang up,
 * unregister the call observers and unbind the service.
 */
package cn.tormebex.brailledisplay.ui.live;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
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
import cn.tormebex.brailledisplay.ui.live.nim.SimpleAVChatStateObserver;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCoursePayActivity;
import cn.tormebex.brailledisplay.ui.order.ConfirmOrderActivity;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.neliveplayer.playerkit.common.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for four HTTP models and for the MQTT message callback. Each model is built
 * in initView with this activity as its callback target, so its Success, Fail and Error methods
 * below run when its request completes.
 */
public class LiveRoomDetailAuthor2Activity extends BaseActivity implements StartLiveInteractCommentModel.StartLiveInteractCommentInterface, RequestAtartLiveRoomModel.RequestAtartLiveRoomInterface, CreateorRefreshUserNeteaseAccountModel.CreateorRefreshUserNeteaseAccountInterface, DownloadAdvertiseInLiveModel.DownloadAdvertiseInLiveInterface, IGetMessageCallBack {


    /**
     * Created only in DownloadStartLiveInteractCommentSuccess. The MQTT service is bound after
     * that point, so setMessage can rely on this adapter being set.
     */
    LivingCommentItemAdapter livingCommentItemAdapter;
    @BindView(R.id.ll_live_share)
    LinearLayout llLiveShare;
    @BindView(R.id.tv_living_room_name)
    TextView tvLivingRoomName;
    @BindView(R.id.ll_living_room_close)
    LinearLayout llLivingRoomClose;
    @BindView(R.id.tv_living_room_author)
    TextView tvLivingRoomAuthor;
    @BindView(R.id.tv_living_room_count)
    TextView tvLivingRoomCount;
    @BindView(R.id.iv_living_room_icon)
    RoundedImageView ivLivingRoomIcon;
    @BindView(R.id.ll_author_status)
    LinearLayout llAuthorStatus;
    @BindView(R.id.rv_living_content)
    RecyclerView rvLivingContent;

    @BindView(R.id.tv_author_status)
    TextView tvAuthorStatus;
    String authorName;
    @BindView(R.id.tv_living_course_title)
    TextView tvLivingCourseTitle;
    @BindView(R.id.tv_living_course_pay_fee)
    TextView tvLivingCoursePayFee;
    @BindView(R.id.iv_living_course_icon)
    ImageView ivLivingCourseIcon;
    @BindView(R.id.btn_start_living)
    TextView btnStartLiving;
    @BindView(R.id.ll_living_course_dialog)
    LinearLayout llLivingCourseDialog;
    /**
     * The SoundPool and the four sound IDs that load returns are created in initSoundPool.
     * setMessage passes the IDs to playAudio, and onDestroy releases the pool.
     */
    public SoundPool soundPool;
    public int love, lollies, plane, rocket;
    StartLiveInteractCommentModel startLiveInteractCommentModel;
    RequestAtartLiveRoomModel requestAtartLiveRoomModel;
    DownloadAdvertiseInLiveModel downloadAdvertiseInLiveModel;
    /**
     * The partner's IM account, set by RequestAtartLiveRoomSuccess. The network-change redial and
     * the type "8" MQTT redial call this account again.
     */
    String livingNetAccount;
    /**
     * Set when call2 succeeds. hangUp only ends a call on the SDK side while this holds a value.
     */
    private AVChatData avChatData;
    private AbortableFuture<LoginInfo> loginRequest;
    CreateorRefreshUserNeteaseAccountModel createorRefreshUserNeteaseAccountModel;
    String liveName;
    String imgUrl;
    /**
     * Backing list shared with the adapter. The history is appended in reversed server order, and
     * live MQTT comments are added at the end.
     */
    List<DownloadStartLiveInteractCommentBean.DataBean.CommentList> commentLists = new ArrayList<>();
    int live_id;
    int enterCount = 0;
    /**
     * Non-null only while MQTTService is bound. Every teardown path checks it and then nulls it,
     * so close, back and onDestroy do not unbind the same connection twice.
     */
    private MyServiceConnection serviceConnection;
    /**
     * Holds the delayed redial posted by MQTT type "8". onDestroy clears it so a redial cannot run
     * after the activity is gone.
     */
    private final Handler redialHandler = new Handler();
    /**
     * True from onCallEstablished until a hangup, a remote hangup or a channel leave. It decides
     * whether the disconnect toasts are shown.
     */
    boolean isCalling = false;
    /**
     * Only logs the callee's answer. The busy, reject and agree branches take no action.
     */
    Observer<AVChatCalleeAckEvent> callAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            // 对方接听
            LogUtil.e("sunnn", "ackInfo.getEvent() = " + ackInfo.getEvent());
            if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY
                    || ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                // 对方忙或者拒绝
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                // 对方同意
            }
        }
    };
    /**
     * Runs when the other side hangs up. It clears isCalling, registers the observers again, and
     * puts the start button back into its disabled waiting state.
     */
    Observer<AVChatCommonEvent> callHangupObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent hangUpInfo) {
            LogUtil.e("sunnn", "onEvent = " + hangUpInfo.getChatId() + " === " + hangUpInfo.getAccount() + " ----" + hangUpInfo.getExtra());
            isCalling = false;
            registerObserves(true);
            // The view reference is checked because this callback comes from the SDK and can
            // arrive when the view field is null.
            if (btnStartLiving != null) {
                btnStartLiving.setText("请等待主持人开启直播");
                btnStartLiving.setVisibility(View.VISIBLE);
                btnStartLiving.setEnabled(false);
            }
        }
    };
    /**
     * Follows the call's lifecycle and network changes. It is registered and unregistered together
     * with the other two observers through registerObserves.
     */
    private SimpleAVChatStateObserver avchatStateObserver = new SimpleAVChatStateObserver() {
        @Override
        public void onCallEstablished() {
            isCalling = true;
            if (tvAuthorStatus != null) {
                tvAuthorStatus.setText("主播已连麦");
            }
            if (llAuthorStatus != null) {
                llAuthorStatus.setContentDescription("主播已连麦");
            }
            if (btnStartLiving != null) {
                btnStartLiving.setVisibility(View.INVISIBLE);
            }

            // Turns the audience role off once the call is connected, after the UI has been
            // switched to the "connected" state.
            AVChatManager.getInstance().enableAudienceRole(false);
        }


        @Override
        public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
            super.onReportSpeaker(speakers, mixedEnergy);
        }

        @Override
        public void onDisconnectServer(int code) {
            LogUtils.e("sunnnn", "onDisconnectServer = " + code);
            super.onDisconnectServer(code);
        }

        @Override
        public void onConnectionTypeChanged(int netType) {
            LogUtils.e("sunnnn", "onConnectionTypeChanged = " + netType);
            // A change to type 70 during a call only warns the user. Types 20 or 30 tear the call
            // down and redial, whether or not a call was active.
            if (isCalling && netType == 70) {
                KrUtils.toast("网络已断开！");
            } else if (netType == 20 || netType == 30) {
                hangUp();
                /**
                 * 重拨
                 */
                registerObserves(true);
                outGoingCalling(livingNetAccount, AVChatType.AUDIO);
            }
            super.onConnectionTypeChanged(netType);
        }

        @Override
        public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
            LogUtils.e("sunnn", "quality = " + quality + "   " + stats.rtt + "   " + stats.audioLostRate + " " + stats.videoLostRate);
            super.onNetworkQuality(account, quality, stats);
        }

        @Override
        public void onLeaveChannel() {
            // Acts only when a call had been established. It resets the start button so the viewer
            // waits for the host again.
            if (isCalling) {
                isCalling = false;
                KrUtils.toast("对方已断开，请检查网络");
                if (btnStartLiving != null) {
                    btnStartLiving.setText("请等待主持人开启直播");
                    btnStartLiving.setVisibility(View.VISIBLE);
                    btnStartLiving.setEnabled(false);
                }
            }
            super.onLeaveChannel();
        }

        @Override
        public void onAudioRecordingCompletion(String filePath) {

        }

        @Override
        public void onAVRecordingCompletion(String account, String filePath) {

        }
    };

    /**
     * Adds or removes the state, hangup and callee-ack observers as a group, so all three always
     * share one registration state.
     */
    private void registerObserves(boolean register) {
        AVChatManager.getInstance().observeAVChatState(avchatStateObserver, register);
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, register);
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, register);
    }

    @Override
    public void initView() {

        /**
         * 获取Intent传来的数据
         *
         */
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave the defaults in place: room 0 and a count of 0 online.
            live_id = intent.getIntExtra("live_id", 0);
            enterCount = intent.getIntExtra("enter_count", 0);
            liveName = intent.getStringExtra("live_name");
            authorName = intent.getStringExtra("author_name");
            imgUrl = intent.getStringExtra("img_url");
        }

        /**
         * 详情初始设置
         */
        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, imgUrl, ivLivingRoomIcon);
        tvLivingRoomName.setText(liveName);
        tvLivingRoomAuthor.setText("主播：" + authorName);
        tvLivingRoomCount.setText(enterCount + "人在线");

        // Saves the current room ID in shared preferences.
        SPUtils.putInt("live_id", live_id);

        /**
         * 音效初始化
         */
        initSoundPool();
        /**
         * 清除评论列表
         */
        commentLists.clear();

        /**
         * 请求评论信息
         */
        startLiveInteractCommentModel = new StartLiveInteractCommentModel(this, this);
        // Fetches the comment history. Its success callback also builds the list adapter and
        // starts the MQTT subscription.
        startLiveInteractCommentModel.KrZhiliaoDownloadStartLiveInteractComment(live_id, 0);


        /**
         * 请求连麦对象
         */
        requestAtartLiveRoomModel = new RequestAtartLiveRoomModel(this, this);

        /**
         * 网易账户Model
         */
        createorRefreshUserNeteaseAccountModel = new CreateorRefreshUserNeteaseAccountModel(this, this);
        /**
         * 直播配置Model
         */
        downloadAdvertiseInLiveModel = new DownloadAdvertiseInLiveModel(this, this);
        // First promotion fetch. onResume fetches it again each time the activity comes back to
        // the foreground.
        downloadAdvertiseInLiveModel.KrZhiliaoDownloadAdvertiseInLive(live_id);

        btnStartLiving.setVisibility(View.VISIBLE);
        /**
         * 本地存在账户信息使用本地，否则重新获取
         */
        if (SPUtils.getString("netease_account", "").length() == 0) {
            createorRefreshUserNeteaseAccountModel.KrZhiliaoCreateorRefreshUserNeteaseAccount();
        } else {
            loginNIM(SPUtils.getString("netease_account", ""), SPUtils.getString("netease_token", ""));
        }
    }

    /**
     * 初始化音效池
     */
    public void initSoundPool() {
        // Up to two sounds play at once, on the system audio stream.
        soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 10);
        // load 返回音效 ID，播放时使用
        love = soundPool.load(this, R.raw.love, 1);
        lollies = soundPool.load(this, R.raw.lollies, 2);
        plane = soundPool.load(this, R.raw.plane, 3);
        rocket = soundPool.load(this, R.raw.rocket, 4);
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume keeps hasPayed and the panel current after returning from the
        // purchase screens launched in onViewClicked.
        downloadAdvertiseInLiveModel.KrZhiliaoDownloadAdvertiseInLive(live_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending redials are removed first so none can start a new call after the teardown below.
        redialHandler.removeCallbacksAndMessages(null);
        hangUp();
        registerObserves(false);
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room_detail;
    }

    @Override
    public void initPresenter() {

    }


    /**
     * These fields are filled by DownloadAdvertiseInLiveSuccess and read when the promotion panel
     * is tapped. Until the first response, type is 0, which matches no branch, so a tap does
     * nothing.
     */
    int type;
    int typeId;
    float goodsFee;
    int goodsType;
    boolean hasPayed = false;

    @OnClick({R.id.ll_living_room_close, R.id.ll_living_course_dialog})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.ll_living_room_close://返回键
                // Same teardown as the back key, followed by result code 1000 for the caller.
                hangUp();
                registerObserves(false);

                if (serviceConnection != null) {
                    unbindService(serviceConnection);
                    serviceConnection = null;
                }
                setResult(1000);
                finish();
                break;
            case R.id.ll_living_course_dialog:
                //弹出课程

                if (type == 1) {
                    if (hasPayed) {
                        startActivityForResult(new Intent().setClass(this, GrandMasterCourseHourListActivity.class).putExtra("from_page", "30").putExtra("course_id", typeId),
                                1130);
                    } else {
                        startActivityForResult(new Intent().setClass(this, GrandMasterCoursePayActivity.class).putExtra("input_type", 0).putExtra("is_advertise", true).putExtra("course_id", typeId),
                                1200);
                    }
                } else if (type == 2) {
                    if (hasPayed) {
                        startActivity(new Intent().putExtra("course_id", typeId).setClass(this, JobAdvancedBlockCourseHourListActivity.class));
                    } else {
                        startActivityForResult(new Intent().setClass(this, GrandMasterCoursePayActivity.class).putExtra("input_type", 3).putExtra("is_advertise", true).putExtra("course_id", typeId),
                                1101);
                    }
                } else if (type == 3) {
                    // Type 3 opens order confirmation. The same typeId is sent as both goods_id
                    // and course_id, along with goodsType and goodsFee.
                    startActivity(new Intent().putExtra("goods_id", typeId).putExtra("goods_type", goodsType).putExtra("course_type", type)
                            .putExtra("course_id", typeId).putExtra("price", goodsFee).setClass(this, ConfirmOrderActivity.class));
                } else if (type == 4) {
                    // Type 4 downloads and installs an app. The built-in address is used when the
                    // server sent no download URL or an empty one.
                    MyUtils.DownloadAndInstall(this, appDownloadUrl != null && appDownloadUrl.length() > 0 ? appDownloadUrl : "https://krbrailledisplay.oss-cn-beijing.aliyuncs.com/app/app_package/zhiliaosr.apk");
                }
                break;
            case R.id.btn_start_living:

                break;
            default:
                break;
        }
    }


    @Override
    public void StartLiveInteractCommentError() {

    }

    @Override
    public void RequestAtartLiveRoomSuccess(RequestAtartLiveRoomBean.DataBean AtartLiveRoomDataBean) {
        /**
         * 获取对方网易云信账号
         */
        livingNetAccount = AtartLiveRoomDataBean.getPartner_netease_account();
        outGoingCalling(livingNetAccount, AVChatType.AUDIO);
    }

    @Override
    public void RequestAtartLiveRoomFail(String message) {

    }

    @Override
    public void RequestAtartLiveRoomError() {

    }

    @Override
    public void StartLiveInteractCommentFail(String message) {

    }


    @Override
    public void UploadStopLiveSuccess() {
    }

    @Override
    public void UpStartLiveInteractCommentSuccess() {

    }

    @Override
    public void DownloadStartLiveInteractCommentSuccess(DownloadStartLiveInteractCommentBean.DataBean startLiveInteractCommentDates) {
        /**
         * 刷新直播间在线人数
         */
        tvLivingRoomCount.setText(startLiveInteractCommentDates.getEnter_count() + "人在线");

        // The server list is reversed in place before it is appended. The view then scrolls to the
        // last item, which is also where setMessage adds new comments.
        List<DownloadStartLiveInteractCommentBean.DataBean.CommentList> tmpCommentLists = startLiveInteractCommentDates.getComment_list();
        Collections.reverse(tmpCommentLists);
        commentLists.addAll(tmpCommentLists);
        // A new adapter is built on each history response; initView requests the history once.
        livingCommentItemAdapter = new LivingCommentItemAdapter(LiveRoomDetailAuthor2Activity.this, commentLists);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rvLivingContent.setLayoutManager(linearLayoutManager3);
        rvLivingContent.setAdapter(livingCommentItemAdapter);
        rvLivingContent.scrollToPosition(livingCommentItemAdapter.getItemCount() - 1);//最新插入的内容


        /**
         * 订阅MQTTService
         */
        serviceConnection = new MyServiceConnection();
        serviceConnection.setIGetMessageCallBack(LiveRoomDetailAuthor2Activity.this);
        Intent intent = new Intent(LiveRoomDetailAuthor2Activity.this, MQTTService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: hang up, unregister the observers, unbind the service and finish with result
        // 1000, as the close button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            hangUp();
            registerObserves(false);

            if (serviceConnection != null) {
                unbindService(serviceConnection);
                serviceConnection = null;
            }
            setResult(1000);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 接收订阅信息，pl 的首字符为消息类型，其余为内容
     *
     * @param message
     */
    @Override
    public void setMessage(String message) {
        LogUtil.e("sunnn", "message = " + message);

        try {
            // Any parse or handling error inside this block is caught and only printed, so a
            // malformed message is dropped.
            MqttCommentMessageBean mqttMessageBean = new Gson().fromJson(message, MqttCommentMessageBean.class);
            if (mqttMessageBean != null) {
                String plStart = mqttMessageBean.getPl();
                String pl = "";
                // The first character is the message type and the rest is the content: "1hello"
                // gives type "1" and content "hello". A null or empty payload gives type "", which
                // matches no case.
                if (plStart != null && plStart.length() > 0) {
                    pl = plStart.substring(0, 1);
                    plStart = plStart.substring(1);
                } else {
                    plStart = "";
                }

                LogUtil.e("sunnn", "plStart = " + pl);
                DownloadStartLiveInteractCommentBean.DataBean.CommentList comment_list = null;
                // Types 1 to 5 add a comment (1 shows the content; 2 to 5 are gifts and also play
                // a sound). Type 6 sets the online count from the content: "612" shows "12人在线".
                // Type 7 refetches the promotion, 8 redials after a delay, and "a" hides the
                // promotion panel. Any other type is ignored.
                switch (pl) {
                    case "1":
                        comment_list = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, mqttMessageBean.getNc(), 1, plStart);
                        break;
                    case "2":
                        playAudio(love);
                        comment_list = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, mqttMessageBean.getNc(), 2, "送了一个喜欢");
                        break;
                    case "3":
                        playAudio(lollies);
                        comment_list = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, mqttMessageBean.getNc(), 3, "送了一个棒棒糖");
                        break;
                    case "4":
                        playAudio(plane);
                        comment_list = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, mqttMessageBean.getNc(), 4, "送了一个拖拉机");
                        break;
                    case "5":
                        playAudio(rocket);

                        comment_list = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, mqttMessageBean.getNc(), 5, "送了一个火箭");
                        break;
                    case "6":
                        tvLivingRoomCount.setText(plStart+"人在线");
                        break;
                    case "7":
                        downloadAdvertiseInLiveModel.KrZhiliaoDownloadAdvertiseInLive(live_id);
                        break;
                    case "8":
                        // Waits 2000 ms, then hangs up, registers the observers again and calls
                        // the saved partner account. The task is posted on redialHandler so
                        // onDestroy can cancel it.
                        redialHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.e("sunnn","Here!!!88888888888888888888");
                                hangUp();
                                registerObserves(true);
                                outGoingCalling(livingNetAccount, AVChatType.AUDIO);
                            }
                        }, 2000);

                        break;
                    case "a":
                        llLivingCourseDialog.setVisibility(View.GONE);
                        // Also clears hasPayed, so a later fetch that shows the panel again must
                        // report the paid state anew.
                        hasPayed=false;
                        break;
                }
                // Only types 1 to 5 reach this step. The item is appended, a single insertion is
                // reported to the adapter, and the list scrolls to the new last row.
                if (comment_list != null) {
                    commentLists.add(comment_list);
                    livingCommentItemAdapter.notifyItemInserted(commentLists.size() - 1);
                    rvLivingContent.scrollToPosition(livingCommentItemAdapter.getItemCount() - 1);//最新插入的内容
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放音效方法
     *
     * @param strSound
     */
    public void playAudio(int strSound) {
        //播放soundId资源 左右声道 优先级 是否循环 速率
        soundPool.play(strSound, 0.2f, 0.2f, 1, 0, 1);
    }

    /**
     * 通知对方
     *
     * @param account  对方账号
     * @param callType 音视频
     */
    public void outGoingCalling(final String account, final AVChatType callType) {
        // Carries the callee's account in the notification's extendMessage, with forceKeepCalling
        // off.
        AVChatNotifyOption notifyOption = new AVChatNotifyOption();
        notifyOption.extendMessage = account;
        notifyOption.forceKeepCalling = false;
        // Enables RTC, then sets up audio only (video off) with the speaker on before dialing.
        // hangUp disables RTC again, so each new call passes through this method.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().disableVideo();
        AVChatManager.getInstance().setSpeaker(true);
        // On success the returned chat data is saved for hangUp. Failures and exceptions are only
        // logged; no retry is made from here.
        AVChatManager.getInstance().call2(account, callType, notifyOption, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                avChatData = data;
                LogUtil.e("code", "onSuccess:" + data.getAccount() + "--------" + data.getChatId());
            }

            @Override
            public void onFailed(int code) {
                LogUtil.e("code", "code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.e("code", "exception:" + exception.toString());
            }
        });
    }

    /**
     * Ends the SDK call only if call2 has succeeded. In every case it then clears isCalling,
     * unregisters all observers and disables RTC, so a caller that redials must call
     * registerObserves(true) first.
     */
    public void hangUp() {

        if (avChatData != null) {
            AVChatManager.getInstance().hangUp2(avChatData.getChatId(), new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }
        isCalling = false;
        LogUtils.e("sunnn", "isCalling = " + isCalling);
        registerObserves(false);
        AVChatManager.getInstance().disableRtc();
    }

    /**
     * 点对点，登录云信
     *
     * @param netAccount
     */
    public void loginNIM(String netAccount, String token) {
        // The login result arrives on the callback. Each branch clears loginRequest so no finished
        // request is left referenced.
        loginRequest = NIMClient.getService(AuthService.class).login(
                new LoginInfo(netAccount, token));
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {
                loginRequest = null;
                // The credentials are cached only after a successful login, so the next visit can
                // skip creating an account.
                SPUtils.putString("netease_account", netAccount);
                SPUtils.putString("netease_token", token);

                // Observers are registered before the partner account is requested, so they are in
                // place before RequestAtartLiveRoomSuccess places the call.
                registerObserves(true);

                        btnStartLiving.setText("请等待主持人开启直播");
                        btnStartLiving.setEnabled(false);
                        requestAtartLiveRoomModel.KrZhiliaoRequestStartLiveRoom(live_id);

                // Applies the saved notification switch (on by default) and the saved status-bar
                // notification config.
                NIMClient.toggleNotification(SPUtils.getBoolean("sb_notify_toggle", true));
                NIMClient.updateStatusBarNotificationConfig(SPUtils.getConfig("KEY_STATUS_BAR_NOTIFICATION_CONFIG"));
            }

            @Override
            public void onFailed(int code) {
                loginRequest = null;
                // Failure codes 302 or 404 ask the server to create or refresh the account. Its
                // success callback logs in again with the new credentials.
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

    @Override
    public void CreateorRefreshUserNeteaseAccountSuccess(String account, String token) {
        // Completes the account path started in initView or after a rejected login.
        loginNIM(account, token);

    }

    @Override
    public void CreateorRefreshUserNeteaseAccountFail(String message) {
        LogUtil.e("sunnn", "message is" + message);
    }

    @Override
    public void CreateorRefreshUserNeteaseAccountError() {
    }

    /**
     * Starts empty, so a type 4 tap before the first promotion response uses the built-in download
     * address.
     */
    String appDownloadUrl = "";
    @Override
    public void DownloadAdvertiseInLiveSuccess(DownloadAdvertiseInLiveBean.DataBean advertiseInLiveBean) {

        /**
         * 有课程名时显示
         */
        if (advertiseInLiveBean.getCourse_name() != null && advertiseInLiveBean.getCourse_name().length() > 0) {
            llLivingCourseDialog.setVisibility(View.VISIBLE);
        } else {
            llLivingCourseDialog.setVisibility(View.GONE);
        }
        hasPayed = advertiseInLiveBean.isHas_payed();
        /**
         * 类型
         */
        type = advertiseInLiveBean.getType();
        typeId = advertiseInLiveBean.getType_id();
        /**
         * 课程费用
         */
        goodsFee = advertiseInLiveBean.getCourse_fee();
        /***
         * goodsType
         */
        goodsType = advertiseInLiveBean.getGoods_type();
        /**
         * 下载链接
         */
        appDownloadUrl=advertiseInLiveBean.getApp_download_url();
        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, advertiseInLiveBean.getImage_url(), ivLivingCourseIcon);
        tvLivingCourseTitle.setText(advertiseInLiveBean.getCourse_name());
        // Types 3 and 4 show the price in yuan, and types 1 and 2 in 知币. The content description
        // repeats the name and price for accessibility. For example, a fee of 30 on type 1 shows
        // "直播价30知币". Other types leave the previous price text in place.
        if (type == 3 || type == 4) {
            tvLivingCoursePayFee.setText("直播价" + advertiseInLiveBean.getCourse_fee() + "元");
            llLivingCourseDialog.setContentDescription(advertiseInLiveBean.getCourse_name() + "直播价" + advertiseInLiveBean.getCourse_fee() + "元, 双击立即购买");

        } else if (type == 1 || type == 2) {
            tvLivingCoursePayFee.setText("直播价" + advertiseInLiveBean.getCourse_fee() + "知币");
            llLivingCourseDialog.setContentDescription(advertiseInLiveBean.getCourse_name() + "直播价" + advertiseInLiveBean.getCourse_fee() + "知币, 双击立即购买");

        }

    }

    @Override
    public void DownloadAdvertiseInLiveFail(String message) {
        LogUtil.e("sunnn", "message is: " + message);

        // The exact server message "no user" opens the logout dialog; any other message is only
        // logged.
        if (message.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadAdvertiseInLiveError() {

    }
}
