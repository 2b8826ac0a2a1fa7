/*
 * Updates the signed-in user's nickname and avatar URL on the server and downloads the full
 * profile. Each call forwards to ModelUtils and handles the reply in an rx Observer that parses
 * the body and checks for status 0. On success, each upload shows a toast, notifies the listener,
 * and writes only the changed field into local storage through SPUtils.putUserInfo with a field
 * selector. The download hands the profile data to the listener. Request failures from all three
 * calls go to LoginModelError().
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;
import android.text.TextUtils;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.BaseBean;
import cn.tormebex.brailledisplay.http.bean.UserInfo;
import cn.tormebex.brailledisplay.http.bean.UserInformationBean;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;

import okhttp3.ResponseBody;

import rx.Observer;

public class PersonModel extends BaseModel {

    private PersonModelInterface modelInterface;
    private Context context;

    public PersonModel(Context context, PersonModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /**
     * 上传修改用户的昵称
     */

    public void KrHomeUploadUserNickname(final String nickname) {

        // A nonzero status is dropped: there is no toast, no listener call and nothing stored, so
        // only onError reports a failure.
        ModelUtils.KrHomeUploadUserNickname(nickname, new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.LoginModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                final int status = returnBean.getStatus();
                if (status == 0) {

                    KrUtils.toast("修改成功");
                    // The listener runs before the SPUtils write below, so at this point stored
                    // data has not yet been given the new nickname.
                    modelInterface.UploadUserNicknameSuccess(nickname);

                    // Only the nickname is set on this fresh UserInfo, so the write must stay
                    // limited to that one field.
                    UserInfo userInfo = new UserInfo();
                    userInfo.setUser_nickname(nickname);
                    // 3: store the nickname field
                    SPUtils.putUserInfo(userInfo, 3);

                }
            }
        });

    }

    /**
     * 上传修改用户的头像
     */

    public void KrHomeUploadUserImageUrl(final String userImageUrl) {

        ModelUtils.KrHomeUploadUserImageUrl(userImageUrl, new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("sunnn", "e---" + e.toString());
                modelInterface.LoginModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                BaseBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody, BaseBean.class);
                final int status = returnBean.getStatus();
                // As with the nickname, a nonzero status produces no callback.
                if (status == 0) {

                    KrUtils.toast("上传成功");

                    UserInfo userInfo = new UserInfo();
                    userInfo.setUser_image_url(userImageUrl);
                    // 4: store the image url field
                    SPUtils.putUserInfo(userInfo, 4);

                    // Here the SPUtils write has already been called when the listener runs, which
                    // is the reverse of the nickname order.
                    modelInterface.UploadUserHeaderSuccess(userImageUrl);

                }
            }
        });

    }


    /**
     * 下载用户信息
     *
     */

    public void KrHomeDownloadUserInformation() {
        // No stored account means no request and no callback. TextUtils.isEmpty treats null and an
        // empty string alike.
        if (TextUtils.isEmpty(SPUtils.getUserInfo().getUser_account())) {
            return;
        }
        ModelUtils.KrHomeDownloadUserInformation(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // LoginModelError() is shared with the upload calls, so the listener cannot tell
                // which request failed.
                modelInterface.LoginModelError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                UserInformationBean returnBean = RetrofitClient.responseBodyToJavaBean(responseBody, UserInformationBean.class);
                final int status = returnBean.getStatus();
                // Status 0 is reported as success; any other status as failure.
                if (status == 0) {

                    UserInformationBean.DataBean data = returnBean.getData();

                    modelInterface.DownloadUserInformationSuccess(data);

                } else {
                    // msg is read only on the fail branch and forwarded as is.
                    String msg = returnBean.getMsg();
                    modelInterface.DownloadUserInformationFail(msg);
                }

            }
        });

    }


    /**
     * Listener for PersonModel. LoginModelError is the error callback for every request here, not
     * only for login.
     */
    public interface PersonModelInterface {

        void LoginModelError();

        void UploadUserNicknameSuccess(String userNickname);

        void UploadUserHeaderSuccess(String userAvatarUrl);

        void DownloadUserInformationSuccess(UserInformationBean.DataBean dataBean);

        void DownloadUserInformationFail(String msg);
    }
}
