/*
 * Handles the login-related requests: register, login, logout, sending a verification code, and
 * uploading a mobile token. Each method passes an RxJava Observer to ModelUtils, and each reply is
 * parsed by RetrofitClient into a bean. Every request except the token upload reports its outcome
 * through the one LoginModelInterface given to the constructor. Login also saves the access token,
 * account, signed-in flag and user id through SPUtils before telling the listener, and several
 * paths show a toast through KrUtils.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.http.bean.LoginBean;
import cn.tormebex.brailledisplay.http.bean.SendCodeBean;
import cn.tormebex.brailledisplay.http.bean.UserInfo;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import okhttp3.ResponseBody;

import rx.Observer;

public class LoginModel extends BaseModel {

    private Context context;

    /**
     * LoginModelError is shared by register, login, logout and send-code errors, so the listener
     * cannot tell which of those requests failed.
     */
    public interface LoginModelInterface {
        void LoginModelError();

        void LoginSuccess(String userAccount);

        void LoginFail(String userAccount, String msg);

        void LogoutSuccess();

        void LogoutFail();

        void registerSuccess(String userAccount);

        void registerFail(String msg);

        void SendVerifyNewSuccess(SendCodeBean.DataBean data, String userAccount);

        void SendVerifyNewFail(String msg);
    }

    private LoginModelInterface modelInterface;

    public LoginModel(Context context, LoginModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * On status 0, the account that was passed in is echoed back to registerSuccess. Any other
     * status sends msg to registerFail.
     */
    public void KrHomeRegister(String user_account) {
        ModelUtils.KrHomeRegister(user_account, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.LoginModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                if (status == 0) {
                    modelInterface.registerSuccess(user_account);
                } else {
                    modelInterface.registerFail(msg);
                }
            }
        });
    }

    /**
     * 客户端请求登录
     */
    public void KrHomeLogin(String user_account, final String password) {
        // The account and password are forwarded together. The reply is parsed as a LoginBean so
        // that the token and user id can be read from its data.
        ModelUtils.KrHomeLogin(user_account, password, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.LoginModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                LoginBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, LoginBean.class);
                // Status 0 is a successful login, and status -1 is a refused one with a reason in
                // msg.
                if (bean.getStatus() == 0) {
                    String access_token_original = bean.getData().getAccess_token_original();
                    LogUtils.e("debug", "access_token_original received");


                    // Account and token details are stored as a UserInfo marked as signed in. This
                    // saving happens before LoginSuccess is called.
                    UserInfo userInfo = new UserInfo();
                    userInfo.setAccess_token_original(access_token_original);
                    userInfo.setUser_account(user_account);
                    userInfo.setIs_signin(true);
                    SPUtils.putUserInfo(userInfo, 1);
                    // The user id from the reply is stored on its own as an int under "user_id",
                    // apart from the UserInfo record.
                    SPUtils.putInt("user_id", bean.getData().getUser_id());

                    modelInterface.LoginSuccess(user_account);
                    // The success toast is shown after the listener has already run.
                    KrUtils.toast("登录成功");
                } else if (bean.getStatus() == -1) {
                    String msg = bean.getMsg();
                    LogUtils.e("debug", "login=" + msg);
                    // "access forbidden" and "system error" show the same network-error toast.
                    if (msg.equals("access forbidden")) {
                        KrUtils.toast("网络错误，请稍后尝试");
                    } else if (msg.equals("need register")) {
                        modelInterface.LoginFail(user_account, "用户不存在");
                    } else if (msg.equals("system error")) {
                        KrUtils.toast("网络错误，请稍后尝试");
                    } else if (msg.equals("error code")){
                        KrUtils.toast("邀请码错误");
                    }
                }
            }
        });
    }

    /**
     * Both outcomes of a parsed reply show a toast right after the listener call. A request error
     * only calls LoginModelError.
     */
    public void KrHomeLogout() {
        ModelUtils.KrHomeLogout(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.LoginModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody,BaseBean.class);
                int status = bean.getStatus();
                bean.getMsg();

                // Status 0 calls LogoutSuccess; any other status calls LogoutFail.
                if (status == 0){
                    modelInterface.LogoutSuccess();
                    KrUtils.toast("退出登录成功");
                } else {
                    modelInterface.LogoutFail();
                    KrUtils.toast("退出登录失败");
                }

            }
        });
    }


    /**
     * 客户端发送验证码
     */
    public void KrHomeSendMessage(String user_account, int type) {

        // Unlike the other requests here, this one also passes the Context to ModelUtils. The type
        // is forwarded unchanged.
        ModelUtils.KrHomeSendMessage(user_account, context, type, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The exception text is logged, and the listener then gets the same
                // LoginModelError as the other requests.
                LogUtil.e("debug", "bean.getMsg() is:" + e.toString());
                modelInterface.LoginModelError();

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                SendCodeBean bean = RetrofitClient.responseBodyToJavaBean(responseBody, SendCodeBean.class);
                // For status 0, the whole data object and the account go to SendVerifyNewSuccess.
                // Otherwise, msg is logged and passed to SendVerifyNewFail.
                if (bean.getStatus() == 0) {
                    SendCodeBean.DataBean data = bean.getData();
                    bean.getData().getCode();
                    modelInterface.SendVerifyNewSuccess(data, user_account);
                } else {
                    LogUtil.e("debug", "bean.getMsg() is:" + bean.getMsg());
                    modelInterface.SendVerifyNewFail(bean.getMsg());
                }
            }
        });
    }

    /**
     * The token upload reports nothing to the listener for any outcome. Errors are ignored, and
     * the parsed reply is never read.
     */
    public void KrHomeUploadMobileToken(String mobile_token){
        ModelUtils.KrHomeUploadMobileToken(mobile_token, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean bean = RetrofitClient.responseBodyToJavaBean(responseBody,BaseBean.class);
            }
        });
    }

}
