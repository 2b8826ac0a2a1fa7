/*
 * Fetches the advertisement for the live room chosen by space_id and reports it through
 * DownloadAdvertiseInLiveInterface. The reply is decoded into DownloadAdvertiseInLiveBean. Status
 * 0 passes its data object to Success, any other status passes the server message to Fail, and a
 * request or stream failure calls Error with no arguments.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadAdvertiseInLiveBean;

import okhttp3.ResponseBody;

import rx.Observer;

public class DownloadAdvertiseInLiveModel extends BaseModel {
    private Context context; //上下文
    private DownloadAdvertiseInLiveInterface modelInterface; //回调

    public DownloadAdvertiseInLiveModel(Context context, DownloadAdvertiseInLiveInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }


    /**
     * 下载直播间里的广告
     */
    public void KrZhiliaoDownloadAdvertiseInLive(final int space_id) {
        // space_id goes only into the request and is not passed back to any callback.
        ModelUtils.KrZhiliaoDownloadAdvertiseInLive(space_id, new Observer<ResponseBody>() {//（1） 新建Observer 实现对事件的响应
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modelInterface.DownloadAdvertiseInLiveError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                DownloadAdvertiseInLiveBean body = RetrofitClient.responseBodyToJavaBean(responseBody, DownloadAdvertiseInLiveBean.class);
                int status = body.getStatus();
                String msg = body.getMsg();
                // data is read whatever the status, but it is handed to Success only when status
                // is 0, with no null check. The Success handler therefore receives whatever the
                // decoded reply held.
                DownloadAdvertiseInLiveBean.DataBean data = body.getData();
                if (status == 0) {
                    modelInterface.DownloadAdvertiseInLiveSuccess(data);
                } else {
                    modelInterface.DownloadAdvertiseInLiveFail(msg);
                }
            }
        });
    }

    /**
     * 回调
     */
    public interface DownloadAdvertiseInLiveInterface {
        void DownloadAdvertiseInLiveSuccess(DownloadAdvertiseInLiveBean.DataBean data);

        void DownloadAdvertiseInLiveFail(String msg);

        void DownloadAdvertiseInLiveError();
    }
}
