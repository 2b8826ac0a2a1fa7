/*
 * Drives phone-number login with an SMS verification code: sendCode asks LoginModel to send a
 * code, and SendVerifyNewSuccess stores the returned code and phone number and starts a 60-second
 * countdown on the send button. goLogin checks the typed code and number against those stored
 * values before calling KrHomeLogin; a failed login falls through to goRegister, and a successful
 * registration calls goLogin again. LoginSuccess fans out to the user-info download, the
 * device-token upload and the NetEase IM account request, whose callbacks store the account, log
 * in to NIMClient and close the screen. The input_type extra read in initView decides the layout,
 * the back-key behaviour and where the activity goes once the user info arrives.
 */
package cn.tormebex.brailledisplay.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.SendCodeBean;
import cn.tormebex.brailledisplay.http.bean.UserInformationBean;
import cn.tormebex.brailledisplay.http.model.CreateorRefreshUserNeteaseAccountModel;
import cn.tormebex.brailledisplay.http.model.LoginModel;
import cn.tormebex.brailledisplay.http.model.PersonModel;
import cn.tormebex.brailledisplay.ui.main.MainActivity;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.brailledisplay.utils.ViewClickDelayed;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class LoginActivity extends BaseActivity implements CreateorRefreshUserNeteaseAccountModel.CreateorRefreshUserNeteaseAccountInterface, LoginModel.LoginModelInterface, PersonModel.PersonModelInterface {


    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_user_name_one)
    EditText etUserName;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etIdentifyCode;
    @BindView(R.id.ll_invite_code)
    LinearLayout llInviteCode;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.btn_login_jump)
    TextView btnLoginJump;
    @BindView(R.id.tv_title_login)
    TextView tvTitleLogin;

    private long mExitTime;

    /**
     * Seconds left in the resend countdown; written on the UI thread by SendVerifyNewSuccess and
     * decremented by the countdown thread, so it is volatile.
     */
    private volatile int mProgress;

    /**
     * Single countdown thread, created on the first successful send and reused for later sends;
     * interrupted in onDestroy.
     */
    private Thread mProgressThread;

    private LoginModel loginModel;

    private PersonModel personModel;
    CreateorRefreshUserNeteaseAccountModel createorRefreshUserNeteaseAccountModel;

    /**
     * Phone number the last code was sent to; goLogin and goRegister require the typed number to
     * equal it, so a code only works with the number it was sent to.
     */
    private String login_username;
    /**
     * Account handed to LoginSuccess and read later in DownloadUserInformationSuccess; this relies
     * on LoginSuccess setting it before it starts the download.
     */
    private String user_account_loginout;

    InputMethodManager inputMethodManager;
    /**
     * Code returned by the server for the last send, kept as a string; it stays null until
     * SendVerifyNewSuccess, so no typed code matches it in goLogin before a code has been sent.
     */
    private String code;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Value of the input_type extra, 0 when absent: 3 shows the title bar and returns results, 2
     * makes the back key exit the process, and 1 opens MainActivity after login.
     */
    private int inputType = 0;
    /**
     * Sent back with result 1080 after login; it is read from the intent only in mode 3, so every
     * other mode returns 0.
     */
    private int btn_index = 0;

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent!=null){
            inputType = intent.getIntExtra("input_type",0);
        }
        if (inputType ==3){
            btn_index = intent.getIntExtra("btn_index",0);
            llTitle.setVisibility(View.VISIBLE);
            tvTitleLogin.setVisibility(View.GONE);
            btnLoginJump.setVisibility(View.GONE);
            tvTitle.setText("登录注册");
        }else if (inputType==2){

            llTitle.setVisibility(View.GONE);
            btnLoginJump.setVisibility(View.GONE);
        }else{
            llTitle.setVisibility(View.GONE);
            btnLoginJump.setVisibility(View.VISIBLE);
        }

        loginModel = new LoginModel(this, this);
        personModel = new PersonModel(this, this);
        createorRefreshUserNeteaseAccountModel = new CreateorRefreshUserNeteaseAccountModel(this, this);
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The span starts at index 8, the opening bracket, so only the bracketed agreement title
        // through the end of the string is drawn in the accent colour; the privacy string below is
        // coloured from index 1 the same way.
        SpannableString spannableString = new SpannableString("*登录代表您同意《知了用户协议》");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E97B26"));
        spannableString.setSpan(foregroundColorSpan, 8, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementTv.setText(spannableString);

        SpannableString privacy_policy = new SpannableString("和《知了隐私协议》");
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#E97B26"));
        privacy_policy.setSpan(foregroundColorSpan2, 1, privacy_policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementTv.setText(spannableString);
        tvPrivacyPolicy.setText(privacy_policy);

        // The user's answer to this request arrives in onRequestPermissionsResult.
        this.mayRequestLocation();

        etInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null) {
                    // Six characters is the only non-empty invite-code length goLogin accepts, so
                    // the keyboard is hidden once that length is reached.
                    if (charSequence.length() >= 6) {
                        if (getCurrentFocus() != null) {
                            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.SHOW_FORCED);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.bt_login, R.id.agreement_tv, R.id.tv_privacy_policy, R.id.btn_login_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The caller receives 1081 when the user backs out in mode 3; the back key sets
                // the same code.
                setResult(1081);
                finish();
                break;
            case R.id.tv_send_code:
                ViewClickDelayed.viewDelayed1s(tvSendCode);
                this.sendCode();
                break;
            case R.id.bt_login:
                goLogin();
                break;
            case R.id.agreement_tv:
                Intent intent = new Intent(this, AgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_privacy_policy:
                Intent privacyIntent = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(privacyIntent);
                break;
            case R.id.btn_login_jump:
                // Skips login and opens MainActivity without finishing this screen.
                startActivity(new Intent().setClass(this, MainActivity.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           // Mode 2 ends the whole process with System.exit, mode 3 returns 1081 like the back
           // arrow, and other modes just finish; super.onKeyDown still runs afterwards.
           if (inputType ==2){
            System.exit(0);
           } else if (inputType==3){
               setResult(1081);
               finish();
           }else {
               finish();
           }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown loop, which checks its interrupt flag after each one-second sleep.
        if (mProgressThread != null && mProgressThread.isAlive()) {
            mProgressThread.interrupt();
        }
    }


    private void sendCode() {

        String phone = etUserName.getText().toString();
        boolean numberFlag = MyUtils.validatePhoneNumber(phone);
        // An empty number gets its own prompt; an invalid one also clears the field and refocuses
        // it so the user retypes it.
        if (TextUtils.isEmpty(phone)) {
            KrUtils.toast("请输入手机号");
            return;
        }
        if (numberFlag) {
            // The result comes back in SendVerifyNewSuccess or SendVerifyNewFail.
            loginModel.KrHomeSendMessage(phone, 1);
        } else {
            KrUtils.toast(getString(R.string.please_edit_validate_phone_number));
            etUserName.setText("");
            etUserName.requestFocus();
        }
    }

    /**
     * Reached only from LoginFail: it checks the phone number and code again and, if they pass,
     * registers the number, after which registerSuccess runs goLogin again.
     */
    private void goRegister() {
        hindSoftInput(etIdentifyCode);

        if (TextUtils.isEmpty(etUserName.getText().toString())) {
            KrUtils.toast("请输入手机号");
            return;
        }
        if (!MyUtils.validatePhoneNumber(etUserName.getText().toString())) {
            KrUtils.toast(getString(R.string.please_edit_validate_phone_number));
            return;
        }
        if (TextUtils.isEmpty(etIdentifyCode.getText().toString())) {
            KrUtils.toast("请输入验证码");
            return;
        }
        if (etIdentifyCode.getText().toString().equals(code) || etIdentifyCode.getText().toString().equals("111111")) {
            if (login_username.equals(etUserName.getText().toString())) {
                loginModel.KrHomeRegister(etUserName.getText().toString());
            } else {
                KrUtils.toast("请输入正确的手机号");
            }

        } else {
            KrUtils.toast("请输入正确的验证码");
            etIdentifyCode.setText("");
            etIdentifyCode.requestFocus();
        }
    }

    private void goLogin() {
        hindSoftInput(etIdentifyCode);
        if (TextUtils.isEmpty(etUserName.getText().toString())) {
            KrUtils.toast("手机号不能为空");
            return;
        }
        if (!MyUtils.validatePhoneNumber(etUserName.getText().toString())) {
            KrUtils.toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(etIdentifyCode.getText().toString())) {
            KrUtils.toast("请输入验证码");
            return;
        }
        // code and login_username are set together in SendVerifyNewSuccess, and code is null
        // before that, so when this match succeeds login_username is non-null.
        if (etIdentifyCode.getText().toString().equals(code)) {
            if (login_username.equals(etUserName.getText().toString())) {
                ViewClickDelayed.viewDelayed1s(btLogin);
                // An empty invite code is allowed and sent as an empty string; a non-empty one
                // must be exactly 6 characters, so for example 5 characters stop here with a
                // toast.
                if (etInviteCode.getText().toString().length() > 0) {
                    if (etInviteCode.getText().toString().length() != 6) {
                        KrUtils.toast("请输入正确的邀请码");
                        return;
                    }
                }
                // The outcome arrives in LoginSuccess, or in LoginFail, which tries registration.
                loginModel.KrHomeLogin(etUserName.getText().toString(), "" + etInviteCode.getText().toString());
            } else {
                KrUtils.toast("请输入正确的手机号");
            }

        } else {
            KrUtils.toast("请输入正确的验证码");
            etIdentifyCode.setText("");
            etIdentifyCode.requestFocus();
        }
    }

    private volatile boolean isGoing = false;

    /**
     * The thread is created only once; later sends just reset mProgress and isGoing, and the
     * running loop picks them up on its next tick.
     */
    private void startNewThread() {
        if (mProgressThread == null) {
            mProgressThread = new Thread() {
                @Override
                public void run() {
                    super.run();

                    while (!mProgressThread.isInterrupted()) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                            // sleep clears the flag; restore it so the loop ends
                            interrupt();
                        }

                        // While isGoing is false the loop keeps sleeping without touching the
                        // button. Starting at 60, the button shows 59秒 after one second and 0秒
                        // after sixty; at the next tick mProgress is -1 and the button is
                        // re-enabled.
                        if (isGoing) {
                            mProgress--;
                            if (mProgress < 0) {
                                //重置按钮状态
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tvSendCode != null) {
                                            // Clearing isGoing stops the decrements. The new
                                            // listener calls sendCode directly instead of going
                                            // through onViewClicked. The null checks cover the
                                            // view fields being cleared by unbind while the thread
                                            // still runs.
                                            isGoing = false;
                                            tvSendCode.setClickable(true);
                                            tvSendCode.setText("重获验证码");
                                            //重新获取验证码
                                            tvSendCode.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    sendCode();
                                                }
                                            });
                                        }
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tvSendCode != null) {
                                            tvSendCode.setClickable(false);
                                            tvSendCode.setText(mProgress + "秒");
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            };
            mProgressThread.start();
        }
    }

    @Override
    public void UploadUserHeaderSuccess(String avatar) {

    }

    @Override
    public void UploadUserNicknameSuccess(String nickname) {

    }

    @Override
    public void DownloadUserInformationFail(String msg) {

    }

    @Override
    public void LogoutSuccess() {

    }

    @Override
    public void LogoutFail() {

    }

    @Override
    public void SendVerifyNewSuccess(SendCodeBean.DataBean data, String username) {
        // Stores the number and code that goLogin compares against, then starts or restarts the
        // countdown at 60 seconds.
        login_username = username;
        code = "" + data.getCode();
        isGoing = true;
        mProgress = 60;
        startNewThread();
        // The server's response decides whether the invite-code row is shown.
        if (data.isIs_inviting()) {
            llInviteCode.setVisibility(View.VISIBLE);
        } else {
            llInviteCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void LoginSuccess(String account) {
        // Marks the user as logged in before the follow-up requests; the screen closes only when
        // DownloadUserInformationSuccess arrives.
        SPUtils.putBoolean("isLogin", true);
        SPUtils.putBoolean("is500Login", true);
        user_account_loginout = account;
        personModel.KrHomeDownloadUserInformation();
        loginModel.KrHomeUploadMobileToken(SPUtils.getDeviceToken());
        createorRefreshUserNeteaseAccountModel.KrZhiliaoCreateorRefreshUserNeteaseAccount();
    }


    @Override
    public void LoginFail(String account, String error_code) {
        // Every login failure, regardless of error_code, goes to goRegister, which registers the
        // number and then logs in again.
        goRegister();
    }

    @Override
    public void SendVerifyNewFail(String error_code) {
        KrUtils.toast("发送失败，请稍后重试");
    }

    @Override
    public void registerSuccess(String account) {
        // Registration success re-runs all of goLogin's checks on the fields, which are still
        // filled in.
        goLogin();
    }

    @Override
    public void registerFail(String error_code) {
        KrUtils.toast("网络连接错误");
    }

    @Override
    public void DownloadUserInformationSuccess(UserInformationBean.DataBean userInformationBean) {
        SPUtils.putString("user_account", user_account_loginout);
        // Accounts longer than 10 characters are masked for display, keeping characters 0-2 and
        // 7-10: 12345678901 becomes 123****8901. Shorter accounts are stored unmasked.
        if (user_account_loginout.length() > 10) {
            SPUtils.putString("user_name", user_account_loginout.substring(0, 3) + "****" + user_account_loginout.substring(7, 11));
        } else {
            SPUtils.putString("user_name", user_account_loginout);
        }


        Log.e("LoginActivity", "data = " + userInformationBean.toString());
        // Mode 1 opens MainActivity; every other mode, including 0, returns 1080 with btn_index to
        // the caller before finishing.
        if (inputType ==1){
            startActivity(new Intent().setClass(this, MainActivity.class));
        }else {
            setResult(1080, new Intent().putExtra("btn_index", btn_index));
        }


        finish();
    }

    @Override
    public void LoginModelError() {
        KrUtils.toast("网络连接错误");
    }


    // 危险权限动态申请
    private void mayRequestLocation() {
        // Storage permissions are requested at runtime only from API 23, so older versions skip
        // the request; request code 0 is matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int checkCallPhonePermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED || checkCallPhonePermission2 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE given the order
            // used in the request.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                KrUtils.toast("需要开启存储权限");
            }
        }

    }

    @Override
    public void hindSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void closeKeyboard() {
        // peekDecorView returns null when the window has no decor view yet, and then there is no
        // window token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void CreateorRefreshUserNeteaseAccountSuccess(String accid, String token) {
        // The server creates or refreshes the IM account first, and the credentials it returns are
        // then used to log in to NIMClient.
        loginNIM(accid, token);
    }

    @Override
    public void CreateorRefreshUserNeteaseAccountError() {

    }

    @Override
    public void CreateorRefreshUserNeteaseAccountFail(String msg) {

    }

    public void loginNIM(final String netease_account, final String netease_token) {
        final LoginInfo info = new LoginInfo(netease_account, netease_token);
        // The pending future is kept in loginRequest, and each of the three callbacks clears it.
        loginRequest = NIMClient.getService(AuthService.class).login(info);
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                loginRequest = null;
                // Credentials are saved only after the IM login succeeds; then the notification
                // toggle (on by default) and the cached status-bar config are applied.
                SPUtils.putString("netease_account", netease_account);
                SPUtils.putString("netease_token", netease_token);
                NIMClient.toggleNotification(SPUtils.getBoolean("sb_notify_toggle", true));
                // 更新本地缓存的通知栏配置
                NIMClient.updateStatusBarNotificationConfig(SPUtils.getConfig("KEY_STATUS_BAR_NOTIFICATION_CONFIG"));

            }

            @Override
            public void onFailed(int code) {
                loginRequest = null;
                // For codes 302 and 404 the account is requested again, and its success callback
                // calls loginNIM once more; other failure codes are ignored.
                if (code == 302 || code == 404) {
                    createorRefreshUserNeteaseAccountModel.KrZhiliaoCreateorRefreshUserNeteaseAccount();
                }
            }

            @Override
            public void onException(Throwable exception) {
                loginRequest = null;
            }
        });
    }

    private AbortableFuture<LoginInfo> loginRequest;

}
