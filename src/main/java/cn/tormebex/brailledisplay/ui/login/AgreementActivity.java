/*
 * Shows a fixed text screen: initView fills the shared text layout's title from a literal and its
 * body from a string resource, and the back arrow closes the screen; it reads no extras and builds
 * no presenter.
 */
package cn.tormebex.brailledisplay.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;

/**
 * The user agreement page linked from the sign-in page: its title and its text.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screens_text;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("知了用户协议");
        ((TextView) findViewById(R.id.tv_screens_text)).setText(R.string.screens_agreement_text);
        // finish() returns to the screen below this one in the back stack.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
