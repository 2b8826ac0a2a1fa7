/*
 * Runs a live room for a listener. initView fills the header from the intent, stores the room id,
 * loads the four gift sounds and asks for the comment history. The success of that request builds
 * the comment list and binds MQTTService, whose messages then arrive in setMessage. The
 * advertisement card is fetched on each resume and again when a room message reports a change, and
 * its stored type, id and price decide where a tap on it leads. Leaving through the close button
 * or back unbinds the service and returns result 1000; onDestroy unbinds too if still bound, and
 * frees the sounds.
 */
package cn.tormebex.brailledisplay.ui.live;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.LivingCommentItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.bean.DownloadAdvertiseInLiveBean;
import cn.tormebex.brailledisplay.http.bean.DownloadStartLiveInteractCommentBean;
import cn.tormebex.brailledisplay.http.bean.DownloadUserScoreDetailBean;
import cn.tormebex.brailledisplay.http.model.DownloadAdvertiseInLiveModel;
import cn.tormebex.brailledisplay.http.model.RewardLiveByZhiCoinsModel;
import cn.tormebex.brailledisplay.http.model.StartLiveInteractCommentModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.live.mqtt.IGetMessageCallBack;
import cn.tormebex.brailledisplay.ui.live.mqtt.MQTTService;
import cn.tormebex.brailledisplay.ui.live.mqtt.MqttCommentMessageBean;
import cn.tormebex.brailledisplay.ui.live.mqtt.MyServiceConnection;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCoursePayActivity;
import cn.tormebex.brailledisplay.ui.order.ConfirmOrderActivity;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.PopupWindowsUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A live room for a listener (is_author 0): the room's details, the comments and gifts that come
 * through the MQTT service, writing a comment, rewarding the room with coins, the advertised
 * course card and sharing. The two author screens do the broadcasting.
 */
public class LiveRoomDetailAudienceActivity extends BaseActivity implements StartLiveInteractCommentModel.StartLiveInteractCommentInterface,
        DownloadAdvertiseInLiveModel.DownloadAdvertiseInLiveInterface, RewardLiveByZhiCoinsModel.RewardLiveByZhiCoinsInterface,
        IGetMessageCallBack, UmengShare.UmengShareInterface {

    /** Gift names and their price in coins; the server announces a gift with code index + 2. */
    static final String[] GIFT_NAMES = {"喜欢", "棒棒糖", "拖拉机", "火箭"};
    /**
     * Parallel to GIFT_NAMES by index; the reward dialog's row index picks the amount sent to the
     * server.
     */
    static final int[] GIFT_COINS = {1, 5, 10, 50};

    @BindView(R.id.rv_living_content)
    RecyclerView rvLivingContent;
    @BindView(R.id.ll_living_comment)
    LinearLayout llLivingComment;
    @BindView(R.id.ll_activity_live_roon_detail)
    LinearLayout llActivityLiveRoonDetail;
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
    @BindView(R.id.ll_audience)
    LinearLayout llAudience;
    @BindView(R.id.btn_start_living)
    TextView btnStartLiving;
    @BindView(R.id.ll_author_status)
    LinearLayout llAuthorStatus;
    @BindView(R.id.tv_author_status)
    TextView tvAuthorStatus;
    @BindView(R.id.ll_live_share)
    LinearLayout llLiveShare;
    @BindView(R.id.ll_live_sound_switch)
    LinearLayout llLiveSoundSwitch;
    @BindView(R.id.iv_live_sound_switch)
    ImageView ivLiveSoundSwitch;
    /**
     * Shown or hidden by DownloadAdvertiseInLiveSuccess according to whether the card has a course
     * name, and hidden by an "a" message.
     */
    @BindView(R.id.ll_living_course_dialog)
    LinearLayout llLivingCourseDialog;
    @BindView(R.id.iv_living_course_icon)
    ImageView ivLivingCourseIcon;
    @BindView(R.id.tv_living_course_title)
    TextView tvLivingCourseTitle;
    @BindView(R.id.tv_living_course_pay_fee)
    TextView tvLivingCoursePayFee;

    /**
     * Each model reports back through the matching interface this activity implements.
     */
    StartLiveInteractCommentModel startLiveInteractCommentModel;
    DownloadAdvertiseInLiveModel downloadAdvertiseInLiveModel;
    RewardLiveByZhiCoinsModel rewardLiveByZhiCoinsModel;
    LivingCommentItemAdapter livingCommentItemAdapter;
    /**
     * Backs livingCommentItemAdapter: the history first, then live messages appended at the end.
     */
    List<DownloadStartLiveInteractCommentBean.DataBean.CommentList> commentLists = new ArrayList<>();
    /**
     * Non-null only while MQTTService is bound; leaveRoom and onDestroy both null it after
     * unbinding, so unbindService runs once.
     */
    private MyServiceConnection serviceConnection;

    /**
     * 0 when the extra is missing.
     */
    int live_id;
    int enterCount;
    String liveName;
    String authorName;
    String imgUrl;
    String shareTitle;
    String shareContent;

    /**
     * Advertisement state from the last DownloadAdvertiseInLiveSuccess. type is 0 until the first
     * one arrives, so a tap on the card before then matches no case and does nothing.
     */
    int type;
    int typeId;
    float goodsFee;
    int goodsType;
    boolean hasPayed = false;
    String appDownloadUrl = "";

    /**
     * Mutes only the gift sounds; gifts and comments are still listed.
     */
    boolean soundOn = true;
    SoundPool soundPool;
    /**
     * Sound ids returned by SoundPool.load and passed to play.
     */
    int love, lollies, plane, rocket;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room_audience;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        live_id = intent.getIntExtra("live_id", 0);
        enterCount = intent.getIntExtra("enter_count", 0);
        liveName = intent.getStringExtra("live_name");
        authorName = intent.getStringExtra("author_name");
        imgUrl = intent.getStringExtra("img_url");
        shareTitle = intent.getStringExtra("share_title");
        shareContent = intent.getStringExtra("share_content");

        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, imgUrl, ivLivingRoomIcon);
        tvLivingRoomName.setText(liveName);
        tvLivingRoomAuthor.setText("主播：" + authorName);
        tvLivingRoomCount.setText(enterCount + "人在线");
        // MQTTService subscribes to the topic of this stored room.
        SPUtils.putInt("live_id", live_id);

        // The author-only controls are hidden and the listener bar is shown, since this screen
        // serves listeners only.
        btnStartLiving.setVisibility(View.GONE);
        llAuthorStatus.setVisibility(View.GONE);
        llAudience.setVisibility(View.VISIBLE);

        soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 10);
        // Loading is asynchronous, so a gift that arrives before its sound has loaded may play
        // nothing.
        love = soundPool.load(this, R.raw.love, 1);
        lollies = soundPool.load(this, R.raw.lollies, 2);
        plane = soundPool.load(this, R.raw.plane, 3);
        rocket = soundPool.load(this, R.raw.rocket, 4);

        rewardLiveByZhiCoinsModel = new RewardLiveByZhiCoinsModel(this, this);
        downloadAdvertiseInLiveModel = new DownloadAdvertiseInLiveModel(this, this);
        startLiveInteractCommentModel = new StartLiveInteractCommentModel(this, this);
        // Its success shows the comments so far and then binds the MQTT service for new ones.
        startLiveInteractCommentModel.KrZhiliaoDownloadStartLiveInteractComment(live_id, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after paying on a screen opened from the card.
        downloadAdvertiseInLiveModel.KrZhiliaoDownloadAdvertiseInLive(live_id);
    }

    @OnClick({R.id.ll_living_comment, R.id.ll_living_room_close, R.id.ll_live_share, R.id.ll_live_sound_switch,
            R.id.ll_living_course_dialog, R.id.ll_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_living_room_close:
                leaveRoom();
                break;
            case R.id.ll_living_comment:
                // A submitted comment is only uploaded; UpStartLiveInteractCommentSuccess does
                // nothing, so only setMessage ever adds entries to the list.
                PopupWindowsUtils.getInstance().CommentPopupWindows(this, 1,
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE), llLivingComment, false,
                        new PopupWindowsUtils.CommentInterface() {
                            @Override
                            public void CommentInterfaceYes(String comment) {
                                startLiveInteractCommentModel.KrZhiliaoUploadStartLiveInteractComment(live_id, comment);
                            }

                            @Override
                            public void CommentInterfaceNo() {

                            }
                        });
                break;
            case R.id.ll_reward:
                // Example: index 2 gives the row 拖拉机（10知币）, and choosing it sends 10 coins.
                String[] items = new String[GIFT_NAMES.length];
                for (int i = 0; i < items.length; i++) {
                    items[i] = GIFT_NAMES[i] + "（" + GIFT_COINS[i] + "知币）";
                }
                new AlertDialog.Builder(this).setTitle("打赏主播").setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index, so it selects from GIFT_COINS; the reply only
                        // raises a toast.
                        rewardLiveByZhiCoinsModel.KrZhiliaoRewardLiveByZhiCoins(live_id, GIFT_COINS[which]);
                    }
                }).setNegativeButton("取消", null).show();
                break;
            case R.id.ll_live_sound_switch:
                // Besides the flag, the icon is dimmed and the spoken description is updated for
                // screen readers.
                soundOn = !soundOn;
                ivLiveSoundSwitch.setAlpha(soundOn ? 1f : 0.4f);
                llLiveSoundSwitch.setContentDescription(soundOn ? "声音已打开" : "声音已关闭");
                break;
            case R.id.ll_live_share:
                // The share link carries the stored user id (0 if none), the app version name and
                // this room's id.
                String url = HttpConstant.BASE_URL_SHARE + "zhiliaoactivityshare.html?userId=" + SPUtils.getInt("user_id", 0)
                        + "&mobileType=Android&version=" + MyUtils.getAppVersionName(MainApplication.getAppContext()) + "&liveId=" + live_id;
                new UmengShare(this, this).showShareDialog(this, llActivityLiveRoonDetail, new ShareInfo(url, shareTitle, shareContent), 1);
                break;
            case R.id.ll_living_course_dialog:
                // The advertised item: a course (1) or an advanced course (2) opens its hours when
                // paid and the pay page when not; goods (3) go to the order page; an app (4) is
                // downloaded.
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
                    // For goods, typeId is passed both as goods_id and as course_id, and type (3)
                    // is passed as course_type.
                    startActivity(new Intent().putExtra("goods_id", typeId).putExtra("goods_type", goodsType).putExtra("course_type", type)
                            .putExtra("course_id", typeId).putExtra("price", goodsFee).setClass(this, ConfirmOrderActivity.class));
                } else if (type == 4) {
                    // appDownloadUrl is empty until an advertisement arrives.
                    MyUtils.DownloadAndInstall(this, appDownloadUrl);
                }
                break;
        }
    }

    /**
     * Unbinds before finishing and nulls the connection so that onDestroy does not unbind a second
     * time; result 1000 goes to the screen that opened the room.
     */
    private void leaveRoom() {
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        setResult(1000);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through leaveRoom so it returns the same result as the close button; other
        // keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leaveRoom();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        soundPool.release();
        super.onDestroy();
    }

    private void playAudio(int id) {
        if (soundOn) {
            // Volume 0.2 on both channels, priority 1, no loop, normal rate.
            soundPool.play(id, 0.2f, 0.2f, 1, 0, 1f);
        }
    }

    @Override
    public void DownloadStartLiveInteractCommentSuccess(DownloadStartLiveInteractCommentBean.DataBean data) {
        // The count from the server replaces the one passed in the intent.
        tvLivingRoomCount.setText(data.getEnter_count() + "人在线");
        List<DownloadStartLiveInteractCommentBean.DataBean.CommentList> history = data.getComment_list();
        // Oldest first, so live comments are added at the end.
        Collections.reverse(history);
        commentLists.addAll(history);
        // The adapter is created here and not in initView, so livingCommentItemAdapter stays null
        // until the history arrives.
        livingCommentItemAdapter = new LivingCommentItemAdapter(this, commentLists);
        rvLivingContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvLivingContent.setAdapter(livingCommentItemAdapter);
        rvLivingContent.scrollToPosition(livingCommentItemAdapter.getItemCount() - 1);

        // The service is bound only after the adapter exists, because setMessage inserts into it.
        serviceConnection = new MyServiceConnection();
        serviceConnection.setIGetMessageCallBack(this);
        bindService(new Intent(this, MQTTService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * A room message: the first character of pl is its kind, the rest its text. 1 is a comment,
     * 2 to 5 a gift, 6 the number online, 7 a changed advertisement, "a" the card withdrawn.
     */
    @Override
    public void setMessage(String message) {
        // A parse error or any other exception is printed, and that message is ignored.
        try {
            MqttCommentMessageBean bean = new Gson().fromJson(message, MqttCommentMessageBean.class);
            // A missing or empty pl is dropped, since its first character is needed for the kind.
            if (bean == null || bean.getPl() == null || bean.getPl().length() == 0) {
                return;
            }
            // Example: pl "1hello" gives kind "1" and text "hello"; pl "6128" sets the header to
            // 128人在线.
            String kind = bean.getPl().substring(0, 1);
            String text = bean.getPl().substring(1);
            DownloadStartLiveInteractCommentBean.DataBean.CommentList comment = null;
            switch (kind) {
                case "1":
                    // The CommentList type value (1 to 5) matches the message kind.
                    comment = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, bean.getNc(), 1, text);
                    break;
                case "2":
                    // Kinds 2 to 5 map to the four loaded sounds in GIFT_NAMES order; the listed
                    // text is fixed and does not come from the message.
                    playAudio(love);
                    comment = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, bean.getNc(), 2, "送了一个喜欢");
                    break;
                case "3":
                    playAudio(lollies);
                    comment = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, bean.getNc(), 3, "送了一个棒棒糖");
                    break;
                case "4":
                    playAudio(plane);
                    comment = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, bean.getNc(), 4, "送了一个拖拉机");
                    break;
                case "5":
                    playAudio(rocket);
                    comment = new DownloadStartLiveInteractCommentBean.DataBean.CommentList(0, bean.getNc(), 5, "送了一个火箭");
                    break;
                case "6":
                    // text is shown as received and is not parsed as a number.
                    tvLivingRoomCount.setText(text + "人在线");
                    break;
                case "7":
                    // Refetches the card; DownloadAdvertiseInLiveSuccess then updates it.
                    downloadAdvertiseInLiveModel.KrZhiliaoDownloadAdvertiseInLive(live_id);
                    break;
                case "a":
                    llLivingCourseDialog.setVisibility(View.GONE);
                    // type and typeId keep their old values until the next advertisement arrives.
                    hasPayed = false;
                    break;
            }
            // Only kinds 1 to 5 produce a list entry; unknown kinds change nothing.
            if (comment != null) {
                commentLists.add(comment);
                // Only the new last row is announced to the adapter, and the list scrolls so that
                // it is visible.
                livingCommentItemAdapter.notifyItemInserted(commentLists.size() - 1);
                rvLivingContent.scrollToPosition(commentLists.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void UpStartLiveInteractCommentSuccess() {

    }

    @Override
    public void StartLiveInteractCommentFail(String msth) {
        KrUtils.toast(msth);
    }

    @Override
    public void StartLiveInteractCommentError() {
        KrUtils.toast("网络连接错误");
    }

    @Override
    public void RewardLiveByZhiCoinsSuccess(DownloadUserScoreDetailBean.DataBean data) {
        // The returned score data is not used.
        KrUtils.toast("打赏成功");
    }

    @Override
    public void RewardLiveByZhiCoinsFail(String msth) {
        KrUtils.toast("打赏失败：" + msth);
    }

    @Override
    public void RewardLiveByZhiCoinsError() {
        KrUtils.toast("网络连接错误");
    }

    @Override
    public void DownloadAdvertiseInLiveSuccess(DownloadAdvertiseInLiveBean.DataBean dataBean) {
        // A null or empty course name hides the card, but the other fields are still stored, so
        // hasPayed, type and the price follow the server either way.
        boolean hasCard = dataBean.getCourse_name() != null && dataBean.getCourse_name().length() > 0;
        llLivingCourseDialog.setVisibility(hasCard ? View.VISIBLE : View.GONE);
        hasPayed = dataBean.isHas_payed();
        type = dataBean.getType();
        typeId = dataBean.getType_id();
        goodsFee = dataBean.getCourse_fee();
        goodsType = dataBean.getGoods_type();
        appDownloadUrl = dataBean.getApp_download_url();
        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, dataBean.getImage_url(), ivLivingCourseIcon);
        tvLivingCourseTitle.setText(dataBean.getCourse_name());
        // Goods and apps are priced in 元, courses in 知币.
        String unit = type == 3 || type == 4 ? "元" : "知币";
        // Example: a course_fee of 9.9 reads 直播价9.9元 with type 3 and 直播价9.9知币 with type 1.
        tvLivingCoursePayFee.setText("直播价" + dataBean.getCourse_fee() + unit);
        // The content description repeats the card's text for screen readers and adds the
        // double-tap hint.
        llLivingCourseDialog.setContentDescription(dataBean.getCourse_name() + "直播价" + dataBean.getCourse_fee() + unit + ", 双击立即购买");
    }

    @Override
    public void DownloadAdvertiseInLiveFail(String message) {
        // Only the "no user" message opens the logout dialog; other failures, and the network
        // error below, are silent.
        if ("no user".equals(message)) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadAdvertiseInLiveError() {

    }

    /**
     * Required by UmengShareInterface; this screen does nothing on any of these share events.
     */
    @Override
    public void ShareBotton() {

    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    @Override
    public void getShareContentSuccess(String shareTitle, String shareContent) {

    }
}
