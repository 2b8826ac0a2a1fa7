/*
 * Lets the user type text, sends it with the selected translation type through
 * UploadTranslateContentModel, shows the returned dots as one Unicode braille character with their
 * numbers, and then voices the result. The translate button is a two-state toggle driven by its
 * label: "翻译" submits, and after a success it reads "清空" and clears the input instead, while any
 * edit flips it back. For voicing, the sound URL from the server plays first on the shared
 * MediaPlayer and SystemTTS then speaks the dot numbers; with no URL, TTS speaks the input plus
 * the dots. The panels llNull, llNoResult and llTranslateResult are shown one at a time for the
 * empty, failed and successful states.
 */
package cn.tormebex.brailledisplay.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.UploadTranslateContentBean;
import cn.tormebex.brailledisplay.http.model.UploadTranslateContentModel;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.brailledisplay.utils.SystemTTS;

/**
 * Both collaborators report back here: initView passes this fragment as the listener to SystemTTS
 * and to the upload model, whose three outcome callbacks drive the panels.
 */
public class FragmentKrTranslation extends BaseFragment implements SystemTTS.SystemTTSListener, UploadTranslateContentModel.UploadTranslateContentModelInterface {
    Unbinder unbinder;
    @BindView(R.id.et_translate_content)
    EditText etTranslateContent;
    @BindView(R.id.btn_translate)
    TextView btnTranslate;
    @BindView(R.id.ll_translate_result)
    LinearLayout llTranslateResult;

    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_braille_dot)
    TextView tvBrailleDot;
    @BindView(R.id.iv_trans_result_voice)
    ImageView ivTransResultVoice;
    @BindView(R.id.tv_braille_dot_num)
    TextView tvBrailleDotNum;
    @BindView(R.id.ll_trans_result_play)
    LinearLayout llTransResultPlay;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.ll_exercise_and_teaching_books)
    LinearLayout llExerciseAndTeachingBooks;
    /**
     * Shared instance from SystemTTS.getInstance(); every playback in this class calls playingTTS
     * with mode 2 and speakStr.
     */
    SystemTTS systemTTS;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_kr_translation;
    }

    UploadTranslateContentModel uploadTranslateContentModel;

    /**
     * Text sent by the last translate click; the success callback reuses it in the result label
     * and, when there is no sound URL, as the start of the spoken text.
     */
    String trans_str = "";
    /**
     * Rebuilt on each success from the dot digits, e.g. dots 1, 3, 5 give "一，三，五，点"; it is
     * replayed by the play row and after a recording finishes.
     */
    String speakStr = "";

    /**
     * Type code sent with each request, 1 to 4 for pinyin, math, music and English as set by the
     * popup items; it starts at 1.
     */
    int translateSelectType = 1;


    @Override
    public void onResume() {
        super.onResume();
        // Clearing on every resume fires the TextWatcher, which puts the button back into submit
        // mode and shows the empty panel.
        etTranslateContent.setText("");
        etTranslateContent.setHint("在此输入翻译内容，支持单个拼音盲文翻译");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }


    /**
     * One player, created with the fragment and reused for every sound URL; initMediaPlayer resets
     * it before each new source, and onDestroy stops and releases it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * URL from the last successful response; when non-empty, the play row replays this recording
     * instead of going straight to TTS.
     */
    String media_url = "";

    @Override
    public void initView() {
        uploadTranslateContentModel = new UploadTranslateContentModel(mContext, this);

        systemTTS = SystemTTS.getInstance();
        systemTTS.initSystemTTS(mContext, this);
        // Shows the stored type label, or the pinyin label when nothing has been saved yet.
        tvGrade.setText(SPUtils.getString("translate_type", "拼音翻译"));

        etTranslateContent.setText("");
        etTranslateContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit returns the button to submit mode, so the 清空 state after a result lasts
                // only until the text changes.
                btnTranslate.setText("翻译");
                btnTranslate.setBackgroundResource(R.drawable.button_background_ffa842_5dp);

                // Only an emptied field resets the panels; partial edits leave the last result on
                // screen.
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
    }

    @OnClick({R.id.btn_translate, R.id.ll_trans_result_play, R.id.ll_fragment_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_translate:
                // The label doubles as the mode flag: 翻译 submits, and anything else (清空 after a
                // success) clears.
                if (btnTranslate.getText().toString().equals("翻译")) {
                    trans_str = etTranslateContent.getText().toString();
                    // Empty input is rejected with a toast and no request is made.
                    if (TextUtils.isEmpty(trans_str)) {
                        KrUtils.toast("请输入翻译内容");
                    } else {
                        uploadTranslateContentModel.KrZhiliaoUploadTranslateContent(translateSelectType, trans_str);
                    }
                } else {
                    // Setting empty text fires the watcher too, which already performs the resets
                    // below.
                    etTranslateContent.setText("");
                    etTranslateContent.setHint("在此输入翻译内容，支持单个拼音盲文翻译");
                    btnTranslate.setText("翻译");
                    btnTranslate.setBackgroundResource(R.drawable.button_background_ffa842_5dp);

                    llNull.setVisibility(View.VISIBLE);
                    llNoResult.setVisibility(View.GONE);
                    llTranslateResult.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_fragment_title:
                break;
            case R.id.ll_trans_result_play:
                LogUtils.e("jdoe", "speakStr is:" + speakStr);
                // A recording from the last result comes first, and its completion listener speaks
                // speakStr; otherwise speakStr is spoken at once.
                if (null != media_url && media_url.length() > 0) {
                    initMediaPlayer(media_url);
                } else {
                    systemTTS.playingTTS(2, speakStr);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @BindView fields from the inflated view and wires the clicks to
        // onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void TtsPlayingEnd() {

    }

    @Override
    public void onInitTtsSuccess() {

    }

    @Override
    public void onInitTtsError() {

    }

    @Override
    public void UploadTranslateContentSuccess(UploadTranslateContentBean.DataBean dataBean) {

        btnTranslate.setText("清空");
        btnTranslate.setBackgroundResource(R.drawable.button_background_c8c8c8_5dp);

        speakStr = "";
        // The list's toString is treated as text, e.g. "[[1, 3, 5]]" becomes "(1, 3, 5)" after the
        // two replacements.
        String braille_display_list = dataBean.getBraille_display_list().toString();
        braille_display_list = braille_display_list.replace("[[", "(");
        braille_display_list = braille_display_list.replace("]]", ")");
        LogUtils.e("jdoe", "braille_display_list is:" + braille_display_list);
        // Dots 1 to 4 set bits 0 to 3 of the low hex digit and dots 5 and 6 set bits 0 and 1 of
        // the next digit, as in the U+2800 braille block where dot n weighs 2^(n-1). Each digit is
        // tested with contains on the whole string, so it counts once however often it appears.
        int code8To7 = 0;
        int code6To1 = 0;
        if (braille_display_list.contains("1")) {
            code6To1 += 1;
            speakStr += "一，";

        }
        if (braille_display_list.contains("2")) {
            code6To1 += 2;
            speakStr += "二，";
        }
        if (braille_display_list.contains("3")) {
            code6To1 += 4;
            speakStr += "三，";
        }
        if (braille_display_list.contains("4")) {
            code6To1 += 8;
            speakStr += "四，";
        }
        if (braille_display_list.contains("5")) {
            code8To7 += 1;
            speakStr += "五，";
        }
        if (braille_display_list.contains("6")) {
            code8To7 += 2;
            speakStr += "六，";
        }

        String code6To1hex = Integer.toHexString(code6To1);
        String code8To7hex = Integer.toHexString(code8To7);
        String s = "\\u28" + code8To7hex + code6To1hex;
        llNull.setVisibility(View.GONE);
        llNoResult.setVisibility(View.GONE);
        llTranslateResult.setVisibility(View.VISIBLE);
        tvBrailleDot.setText(revert(s));
        tvBrailleDotNum.setText(trans_str + "\n" + braille_display_list);
        media_url = dataBean.getBraille_sound_url();

        // With a recording, speakStr holds only the dots and plays after it via the completion
        // listener; without one, the input text is put in front and spoken at once.
        if (null != media_url && media_url.length() > 0) {
            speakStr += "点";
            initMediaPlayer(media_url);

        } else {
            speakStr = trans_str + speakStr + "点";
            systemTTS.playingTTS(2, speakStr);
        }
    }

    @Override
    public void UploadTranslateContentFail(String msg) {
        // A failure reply shows the no-result panel, while the error path below returns to the
        // empty panel.
        llNull.setVisibility(View.GONE);
        llNoResult.setVisibility(View.VISIBLE);
        llTranslateResult.setVisibility(View.GONE);
    }

    @Override
    public void UploadTranslateContentError() {
        llNull.setVisibility(View.VISIBLE);
        llNoResult.setVisibility(View.GONE);
        llTranslateResult.setVisibility(View.GONE);
    }

    public static String revert(String str) {
        StringBuffer revert = new StringBuffer();
        String[] array = str.split("\\\\u");
        for (int i = 1; i < array.length; i++) {
            revert.append((char) Integer.parseInt(array[i], 16));
        }
        return revert.toString();
    }

    /**
     * Held so selectGrade can refuse to open a second menu while one is showing, and so the item
     * listeners can dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * Dims the host window to alpha 0.4 while the type menu is open; the dismiss listener restores
     * alpha 1 and clears the dim flag, so every way out of the menu goes through dismiss.
     */
    private void selectGrade(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            LogUtils.e("rroe", "年级选择 222");
            return;
        }
        // 创建弹出菜单的视图
        RelativeLayout menuView = (RelativeLayout) getLayoutInflater().inflate(R.layout.pop_select_pic_grade, null);

        popupWindow = new PopupWindow(
                menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.4f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
        popupWindow.setFocusable(true);
        // The background drawable together with focusable lets taps outside the popup and the back
        // key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.Popupwindow);
        // 在底部显示
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        LogUtils.e("rroe", "年级选择 333");

        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0,
                -location[1]);
        // popupWindow is already assigned at this point, so the item handlers attached here can
        // dismiss it.
        setButtonListeners(menuView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });

        LogUtils.e("rroe", "年级选择 444");
    }


    private void setButtonListeners(RelativeLayout viewMenu) {
        // tv_one through tv_four select types 1 to 4 in order; each stores its label under
        // translate_type, sets translateSelectType and updates tvGrade.
        TextView start, pause, stop, four;

        start = viewMenu.findViewById(R.id.tv_one);
        pause = viewMenu.findViewById(R.id.tv_two);
        stop = viewMenu.findViewById(R.id.tv_three);
        four = viewMenu.findViewById(R.id.tv_four);
        // 取消按钮
        TextView tvCancel = viewMenu.findViewById(R.id.text_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Only the label is persisted; the numeric type lives in the field for this
                // fragment instance.
                SPUtils.putString("translate_type", "拼音翻译");
                translateSelectType = 1;

                changeGrade("拼音翻译");
            }
        });


        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SPUtils.putString("translate_type", "数学翻译");
                changeGrade("数学翻译");
                translateSelectType = 2;
            }
        });


        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                SPUtils.putString("translate_type", "音乐翻译");

                changeGrade("音乐翻译");
                translateSelectType = 3;
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SPUtils.putString("translate_type", "英语翻译");

                changeGrade("英语翻译");
                translateSelectType = 4;
            }
        });
    }

    private void changeGrade(String selectGrade) {
        // Posts the label update through the activity's UI-thread runner; from these click
        // listeners it is already on that thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvGrade.setText(selectGrade);
            }
        });
    }


    private void initMediaPlayer(String url) {
        try {
            // Reset returns the reused player to the idle state, which setDataSource needs after
            // any earlier source.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setLooping(false);
            // The source loads off the UI thread and plays once it is ready. A source that fails
            // to load ends in the completion listener too, as no error listener is set.
            mediaPlayer.prepareAsync();
            // The listeners replace those set by the previous call; when a recording ends, the dot
            // text in speakStr is spoken.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    systemTTS.playingTTS(2, speakStr);
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Without the recording, the dots are still spoken.
            systemTTS.playingTTS(2, speakStr);
        }
    }
}
