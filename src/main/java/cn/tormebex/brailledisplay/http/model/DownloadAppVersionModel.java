/*
 * Asks the server for the current app version record and forwards it through
 * DownloadAppVersionModelInterface. The Observer decodes the reply into DownloadAppVersionBean.
 * Status 0 then calls Success with the whole data object, other statuses call Fail with the server
 * message, and request or stream failures call Error.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadAppVersionBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadAppVersionModel extends BaseModel {
    private Context context; //上下文
    private DownloadAppVersionModelInterface modelInterface; //回调

    public DownloadAppVersionModel(Context context, DownloadAppVersionModelInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    /**
     * 下载APP版本
     */
    public void KrHomeDownloadAppVersion() {
        // Takes no parameters; every request detail is set inside ModelUtils.
        ModelUtils.KrHomeDownloadAppVersion(new Observer<ResponseBody>() {//（1） 新建Observer 实现对事件的响应
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadAppVersionError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadAppVersionBean body = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadAppVersionBean.class);
                int status = body.getStatus();
                String msg = body.getMsg();
                // Success receives the full data object, so callers read the version and its
                // content from it rather than from the locals below.
                DownloadAppVersionBean.DataBean data = body.getData();
                // These reads happen before status is checked, so a reply without a data
                // object leaves them null.
                String app_version = data != null ? data.getApp_version() : null;
                String app_version_content = data != null ? data.getApp_version_content() : null;
                if (status == 0) {
                    modelInterface.DownloadAppVersionSuccess(data);
                } else {
                    modelInterface.DownloadAppVersionFail(msg);
                }
            }
        });
    }

    /**
     * 回调
     */
    public interface DownloadAppVersionModelInterface {
        /**
         * One of these three runs for each reply or failure of KrHomeDownloadAppVersion.
         */
        void DownloadAppVersionSuccess(DownloadAppVersionBean.DataBean object);

        void DownloadAppVersionFail(String msg);

        void DownloadAppVersionError();
    }
}
