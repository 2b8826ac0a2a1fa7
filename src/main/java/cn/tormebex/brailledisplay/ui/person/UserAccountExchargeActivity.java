/*
 * Reads a code from the text field and rejects a blank one on the page. Any other code goes to
 * GetZhiCoinsByCdkeyModel, which answers through one of the three callbacks below. The submit
 * button is the only guard against repeat requests: it is turned off when a request leaves, the
 * failure and error callbacks turn it back on, and success closes the page instead.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.model.GetZhiCoinsByCdkeyModel;
import cn.tormebex.brailledisplay.utils.KrUtils;

/**
 * 兑换知币: redeems a code for coins and closes on success; the account page shows the new
 * balance when it comes back.
 */
public class UserAccountExchargeActivity extends BaseActivity implements GetZhiCoinsByCdkeyModel.GetZhiCoinsByCdkeyModelInterface, View.OnClickListener {

    private EditText etCdkey;
    private View btnSubmit;
    private GetZhiCoinsByCdkeyModel getZhiCoinsByCdkeyModel;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_account_excharge;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("兑换知币");
        etCdkey = findViewById(R.id.et_excharge_cdkey);
        btnSubmit = findViewById(R.id.btn_excharge_submit);
        findViewById(R.id.iv_back).setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        getZhiCoinsByCdkeyModel = new GetZhiCoinsByCdkeyModel(mContext, this);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is checked by id, so any other registered click, here just the
        // submit button, falls through to the redeem path.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // After trimming, input made only of spaces counts as empty and is rejected without a
        // request.
        String cdkey = etCdkey.getText().toString().trim();
        if (TextUtils.isEmpty(cdkey)) {
            KrUtils.toast("请输入兑换码");
            return;
        }
        // Stays off until a callback answers, so repeated taps cannot send the same code twice at
        // once.
        btnSubmit.setEnabled(false);
        getZhiCoinsByCdkeyModel.KrZhiliaoGetZhiCoinsByCdkey(cdkey);
    }

    @Override
    public void GetZhiCoinsByCdkeySuccess() {
        KrUtils.toast("兑换成功");
        finish();
    }

    @Override
    public void GetZhiCoinsByCdkeyFail(String msg) {
        btnSubmit.setEnabled(true);
        KrUtils.toast("兑换失败：" + msg);
    }

    @Override
    public void GetZhiCoinsByCdkeyError() {
        btnSubmit.setEnabled(true);
        KrUtils.toast("网络连接错误");
    }
}
