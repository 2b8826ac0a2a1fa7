/*
 * Shows a clock-in page in a WebView under a fixed title, using BannerDetailActivity.openPage for
 * the loading setup. The URL comes from the intent, or is built for the stored user when the
 * intent has none. Back presses step through the page history before closing.
 */
package cn.tormebex.brailledisplay.ui.html;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

/**
 * 打卡: the clock-in web page "http_url" from a banner or a push. Opened without one (after a
 * test), it shows the user's score page.
 */
public class UserClockInActivity extends BaseActivity {

    /**
     * Set in initView; onKeyDown reads it for the page history.
     */
    private WebView webView;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screens_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("打卡");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("http_url");
        // The fallback URL carries the user id stored in SPUtils (0 when none is stored),
        // mobileType=Android and the app's version name as query parameters after
        // HttpConstant.BASE_URL_SHARE.
        if (TextUtils.isEmpty(url)) {
            url = HttpConstant.BASE_URL_SHARE + "zhiliaoscoreshare.html?userId=" + SPUtils.getInt("user_id", 0)
                    + "&mobileType=Android&version=" + MyUtils.getAppVersionName(MainApplication.getAppContext());
        }
        // Loaded with the same script, DOM storage and in-view navigation settings as the banner
        // page.
        webView = findViewById(R.id.wv_web_page);
        BannerDetailActivity.openPage(webView, url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same back handling as BannerDetailActivity: page history first, then the default close.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
