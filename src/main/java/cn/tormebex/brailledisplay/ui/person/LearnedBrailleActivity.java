/*
 * Fetches the learned items once, in initView, into learnedList, which the adapter shows directly,
 * and swaps between the list and the empty view on each answer. A tap either streams the item's
 * sound through one MediaPlayer that the next tap or onDestroy releases, or hands text to the
 * SystemTTS from getInstance when there is no sound URL; SystemTTS is set up before the request is
 * sent, and its callbacks do nothing.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.UserLearnBrailleItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.bean.DownloadUserLearnedBrailleListBean;
import cn.tormebex.brailledisplay.http.model.DownloadUserLearnedBrailleListModel;
import cn.tormebex.brailledisplay.utils.KrProcessBraille;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.SystemTTS;

import java.util.ArrayList;
import java.util.List;

/**
 * 已学习: the braille the user has learned, each item with its dots; a tap plays its sound, or
 * speaks the item and its dots when it has none. An empty list shows the empty-state view instead.
 */
public class LearnedBrailleActivity extends BaseActivity implements SystemTTS.SystemTTSListener, DownloadUserLearnedBrailleListModel.DownloadUserLearnedBrailleListInterface {

    /**
     * Filled in by ButterKnife from these ids; initView uses tvTitle and subtitleRv, so binding
     * must come first.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.subtitle_rv)
    RecyclerView subtitleRv;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_my_learning_null)
    LinearLayout llMyLearningNull;

    /**
     * The adapter holds this very list, so it is only changed in place, never replaced.
     */
    private List<DownloadUserLearnedBrailleListBean.DataBean.LearnedBrailleListBean> learnedList = new ArrayList<>();
    /**
     * At most one player at a time; null until the first tap with a sound URL, and again after
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private SystemTTS systemTTS;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learned_braille;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("已学习");
        subtitleRv.setLayoutManager(new LinearLayoutManager(mContext));
        subtitleRv.setAdapter(new UserLearnBrailleItemAdapter(mContext, learnedList, new UserLearnBrailleItemAdapter.UserLearnBrailleAdapterFunc() {
            @Override
            public void itemClick(int poi) {
                playSound(learnedList.get(poi));
            }
        }));
        systemTTS = SystemTTS.getInstance();
        systemTTS.initSystemTTS(this, this);
        // 1 asks for the learned items.
        new DownloadUserLearnedBrailleListModel(mContext, this).KrDownloadUserLearnedBrailleList(1);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    private void playSound(DownloadUserLearnedBrailleListBean.DataBean.LearnedBrailleListBean item) {
        String url = item.getBraille_sound_url();
        // TextUtils.isEmpty covers both a null and an empty URL, and either falls back to speech.
        if (TextUtils.isEmpty(url)) {
            // As on the learning screen: the content, then its dots.
            systemTTS.playingTTS(2, KrProcessBraille.ReplacePolyphone(item.getContent())
                    + KrProcessBraille.JsonArrayToDot(item.getBraille_display()).get(2));
            return;
        }
        // Releasing the old player first stops a sound still playing or preparing, so two sounds
        // never play at once.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The URL is passed through the app's proxy, and the proxied URL is what the player
            // opens.
            mediaPlayer.setDataSource(MainApplication.getProxy().getProxyUrl(url));
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // prepareAsync returns at once; playback starts in onPrepared, so nothing is heard
            // until preparing finishes.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // On failure the unprepared player stays in mediaPlayer and is released by the next
            // tap or by onDestroy; the user hears nothing.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing here stops any sound when the screen closes and frees the player even while it
        // is still preparing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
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
    public void DownloadUserLearnedBrailleListSuccess(List<DownloadUserLearnedBrailleListBean.DataBean.LearnedBrailleListBean> dataBean) {
        // Clearing before adding makes each answer replace the list, so repeated loads show no
        // duplicates; a null answer leaves it empty.
        learnedList.clear();
        if (dataBean != null) {
            learnedList.addAll(dataBean);
        }
        // subtitleRv is null once the bindings are cleared, so a late answer only updates the list
        // and touches no views.
        if (subtitleRv == null) {
            return;
        }
        subtitleRv.getAdapter().notifyDataSetChanged();
        llContent.setVisibility(learnedList.isEmpty() ? View.GONE : View.VISIBLE);
        llMyLearningNull.setVisibility(learnedList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void DownloadUserLearnedBrailleListFail(String msg) {
        KrUtils.toast(msg);
    }

    @Override
    public void DownloadUserLearnedBrailleListError() {
        KrUtils.toast("网络连接错误");
    }
}
