/*
 * Plays one course-hour audio lesson and shows its cover, title, reading time and learners'
 * comments, for either of two course kinds chosen by the "in_type" extra (1 or 2). That value
 * picks which download and upload model methods are called throughout. initView reads the extras,
 * registers a headset and Bluetooth receiver and requests the hour detail. The detail callback
 * starts playback through startVoice, then loads comments page by page. Playback state is shared
 * through mediaPlayer, voicePlaying, currentPosition and a Timer that mirrors the position into
 * the seek bar. Position is saved to SPUtils under a key built from in_type and the hour id
 * whenever the user leaves or changes lessons.
 */
package cn.tormebex.brailledisplay.ui.master;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.GrandMasterCourseCommentAdapter;
import cn.tormebex.brailledisplay.adapter.MediaPlayerRateAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.bean.CourseHourCommentListBean;
import cn.tormebex.brailledisplay.http.bean.DownloadCourseHourDetailBean;
import cn.tormebex.brailledisplay.http.model.DownloadCourseHourCommentListModel;
import cn.tormebex.brailledisplay.http.model.DownloadCourseHourDetailModel;
import cn.tormebex.brailledisplay.http.model.UploadCourseHourCommentModel;
import cn.tormebex.brailledisplay.http.model.UploadJobAdvancedCourseHourHasReadModel;
import cn.tormebex.brailledisplay.http.model.UploadMasterCourseHourHasReadModel;
import cn.tormebex.brailledisplay.http.model.UploadUserPageRoutineModel;
import cn.tormebex.brailledisplay.http.model.UploadUserShareModel;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;
import cn.tormebex.brailledisplay.ui.trans.DocumentDetailActivity;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 大师课课时详情页面
 */
public class GrandMasterCourseActivity extends BaseActivity implements UploadUserPageRoutineModel.UploadUserPageRoutineInterface,
        UmengShare.UmengShareInterface, UploadUserShareModel.UploadUserShareInterface, DownloadCourseHourDetailModel.DownloadMasterCourseListModelInterface,
        DownloadCourseHourCommentListModel.DownloadCourseHourCommentListInterface, UploadMasterCourseHourHasReadModel.UploadMasterCourseHourHasReadModelInterface,
        UploadJobAdvancedCourseHourHasReadModel.UploadJobAdvancedCourseHourHasReadInterface, UploadCourseHourCommentModel.UploadCourseHourCommentModelInterface,
        HeadsetButtonReceiver.onHeadsetListener {

    /**
     * Reports a share of this hour to the server when the share dialog calls ShareBotton.
     */
    UploadUserShareModel uploadUserShareModel;
    /**
     * One popup field shared by the comment popup and the speed popup; each init method returns
     * early while a popup is showing, so only one of them is open at a time.
     */
    private PopupWindow popupWindow;
    /**
     * Title and text passed into ShareInfo when the share row is clicked.
     */
    String shareTitle;
    String shareContent;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    UmengShare umengShare;
    /**
     * Audio URL from the latest detail response; startVoice plays it, and playOrPause reuses it
     * when the player has been released.
     */
    String media_url;
    /**
     * Reading percentage from the detail response, forwarded to DocumentDetailActivity as
     * "reading_percent".
     */
    int reading_percent;
    UploadUserPageRoutineModel uploadUserPageRoutineModel;
    DownloadCourseHourCommentListModel downloadCourseHourCommentListModel;
    UploadJobAdvancedCourseHourHasReadModel uploadJobAdvancedCourseHourHasReadModel;
    /**
     * 1 or 2 from the launching intent, default 1; 1 selects the JobAdvanced model methods and 2
     * the Master ones, and any other value makes no detail, comment or read request.
     */
    int in_type;
    UploadCourseHourCommentModel uploadCourseHourCommentModel;
    UploadMasterCourseHourHasReadModel uploadMasterCourseHourHasReadModel;
    GrandMasterCourseCommentAdapter grandMasterCourseCommentAdapter;
    /**
     * Accumulates every loaded comment page; the adapter is built on this same list, so appending
     * and then calling notifyDataSetChanged shows the new rows.
     */
    List<CourseHourCommentListBean> courseHourCommentListBeans = new ArrayList<>();
    /**
     * Zero-based page of comments being requested; the value 0 in the list callback means the
     * adapter must be rebuilt.
     */
    int pageIndex = 0;
    DownloadCourseHourDetailModel downloadCourseHourDetailModel;
    /**
     * Current lesson id, first from the intent and then replaced by the id in each detail
     * response.
     */
    int course_hour_id;
    /**
     * Registered in initView and unregistered on exit or in onDestroy; it is nulled after
     * unregistering so later paths skip a second unregister.
     */
    HeadsetButtonReceiver headsetButtonReceiver;
    @BindView(R.id.ll_activity_grand_master_course)
    LinearLayout llActivityGrandMasterCourseAudition;

    @BindView(R.id.tv_grandmaster_course_comment)
    TextView tvGrandmasterCourseComment;
    @BindView(R.id.tv_grandmaster_course_comment_num)
    TextView tvGrandmasterCourseCommentNum;
    @BindView(R.id.rv_grand_master_course_comment)
    RecyclerView rvGrandmasterCourseComment;
    @BindView(R.id.tv_progress)
    SeekBar tvProgress;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_player_rate)
    TextView tvPlayerRate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Hour name from the detail response, passed to the document page as "doc_name".
     */
    String FileName;
    /**
     * Id of the comment being replied to, set by the adapter's checkClick just before the reply
     * popup (type 1) opens.
     */
    int comment_id;
    InputMethodManager inputMethodManager;
    private MediaPlayer mediaPlayer;
    @BindView(R.id.exo_play)
    ImageView exoPlay;
    @BindView(R.id.exo_prev)
    ImageView exoPrev;
    @BindView(R.id.exo_next)
    ImageView exoNext;
    /**
     * Created lazily in startVoice and cancelled and nulled in MediaStop and onDestroy, so each
     * new lesson schedules on a fresh Timer.
     */
    private Timer timer;
    /**
     * Playback position in milliseconds, written by the UI thread and the timer thread; it drives
     * seeking, the position label and the saved progress.
     */
    private int currentPosition;
    @BindView(R.id.iv_course_detail_icon)
    ImageView ivCourseDetailIcon;
    @BindView(R.id.tv_course_detail_title)
    TextView tvCourseDetailTitle;
    @BindView(R.id.tv_course_detail_content)
    TextView tvCourseDetailContent;

    /**
     * True while the activity treats audio as playing; when it is true, the detail callback does
     * not restart playback, which onActivityResult relies on.
     */
    boolean voicePlaying = false;
    String doc_url;
    /**
     * Ordered lesson ids from the intent; selectPosition indexes into it for previous and next.
     */
    ArrayList<Integer> courseHourIds = new ArrayList();
    int selectPosition = 0;
    /**
     * Labels shown in the speed popup, rebuilt from sRate each time the popup opens.
     */
    List<String> mediaPlayerRate = new ArrayList();
    /**
     * Parallel to fRate: index i gives a label and a speed, and the chosen index is stored as
     * "rate_position"; index 2, for example, shows "1.5倍速" and plays at 1.5f.
     */
    String sRate[] = {"正常", "1.25倍", "1.5倍", "2.0倍", "2.5倍", "3.0倍"};
    float fRate[] = {1.0f, 1.25f, 1.5f, 2.0f, 2.5f, 3.00f};
    /**
     * Created in initView and shut down in onDestroy; startVoice builds its playback URL from
     * MainApplication.getProxy() rather than from this instance.
     */
    private HttpProxyCacheServer httpProxyCacheServer;

    /**
     * Builds a new cache server on every call; initView calls it once.
     */
    private HttpProxyCacheServer getHttpProxyCacheServer(Context context) {
        return new HttpProxyCacheServer(context);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grand_master_course;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        //获得输入法的管理类
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The receiver gets the activity both as its context and as the listener for the headset
        // callbacks near the end of this class.
        headsetButtonReceiver = new HeadsetButtonReceiver(this);
        headsetButtonReceiver.setOnHeadsetListener(this);
        IntentFilter intentFilter = new IntentFilter();
        //监听蓝牙连接状态改变时触发的广播
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        //作用：有线耳机插入
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        //  注册 BroadcastReceiver
        registerReceiver(headsetButtonReceiver, intentFilter);

        // Kept in a field so onDestroy can shut it down.
        httpProxyCacheServer = getHttpProxyCacheServer(this);

        tvTitle.setVisibility(View.GONE);

        // The speed button stays disabled until startVoice runs for the first lesson.
        tvPlayerRate.setEnabled(false);

        // Label from the saved speed index: 0 shows "正常", and any other index shows its sRate
        // entry plus "速", e.g. index 3 gives "2.0倍速".
        if(SPUtils.getInt("rate_position",0)==0){
            tvPlayerRate.setText("正常");
        }else {
            tvPlayerRate.setText(sRate[SPUtils.getInt("rate_position",0)]+"速");
        }


        // Created before the intent is read because the in_type 2 branch below uses it right away.
        uploadUserPageRoutineModel = new UploadUserPageRoutineModel(this, this);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to hour id 0, in_type 1 and the current selectPosition of
            // 0.
            course_hour_id = intent.getIntExtra("course_hour_id", 0);
            in_type = intent.getIntExtra("in_type", 1);
            // The share row is hidden whenever an intent is present.
            llShare.setVisibility(View.GONE);
            selectPosition = intent.getIntExtra("selectPosition", selectPosition);
            courseHourIds = intent.getIntegerArrayListExtra("courseHourIds");
            // Only in_type 2 reports the page visit, passing the caller's "from_page" and the
            // fixed code "4".
            if (in_type == 2) {
                String from_page = intent.getStringExtra("from_page");
                uploadUserPageRoutineModel.KrZhiliaoUploadUserPageRoutine(from_page, "4");
            }
        }

        downloadCourseHourDetailModel = new DownloadCourseHourDetailModel(this, this);
        downloadCourseHourCommentListModel = new DownloadCourseHourCommentListModel(this, this);
        uploadCourseHourCommentModel = new UploadCourseHourCommentModel(this, this);
        uploadJobAdvancedCourseHourHasReadModel = new UploadJobAdvancedCourseHourHasReadModel(this, this);
        uploadMasterCourseHourHasReadModel = new UploadMasterCourseHourHasReadModel(this, this);
        umengShare = new UmengShare(this, this);
        uploadUserShareModel = new UploadUserShareModel(this, this);
        // Seek bar units are milliseconds, because startVoice sets its max to the player's
        // duration.
        tvProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                //用户拖动时跳转到对应位置
                if (b && mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                    currentPosition = mediaPlayer.getCurrentPosition();
                    tvProgress.setProgress(currentPosition);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks once more when the drag ends and refreshes the position label and its spoken
            // description, which onProgressChanged leaves alone.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.e("sunnn", "onProgressChanged seekBar.getProgress() = " + seekBar.getProgress());

                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                    currentPosition = mediaPlayer.getCurrentPosition();
                    tvPosition.setText(MyUtils.secondToMinute(currentPosition / 1000) + " ");
                    tvPosition.setContentDescription(MyUtils.secondToMinuteContent(currentPosition / 1000) + " ");
                }
            }
        });
        // The detail response arrives in DownloadMasterCourseListModelSuccess, which starts audio
        // and loads comments.
        pageIndex = 0;
        if (in_type == 1) {
            downloadCourseHourDetailModel.KrZhiliaoDownloadJobAdvancedCourseHourDetail(course_hour_id);
        } else if (in_type == 2) {
            downloadCourseHourDetailModel.KrZhiliaoDownloadMasterCourseHourDetail(course_hour_id);
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_share, R.id.tv_grandmaster_course_comment, R.id.ll_grandmaster_course_comment_num,
            R.id.exo_play, R.id.exo_prev, R.id.exo_next, R.id.exo_rew, R.id.exo_ffwd, R.id.tv_player_rate})
    public void onViewClicked(View view) {
        // Every playback button routes to the same methods as the headset callbacks, so both
        // inputs share one behaviour.
        switch (view.getId()) {
            case R.id.exo_prev:
                LogUtils.e("sunnn", "exo_prev-------");
                this.playPrevious();
                break;
            case R.id.exo_play:
                LogUtils.e("sunnn", "exo_play-------");
                this.playOrPause();
                break;
            case R.id.exo_next:
                LogUtils.e("sunnn", "exo_next-------");
                //下一首
                this.playNext();
                break;
            case R.id.exo_rew:
                this.skipBackWard();
                break;
            case R.id.exo_ffwd:
                this.skipForWard();
                break;
            case R.id.iv_back:
                LogUtils.e("sunnn", "iv_back-------");
                // The progress key joins in_type, "course_hour_id" and the id, e.g. in_type 2 and
                // id 57 give "2course_hour_id57"; startVoice reads the same key to resume.
                SPUtils.putInt(in_type + "course_hour_id" + course_hour_id, currentPosition);//退出当前界面，保存进度
                // Stops the player and timer before unregistering the receiver and finishing;
                // onKeyDown follows the same order.
                MediaStop();
                if (headsetButtonReceiver != null) {
                    unregisterReceiver(headsetButtonReceiver);
                    headsetButtonReceiver = null;
                }
                // Returns result code 1200 with from_page "4" to the caller.
                setResult(1200, new Intent().putExtra("from_page", "4"));
                finish();
                break;
            case R.id.ll_share:
                String version = MyUtils.getAppVersionName(MainApplication.getAppContext());
                // The share link carries the stored user id, the app version and this hour id as
                // query parameters.
                String shareUrl = HttpConstant.BASE_URL_SHARE + "zhiliaoheadlinenewsshare.html?userId=" + SPUtils.getInt("user_id", 0) + "&mobileType=Android&version=" + version + "&newsId=" + course_hour_id;
                ShareInfo info = new ShareInfo(shareUrl, shareTitle, shareContent);
                umengShare.showShareDialog(GrandMasterCourseActivity.this, llActivityGrandMasterCourseAudition,
                        info, 1);
                break;
            case R.id.tv_grandmaster_course_comment:
                initPopupWindows(0);
                break;
            case R.id.ll_grandmaster_course_comment_num:
                // Opens the text version of the lesson with request code 1001; in_type + 3 passes
                // 4 or 5 so the document page can tell the two course kinds apart.
                startActivityForResult(new Intent().putExtra("doc_name", FileName).putExtra("doc_url", doc_url)
                                .putExtra("reading_percent", reading_percent).putExtra("in_type", in_type + 3)
                                .putExtra("doc_id", course_hour_id)
                                .setClass(GrandMasterCourseActivity.this, DocumentDetailActivity.class), 1001);
                break;
            case R.id.tv_player_rate:
                initRatePopupWindows();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("sunnn", "currentPosition = " + currentPosition);
        // Result code 1001 marks audio as playing so the refreshed detail below does not restart
        // it; other codes leave voicePlaying as it was.
        if (resultCode == 1001) {
            voicePlaying = true;
        }
        // Any return from the document page reloads the detail and, through its callback, the
        // comment list.
        pageIndex = 0;
        if (in_type == 1) {
            downloadCourseHourDetailModel.KrZhiliaoDownloadJobAdvancedCourseHourDetail(course_hour_id);
        } else if (in_type == 2) {
            downloadCourseHourDetailModel.KrZhiliaoDownloadMasterCourseHourDetail(course_hour_id);
        }
    }

    @Override
    public void UploadUserPageRoutineSuccess() {

    }

    @Override
    public void UploadUserPageRoutineFail(String msg) {

    }

    @Override
    public void UploadUserPageRoutineError() {

    }

    @Override
    public void getShareContentSuccess(String share_title, String share_content) {
    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    @Override
    public void ShareBotton() {
        // Reports the share with the fixed arguments 9 and 1 around the current hour id.
        uploadUserShareModel.KrZhiliaoUploadUserShare(9, course_hour_id, 1);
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer first so no scan task touches the player after it is released below.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (headsetButtonReceiver != null) {
            unregisterReceiver(headsetButtonReceiver);
            headsetButtonReceiver = null;
        }
        if (httpProxyCacheServer != null) {
            httpProxyCacheServer.shutdown();
        }
        if (mediaPlayer != null) {
            //释放音频播放资源
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * type 0 posts a new learning reflection on the current hour; type 1 posts a reply to the
     * comment whose id is in comment_id.
     */
    public void initPopupWindows(int type) {

        // Opening is skipped while this or the speed popup is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        final LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_master_class_comment, null);
        popupWindow = new PopupWindow(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the activity window to alpha 0.4 while the popup is up; the dismiss listener
        // restores alpha 1 and clears the dim flag.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.4f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  //设置黑暗度
        mContext.getWindow().setAttributes(lp);//设置添加屏幕的背景透明度
        popupWindow.setFocusable(true);
        // Gives the focusable popup a background drawable, which older platform versions need
        // before outside touches and the back key can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.Popupwindow);

        //View 坐标位置
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        llActivityGrandMasterCourseAudition.getLocationOnScreen(location);
        // Anchored bottom-left, with a y offset equal to the negated screen top of the root
        // layout.
        popupWindow.showAtLocation(llActivityGrandMasterCourseAudition, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        LinearLayout llClose = linearLayout.findViewById(R.id.ll_pop_master_class_comment_close);
        final EditText etPopMasterClassComment = linearLayout.findViewById(R.id.et_pop_master_class_comment);
        // Focuses the input and toggles the soft keyboard so typing can start at once; both close
        // and send hide it again.
        etPopMasterClassComment.requestFocus();
        if (inputMethodManager != null)
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        LinearLayout llSend = linearLayout.findViewById(R.id.ll_pop_master_class_send);

        llClose.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                popupWindow.dismiss();
                inputMethodManager.hideSoftInputFromWindow(etPopMasterClassComment.getWindowToken(), 0); //强制隐藏键盘
            }
        });
        llSend.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // Checks run in this order: empty, then emoji, then longer than 100 characters,
                // each failure giving a toast worded for the type; a 120-character text with no
                // emoji, for example, gets the length toast.
                String content = etPopMasterClassComment.getText().toString();
                if (content.length() > 0) {
                    boolean contain = MyUtils.containsEmoji(content);
                    if (contain == false) {
                        if (content.length() <= 100) {
                            // type and in_type together pick one of four upload calls; success
                            // arrives in UploadCourseHourCommentModelSuccess.
                            if (type == 0) {
                                if (in_type == 1) {
                                    uploadCourseHourCommentModel.KrZhiliaoUploadUserJobAdvancedCourseHourComment(course_hour_id, content);
                                } else if (in_type == 2) {
                                    uploadCourseHourCommentModel.KrZhiliaoUploadUserMasterCourseHourComment(course_hour_id, content);
                                }
                            } else if (type == 1) {
                                if (in_type == 1) {
                                    uploadCourseHourCommentModel.KrZhiliaoUploadAuthorJobAdvancedCourseHourReply(comment_id, content);
                                } else if (in_type == 2) {
                                    uploadCourseHourCommentModel.KrZhiliaoUploadAuthorMasterCourseHourReply(comment_id, content);
                                }
                            }
                        } else {
                            if (type == 0)
                                KrUtils.toast("学习感想内容长度不能超过100个字");
                            else if (type == 1)
                                KrUtils.toast("评论内容长度不能超过100个字");
                        }
                    } else {
                        if (type == 0)
                            KrUtils.toast("学习感想内容暂不支持输入表情");
                        else if (type == 1)
                            KrUtils.toast("评论内容暂不支持输入表情");
                    }
                } else {
                    if (type == 0)
                        KrUtils.toast("学习感想内容不能为空");
                    else if (type == 1)
                        KrUtils.toast("评论内容不能为空");
                }
                // Hides the keyboard and closes the popup whether or not an upload was sent, so
                // rejected text is discarded.
                inputMethodManager.hideSoftInputFromWindow(etPopMasterClassComment.getWindowToken(), 0); //强制隐藏键盘
                popupWindow.dismiss();
            }

        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  //设置黑暗度
                mContext.getWindow().setAttributes(lp);//设置添加屏幕的背景透明度
            }
        });
    }

    /**
     * Opens the speed list; the choice is saved at once and applied to the player only if it is
     * playing.
     */
    public void initRatePopupWindows() {

        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(
                R.layout.pop_select_media_rate, null);
        popupWindow = new PopupWindow(relativeLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.4f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  //设置黑暗度
        mContext.getWindow().setAttributes(lp);//设置添加屏幕的背景透明度

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.Popupwindow);
        //View 坐标位置
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        llActivityGrandMasterCourseAudition.getLocationOnScreen(location);
        popupWindow.showAtLocation(llActivityGrandMasterCourseAudition, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
        // 加载播放倍速列表
        mediaPlayerRate.clear();
        for (int i = 0; i < sRate.length; i++) {
            mediaPlayerRate.add(sRate[i]);
        }
        RecyclerView rvSelectTransType = relativeLayout.findViewById(R.id.rv_pop_select_trans_type);

        MediaPlayerRateAdapter mediaPlayerRateAdapter = new MediaPlayerRateAdapter(mContext, mediaPlayerRate, new MediaPlayerRateAdapter.TranslateTypeAdapterFunc() {
            @Override
            public void itemClick(int position) {
                // The saved index is also read by startVoice and playOrPause, so a choice made
                // while paused takes effect on the next start.
                SPUtils.putInt("rate_position", position);

                if (position == 0) {
                    tvPlayerRate.setText("正常");
                } else {
                    tvPlayerRate.setText(sRate[SPUtils.getInt("rate_position", 0)] + "速");
                }
                // Speed changes need API 23 or higher; any exception, including one from the
                // player being absent, is caught, which leaves the choice saved but unapplied.
                try {
                    if (mediaPlayer.isPlaying()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                            playbackParams.setSpeed(fRate[position]);
                            mediaPlayer.setPlaybackParams(playbackParams);
                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

                popupWindow.dismiss();

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectTransType.setLayoutManager(linearLayoutManager);
        rvSelectTransType.setAdapter(mediaPlayerRateAdapter);
        TextView textCancle = relativeLayout.findViewById(R.id.text_cancel);
        textCancle.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  //设置黑暗度
                mContext.getWindow().setAttributes(lp);//设置添加屏幕的背景透明度
            }
        });
    }

    /*
    获取课时详情
    */
    @Override
    public void DownloadMasterCourseListModelSuccess(DownloadCourseHourDetailBean.DataBean dataBean) {
        // Called with the hour detail; it fills the header and caches the URLs, starts audio
        // unless it is already marked as playing, and then requests comment page 0.
        GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, dataBean.getCourse_img_url(), ivCourseDetailIcon);
        tvCourseDetailTitle.setText(dataBean.getCourse_hour_name());
        tvCourseDetailContent.setText(MyUtils.getMinuteToSecond(dataBean.getReading_time()) + "  |  " + dataBean.getCourse_name());
        media_url = dataBean.getAudio_url();
        FileName = dataBean.getCourse_hour_name();
        doc_url = dataBean.getTxt_url();
        reading_percent = dataBean.getReading_percent();
        LogUtils.e("sunnn", "media_url = " + media_url);
        LogUtils.e("sunnn", "currentPosition = " + currentPosition);
        // The response's id replaces the field, so saved progress and comment requests follow the
        // lesson actually shown, for example after playNext.
        course_hour_id = dataBean.getCourse_hour_id();
        // After a successful startVoice, voicePlaying is true and the pause icon shows; if
        // startVoice returned early it stays false and the play icon shows.
        if (voicePlaying == false) {
            startVoice(media_url, course_hour_id);
            ImageplayOrPause(!voicePlaying);
        }
        // Starting at page 0 with an empty list makes the list callback build a fresh adapter for
        // this lesson.
        pageIndex = 0;
        courseHourCommentListBeans.clear();
        if (in_type == 1) {
            downloadCourseHourCommentListModel.KrZhiliaoDownloadJobAdvancedCourseHourCommentList(course_hour_id,
                    pageIndex, 20);
        } else if (in_type == 2) {
            downloadCourseHourCommentListModel.KrZhiliaoDownloadMasterCourseHourCommentList(course_hour_id,
                    pageIndex, 20);
        }
    }

    @Override
    public void DownloadMasterCourseListModelFail(String message) {
        Log.e("sunnn", "message is: " + message);
        // The server message "no user" opens the logout dialog; other failures are only logged.
        if (message.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadMasterCourseListModelError() {

    }

    /*
    学习感想提交成功，重新获取评论列表
    */
    @Override
    public void UploadCourseHourCommentModelSuccess() {
        // A new comment or reply reloads every comment page from page 0 so the new entry appears.
        KrUtils.toast("提交成功");
        pageIndex = 0;
        courseHourCommentListBeans.clear();
        if (in_type == 1) {
            downloadCourseHourCommentListModel.KrZhiliaoDownloadJobAdvancedCourseHourCommentList(course_hour_id,
                    pageIndex, 20);
        } else if (in_type == 2) {
            downloadCourseHourCommentListModel.KrZhiliaoDownloadMasterCourseHourCommentList(course_hour_id,
                    pageIndex, 20);
        }
    }

    @Override
    public void UploadCourseHourCommentModelFail(String message) {

    }

    @Override
    public void UploadCourseHourCommentModelError() {

    }

    /*
    获取本节课的学习感想评论
    */
    @Override
    public void DownloadCourseHourCommentListSuccess(int count, boolean next_page, List<CourseHourCommentListBean> courseHourCommentListBeanList) {
        // Appends this page, then builds the adapter on page 0 using that response's next_page
        // flag, or refreshes the existing adapter on later pages.
        courseHourCommentListBeans.addAll(courseHourCommentListBeanList);
        if (pageIndex == 0) {
            grandMasterCourseCommentAdapter = new GrandMasterCourseCommentAdapter(this, next_page,
                    courseHourCommentListBeans, new GrandMasterCourseCommentAdapter.GrandMasterCourseCommentFunc() {
                @Override
                public void checkClick(int position) {
                    // Tapping a comment stores its id and opens the reply popup.
                    comment_id = courseHourCommentListBeans.get(position).getComment_id();
                    initPopupWindows(1);
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvGrandmasterCourseComment.setLayoutManager(linearLayoutManager);
            rvGrandmasterCourseComment.setAdapter(grandMasterCourseCommentAdapter);
        } else {
            if (grandMasterCourseCommentAdapter != null)
                grandMasterCourseCommentAdapter.notifyDataSetChanged();
        }
        // A page of exactly 20 rows chains the next request at once, so every page loads; for
        // example 45 comments arrive as pages 0, 1 and 2 holding 20, 20 and 5.
        if (courseHourCommentListBeanList != null && courseHourCommentListBeanList.size() == 20) {
            pageIndex++;
            if (in_type == 1) {
                downloadCourseHourCommentListModel.KrZhiliaoDownloadJobAdvancedCourseHourCommentList(course_hour_id,
                        pageIndex, 20);
            } else if (in_type == 2) {
                downloadCourseHourCommentListModel.KrZhiliaoDownloadMasterCourseHourCommentList(course_hour_id,
                        pageIndex, 20);
            }
        }

    }

    @Override
    public void DownloadCourseHourCommentListFail(String message) {
        Log.e("sunnn", "message is: " + message);
        if (message.equals("no user")) {
            UserLogoutDialog(this);
        }
    }

    @Override
    public void DownloadCourseHourCommentListError() {

    }

    @Override
    public void UploadMasterCourseHourHasReadModelSuccess(int uploadDocGold) {

    }

    @Override
    public void UploadMasterCourseHourHasReadModelFail(String message) {

    }

    @Override
    public void UploadMasterCourseHourHasReadModelError() {

    }

    @Override
    public void UploadJobAdvancedCourseHourHasReadSuccess(int uploadDocGold) {

    }

    @Override
    public void UploadJobAdvancedCourseHourHasReadFail(String message) {

    }

    @Override
    public void UploadJobAdvancedCourseHourHasReadError() {

    }

    //音频播放准备

    private void startVoice(String media_url, int course_hour_id) {
        // Resumes the given lesson from its saved position, marks it read on the server, and
        // prepares the player synchronously before starting the timer.
        this.course_hour_id = course_hour_id;
        currentPosition = SPUtils.getInt(in_type + "course_hour_id" + course_hour_id, 0);
        tvPlayerRate.setEnabled(true);
        // The read report is sent before the URL check, so a lesson without audio is still
        // reported as read.
        if (in_type == 2) {
            uploadMasterCourseHourHasReadModel.KrZhiliaoUploadMasterCourseHourHasRead(course_hour_id);
        } else if (in_type == 1) {
            uploadJobAdvancedCourseHourHasReadModel.KrZhiliaoUploadJobAdvancedCourseHourHasRead(course_hour_id);
        }
        // Without audio the previous player keeps running and the controls are not reset.
        if (media_url == null || media_url.length() == 0) {
            return;
        }
        // Releases any previous player and timer, then builds a fresh player with its listeners.
        MediaStop();
        intiMediaPlayer();
        // Plays through the URL returned by the application's proxy for the media URL.
        String proxyUrl = MainApplication.getProxy().getProxyUrl(media_url);
        try {
            mediaPlayer.reset();

            mediaPlayer.setDataSource(proxyUrl);

            mediaPlayer.prepare();

            // Applies the saved speed index on API 23 or higher before seeking and starting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(fRate[SPUtils.getInt("rate_position", 0)]);
                mediaPlayer.setPlaybackParams(playbackParams);
            }

            // Seeks to the saved milliseconds; a first-time lesson has no saved key and starts at
            // 0.
            mediaPlayer.seekTo(currentPosition);

            mediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the player is released and nulled, the controls are left unchanged,
            // and a later play press goes back through startVoice.
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        ImageplayOrPause(false);
        tvProgress.setEnabled(true);
        // The seek bar's max is the duration in milliseconds, matching the position values from
        // the player.
        tvProgress.setMax(mediaPlayer.getDuration());
        tvProgress.setProgress(currentPosition);
        tvDuration.setText("" + MyUtils.secondToMinute(mediaPlayer.getDuration() / 1000));
        tvDuration.setContentDescription("" + MyUtils.secondToMinuteContent(mediaPlayer.getDuration() / 1000));
        tvPosition.setText(MyUtils.secondToMinute(currentPosition / 1000) + " ");
        tvPosition.setContentDescription(MyUtils.secondToMinuteContent(currentPosition / 1000) + " ");
        voicePlaying = true;
        if (timer == null) {
            timer = new Timer();
        }
        // Runs after 5 ms and then every 1000 ms until MediaStop or onDestroy cancels the timer.
        timer.schedule(new timerTaskScanning(), 5, 1000);

    }


    /**
     * Runs on the Timer's thread; it copies the player into a local so one run sees a single
     * instance, and it posts widget updates to the UI thread.
     */
    class timerTaskScanning extends TimerTask {
        @Override
        public void run() {
            try {
                MediaPlayer player = mediaPlayer;
                // Nothing updates while paused, which is why the skip methods refresh the bar
                // themselves when not playing.
                if (player != null && player.isPlaying()&& voicePlaying) {

                    currentPosition = player.getCurrentPosition();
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
            } catch (IllegalStateException e) {
                // Catches an IllegalStateException thrown when the player is queried in a state
                // that does not allow it.
                e.printStackTrace();
            }

        }
    }

    /**
     * With no player it restarts the current lesson through startVoice; otherwise it pauses and
     * records the position, or resumes, seeks to currentPosition and reapplies the saved speed.
     */
    private void playOrPause() {
        if (mediaPlayer == null) {
            voicePlaying = false;
            startVoice(media_url, course_hour_id);
            return;
        }
        try {
            // Both the player and the flag must report playing for a pause; otherwise the else
            // branch starts playback.
            if (mediaPlayer.isPlaying() && voicePlaying == true) {
                mediaPlayer.pause();
                voicePlaying = false;
                ImageplayOrPause(true);
                currentPosition = mediaPlayer.getCurrentPosition();
            } else {
                mediaPlayer.start();
                voicePlaying = true;
                // Seeking to currentPosition restores where the pause, a skip or a drag left off.
                mediaPlayer.seekTo(currentPosition);

                ImageplayOrPause(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                    playbackParams.setSpeed(fRate[SPUtils.getInt("rate_position", 0)]);
                    mediaPlayer.setPlaybackParams(playbackParams);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * true shows the play icon with the spoken label "播放", used while paused; false shows the
     * pause icon with "暂停".
     */
    public void ImageplayOrPause(boolean isPlay) {
        if (isPlay) {
            exoPlay.setImageResource(R.drawable.image_media_play);
            exoPlay.setContentDescription("播放");
        } else {
            exoPlay.setImageResource(R.drawable.image_media_pause);
            exoPlay.setContentDescription("暂停");
        }
    }

    /**
     * Saves the current lesson's progress, then moves to the next id; the detail callback starts
     * it, because voicePlaying is cleared first.
     */
    public void playNext() {
        SPUtils.putInt(in_type + "course_hour_id" + course_hour_id, currentPosition);//保存进度
        selectPosition++;
        LogUtil.e("sunnn", "playNext selectPosition = " + selectPosition);
        // Past the end the index is clamped back with a toast; with 3 ids, index 2 becomes 3,
        // which is at least 3, so it returns to 2.
        if (selectPosition >= courseHourIds.size()) {
            selectPosition = courseHourIds.size() - 1;
            KrUtils.toast("已经是最后一课");
            return;
        }
        voicePlaying = false;
        // Zero here only affects the display; startVoice reloads the new lesson's saved position.
        currentPosition = 0;

        if (in_type == 1) {
            downloadCourseHourDetailModel.KrZhiliaoDownloadJobAdvancedCourseHourDetail(
                    courseHourIds.get(selectPosition));
        } else if (in_type == 2) {
            downloadCourseHourDetailModel.KrZhiliaoDownloadMasterCourseHourDetail(
                    courseHourIds.get(selectPosition));
        }
    }

    /**
     * Mirror of playNext: saves progress, steps back one id, and clamps at the first lesson.
     */
    public void playPrevious() {
        SPUtils.putInt(in_type + "course_hour_id" + course_hour_id, currentPosition);//保存进度
        selectPosition--;
        LogUtil.e("sunnn", "playNext selectPosition = " + selectPosition);
        // From index 0 the step gives -1, so the index returns to 0 and a toast is shown.
        if (selectPosition <= -1) {
            selectPosition = 0;
            KrUtils.toast("这是第一课");
            return;
        }
        voicePlaying = false;
        currentPosition = 0;

        if (in_type == 1) {
            downloadCourseHourDetailModel.KrZhiliaoDownloadJobAdvancedCourseHourDetail(
                    courseHourIds.get(selectPosition));
        } else if (in_type == 2) {
            downloadCourseHourDetailModel.KrZhiliaoDownloadMasterCourseHourDetail(
                    courseHourIds.get(selectPosition));
        }
    }

    //快退15秒
    public void skipBackWard() {
        // Rewinds 15000 ms and clamps at zero; a position of 10000 becomes -5000 and then 0.
        currentPosition = currentPosition - 15000;
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(currentPosition);
            // While playing the timer refreshes the bar; when paused the bar and label are updated
            // here because the timer skips them.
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


    // 快进15秒
    public void skipForWard() {
        // The clamp to the duration applies only when a player exists; without one the stored
        // position still grows by 15000 ms.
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
     * 暂停播放
     */
    @Override
    public void headsetPause() {
        // Only pauses and never resumes, so a headset pause while paused does nothing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()&& voicePlaying == true) {
            mediaPlayer.pause();
            voicePlaying = false;
            ImageplayOrPause(true);
            currentPosition = mediaPlayer.getCurrentPosition();
        }

    }

    @Override
    public void headsetPlayOrPause() {
        // The headset callbacks delegate to the same methods as the on-screen buttons.
        this.playOrPause();
    }

    @Override
    public void headsetPlayNext() {
        this.playNext();
    }

    @Override
    public void headsetPlayPrevious() {
        this.playPrevious();
    }

    @Override
    public void headsetPlaySkipBackward() {

        this.skipBackWard();
    }

    @Override
    public void headsetPlaySkipForward() {

        this.skipForWard();
    }

    /**
     * Creates the player only when none exists, setting the music stream and the prepared, error
     * and completion listeners.
     */
    public void intiMediaPlayer() {
        if (mediaPlayer == null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //准备完成后开始播放
                        mp.start();
                    }
                });

                //设置播放时候的出错的监听事件
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning false lets MediaPlayer go on to call the completion listener,
                        // which advances to the next lesson.
                        return false;
                    }
                });


                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // Resets position and controls, then playNext saves 0 as the finished
                        // lesson's progress, so it restarts from the beginning when reopened.
                        voicePlaying = false;
                        currentPosition = 0;
                        tvProgress.setProgress(currentPosition);
                        tvPosition.setText(MyUtils.secondToMinute(currentPosition / 1000) + " ");
                        tvPosition.setContentDescription(MyUtils.secondToMinuteContent(currentPosition / 1000) + " ");
                        ImageplayOrPause(true);
                        playNext();

                    }
                });
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels the timer even without a player; with one, it pauses, stops, releases and nulls it
     * and clears the playing flag.
     */
    public void MediaStop() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.pause();

            mediaPlayer.stop();

            mediaPlayer.release();
            mediaPlayer = null;
            voicePlaying = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same save, stop, unregister and result steps as the back icon,
        // and returns true to consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SPUtils.putInt(in_type + "course_hour_id" + course_hour_id, currentPosition);//退出当前界面，保存进度
            MediaStop();
            if (headsetButtonReceiver != null) {
                unregisterReceiver(headsetButtonReceiver);
                headsetButtonReceiver = null;
            }
            setResult(1200, new Intent().putExtra("from_page", "4"));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
