/*
 * Builds and shows the app's modal dialogs from custom layouts. Each public method inflates a
 * layout, fills its text views, wires its buttons to a listener interface passed in by the caller,
 * and shows the dialog. Every dialog uses the custom_dialog style and is made non-cancelable, so
 * Back and touches outside do not close it. Tapping a button calls the matching interface method
 * and dismisses the dialog. The only exception is a nickname that fails validation, which keeps
 * the dialog open. Apart from its single lazily created instance the class holds no state, so each
 * call builds an independent dialog.
 */
package cn.tormebex.brailledisplay.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;

/**
 * Stateless helper reached through getInstance; callers pass the Activity whose layout inflater
 * and theme host each dialog.
 */
public class DialogUtils {
    /**
     * Private so the holder's field is the only instance ever created.
     */
    private DialogUtils() {
    }

    /**
     * Reading sInstance first loads SingletonHolder, and the JVM runs that class's initializer
     * once, so the instance is created lazily on first call and shared afterwards.
     */
    public static DialogUtils getInstance() {
        return DialogUtils.SingletonHolder.sInstance;
    }

    //修改昵称
    public void reviseNickName(Activity activity, final ReviseNickNameInterface dialogInterface) {
        // The builder gets the custom style, and the layout is inflated with a null parent, so the
        // dialog window supplies the root's layout parameters.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.custom_dialog);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_edit_nick_name, null);

        //提示窗标题
        TextView tvTitle = view.findViewById(R.id.tv_title);
        //提示窗取消按钮
        final TextView tvNo = view.findViewById(R.id.tv_no);
        TextView tvYes = view.findViewById(R.id.tv_yes);

        final EditText etName= view.findViewById(R.id.et_history_custom);

        tvTitle.setText("请输入昵称");
        etName.setHint("6个字以内");

        // Every tap on the field wipes whatever was typed, so the user always re-enters the full
        // name.
        etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setText("");
            }
        });

        builder.setView(view);
        // Non-cancelable means the cancel and confirm views are the only ways out of this dialog.
        builder.setCancelable(false);

        // The dialog is created before the listeners are attached because each listener captures
        // alertDialog in order to dismiss it.
        final AlertDialog alertDialog = builder.create();

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel path reports first and dismisses second, and it passes only the
                // EditText, never its text.
                dialogInterface.reviseNickNameInterfaceNo(etName);
                alertDialog.dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, then emoji, then length. For example "abcdefg" is
                // non-empty, and if MyUtils.containsEmoji returns false it still has 7 characters,
                // which exceeds 6, so it is rejected. String.length counts UTF-16 units, so a name
                // of three spaces passes with length 3.
                String s=etName.getText().toString();
                if(s.length()>0){
                    if(MyUtils.containsEmoji(s)){
                        KrUtils.toast("视氪导航暂不支持输入表情");
                        // Each rejection shows a toast, clears the field and refocuses it, leaving
                        // the dialog open for another try.
                        etName.setText("");
                        etName.requestFocus();
                    }else {
                        if(s.length()<=6){
                            // On success the dialog is dismissed before the callback runs, which
                            // is the reverse of the cancel path, and the callback receives the
                            // validated string.
                            alertDialog.dismiss();
                            dialogInterface.reviseNickNameInterfaceYes(etName,s);
                        }else{
                            KrUtils.toast("用户名长度不能超过6个字");
                            etName.setText("");
                            etName.requestFocus();
                        }
                    }
                }else{
                    KrUtils.toast("用户名不能为空");
                    etName.setText("");
                    etName.requestFocus();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Callbacks for the nickname dialog; both methods get the dialog's EditText so the caller can
     * work with the input view.
     */
    public interface ReviseNickNameInterface {
        void reviseNickNameInterfaceYes(EditText editText,String name);

        void reviseNickNameInterfaceNo(EditText editText);
    }

    //签到提示框
    public void ClockInDialog(Activity activity, String title, String content, final ClockInDialogInterface rescanBluetoothDialogInterface) {
        // The two buttons map to ClockInDialogDetail and ClockInDialogShare; each one fires its
        // callback, then dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.custom_dialog);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_clock_in, null);

        //提示窗标题
        TextView tvTitle = view.findViewById(R.id.tv_clock_in_title);
        //提示窗内容
        TextView tvContent = view.findViewById(R.id.tv_clock_in_content);
        //详情按钮
        TextView tvNo = view.findViewById(R.id.tv_clock_in_detail);
        //分享按钮
        TextView tvYes = view.findViewById(R.id.tv_clock_in_share);

        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();

        // tvNo is the detail view in this layout, so "No" here means the detail action.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rescanBluetoothDialogInterface.ClockInDialogDetail();
                alertDialog.dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rescanBluetoothDialogInterface.ClockInDialogShare();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public interface ClockInDialogInterface {
        void ClockInDialogShare();
        void ClockInDialogDetail();
    }

    //刷新上限
    public void BrushUpperLimitDialog(Activity activity, final BrushUpperLimitInterface brushUpperLimitInterface) {
        // The layout is shown as inflated; no text is set by this method.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.custom_dialog);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_brush_upper_limit, null);

        //分享按钮
        TextView tvContent = view.findViewById(R.id.tv_brush_upper_limit_share);
        //详情按钮
        TextView tvNo = view.findViewById(R.id.tv_brush_upper_limit_detail);

        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();

        // tvContent holds the share view (tv_brush_upper_limit_share), so it triggers
        // BrushUpperLimitShare.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brushUpperLimitInterface.BrushUpperLimitShare();
                alertDialog.dismiss();
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brushUpperLimitInterface.BrushUpperLimitDetail();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public interface BrushUpperLimitInterface {
        void BrushUpperLimitShare();

        void BrushUpperLimitDetail();
    }

    //刷新上限0001
    public void BrushUpperLimit0001Dialog(Activity activity, final BrushUpperLimit0001Interface brushUpperLimit0001Interface) {
        // Single-button variant: the only way to close it is the detail view, which calls
        // BrushUpperLimitDetail.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.custom_dialog);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_brush_upper_limit0001, null);

        //详情按钮
        TextView tvNo = view.findViewById(R.id.tv_brush_upper_limit_detail0001);

        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brushUpperLimit0001Interface.BrushUpperLimitDetail();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public interface BrushUpperLimit0001Interface {
        void BrushUpperLimitDetail();
    }

//调分接口
    public void ScoresDialog(Activity activity,String content,
                                            String detail,
                                             final ScoresDialogInterface scoresDialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.custom_dialog);
        // Reuses the 0001 layout, but unlike BrushUpperLimit0001Dialog it fills the content text
        // and relabels the button with the caller's strings.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_brush_upper_limit0001, null);

        //提示窗内容
        TextView tvContent = view.findViewById(R.id.tv_brush_upper_limit_content0001);
        //详情按钮
        TextView tvNo = view.findViewById(R.id.tv_brush_upper_limit_detail0001);

        tvContent.setText(content);
        tvNo.setText(detail);

        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callback first, then dismiss, matching the other single-button dialogs.
                scoresDialogInterface.ScoresDialogDetail();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public interface ScoresDialogInterface {
        void ScoresDialogDetail();
    }





//调分接口
    public void WebAlertDialog(Activity activity,String content,
                               String detail,
                               final ScoresDialogInterface scoresDialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.custom_dialog);
        // Same layout, text filling and ScoresDialogInterface callback as ScoresDialog, plus a key
        // listener.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_brush_upper_limit0001, null);

        //提示窗内容
        TextView tvContent = view.findViewById(R.id.tv_brush_upper_limit_content0001);
        //详情按钮
        TextView tvNo = view.findViewById(R.id.tv_brush_upper_limit_detail0001);

        tvContent.setText(content);
        tvNo.setText(detail);

        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();

        //拦截所有按键
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {

                // Both branches return true, so every key event, Back and volume keys included, is
                // consumed and never reaches the dialog's default handling. Only the detail view
                // can close this dialog.
                if(keyCode == KeyEvent.KEYCODE_VOLUME_UP
                        ||keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){

                    return true;

                }else{
                    return true ;

                }
            }
        });


        // Attaching a listener makes the content view clickable; the handler itself does nothing
        // and does not dismiss.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoresDialogInterface.ScoresDialogDetail();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }



    //软件更新提示框
    public void UpdateDialog(Activity activity, String title, String content, final UpdateInterface updateInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.custom_dialog);
        // One-button dialog whose title and content come from the caller.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_update, null);

        //提示窗标题
        TextView tvTitle = view.findViewById(R.id.tv_update_title);
        //提示窗内容
        TextView tvContent = view.findViewById(R.id.tv_update_content);
        //窗口确定按钮
        TextView tvOk= view.findViewById(R.id.tv_update_now);

        tvTitle.setText(title);
        tvContent.setText(content);

        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updatesccess runs before the dialog is dismissed, so the callback sees it still
                // showing.
                updateInterface.Updatesccess();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public interface UpdateInterface {
        void Updatesccess();
    }

    //文件采集成功提示
    public void DocumentCollectDialog(Activity activity,  final DocumentCollectInterface documentCollectInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.custom_dialog);
        // Neither view's text is set here, so both labels come from the layout.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_document_collect, null);

        //知道了按钮
        TextView tvKnown = view.findViewById(R.id.tv_document_collect_known);
        //详情按钮
        TextView tvDetail = view.findViewById(R.id.tv_document_collect_detail);

        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();

        tvKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons behave the same way: each calls its own callback, then dismisses.
                documentCollectInterface.DocumentCollectKnown();
                alertDialog.dismiss();
            }
        });

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                documentCollectInterface.DocumentCollectDetail();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public interface DocumentCollectInterface {
        void DocumentCollectKnown();

        void DocumentCollectDetail();
    }

    //强提醒-有默认内容的提示框
    public void DocumentHasReadDialog(Activity activity, String content, String share, String detail, final DocumentHasReadInterface documentHasReadInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.custom_dialog);
        // Reuses the layout from BrushUpperLimitDialog and overwrites the content and both button
        // labels with the caller's strings.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_brush_upper_limit, null);

        //提示窗内容
        TextView tvContent = view.findViewById(R.id.tv_brush_upper_limit_content);
        //分享按钮
        TextView tvShare = view.findViewById(R.id.tv_brush_upper_limit_share);
        //详情按钮
        TextView tvDetail = view.findViewById(R.id.tv_brush_upper_limit_detail);

        tvContent.setText(content);
        // Focus is requested on the content view before the dialog is shown.
        tvContent.requestFocus();

        tvShare.setText(share);
        tvDetail.setText(detail);

        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();

        // An empty listener only makes the content view clickable; tapping it leaves the dialog
        // open.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share and detail each fire one callback, then dismiss.
                documentHasReadInterface.DocumentHasReadShare();
                alertDialog.dismiss();
            }
        });

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                documentHasReadInterface.DocumentHasReadDetail();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public interface DocumentHasReadInterface {
        void DocumentHasReadShare();

        void DocumentHasReadDetail();
    }

    //优惠券兑换成功提示框
    public void CouponChargeSuccessDialog(Activity activity, String title, final CouponChargeSuccessInterface documentHasReadInterface) {
        // Only the title is filled; share and detail keep their layout text and map to
        // CouponChargeSuccessShare and CouponChargeSuccessDetail.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.custom_dialog);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_coupon_change_success, null);

        //提示窗标题
        TextView tvTitle = view.findViewById(R.id.tv_coupon_change_success_title);
        //分享按钮
        TextView tvShare = view.findViewById(R.id.tv_coupon_change_success_share);
        //详情按钮
        TextView tvDetail = view.findViewById(R.id.tv_coupon_change_success_detail);

        tvTitle.setText(title);

        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                documentHasReadInterface.CouponChargeSuccessShare();
                alertDialog.dismiss();
            }
        });

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                documentHasReadInterface.CouponChargeSuccessDetail();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    //优惠券提示框
    public void CouponDiolog(Activity activity, String title, int fee, String limit, final CouponDiologInterface couponDiologInterface) {
        // fee is an int shown as plain digits, and limit is shown as given.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.custom_dialog);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_coupon, null);

        //提示窗标题
        TextView tvTitle = view.findViewById(R.id.tv_coupon_title);
        //优惠券金额
        TextView tvFee = view.findViewById(R.id.tv_coupon_fee);
        //使用限制
        TextView tvLimit = view.findViewById(R.id.tv_coupon_limit);

        TextView btnToUse=view.findViewById(R.id.btn_to_use_coupon);

        LinearLayout linearLayout =view.findViewById(R.id.ll_coupon_fee);

        tvTitle.setText(title);

        // Concatenating with an empty string turns the int into text, so fee 5 shows "5".
        tvFee.setText(fee+"");
        tvLimit.setText(limit);

        // The fee row gets its own content description: the amount plus a unit suffix, for example
        // "5元" for fee 5.
        linearLayout.setContentDescription(fee+"元");

        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();

        // Empty listener: the title becomes clickable without acting, and the use button is the
        // only exit.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CouponUse runs before the dialog is dismissed.
                couponDiologInterface.CouponUse();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Used by CouponChargeSuccessDialog.
     */
    public interface CouponChargeSuccessInterface {
        void CouponChargeSuccessShare();

        void CouponChargeSuccessDetail();
    }

    /**
     * Used by CouponDiolog, whose single button calls CouponUse.
     */
    public interface CouponDiologInterface {
        void CouponUse();
    }


    /**
     * Holder class whose static initializer creates the one DialogUtils instance when getInstance
     * first touches it.
     */
    private static class SingletonHolder {
        private static final DialogUtils sInstance = new DialogUtils();
    }
}
