/*
 * Shows an event sign-up page in a WebView for the live_id passed in the starting Intent. initView
 * reads that id and asks DownloadGotoEnrollDetailModel for the sign-up details, and the model
 * answers through the three callback methods below. On success, the returned enroll URL gets the
 * stored user id, app version and live id appended, the WebView is configured, and the page is
 * loaded. On failure, known server messages map to a toast or the logout dialog. The activity
 * closes when the page loads a resource whose URL carries the sign-up success marker, or on the
 * back key.
 */
package cn.tormebex.brailledisplay.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.bean.DownloadGotoEnrollDetailBean;
import cn.tormebex.brailledisplay.http.model.DownloadGotoEnrollDetailModel;
import cn.tormebex.brailledisplay.utils.DialogUtils;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

/**
 * 活动报名
 */
public class ActivityEnrollActivity extends BaseActivity implements DownloadGotoEnrollDetailModel.DownloadGotoEnrollDetailInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_enroll)
    WebView wvEnroll;
    @BindView(R.id.btn_enroll)
    TextView btnEnroll;

    /**
     * Event id from the Intent extra. It stays 0 when the extra or the Intent is missing, and that
     * 0 is still sent to the model and put into the page URL.
     */
    int live_id;
    /**
     * Complete page address, built only in the success callback and null before it.
     */
    String requestEenrollUrl;

    DownloadGotoEnrollDetailModel downloadGotoEnrollDetailModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroll_activity;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("活动报名");

        Intent intent = getIntent();
        if (intent != null) {
            live_id = intent.getIntExtra("live_id", 0);
        }

        // The model gets this activity both as context and as the receiver of its callbacks.
        downloadGotoEnrollDetailModel = new DownloadGotoEnrollDetailModel(this, this);
        // The request starts before any WebView setup, so nothing is shown in the WebView until
        // the success callback runs.
        downloadGotoEnrollDetailModel.KrZhiliaoDownloadGotoEnrollDetail(live_id);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void DownloadGotoEnrollDetailSuccess(DownloadGotoEnrollDetailBean.DataBean data) {
        // Uses the application context, so the version lookup does not depend on this activity.
        String versionName = MyUtils.getAppVersionName(MainApplication.getAppContext());

        // Example: with user_id 5 stored, version 1.2 and live_id 7, the result is enroll_url
        // followed by ?userId=5&mobileType=Android&version=1.2&liveId=7. user_id falls back to 0
        // when nothing is stored.
        requestEenrollUrl = data.getEnroll_url() + "?userId=" + SPUtils.getInt("user_id", 0) +
                "&mobileType=Android" +
                "&version=" + versionName +
                "&liveId=" + live_id;

        // All settings are applied before loadUrl so they already hold for the first page load.
        WebSettings webSettings = wvEnroll.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSupportZoom(true);//支持缩放，默认为true。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        // Every resource the page requests passes through here. A URL containing the success
        // marker shows a toast and finishes the activity, which is how a completed sign-up is
        // detected.
        wvEnroll.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                //当报名成功之后进行相关操作
                if (url.contains("zhiliaoactivityenrollsuccess")) {
                    //报名成功提示
                    KrUtils.toast("提交成功");
                    finish();
                }
                super.onLoadResource(view, url);
            }
        });
        wvEnroll.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                LogUtil.e("tracer", "message:" + message + "\\n   result:" + result.toString());
                // A non-empty alert is shown in a native dialog whose single button callback does
                // nothing. A null or empty message falls through to default handling.
                if (message != null && message.length() > 0) {
                    DialogUtils.getInstance().WebAlertDialog(ActivityEnrollActivity.this, message, "确定", new DialogUtils.ScoresDialogInterface() {
                        @Override
                        public void ScoresDialogDetail() {
                        }
                    });
                    // The JsResult is confirmed at once, not when the button is pressed, so page
                    // script resumes while the dialog is still open. Returning true tells WebView
                    // the alert was handled.
                    result.confirm();
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

        });

        // Together with LOAD_NO_CACHE, clearing cache, history and form data means each visit
        // fetches the page fresh, with no earlier entries.
        wvEnroll.clearCache(true);
        wvEnroll.clearHistory();
        wvEnroll.clearFormData();
        wvEnroll.loadUrl(requestEenrollUrl);
    }

    @Override
    public void DownloadGotoEnrollDetailFail(String message) {
        // Exact string match on the server message: "can not join live" gives a join-failure
        // toast, "no user" opens the logout dialog, and anything else gives a generic
        // network-error toast.
        if (message.equals("can not join live")) {
            KrUtils.toast("验证码错误或已被使用，无法加入直播间");
        } else if (message.equals("no user")) {
            UserLogoutDialog(mContext);
        } else {
            KrUtils.toast("网络连接错误");
        }
    }

    @Override
    public void DownloadGotoEnrollDetailError() {

    }

    /**
     * Back finishes the activity instead of stepping back through pages inside the WebView. The
     * event is still passed on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
