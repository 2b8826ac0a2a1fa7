package cn.tormebex.brailledisplay.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.model.UploadUserStartupAppModel;
import cn.tormebex.brailledisplay.service.TimerService;
import cn.tormebex.brailledisplay.ui.login.IdentitySelectionActivity;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.main.MainActivity;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.brailledisplay.constant.Constants;

/**
 * The launcher's welcome page. It notes the start time, reports the start-up, starts the usage
 * timer, and after a moment leads on and closes: with no stored access token to sign-in
 * (LoginActivity, input_type 1, which opens the main screen after login), a signed-in user who
 * has not picked interests yet to IdentitySelectionActivity (entry_mode 1), anyone else to
 * MainActivity.
 */
public class GuideActivity extends BaseActivity implements UploadUserStartupAppModel.UploadUserStartupAppModelInterface {

    private static final int WELCOME_DELAY = 1500;

    private Handler handler = new Handler();

    private Runnable leadOn = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent();
            if (TextUtils.isEmpty(SPUtils.getAccess_token_original())) {
                intent.setClass(GuideActivity.this, LoginActivity.class).putExtra("input_type", 1);
            } else if (!SPUtils.getBoolean("isSelectInterest", false)) {
                intent.setClass(GuideActivity.this, IdentitySelectionActivity.class).putExtra("entry_mode", Constants.ENTRY_FROM_LOGIN);
            } else {
                intent.setClass(GuideActivity.this, MainActivity.class);
            }
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        SPUtils.putAppStartTime(System.currentTimeMillis());
        startService(new Intent(this, TimerService.class));
        new UploadUserStartupAppModel(this, this).KrZhiliaoUploadUserStartupApp();
        handler.postDelayed(leadOn, WELCOME_DELAY);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(leadOn);
        super.onDestroy();
    }

    @Override
    public void UploadUserStartupAppSuccess(boolean is_receiving_coupon) {
        LogUtils.e("GuideActivity", "is_receiving_coupon = " + is_receiving_coupon);
    }

    @Override
    public void UploadUserStartupAppFail(String errorMsg) {

    }

    @Override
    public void UploadUserStartupAppError() {

    }
}
