/*
 * Shows a bottom pop-up of share targets and sends a web link to the chosen one through the Umeng
 * share SDK. showShareDialog inflates the pop-up and wires each target (WEIXIN, WEIXIN_CIRCLE, QQ,
 * QZONE) to shareDialogClick. For share type 1, shareDialogClick notifies the host's
 * UmengShareInterface and calls standardShare, which builds a UMWeb from the ShareInfo and starts
 * a ShareAction. The SDK reports the outcome to umShareListener, which shows toasts and calls
 * ShareSuccess or ShareFail on the same interface.
 */
package cn.tormebex.brailledisplay.share;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmengShare {

    /**
     * The Activity that both the thumbnail image and the ShareAction are built with. The activity
     * passed to showShareDialog is used only to inflate the pop-up.
     */
    private Activity context;
    private UmengShareInterface umengShareInterface;

    public UmengShare(Activity context, UmengShareInterface umengShareInterface) {
        this.context = context;
        this.umengShareInterface = umengShareInterface;
    }

    public void showShareDialog(Activity activity, View view, final ShareInfo shareInfo, final int shareType) {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.share_standard_dialog, null);
// 创建PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
// 这里是位置显示方式,在屏幕的底部
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // This replaces the anchor view given to the constructor as content with the inflated
        // dialog. The anchor is still used to position the pop-up in showAtLocation.
        popupWindow.setContentView(popupView);
        // Being focusable, together with the non-null background set above, lets a back press or a
        // touch outside dismiss the pop-up.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        LinearLayout ll_wechat = popupView.findViewById(R.id.ll_wechat);
        LinearLayout ll_wxcircle = popupView.findViewById(R.id.ll_wxcircle);
        LinearLayout ll_qq = popupView.findViewById(R.id.ll_qq);
        LinearLayout ll_qzone = popupView.findViewById(R.id.ll_qzone);
        TextView ll_cancel = popupView.findViewById(R.id.ll_cancel);

        // The cancel label is set in code, overriding whatever text the layout gives this view.
        ll_cancel.setText("取消分享");
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each target dismisses the pop-up before sharing, so it is gone by the time the
                // SDK's share flow takes over.
                popupWindow.dismiss();
                shareDialogClick(shareType, SHARE_MEDIA.WEIXIN, shareInfo);
            }
        });
        ll_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                shareDialogClick(shareType, SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo);
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                shareDialogClick(shareType, SHARE_MEDIA.QQ, shareInfo);
            }
        });

        ll_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                shareDialogClick(shareType, SHARE_MEDIA.QZONE, shareInfo);
            }
        });
    }

    public void shareDialogClick(int shareType, SHARE_MEDIA platform, ShareInfo shareInfo) {
        // Any shareType other than 1 does nothing at all, not even the ShareBotton notification.
        if (shareType == 1) {
            // The host hears of the tap before the share starts, independent of its later outcome.
            umengShareInterface.ShareBotton();
            standardShare(platform, shareInfo);
        }
    }


    /**
     * One listener is reused by every share started from this instance.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // For QZONE and QQ the toast and ShareSuccess run here and then once more below, so
            // those two platforms produce two of each. Every other platform produces one.
            if (platform == SHARE_MEDIA.QZONE || platform == SHARE_MEDIA.QQ) {
                KrUtils.toast("分享成功");
                umengShareInterface.ShareSuccess();
            }
            umengShareInterface.ShareSuccess();
            KrUtils.toast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A null message is concatenated as the text null. The contains check below guards
            // against that null.
            KrUtils.toast("分享错误" + t.getMessage());
            LogUtils.e("onError ", t.getMessage() + " ");
            if (t.getMessage() != null && t.getMessage().contains("没有安装应用")) {
                KrUtils.toast("没有安装应用");
            }
            // This retry toast follows every error, including after the not-installed toast.
            KrUtils.toast("分享失败，请稍后重试");
            umengShareInterface.ShareFail();
        }


        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel is reported to the host through ShareFail, the same as an error.
            KrUtils.toast("分享取消");
            umengShareInterface.ShareFail();
        }
    };

    private void standardShare(SHARE_MEDIA platform, ShareInfo shareInfo) {
        /*
        * 执行普通类型分享
        *
        * */
        int image_id = R.mipmap.app_icon;
        // The thumbnail is always the app icon resource, whatever is being shared.
        UMImage image = new UMImage(context, image_id);

        String messageUrl = shareInfo.getMessageUrl();

        UMWeb web = new UMWeb(messageUrl);
        web.setTitle(shareInfo.getMessageTitle());
        web.setDescription(shareInfo.getMessageDescription());
        web.setThumb(image);

        // Setting the callback routes this share's result to umShareListener.
        new ShareAction(context).withMedia(web).setPlatform(platform).setCallback(umShareListener).share();
    }

    public interface UmengShareInterface {
        void ShareBotton();

        void ShareSuccess();

        void ShareFail();

        void getShareContentSuccess(String shareTitle, String shareContent);
    }
}
