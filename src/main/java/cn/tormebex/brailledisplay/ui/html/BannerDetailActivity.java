/*
 * Shows a web page in a WebView under a title bar, with a share button when there is something to
 * share. initView reads all its values from the launching intent. It sets the title and the back
 * button, and enables the share button only when a share URL is present. It then passes the page
 * URL to openPage, which UserClockInActivity in this package reuses. Back presses step through the
 * WebView's page history before the screen closes.
 */
package cn.tormebex.brailledisplay.ui.html;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.share.ShareInfo;
import cn.tormebex.brailledisplay.share.UmengShare;

/**
 * A web page opened from a banner or an entry such as the invitation: shows "http_url" and shares
 * "share_url" with "share_title" and "share_content". The title is "banner_des", or the share
 * title when that is empty.
 */
public class BannerDetailActivity extends BaseActivity implements UmengShare.UmengShareInterface, View.OnClickListener {

    /**
     * Set in initView and read by onKeyDown for the page history.
     */
    private WebView webView;
    /**
     * The share values are read once in initView and passed unchanged to the share dialog in
     * onClick; any of them is null when its extra was absent.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareContent;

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
        Intent intent = getIntent();
        shareUrl = intent.getStringExtra("share_url");
        shareTitle = intent.getStringExtra("share_title");
        shareContent = intent.getStringExtra("share_content");
        String title = intent.getStringExtra("banner_des");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? shareTitle : title);
        findViewById(R.id.iv_back).setOnClickListener(this);
        View share = findViewById(R.id.tv_web_share);
        // Without a share URL the share view keeps its layout visibility and gets no listener, so
        // onClick is only reached from the back view or this one.
        if (!TextUtils.isEmpty(shareUrl)) {
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(this);
        }
        webView = findViewById(R.id.wv_web_page);
        openPage(webView, intent.getStringExtra("http_url"));
    }

    /** Loads url with scripts on, following links inside the page. */
    static void openPage(WebView webView, String url) {
        // Settings are applied before loadUrl so that the first page already runs with scripts and
        // DOM storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // A null or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else {
            new UmengShare(this, this).showShareDialog(this, view, new ShareInfo(shareUrl, shareTitle, shareContent), 1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns to the previous page in the WebView; only when there is none does the
        // default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The share callbacks are required by UmengShareInterface; this screen does nothing on any of
     * them.
     */
    @Override
    public void ShareBotton() {

    }

    @Override
    public void ShareSuccess() {

    }

    @Override
    public void ShareFail() {

    }

    @Override
    public void getShareContentSuccess(String shareTitle, String shareContent) {

    }
}
