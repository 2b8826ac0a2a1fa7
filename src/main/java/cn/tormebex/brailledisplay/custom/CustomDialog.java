/*
 * Shows a full-width comment box anchored to the bottom of the screen. The close icon clears the
 * text and dismisses the dialog. The send button trims the text, rejects empty or emoji-containing
 * input with a spoken TTSUtils message, then clears the field and hands the text to the caller's
 * callback. A TextWatcher caps the input at 500 characters while the user types. Views and
 * listeners are wired in onCreate, so none of them exist until the dialog has been created.
 */
package cn.tormebex.brailledisplay.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.TTSUtils;

public class CustomDialog extends Dialog {
    private EditText commentEt;
    private ImageView commentCloseIv;
    private Button commentSendBtn;

    /**
     * Receives the trimmed comment on send. If it is null, pressing send does nothing and the text
     * stays in the field.
     */
    private CustomDialogInterface customDialogInterface;

    /**
     * Theme 0 makes Dialog fall back to the context's default dialog theme.
     */
    public CustomDialog(Context context,  CustomDialogInterface customDialogInterface) {
        this(context, 0, customDialogInterface);
    }

    public CustomDialog(Context context, int themeResId, CustomDialogInterface customDialogInterface) {
        super(context, themeResId);
        this.customDialogInterface = customDialogInterface;
    }

    /**
     * Touching outside never closes the dialog, but the back key still cancels it because it stays
     * cancelable. The window is then pinned to the bottom at full width and content height.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_dialog_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            // 设置对话框放置在屏幕下方
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 设置宽铺满全屏
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        commentEt = findViewById(R.id.comment_et);
        commentCloseIv = findViewById(R.id.guanbi_iv);
        commentSendBtn = findViewById(R.id.comment_send_btn);
        commentCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 清空本次评论
                commentEt.setText("");
                CustomDialog.this.dismiss();
            }
        });
        commentEt.addTextChangedListener(textWatcher);
        commentSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means whitespace-only input counts as empty; for example, "   "
                // becomes "" and is rejected.
                String content = commentEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    TTSUtils.getInstance().TTSSpeak("评论内容不能为空");
                    return;
                }

                // Emoji detection is left to MyUtils. On a match, the text is kept so the user can
                // edit it.
                if (MyUtils.containsEmoji(content)){
                    TTSUtils.getInstance().TTSSpeak("评论内容不能含有表情");
                    return;
                }

                // The dialog is not dismissed after sending. Closing it is up to the callback or
                // the close icon.
                if (customDialogInterface != null) {
                    // 发送评论后清空本次评论内容
                    commentEt.setText("");
                    customDialogInterface.sendComment(content);
                }
            }
        });
    }

    /**
     * Only onTextChanged acts; the other two callbacks just log the text and positions.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            LogUtils.e("cyt", "s=" + charSequence.toString() + "  start=" + i + "  count=" + i1 + "  after=" + i2);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            LogUtils.e("cyt", "s=" + charSequence.toString() + "  start=" + i + "  before=" + i1 + "  count=" + i2);
            String content = charSequence.toString();
            // Worked case: pasting text that brings the length to 520 speaks a warning and keeps
            // the first 500 characters. setText re-enters this callback with 500, which fails the
            // test, so the watcher does not loop.
            if (content.length() > 500) {
                TTSUtils.getInstance().TTSSpeak("内容不能超过500字");
                content = content.substring(0, 500);
                commentEt.setText(content);
                // Puts the cursor after the last kept character, because setText would otherwise
                // leave it at the start.
                commentEt.setSelection(content.length());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            LogUtils.e("cyt", "s=" + editable.toString());
        }
    };


    /**
     * Implemented by whoever opens the dialog. It is called from the button's click handler on the
     * main thread, with trimmed, non-empty text that has no emoji.
     */
    public interface CustomDialogInterface {
        void sendComment(String comment);
    }
}
