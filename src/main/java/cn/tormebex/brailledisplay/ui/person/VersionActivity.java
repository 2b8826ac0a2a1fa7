/*
 * Shows the installed version name, then asks DownloadAppVersionModel once for the server's latest
 * release. Whichever callback answers fills the second line. The model is not kept, and its result
 * arrives only through the three callbacks below.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadAppVersionBean;
import cn.tormebex.brailledisplay.http.model.DownloadAppVersionModel;
import cn.tormebex.brailledisplay.utils.MyUtils;

/**
 * 版本更新: the installed version and, once the server answers, whether a newer one is out and
 * what it brings.
 */
public class VersionActivity extends BaseActivity implements DownloadAppVersionModel.DownloadAppVersionModelInterface {

    private TextView tvVersionLatest;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("版本更新");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_version_current)).setText("当前版本 V" + MyUtils.getAppVersionName(mContext));
        // Kept as a field because the callbacks write into it after initView returns.
        tvVersionLatest = findViewById(R.id.tv_version_latest);
        new DownloadAppVersionModel(mContext, this).KrHomeDownloadAppVersion();
    }

    @Override
    public void DownloadAppVersionSuccess(DownloadAppVersionBean.DataBean dataBean) {
        // compareVersion splits on dots and compares the parts as numbers. Installed "1.2" against
        // "1.10" gives -1, so the new-version text and its notes are shown; an equal or newer
        // installed version shows the up-to-date text.
        if (MyUtils.compareVersion(MyUtils.getAppVersionName(mContext), dataBean.getApp_version()) < 0) {
            tvVersionLatest.setText("发现新版本 V" + dataBean.getApp_version() + "\n" + dataBean.getApp_version_content());
        } else {
            tvVersionLatest.setText("已是最新版本");
        }
    }

    @Override
    public void DownloadAppVersionFail(String msg) {
        // The server's failure message is shown as it is.
        tvVersionLatest.setText(msg);
    }

    @Override
    public void DownloadAppVersionError() {
        tvVersionLatest.setText("网络连接错误");
    }
}
