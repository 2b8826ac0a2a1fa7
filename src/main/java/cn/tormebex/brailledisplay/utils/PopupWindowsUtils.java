/*
 * Shows a comment-entry popup pinned to the bottom of an Activity, dims that Activity's window
 * while the popup is open, and reports the result through CommentInterface. The popup is created
 * and shown, its hint is picked from type and isAnswer, and the soft keyboard is toggled. The
 * close button reports CommentInterfaceNo. The send button checks the text and only reports
 * CommentInterfaceYes if it passes. The dismiss listener restores the window, so any dismissal
 * undoes the dimming set up before showing. The class holds no state and is reached through a
 * single shared instance.
 */
package cn.tormebex.brailledisplay.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.constant.Constants;

/**
 * Description:软件内PopupWindow复用
 */
@SuppressWarnings("all")
public class PopupWindowsUtils {
    /**
     * Private, so the only instance is the one built by SingletonHolder.
     */
    private PopupWindowsUtils() {
    }

    /**
     * The holder class, and so the instance, is initialised only on the first call.
     */
    public static PopupWindowsUtils getInstance() {
        return PopupWindowsUtils.SingletonHolder.sInstance;
    }

    /**
     * JVM class initialisation runs once, so sInstance is created a single time even when several
     * threads make the first getInstance call together.
     */
    private static class SingletonHolder {
        private static final PopupWindowsUtils sInstance = new PopupWindowsUtils();
    }

    /**
     * 评论输入弹窗
     * type =0:PopupWindows为回答的样式，isAnswer决定提示语
     * type =1:PopupWindows为回复的样式
     */

    public interface CommentInterface {
        /**
         * Called with the text only after all send checks pass, before the keyboard is hidden and
         * the popup dismissed.
         */
        void CommentInterfaceYes(String Comment);

        /**
         * Called only from the close button, after dismissal; other ways of closing the popup do
         * not call it.
         */
        void CommentInterfaceNo();
    }

    /**
     * mContext supplies the inflater and the window to dim, and view anchors the popup.
     * inputMethodManager may be null, in which case every keyboard step is skipped. A type other
     * than 0 or 1 keeps the layout's own hint.
     */
    public void CommentPopupWindows(final Activity mContext, int type, final InputMethodManager inputMethodManager,View view,boolean isAnswer,CommentInterface commentInterface) {
        // 加载popupWindows的布局文件
        LayoutInflater inflater = mContext.getLayoutInflater();
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.pop_master_class_comment, null);
        //声明一个PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The alpha change only takes effect once this attributes object is passed back through
        // setAttributes below.
        final WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.4f;     //设置透明度0-1,0为完全透明，1为完全不透明
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  //添加为常量:FLAG_DIM_BEHIND，表示后面的内容变暗;
        mContext.getWindow().setAttributes(lp);
        //获取焦点
        popupWindow.setFocusable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置动画
        popupWindow.setAnimationStyle(R.style.Popupwindow);
        //设置位置
        int[] location = new int[2];
        // location[1] receives the anchor's top edge in screen pixels.
        view.getLocationOnScreen(location);
        // The y offset is the negated screen top of the anchor, e.g. an anchor whose top is at 800
        // gives a y of -800.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//始终显示软键盘
        //初始化控件，和点击事件
        final LinearLayout ll_pop_master_class_comment_close = layout.findViewById(R.id.ll_pop_master_class_comment_close);
        final EditText et_pop_master_class_comment = layout.findViewById(R.id.et_pop_master_class_comment);
        // Each hint is a fixed literal; only the choice between them depends on type and isAnswer.
        if (type == 0) {
            if (isAnswer){
                et_pop_master_class_comment.setHint("\u5199\u4e0b\u4f60\u7684\u56de\u7b54\uff0c300\u5b57\u4ee5\u5185..");
            }else {
                et_pop_master_class_comment.setHint("\u62a2\u7b54\u8d5a\u77e5\u5e01\uff0c300\u5b57\u4ee5\u5185...");
            }
        } else if (type == 1) {
            et_pop_master_class_comment.setHint("\u5199\u4e0b\u4f60\u7684\u56de\u590d\uff0c300\u5b57\u4ee5\u5185...");
        }
        // Focus moves to the text field first, so the keyboard toggled next types into it.
        et_pop_master_class_comment.requestFocus();//要求获取焦点

        if (inputMethodManager != null) {
            // toggleSoftInput flips the keyboard's current state, so whether it ends up shown
            // depends on its state at this moment.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        final LinearLayout ll_pop_master_class_send = layout.findViewById(R.id.ll_pop_master_class_send);

        ll_pop_master_class_comment_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing runs the dismiss listener, which clears the dimming.
                popupWindow.dismiss();
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(et_pop_master_class_comment.getWindowToken(), 0);
                }
                commentInterface.CommentInterfaceNo();
            }
        });

        ll_pop_master_class_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  etPopMasterClassCommen= et_pop_master_class_comment.getText().toString();
                // Checks run in this order: not empty, then no emoji per MyUtils.containsEmoji,
                // then length. Each failure shows a toast and leaves the popup open with the text
                // intact.
                if (etPopMasterClassCommen.length()>0){
                    if (!MyUtils.containsEmoji(etPopMasterClassCommen)) {
                        // The limit is inclusive and length() counts UTF-16 chars, so a character
                        // outside the BMP counts as two.
                        if (etPopMasterClassCommen.length() <=Constants.COMMENT_LIMIT) {
                            //传递Comment值
                            commentInterface.CommentInterfaceYes(etPopMasterClassCommen);
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(et_pop_master_class_comment.getWindowToken(), 0);
                            }
                            popupWindow.dismiss();
                        }else {
                            KrUtils.toast("\u8bc4\u8bba\u5185\u5bb9\u957f\u5ea6\u4e0d\u80fd\u8d85\u8fc7300\u4e2a\u5b57");
                        }
                    } else {
                        KrUtils.toast("\u8bc4\u8bba\u5185\u5bb9\u6682\u4e0d\u652f\u6301\u8f93\u5165\u8868\u60c5");
                    }
                }else {
                    KrUtils.toast("\u8bc4\u8bba\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                }
            }
        });

        // Runs on every dismissal, whether from the buttons or not. It resets alpha to 1 and
        // clears FLAG_DIM_BEHIND, reversing the changes made before showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fresh attributes are read rather than reusing lp, so the reset is applied to the
                // window's current values.
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(params);
            }
        });
    }
}
