/*
 * Asks the server to create or refresh the user's NetEase account and hands back the account and
 * token. The reply is decoded with RetrofitClient.responseBodyToJavaBean. Status 0 calls Success
 * with both values, any other status calls Fail with the server message, and a failed request
 * calls Error.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.CreateorRefreshUserNeteaseAccountBean;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import okhttp3.ResponseBody;

import rx.Observer;

public class CreateorRefreshUserNeteaseAccountModel extends BaseModel {
    private Context context; //上下文
    /**
     * Must be non-null, because both the onNext and onError branches call it without a check.
     */
    private CreateorRefreshUserNeteaseAccountInterface modelInterface; //回调

    public CreateorRefreshUserNeteaseAccountModel(Context context, CreateorRefreshUserNeteaseAccountInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    /**
     * 创建或更新网易账号和密码
     */
    public void KrZhiliaoCreateorRefreshUserNeteaseAccount() {
        ModelUtils.KrZhiliaoCreateorRefreshUserNeteaseAccount(new Observer<ResponseBody>() {//（1） 新建Observer 实现对事件的响应
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error reaches the callback without detail; only the log line records the
                // Throwable's text.
                modelInterface.CreateorRefreshUserNeteaseAccountError();
                LogUtil.e("sunnn", " is" + e.toString());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                CreateorRefreshUserNeteaseAccountBean body = RetrofitClient.responseBodyToJavaBean(responseBody, CreateorRefreshUserNeteaseAccountBean.class);
                int status = body.getStatus();
                String msg = body.getMsg();
                // Both fields are read from data only when status is 0, so only a successful
                // reply must carry a data object.
                String netease_account = status == 0 ? body.getData().getNetease_account() : null;
                // On a non-zero status both locals stay null, but the Fail branch passes only msg,
                // so they are not used then.
                String netease_token = status == 0 ? body.getData().getNetease_token() : null;
                if (status == 0) {
                    modelInterface.CreateorRefreshUserNeteaseAccountSuccess(netease_account, netease_token);
                } else {
                    modelInterface.CreateorRefreshUserNeteaseAccountFail(msg);
                }
            }
        });
    }

    /**
     * 回调
     */
    public interface CreateorRefreshUserNeteaseAccountInterface {
        /**
         * The account and token arrive only on status 0; Fail carries the server message, and
         * Error carries nothing.
         */
        void CreateorRefreshUserNeteaseAccountSuccess(String netease_account, String netease_token);

        void CreateorRefreshUserNeteaseAccountFail(String msg);

        void CreateorRefreshUserNeteaseAccountError();
    }
}
