/*
 * Builds a modal dialog that back-press or outside taps cannot close, from one inflated layout
 * holding a title text view plus confirm and cancel buttons. The constructor looks up all three
 * views, so every setter only writes text, accessibility descriptions, click listeners or
 * visibility onto those cached views. Nothing here dismisses the dialog, so the listeners passed
 * in for the buttons must close it themselves.
 */
package cn.tormebex.brailledisplay.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;

/**
 * 自定义Dialog控件，可控制标题、两个按钮、布局可见和不可见
 */

public class CustomDialogForLogout extends Dialog {
    private TextView mContentTv;

    private Button mConfirmBtn;

    private Button mCancelBtn;

    /**
     * 设置标题内容
     *
     * @param content
     */
    public void setTitleContent(String content) {
        mContentTv.setText(content);
        mContentTv.setContentDescription(content); // TalkBack 朗读内容
    }

    /**
     * 获取标题内容
     *
     * @return
     */
    public String getTitleContent() {
        // An empty title is reported as null, so callers test for null instead of an empty string.
        String text = mContentTv.getText().toString();
        if (TextUtils.isEmpty(text))
            return null;
        else
            return text;
    }

    public CustomDialogForLogout(Context context) {
        //设置自定义主题
        super(context, R.style.custom_dialog);
        //点击空白区域Dialog不消失
        super.setCancelable(false);
        // Inflated with a null parent, so the root element's layout parameters are not applied by
        // the inflater.
        View v = LayoutInflater.from(getContext()).inflate(
                R.layout.custom_dialog_layout, null);
        // Every setter dereferences these fields without null checks, so the layout must contain
        // all three ids.
        mContentTv = v.findViewById(R.id.title_tv);
        mConfirmBtn = v.findViewById(R.id.confirm_btn);
        mCancelBtn = v.findViewById(R.id.cancel_btn);
        setContentView(v);
    }

    /**
     * 对确定按钮的文本和点击事件进行设置
     *
     * @param text
     * @param onClickListener
     */
    public void setOnConfirmListener(String text, View.OnClickListener onClickListener) {
        mConfirmBtn.setText(text);
        // The label doubles as the accessibility description, so a screen reader announces exactly
        // the visible button text.
        mConfirmBtn.setContentDescription(text);
        mConfirmBtn.setOnClickListener(onClickListener);
    }

    /**
     * 对取消按钮的文本和点击事件进行设置
     *
     * @param text
     * @param onClickListener
     */
    public void setOnCancelListener(String text, View.OnClickListener onClickListener) {
        mCancelBtn.setText(text);
        // Same pairing as the confirm button: the visible text and the spoken description stay
        // identical.
        mCancelBtn.setContentDescription(text);
        mCancelBtn.setOnClickListener(onClickListener);
    }

    /**
     * 控制布局中组件的可见和不可见
     *
     * @param isTitleShow   标题栏是否显示
     * @param isConfirmShow 确定按钮是否显示
     * @param isCancelShow  取消按钮是否显示
     */
    public void setComponentVisibility(boolean isTitleShow, boolean isConfirmShow, boolean isCancelShow) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space; for
        // example, (true, true, false) leaves the title and one confirm button with no gap.
        if (isTitleShow) {
            mContentTv.setVisibility(View.VISIBLE);
        } else {
            mContentTv.setVisibility(View.GONE);
        }
        if (isConfirmShow) {
            mConfirmBtn.setVisibility(View.VISIBLE);
        } else {
            mConfirmBtn.setVisibility(View.GONE);
        }
        if (isCancelShow) {
            mCancelBtn.setVisibility(View.VISIBLE);
        } else {
            mCancelBtn.setVisibility(View.GONE);
        }
    }
}
