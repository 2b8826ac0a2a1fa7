/*
 * Runs a braille translation screen with ten directions, text to braille and braille back to text,
 * each held as a source code and a result code. Picking an entry in the type popup goes through
 * changeTransType, which sets both codes, shows one of three input panels and clears old input.
 * Text is typed into an EditText, while braille is built cell by cell on a popup keyboard: tapped
 * dots are held in integers and committed cells in jsonArrays. The button handlers send requests
 * through UploadVersion11TranslateContentModel, and its callbacks pass a result to refleshUI.
 * refleshUI draws the dots, then plays a sound URL through a caching proxy or speaks the result by
 * TTS. initView must run before any click, because it creates the model, TTS, input manager and
 * proxy that these paths use.
 */
package cn.tormebex.brailledisplay.ui.study;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.TitleItemAdapter;
import cn.tormebex.brailledisplay.adapter.TranslateTypeAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.Chinese2BrailleBean;
import cn.tormebex.brailledisplay.http.bean.TransTypeItemBean;
import cn.tormebex.brailledisplay.http.bean.UploadVersion11TranslateContentBean;
import cn.tormebex.brailledisplay.http.model.UploadVersion11TranslateContentModel;
import cn.tormebex.brailledisplay.utils.KrProcessBraille;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.brailledisplay.utils.SystemTTS;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.JsonArray;
import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as both the TTS listener and the translation model's callback target, so replies from both
 * arrive on this activity's methods.
 */
public class KrBrailleTranslationActivity extends BaseActivity implements SystemTTS.SystemTTSListener, UploadVersion11TranslateContentModel.UploadVersion11TranslateContentModelInterface {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_trans_result_voice)
    ImageView ivTransResultVoice;
    @BindView(R.id.ll_fragment_title_source)
    LinearLayout llFragmentTitleSource;
    @BindView(R.id.ll_exercise_and_teaching_books)
    LinearLayout llExerciseAndTeachingBooks;
    @BindView(R.id.et_translate_content)
    EditText etTranslateContent;
    @BindView(R.id.btn_translate)
    TextView btnTranslate;
    @BindView(R.id.ll_translate_result)
    LinearLayout llTranslateResult;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;
    @BindView(R.id.ll_equals_null)
    LinearLayout llEqualsNull;
    @BindView(R.id.ll_equals_result)
    LinearLayout llEqualsResult;
    @BindView(R.id.tv_translate_content_back)
    TextView tvTranslateContentBack;
    @BindView(R.id.tv_translate_content)
    EditText tvTranslateContent;
    @BindView(R.id.tv_braille_dot_num)
    TextView tvBrailleDotNum;
    @BindView(R.id.tv_trans_source)
    TextView tvTransSource;
    @BindView(R.id.tv_braille_dot_bg)
    TextView tvBrailleDotBg;
    @BindView(R.id.tv_braille_dot)
    TextView tvBrailleDot;
    @BindView(R.id.btn_braille_translate)
    TextView btnBrailleTranslate;
    @BindView(R.id.ll_trans_result_play)
    LinearLayout llTransResultPlay;
    @BindView(R.id.ll_trans_input_type01)
    LinearLayout llTransInputType01;
    @BindView(R.id.et_translate_content01)
    EditText etTranslateContent01;
    @BindView(R.id.rv_fragment_translate)
    RecyclerView rvFragmentTranslate;
    @BindView(R.id.ll_trans_input_type02)
    LinearLayout llTransInputType02;
    @BindView(R.id.ll_trans_input_type03)
    LinearLayout llTransInputType03;
    /**
     * Views of the braille keyboard popup, assigned in PopInputKeyboard and reassigned each time
     * that popup is opened.
     */
    LinearLayout llInputChange;
    ImageView ivInputChange;
    LinearLayout llInputStyleNum;
    LinearLayout llInputStyleBraille;
    TextView tvInputNumConfirm;
    TextView tvInputScreen;
    ImageView ivInputDot01;
    ImageView ivInputDot02;
    ImageView ivInputDot03;
    ImageView ivInputDot04;
    ImageView ivInputDot05;
    ImageView ivInputDot06;
    InputMethodManager imm;
    UploadVersion11TranslateContentModel uploadVersion11TranslateContentModel;
    private PopupWindow inputKeyboardPopupWindow;
    private PopupWindow popupWindow;
    /**
     * Dot numbers 1 to 6 of the cell being entered, in tap order. ScreenToInput(int, int) adds to
     * it, and a commit sorts it, copies it into jsonArrays and empties it.
     */
    List<Integer> integers = new ArrayList<>();
    /**
     * Committed cells, one sorted JsonArray of dot numbers each, for example [[1],[1,2,4]]. This
     * list is the payload of the braille translate requests and the source for redrawing the
     * braille input field.
     */
    List<JsonArray> jsonArrays = new ArrayList<>();
    /**
     * Result of KrProcessBraille.ListJsonArrayToDot for jsonArrays. Indexes 0 and 1 feed the two
     * layered display views, and index 2 becomes the hint and content description.
     */
    List<String> strDot = new ArrayList<>();
    /**
     * Text last submitted by the translate button; it is read back only in that handler.
     */
    String trans_str = "";
    /**
     * Text spoken for the current result. refleshUI sets it, and both the play button and the
     * media player listeners speak it.
     */
    String speakStr = "";
    SystemTTS systemTTS;
    /**
     * True only while the source code is 5, meaning braille is the input. changeTransType and
     * onResume set it, and UploadVersion11TranslateContentSuccess and the tap on
     * tvTranslateContent branch on it.
     */
    boolean brailleTranType = false;
    /**
     * Source code 0 to 5 sent with requests. Text-to-braille types keep the result at 5 and vary
     * the source over 0, 1, 4, 2, 3; braille-to-text types fix the source at 5 and vary the result
     * over the same values.
     */
    int translateSelectSourceType = 0;
    int translateSelectResultType = 0;
    /**
     * Created with the activity and reused for every clip. initMediaPlayer resets it before each
     * new source, and onDestroy releases it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    private HttpProxyCacheServer httpProxyCacheServer;
    /**
     * Sound URL of the shown result; an empty value means the result is spoken by TTS instead.
     */
    String media_url = "";
    /**
     * Set once a clip has prepared and started. The completion listener speaks speakStr only when
     * it is set.
     */
    boolean ttsIsPlaying = false;

    /**
     * Builds a new proxy on each call. initView calls it once and keeps the instance in
     * httpProxyCacheServer for URL lookups and for shutdown in onDestroy.
     */
    private HttpProxyCacheServer getHttpProxyCacheServer(Context context) {
        return new HttpProxyCacheServer(context);
    }

    /**
     * Labels of the ten types, in popup order. Even positions are text-to-braille and odd
     * positions the reverse, which changeTransType relies on through position % 2.
     */
    String[] inputType = {"汉字翻译成盲文", "盲文翻译成汉字", "拼音翻译成盲文", "盲文翻译成拼音", "英文翻译成盲文", "盲文翻译成英文",
            "数学翻译成盲文", "盲文翻译成数学", "音符翻译成盲文", "盲文翻译成音符"};
    /**
     * Hints for the ten types. initView pairs them with inputType by index, so both arrays need
     * the same length.
     */
    String[] inputHint = {"支持单个汉字盲文翻译", "支持简单汉字盲文翻译", "支持单个拼音盲文翻译", "支持盲文翻译成单个拼音",
            "支持单个字母盲文翻译", "支持盲文翻译成单个字母", "在此输入数学符号中文描述", "支持盲文翻译成单个数学符号",
            "在此输入音乐符号中文描述", "支持盲文翻译成单个音乐符号"};
    /**
     * Type list built in initView. Its index equals the popup position, which is also saved as
     * "translate_position" so the clear actions can restore the right hint.
     */
    List<TransTypeItemBean> transTypeItemBeans = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kr_translation;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored "fragment_index" of 1 forces the first type: input panel 01, empty text, source
        // 0 and result 5. Writing 0 back afterwards consumes the flag, so a later resume leaves
        // the chosen type alone.
        int index = SPUtils.getInt("fragment_index", 0);
        if (index == 1) {
            llTransInputType01.setVisibility(View.VISIBLE);
            llTransInputType02.setVisibility(View.GONE);
            llTransInputType03.setVisibility(View.GONE);

            etTranslateContent.setText("");
            etTranslateContent.setHint("支持单个汉字盲文翻译");

            SPUtils.putInt("fragment_index", 0);
            translateSelectSourceType = 0;
            translateSelectResultType = 5;
        }
        // Every resume sets brailleTranType from the current source type.
        brailleTranType = (translateSelectSourceType == 5);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops dots that were tapped but not committed and closes the braille keyboard, so a
        // return to the screen starts with no pending cell. Committed cells in jsonArrays are
        // kept.
        integers.clear();
        if (inputKeyboardPopupWindow != null && inputKeyboardPopupWindow.isShowing()) {
            inputKeyboardPopupWindow.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the caching proxy and releases the shared player so neither outlives the screen.
        if (httpProxyCacheServer != null) {
            httpProxyCacheServer.shutdown();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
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
        // Called when speech finishes; it makes the second input field focusable again.
        if (etTranslateContent01 != null) {
            etTranslateContent01.setFocusable(true);
        }
    }

    @Override
    public void initView() {
        tvTitle.setVisibility(View.GONE);

        // The proxy must exist before any result with a sound URL arrives, because initMediaPlayer
        // asks it for the cached URL.
        httpProxyCacheServer = getHttpProxyCacheServer(mContext);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        uploadVersion11TranslateContentModel = new UploadVersion11TranslateContentModel(mContext, this);
        systemTTS = SystemTTS.getInstance();
        // Passing this activity as the listener routes TTS events to onInitTtsSuccess,
        // onInitTtsError and TtsPlayingEnd.
        systemTTS.initSystemTTS(mContext, this);

        etTranslateContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit puts the button back into its translate state, so after a result the
                // next tap translates the new text instead of clearing it. An emptied field also
                // brings back the placeholder panel.
                btnTranslate.setText("翻译");
                btnTranslate.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
                if (s.length() == 0) {
                    llNull.setVisibility(View.VISIBLE);
                    llNoResult.setVisibility(View.GONE);
                    llTranslateResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etTranslateContent.setText("");
        // The braille display field starts with the hint of the first type, matching the initial
        // source code 0.
        tvTranslateContent.setHint("支持单个汉字盲文翻译");


        etTranslateContent01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // While editResultSelect is false, every edit resets the result panels, and each
                // non-empty text is sent with the current source code. The reply lands in
                // UploadVersion11TranslateContentSuccess, where sources 2 and 3 fill the choice
                // list. Typing "ab" sends two requests, one for "a" and then one for "ab".
                if (!editResultSelect) {
                    llNull.setVisibility(View.VISIBLE);
                    llNoResult.setVisibility(View.GONE);
                    llTranslateResult.setVisibility(View.GONE);
                    llEqualsNull.setVisibility(View.GONE);
                    if (s.length() != 0) {
                        uploadVersion11TranslateContentModel.KrZhiliaoUploadVersion11TranslateContent(translateSelectSourceType, s.toString());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The list is cleared first so a second initView call doesn't double it; the loop pairs
        // label i with hint i.
        transTypeItemBeans.clear();
        for (int i = 0; i < inputType.length; i++) {
            TransTypeItemBean transTypeItemBean = new TransTypeItemBean(inputType[i], inputHint[i]);
            transTypeItemBeans.add(transTypeItemBean);
        }
        // The screen starts in the first type (source 0, result braille) until another is picked.
        tvTransSource.setText(inputType[0]);
        llFragmentTitleSource.setContentDescription(inputType[0] + "，双击展开更多翻译类型");
    }

    @OnClick({R.id.ll_trans_result_play, R.id.btn_translate, R.id.ll_fragment_title_source,
            R.id.btn_braille_translate, R.id.tv_translate_content, R.id.iv_back, R.id.ll_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_trans_result_play:
                // A stored sound URL replays the clip. Otherwise the last speakStr is spoken,
                // which after a TTS-only result already holds the content followed by the dot
                // reading.
                if ((media_url != null) && (media_url.length() > 0)) {
                    initMediaPlayer(media_url);
                } else {
                    systemTTS.playingTTS(2, speakStr);
                }
                break;
            case R.id.btn_translate:
                // The button label doubles as its state: "翻译" means translate, and any other label
                // means clear.
                if (btnTranslate.getText().toString().equals("翻译")) {
                    trans_str = etTranslateContent.getText().toString();
                    if (TextUtils.isEmpty(trans_str)) {
                        KrUtils.toast("请输入翻译内容");
                    } else {
                        // The label switches to its clear state before any request is sent, so a
                        // second tap empties the field whether or not a reply has arrived.
                        btnTranslate.setText("清空");
                        btnTranslate.setBackgroundResource(R.drawable.button_background_c8c8c8_5dp);

                        // Source 0 accepts exactly one character that passes checkname and sends
                        // it to Chinese2Braille. Source 4 accepts exactly one character of any
                        // kind. Other sources send the whole text. For source 0, "中" passes, while
                        // "ab" or "A" shows the no-result panel without any request.
                        if (translateSelectSourceType == 0) {
                            if ((trans_str.length() == 1) && checkname(trans_str)) {
                                uploadVersion11TranslateContentModel.Chinese2Braille(translateSelectSourceType, trans_str);
                            } else {
                                llNull.setVisibility(View.GONE);
                                llNoResult.setVisibility(View.VISIBLE);
                                llNoResult.setFocusable(true);
                                llTranslateResult.setVisibility(View.GONE);
                            }
                        } else if (translateSelectSourceType == 4) {
                            if (trans_str.length() == 1) {
                                uploadVersion11TranslateContentModel.KrZhiliaoUploadVersion11TranslateContent(translateSelectSourceType, trans_str);
                            } else {
                                llNull.setVisibility(View.GONE);
                                llNoResult.setVisibility(View.VISIBLE);
                                llNoResult.setFocusable(true);
                                llTranslateResult.setVisibility(View.GONE);
                            }
                        } else {
                            uploadVersion11TranslateContentModel.KrZhiliaoUploadVersion11TranslateContent(translateSelectSourceType, trans_str);
                        }

                        // Hides the soft keyboard after sending so the result panels can be seen.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } else {
                    // Clear branch. The hint comes from the saved "translate_position", the popup
                    // index of the last chosen type, which defaults to 0.
                    etTranslateContent.setText("");
                    etTranslateContent.setHint(transTypeItemBeans.get(SPUtils.getInt("translate_position", 0)).getInputHint());

                    btnTranslate.setText("翻译");
                    btnTranslate.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
                    llNull.setVisibility(View.VISIBLE);
                    llNoResult.setVisibility(View.GONE);
                    llTranslateResult.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_fragment_title_source:
                // The focus check guards the token lookup. The type popup then opens anchored on
                // the input area.
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                selectTransType(llExerciseAndTeachingBooks);
                break;
            case R.id.ll_clear:
                // Clears the second field. Its watcher then resets the result panels, and no
                // request goes out because the text is empty.
                etTranslateContent01.setText("");
                etTranslateContent01.setHint(transTypeItemBeans.get(SPUtils.getInt("translate_position", 0)).getInputHint());
                llEqualsNull.setVisibility(View.GONE);
                llEqualsResult.setVisibility(View.GONE);
                break;
            case R.id.tv_translate_content:
                // Only braille sources open the dot keyboard. In that mode changeTransType has set
                // the field's input type to TYPE_NULL.
                if (brailleTranType) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    PopInputKeyboard(llExerciseAndTeachingBooks);
                }
                break;
            case R.id.btn_braille_translate:
                if (btnBrailleTranslate.getText().toString().equals("翻译")) {
                    // An empty cell list only shows a toast. Source 5 with result 0 uses
                    // braille2Chinese4App, and every other braille type sends its result code with
                    // the cells through KrZhiliaoUploadVersion12BrailleTranslateContent.
                    if (jsonArrays.size() < 1) {
                        KrUtils.toast("请输入翻译内容");
                    } else {
                        if ((translateSelectSourceType == 5) && (translateSelectResultType == 0)) {
                            uploadVersion11TranslateContentModel.braille2Chinese4App(jsonArrays);
                        } else {
                            uploadVersion11TranslateContentModel.KrZhiliaoUploadVersion12BrailleTranslateContent(translateSelectResultType, jsonArrays);
                        }
                        if (inputKeyboardPopupWindow != null && inputKeyboardPopupWindow.isShowing()) {
                            inputKeyboardPopupWindow.dismiss();
                        }
                        btnBrailleTranslate.setText("清空");
                        btnBrailleTranslate.setBackgroundResource(R.drawable.button_background_c8c8c8_5dp);
                    }
                } else {
                    // Clear branch. It resets both layered display views, restores the small hint
                    // text, drops pending and committed cells and unlights all six dot images.
                    tvTranslateContent.setText("");
                    tvTranslateContentBack.setText("");

                    tvTranslateContent.setHint(transTypeItemBeans.get(SPUtils.getInt("translate_position", 0)).getInputHint());
                    tvTranslateContent.setTextSize(14);
                    btnBrailleTranslate.setText("翻译");
                    btnBrailleTranslate.setBackgroundResource(R.drawable.button_background_ffa842_5dp);
                    llNull.setVisibility(View.VISIBLE);
                    llNoResult.setVisibility(View.GONE);
                    llTranslateResult.setVisibility(View.GONE);

                    integers.clear();
                    jsonArrays.clear();

                    ivInputDot01.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot02.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot03.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot04.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot05.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot06.setImageResource(R.drawable.image_input_braille_back);
                }
                break;
        }
    }

    /**
     * Returns true when every char c satisfies 19968 <= c < 40869. "中" is 20013 and passes; "A" is
     * 65 and fails. An empty string returns true, but the caller checks for a length of 1 first.
     */
    public boolean checkname(String name) {
        char ch;
        for (int i = 0; i < name.length(); i++) {
            ch = name.charAt(i);
            if (19968 > ch || ch >= 40869) {
                return false;
            }
        }
        return true;
    }

    private void selectTransType(View view) {
        // Only one type popup opens at a time. An open braille keyboard is closed so the two
        // popups don't overlap.
        if ((popupWindow != null) && (popupWindow.isShowing())) {
            return;
        }
        if ((inputKeyboardPopupWindow != null) && (inputKeyboardPopupWindow.isShowing())) {
            inputKeyboardPopupWindow.dismiss();
        }

        RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.pop_select_trans_type, null);
        popupWindow = new PopupWindow(relativeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Dims the activity to alpha 0.4 while the popup is up. The dismiss listener below sets
        // alpha back to 1.0 and clears the dim flag.
        WindowManager.LayoutParams wl = mContext.getWindow().getAttributes();
        wl.alpha = 0.4f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(wl);

        // A focusable popup with a background drawable can be dismissed by a touch outside it or
        // by the back key.
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.Popupwindow);
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        // Shown at bottom-left gravity, with a y offset equal to minus the anchor's screen top.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);

        TextView tvPopSelectTransTypeTitle = relativeLayout.findViewById(R.id.tv_pop_select_trans_type_title);
        // Focus moves to the popup title so a screen reader starts reading there.
        tvPopSelectTransTypeTitle.setFocusable(true);
        tvPopSelectTransTypeTitle.setFocusableInTouchMode(true);
        tvPopSelectTransTypeTitle.requestFocus();


        RecyclerView rvPopSelectTransType = relativeLayout.findViewById(R.id.rv_pop_select_trans_type);
        TranslateTypeAdapter translateTypeAdapter = new TranslateTypeAdapter(mContext, transTypeItemBeans, new TranslateTypeAdapter.TranslateTypeAdapterFunc() {
            @Override
            public void itemClick(int position) {
                // The dismiss runs the listener that restores the window, and only then is the
                // chosen type applied.
                popupWindow.dismiss();
                changeTransType(position);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPopSelectTransType.setLayoutManager(linearLayoutManager);
        rvPopSelectTransType.setAdapter(translateTypeAdapter);

        TextView textCancel = relativeLayout.findViewById(R.id.text_cancel);
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Maps a popup position to codes: parity picks the direction, and position / 2 indexes the
     * order 0, 1, 4, 2, 3. Position 6 is even, giving result 5 and source 2 with panel 02.
     * Position 5 is odd, giving source 5, and 5 / 2 = 2 gives result 4 with the braille panel 03.
     */
    private void changeTransType(int position) {
        popupWindow.dismiss();
        // Pending and committed cells belong to the old type and are dropped.
        integers.clear();
        jsonArrays.clear();
        int sourceModValue = position % 2;
        if (sourceModValue == 0) {
            translateSelectResultType = 5;
            switch (position / 2) {
                case 0:
                    translateSelectSourceType = 0;
                    break;
                case 1:
                    translateSelectSourceType = 1;
                    break;
                case 2:
                    translateSelectSourceType = 4;
                    break;
                case 3:
                    translateSelectSourceType = 2;
                    break;
                case 4:
                    translateSelectSourceType = 3;
                    break;
            }
        } else if (sourceModValue == 1) {
            translateSelectSourceType = 5;
            switch (position / 2) {
                case 0:
                    translateSelectResultType = 0;
                    break;
                case 1:
                    translateSelectResultType = 1;
                    break;
                case 2:
                    translateSelectResultType = 4;
                    break;
                case 3:
                    translateSelectResultType = 2;
                    break;
                case 4:
                    translateSelectResultType = 3;
                    break;
            }
        }

        // The source code and the position are saved; the clear actions read "translate_position"
        // back to pick the hint.
        SPUtils.putInt("translate_index_source",translateSelectSourceType);
        SPUtils.putInt("translate_position", position);

        brailleTranType = false;
        if (translateSelectSourceType == 5) {
            brailleTranType = true;
            llTransInputType02.setVisibility(View.GONE);
            llTransInputType01.setVisibility(View.GONE);
            llTransInputType03.setVisibility(View.VISIBLE);

            tvTranslateContentBack.setText("");
            tvTranslateContent.setText("");

            tvTranslateContent.setHint(transTypeItemBeans.get(position).getInputHint());
            tvTranslateContent.setTextSize(14);
            // With TYPE_NULL the field opens no soft keyboard, so braille cells come only from the
            // dot keyboard.
            tvTranslateContent.setInputType(InputType.TYPE_NULL);
        } else if ((translateSelectSourceType == 0) || (translateSelectSourceType == 1) || (translateSelectSourceType == 4)) {
            llTransInputType01.setVisibility(View.VISIBLE);
            llTransInputType02.setVisibility(View.GONE);
            llTransInputType03.setVisibility(View.GONE);
        } else if ((translateSelectSourceType == 2) || (translateSelectSourceType == 3)) {
            llTransInputType01.setVisibility(View.GONE);
            llTransInputType02.setVisibility(View.VISIBLE);
            llTransInputType03.setVisibility(View.GONE);
            llEqualsNull.setVisibility(View.GONE);
            llEqualsResult.setVisibility(View.GONE);
        }

        // Both text fields are reset whatever panel is shown, each with the new type's hint.
        etTranslateContent.setText("");
        etTranslateContent.setHint(transTypeItemBeans.get(position).getInputHint());
        etTranslateContent01.setText("");
        etTranslateContent01.setHint(transTypeItemBeans.get(position).getInputHint());

        llNull.setVisibility(View.VISIBLE);
        llNoResult.setVisibility(View.GONE);
        llTranslateResult.setVisibility(View.GONE);

        // The header label and its spoken description take the chosen type's label.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTransSource.setText(transTypeItemBeans.get(position).getInputType());
                llFragmentTitleSource.setContentDescription(transTypeItemBeans.get(position).getInputType() + "，双击展开更多翻译类型");
            }
        });
    }

    @Override
    public void UploadVersion11TranslateContentError() {

    }

    @Override
    public void UploadVersion11TranslateContentFail(String message) {
        // A "no user" message opens the logout dialog; any other message is only logged.
        LogUtil.e("sunnn", "message is: " + message);
        if (message.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void UploadVersion11TranslateContentSuccess(UploadVersion11TranslateContentBean.DataBean data) {
        // Branches by mode. With results, sources 1 and 4 show the first result, sources 2 and 3
        // list every result for the user to pick, and braille input shows the first result. With
        // no results, sources 2 and 3 show the equals-empty panel and the others the no-result
        // panel. A non-braille source 0 matches no branch and leaves the views as they are.
        List<UploadVersion11TranslateContentBean.DataBean.TranslateResultBean> translate_result = data.getTranslate_result();
        if (translate_result.size() > 0) {
            if ((brailleTranType == false) && ((translateSelectSourceType == 1) || (translateSelectSourceType == 4))) {
                refleshUI(translate_result.get(0).getBraille_display_list(),
                        translate_result.get(0).getContent(),
                        translate_result.get(0).getBraille_sound_url());
            } else {
                if ((brailleTranType == false) && ((translateSelectSourceType == 2) || (translateSelectSourceType == 3))) {
                    llEqualsNull.setVisibility(View.GONE);
                    llEqualsResult.setVisibility(View.VISIBLE);
                    showPopupWindow(translate_result);
                } else if (brailleTranType) {
                    refleshUI(translate_result.get(0).getBraille_display_list(),
                            translate_result.get(0).getContent(),
                            translate_result.get(0).getBraille_sound_url());
                }
            }
        } else {
            if ((brailleTranType == false) && ((translateSelectSourceType == 1) || (translateSelectSourceType == 4))) {
                llNull.setVisibility(View.GONE);
                llNoResult.setVisibility(View.VISIBLE);
                llNoResult.setFocusable(true);
                llTranslateResult.setVisibility(View.GONE);
            } else {
                if ((brailleTranType == false) && ((translateSelectSourceType == 2) || (translateSelectSourceType == 3))) {
                    llEqualsNull.setVisibility(View.VISIBLE);
                    titleTv.setFocusable(true);
                    llNull.setVisibility(View.GONE);
                    llTranslateResult.setVisibility(View.GONE);
                } else if (brailleTranType) {
                    llNull.setVisibility(View.GONE);
                    llNoResult.setVisibility(View.VISIBLE);
                    llNoResult.setFocusable(true);
                    llTranslateResult.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void Chinese2BrailleError() {

    }

    @Override
    public void Chinese2BrailleFail(String message) {

    }

    /**
     * Anything but exactly one result counts as "no result". Only a single result is shown. No audio URL is
     * passed, so the result is always spoken by TTS.
     */
    @Override
    public void Chinese2BrailleSuccess(Chinese2BrailleBean.DataBean data) {
        List<Chinese2BrailleBean.DataBean.TranslateResultBean> translate_result = data.getTranslate_result();
        if (translate_result.size() != 1) {
            llNull.setVisibility(View.GONE);
            llNoResult.setVisibility(View.VISIBLE);
            llNoResult.setFocusable(true);
            llTranslateResult.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.GONE);
            llNoResult.setVisibility(View.GONE);
            llTranslateResult.setVisibility(View.VISIBLE);
            refleshUI(translate_result.get(0).getBraille_display_list(), translate_result.get(0).getContent(), "");
        }
    }

    @Override
    public void Braille2ChineseError() {

    }

    /**
     * Draws one result and plays it. KrProcessBraille.JsonArrayToDot yields four strings. Strings
     * 0 and 1 go through KrProcessBraille.revert and become the two layered spans, 2 is the spoken
     * reading, and 3 is shown under the content. With a sound URL the clip plays, and its
     * completion speaks only the reading. Without one, TTS speaks the content followed by the
     * reading at once.
     */
    public void refleshUI(JsonArray braille_display_list, String content, String url) {
        speakStr = "";

        // Stored so the play button can replay the clip; an empty string makes that button use
        // TTS.
        media_url = url;
        List<String> dots = KrProcessBraille.JsonArrayToDot(braille_display_list);
        String dot1 = dots.get(0);
        String dot2 = dots.get(1);

        List<SpannableString> strings = KrProcessBraille.ProcessBrailleScreen(KrProcessBraille.revert(dot1), KrProcessBraille.revert(dot2));
        tvBrailleDotBg.setText(strings.get(0));
        tvBrailleDot.setText(strings.get(1));

        llNull.setVisibility(View.GONE);
        llNoResult.setVisibility(View.GONE);
        llTranslateResult.setVisibility(View.VISIBLE);

        tvBrailleDotNum.setText(content + "\n" + dots.get(3));
        speakStr = dots.get(2);
        if ((media_url != null) && (media_url.length() > 0)) {
            initMediaPlayer(media_url);
        } else {
            speakStr = content + speakStr;
            systemTTS.playingTTS(2, speakStr);
        }
    }

    /**
     * Fills the in-page list rvFragmentTranslate with every result; no popup is involved. A tap
     * hides the equals panel and renders the chosen item through refleshUI, including that item's
     * own sound URL.
     */
    private void showPopupWindow(List<UploadVersion11TranslateContentBean.DataBean.TranslateResultBean> translateResultBean) {
        TitleItemAdapter titleItemAdapter = new TitleItemAdapter(mContext, translateResultBean,
                new TitleItemAdapter.TitleItemInterface() {
                    @Override
                    public void onItemClick(int position) {
                        LogUtils.e("sunnn", "position = " + position);
                        llEqualsResult.setVisibility(View.GONE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        refleshUI(translateResultBean.get(position).getBraille_display_list(),
                                translateResultBean.get(position).getContent(),
                                translateResultBean.get(position).getBraille_sound_url());
                    }
                });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFragmentTranslate.setLayoutManager(linearLayoutManager);
        rvFragmentTranslate.setAdapter(titleItemAdapter);
    }

    private void initMediaPlayer(String url) {
        // Plays through the caching proxy URL, so replays can be served from the cache.
        String proxyUrl = httpProxyCacheServer.getProxyUrl(url);
        try {
            // reset() returns the shared player to its idle state, so setDataSource is allowed
            // when the player is reused.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(proxyUrl);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    ttsIsPlaying = true;
                }
            });

            // On error TTS speaks speakStr. Returning true marks the error as handled, so the
            // completion listener is not called for it.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the braille keyboard popup under the input area, at most one at a time. Each opening
     * inflates a new layout and rebinds the key, screen and dot-image fields, so the handlers act
     * on the visible popup. Number keys and dot areas both call ScreenToInput(int, int), with
     * keyboard type 1 or 2. The delete key, a tap on the screen view and the confirm key edit the
     * pending dots or the committed cells.
     */
    private void PopInputKeyboard(View view) {
        if ((inputKeyboardPopupWindow != null) && (inputKeyboardPopupWindow.isShowing())) {
            return;
        }

        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_braille_keyboard, null);
        inputKeyboardPopupWindow = new PopupWindow(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        inputKeyboardPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        inputKeyboardPopupWindow.setAnimationStyle(R.style.Popupwindow);
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        inputKeyboardPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);

        // Resets alpha and the dim flag in the same way as the type popup's listener.
        inputKeyboardPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });
        //取消按钮
        LinearLayout llInputClose = linearLayout.findViewById(R.id.ll_input_close);
        llInputClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputKeyboardPopupWindow.dismiss();
            }
        });

        llInputChange = linearLayout.findViewById(R.id.ll_input_change);
        ivInputChange = linearLayout.findViewById(R.id.iv_input_change);

        llInputStyleNum = linearLayout.findViewById(R.id.ll_input_style_num);
        llInputStyleBraille = linearLayout.findViewById(R.id.ll_input_style_braille);

        // Flips the stored "brailleInputType" flag, which defaults to true, and re-applies it, so
        // the chosen keypad persists between openings.
        llInputChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean type = SPUtils.getBoolean("brailleInputType", true);
                SPUtils.putBoolean("brailleInputType", !type);
                initBrailleKeyboard();
            }
        });

        LinearLayout llInputNumDelete = linearLayout.findViewById(R.id.ll_input_num_delete);
        tvInputNumConfirm = linearLayout.findViewById(R.id.tv_input_num_confirm);
        tvInputScreen = linearLayout.findViewById(R.id.tv_input_screen);

        // A newly opened popup starts with an empty pending display.
        tvInputScreen.setText("");
        tvInputScreen.setContentDescription("");
        llInputNumDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a cell pending, delete removes the last tapped dot and unlights its image.
                // With nothing pending, it removes the last committed cell and redraws. Pending
                // [1, 4] becomes [1] with the description "1点"; with nothing pending, cells
                // [[1],[1,2]] become [[1]].
                if (integers.size() > 0) {
                    switch (integers.get(integers.size() - 1)) {
                        case 1:
                            ivInputDot01.setImageResource(R.drawable.image_input_braille_back);
                            break;
                        case 2:
                            ivInputDot02.setImageResource(R.drawable.image_input_braille_back);
                            break;
                        case 3:
                            ivInputDot03.setImageResource(R.drawable.image_input_braille_back);
                            break;
                        case 4:
                            ivInputDot04.setImageResource(R.drawable.image_input_braille_back);
                            break;
                        case 5:
                            ivInputDot05.setImageResource(R.drawable.image_input_braille_back);
                            break;
                        case 6:
                            ivInputDot06.setImageResource(R.drawable.image_input_braille_back);
                            break;
                    }
                    integers.remove(integers.size() - 1);
                    tvInputScreen.setText(integers.toString().replace("[", "").replace("]", ""));
                    if (integers.size() > 0) {
                        tvInputScreen.setContentDescription(integers.toString().replace("[", "").replace("]", "") + "点");
                    } else {
                        tvInputScreen.setContentDescription("");
                    }
                } else {
                    if (jsonArrays.size() > 0) {
                        jsonArrays.remove(jsonArrays.size() - 1);
                        ScreenToInput(jsonArrays);
                    }
                }
            }
        });
        tvInputScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both keys are taken out of accessibility while the screen is rebuilt.
                // ScreenToInput(List) sets them back to AUTO at its end, so the two calls must
                // stay paired.
                // Dots are sorted before the cell is stored, so tap order doesn't matter: taps 4,
                // 1, 2 store the cell [1,2,4]. An empty selection does nothing.
                if (integers.size() >= 1) {
                    tvInputNumConfirm.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    tvInputScreen.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    Collections.sort(integers);
                    JsonArray jsonArray = new JsonArray();
                    for (int i = 0; i < integers.size(); i++) {
                        jsonArray.add(integers.get(i));
                    }
                    systemTTS.playingTTS(2, KrProcessBraille.StringToReadStr(integers.toString()) + "已输入");
                    integers.clear();

                    tvInputScreen.setText("");
                    tvInputScreen.setContentDescription("");

                    ivInputDot01.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot02.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot03.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot04.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot05.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot06.setImageResource(R.drawable.image_input_braille_back);

                    jsonArrays.add(jsonArray);
                    ScreenToInput(jsonArrays);
                }
            }
        });
        tvInputNumConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the pending cell exactly as the screen tap above does; the two handlers
                // must change together.
                if (integers.size() >= 1) {
                    tvInputNumConfirm.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    tvInputScreen.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    Collections.sort(integers);
                    JsonArray jsonArray = new JsonArray();
                    for (int i = 0; i < integers.size(); i++) {
                        jsonArray.add(integers.get(i));
                    }
                    systemTTS.playingTTS(2, KrProcessBraille.StringToReadStr(integers.toString()) + "已输入");
                    integers.clear();

                    tvInputScreen.setText("");
                    tvInputScreen.setContentDescription("");

                    ivInputDot01.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot02.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot03.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot04.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot05.setImageResource(R.drawable.image_input_braille_back);
                    ivInputDot06.setImageResource(R.drawable.image_input_braille_back);

                    jsonArrays.add(jsonArray);
                    ScreenToInput(jsonArrays);
                }
            }
        });

        TextView tvInputNum01 = linearLayout.findViewById(R.id.tv_input_num_01);
        TextView tvInputNum02 = linearLayout.findViewById(R.id.tv_input_num_02);
        TextView tvInputNum03 = linearLayout.findViewById(R.id.tv_input_num_03);
        TextView tvInputNum04 = linearLayout.findViewById(R.id.tv_input_num_04);
        TextView tvInputNum05 = linearLayout.findViewById(R.id.tv_input_num_05);
        TextView tvInputNum06 = linearLayout.findViewById(R.id.tv_input_num_06);
        tvInputNum01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenToInput(1, 1);
            }
        });
        tvInputNum02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenToInput(1, 2);
            }
        });
        tvInputNum03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenToInput(1, 3);
            }
        });
        tvInputNum04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenToInput(1, 4);
            }
        });
        tvInputNum05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenToInput(1, 5);
            }
        });
        tvInputNum06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenToInput(1, 6);
            }
        });

        ivInputDot01 = linearLayout.findViewById(R.id.iv_input_dot_01);
        ivInputDot02 = linearLayout.findViewById(R.id.iv_input_dot_02);
        ivInputDot03 = linearLayout.findViewById(R.id.iv_input_dot_03);
        ivInputDot04 = linearLayout.findViewById(R.id.iv_input_dot_04);
        ivInputDot05 = linearLayout.findViewById(R.id.iv_input_dot_05);
        ivInputDot06 = linearLayout.findViewById(R.id.iv_input_dot_06);

        LinearLayout llInputDot01 = linearLayout.findViewById(R.id.ll_input_dot_01);
        LinearLayout llInputDot02 = linearLayout.findViewById(R.id.ll_input_dot_02);
        LinearLayout llInputDot03 = linearLayout.findViewById(R.id.ll_input_dot_03);
        LinearLayout llInputDot04 = linearLayout.findViewById(R.id.ll_input_dot_04);
        LinearLayout llInputDot05 = linearLayout.findViewById(R.id.ll_input_dot_05);
        LinearLayout llInputDot06 = linearLayout.findViewById(R.id.ll_input_dot_06);
        llInputDot01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenToInput(2, 1);
            }
        });
        llInputDot02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenToInput(2, 2);
            }
        });
        llInputDot03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenToInput(2, 3);
            }
        });
        llInputDot04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenToInput(2, 4);
            }
        });
        llInputDot05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenToInput(2, 5);
            }
        });
        llInputDot06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenToInput(2, 6);
            }
        });
        // Applies the stored keypad choice to the new popup.
        initBrailleKeyboard();
    }

    /**
     * The stored flag, which defaults to true, shows the number keypad; false shows the dot grid.
     * The switch icon and its spoken description follow the same flag. PopInputKeyboard must have
     * bound the switch and layout fields before this runs.
     */
    public void initBrailleKeyboard() {
        boolean type = SPUtils.getBoolean("brailleInputType", true);
        if (type) {
            ivInputChange.setImageResource(R.drawable.image_input_type_braille);
            llInputStyleNum.setVisibility(View.VISIBLE);
            llInputStyleBraille.setVisibility(View.GONE);
            llInputChange.setContentDescription("盲文点位键盘-双击切换");
        } else {
            ivInputChange.setImageResource(R.drawable.image_input_type_dot);
            llInputStyleNum.setVisibility(View.GONE);
            llInputStyleBraille.setVisibility(View.VISIBLE);
            llInputChange.setContentDescription("数字点位键盘-双击切换");
        }
    }

    /**
     * Adds one dot to the pending cell unless it is already there. The check looks for the digit
     * in the list's text: with [1, 2], a second tap on 2 only shows a toast. The announcement, the
     * display and the lit image still update in that case.
     */
    public void ScreenToInput(int keyboardType, int text) {
        if (!integers.toString().contains("" + text)) {
            integers.add(text);
        } else {
            KrUtils.toast("已选定" + text + "点");
        }

        // Announces the tapped dot, then the whole candidate list as read by
        // KrProcessBraille.StringToReadStr.
        systemTTS.playingTTS(2, text + "点,候选" + KrProcessBraille.StringToReadStr(integers.toString()));

        // The display strips the brackets, so [1, 2] shows as "1, 2".
        tvInputScreen.setText(integers.toString().replace("[", "").replace("]", ""));
        tvInputScreen.setContentDescription(integers.toString().replace("[", "").replace("]", "") + "点,候选");

        switch (text) {
            case 1:
                ivInputDot01.setImageResource(R.drawable.image_input_braille_screen);
                break;
            case 2:
                ivInputDot02.setImageResource(R.drawable.image_input_braille_screen);
                break;
            case 3:
                ivInputDot03.setImageResource(R.drawable.image_input_braille_screen);
                break;
            case 4:
                ivInputDot04.setImageResource(R.drawable.image_input_braille_screen);
                break;
            case 5:
                ivInputDot05.setImageResource(R.drawable.image_input_braille_screen);
                break;
            case 6:
                ivInputDot06.setImageResource(R.drawable.image_input_braille_screen);
                break;
        }
    }

    /**
     * Redraws the braille input field from all committed cells. The three display views are taken
     * out of accessibility during the update. At the end they, along with the two keyboard keys,
     * are set back to AUTO.
     */
    public void ScreenToInput(List<JsonArray> input) {
        tvTranslateContentBack.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        tvTranslateContent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        btnBrailleTranslate.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        strDot.clear();
        strDot = KrProcessBraille.ListJsonArrayToDot(input);
        LogUtils.e("sunnn", "strDot is: " + strDot.toString());

        List<SpannableString> strings = KrProcessBraille.ProcessBrailleScreen(KrProcessBraille.revert(strDot.get(0)), KrProcessBraille.revert(strDot.get(1)));
        tvTranslateContentBack.setText(strings.get(0));
        tvTranslateContent.setText(strings.get(1));
        // Index 2 serves as both hint and content description, so a screen reader has text to read
        // for the cells.
        tvTranslateContent.setHint(strDot.get(2));
        tvTranslateContent.setContentDescription(strDot.get(2));
        // Large size for the cells; the clear action sets the size back to 14 for the hint.
        tvTranslateContent.setTextSize(32);
        // Keeps the cursor after the last cell.
        tvTranslateContent.setSelection(strings.get(1).length());
        // A changed input puts the button back into its translate state.
        btnBrailleTranslate.setText("翻译");
        btnBrailleTranslate.setBackgroundResource(R.drawable.button_background_ffa842_5dp);

        tvInputNumConfirm.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        tvInputScreen.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        tvTranslateContentBack.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        tvTranslateContent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        btnBrailleTranslate.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }

    /**
     * Read by the second field's watcher. While it is false, every edit resets the results and,
     * for non-empty text, sends a request.
     */
    boolean editResultSelect = false;
}
