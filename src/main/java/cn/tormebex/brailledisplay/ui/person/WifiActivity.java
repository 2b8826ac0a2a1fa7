/*
 * Screen for entering the WiFi name and password for the device. initView sets the title, queues
 * the password masking state and prefills the name saved in SPUtils. Clicks reach onViewClicked
 * through the binding class. The eye icon flips isHidden and reapplies masking. The next button
 * checks both fields, speaks a prompt for an empty one, and then calls sendWifiForBleDevice. The
 * layout element closes the screen.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.brailledisplay.utils.TTSUtils;

import java.lang.ref.WeakReference;

public class WifiActivity extends BaseActivity {

    @BindView(R.id.wifi_ssid_tv)
    EditText wifiSsidTv;
    @BindView(R.id.wifi_ll_1)
    LinearLayout wifiLl1;
    @BindView(R.id.wifi_pwd_et)
    EditText wifiPwdEt;
    @BindView(R.id.show_pwd_iv)
    ImageView showPwdIv;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("选择设备工作WiFi");
        showPwd();
        initData();
    }

    //  根据之前的名称显示 以前的字
    private void initData() {
        String name = SPUtils.getDeviceWifiName();
        // TextUtils.isEmpty covers both null and empty, so with no saved name the field keeps
        // whatever the layout gives it.
        if (TextUtils.isEmpty(name)){
            return;
        }
        wifiSsidTv.setText(name);
    }

    /**
     * True while the password is masked; it is changed only by the eye icon click and read by
     * showPwd when its posted task runs.
     */
    private boolean isHidden = true;
    /**
     * Built with the no-argument Handler constructor, so its tasks run on the looper of the thread
     * that constructs the activity.
     */
    private WifiHandler mHandler = new WifiHandler(this);
    /**
     * Keeps the activity only through a WeakReference; handleMessage adds nothing to the base
     * class, so only posted Runnables do work here.
     */
    private static class WifiHandler extends Handler {
        private WeakReference<WifiActivity> mWeakReference;

        WifiHandler(WifiActivity activity){
            mWeakReference = new WeakReference<WifiActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Posts the update instead of running it, so it applies after current work on the handler's
     * thread; the transformation, icon and spoken content description are switched together so
     * screen readers match the visible state.
     */
    private void showPwd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isHidden) {
                    wifiPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPwdIv.setImageResource(R.drawable.zhengyan);
                    showPwdIv.setContentDescription("隐藏密码-按钮");
                } else {
                    wifiPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPwdIv.setImageResource(R.drawable.biyan);
                    showPwdIv.setContentDescription("显示密码-按钮");
                }
            }
        });
    }

    @OnClick({R.id.show_pwd_iv, R.id.layout, R.id.next_btn, R.id.wifi_ll_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wifi_ssid_tv:
                String strSsid = wifiSsidTv.getText().toString().trim();
                if (TextUtils.isEmpty(strSsid)) {
                    return;
                }
                wifiSsidTv.setText(strSsid);
                wifiSsidTv.setSelection(strSsid.length());
                break;
            case R.id.wifi_pwd_et:
                String text = wifiPwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                wifiPwdEt.setText(text);
                wifiPwdEt.setSelection(text.length());
                break;
            case R.id.show_pwd_iv:
                //密码显示/隐藏
                wifiPwdEt.clearFocus();
                //请勿修改以下逻辑
                isHidden = !isHidden;         //取反再赋值
                // Example: starting masked (true), one click sets false, so showPwd shows plain
                // text with R.drawable.zhengyan; a second click masks it again with
                // R.drawable.biyan.
                showPwd();
                // After 300 ms the trimmed password is rewritten, the cursor is put at its end and
                // focus is returned; an empty password skips all three, leaving focus cleared.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String strSsid = wifiPwdEt.getText().toString().trim();
                        if (TextUtils.isEmpty(strSsid)) {
                            return;
                        }
                        wifiPwdEt.setText(strSsid);
                        wifiPwdEt.setSelection(strSsid.length());
                        wifiPwdEt.requestFocus();
                    }
                },300);
                break;
            case R.id.next_btn:
                // The name is checked before the password, so with both empty only the name prompt
                // is spoken; text of only spaces counts as empty after trim.
                String wifiname = wifiSsidTv.getText().toString().trim();
                if (TextUtils.isEmpty(wifiname)) {
                    TTSUtils.getInstance().TTSSpeak("请输入wifi名称");
                    return;
                }
                String pwd = wifiPwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    TTSUtils.getInstance().TTSSpeak("请输入密码");
                    return;
                }

                // Ignoring clicks for 1000 ms keeps fast repeat taps from sending twice;
                // re-enabling runs on mHandler.
                nextBtn.setClickable(false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextBtn.setClickable(true);
                    }
                }, 1000);
                LogUtils.e("cyt","click nextBtn");
                sendWifiForBleDevice(wifiname, pwd);
                break;

            case R.id.layout:
                finish();
                break;
        }
    }

    private void sendWifiForBleDevice(String name, String pwd) {
    }
}
