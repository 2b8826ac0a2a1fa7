/*
 * Requests a live session exchange by coins for a given course id and hour through ModelUtils, and
 * reports the outcome to the listener given at construction. The reply body is converted into a
 * DownloadUserScoreDetailBean. Status 0 passes that bean's data to the success callback, any other
 * status passes the server message to the Fail callback, and a stream error goes to the Error
 * callback.
 */
package cn.tormebex.brailledisplay.http.model;

import android.content.Context;

import cn.tormebex.brailledisplay.base.BaseModel;
import cn.tormebex.brailledisplay.http.api.ModelUtils;
import cn.tormebex.brailledisplay.http.api.RetrofitClient;
import cn.tormebex.brailledisplay.http.bean.DownloadUserScoreDetailBean;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * 兑换了大师直播
 */

public class RewardLiveByZhiCoinsModel extends BaseModel {
    private Context context;
    /**
     * Set once in the constructor; a null value would throw when the first reply or error arrives.
     */
    private RewardLiveByZhiCoinsInterface modelInterface;

    public RewardLiveByZhiCoinsModel(Context context, RewardLiveByZhiCoinsInterface modelInterface) {
        super(context);
        this.context = context;
        this.modelInterface = modelInterface;
    }

    /***
     * 下载直播后的详情
     */
    public void KrZhiliaoRewardLiveByZhiCoins(int courseId, int hour) {
        ModelUtils.KrZhiliaoRewardLiveByZhiCoins(courseId, hour, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, so the listener cannot tell what kind of error
                // occurred.
                modelInterface.RewardLiveByZhiCoinsError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The live exchange reply is read as a DownloadUserScoreDetailBean, so the success
                // callback receives that bean's data type.
                DownloadUserScoreDetailBean DownloadBean = RetrofitClient.responseBodyToJavaBean(responseBody,
                        DownloadUserScoreDetailBean.class);
                int status = DownloadBean.getStatus();
                String msg = DownloadBean.getMsg();
                DownloadUserScoreDetailBean.DataBean data = DownloadBean.getData();
                // Status 0 is success; for any other status the data is ignored and only the
                // message is reported.
                if (status == 0) {
                    modelInterface.RewardLiveByZhiCoinsSuccess(data);
                } else {
                    modelInterface.RewardLiveByZhiCoinsFail(msg);
                }
            }
        });
    }

    /***
     * 兑换直播接口返回interface
     */
    public interface RewardLiveByZhiCoinsInterface {
        /***
         * 下载成功
         */
        void RewardLiveByZhiCoinsSuccess(DownloadUserScoreDetailBean.DataBean data);

        /***
         * 下载失败
         */
        void RewardLiveByZhiCoinsFail(String msth);

        /***
         * 下载失败
         */
        void RewardLiveByZhiCoinsError();
    }
}
